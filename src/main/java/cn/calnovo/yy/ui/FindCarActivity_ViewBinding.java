/*
 * Binds FindCarActivity's MapView field and a debounced back click that calls clickBack; unbind
 * clears the field and the listener and throws if called twice.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

import com.amap.api.maps.MapView;

/**
 * Binds FindCarActivity's map view and its back click.
 */
public class FindCarActivity_ViewBinding implements Unbinder {
  private FindCarActivity target;

  private View view2131690102;

  @UiThread
  public FindCarActivity_ViewBinding(FindCarActivity target) {
    // The search root is the window's decor view, so binding needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCarActivity_ViewBinding(final FindCarActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the map id is missing or its view is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131690102 = view;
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
    FindCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, any later use of mMapView in the activity sees null.
    target.mMapView = null;

    view2131690102.setOnClickListener(null);
    view2131690102 = null;
  }
}
