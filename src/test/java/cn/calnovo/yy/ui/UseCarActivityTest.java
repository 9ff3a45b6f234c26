/*
 * Tests the in-ride screen against mocked server replies. Each test logs in, sets the
 * BikeService.orderInfo reply and launches the screen through ride, then checks the order fields,
 * the running clock, locking and unlocking over the server, the ring, return, map and user
 * buttons, and what happens when the order has no device.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.widget.TextView;
import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.common.BleScan;
import cn.calnovo.yy.util.SharePreUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UseCarActivityTest extends AppTest {
    /**
     * Returns the controller rather than the activity, so a test can pause, stop and destroy the
     * screen itself.
     */
    private ActivityController<UseCarActivity> ride(String deviceid) {
        login("{\"id\":1}");
        BleScan.mbleManager.connectstate.set(0);
        // The order start time is 5400000 ms (90 minutes) plus one second before now, so the
        // elapsed time reads just past 01:30 when the screen opens.
        String ctime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 5400_000L - 1000));
        // An empty deviceid is what the last test uses to stand for a ride with no order.
        ok("BikeService.orderInfo", "{\"deviceid\":\"" + deviceid + "\",\"name\":\"Car A\",\"last_mileage\":\"35.6\","
                + "\"lat\":\"30.1\",\"lon\":\"120.2\",\"ctime\":\"" + ctime + "\"}");
        return launch(UseCarActivity.class, new Intent(app, UseCarActivity.class));
    }

    @Test
    public void orderShownAndClockRuns() {
        UseCarActivity a = ride("D1").get();
        assertEquals("Car A", text(a, R.id.tv_car_name));
        assertEquals("ID:D1", text(a, R.id.tv_use_car_id));
        // The mileage "35.6" is expected to be shown as its whole part, 35.
        assertEquals("35", text(a, R.id.tv_can_use_mileage));
        assertEquals("01:30", text(a, R.id.tv_use_car_time));
        // Advancing the main looper by one second is expected to redraw the clock with a space in
        // place of the colon, while the minutes stay at 01 30.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("01 30", text(a, R.id.tv_use_car_time));
    }

    @Test
    public void clockStopsWhenScreenCloses() {
        ActivityController<UseCarActivity> c = ride("D1");
        TextView clock = c.get().findViewById(R.id.tv_use_car_time);
        // After the screen is destroyed, three seconds of looper time must leave the clock text as
        // it was, so its ticking has to stop with the screen.
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals("01:30", clock.getText().toString());
    }

    @Test
    public void lockAndUnlockOverServer() {
        UseCarActivity a = ride("D1").get();
        assertEquals("临时停车", text(a, R.id.tv_use_car));
        // While riding, the button reads 临时停车; the first click sends op "10" and, on a "000"
        // reply, shows the locked state.
        click(a, R.id.tv_use_car);
        assertEquals("10", call("BikeService.opratebike").get("op"));
        assertEquals("已上锁", text(a, R.id.tv_start_staus));
        assertEquals("立即开锁", text(a, R.id.tv_use_car));
        // A reply with state "001" is expected to count as a failure: op "11" is still sent, but
        // the status stays locked.
        replies.put("BikeService.opratebike", "{\"state\":\"001\",\"msg\":\"no\"}");
        click(a, R.id.tv_use_car);
        assertEquals("11", call("BikeService.opratebike").get("op"));
        assertEquals("已上锁", text(a, R.id.tv_start_staus));
        ok("BikeService.opratebike", "null");
        click(a, R.id.tv_use_car);
        assertEquals("正在用车", text(a, R.id.tv_start_staus));
        assertEquals("临时停车", text(a, R.id.tv_use_car));
    }

    @Test
    public void ringReturnMapAndUser() {
        UseCarActivity a = ride("D1").get();
        click(a, R.id.tv_sound_car);
        assertNotNull(call("BikeService.findbike"));
        click(a, R.id.btn_return_car);
        assertEquals(ReturnCarPointActivity.class, nextScreen());
        click(a, R.id.tv_map_car);
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(FindCarActivity.class.getName(), map.getComponent().getClassName());
        // The map screen receives the order's lat and lon as string extras.
        assertEquals("30.1", map.getStringExtra("lat"));
        assertEquals("120.2", map.getStringExtra("lon"));
        click(a, R.id.iv_user_info);
        assertEquals(UserInfoActivity.class, nextScreen());
    }

    @Test
    public void savedLockShownAndNoOrderCloses() {
        // With isLock saved in the "config" preferences, the screen shows the locked state, and an
        // order with an empty deviceid makes it finish.
        SharePreUtil.getPreferences("config").putBoolean("isLock", true);
        UseCarActivity a = ride("").get();
        assertEquals("已上锁", text(a, R.id.tv_start_staus));
        assertTrue(a.isFinishing());
    }
}
