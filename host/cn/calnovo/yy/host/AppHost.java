/*
 * Runs the app by hand under Robolectric and dumps each screen it reaches. main starts the API
 * server on the chosen port, stores its address in the "api.uri" property and runs Run through
 * JUnit. Run fakes a location fix, opens StartActivity, moves the looper clock past the launch
 * delays, then opens the activity that StartActivity started. At each stop, show prints the
 * visible texts and saves a 1080x1920 PNG under target/. The process exits with 0 only when the
 * run passed.
 */
package cn.calnovo.yy.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for a run by hand (not a test): starts the API server stand-in, points the app
 * at it and runs the app in Robolectric from its manifest, from the launcher to the home screen,
 * printing each screen's texts and saving its picture under target/.
 * Location: -Dlat= -Dlng= (default 31.2304, 121.4737); port: -Dport= (default 8089).
 */
public class AppHost {

    public static void main(String[] args) throws Exception {
        String port = System.getProperty("port", "8089");
        // ApiServer.main must return with the server up, because the run below follows on this
        // same thread.
        apiserver.ApiServer.main(new String[]{port});
        // Set before the run starts, so the app is created with this property already in place.
        System.setProperty("api.uri", "http://127.0.0.1:" + port);
        // runClasses returns after the run; a thrown exception becomes a failure here instead of
        // ending main.
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // exit is needed because the server and the looper threads left over from the run would
        // otherwise keep the process alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes draw in show paint real pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Granted before any activity is created, so the app's location checks pass at once.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(System.getProperty("lat", "31.2304")));
            here.setLongitude(Double.parseDouble(System.getProperty("lng", "121.4737")));
            here.setTime(System.currentTimeMillis());
            // The fake fix is given the current time so it counts as fresh.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

            Activity start = Robolectric.setupActivity(cn.calnovo.yy.ui.StartActivity.class);
            settle(0);
            show(start, "1-start");
            settle(2000);    // the launch image's 2 s delay
            show(start, "2-start-countdown");
            settle(3000);    // the skip countdown
            // Robolectric records the started intent without launching it, so the next screen is
            // built by hand. If nothing was started by now, next is null and the run fails here.
            Intent next = shadowOf(app).getNextStartedActivity();
            // The recorded intent is passed along so the new activity gets its extras.
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle(0);
            show(main, "3-main");
        }

        /** Lets replies from the server arrive and the main looper run, then moves its clock on. */
        private static void settle(long millis) throws InterruptedException {
            // Twenty 50 ms pauses, about one second of real time, let server replies reach the
            // main looper between idles.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Then the fake clock jumps ahead: settle(3000) runs every message due within the next
            // 3 s.
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        }

        private static void show(Activity activity, String name) throws Exception {
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ")");
            texts(root);
            // An exact 1080x1920 measure and layout give the decor view that fixed size, whatever
            // its earlier size was.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Throws if target/ does not exist. The stream is closed even when compress fails.
            try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: target/" + name + ".png");
        }

        /**
         * Depth-first in child order, so texts print in layout order. An INVISIBLE or GONE view
         * hides its whole subtree, and an empty TextView prints nothing.
         */
        private static void texts(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
