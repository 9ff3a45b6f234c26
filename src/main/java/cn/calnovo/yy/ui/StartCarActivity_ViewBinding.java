/*
 * Generated ButterKnife binding for StartCarActivity: it attaches debounced click listeners that
 * send iv_back to clickCancel and btn_commit to commit. It fills no fields of the activity. Both
 * views are kept so unbind can remove their listeners and drop them.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

public class StartCarActivity_ViewBinding implements Unbinder {
  private StartCarActivity target;

  private View view2131689725;

  private View view2131689642;

  @UiThread
  public StartCarActivity_ViewBinding(StartCarActivity target) {
    // Lookups start at the window's decor view, so both ids must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartCarActivity_ViewBinding(final StartCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickCancel'");
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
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
    StartCarActivity target = this.target;
    // The first call clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
  }
}
