/*
 * Connects RealOtherActivity's @BindView fields and @OnClick methods to the views under a source
 * view, and removes that connection in unbind. The constructor finds each required view and
 * assigns the activity field. For clickable views it also stores the view here and attaches a
 * ButterKnife DebouncingOnClickListener that calls the activity method. unbind may run once; it
 * clears the activity fields, the listeners and the stored views.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

public class RealOtherActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which marks the binding as released.
   */
  private RealOtherActivity target;

  /**
   * Each View field holds one click target, so unbind can remove its listener directly.
   */
  private View view2131689626;

  private View view2131689749;

  private View view2131689644;

  private View view2131689750;

  private View view2131689754;

  private View view2131689755;

  private View view2131689642;

  @UiThread
  public RealOtherActivity_ViewBinding(RealOtherActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealOtherActivity_ViewBinding(final RealOtherActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is absent or of another type, with the quoted field name in
    // the message; the fields assigned here are the activity's nine @BindView fields.
    target.mEtRealNameStu = Utils.findRequiredViewAsType(source, R.id.et_real_name_stu, "field 'mEtRealNameStu'", EditText.class);
    target.mEtRealCertStu = Utils.findRequiredViewAsType(source, R.id.et_real_cert_stu, "field 'mEtRealCertStu'", EditText.class);
    target.mEtSchoolStu = Utils.findRequiredViewAsType(source, R.id.et_school_stu, "field 'mEtSchoolStu'", EditText.class);
    target.mEtNumberStu = Utils.findRequiredViewAsType(source, R.id.et_number_stu, "field 'mEtNumberStu'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, kept here
    // and given the listener, so all three refer to the same View.
    view = Utils.findRequiredView(source, R.id.tv_add_stu_photo, "field 'mTvAddStuPhoto' and method 'addPhoto'");
    target.mTvAddStuPhoto = Utils.castView(view, R.id.tv_add_stu_photo, "field 'mTvAddStuPhoto'", TextView.class);
    view2131689749 = view;
    // The anonymous listener captures target and keeps the activity reachable until unbind removes
    // it; the debouncing base drops a click that follows another before the UI thread has moved
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stu_photo, "field 'mIvStuPhoto' and method 'lookPhoto'");
    target.mIvStuPhoto = Utils.castView(view, R.id.iv_stu_photo, "field 'mIvStuPhoto'", ImageView.class);
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookPhoto();
      }
    });
    target.mLayoutStuSuccess = Utils.findRequiredViewAsType(source, R.id.layout_stu_success, "field 'mLayoutStuSuccess'", LinearLayout.class);
    target.mLayoutStuFailure = Utils.findRequiredViewAsType(source, R.id.layout_stu_failure, "field 'mLayoutStuFailure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'tel'");
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view2131689644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tel();
      }
    });
    // tv_back has a handler but no activity field, so only view2131689626 keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131689626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_real_name, "method 'reRealName'");
    view2131689754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reRealName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "method 'payDeposit'");
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payDeposit();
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
    // Reads target and then clears it, so a second call throws instead of repeating the cleanup.
    RealOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRealNameStu = null;
    target.mEtRealCertStu = null;
    target.mEtSchoolStu = null;
    target.mEtNumberStu = null;
    target.mTvAddStuPhoto = null;
    target.mIvStuPhoto = null;
    target.mLayoutStuSuccess = null;
    target.mLayoutStuFailure = null;
    target.mTvTel = null;

    // Each listener is removed before its field is nulled, which breaks the view's reference to
    // the captured activity.
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689644.setOnClickListener(null);
    view2131689644 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
  }
}
