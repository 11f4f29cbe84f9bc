package com.elvobex.app;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.elvobex.app.adapter.ImageListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in its host, Robolectric (mvn -q test -Dtest=Start): the launcher screen against
 * the stand-in wallpaper site, a tap on the first wallpaper, then the language list.
 */
public class Start extends SiteTest {

    @Test
    public void start() throws Exception {
        System.out.println("Wallpaper site at " + site.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_images);
        await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (!(((ImageView) grid.getChildAt(i)).getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return grid.getChildCount() > 0;
        });
        System.out.println("Wallpapers shown: " + ((ImageListAdapter) grid.getAdapter()).getData());
        grid.getChildAt(0).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        System.out.println("The screen shows: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Language checked: " + checkedLanguage(openLanguages(activity)));
    }
}
