/*
 * Reads screen and window measurements and checks whether a package is installed. Status bar
 * height, density, screen width and screen height are stored in static fields the first time they
 * read as non-zero. After that, later calls return the stored value whatever Activity is passed,
 * even if the display has changed. getAppScreenWidth, getAppScreenHeight and getScreenSize read
 * fresh values on every call.
 */
package com.elvobex.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.elvobex.app.App;

/**
 * function:屏幕相关工具类
 *
 *
 */

public class ScreenUtil {

    private static int statusBarHeight;
    private static float density;
    private static int screenWidth;
    private static int screenHeight;
    private static Object lock = new Object();

    public static int getStatusBarHeight(Activity activity) {
        // Zero means not yet measured. If the window has not been laid out and the frame top is
        // still 0, the query repeats on the next call instead of caching 0.
        if (statusBarHeight == 0) {
            Rect rectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // The top of the window's visible frame is taken as the status bar height.
            statusBarHeight = rectangle.top;
        }
        // Printed on every call, whether or not the value came from the cache.
        System.out.println("statusBarHeight is " + statusBarHeight);
        return statusBarHeight;
    }

    public static float getDensity(Activity activity) {
        // Once density is stored, the Activity argument is ignored, and a null Activity is then
        // accepted.
        if (density == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            density = dm.density;
        }
        return density;
    }

    public static int getScreenHeight(Activity activity) {
        // The height is stored once and not updated, so after a rotation this returns the height
        // measured before it.
        if (screenHeight == 0) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            screenHeight = outMetrics.heightPixels;
        }
        return screenHeight;
    }

    public static int getScreenWidth(Activity activity) {
        if (screenWidth == 0) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;
        }
        return screenWidth;
    }

    public static int getAppScreenWidth() {
        // Unlike getScreenWidth, this reads the current metrics every time and needs no Activity.
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppScreenHeight() {
        return App.getInstance().getResources().getDisplayMetrics().heightPixels;
    }


    public static boolean isPackageInstalled(String packageName, Context context) {
        if(context == null){
            return false;
        }
        // A single static lock serializes package lookups across threads.
        synchronized (lock) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent. That
                // exception and any RuntimeException both lead to false.
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                // 检查错误，发现包未安装
            }
            return false;
        }
    }

    /**
     * A plain pair of width and height in pixels, returned by getScreenSize.
     */
    public static class ScreenSize {
        public int width;
        public int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static ScreenSize getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // Display.getSize fills the Point with the default display's width in x and height in y.
        display.getSize(size);
        return new ScreenSize(size.x, size.y);
    }

}
