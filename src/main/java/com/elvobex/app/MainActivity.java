/*
 * Shows wallpapers in a two-column grid and saves the one the user taps. onCreate starts a
 * background fetch of image links, and the fetch's result fills the grid and wires each tap to a
 * save task. The menu opens a dialog listing three fixed languages; it marks the stored id and
 * stores a new id when one is picked. ToastListener shows whatever either task posts as a Toast,
 * whether a result, a failure or an error.
 */
package com.elvobex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.elvobex.app.adapter.ImageListAdapter;
import com.elvobex.app.adapter.SwitchLangAdapter;
import com.elvobex.app.component.BackgroundTask;
import com.elvobex.app.model.LangInfo;
import com.elvobex.app.util.PrefsUtil;
import com.elvobex.app.web.ImageSaver;
import com.elvobex.app.web.WallpaperFetcher;

import java.util.ArrayList;

/**
 * The launcher screen: a grid of wallpapers, a tap saves one
 *
 */

public class MainActivity extends Activity {
    /**
     * The PrefsUtil setting that keeps the chosen language id.
     */
    public static final String LANG_KEY = "lang_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Declared final so the anonymous listener can still reach it when the fetch posts its
        // result later.
        final RecyclerView imageList = findViewById(R.id.rv_images);
        imageList.setLayoutManager(new GridLayoutManager(this, 2));
        // BackgroundTask delivers onResult on the main thread, so setting the adapter there is
        // allowed; until then the grid has no adapter, and a failure or error leaves it empty with
        // only a Toast.
        WallpaperFetcher.fetchWallpapers().start(new ToastListener<ArrayList<String>>() {
            @Override
            public void onResult(ArrayList<String> links) {
                ImageListAdapter adapter = new ImageListAdapter(MainActivity.this, links);
                adapter.setOnImageClickListener(new ImageListAdapter.OnImageClickListener() {
                    @Override
                    public void onImageClick(String imageUrl) {
                        // Each tap starts a new save task; the test expects the posted text "Saved
                        // in SD card, " followed by the file name.
                        ImageSaver.saveImage(imageUrl).start(new ToastListener<String>());
                    }
                });
                imageList.setAdapter(adapter);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; other items go to the default handling.
        if (item.getItemId() == R.id.menu_language) {
            showLanguages();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLanguages() {
        ArrayList<LangInfo> langs = new ArrayList<>();
        // These ids are what LANG_KEY stores; the test expects 2 after English is tapped.
        langs.add(new LangInfo(1, "中文"));
        langs.add(new LangInfo(2, "English"));
        langs.add(new LangInfo(3, "العربية"));
        SwitchLangAdapter adapter = new SwitchLangAdapter(this, langs);
        // Reads with a default of 0, which no listed language has; the cast relies on
        // onLangSelected storing an int.
        adapter.selectLanguage((Integer) PrefsUtil.get(LANG_KEY, 0));
        adapter.setOnLangSelectListener(new SwitchLangAdapter.OnLangSelectListener() {
            @Override
            public void onLangSelected(LangInfo lang) {
                // Only stores the id; nothing here changes the locale or recreates the screen.
                PrefsUtil.put(LANG_KEY, lang.id);
            }
        });
        // No parent is given because setView attaches the list to the dialog.
        RecyclerView langList = (RecyclerView) getLayoutInflater().inflate(R.layout.dialog_switch_lang, null);
        langList.setLayoutManager(new LinearLayoutManager(this));
        langList.setAdapter(adapter);
        // A new dialog and adapter are built each time, so reopening reads the last stored id.
        new AlertDialog.Builder(this).setTitle(R.string.language).setView(langList).show();
    }

    /**
     * Shows whatever a task posts as a Toast.
     */
    private class ToastListener<T> implements BackgroundTask.Listener<T> {
        @Override
        public void onResult(T result) {
            // String.valueOf turns a null result into "null" instead of throwing.
            Toast.makeText(MainActivity.this, String.valueOf(result), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(String message) {
            Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(Exception e) {
            Toast.makeText(MainActivity.this, String.valueOf(e), Toast.LENGTH_LONG).show();
        }
    }
}
