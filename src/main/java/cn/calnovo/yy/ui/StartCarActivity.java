/*
 * Screen with a back icon and a commit button. Creating it sets isToCard to false in the config
 * preferences. Commit opens MainActivity without finishing this screen, and back goes through
 * onBackPressed.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.SharePreUtil;

public class StartCarActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_car);
        SharePreUtil.getPreferences("config")
                .putBoolean("isToCard", false);
    }

    @OnClick(R.id.iv_back)
    public void clickCancel(){
        onBackPressed();
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
