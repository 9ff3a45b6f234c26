package cn.calnovo.yy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.aliapi.PayResult;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.ConfigUtil;
import cn.calnovo.yy.util.LogUtil;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;
import cn.calnovo.yy.util.UserUtil;

import com.alipay.sdk.app.PayTask;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Deposit payment screen. It shows the required deposit and account, then pays the deposit through
 * Alipay or WeChat.
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.tv_need_deposit)
    TextView mTvNeedDeposit;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_deposit_hint)
    TextView mTvDepositHint;
    @BindView(R.id.cb_money_wx)
    CheckBox mCbMoneyWx;
    @BindView(R.id.cb_money_ali)
    CheckBox mCbMoneyAli;

    /**
     * Channel code sent to the server and checked again in commit's callback. Only "0" and "1" are
     * ever assigned; it starts as WeChat until the Alipay box is tapped.
     */
    private String mPay = "1";// 0:支付宝，1:微信
    //支付宝接口对应的操作
    private static final int SDK_PAY_FLAG = 1;

    //支付宝支付状态回调
    private Handler mHandler = new Handler() {
        // The handler is created during activity construction, so the Alipay result posted from
        // the pay thread is handled on that thread's looper.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        T.showToastShort(RechargeActivity.this, "支付成功");
                        // Only "0" goes to car selection and closes this screen. Any other value
                        // opens MainActivity and leaves this screen on the back stack.
                        String dstate = MapUtil.getString(UserUtil.getUserMap().get("dstate"));
                        if ("0".equals(dstate)) {
                            startActivity(new Intent(RechargeActivity.this, StartCarActivity.class));//选择车辆
                            finish();
                        } else {
                            startActivity(new Intent(RechargeActivity.this, MainActivity.class));
                        }
                    } else {
                        // 支付失败
                        T.showToastShort(RechargeActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        updateUi();
    }

    private void updateUi() {
        mTvNeedDeposit.setText("¥" + MapUtil.getStringDouble(UserUtil.getUserMap().get("needDeposit")));
        mTvAccount.setText("充值账号：" + UserUtil.getUserMap().get("tel").toString());
        mTvDepositHint.setText(ConfigUtil.getRefundMsg());
    }

    @OnClick(R.id.cb_money_wx)
    public void clickWeixinPay() {
        // A tapped CheckBox toggles itself, so both boxes are set explicitly. This keeps exactly
        // one checked, even when the already checked box is tapped again.
        mPay = "1";
        mCbMoneyWx.setChecked(true);
        mCbMoneyAli.setChecked(false);
    }

    @OnClick(R.id.cb_money_ali)
    public void clickAliPay() {
        // Same as clickWeixinPay: mPay and both boxes change together.
        mPay = "0";
        mCbMoneyWx.setChecked(false);
        mCbMoneyAli.setChecked(true);
    }

    @OnClick(R.id.tv_real_name)
    public void clickRealName() {
        startActivity(new Intent(this, RealNameActivity.class));
        // Closes this screen after starting real-name verification, so going back from there does
        // not return here.
        onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void clickCancel() {
        onBackPressed();
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // The server creates the deposit order for mPay. The response is an order string for
        // Alipay, or a map of request fields for WeChat.
        ApiService.createPayDeposit(mPay, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                LogUtil.log("mPay==" + mPay);
                // mPay is read when the response arrives, so the branch follows the box checked at
                // that moment.
                if ("0".equals(mPay)) {
                    ali(MapUtil.getString(object));
                } else if ("1".equals(mPay)) {
                    wxpay(object);
                }
            }
        });
    }

    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    private void ali(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // The true flag asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the raw result map back to mHandler, where it becomes a PayResult.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param obj
     */
    private void wxpay(Object obj) {
        // The response must be a map keyed by the lowercase names read below, each value a String,
        // or the casts throw.
        Map<String, Object> params = (Map<String, Object>) obj;
        LogUtil.log("===========" + params);
        String APP_ID = (String) params.get("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        // Registers the app ID taken from the response before the request is sent through this api
        // instance.
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = (String) params.get("appid");
        req.partnerId = (String) params.get("partnerid");
        req.prepayId = (String) params.get("prepayid");
        req.nonceStr = (String) params.get("noncestr");
        req.timeStamp = (String) params.get("timestamp");
        req.packageValue = (String) params.get("package");
        req.sign = (String) params.get("sign");
        Toast.makeText(this, "正常调起支付", Toast.LENGTH_SHORT).show();
        api.sendReq(req);// 这个方法是微信的请求方法
    }
}
