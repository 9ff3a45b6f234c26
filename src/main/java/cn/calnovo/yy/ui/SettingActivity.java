/*
 * Settings screen: it shows the app version, can hide the log-out button, and sends taps to the
 * about, feedback, rating, user-agreement and log-out actions. The generated
 * SettingActivity_ViewBinding wires the click handlers and fills mBtnQuit and mTvVersion, so
 * updateUi depends on those fields being bound before onCreate calls it. Log-out first asks for
 * confirmation; only then is push stopped and the user session cleared.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.calnovo.yy.R;
import cn.calnovo.yy.dialog.AlertDialog;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.AppUtil;
import cn.calnovo.yy.util.T;
import cn.calnovo.yy.util.UserUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.btn_quit)
    TextView mBtnQuit;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        updateUi();

    }



    /**
     * Any non-empty isNoShowQuit extra hides the log-out button. The value itself is never
     * checked, so the string "false" hides it as well. The version line is the installed version
     * name with "V " in front.
     */
    private void updateUi() {
        Intent intent = getIntent();
        if(intent!=null&&!TextUtils.isEmpty(intent.getStringExtra("isNoShowQuit"))){
            mBtnQuit.setVisibility(View.GONE);
        }
        mTvVersion.setText("V "+ AppUtil.getVersionName(this));
    }

    @OnClick(R.id.tv_back)
    public void clickBack(){
        onBackPressed();
    }
    @OnClick(R.id.tv_about)
    public void clickAbout(){
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * 应用反馈
     */
    @OnClick(R.id.tv_feedback)
    public void clickFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick(R.id.tv_score)
    public void clickScore(){
        // A market: URI is tried only when AppUtil.isAvilible accepts the named store package. If
        // no app can handle that URI, the catch turns the failure into a toast. Otherwise the
        // app's store web page opens in a browser, and that branch has no catch.
        if (AppUtil.isAvilible(this,"com.tencent.android.qqdownloader")) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) { // 市场不存在
                T.showToastShort(this, "您的手机没有安装Android应用市场");
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    @OnClick(R.id.tv_user_agreement)
    public void agreement() {
        Intent intent = new Intent(this, WebActivity.class);
        // The agreement page address goes under the webUrl key, the same key StartActivity uses
        // for its launch link.
        intent.putExtra("webUrl","http://api.app-server.example/htm/service.htm");
        startActivity(intent);
    }

    /**
     * Confirming stops push delivery, then logs the user out, then opens MainActivity. This screen
     * is not finished here.
     */
    @OnClick(R.id.btn_quit)
    public void clickQuit() {
        //退出

        AlertDialog
                .newInstance()
                .setTitle("温馨提示")
                .setMessage("是否退出当前登录账号？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JPushInterface.stopPush(getApplicationContext());
                        UserUtil.logout();
                        startActivity(new Intent(SettingActivity.this,MainActivity.class));
                    }
                })
                .show(getFragmentManager(),"quit");
    }
}
