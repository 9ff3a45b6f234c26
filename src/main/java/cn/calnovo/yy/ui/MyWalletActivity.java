/*
 * Wallet screen. initData loads the balance and deposit from userinfo and the account log from
 * acclog. It runs at start, after a paid recharge and after a confirmed refund. recharge checks
 * that an amount was typed, asks createPayBalance for an order with the chosen payment code and
 * hands the answer to PayHelper. mPay, set by the two choice boxes, is shared with recharge.
 */
package cn.calnovo.yy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.common.PayHelper;
import cn.calnovo.yy.dialog.AlertDialog;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

/**
 * Balance and deposit from userinfo, the account log, recharge through Alipay or WeChat, and the
 * deposit refund request.
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.cb_money_wx)
    CheckBox mCbMoneyWx;
    @BindView(R.id.cb_money_ali)
    CheckBox mCbMoneyAli;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String mPay = "1";// 0:支付宝，1:微信
    /**
     * Filled by the acclog answer; each row shows "des" and "money".
     */
    private TextRowAdapter mAdapter;

    // A paid recharge reloads the balance and the log.
    private PayHelper mPayHelper = new PayHelper(this, new PayHelper.PayListen() {
        @Override
        public void onPaid() {
            initData();
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The adapter is built before initData runs, so the log callback has somewhere to write.
        mAdapter = new TextRowAdapter(this, new TextRowAdapter.RowBinder() {
            @Override
            public void bind(TextRowAdapter.ViewHolder holder, Map<String, Object> map) {
                holder.tvTitle.setText(MapUtil.getString(map.get("des")));
                holder.tvValue.setText(MapUtil.getString(map.get("money")));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        // The two requests are independent: either may finish first, and each writes only its own
        // views.
        ApiService.userinfo(new ApiService.PostHttpCallback(false) {
            @Override
            public void onSuccess(Object object) {
                Map<String, Object> map = (Map<String, Object>) object;
                // Both amounts get a "¥" prefix after MapUtil.getStringDouble formats them.
                mTvBalance.setText("¥" + MapUtil.getStringDouble(map.get("balance")));
                mTvDeposit.setText("¥" + MapUtil.getStringDouble(map.get("deposit")));
            }
        });
        ApiService.acclog(new ApiService.PostHttpCallback(false) {
            @Override
            public void onSuccess(Object object) {
                mAdapter.setDatas(object);
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.cb_money_wx)
    public void clickWeixinPay() {
        mPay = PayHelper.choose("1", mCbMoneyWx, mCbMoneyAli);
    }

    @OnClick(R.id.cb_money_ali)
    public void clickAliPay() {
        mPay = PayHelper.choose("0", mCbMoneyWx, mCbMoneyAli);
    }

    @OnClick(R.id.btn_recharge)
    public void recharge() {
        // Only emptiness is checked. Trimmed text such as "50" is sent exactly as typed.
        String price = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            T.showToastShort(this, "请输入充值金额");
            return;
        }
        ApiService.createPayBalance(mPay, price, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // mPay is read again when the order arrives, so PayHelper gets the choice current
                // at that moment.
                mPayHelper.pay(mPay, object);
            }
        });
    }

    @OnClick(R.id.tv_refund)
    public void refund() {
        // Nothing is sent until the confirm button is tapped, and the cancel button has no
        // listener of its own.
        AlertDialog
                .newInstance()
                .setTitle("温馨提示")
                .setMessage("确定申请退还押金吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApiService.refund(new ApiService.PostHttpCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                // Reloads so the deposit and log reflect the refund.
                                initData();
                            }
                        });
                    }
                })
                .show(getFragmentManager(), "refund");
    }
}
