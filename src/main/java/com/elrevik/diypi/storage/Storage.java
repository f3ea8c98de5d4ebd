/*
 * Keeps int values across starts in the app's private SharedPreferences named "storage", looked up
 * again on every call.
 */
package com.elrevik.diypi.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrevik.dev2.droid.Dev2App;

/**
 * Values that the plugins keep across starts, in the app's SharedPreferences.
 */
public class Storage {
    private static SharedPreferences preferences() {
        return Dev2App.app().getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply saves in the background, and a getInt that follows already sees the new value.
        preferences().edit().putInt(key, value).apply();
    }
}
