/*
 * Thin wrapper over the private "skins" SharedPreferences file. getInstance makes a new wrapper on
 * each call, but every wrapper reads and writes the same file.
 */
package com.free.skins.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    SharedPreferences mPreferences;

    Preferences(Context context) {
        mPreferences = context.getSharedPreferences("skins", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        return new Preferences(context);
    }

    public boolean getBoolean(String key) {
        // A key that was never saved reads as false.
        return mPreferences.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
