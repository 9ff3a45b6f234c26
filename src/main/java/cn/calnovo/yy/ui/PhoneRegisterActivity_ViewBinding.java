/*
 * Connects PhoneRegisterActivity to its layout. The constructor finds the phone, code and invite
 * inputs and the code button under a root view, which defaults to the window's decor view. It
 * sends taps on the code button, back and login to their handlers. unbind clears fields and
 * listeners and may run only once.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

/**
 * Binds PhoneRegisterActivity's three inputs and code button, and wires its clicks.
 */
public class PhoneRegisterActivity_ViewBinding implements Unbinder {
  private PhoneRegisterActivity target;

  /**
   * Each view field holds one click target so unbind can remove its listener later.
   */
  private View view2131690120;

  private View view2131690121;

  private View view2131690122;

  @UiThread
  public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is missing or its view has another type.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEtInvite'", EditText.class);
    // The code button is both an activity field and a click target, so the found view is cast to
    // TextView before it is wired.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'getCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131690120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131690121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131690122 = view;
    // The debouncing listener drops a tap on login while an earlier tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRegisterActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer points at the layout.
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtInvite = null;
    target.mTvGetCode = null;

    // Each listener is removed before its field is nulled.
    view2131690120.setOnClickListener(null);
    view2131690120 = null;
    view2131690121.setOnClickListener(null);
    view2131690121 = null;
    view2131690122.setOnClickListener(null);
    view2131690122 = null;
  }
}
