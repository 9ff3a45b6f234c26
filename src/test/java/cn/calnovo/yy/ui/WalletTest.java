/*
 * Tests the wallet and the VIP card payment screens. Each mocks its createPay reply, ticks a
 * payment box and presses the button, then checks the sent ptype, price or vipid and the toast. A
 * successful Alipay result is faked by posting straight to the screen's PayHelper handler.
 */
package cn.calnovo.yy.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import org.junit.Test;

import java.util.Collections;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.dialog.AlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;

public class WalletTest extends AppTest {
    /**
     * Runs up to 40 settle rounds (each about 12×25 ms) until the failure toast shows, because the
     * Alipay result is posted from a background thread.
     */
    static void awaitToast() {
        for (int i = 0; i < 40 && !"支付失败".equals(toast()); i++) settle();
    }

    /**
     * The reply is set before the clicks, so it is in place when the button sends its request.
     */
    static void pay(Activity a, int box, int btn, String module, String reply) {
        ok(module, reply);
        click(a, box);
        click(a, btn);
    }

    @Test
    public void walletShowsBalanceDepositAndLog() {
        login("{\"id\":1}");
        ok("UserService.userinfo", "{\"balance\":12.5,\"deposit\":99}");
        ok("UserService.acclog", "[{\"des\":\"R\",\"money\":10}]");
        MyWalletActivity a = start(MyWalletActivity.class);
        // Amounts are shown with ¥ and two decimals, so 12.5 becomes ¥12.50 and 99 becomes ¥99.00.
        assertEquals("¥12.50", text(a, R.id.tv_balance));
        assertEquals("¥99.00", text(a, R.id.tv_deposit));
        assertEquals("R|10", ScreensTest.rowText(a, 0));
    }

    @Test
    public void rechargeByWechatAndAlipayUnpaid() {
        MyWalletActivity a = start(MyWalletActivity.class);
        // With no amount typed, recharge only shows a toast and sends no request.
        click(a, R.id.btn_recharge);
        assertEquals("请输入充值金额", toast());
        assertNull(call("PayService.createPayBalance"));
        type(a, R.id.et_money, "10");
        // The WeChat reply is a map, so PayHelper.pay takes the WeChat path, which shows 正常调起支付.
        pay(a, R.id.cb_money_wx, R.id.btn_recharge, "PayService.createPayBalance", "{\"appid\":\"wx1\",\"prepayid\":\"p\"}");
        assertEquals("1", call("PayService.createPayBalance").get("ptype"));
        assertEquals("10", call("PayService.createPayBalance").get("price"));
        assertEquals("正常调起支付", toast());
        // The Alipay reply is a JSON string used as the order string; in the test run, payment is
        // expected to end with 支付失败.
        pay(a, R.id.cb_money_ali, R.id.btn_recharge, "PayService.createPayBalance", "\"o=1\"");
        assertEquals("0", call("PayService.createPayBalance").get("ptype"));
        // Ticking one box unticks the other, as PayHelper.choose sets both boxes.
        assertTrue(((android.widget.CheckBox) a.findViewById(R.id.cb_money_ali)).isChecked());
        assertFalse(((android.widget.CheckBox) a.findViewById(R.id.cb_money_wx)).isChecked());
        awaitToast();
        assertEquals("支付失败", toast());
    }

    @Test
    public void refundOnlyAfterConfirm() {
        MyWalletActivity a = start(MyWalletActivity.class);
        // Runs once with cancel and once with confirm; calls are cleared after the dialog opens,
        // so only the button's own requests are counted.
        for (int b : new int[]{R.id.btn_negative, R.id.btn_positive}) {
            click(a, R.id.tv_refund);
            AlertDialog d = dialog(a, "refund");
            calls.clear();
            click(d.getView().findViewById(b));
            assertEquals(b == R.id.btn_positive, call("UserService.refund") != null);
        }
        assertNotNull(call("UserService.userinfo"));
    }

    static void paid(Activity a) {
        // Reads the private PayHelper and its handler by reflection and posts what 1
        // (SDK_PAY_FLAG) with resultStatus 9000, as a successful Alipay result would arrive.
        Handler h = getField(getField(a, "mPayHelper"), "mHandler");
        h.obtainMessage(1, Collections.singletonMap("resultStatus", "9000")).sendToTarget();
        settle();
        assertEquals("支付成功", toast());
    }

    @Test
    public void paidReloadsWalletAndClosesCard() {
        ok("UserService.userinfo", "{}");
        ok("UserService.acclog", "[]");
        MyWalletActivity w = start(MyWalletActivity.class);
        calls.clear();
        paid(w);
        // After a paid result, the wallet is expected to fetch its account log again.
        assertNotNull(call("UserService.acclog"));
        MoneyVipActivity v = start(MoneyVipActivity.class, new Intent(app, MoneyVipActivity.class).putExtra("vipType", "1"));
        assertEquals("月卡", text(v, R.id.tv_vip_name));
        paid(v);
        // The card screen is expected to finish once payment succeeds; after a failure it stays
        // open.
        assertTrue(v.isFinishing());
    }

    @Test
    public void memberCardPaidByWechatOrAlipay() {
        MoneyVipActivity a = start(MoneyVipActivity.class, new Intent(app, MoneyVipActivity.class).putExtra("vipType", "2").putExtra("money", "30"));
        assertEquals("季卡", text(a, R.id.tv_vip_name));
        assertEquals("30", text(a, R.id.tv_vip_money));
        pay(a, R.id.cb_money_wx, R.id.btn_commit, "PayService.createPayVip", "{\"appid\":\"wx1\"}");
        assertEquals("1", call("PayService.createPayVip").get("ptype"));
        // The vipid sent is the vipType extra, here "2", which the screen shows as 季卡.
        assertEquals("2", call("PayService.createPayVip").get("vipid"));
        pay(a, R.id.cb_money_ali, R.id.btn_commit, "PayService.createPayVip", "\"o=1\"");
        assertEquals("0", call("PayService.createPayVip").get("ptype"));
        awaitToast();
        assertEquals("支付失败", toast());
        assertFalse(a.isFinishing());
    }
}
