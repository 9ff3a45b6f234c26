/*
 * Pays for a VIP card. The card type and its price arrive as intent extras, and the user picks one
 * of two payment codes. commit asks createPayVip for an order and hands the answer to PayHelper
 * with the same code. PayHelper's paid callback then closes the screen. mPay holds the current
 * choice and is shared by the two choice clicks and commit.
 */
package cn.calnovo.yy.ui;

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

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Pays the VIP card that VipDetailsActivity names by the "vipType" extra, at the "money" text it
 * showed, through Alipay or WeChat.
 */
public class MoneyVipActivity extends BaseActivity {

    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_vip_money)
    TextView mTvVipMoney;
    @BindView(R.id.cb_money_wx)
    CheckBox mCbMoneyWx;
    @BindView(R.id.cb_money_ali)
    CheckBox mCbMoneyAli;

    /**
     * Starts at "1", which is the code used if neither box is tapped.
     */
    private String mPay = "1";// 0:支付宝，1:微信
    private String vipType;

    // A paid card closes this screen.
    private PayHelper mPayHelper = new PayHelper(this, new PayHelper.PayListen() {
        @Override
        public void onPaid() {
            finish();
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_vip);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The same value is sent by commit as the card type.
        vipType = getIntent().getStringExtra("vipType");
        // Same names as VipDetailsActivity gives "1", "2" and "3".
        switch (vipType) {
            case "1":
                mTvVipName.setText("月卡");
                break;
            case "2":
                mTvVipName.setText("季卡");
                break;
            case "3":
                mTvVipName.setText("年卡");
                break;
            // Any other type leaves the name label as it was laid out.
            default:
                break;
        }
        // The price is only shown; commit does not send it.
        mTvVipMoney.setText(getIntent().getStringExtra("money"));
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.cb_money_wx)
    public void clickWeixinPay() {
        // The value returned by PayHelper.choose becomes mPay: "1" from this box, "0" from the
        // other.
        mPay = PayHelper.choose("1", mCbMoneyWx, mCbMoneyAli);
    }

    @OnClick(R.id.cb_money_ali)
    public void clickAliPay() {
        mPay = PayHelper.choose("0", mCbMoneyWx, mCbMoneyAli);
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // Only the payment code and the card type go to the server from here.
        ApiService.createPayVip(mPay, vipType, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // mPay is read again when the order arrives, so PayHelper gets the choice current
                // at that moment.
                mPayHelper.pay(mPay, object);
            }
        });
    }
}
