/*
 * Shows a short toast, using the application context when the caller passes no context.
 */
package cn.calnovo.yy.util;

import android.content.Context;
import android.widget.Toast;

import cn.calnovo.yy.AppContext;

public class T {

    public static void showToastShort(Context context, String msg) {
        Toast.makeText(context != null ? context : AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
