/*
 * Shows the deposit the user still has to pay and lets them choose one of two payment channels
 * with a pair of check boxes. The commit button sends the chosen channel to
 * ApiService.createPayDeposit. On success, the server reply and the channel go to PayHelper. Once
 * payment completes, PayHelper's listener picks the next screen from the cached user map's
 * "dstate" value. The text views are filled once, in onCreate, from the cached user map and
 * ConfigUtil's refund message.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.common.PayHelper;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.ConfigUtil;
import cn.calnovo.yy.util.LogUtil;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.UserUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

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
     * Defaults to "1", so tapping commit without touching either box uses the WeChat channel.
     */
    private String mPay = "1";// 0:支付宝，1:微信
    //支付宝支付成功后的操作
    private PayHelper mPayHelper = new PayHelper(this, new PayHelper.PayListen() {
        @Override
        public void onPaid() {
            // A "dstate" of "0" opens StartCarActivity and closes this screen. Any other value
            // opens MainActivity and leaves this activity on the back stack.
            String dstate = MapUtil.getString(UserUtil.getUserMap().get("dstate"));
            if ("0".equals(dstate)) {
                startActivity(new Intent(RechargeActivity.this, StartCarActivity.class));//选择车辆
                finish();
            } else {
                startActivity(new Intent(RechargeActivity.this, MainActivity.class));
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        updateUi();
    }

    private void updateUi() {
        // These labels are set only here, and updateUi runs only from onCreate, so they show the
        // user map as it was when the screen was created.
        mTvNeedDeposit.setText("¥" + MapUtil.getStringDouble(UserUtil.getUserMap().get("needDeposit")));
        mTvAccount.setText("充值账号：" + UserUtil.getUserMap().get("tel").toString());
        mTvDepositHint.setText(ConfigUtil.getRefundMsg());
    }

    @OnClick(R.id.cb_money_wx)
    public void clickWeixinPay() {
        // Each click handler sets both boxes explicitly. A tap that toggled the clicked box off is
        // undone, so exactly one box is checked after any click.
        mPay = "1";
        mCbMoneyWx.setChecked(true);
        mCbMoneyAli.setChecked(false);
    }

    @OnClick(R.id.cb_money_ali)
    public void clickAliPay() {
        mPay = "0";
        mCbMoneyWx.setChecked(false);
        mCbMoneyAli.setChecked(true);
    }

    @OnClick(R.id.tv_real_name)
    public void clickRealName() {
        // RealNameActivity is started first; onBackPressed then removes this screen so the user
        // does not come back to it.
        startActivity(new Intent(this, RealNameActivity.class));
        onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void clickCancel() {
        onBackPressed();
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // mPay is read inside onSuccess, when the reply arrives, not when commit was tapped. A box
        // clicked while the request is in flight decides the channel PayHelper uses.
        ApiService.createPayDeposit(mPay, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                LogUtil.log("mPay==" + mPay);
                mPayHelper.pay(mPay, object);
            }
        });
    }
}
