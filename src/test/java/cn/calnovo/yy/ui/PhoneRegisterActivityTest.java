/*
 * Checks the phone-login screen. The code request goes out only after a token fetch and carries
 * that token. A login with phone and code stores the returned user and closes the screen, and
 * empty fields are refused by toast before any request is made.
 */
package cn.calnovo.yy.ui;

import org.junit.Test;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.util.UserUtil;

import static org.junit.Assert.*;

public class PhoneRegisterActivityTest extends AppTest {
    @Test
    public void codeSentWithToken() {
        // The c_token from this reply must reappear in sendCodeByToken, which shows the two calls
        // run in sequence.
        ok("CodeService.getToken", "{\"c_token\":\"ct\"}");
        PhoneRegisterActivity a = start(PhoneRegisterActivity.class);
        type(a, R.id.et_phone, "13800000000");
        click(a, R.id.tv_get_code);
        assertEquals("13800000000", call("CodeService.sendCodeByToken").get("tel"));
        assertEquals("ct", call("CodeService.sendCodeByToken").get("c_token"));
        // The get-code button stays disabled after sending, which blocks a repeat request.
        assertFalse(a.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void loginSavesUserAndCloses() {
        ok("UserService.loginBytel", "{\"token\":\"t9\",\"user\":{\"tel\":\"138\"}}");
        PhoneRegisterActivity a = start(PhoneRegisterActivity.class);
        type(a, R.id.et_phone, "138");
        type(a, R.id.et_code, "1234");
        click(a, R.id.btn_login);
        assertEquals("1234", call("UserService.loginBytel").get("code"));
        assertTrue(UserUtil.isLogin());
        assertEquals("138", UserUtil.getUserMap().get("tel"));
        assertTrue(a.isFinishing());
    }

    /**
     * Both buttons check the phone first, so the code message appears only once a phone is typed.
     */
    @Test
    public void emptyPhoneOrCodeRefused() {
        PhoneRegisterActivity a = start(PhoneRegisterActivity.class);
        click(a, R.id.tv_get_code);
        assertEquals("请输入手机号码", toast());
        click(a, R.id.btn_login);
        assertEquals("请输入手机号码", toast());
        type(a, R.id.et_phone, "138");
        click(a, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        assertTrue(calls.isEmpty());
        assertFalse(UserUtil.isLogin());
    }
}
