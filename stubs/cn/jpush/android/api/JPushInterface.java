// A stand-in for JPush's JPushInterface (the JPush Android client), which can't be had here:
// it is not served, and no push server is had. Every call is a no-op.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    // 无推送服务：不做任何事
    public static void setDebugMode(boolean debug) {
    }

    // 无推送服务：不做任何事
    public static void init(Context context) {
    }

    // 无推送服务：不做任何事
    public static void stopPush(Context context) {
    }
}
