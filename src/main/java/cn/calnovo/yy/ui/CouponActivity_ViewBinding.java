/*
 * Connects CouponActivity to its layout. The constructor looks up the required list and back
 * views, stores the list in the activity's field and gives the back view a debounced listener that
 * calls clickBack; unbind reverses both steps and may run only once.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

/**
 * Binds CouponActivity's list and its back click.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131690110;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // With only an activity given, views are searched from its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or has the wrong type, so a layout mismatch
    // surfaces at bind time rather than on first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131690110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener drops the reference that the anonymous listener holds to the
    // activity.
    view2131690110.setOnClickListener(null);
    view2131690110 = null;
  }
}
