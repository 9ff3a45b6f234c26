/*
 * Walks a VIP card from the list to purchase: the card's price and hour limit are carried into the
 * detail screen, whose commit goes to phone registration when logged out and, once logged in with
 * authstate "1", to payment with vipType "2" and the price.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;

import org.junit.Test;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VipActivityTest extends AppTest {
    @Test
    public void cardToPurchase() {
        ok("UserService.vipList", "[{\"name\":\"季卡\",\"content\":\"c\",\"vip\":\"30\",\"viphour\":\"2\"}]");
        VipActivity a = start(VipActivity.class);
        assertEquals("30", text(a, R.id.tv_vip_season_money));
        click(a, R.id.layout_vip_season);
        Intent i = shadowOf(app).getNextStartedActivity();
        // A viphour of "2" reaches the detail screen formatted as 限时2小时/月.
        assertEquals("限时2小时/月", i.getStringExtra("viphour"));
        VipDetailsActivity d = start(VipDetailsActivity.class, i);
        assertEquals("季卡详情", text(d, R.id.tv_toolbar_title));
        assertEquals("c", text(d, R.id.tv_vip_02));
        click(d, R.id.btn_commit);
        // With no login yet, commit opens phone registration instead of payment.
        assertEquals(PhoneRegisterActivity.class, nextScreen());
        login("{}");
        ok("UserService.userstate", "{\"authstate\":\"1\"}");
        click(d, R.id.btn_commit);
        i = shadowOf(app).getNextStartedActivity();
        assertEquals(MoneyVipActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("vipType"));
        assertEquals("30", i.getStringExtra("money"));
    }
}
