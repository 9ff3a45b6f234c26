/*
 * Lists the user's usable coupons. onCreate builds a text-row adapter that renders each coupon map
 * as its name and a yuan-prefixed amount, attaches it to a vertical list, then requests myCoupon
 * with state "0" and hands the reply straight to the adapter.
 */
package cn.calnovo.yy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.MapUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

/**
 * The user's usable coupons (myCoupon state "0").
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created once in onCreate and refilled by the myCoupon callback; the row binder reads only
     * the keys "name" and "money" from each item map.
     */
    private TextRowAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The binder runs for every row; a money value whose string form is "5" shows as "¥5",
        // with the symbol prefixed as a literal and no number formatting.
        mAdapter = new TextRowAdapter(this, new TextRowAdapter.RowBinder() {
            @Override
            public void bind(TextRowAdapter.ViewHolder holder, Map<String, Object> map) {
                holder.tvTitle.setText(MapUtil.getString(map.get("name")));
                holder.tvValue.setText("¥" + MapUtil.getString(map.get("money")));
            }
        });
        // RecyclerView lays out no rows until it has a layout manager; a plain vertical list is
        // used here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Sent after the adapter is attached, so the callback can fill it directly; only the
        // success path is handled here.
        ApiService.myCoupon("0", new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                mAdapter.setDatas(object);
            }
        });
    }

    /**
     * Bound through CouponActivity_ViewBinding; it closes only this screen.
     */
    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
    }
}
