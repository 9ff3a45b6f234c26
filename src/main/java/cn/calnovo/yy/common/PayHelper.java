package cn.calnovo.yy.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.calnovo.yy.aliapi.PayResult;
import cn.calnovo.yy.util.LogUtil;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Alipay and WeChat payment shared by the deposit, balance and VIP screens. It takes the reply of
 * a createPayXxx call and hands it to the channel that the ptype names.
 */
public class PayHelper {

    /**
     * Called on the main thread when Alipay reports the payment done (resultStatus 9000).
     */
    public interface PayListen {
        void onPaid();
    }

    //支付宝接口对应的操作
    private static final int SDK_PAY_FLAG = 1;

    private Activity mActivity;
    private PayListen mPayListen;

    //支付宝支付状态回调
    private Handler mHandler = new Handler() {
        // The handler is created with the helper, during activity construction, so the Alipay
        // result posted from the pay thread is handled on that thread's looper.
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
                        T.showToastShort(mActivity, "支付成功");
                        mPayListen.onPaid();
                    } else {
                        // 支付失败
                        T.showToastShort(mActivity, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public PayHelper(Activity activity, PayListen payListen) {
        mActivity = activity;
        mPayListen = payListen;
    }

    /**
     * ptype "0" is Alipay, whose reply is an order string; "1" is WeChat, whose reply is a map of
     * request fields.
     */
    /**
     * 选中一种支付方式（"1" 微信，"0" 支付宝）：两个框都设置，只留一个勾选；返回这个方式
     */
    public static String choose(String ptype, CheckBox wx, CheckBox ali) {
        wx.setChecked("1".equals(ptype));
        ali.setChecked("0".equals(ptype));
        return ptype;
    }

    public void pay(String ptype, Object object) {
        if ("0".equals(ptype)) {
            ali(MapUtil.getString(object));
        } else if ("1".equals(ptype)) {
            wxpay(object);
        }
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
                PayTask alipay = new PayTask(mActivity);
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
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, APP_ID);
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
        Toast.makeText(mActivity, "正常调起支付", Toast.LENGTH_SHORT).show();
        api.sendReq(req);// 这个方法是微信的请求方法
    }
}
