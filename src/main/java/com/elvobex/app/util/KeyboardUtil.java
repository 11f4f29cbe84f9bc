/*
 * Hides or shows the soft keyboard for an EditText, using the input method service from the App
 * singleton.
 */
package com.elvobex.app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elvobex.app.App;

/**
 * keyboard utils
 *
 */

public class KeyboardUtil {
    /**
     * The EditText's window token identifies which window's keyboard to close. The flags argument
     * is 0.
     */
    public static void hideKeyboard(EditText editText) {
        ((InputMethodManager) App.getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                editText.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText){
        // The field is made focusable and given focus first, because the input method shows the
        // keyboard for the view that holds focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        ((InputMethodManager) App.getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput(
                editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
