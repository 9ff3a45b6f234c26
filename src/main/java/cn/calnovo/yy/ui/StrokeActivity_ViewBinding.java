/*
 * Attaches StrokeActivity's list, its refresh layout and its back click to the layout, and later
 * detaches them. The constructor looks views up by id under a root and fails, naming the field or
 * method, when one is missing or has the wrong type. unbind nulls the fields, removes the
 * listener, and throws if it is called a second time.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

/**
 * Binds the trip list and its refresh layout, and the back click. The rows have their own binder.
 */
public class StrokeActivity_ViewBinding implements Unbinder {
  private StrokeActivity target;

  /**
   * Holds the back view only so that unbind can remove its listener.
   */
  private View view2131689626;

  @UiThread
  public StrokeActivity_ViewBinding(StrokeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrokeActivity_ViewBinding(final StrokeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // tv_back is bound only for its click; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131689626 = view;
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
    StrokeActivity target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    view2131689626.setOnClickListener(null);
    view2131689626 = null;
  }
}
