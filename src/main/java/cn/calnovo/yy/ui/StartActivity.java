/*
 * Splash screen: it locks the screen to portrait, requests the remote app configuration, waits two
 * seconds, then shows a launch image taken from that configuration. A three-second skip countdown
 * runs before MainActivity opens. The config request and the delay run side by side, so setImg
 * reads whatever ConfigUtil holds when the delay ends. initData is reached in three ways: the
 * timer finishing, a tap on the skip label, or an OK result from the launch link page. The last
 * two cancel the timer first.
 */
package cn.calnovo.yy.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calnovo.yy.AppManager;
import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.util.ConfigUtil;
import cn.calnovo.yy.util.MapUtil;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

public class StartActivity extends Activity {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        QMUIStatusBarHelper.translucent(this);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        //获取配置
        ApiService.appconfig(new ApiService.PostHttpCallback(false){
            @Override
            public void onSuccess(Object object) {
                // The response map is stored through ConfigUtil, and setImg and the image click
                // listener later read launchImg and launchUrl from it.
                ConfigUtil.save((Map) object);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        // The timer runs 3000 ms in total with 1000 ms ticks. Nothing happens until setImg calls
        // start().
        mTimeCount = new TimeCount(3000, 1000);//构造CountDownTimer对象
        // Alpha goes from 1.0 to 1.0, so the logo stays fully opaque. The animation's only effect
        // is to call setImg when its 2000 ms are over.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,1.0f);
        alphaAnimation.setDuration(2000);
        mIvLogo.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                setImg();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开启动页后倒计时不能再打开主界面
        if(mTimeCount!=null) mTimeCount.cancel();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Opens MainActivity and finishes the splash, so pressing back does not return to it.
     */
    private void initData() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            initData();
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // Shows whole seconds left, rounded down. For example, a tick at 2998 ms gives 2998 /
            // 1000 = 2 and shows 跳过2s.
            mTvClose.setText("跳过" + millisUntilFinished / 1000 + "s");
        }
    }

    private void setImg() {
        mTvClose.setVisibility(View.VISIBLE);
        mTimeCount.start();
        String img = MapUtil.getString(ConfigUtil.getConfigMap().get("launchImg"));
        // Addresses starting with http load as given. Anything else is treated as a
        // server-relative path and gets the server's base address in front. Both cases show
        // icon_start while loading and on error.
        if(img.startsWith("http")) {
            Glide.with(this)
                    .load(img)
                    .placeholder(R.mipmap.icon_start).error(R.mipmap.icon_start)
                    .into(mIvLogo);
        }else {
            String url = "http://api.app-server.example"+img;
            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.icon_start).error(R.mipmap.icon_start)
                    .into(mIvLogo);
        }
        //设置点击监听
        mIvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = MapUtil.getString(ConfigUtil.getConfigMap().get("launchUrl"));
                // An empty launchUrl makes a tap on the image do nothing. Otherwise the countdown
                // is cancelled first so the timer cannot open MainActivity while the link page is
                // showing. Request code 1 lets onActivityResult recognise the return.
                if(!TextUtils.isEmpty(url)){
                    if(!url.startsWith("http")){
                        url = "http://api.app-server.example"+url;
                    }
                    if(mTimeCount!=null) mTimeCount.cancel();
                    Intent intent = new Intent(StartActivity.this, WebActivity.class);
                    intent.putExtra("webUrl",url);
                    startActivityForResult(intent,1);
                }
            }
        });

    }

    @OnClick(R.id.tv_close)
    public void clickClose(){
        if(mTimeCount!=null) mTimeCount.cancel();
        initData();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 moves on. Any other result leaves the user on the splash
        // with the countdown already cancelled.
        if(resultCode == Activity.RESULT_OK && requestCode==1){
            initData();
        }
    }

}
