/*
 * ButterKnife binder for UseCarActivity. The constructor looks up each annotated view by id,
 * stores it in the activity's fields and attaches debounced click listeners that call the matching
 * click methods. unbind reverses all of this once, clearing both the activity's fields and its own
 * view references.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

public class UseCarActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards is what makes a second unbind
     * fail.
     */
    private UseCarActivity target;

    /**
     * Each field keeps one clickable view so unbind can detach its listener later.
     */
    private View view2131689804;
    private View view2131689802;
    private View view2131689664;
    private View view2131689801;
    private View view2131689805;
    private View view2131689803;

    @UiThread
    public UseCarActivity_ViewBinding(UseCarActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseCarActivity_ViewBinding(final UseCarActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is missing from the
        // layout. This view is both stored in a field and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_ble_status, "field 'mTvBleStatus' and method 'clickBleStatus'");
        target.mTvBleStatus = Utils.castView(view, R.id.tv_ble_status, "field 'mTvBleStatus'", TextView.class);
        view2131689804 = view;
        // The debouncing listener drops rapid repeated clicks before they reach the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBleStatus();
            }
        });
        // Views with no click method are found and type-checked as TextView in one step.
        target.mTvUseCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvUseCarName'", TextView.class);
        target.mTvUseCarId = Utils.findRequiredViewAsType(source, R.id.tv_use_car_id, "field 'mTvUseCarId'", TextView.class);
        target.mTvCanUseMileage = Utils.findRequiredViewAsType(source, R.id.tv_can_use_mileage, "field 'mTvCanUseMileage'", TextView.class);
        target.mTvUseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_use_car_time, "field 'mTvUseCarTime'", TextView.class);
        target.mTvStartStatus = Utils.findRequiredViewAsType(source, R.id.tv_start_staus, "field 'mTvStartStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_use_car, "field 'mTvUseCar' and method 'clickStart'");
        target.mTvUseCar = Utils.castView(view, R.id.tv_use_car, "field 'mTvUseCar'", TextView.class);
        view2131689802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickStart();
            }
        });
        // These views only trigger methods and are never stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_user_info, "method 'clickUserinfo'");
        view2131689664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickUserinfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_return_car, "method 'clickReturnCar'");
        view2131689801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickReturnCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_map_car, "method 'clickMapCar'");
        view2131689805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickMapCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sound_car, "method 'clickSoundCar'");
        view2131689803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSoundCar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UseCarActivity target = this.target;
        // Unbinding twice is rejected instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later call sees the bindings as gone.
        this.target = null;

        target.mTvBleStatus = null;
        target.mTvUseCarName = null;
        target.mTvUseCarId = null;
        target.mTvCanUseMileage = null;
        target.mTvUseCarTime = null;
        target.mTvStartStatus = null;
        target.mTvUseCar = null;

        // Detaching each listener drops the anonymous class's reference to the activity held by
        // the view.
        view2131689804.setOnClickListener(null);
        view2131689804 = null;
        view2131689802.setOnClickListener(null);
        view2131689802 = null;
        view2131689664.setOnClickListener(null);
        view2131689664 = null;
        view2131689801.setOnClickListener(null);
        view2131689801 = null;
        view2131689805.setOnClickListener(null);
        view2131689805 = null;
        view2131689803.setOnClickListener(null);
        view2131689803 = null;
    }
}
