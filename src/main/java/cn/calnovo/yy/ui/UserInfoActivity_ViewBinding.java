/*
 * Connects a UserInfoActivity to its views and routes taps to its click methods, then undoes the
 * connection in unbind. The constructor looks up each view by resource id under a source view,
 * which defaults to the window's decor view. It fills the activity's six view fields and attaches
 * a debouncing click listener to each clickable view. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind clears the target, so it works once
 * per binding.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose click methods are called; unbind sets this to null,
   * and a second unbind detects that.
   */
  private UserInfoActivity target;

  /**
   * Each view field like this one keeps a clickable view found in the constructor, only so that
   * unbind can remove its listener later.
   */
  private View view2131231232;

  private View view2131231236;

  private View view2131231234;

  private View view2131231240;

  private View view2131231239;

  private View view2131231238;

  private View view2131231237;

  private View view2131231242;

  private View view2131231241;

  private View view2131231235;

  private View view2131231233;

  private View view2131231243;

  private View view2131231244;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Looks up views under the decor view, so the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing; iv_head
    // is both a field and a click target, so it is found once, cast, and the same view gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'clickHead'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view2131231232 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a double tap
    // calls clickHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHead();
      }
    });
    // These text views are display-only, so no listener is set and no view field is kept for
    // unbind.
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvTotalRiding = Utils.findRequiredViewAsType(source, R.id.tv_total_riding, "field 'mTvTotalRiding'", TextView.class);
    target.mTvSavingCarbon = Utils.findRequiredViewAsType(source, R.id.tv_saving_carbon, "field 'mTvSavingCarbon'", TextView.class);
    target.mTvSavingFare = Utils.findRequiredViewAsType(source, R.id.tv_saving_fare, "field 'mTvSavingFare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral' and method 'clickPoint'");
    target.mTvIntegral = Utils.castView(view, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPoint();
      }
    });
    // Views bound only for clicks are not stored on the activity, just in this class's fields.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stroke, "method 'clickStroke'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStroke();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'clickWallet'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "method 'clickMessage'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'clickInvite'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'clickSetting'");
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'clickService'");
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
    // tv_buy_member and tv_member (next block) are separate views that both lead to
    // clickBuyMember.
    view = Utils.findRequiredView(source, R.id.tv_buy_member, "method 'clickBuyMember'");
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuyMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "method 'clickBuyMember'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuyMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'clickCoupon'");
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'clickShop'");
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is cleared before the activity's fields are
    // reset.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting these fields lets the activity drop its view references once unbound.
    target.mIvHead = null;
    target.mTvTel = null;
    target.mTvTotalRiding = null;
    target.mTvSavingCarbon = null;
    target.mTvSavingFare = null;
    target.mTvIntegral = null;

    // Each listener is removed before its field is nulled, because after that this class would
    // have no reference to reach the view.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
  }
}
