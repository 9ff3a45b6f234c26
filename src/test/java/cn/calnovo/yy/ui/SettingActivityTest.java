/*
 * Checks the settings entries and logout. url clicks an entry and returns the data of the intent
 * started next. The score entry points to a web store page until a specific store package is
 * installed, after which it uses a market: link for this app.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.util.UserUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {
    private String url(SettingActivity a, int id) {
        click(a, id);
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void entries() {
        SettingActivity a = start(SettingActivity.class);
        assertEquals("V 1.0", text(a, R.id.tv_version));
        click(a, R.id.tv_about);
        assertEquals(AboutActivity.class, nextScreen());
        click(a, R.id.tv_feedback);
        assertEquals(FeedbackActivity.class, nextScreen());
        click(a, R.id.tv_user_agreement);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://api.app-server.example/htm/service.htm", i.getStringExtra("webUrl"));
        assertEquals("http://android.myapp.com/myapp/detail.htm?apkName=cn.calnovo.yy", url(a, R.id.tv_score));
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.android.qqdownloader";
        // Installing the package in the shadow package manager is what switches the score link.
        shadowOf(app.getPackageManager()).installPackage(p);
        assertEquals("market://details?id=cn.calnovo.yy", url(a, R.id.tv_score));
    }

    @Test
    public void logout() {
        login("{\"tel\":\"1\"}");
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.btn_quit);
        View v = dialog(a, "quit").getView();
        // Only confirming the quit dialog clears the login and returns to the map.
        click(v.findViewById(R.id.btn_positive));
        assertFalse(UserUtil.isLogin());
        assertEquals(MainActivity.class, nextScreen());
    }
}
