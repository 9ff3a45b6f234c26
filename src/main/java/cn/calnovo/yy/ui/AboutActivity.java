/*
 * Shows the app label and the version name with a light status bar. Back finishes the screen.
 */
package cn.calnovo.yy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.AppUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * App name (the application label) and version.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: BaseActivity binds the fields here, so they are null before this call.
        setContentView(R.layout.activity_about);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Uses the label from the app's manifest, which follows the device language.
        mTvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        mTvVersion.setText("V " + AppUtil.getVersionName(this));
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
    }
}
