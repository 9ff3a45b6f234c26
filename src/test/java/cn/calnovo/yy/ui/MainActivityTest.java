/*
 * Drives the home map screen under Robolectric with a simulated GPS fix and canned service
 * replies, then checks which service calls it makes and which screens it opens. locate and home
 * are the shared setup. locate must run before the activity starts; otherwise, as
 * locationAskedBeforeLoading shows, no site request goes out until the permission result arrives.
 * Markers are fed straight to onMarkerClick through tap. p flattens a recorded request into a
 * comma-joined string for compact assertions, and other test classes in this package reuse it.
 */
package cn.calnovo.yy.ui;

import android.content.*;
import android.location.*;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.*;

import org.junit.Test;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.util.ConfigUtil;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
  /**
   * Grants fine location and pushes one fix at latitude 31.23, longitude 121.47. Every distance
   * and coordinate asserted here and in ReturnCarPointActivityTest is measured from this point.
   */
  static void locate(Context app) {
    shadowOf((android.app.Application) app).grantPermissions(ACCESS_FINE_LOCATION);
    Location l = new Location("gps");
    l.setLatitude(31.23);
    l.setLongitude(121.47);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
  }

  static String p(String module, String... keys) {
    String s = "";
    // Each value is followed by a comma, so "lng","lat" gives "121.47,31.23,". A key the request
    // lacks would show up as "null".
    for (String k : keys) s += call(module).get(k) + ",";
    return s;
  }

  private MainActivity home() {
    locate(app);
    // putIfAbsent keeps a reply a test set before calling home, as buttonsOpenTheirScreens does
    // for pushmsg, while every other test still gets an empty success reply.
    replies.putIfAbsent("UserService.pushmsg", "{'state':'000','data':{}}");
    replies.putIfAbsent("BikeService.orderInfo", "{'state':'000','data':{}}");
    // Near is 0.001 degrees of latitude from the fix, about 111 metres, and Far is 0.02 degrees
    // away, so Near is the site picked as nearest.
    ok("SiteService.arroundSite", "[{'sid':7,'name':'Far','lat':31.25,'lng':121.47},{'sid':8,'name':'Near','lat':31.231,'lng':121.47}]");
    return start(MainActivity.class);
  }

  private static void tap(MainActivity a, String object) {
    // The marker carries the JSON as its object, which is what the activity reads to tell a site
    // (sid) from a bike (deviceid).
    Marker m = ((MapView) a.findViewById(R.id.map)).getMap().addMarker(new MarkerOptions());
    m.setObject(JSON.parseObject(object));
    a.onMarkerClick(m);
    settle();
  }

  private static boolean shown(MainActivity a, int id) {
    return a.findViewById(id).isShown();
  }

  /**
   * Until the fix and the permission exist, the site lookup is not sent; after
   * onRequestPermissionsResult with request code 1 it goes out with stype 1.
   */
  @Test
  public void locationAskedBeforeLoading() {
    MainActivity a = start(MainActivity.class);
    assertNull(call("SiteService.arroundSite"));
    assertEquals(ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    locate(app);
    a.onRequestPermissionsResult(1, null, null);
    settle();
    assertEquals("121.47,31.23,1,", p("SiteService.arroundSite", "lng", "lat", "stype"));
  }

  @Test
  public void tabsLoadTheirMarkers() {
    MainActivity a = home();
    ok("SiteService.arroundBike", "[{'deviceid':'D9','lat':31.2301,'lon':121.47}]");
    // Cleared so the park-tab check below sees only calls made after the tab switch, not the one
    // from startup.
    calls.clear();
    click(a, R.id.tv_tab_car);
    assertEquals("121.47,31.23,", p("SiteService.arroundBike", "lng", "lat"));
    assertNull(call("SiteService.arroundSite"));
    click(a, R.id.tv_tab_park);
    assertNotNull(call("SiteService.arroundSite"));
    assertNull(toast());
  }

  /**
   * A site marker fills the card and asks for that site's bikes, while a bike marker swaps the
   * card for the car panel. The bike at 31.2301 is 0.0001 degrees off, shown as 11 metres, and its
   * last_mileage 12 becomes "12km".
   */
  @Test
  public void markersOpenSiteCardOrBikeInfo() {
    MainActivity a = home();
    ok("BikeService.getBikeBysid", "[{'deviceid':'D3'}]");
    tap(a, "{'sid':8,'name':'Near','lat':31.231,'lng':121.47}");
    assertTrue(shown(a, R.id.cardView));
    assertEquals("Near111米", text(a, R.id.tv_site) + text(a, R.id.tv_distance));
    assertEquals("8", call("BikeService.getBikeBysid").get("sid"));
    assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    tap(a, "{'deviceid':'D9','lat':31.2301,'lon':121.47,'last_mileage':12}");
    assertFalse(shown(a, R.id.cardView));
    assertTrue(shown(a, R.id.layout_car_info));
    assertEquals("ID:D9 11米 12km", text(a, R.id.tv_car_id) + " " + text(a, R.id.tv_car_distance) + " " + text(a, R.id.tv_car_mileage));
  }

  /**
   * Ordering first needs a login, then a user state with both authstate and dstate at 1.
   * Confirming the codecar dialog sends the nearest site's sid 8 with the bike's bid and deviceid.
   */
  @Test
  public void nearestSiteBikeOrdered() {
    MainActivity a = home();
    ok("BikeService.getBikeBysid", "[{'bid':3,'deviceid':'D3'}]");
    click(a, R.id.tv_recent_point);
    assertEquals("Near", text(a, R.id.tv_site));
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    // While logged out, the row tap goes to phone registration instead of ordering.
    click(rv.getChildAt(0));
    assertEquals(PhoneRegisterActivity.class, nextScreen());
    login("{}");
    ok("UserService.userstate", "{'authstate':'1','dstate':'1'}");
    click(rv.getChildAt(0));
    click(dialog(a, "codecar").getView().findViewById(R.id.btn_commit));
    assertEquals("8,3,D3,", p("BikeService.createOrder", "sid", "bid", "deviceid"));
    assertEquals(UseCarActivity.class, nextScreen());
  }

  /**
   * The order lookup is skipped while logged out. The loop walks the user-state checks in order:
   * authstate 0 goes to real-name auth, authstate 1 with dstate 0 goes to recharge, and both at 1
   * goes to the scanner.
   */
  @Test
  public void scanAfterLoginAndChecks() {
    MainActivity a = home();
    assertNull(call("BikeService.orderInfo"));
    click(a, R.id.btn_into_point);
    assertEquals(PhoneRegisterActivity.class, nextScreen());
    login("{}");
    Class<?>[] next = {RealNameActivity.class, RechargeActivity.class, ScanActivity.class};
    for (int i = 0; i < 3; i++) {
      ok("UserService.userstate", "{'authstate':" + (i > 0 ? 1 : 0) + ",'dstate':" + (i == 1 ? 0 : 1) + "}");
      click(a, R.id.btn_into_point);
      assertEquals(next[i], nextScreen());
    }
  }

  private void web(String url) {
    assertEquals(url, shadowOf(app).getNextStartedActivity().getStringExtra("webUrl"));
  }

  @Test
  public void buttonsOpenTheirScreens() {
    // Saved before start so that the car tip dialog and the guide link read these values.
    ConfigUtil.save(JSON.parseObject("{'carTip':'Tip','guideUrl':'http://g'}"));
    // A reply with img makes the poster and red dot visible, and tapping the poster opens its url
    // in the web screen.
    ok("UserService.pushmsg", "{'img':'/p.png','url':'http://p'}");
    MainActivity a = home();
    assertTrue(shown(a, R.id.iv_post) && shown(a, R.id.iv_red_dot));
    click(a, R.id.iv_post);
    web("http://p");
    click(a, R.id.iv_close);
    assertFalse(shown(a, R.id.iv_post));
    click(a, R.id.iv_tel);
    assertNotNull(dialog(a, "tel"));
    click(a, R.id.tv_car_tip);
    assertEquals("Tip", ((TextView) dialog(a, "carTip").getView().findViewById(R.id.tv_message)).getText().toString());
    click(a, R.id.tv_guide);
    web("http://g");
    click(a, R.id.iv_fault);
    assertEquals(FeedbackActivity.class, nextScreen());
    click(a, R.id.iv_vip);
    assertEquals(MessageActivity.class, nextScreen());
    click(a, R.id.iv_user_info);
    assertEquals(PhoneRegisterActivity.class, nextScreen());
    login("{}");
    click(a, R.id.iv_user_info);
    assertEquals(UserInfoActivity.class, nextScreen());
    // Cleared so the locate button's fresh site lookup is not confused with the one made at
    // startup.
    calls.clear();
    click(a, R.id.iv_location);
    assertNotNull(call("SiteService.arroundSite"));
  }

  /**
   * With a login, an empty orderInfo leaves the user on the map, while one with a deviceid sends a
   * fresh start straight to the ride screen.
   */
  @Test
  public void openOrderReopensRide() {
    login("{}");
    home();
    assertNull(nextScreen());
    ok("BikeService.orderInfo", "{'deviceid':'D1'}");
    start(MainActivity.class);
    assertEquals(UseCarActivity.class, nextScreen());
  }
}
