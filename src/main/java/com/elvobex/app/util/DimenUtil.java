/*
 * Converts between dp, sp and pixels and reads the default display's size, all through the App
 * singleton's resources and window service. The conversions to pixels truncate the scaled value to
 * an int, while the conversions from pixels return unrounded floats.
 */
package com.elvobex.app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.elvobex.app.App;

/**
 * Dimension utils
 *
 */

public class DimenUtil {
    public static int dpToPx(float dpValue) {
        // The scaled float is truncated, not rounded. For example, at density 2.75, 10dp gives
        // 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, App.getInstance().getResources().getDisplayMetrics());
    }

    public static int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, App.getInstance().getResources().getDisplayMetrics());
    }

    public static float pxToDp(float pxValue) {
        // This divides by density with no rounding. For example, 27px at density 2.75 gives about
        // 9.82.
        return pxValue / App.getInstance().getResources().getDisplayMetrics().density;
    }

    public static float pxToSp(float pxValue) {
        // scaledDensity includes the user's font scale, so the same pixel value gives a smaller sp
        // when fonts are enlarged.
        return pxValue / App.getInstance().getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getDisplayWidth() {
        WindowManager mWm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return mWm.getDefaultDisplay().getWidth();
    }

    public static int getDisplayMetricsWidth() {
        WindowManager mWm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills the DisplayMetrics passed in; widthPixels is then read from it.
        mWm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getDisplayHeight() {
        WindowManager mWm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return mWm.getDefaultDisplay().getHeight();
    }
}
