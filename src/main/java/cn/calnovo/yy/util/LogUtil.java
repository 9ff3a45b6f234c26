/*
 * Thin static wrappers over android.util.Log; log() writes any object's text, even null, at debug
 * level under one fixed tag.
 */
package cn.calnovo.yy.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "yy";

    public static void log(Object o) {
        Log.d(TAG, String.valueOf(o));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
