/*
 * Binds ReturnCarPointActivity's map view, pager, relative layout and two text views by id. It
 * routes clicks on four other views to clickLocation, clickTel, clickFeedback and clickBack. Each
 * lookup fails immediately with a message naming the field or method if the layout lacks the id or
 * the view has another type. unbind reverses the work: it releases the target, clears the
 * activity's fields, then detaches and drops each click view.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

import com.amap.api.maps.MapView;

public class ReturnCarPointActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks bindings as already cleared.
   */
  private ReturnCarPointActivity target;

  private View view2131689654;

  private View view2131689682;

  private View view2131689770;

  private View view2131689626;

  @UiThread
  public ReturnCarPointActivity_ViewBinding(ReturnCarPointActivity target) {
    // Uses the activity's window decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnCarPointActivity_ViewBinding(final ReturnCarPointActivity target, View source) {
    this.target = target;

    View view;
    // The MapView is only assigned here; any map lifecycle calls stay with the activity.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRlCarPointNot = Utils.findRequiredViewAsType(source, R.id.rl_car_point_not, "field 'mRlCarPointNot'", RelativeLayout.class);
    target.mTvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'mTvSite'", TextView.class);
    target.mTvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'mTvAgain'", TextView.class);
    // These click views have no field on the activity, so this class keeps the only reference
    // needed to detach their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'clickLocation'");
    view2131689654 = view;
    // The final target parameter is captured, so the activity's handler is looked up at click
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'clickTel'");
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'clickFeedback'");
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback();
      }
    });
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
    ReturnCarPointActivity target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing comes first, then listener removal, matching the order the constructor
    // assigned them.
    target.mMapView = null;
    target.mViewPager = null;
    target.mRlCarPointNot = null;
    target.mTvSite = null;
    target.mTvAgain = null;

    // Removing the listener drops the captured activity reference held by the view.
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
  }
}
