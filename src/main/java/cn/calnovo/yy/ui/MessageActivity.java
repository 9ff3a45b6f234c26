/*
 * Shows a scrolling list of messages from the aclist request, with each row's title and time, and
 * opens a tapped row's url in WebActivity. onCreate builds the adapter with a row binder and
 * attaches it to the list. It then starts the request, whose success hands the whole answer to the
 * adapter. The back control closes the screen.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.MapUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

/**
 * Activity messages from aclist. A message with a url opens it in WebActivity.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private TextRowAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Each row reads "title", "ctime" and "url" from its own map; TextRowAdapter supplies the
        // two text views.
        mAdapter = new TextRowAdapter(this, new TextRowAdapter.RowBinder() {
            @Override
            public void bind(TextRowAdapter.ViewHolder holder, Map<String, Object> map) {
                holder.tvTitle.setText(MapUtil.getString(map.get("title")));
                holder.tvValue.setText(MapUtil.getString(map.get("ctime")));
                final String url = MapUtil.getString(map.get("url"));
                // The listener is set again on every bind, so a recycled row drops the previous
                // message's url. A row whose url is empty ignores taps.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(MessageActivity.this, WebActivity.class);
                            intent.putExtra("webUrl", url);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is in place before the request starts, so its success callback can fill the
        // list whenever it arrives.
        mRecyclerView.setAdapter(mAdapter);

        ApiService.aclist(new ApiService.PostHttpCallback() {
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
}
