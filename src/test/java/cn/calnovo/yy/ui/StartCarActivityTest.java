/*
 * Checks that opening the ride-start screen clears the isToCard flag in the config preferences and
 * that its commit button leads to the map.
 */
package cn.calnovo.yy.ui;

import org.junit.Test;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.util.SharePreUtil;

import static org.junit.Assert.*;

public class StartCarActivityTest extends AppTest {
    @Test
    public void goesToMap() {
        SharePreUtil.getPreferences("config").putBoolean("isToCard", true);
        StartCarActivity a = start(StartCarActivity.class);
        assertFalse(SharePreUtil.getPreferences("config").getBoolean("isToCard"));
        click(a, R.id.btn_commit);
        assertEquals(MainActivity.class, nextScreen());
    }
}
