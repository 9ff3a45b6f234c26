/*
 * Covers the deposit screen. The deposit shown comes from the logged-in user's needDeposit, and
 * the chosen payment box sets ptype on createPayDeposit. A success message posted to the pay
 * helper's handler leads on to a screen chosen by the stored dstate.
 */
package cn.calnovo.yy.ui;

import android.os.Handler;

import org.junit.Test;

import java.util.Collections;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.util.UserUtil;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;

public class RechargeActivityTest extends AppTest {
    private RechargeActivity open(String dstate) {
        // needDeposit 99 is shown formatted as "¥99.00".
        login("{\"tel\":\"138\",\"needDeposit\":99,\"dstate\":\"" + dstate + "\"}");
        return start(RechargeActivity.class);
    }

    private String pay(RechargeActivity a, int box, String data) {
        ok("PayService.createPayDeposit", data);
        click(a, box);
        click(a, R.id.btn_commit);
        return call("PayService.createPayDeposit").get("ptype");
    }

    @Test
    public void payChoice() {
        RechargeActivity a = open("0");
        assertEquals("¥99.00", text(a, R.id.tv_need_deposit));
        // Alipay is ptype 0. Its failure toast appears only after a number of looper turns, so the
        // loop polls up to 20 times.
        assertEquals("0", pay(a, R.id.cb_money_ali, "\"order\""));
        for (int i = 0; i < 20 && !"支付失败".equals(toast()); i++) settle();
        assertEquals("支付失败", toast());
        // WeChat pay is ptype 1, and the appid reply is enough for the screen to report the pay
        // request as launched.
        assertEquals("1", pay(a, R.id.cb_money_wx, "{\"appid\":\"wx1\"}"));
        assertEquals("正常调起支付", toast());
    }

    private void paid(RechargeActivity a) {
        // The helper's handler is reached by reflection so that a payment result with what 1 and
        // resultStatus 9000 can be injected without a real payment.
        Handler h = getField(getField(a, "mPayHelper"), "mHandler");
        h.obtainMessage(1, Collections.singletonMap("resultStatus", "9000")).sendToTarget();
        settle();
        assertEquals("支付成功", toast());
    }

    @Test
    public void paidGoesOn() {
        RechargeActivity a = open("1");
        paid(a);
        assertEquals(MainActivity.class, nextScreen());
        // dstate 1 sends the user back to the map, while dstate 0 sends them to the ride-start
        // screen, which also finishes this one.
        UserUtil.saveUser(Collections.singletonMap("dstate", "0"));
        paid(a);
        assertEquals(StartCarActivity.class, nextScreen());
        assertTrue(a.isFinishing());
    }
}
