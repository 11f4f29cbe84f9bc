/*
 * Tests the web helpers against the local site. fetchFavorites must post the page's src links, and
 * an IOException once the site is down. saveImage with an empty URL must post a failure message.
 * ImageUtil's three loaders must show site images and fall back on a 404. A no-cache load must
 * pick up new bytes served at an unchanged address.
 */
package com.elvobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvobex.app.util.ImageUtil;
import com.elvobex.app.web.ImageSaver;
import com.elvobex.app.web.WallpaperFetcher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

import site.WallpaperSite;

public class WebTest extends SiteTest {

    @Test
    public void fetchFavoritesPostsTheSrcLinksOrTheError() throws Exception {
        // run returns the posted list, which must match the site's three image links in order.
        assertEquals(siteImages(), run(WallpaperFetcher.fetchFavorites(site.url())));
        // Once the site is stopped, the next fetch cannot connect, and the exception arrives
        // through onError.
        site.stop();
        assertTrue(run(WallpaperFetcher.fetchFavorites(site.url())) instanceof IOException);
    }

    @Test
    public void saveImagePostsAFailureForAnEmptyUrl() throws Exception {
        // The message arrives through onFailure as a String, not through onError.
        assertEquals("Save Failed", run(ImageSaver.saveImage("")));
    }

    @Test
    public void imageUtilLoadsSiteImagesAndShowsThePlaceholderOnError() throws Exception {
        ImageView cached = imageView();
        ImageView uncached = imageView();
        ImageView missing = imageView();
        ImageUtil.loadImage(siteImages().get(0), cached);
        ImageUtil.loadImageNoCache(siteImages().get(1), uncached);
        // none.png is not in the folder, so the site answers 404.
        ImageUtil.loadImageWithPlaceholder(App.getInstance(), site.url() + "none.png", missing);
        await(() -> cached.getDrawable() instanceof BitmapDrawable
                && uncached.getDrawable() instanceof BitmapDrawable);
        // The uncached load must produce a bitmap 60 pixels wide.
        assertEquals(60, ((BitmapDrawable) uncached.getDrawable()).getBitmap().getWidth());
        // After the 404, the view holds a GradientDrawable instead of a bitmap.
        assertTrue(missing.getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void loadImageNoCacheShowsTheNewContentAtTheSameAddress() throws Exception {
        // A temporary folder lets the served file be replaced without touching stubs/images.
        File folder = Files.createTempDirectory("site").toFile();
        // A second site on its own free port serves only that folder.
        WallpaperSite changing = new WallpaperSite(0, folder);
        Path image = new File(folder, "wall.png").toPath();
        ImageView view = imageView();
        try {
            Files.copy(Paths.get("stubs/images/dawn.png"), image);
            ImageUtil.loadImageNoCache(changing.url() + "wall.png", view);
            // The first load must finish before the file is replaced.
            await(() -> view.getDrawable() instanceof BitmapDrawable);
            // Replaces the file at the same name with a PNG 48 pixels wide.
            Files.copy(Paths.get("src/main/res/drawable/ic_cart_checked.png"), image, StandardCopyOption.REPLACE_EXISTING);
            ImageUtil.loadImageNoCache(changing.url() + "wall.png", view);
            // A width of 48 shows that the second load fetched the new bytes instead of reusing
            // the first result for the same URL.
            await(() -> view.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 48);
        } finally {
            // Stops this second site even if a wait times out.
            changing.stop();
        }
    }

    /** A view of a fixed size, which Glide's loads without override wait for. */
    private static ImageView imageView() {
        ImageView view = new ImageView(App.getInstance());
        view.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
        return view;
    }
}
