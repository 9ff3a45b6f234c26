/*
 * Checks UserUtil.checkJump with StartCarActivity open: authstate "0" opens real-name verification
 * with isShow "1", a dstate of "0" opens recharge only when a deposit is required, and otherwise
 * it returns true and starts no screen; the states passed in end up in the saved user map.
 */
package cn.calnovo.yy.util;

import android.content.Intent;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.ui.RechargeActivity;
import cn.calnovo.yy.ui.StartCarActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UserUtilTest extends AppTest {
    /**
     * Builds the user map with only authstate and dstate.
     */
    private boolean jump(String a, String d, boolean deposit) {
        return UserUtil.checkJump(JSON.parseObject("{\"authstate\":\"" + a + "\",\"dstate\":\"" + d + "\"}"), deposit);
    }

    @Test
    public void checkJump() {
        start(StartCarActivity.class);
        assertFalse(jump("0", "1", true));
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.calnovo.yy.ui.RealNameActivity", i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("isShow"));
        assertEquals("0", UserUtil.getUserMap().get("authstate"));
        assertFalse(jump("1", "0", true));
        assertEquals(RechargeActivity.class, nextScreen());
        // With the deposit check off, a dstate of "0" still passes.
        assertTrue(jump("1", "0", false));
        assertTrue(jump("1", "1", true));
        assertNull(nextScreen());
        assertEquals("1", UserUtil.getUserMap().get("dstate"));
    }
}
