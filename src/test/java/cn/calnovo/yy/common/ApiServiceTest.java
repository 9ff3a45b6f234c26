/*
 * Checks how ApiService.userinfo turns each kind of server reply into a callback and a toast, and
 * that a "503" reply logs the user out.
 */
package cn.calnovo.yy.common;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.ui.MainActivity;
import cn.calnovo.yy.ui.StartCarActivity;
import cn.calnovo.yy.util.UserUtil;

import static org.junit.Assert.*;

public class ApiServiceTest extends AppTest {
    /**
     * Returns the callback log, then "|", then the latest toast; "null" after the bar means no
     * toast was shown.
     */
    private String reply(String body) {
        replies.put("UserService.userinfo", body);
        ShadowToast.reset();
        final StringBuilder log = new StringBuilder();
        ApiService.userinfo(new ApiService.PostHttpCallback(false) {
            public void onSuccess(Object data) {
                log.append("S").append(JSON.toJSONString(data));
            }

            public void onError(String msg) {
                log.append("E").append(msg);
            }
        });
        settle();
        return log + "|" + toast();
    }

    @Test
    public void states() {
        start(StartCarActivity.class);
        assertEquals("S{\"a\":1}|hi", reply("{\"state\":\"000\",\"msg\":\"hi\",\"data\":{\"a\":1}}"));
        assertEquals("S[2]|null", reply("{\"state\":\"000\",\"data\":[2]}"));
        // State "001" calls onError and toasts only when msg is present; "500" and "404" give the
        // network toast, "<html>" gives the data toast, and an empty body gives neither a callback
        // nor a toast.
        assertEquals("Ebad|bad", reply("{\"state\":\"001\",\"msg\":\"bad\"}"));
        assertEquals("|null", reply("{\"state\":\"001\"}"));
        assertEquals("|连接异常，请检查网络...", reply("{\"state\":\"500\"}"));
        assertEquals("|连接异常，请检查网络...", reply("{\"state\":\"404\"}"));
        assertEquals("|数据异常，请检查网络...", reply("<html>"));
        assertEquals("|null", reply(""));
    }

    @Test
    public void loggedOut() {
        start(StartCarActivity.class);
        login("{\"tel\":\"1\"}");
        reply("{\"state\":\"503\"}");
        assertFalse(UserUtil.isLogin());
        assertEquals(MainActivity.class, nextScreen());
        // The second 503 arrives when the user is already logged out, and it starts no screen.
        reply("{\"state\":\"503\"}");
        assertNull(nextScreen());
    }
}
