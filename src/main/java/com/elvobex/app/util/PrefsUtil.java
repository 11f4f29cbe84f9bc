/*
 * Stores and reads single values in SharedPreferences, choosing the typed setter or getter from
 * the runtime class of the value passed. put and get use the file public_file, and putUser and
 * getUser use the file user_file_. The private helpers for removing, clearing, checking and
 * listing keys take a file name directly. Every write ends in commit, so it is finished before the
 * call returns.
 */
package com.elvobex.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvobex.app.App;
import com.elvobex.app.R;

import java.util.Map;

/**
 * SharedPrefs util
 *
 */

public class PrefsUtil {
    private static final String DEFAULT_FILE = "public_file";

    public static void put(String key, Object object){
        putValue(DEFAULT_FILE, key, object);
    }

    /**
     * The second argument is both the default and the type selector. For example, get("count", 0)
     * reads an int and returns an Integer, while get("count", "") reads a String.
     */
    public static Object get(String key, Object object){
        return getValue(DEFAULT_FILE, key, object);
    }

    public static void putUser(String key, Object object){
        putValue(getUserPrefix(), key, object);
    }

    public static Object getUser(String key, Object object){
        return getValue(getUserPrefix(), key, object);
    }

    private static void putValue(String file, String key, Object value) {
        // A null value is skipped silently, leaving any existing entry for the key unchanged.
        if (value == null) {
            return;
        }

        SharedPreferences p = App.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString(). For example, Double 1.5 becomes the
            // String "1.5", which can only be read back with a String default.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously and blocks the calling thread until the write is done.
        editor.commit();
    }

    private static Object getValue(String file, String key, Object value) {
        if (value == null) {
            // A null default cannot pick a type, so it throws, with the message taken from the
            // data_error string.
            throw new NullPointerException(ResourceUtil.getString(R.string.data_error));
        }

        SharedPreferences p = App.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);

        if (value instanceof String) {
            return p.getString(key, (String) value);
        } else if (value instanceof Integer) {
            return p.getInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            return p.getBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            return p.getFloat(key, (Float) value);
        } else if (value instanceof Long) {
            return p.getLong(key, (Long) value);
        } else {
            // A default of an unsupported type returns null without reading the file.
            return null;
        }
    }


    private static void removePref(String file, String key) {
        SharedPreferences p = App.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.remove(key);
        editor.commit();
    }

    private static void clearPrefs(String file) {
        SharedPreferences p = App.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = p.edit();
        editor.clear();
        editor.commit();
    }

    private static boolean containsPref(String file, String key) {
        SharedPreferences p = App.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
        return p.contains(key);
    }

    private static Map<String, ?> getAllPrefs(String file) {
        SharedPreferences p = App.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
        return p.getAll();
    }

    private static String getUserPrefix() {
        return "user_file_";
    }
}
