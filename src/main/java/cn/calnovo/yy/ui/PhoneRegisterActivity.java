/*
 * onCreate prepares a 60-second countdown that runs on the code button. getCode checks the phone
 * field and chains getToken into sendCodeByToken. Only a successful send disables the button and
 * starts the countdown. login checks the phone and code fields, sends the optional invite as well,
 * then stores the answer and closes the screen. getCode, the timer's callbacks and onDestroy all
 * share the timer.
 */
package cn.calnovo.yy.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;
import cn.calnovo.yy.util.UserUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

/**
 * Login by phone: getToken gives the c_token that sendCodeByToken needs to send the code, and
 * loginBytel answers the token and the user, which are saved before this screen closes.
 */
public class PhoneRegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_invite)
    EditText mEtInvite;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;

    /**
     * Created in onCreate and started only after a code is sent.
     */
    private CountDownTimer mTimeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 60 s before the code can be asked again.
        mTimeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down: 59400 ms left reads "59s".
                mTvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its label, so a new code can be requested.
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText("获取验证码");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stopped before super unbinds the button that the ticks write to.
        mTimeCount.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_get_code)
    public void getCode() {
        // Final, so the nested callback sends the number as it was at the tap.
        final String tel = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            T.showToastShort(this, "请输入手机号码");
            return;
        }
        ApiService.getToken(new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                Map<String, Object> map = (Map<String, Object>) object;
                // The c_token from the first answer goes straight into the second request.
                ApiService.sendCodeByToken(tel, MapUtil.getString(map.get("c_token")), new ApiService.PostHttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        T.showToastShort(PhoneRegisterActivity.this, "验证码已发送");
                        // A failed send leaves the button enabled and the timer stopped.
                        mTvGetCode.setEnabled(false);
                        mTimeCount.start();
                    }
                });
            }
        });
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String tel = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            T.showToastShort(this, "请输入手机号码");
            return;
        }
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            T.showToastShort(this, "请输入验证码");
            return;
        }
        // The invite is sent trimmed and may be empty.
        ApiService.loginBytel(tel, code, mEtInvite.getText().toString().trim(), new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                Map<String, Object> map = (Map<String, Object>) object;
                UserUtil.saveToken(MapUtil.getString(map.get("token")));
                // The answer's "user" entry is cast to a raw Map for saving.
                UserUtil.saveUser((Map) map.get("user"));
                finish();
            }
        });
    }
}
