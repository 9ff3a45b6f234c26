/*
 * Connects a VipActivity to its nine offer text views and to four clickable views: back, month,
 * season and year. The constructor finds each view under a source view, which defaults to the
 * window's decor view. It assigns the text views to the activity's fields and attaches debouncing
 * click listeners to the clickable views, keeping those views here. unbind resets the fields,
 * detaches the listeners and clears the target, and it may run only once.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is caught.
   */
  private VipActivity target;

  /**
   * Each of the four view fields keeps one clickable view, only so that unbind can detach its
   * listener.
   */
  private View view2131231519;

  private View view2131231200;

  private View view2131231202;

  private View view2131231201;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Requires the activity's content view to be set already, since lookups start at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description if an id is missing or the view is not a
    // TextView.
    target.mTvMonth02 = Utils.findRequiredViewAsType(source, R.id.tv_vip_month_02, "field 'mTvMonth02'", TextView.class);
    target.mTvSeason02 = Utils.findRequiredViewAsType(source, R.id.tv_vip_season_02, "field 'mTvSeason02'", TextView.class);
    target.mTvYear02 = Utils.findRequiredViewAsType(source, R.id.tv_vip_year_02, "field 'mTvYear02'", TextView.class);
    target.mTvMonth03 = Utils.findRequiredViewAsType(source, R.id.tv_vip_month_03, "field 'mTvMonth03'", TextView.class);
    target.mTvSeason03 = Utils.findRequiredViewAsType(source, R.id.tv_vip_season_03, "field 'mTvSeason03'", TextView.class);
    target.mTvYear03 = Utils.findRequiredViewAsType(source, R.id.tv_vip_year_03, "field 'mTvYear03'", TextView.class);
    target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_month_money, "field 'mTvMonthMoney'", TextView.class);
    target.mTvSeasonMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_season_money, "field 'mTvSeasonMoney'", TextView.class);
    target.mTvYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_year_money, "field 'mTvYearMoney'", TextView.class);
    // The three layout_vip_* containers below are bound only for clicks and map one-to-one to
    // month, season and year.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip_month, "method 'month'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.month();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip_season, "method 'season'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.season();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip_year, "method 'year'");
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.year();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMonth02 = null;
    target.mTvSeason02 = null;
    target.mTvYear02 = null;
    target.mTvMonth03 = null;
    target.mTvSeason03 = null;
    target.mTvYear03 = null;
    target.mTvMonthMoney = null;
    target.mTvSeasonMoney = null;
    target.mTvYearMoney = null;

    // Listeners go first, before the view fields are nulled, while the views are still reachable.
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
  }
}
