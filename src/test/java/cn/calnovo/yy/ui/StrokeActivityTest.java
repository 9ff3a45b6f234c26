/*
 * Checks the trip history list. Each trip shows its start and return site, a duration built from
 * keep seconds and the date part of ctime, and a pull to refresh reloads orderList and replaces
 * the rows. row reads one TextView of a row as text.
 */
package cn.calnovo.yy.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import java.lang.reflect.Field;
import org.junit.Test;
import static org.junit.Assert.*;

public class StrokeActivityTest extends AppTest {
    private static String row(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void tripsShownAndPullReloads() throws Exception {
        ok("BikeService.orderList", "[{\"sname\":\"S1\",\"rname\":\"R1\",\"keep\":3723,\"ctime\":\"2024-05-06 07:08:09\"}]");
        StrokeActivity a = start(StrokeActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        SwipeRefreshLayout srl = a.findViewById(R.id.swipeRefreshLayout);
        View v = rv.getChildAt(0);
        assertEquals("S1", row(v, R.id.tv_by_car_point));
        assertEquals("R1", row(v, R.id.tv_return_car_point));
        // keep 3723 seconds is 1 hour, 2 minutes and 3 seconds.
        assertEquals("行驶时间：1小时2分3秒", row(v, R.id.tv_title));
        // Only the date part of ctime is shown, keeping the space that followed it.
        assertEquals("2024-05-06 ", row(v, R.id.tv_date));
        assertFalse(srl.isRefreshing());

        ok("BikeService.orderList", "[{\"sname\":\"S2\",\"keep\":5,\"ctime\":\"2024-05-07 07:08:09\"},"
                + "{\"sname\":\"S3\",\"keep\":65,\"ctime\":\"2024-05-08 07:08:09\"}]");
        calls.clear();
        srl.setRefreshing(true);
        // setRefreshing alone does not notify the listener, so the private mListener is fetched by
        // reflection and called to act like a real pull.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        settle();
        assertNotNull(call("BikeService.orderList"));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("S2", row(rv.getChildAt(0), R.id.tv_by_car_point));
        // substring(5) drops the five-character prefix. 65 seconds shows as 1 minute 5 seconds
        // with no hour part, while the 5-second trip is the first row.
        assertEquals("1分5秒", row(rv.getChildAt(1), R.id.tv_title).substring(5));
        assertFalse(srl.isRefreshing());
    }
}
