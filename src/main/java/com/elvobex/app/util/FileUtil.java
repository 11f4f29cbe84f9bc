/*
 * Copies a file into a folder, creating the folder first, by streaming the bytes through a fixed
 * buffer. Any I/O failure is logged and reported as false instead of being thrown.
 */
package com.elvobex.app.util;

import com.elvobex.app.component.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File utils
 *
 */

public class FileUtil {
    /**
     * Copies source to dirPath/fileName, making the folder if needed. Returns false when it fails.
     */
    public static boolean copyFile(File source, String dirPath, String fileName) {
        File dir = new File(dirPath);
        // An existing folder skips mkdirs; if the path is an ordinary file, mkdirs fails and the
        // copy returns false.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            byte[] buffer = new byte[8192];
            int read;
            // A 20000-byte file goes through as 8192, 8192 and 3616 bytes, then read returns -1.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Logger.debug("copy failed: " + e);
            return false;
        }
    }
}
