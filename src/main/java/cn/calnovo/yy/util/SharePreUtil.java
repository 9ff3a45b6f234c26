/*
 * Wraps a named private SharedPreferences file with string and boolean getters and setters; each
 * getPreferences call returns a new wrapper over that file.
 */
package cn.calnovo.yy.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calnovo.yy.AppContext;

/**
 * One SharedPreferences file of the app. Writes use commit(), so a read right after sees them.
 */
public class SharePreUtil {

    private final SharedPreferences mPreferences;

    private SharePreUtil(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static SharePreUtil getPreferences(String name) {
        return new SharePreUtil(AppContext.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        // Missing keys read as "" or false, so a key cleared to "" looks the same as one that was
        // never set.
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }
}
