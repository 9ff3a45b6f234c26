/*
 * Collects small checks for simple screens: the web view, find-car, points, coupons, messages and
 * about. row and rowText force a measure and layout of the RecyclerView so its rows exist as
 * children before they are read. rowText then joins a row's title and value with a bar.
 */
package cn.calnovo.yy.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {
    static View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Without this layout pass the RecyclerView has no children to return from getChildAt. The
        // 1000 by 2000 bounds leave room for several rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(i);
    }

    static String rowText(Activity a, int i) {
        View v = row(a, i);
        return ((TextView) v.findViewById(R.id.tv_title)).getText() + "|" + ((TextView) v.findViewById(R.id.tv_value)).getText();
    }

    @Test
    public void webShowsAddressAndLeavesOk() {
        // The webUrl extra is the page that gets loaded. Leaving through back finishes with
        // RESULT_OK, which StartActivityTest relies on.
        WebActivity a = start(WebActivity.class, new Intent(app, WebActivity.class).putExtra("webUrl", "http://w/p"));
        assertEquals("http://w/p", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        click(a, R.id.tv_back);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void findCarOpensWithOrWithoutPosition() {
        for (Intent i : new Intent[]{new Intent().putExtra("lat", "31.5").putExtra("lon", "121.25"), new Intent()}) {
            // A controller is built for each intent, once with lat and lon extras and once
            // without. Each is destroyed at the end so the two runs do not overlap.
            org.robolectric.android.controller.ActivityController<FindCarActivity> c = org.robolectric.Robolectric.buildActivity(FindCarActivity.class, i.setClass(app, FindCarActivity.class)).setup();
            click(c.get(), R.id.tv_back);
            assertTrue(c.get().isFinishing());
            c.pause().stop().destroy();
        }
    }

    @Test
    public void pointsShown() {
        ok("UserService.myPoint", "{\"point\":12}");
        assertEquals("12", text(start(MyPointActivity.class), R.id.tv_point));
    }

    @Test
    public void couponsListed() {
        ok("UserService.myCoupon", "[{\"name\":\"C1\",\"money\":5}]");
        CouponActivity a = start(CouponActivity.class);
        // Coupons are requested with state 0, and money 5 is shown as "¥5".
        assertEquals("0", call("UserService.myCoupon").get("state"));
        assertEquals("C1|¥5", rowText(a, 0));
    }

    @Test
    public void messagesListedAndLinkOpens() {
        ok("UserService.actlist", "[{\"title\":\"A\",\"ctime\":\"d\",\"url\":\"http://u\"},{\"title\":\"B\"}]");
        MessageActivity a = start(MessageActivity.class);
        assertEquals("A|d", rowText(a, 0));
        // The second message has no url, so tapping it opens nothing, while the first opens its
        // url in the web screen.
        click(row(a, 1));
        assertNull(nextScreen());
        click(row(a, 0));
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://u", i.getStringExtra("webUrl"));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity a = start(AboutActivity.class);
        assertEquals("骑行", text(a, R.id.tv_app_name));
        assertEquals("V 1.0", text(a, R.id.tv_version));
    }
}
