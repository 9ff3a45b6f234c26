/*
 * Generated ButterKnife binding that fills the four TextView fields of a StorkeViewHolder from its
 * item view. It is created when the holder's constructor calls ButterKnife.bind. Every lookup is
 * required, so an item layout missing any of these ids fails when the holder is created. unbind
 * nulls the fields and throws if called a second time.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

public class StrokeActivity$StorkeAdapter$StorkeViewHolder_ViewBinding implements Unbinder {
  private StrokeActivity.StorkeAdapter.StorkeViewHolder target;

  @UiThread
  public StrokeActivity$StorkeAdapter$StorkeViewHolder_ViewBinding(StrokeActivity.StorkeAdapter.StorkeViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvByCar = Utils.findRequiredViewAsType(source, R.id.tv_by_car_point, "field 'tvByCar'", TextView.class);
    target.tvReturnCar = Utils.findRequiredViewAsType(source, R.id.tv_return_car_point, "field 'tvReturnCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrokeActivity.StorkeAdapter.StorkeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvByCar = null;
    target.tvReturnCar = null;
  }
}
