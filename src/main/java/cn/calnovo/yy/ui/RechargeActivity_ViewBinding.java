/*
 * Connects RechargeActivity's annotated fields and click handlers to views in its layout, and
 * undoes that connection in unbind. The constructor looks up each view by id and fails at once,
 * with a message naming the field or method, if the view is missing or has the wrong type. It
 * assigns the activity's fields and attaches listeners that forward to clickWeixinPay,
 * clickAliPay, clickRealName, clickCancel and commit. The clicked views are kept in private fields
 * so unbind can detach their listeners.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses null to detect a second call.
   */
  private RechargeActivity target;

  private View view2131689694;

  private View view2131689695;

  private View view2131689763;

  private View view2131689725;

  private View view2131689642;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNeedDeposit = Utils.findRequiredViewAsType(source, R.id.tv_need_deposit, "field 'mTvNeedDeposit'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvDepositHint = Utils.findRequiredViewAsType(source, R.id.tv_deposit_hint, "field 'mTvDepositHint'", TextView.class);
    // The check box is both a field and a click source, so it is looked up once untyped and then
    // cast, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.cb_money_wx, "field 'mCbMoneyWx' and method 'clickWeixinPay'");
    target.mCbMoneyWx = Utils.castView(view, R.id.cb_money_wx, "field 'mCbMoneyWx'", CheckBox.class);
    view2131689694 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeixinPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_money_ali, "field 'mCbMoneyAli' and method 'clickAliPay'");
    target.mCbMoneyAli = Utils.castView(view, R.id.cb_money_ali, "field 'mCbMoneyAli'", CheckBox.class);
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name, "method 'clickRealName'");
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRealName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickCancel'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    // btn_commit has no field on the activity; only its click is used.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view2131689642 = view;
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
    RechargeActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it holds no views after unbind.
    target.mTvNeedDeposit = null;
    target.mTvAccount = null;
    target.mTvDepositHint = null;
    target.mCbMoneyWx = null;
    target.mCbMoneyAli = null;

    // Each listener captures the target, so listeners are removed before the view references are
    // dropped; otherwise the views would keep the activity reachable.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
  }
}
