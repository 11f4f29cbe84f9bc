/*
 * Downloads an image by URL on a background task and copies it to the root of external storage,
 * under a name built from the app_prefix string and the URL's MD5. The outcome is reported through
 * postResult, postFailure or postError.
 */
package com.elvobex.app.web;

import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvobex.app.App;
import com.elvobex.app.ImageLoader;
import com.elvobex.app.R;
import com.elvobex.app.component.BackgroundTask;
import com.elvobex.app.util.FileUtil;
import com.elvobex.app.util.Md5Util;
import com.elvobex.app.util.ResourceUtil;

import java.io.File;

/**
 * Saves images from url
 *
 */

public class ImageSaver {
    /**
     * The returned task does nothing until it is run. Its work runs on a background thread, where
     * blocking calls are allowed.
     */
    public static BackgroundTask<String> saveImage(String url){
        return new BackgroundTask<String>() {
            @Override
            protected void doWork() {
                try {
                    if(!TextUtils.isEmpty(url)){
                        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the file is fetched at
                        // full size. get() blocks until the file is ready or loading fails.
                        File file = ImageLoader.with(App.getInstance())
                                .asFile()
                                .load(url)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get();
                        if(file != null && file.exists()){
                            // The name is the prefix, "_", the 32 hex digits of the URL's MD5,
                            // then ".jpg". The same URL therefore always maps to the same file
                            // name.
                            String fileName = ResourceUtil.getString(R.string.app_prefix) + "_" + Md5Util.md5(url) + ".jpg";
                            boolean saved = FileUtil.copyFile(file, Environment.getExternalStorageDirectory().getAbsolutePath(), fileName);
                            if(saved){
                                postResult("Saved in SD card, " + fileName);
                                return;
                            }
                        }
                    }
                    // Reached for an empty URL, a missing downloaded file, or a copy that returned
                    // false.
                    postFailure("Save Failed");

                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from the download, the blocking get or the copy are passed on as
                    // errors rather than failures.
                    postError(e);
                }
            }
        };
    }
}
