/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package com.elvobex.app.component;

import android.util.Log;

/**
 * Log wrapper
 *
 */

public class Logger {
    private static final String TAG = "elvobex";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
