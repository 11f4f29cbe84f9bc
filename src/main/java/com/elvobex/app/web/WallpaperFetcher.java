package com.elvobex.app.web;

import com.elvobex.app.component.BackgroundTask;
import com.elvobex.app.util.PrefsUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fetch wallpaper links from websites
 *
 */

public class WallpaperFetcher {
    /**
     * The PrefsUtil setting that points fetchWallpapers at another page.
     */
    public static final String PAGE_KEY = "wallpaper_page";

    /**
     * Scrapes one page: the one set under PAGE_KEY, or else the written one.
     * Each ".wrapper" element adds one entry, in document order. A page
     * with no matches posts an empty list, not an error.
     */
    public static BackgroundTask<ArrayList<String>> fetchWallpapers(){
        return new BackgroundTask<ArrayList<String>>() {
            @Override
            protected void doWork() {
                try {
                    // The timeout is in milliseconds, so 15000 means 15 s for both connecting and
                    // reading.
                    Document doc = Jsoup.connect((String) PrefsUtil.get(PAGE_KEY, "https://wallpapercave.com/wanna-one-wallpapers")).timeout(15000).get();
                    Elements elements = doc.select(".wrapper");
                    ArrayList<String> fullImageLinks = new ArrayList<>();
                    for(Element e : elements){
                        fullImageLinks.add(e.select("a").attr("href"));
                    }
                    postResult(fullImageLinks);
                } catch (IOException e) {
                    e.printStackTrace();
                    postError(e);
                }
            }
        };
    }

    /**
     * Works like fetchWallpapers but on the given url, reading "src" from ".fav" elements instead
     * of "href".
     */
    public static BackgroundTask<ArrayList<String>> fetchFavorites(final String url){
        return new BackgroundTask<ArrayList<String>>() {
            @Override
            protected void doWork() {
                try {
                    Document doc = Jsoup.connect(url).timeout(15000).get();
                    Elements elements = doc.select(".fav");
                    ArrayList<String> links = new ArrayList<>();
                    for(Element e : elements){
                        links.add(e.select("a").attr("src"));
                    }
                    postResult(links);
                } catch (IOException e) {
                    e.printStackTrace();
                    postError(e);
                }
            }
        };
    }
}
