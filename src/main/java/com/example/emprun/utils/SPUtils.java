/*
 * Reads and writes booleans in a private SharedPreferences file chosen by name.
 */
package com.example.emprun.utils;

import android.content.Context;

/**
 * Boolean settings kept in a named SharedPreferences file.
 */
public class SPUtils {
    public static void setBooleanPreferences(Context context, String name, String key, boolean value) {
        // apply writes to disk in the background. A read right after already sees the new value.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String name, String key, boolean defaultValue) {
        // Returns defaultValue when the key is absent.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
