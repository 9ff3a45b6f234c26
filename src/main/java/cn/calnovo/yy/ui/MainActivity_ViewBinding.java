/*
 * Connects a MainActivity to its layout. The constructor finds each required view under a root
 * view and assigns twenty-one of them to the activity's fields (map, frame, text, image,
 * check-box, pager, list and layout views). It attaches debounced click listeners that forward to
 * the activity's handler methods. Fourteen views that get listeners are also kept in fields of
 * this object, so that unbind() can detach each listener and then null both the activity's fields
 * and its own. Lookups run in the order written, so the first missing or wrongly typed view throws
 * and stops the binding.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

import com.amap.api.maps.MapView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind() so that a repeated unbind() call is
   * detected and rejected.
   */
  private MainActivity target;

  /**
   * These fourteen view slots match the fourteen setOnClickListener(null) calls in unbind(); a
   * view that gets a listener here without a slot would keep its listener after unbinding.
   */
  private View view2131230850;

  private View view2131230871;

  private View view2131230884;

  private View view2131230911;

  private View view2131230912;

  private View view2131230913;

  private View view2131230914;

  private View view2131230920;

  private View view2131230921;

  private View view2131230923;

  private View view2131230925;

  private View view2131231139;

  private View view2131231141;

  private View view2131231142;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so setContentView must already have run or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and casts it, throwing IllegalStateException if
    // the id is absent or the view is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", FrameLayout.class);
    target.mTvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'mTvSite'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'mIvRedDot'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The description names both the field and the handler so that a lookup failure points to both
    // uses of this id; the cast copy goes to mBtnIntoPoint while the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_into_point, "field 'mBtnIntoPoint' and method 'clickIntoPoint'");
    target.mBtnIntoPoint = Utils.castView(view, R.id.btn_into_point, "field 'mBtnIntoPoint'", LinearLayout.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntoPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'location'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'mIvTel' and method 'clickTel'");
    target.mIvTel = Utils.castView(view, R.id.iv_tel, "field 'mIvTel'", ImageView.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fault, "field 'mIvFault' and method 'clickFault'");
    target.mIvFault = Utils.castView(view, R.id.iv_fault, "field 'mIvFault'", ImageView.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFault();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recent_point, "field 'mTvRecentPoint' and method 'clickRecentPoint'");
    target.mTvRecentPoint = Utils.castView(view, R.id.tv_recent_point, "field 'mTvRecentPoint'", TextView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecentPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_tip, "field 'mTvCarTip' and method 'carTip'");
    target.mTvCarTip = Utils.castView(view, R.id.tv_car_tip, "field 'mTvCarTip'", TextView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post, "field 'mIvPost' and method 'clickPost'");
    target.mIvPost = Utils.castView(view, R.id.iv_post, "field 'mIvPost'", ImageView.class);
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPost();
      }
    });
    // Unlike most handlers here, clickSelectCar receives the clicked view; since it is a CheckBox,
    // its checked state has already toggled by the time the listener runs.
    view = Utils.findRequiredView(source, R.id.tv_tab_car, "field 'mCbTabCar' and method 'clickSelectCar'");
    target.mCbTabCar = Utils.castView(view, R.id.tv_tab_car, "field 'mCbTabCar'", CheckBox.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectCar(p0);
      }
    });
    // The park tab follows the same pattern as the car tab, passing the CheckBox itself to
    // clickSelectPark.
    view = Utils.findRequiredView(source, R.id.tv_tab_park, "field 'mCbTabPark' and method 'clickSelectPark'");
    target.mCbTabPark = Utils.castView(view, R.id.tv_tab_park, "field 'mCbTabPark'", CheckBox.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectPark(p0);
      }
    });
    // The five car-info views are bound to fields only, without listeners, so unbind() nulls them
    // but has no view slot to clear.
    target.mLayoutCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_car_info, "field 'mLayoutCarInfo'", RelativeLayout.class);
    target.mTvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'mTvCarId'", TextView.class);
    target.mTvCarDistance = Utils.findRequiredViewAsType(source, R.id.tv_car_distance, "field 'mTvCarDistance'", TextView.class);
    target.mTvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
    target.mTvFindCar = Utils.findRequiredViewAsType(source, R.id.tv_find_car, "field 'mTvFindCar'", TextView.class);
    // tv_guide and iv_guide both call clickGuide, so the handler cannot tell which of them was
    // tapped.
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'clickGuide'");
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuide();
      }
    });
    // iv_guide has its own slot, separate from tv_guide's, so unbind() detaches each of the two
    // clickGuide listeners on its own.
    view = Utils.findRequiredView(source, R.id.iv_guide, "method 'clickGuide'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_info, "method 'clickUserinfo'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserinfo();
      }
    });
    // The iv_vip view forwards to clickMessage(), and unbind() clears it through view2131230925.
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'clickMessage'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // This check makes unbind() a one-shot call: the second call throws IllegalStateException
    // instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including those without listeners, so the activity keeps no
    // references to views from this layout after unbinding.
    target.mMapView = null;
    target.mCardView = null;
    target.mTvSite = null;
    target.mTvDistance = null;
    target.mRecyclerView = null;
    target.mIvRedDot = null;
    target.mViewPager = null;
    target.mBtnIntoPoint = null;
    target.mIvLocation = null;
    target.mIvTel = null;
    target.mIvFault = null;
    target.mTvRecentPoint = null;
    target.mTvCarTip = null;
    target.mIvPost = null;
    target.mCbTabCar = null;
    target.mCbTabPark = null;
    target.mLayoutCarInfo = null;
    target.mTvCarId = null;
    target.mTvCarDistance = null;
    target.mTvCarMileage = null;
    target.mTvFindCar = null;

    // Each anonymous listener captures target, so it is detached before its slot is cleared;
    // otherwise the view would still reach the activity through that listener.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    // The close button's listener is the last one detached, which leaves all fourteen slots null
    // once unbind() returns.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
