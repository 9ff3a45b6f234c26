/*
 * Tests the splash screen. It fetches and saves the app config, shows a skip button counting down
 * from 3 seconds, and opens the map once, either when the countdown ends or when skip is pressed.
 * Pressing back and destroying the screen cancels the pending move. Tapping the launch image opens
 * the ad in the web screen and returns to the map only on RESULT_OK. splash stubs the config and
 * waits for the skip button before the timing checks start.
 */
package cn.calnovo.yy.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.util.ConfigUtil;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTest {
    private ActivityController<StartActivity> splash() {
        ok("UserService.appconfig", "{\"launchUrl\":\"/ad\"}");
        ActivityController<StartActivity> c = launch(StartActivity.class, new Intent(app, StartActivity.class));
        // Polls up to 40 steps of 100 ms, at most 4 seconds of looper time, for the skip button to
        // appear.
        for (int i = 0; i < 40 && c.get().findViewById(R.id.tv_close).getVisibility() != View.VISIBLE; i++) idle(100);
        return c;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void configSavedCountdownThenMain() {
        StartActivity a = splash().get();
        assertNotNull(call("UserService.appconfig"));
        assertEquals("/ad", ConfigUtil.getConfigMap().get("launchUrl"));
        assertEquals("跳过3s", text(a, R.id.tv_close));
        // One second later the label reads 2s, and after 2100 ms more the countdown is past zero
        // and the map opens.
        idle(1000);
        assertEquals("跳过2s", text(a, R.id.tv_close));
        assertNull(nextScreen());
        idle(2100);
        assertEquals(MainActivity.class, nextScreen());
        assertTrue(a.isFinishing());
    }

    @Test
    public void skipGoesToMainOnce() {
        StartActivity a = splash().get();
        click(a, R.id.tv_close);
        assertEquals(MainActivity.class, nextScreen());
        // Running past the end of the countdown must not start the map a second time.
        idle(4000);
        assertNull(nextScreen());
    }

    @Test
    public void backDuringCountdownOpensNothing() {
        ActivityController<StartActivity> c = splash();
        c.get().onBackPressed();
        c.pause().stop().destroy();
        idle(4000);
        assertNull(nextScreen());
    }

    @Test
    public void launchImageOpensWebThenMain() {
        StartActivity a = splash().get();
        click(a, R.id.iv_logo);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // launchUrl "/ad" is joined to the server base address to form the webUrl.
        assertEquals("http://api.app-server.example/ad", web.getStringExtra("webUrl"));
        // Neither the elapsed countdown nor a cancelled result opens the map while the web screen
        // was shown; only RESULT_OK does.
        idle(4000);
        shadowOf(a).receiveResult(web, Activity.RESULT_CANCELED, null);
        assertNull(nextScreen());
        shadowOf(a).receiveResult(web, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class, nextScreen());
    }
}
