/*
 * Runs MainActivity under Robolectric against the local site that SiteTest starts. The first test
 * waits for the grid to show the site's three images, checks the adapter's links, taps the first
 * one, and checks both the Toast and the saved bytes. The second test, under a zh locale, checks
 * the language dialog's first mark, a tap, the stored id, and what a reopened dialog shows.
 */
package com.elvobex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.elvobex.app.adapter.ImageListAdapter;
import com.elvobex.app.util.Md5Util;
import com.elvobex.app.util.PrefsUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends SiteTest {

    @Test
    public void showsTheSiteWallpapersAndSavesTheTappedOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_images);
        // Three rows with a decoded bitmap in the first appear only after the fetch has posted and
        // Glide has loaded.
        await(() -> grid.getChildCount() == 3
                && ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals(siteImages(), ((ImageListAdapter) grid.getAdapter()).getData());

        grid.getChildAt(0).performClick();
        // The saved name is the app prefix, the MD5 of the tapped URL, and .jpg.
        String name = "elvobex_" + Md5Util.md5(siteImages().get(0)) + ".jpg";
        await(() -> ("Saved in SD card, " + name).equals(ShadowToast.getTextOfLatestToast()));
        // The saved file must hold exactly the bytes of the served dawn.png.
        assertArrayEquals(Files.readAllBytes(new File("stubs/images/dawn.png").toPath()),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), name).toPath()));
    }

    @Test
    @Config(qualifiers = "zh")
    public void languageListChecksTheDeviceLanguageThenKeepsTheTappedOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the zh locale and no stored id, the dialog marks 中文.
        assertEquals("中文", checkedLanguage(openLanguages(activity)));

        RecyclerView list = openLanguages(activity);
        // Row 1 is English, since rows follow the order in which showLanguages adds them.
        list.getChildAt(1).performClick();
        assertEquals("English", checkedLanguage(list));
        assertEquals(2, PrefsUtil.get(MainActivity.LANG_KEY, 0));
        // A new dialog reads the stored id, so English stays marked.
        assertEquals("English", checkedLanguage(openLanguages(activity)));
    }
}
