/*
 * Connects MoneyVipActivity to its layout. The constructor finds the two labels and the two
 * payment boxes under a root view, which defaults to the window's decor view. It also sends taps
 * on the boxes, the back control and the commit button to their handlers. unbind clears the fields
 * and listeners and may run only once.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

/**
 * Binds MoneyVipActivity's card labels and payment boxes, and wires its clicks.
 */
public class MoneyVipActivity_ViewBinding implements Unbinder {
  private MoneyVipActivity target;

  /**
   * Each view field holds one click target so unbind can remove its listener later.
   */
  private View view2131690116;

  private View view2131690117;

  private View view2131690118;

  private View view2131690119;

  @UiThread
  public MoneyVipActivity_ViewBinding(MoneyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyVipActivity_ViewBinding(final MoneyVipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is missing or its view has another type.
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'mTvVipMoney'", TextView.class);
    // Each payment box is both an activity field and a click target. The found view is cast once
    // to CheckBox and then wired.
    view = Utils.findRequiredView(source, R.id.cb_money_wx, "field 'mCbMoneyWx' and method 'clickWeixinPay'");
    target.mCbMoneyWx = Utils.castView(view, R.id.cb_money_wx, "field 'mCbMoneyWx'", CheckBox.class);
    view2131690116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeixinPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_money_ali, "field 'mCbMoneyAli' and method 'clickAliPay'");
    target.mCbMoneyAli = Utils.castView(view, R.id.cb_money_ali, "field 'mCbMoneyAli'", CheckBox.class);
    view2131690117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAliPay();
      }
    });
    // Back and commit are click targets only, so no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131690118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view2131690119 = view;
    // The debouncing listener drops a tap on commit while an earlier tap is still being handled.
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
    MoneyVipActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer points at the layout.
    target.mTvVipName = null;
    target.mTvVipMoney = null;
    target.mCbMoneyWx = null;
    target.mCbMoneyAli = null;

    // Each listener is removed before its field is nulled, so the views no longer reach the
    // activity.
    view2131690116.setOnClickListener(null);
    view2131690116 = null;
    view2131690117.setOnClickListener(null);
    view2131690117 = null;
    view2131690118.setOnClickListener(null);
    view2131690118 = null;
    view2131690119.setOnClickListener(null);
    view2131690119 = null;
  }
}
