/*
 * Base class for Robolectric tests that need the local wallpaper site. Before each test it starts
 * the site on a free port serving stubs/images and stores its address under
 * WallpaperFetcher.PAGE_KEY; after each test it stops the site and tears Glide down. await pumps
 * the main looper until a condition holds or 20 seconds pass. run starts a task and returns the
 * first value it posts. openLanguages and checkedLanguage open the language dialog and read which
 * row is marked.
 */
package com.elvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvobex.app.component.BackgroundTask;
import com.elvobex.app.util.PrefsUtil;
import com.elvobex.app.web.WallpaperFetcher;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import site.WallpaperSite;

/**
 * Runs each test against the stand-in wallpaper site, with fetchWallpapers pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SiteTest {
    protected WallpaperSite site;

    @Before
    public void startSite() throws Exception {
        // Port 0 lets the system choose a free port; url() then reports the port it chose.
        site = new WallpaperSite(0, new File("stubs/images"));
        // This runs before any test builds MainActivity, whose onCreate starts the fetch.
        PrefsUtil.put(WallpaperFetcher.PAGE_KEY, site.url());
    }

    @After
    public void stopSite() {
        site.stop();
        // Resets Glide's singleton so that no loads or caches carry into the next test.
        Glide.tearDown();
    }

    protected List<String> siteImages() {
        // Same alphabetical order in which the site lists its PNG files.
        return Arrays.asList(site.url() + "dawn.png", site.url() + "forest.png", site.url() + "sea.png");
    }

    /** Runs the main looper until done holds, as the app's posts and Glide's loads need. */
    static void await(Callable<Boolean> done) throws Exception {
        // Sets the deadline 20 seconds from now, checked before each round.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs everything already queued on the main looper, where BackgroundTask posts its
            // callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives worker threads and Glide time to progress between rounds.
            Thread.sleep(10);
        }
    }

    /** Keeps what a task posts: its result, its failure message or its error. */
    static <T> Object run(BackgroundTask<T> task) throws Exception {
        // A one-slot array serves as a holder, because the anonymous listener can only capture
        // effectively final locals.
        final Object[] posted = new Object[1];
        task.start(new BackgroundTask.Listener<T>() {
            public void onResult(T result) { posted[0] = result; }
            public void onFailure(String message) { posted[0] = message; }
            public void onError(Exception e) { posted[0] = e; }
        });
        // A task that posts a null result never ends this wait, so it fails at the timeout.
        await(() -> posted[0] != null);
        return posted[0];
    }

    static RecyclerView openLanguages(MainActivity activity) throws Exception {
        // clickMenuItem reports whether the item was handled, which onOptionsItemSelected does for
        // menu_language.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_language));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_langs);
        // Three rows, one for each language that showLanguages adds.
        await(() -> list.getChildCount() == 3);
        return list;
    }

    /** The name in the row whose mark is ic_cart_checked; the others must show ic_cart_uncheck. */
    static String checkedLanguage(RecyclerView list) throws Exception {
        // Applies any pending click or rebind before the marks are read.
        shadowOf(Looper.getMainLooper()).idle();
        String checked = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            Object mark = ((ImageView) row.findViewById(R.id.iv_check)).getDrawable().getConstantState();
            // Compares by identity, relying on drawables from the same resource sharing one
            // ConstantState.
            if (mark == list.getContext().getDrawable(R.drawable.ic_cart_checked).getConstantState()) {
                checked = ((TextView) row.findViewById(R.id.tv_lang)).getText().toString();
            } else {
                // Every row that is not marked must show the unchecked drawable.
                assertEquals(list.getContext().getDrawable(R.drawable.ic_cart_uncheck).getConstantState(), mark);
            }
        }
        // Returns null when no row is marked, or the last marked row if there are several.
        return checked;
    }
}
