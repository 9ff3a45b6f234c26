package cn.calnovo.yy;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.calnovo.yy.util.SharePreUtil;
import cn.calnovo.yy.util.UserUtil;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API pointed at a MockWebServer on this machine, whose replies a
 * test sets per module ("UserService.userinfo", or "upload") and whose calls it reads back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final MockWebServer SERVER = new MockWebServer();
    /** Replies by module; a module with none gets {"state":"000","data":null}. */
    protected static final Map<String, String> replies = new ConcurrentHashMap<>();
    /** The params of every call, in order, with "module" among them. */
    protected static final List<Map<String, String>> calls = new CopyOnWriteArrayList<>();

    static {
        try {
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.uri", "http://127.0.0.1:" + SERVER.getPort());
        SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Map<String, String> params = new HashMap<>();
                HttpUrl url = request.getRequestUrl();
                for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
                String body = request.getBody().readUtf8();
                if (!url.encodedPath().equals("/upload")) {
                    HttpUrl form = HttpUrl.parse("http://f/?" + body);
                    for (String name : form.queryParameterNames()) params.put(name, form.queryParameter(name));
                } else {
                    params.put("module", "upload");
                }
                params.put("path", url.encodedPath());
                params.put("cookie", String.valueOf(request.getHeader("Cookie")));
                calls.add(params);
                String reply = replies.get(params.get("module"));
                return new MockResponse().setBody(reply != null ? reply : "{\"state\":\"000\",\"data\":null}");
            }
        });
    }

    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        replies.clear();
        calls.clear();
    }

    @After
    public void tearDownApp() {
        AppManager.getAppManager().AppExit(app);
    }

    /** Sets a module's reply: {"state":"000","data":data}, data given as JSON text. */
    protected static void ok(String module, String data) {
        replies.put(module, "{\"state\":\"000\",\"msg\":\"\",\"data\":" + data + "}");
    }

    /** A logged-in user with the given user map (JSON). */
    protected static void login(String user) {
        UserUtil.saveToken("tk1");
        UserUtil.saveUser(JSON.parseObject(user));
    }

    /** The last call of a module, or null. */
    protected static Map<String, String> call(String module) {
        Map<String, String> found = null;
        for (Map<String, String> c : calls) if (module.equals(c.get("module"))) found = c;
        return found;
    }

    /** Lets replies arrive and the main looper run what they post. */
    protected static void settle() {
        for (int i = 0; i < 12; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    /** Starts a screen and hands back its controller, for a test that closes it. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** Clicks a view (ButterKnife's debounce is let go first) and lets replies arrive. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The screen the app started last, or null. */
    protected Class<?> nextScreen() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends DialogFragment> T dialog(Activity activity, String tag) {
        activity.getFragmentManager().executePendingTransactions();
        @SuppressWarnings("unchecked") T found = (T) activity.getFragmentManager().findFragmentByTag(tag);
        return found;
    }
}
