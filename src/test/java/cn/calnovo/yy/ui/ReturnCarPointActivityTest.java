/*
 * Tests choosing a return point during a ride. Nearby sites are loaded for the current fix with
 * stype 2 and shown as ViewPager pages that drive the site label. A page's return button first
 * fetches the price, and the bike is returned only after the fee dialog is confirmed. Without a
 * location no lookup is made and the empty panel shows, and tv_again retries the lookup.
 */
package cn.calnovo.yy.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;

import static cn.calnovo.yy.ui.MainActivityTest.p;
import static org.junit.Assert.*;

public class ReturnCarPointActivityTest extends AppTest {
  private ReturnCarPointActivity open(String points) {
    login("{}");
    MainActivityTest.locate(app);
    ok("SiteService.arroundSite", points);
    return start(ReturnCarPointActivity.class);
  }

  private static boolean shown(ReturnCarPointActivity a, int id) {
    return a.findViewById(id).isShown();
  }

  @Test
  public void pointChosenPriceConfirmedBikeReturned() {
    ok("BikeService.orderPrice", "{'price':3.5}");
    // P4 is about 111 metres away and listed first, and P5 is the second page.
    ReturnCarPointActivity a = open("[{'sid':4,'name':'P4','lat':31.231,'lng':121.47},{'sid':5,'name':'P5','lat':31.24,'lng':121.47}]");
    assertEquals("121.47,31.23,2,", p("SiteService.arroundSite", "lng", "lat", "stype"));
    ViewPager pager = a.findViewById(R.id.viewPager);
    assertEquals("P4", text(a, R.id.tv_site));
    pager.setCurrentItem(1);
    settle();
    assertEquals("P5", text(a, R.id.tv_site));
    // The pager keeps several pages attached, so the right page is found by its name rather than
    // by position.
    for (int i = 0; i < pager.getChildCount(); i++) {
      View page = pager.getChildAt(i);
      if (((TextView) page.findViewById(R.id.tv_point_name)).getText().toString().equals("P5")) {
        click(page.findViewById(R.id.tv_return));
      }
    }
    // The price request carries the chosen site's sid as rsid, together with the current fix.
    assertEquals("5,31.23,121.47,", p("BikeService.orderPrice", "rsid", "lat", "lng"));
    View d = dialog(a, "returnCar").getView();
    // The 3.5 price is shown with two decimals.
    assertEquals("本次骑行费用：¥3.50", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
    // Returning waits for the dialog's positive button.
    assertNull(call("BikeService.returnBike"));
    click(d.findViewById(R.id.btn_positive));
    // ble and cid are sent as empty values, which p renders as nothing between commas.
    assertEquals(",5,,31.23,121.47,", p("BikeService.returnBike", "ble", "rsid", "cid", "lat", "lng"));
    assertEquals(MainActivity.class, nextScreen());
    assertTrue(a.isFinishing());
  }

  @Test
  public void noneShownThenReloaded() {
    // Started without a login or a location, the activity only toasts and shows the empty panel.
    ReturnCarPointActivity a = start(ReturnCarPointActivity.class);
    assertEquals("无法获取当前位置", toast());
    assertNull(call("SiteService.arroundSite"));
    assertTrue(shown(a, R.id.rl_car_point_not));
    a = open("[]");
    assertTrue(shown(a, R.id.rl_car_point_not));
    assertFalse(shown(a, R.id.viewPager));
    ok("SiteService.arroundSite", "[{'sid':4,'name':'P4','lat':31.231,'lng':121.47}]");
    click(a, R.id.tv_again);
    assertFalse(shown(a, R.id.rl_car_point_not));
    assertTrue(shown(a, R.id.viewPager));
    assertEquals("P4", text(a, R.id.tv_site));
  }

  @Test
  public void buttons() {
    ReturnCarPointActivity a = open("[]");
    click(a, R.id.iv_tel);
    assertNotNull(dialog(a, "tel"));
    click(a, R.id.rl_feedback);
    assertEquals(FeedbackActivity.class, nextScreen());
    click(a, R.id.iv_location);
    click(a, R.id.tv_back);
    assertTrue(a.isFinishing());
  }
}
