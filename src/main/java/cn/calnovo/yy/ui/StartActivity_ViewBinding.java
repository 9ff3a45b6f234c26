/*
 * Attaches StartActivity's view fields and its close click to the layout, and detaches them again.
 * The constructor looks each id up under a root view and fails, naming the field or method, if a
 * view is missing or has the wrong type. unbind clears the fields and the listener and may run
 * only once per binding.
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

/**
 * Binds the splash image and the skip label, which also calls clickClose.
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  /**
   * Holds the close view only so that unbind can remove its click listener.
   */
  private View view2131689797;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'clickClose'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    view2131689797 = view;
    // The debouncing listener stops rapid repeated taps from each reaching clickClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvClose = null;

    view2131689797.setOnClickListener(null);
    view2131689797 = null;
  }
}
