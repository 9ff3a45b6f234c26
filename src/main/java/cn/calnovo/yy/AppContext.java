/*
 * Application class that keeps itself in a static field for getInstance() once the process starts.
 * It then starts JPush with debug logging off, and Bugly with its upgrade module initialised
 * automatically but no automatic upgrade check.
 */
package cn.calnovo.yy;

import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class AppContext extends MultiDexApplication {

    private static AppContext appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before either SDK starts, so getInstance() returns this object from here on.
        appContext = this;
        initPush();
        initBugly();
    }

    private void initPush() {
        JPushInterface.setDebugMode(false);    // 关闭调试日志
        JPushInterface.init(this);            // 初始化 JPush
    }

    private void initBugly() {
        // 自动初始化升级模块
        Beta.autoInit = true;
        // 不自动检查升级
        Beta.autoCheckUpgrade = false;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    public static AppContext getInstance() {
        return appContext;
    }
}
