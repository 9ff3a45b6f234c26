/*
 * Shows three membership offers, month, season and year, from the vipList response, and opens
 * VipDetailsActivity for the offer that is tapped. Data flows from the response maps into three
 * text views per offer, then from those views into Intent extras. The details screen therefore
 * gets whatever text the views hold at tap time, which is the layout's own text if the response
 * has not arrived yet.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.MapUtil;

import java.util.List;
import java.util.Map;

public class VipActivity extends BaseActivity {

  /**
   * Suffix 02 views show an offer's content, 03 views its formatted hour limit, and Money views
   * its vip price.
   */
  @BindView(R.id.tv_vip_month_02)
  TextView mTvMonth02;
  @BindView(R.id.tv_vip_season_02)
  TextView mTvSeason02;
  @BindView(R.id.tv_vip_year_02)
  TextView mTvYear02;

  @BindView(R.id.tv_vip_month_03)
  TextView mTvMonth03;
  @BindView(R.id.tv_vip_season_03)
  TextView mTvSeason03;
  @BindView(R.id.tv_vip_year_03)
  TextView mTvYear03;

  @BindView(R.id.tv_vip_month_money)
  TextView mTvMonthMoney;
  @BindView(R.id.tv_vip_season_money)
  TextView mTvSeasonMoney;
  @BindView(R.id.tv_vip_year_money)
  TextView mTvYearMoney;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_vip);
    // The callback treats the result as a list of maps and matches each entry on its "name" value.
    // Entries with any other name are skipped, and a repeated name overwrites the earlier entry's
    // text.
    ApiService.vipList(new ApiService.PostHttpCallback() {
      @Override
      public void onSuccess(Object object) {
        List<Map<String, Object>> mapList = (List<Map<String, Object>>) object;
        for (Map<String, Object> map : mapList) {
          switch (MapUtil.getString(map.get("name"))) {
            case "月卡":
              mTvMonth02.setText(MapUtil.getString(map.get("content")));
              mTvMonthMoney.setText(MapUtil.getString(map.get("vip")));
              // The raw viphour value is wrapped between a fixed prefix and suffix; for example,
              // "2" is shown between them as the hour count.
              mTvMonth03.setText("限时" + MapUtil.getString(map.get("viphour")) + "小时/月");
              break;
            case "季卡":
              mTvSeason02.setText(MapUtil.getString(map.get("content")));
              mTvSeasonMoney.setText(MapUtil.getString(map.get("vip")));
              mTvSeason03.setText("限时" + MapUtil.getString(map.get("viphour")) + "小时/月");
              break;
            case "年卡":
              mTvYear02.setText(MapUtil.getString(map.get("content")));
              mTvYearMoney.setText(MapUtil.getString(map.get("vip")));
              mTvYear03.setText("限时" + MapUtil.getString(map.get("viphour")) + "小时/月");
              break;
            default:
              break;
          }
        }
      }
    });
  }

  @OnClick(R.id.tv_back)
  public void clickBack() {
    onBackPressed();
  }

  @OnClick(R.id.layout_vip_month)
  public void month() {
    Intent intent = new Intent(this, VipDetailsActivity.class);
    // vipType "1", "2" or "3" picks the styling in VipDetailsActivity; viphour carries the whole
    // formatted line, not the raw number.
    intent.putExtra("vipType", "1");
    intent.putExtra("vip", mTvMonthMoney.getText().toString());
    intent.putExtra("viphour", mTvMonth03.getText().toString());
    intent.putExtra("content", mTvMonth02.getText().toString());
    startActivity(intent);
  }

  @OnClick(R.id.layout_vip_season)
  public void season() {
    Intent intent = new Intent(this, VipDetailsActivity.class);
    intent.putExtra("vipType", "2");
    intent.putExtra("vip", mTvSeasonMoney.getText().toString());
    intent.putExtra("viphour", mTvSeason03.getText().toString());
    intent.putExtra("content", mTvSeason02.getText().toString());
    startActivity(intent);
  }

  @OnClick(R.id.layout_vip_year)
  public void year() {
    Intent intent = new Intent(this, VipDetailsActivity.class);
    intent.putExtra("vipType", "3");
    intent.putExtra("vip", mTvYearMoney.getText().toString());
    intent.putExtra("viphour", mTvYear03.getText().toString());
    intent.putExtra("content", mTvYear02.getText().toString());
    startActivity(intent);
  }

}
