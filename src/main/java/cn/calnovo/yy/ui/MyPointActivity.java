/*
 * Shows the user's point total. onCreate requests myPoint and writes the answer's "point" value
 * into the one label. The back control closes the screen.
 */
package cn.calnovo.yy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.MapUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

/**
 * The user's points from myPoint.
 */
public class MyPointActivity extends BaseActivity {

    @BindView(R.id.tv_point)
    TextView mTvPoint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The answer is cast to a map, so an answer of any other type throws inside this callback.
        ApiService.myPoint(new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // Same key as the points in userinfo.
                Map<String, Object> map = (Map<String, Object>) object;
                mTvPoint.setText(MapUtil.getString(map.get("point")));
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
    }
}
