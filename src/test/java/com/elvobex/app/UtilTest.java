/*
 * Checks the util classes under Robolectric, without the site. It covers prefs kept in two
 * separate stores, with a null default refused; MD5 hex output; dp and px conversion and screen
 * width on an hdpi display of 320 by 480 dp; package lookup; and showing and hiding the soft
 * keyboard.
 */
package com.elvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elvobex.app.util.DimenUtil;
import com.elvobex.app.util.KeyboardUtil;
import com.elvobex.app.util.Md5Util;
import com.elvobex.app.util.PrefsUtil;
import com.elvobex.app.util.ResourceUtil;
import com.elvobex.app.util.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void prefsKeepTypesAndFilesApartAndRefuseANullDefault() {
        PrefsUtil.put("count", 5);
        PrefsUtil.putUser("name", "ann");
        // The int comes back under its own key.
        assertEquals(5, PrefsUtil.get("count", 0));
        assertEquals("ann", PrefsUtil.getUser("name", ""));
        // "name" was stored only with putUser, so get falls back to its default; the two stores
        // are separate.
        assertEquals("", PrefsUtil.get("name", ""));
        assertEquals(0, PrefsUtil.getUser("count", 0));
        try {
            // A null default must throw a NullPointerException.
            PrefsUtil.get("count", null);
            fail();
        } catch (NullPointerException e) {
            // Its message is the app's data_error string.
            assertEquals(App.getInstance().getString(R.string.data_error), e.getMessage());
        }
    }

    @Test
    public void md5GivesThePaddedHexDigestAndNullForEmptyText() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        // Empty text gives null, not a digest.
        assertNull(Md5Util.md5(""));
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-hdpi")
    public void sizesAndResourcesFollowTheDisplay() {
        // At hdpi the density is 1.5, so 3 dp is 4.5 px, which the test expects as 4.
        assertEquals(4, DimenUtil.dpToPx(3));
        assertEquals(4, ResourceUtil.dpToPx(3));
        // 45 px divided by 1.5 is 30 dp.
        assertEquals(30f, DimenUtil.pxToDp(45), 0f);
        // 320 dp times 1.5 is 480 px.
        assertEquals(480, DimenUtil.getDisplayMetricsWidth());
        assertEquals(480, ScreenUtil.getAppScreenWidth());
        assertEquals("elvobex", ResourceUtil.getString(R.string.app_prefix));
        // The app's own package counts as installed under Robolectric.
        assertTrue(ScreenUtil.isPackageInstalled("com.elvobex.app", App.getInstance()));
        assertFalse(ScreenUtil.isPackageInstalled("com.elvobex.none", App.getInstance()));
        // A null context gives false instead of throwing.
        assertFalse(ScreenUtil.isPackageInstalled("com.elvobex.app", null));
    }

    @Test
    public void keyboardShowsAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        // The EditText must be in the window to take focus.
        activity.setContentView(editText);
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showKeyboard must both focus the field and make the soft input visible.
        KeyboardUtil.showKeyboard(editText);
        assertTrue(editText.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardUtil.hideKeyboard(editText);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
