/*
 * Connects a VipDetailsActivity to its eight display views and two clickable views, back and
 * commit. The constructor finds each view under a source view, which defaults to the window's
 * decor view. It assigns the display views to the activity's fields and attaches debouncing click
 * listeners to the back and commit views, which are kept here. unbind reverses this and clears the
 * target, so it works only once.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

public class VipDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a second call is detected and throws.
   */
  private VipDetailsActivity target;

  private View view2131231519;

  private View view2131231188;

  @UiThread
  public VipDetailsActivity_ViewBinding(VipDetailsActivity target) {
    // The decor view holds the activity's views only after its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDetailsActivity_ViewBinding(final VipDetailsActivity target, View source) {
    this.target = target;

    View view;
    // mLayoutVip must be a RelativeLayout and the rest TextViews, or the cast check throws.
    target.mTvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvAppTitle'", TextView.class);
    target.mLayoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'mLayoutVip'", RelativeLayout.class);
    target.mTvVip01 = Utils.findRequiredViewAsType(source, R.id.tv_vip_01, "field 'mTvVip01'", TextView.class);
    target.mTvVip02 = Utils.findRequiredViewAsType(source, R.id.tv_vip_02, "field 'mTvVip02'", TextView.class);
    target.mTvVip03 = Utils.findRequiredViewAsType(source, R.id.tv_vip_03, "field 'mTvVip03'", TextView.class);
    target.mTvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'mTvVipMoney'", TextView.class);
    target.mTvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'mTvVipTip'", TextView.class);
    target.mTvVipTip0 = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip_0, "field 'mTvVipTip0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The debouncing listener ignores rapid repeat taps, so a double tap on commit sends one
    // userstate request.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppTitle = null;
    target.mLayoutVip = null;
    target.mTvVip01 = null;
    target.mTvVip02 = null;
    target.mTvVip03 = null;
    target.mTvVipMoney = null;
    target.mTvVipTip = null;
    target.mTvVipTip0 = null;

    // The listeners are detached before the fields are nulled, while the views can still be
    // reached.
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
  }
}
