/*
 * Gives static access to the App singleton's resources (colors, color state lists, dimensions,
 * strings and string arrays). It also repeats DimenUtil's dp, sp and pixel conversions and display
 * size readers line for line.
 */
package com.elvobex.app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.elvobex.app.App;

import java.util.Arrays;
import java.util.List;

/**
 * Resource utils - for getting resources in a static fashion
 *
 */

public class ResourceUtil {
    public static int getColor(@ColorRes int id){
        return App.getInstance().getResources().getColor(id);
    }

    public static ColorStateList getColorStateList(int id){
        return App.getInstance().getResources().getColorStateList(id);
    }

    public static float getDimension(@DimenRes int id){
        // getDimension returns the value already scaled to pixels for the current display metrics,
        // as a float.
        return App.getInstance().getResources().getDimension(id);
    }

    public static String getString(int id){
        return App.getInstance().getResources().getString(id);
    }

    public static String[] getStringArray(int id){
        return App.getInstance().getResources().getStringArray(id);
    }

    public static List<String> getStringList(int id){
        // Arrays.asList returns a fixed-size list backed by the array, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(App.getInstance().getResources().getStringArray(id));
    }

    public static int dpToPx(float dpValue) {
        // The result is truncated. For example, 3dp at density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, App.getInstance().getResources().getDisplayMetrics());
    }

    public static int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, App.getInstance().getResources().getDisplayMetrics());
    }

    public static float pxToDp(float pxValue) {
        // This divides with no rounding. For example, 45px at density 1.5 gives 30.0.
        return pxValue / App.getInstance().getResources().getDisplayMetrics().density;
    }

    public static float pxToSp(float pxValue) {
        // scaledDensity includes the user's font scale setting.
        return pxValue / App.getInstance().getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getDisplayWidth() {
        WindowManager mWm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // Reads the default display of the App context's window manager, not of any particular
        // Activity.
        return mWm.getDefaultDisplay().getWidth();
    }

    public static int getDisplayMetricsWidth() {
        WindowManager mWm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // The DisplayMetrics object is filled in place, and only its width is returned.
        mWm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getDisplayHeight() {
        WindowManager mWm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return mWm.getDefaultDisplay().getHeight();
    }
}
