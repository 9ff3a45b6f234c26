/*
 * Lists trips in a pull-to-refresh RecyclerView whose rows come from ApiService.orderList as a
 * list of maps. initData is the one load path, used both for the first load and for each pull. On
 * success it replaces mDatas completely, and the adapter reads straight from that shared list.
 * onFinish turns the spinner off. Each row shows a driving time, a date and the names from sname
 * and rname.
 */
package cn.calnovo.yy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.DateUtil;
import cn.calnovo.yy.util.MapUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StrokeActivity extends BaseActivity {
    private List<Map<String, Object>> mDatas = new ArrayList<>();
    private StorkeAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stroke);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mAdapter = new StorkeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // A user pull has already set refreshing, but the first load from onCreate has not, so the
        // spinner is switched on only in that case.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        ApiService.orderList(new ApiService.PostHttpCallback(false) {
            @Override
            public void onSuccess(Object object) {
                // Old rows are replaced only on success, so a failed request leaves the previous
                // list on screen.
                mDatas.clear();
                mDatas.addAll((List<Map<String, Object>>) object);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
    }

    class StorkeAdapter extends RecyclerView.Adapter<StorkeAdapter.StorkeViewHolder> {

        @Override
        public StorkeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so the RecyclerView attaches the row itself. Inflating against
            // parent still applies the layout params from item_stroke.
            return new StorkeViewHolder(LayoutInflater.from(StrokeActivity.this)
                    .inflate(R.layout.item_stroke, parent, false));
        }

        @Override
        public void onBindViewHolder(StorkeViewHolder holder, int position) {
            Map<String, Object> map = mDatas.get(position);
            // keep is formatted by DateUtil.timeFormat. ctime is cut to its first 11 characters,
            // so it must be at least that long or substring throws.
            holder.tvTitle.setText("行驶时间：" + DateUtil.timeFormat(map.get("keep")));
            holder.tvDate.setText(MapUtil.getString(map.get("ctime")).substring(0, 11));
            holder.tvByCar.setText(MapUtil.getString(map.get("sname")));
            holder.tvReturnCar.setText(MapUtil.getString(map.get("rname")));
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class StorkeViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_by_car_point)
            TextView tvByCar;
            @BindView(R.id.tv_return_car_point)
            TextView tvReturnCar;

            public StorkeViewHolder(View itemView) {
                super(itemView);
                // This fills the four TextViews through the generated holder binding before any
                // onBindViewHolder call uses them.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
