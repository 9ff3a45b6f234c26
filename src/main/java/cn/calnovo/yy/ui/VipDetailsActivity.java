/*
 * Shows the details of one membership type chosen by VipActivity and starts its purchase. onCreate
 * reads the type, price, hour line and content from the Intent and shows them. It then applies the
 * title, labels and background for the type. On commit, a logged-in user's state is checked by the
 * server before MoneyVipActivity opens with the type and price; a user who is not logged in is
 * sent to registration.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.UserUtil;

import java.util.Map;

public class VipDetailsActivity extends BaseActivity {

  @BindView(R.id.layout_vip)
  RelativeLayout mLayoutVip;
  @BindView(R.id.tv_toolbar_title)
  TextView mTvAppTitle;
  @BindView(R.id.tv_vip_01)
  TextView mTvVip01;
  @BindView(R.id.tv_vip_02)
  TextView mTvVip02;
  @BindView(R.id.tv_vip_03)
  TextView mTvVip03;
  @BindView(R.id.tv_vip_money)
  TextView mTvVipMoney;
  @BindView(R.id.tv_vip_tip)
  TextView mTvVipTip;
  @BindView(R.id.tv_vip_tip_0)
  TextView mTvVipTip0;

  /**
   * These defaults stay only when getIntent() returns null; otherwise each is replaced by the
   * matching extra.
   */
  private String vipType = "1", vip = "", viphour = "1", content = "1";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_vip_details);
    Intent intent = getIntent();
    if (intent != null) {
      vipType = intent.getStringExtra("vipType");
      vip = intent.getStringExtra("vip");
      viphour = intent.getStringExtra("viphour");
      content = intent.getStringExtra("content");
    }

    mTvVip02.setText(content);
    mTvVip03.setText(viphour);
    mTvVipMoney.setText(vip);

    // Only "1", "2" and "3" change the background, title and text; any other value leaves the
    // layout's own.
    switch (vipType) {
      case "1":
        mLayoutVip.setBackgroundResource(R.drawable.vip_radius10_green_bg);
        mTvAppTitle.setText("月卡详情");
        mTvVip01.setText("月卡");
        mTvVipTip.setText("月卡说明");
        mTvVipTip0.setText("1、每张月卡成功购买后30天内有效，可多次购买，时间自动累计。");
        break;
      case "2":
        mLayoutVip.setBackgroundResource(R.drawable.vip_radius10_red_bg);
        mTvAppTitle.setText("季卡详情");
        mTvVip01.setText("季卡");
        mTvVipTip.setText("季卡说明");
        mTvVipTip0.setText("1、每张季卡成功购买后90天内有效，可多次购买，时间自动累计。");
        break;
      case "3":
        mLayoutVip.setBackgroundResource(R.drawable.vip_radius10_blue_bg);
        mTvAppTitle.setText("年卡详情");
        mTvVip01.setText("年卡");
        mTvVipTip.setText("年卡说明");
        mTvVipTip0.setText("1、每张年卡成功购买后365天内有效，可多次购买，时间自动累计。");
        break;
      default:
        break;
    }
  }

  @OnClick(R.id.tv_back)
  public void clickBack() {
    onBackPressed();
  }

  @OnClick(R.id.btn_commit)
  public void commit() {
    if (UserUtil.isLogin()) {
      ApiService.userstate(new ApiService.PostHttpCallback(false) {
        @Override
        public void onSuccess(Object object) {
          // Navigation happens only when checkJump accepts the userstate result;
          // VipDetailsActivity.this is needed because this refers to the anonymous callback.
          if (UserUtil.checkJump((Map) object, false)) {
            Intent intent = new Intent(VipDetailsActivity.this, MoneyVipActivity.class);
            intent.putExtra("vipType", vipType);
            intent.putExtra("money", vip);
            startActivity(intent);
          }
        }
      });
    } else {
      // Without a login, registration opens instead, and no request is sent.
      startActivity(new Intent(this, PhoneRegisterActivity.class));
    }
  }

}
