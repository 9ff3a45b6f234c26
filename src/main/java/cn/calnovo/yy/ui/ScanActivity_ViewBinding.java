/*
 * Binds ScanActivity's two panels, scanner view, two light buttons, ID input and message view by
 * id. Clicks on seven views are forwarded to the activity's handlers: both light buttons to
 * clickLight, both close icons to clickBack, and the panel switches and commit button to their own
 * methods. Lookups fail at once with a message naming the field or method when an id is missing or
 * the view has the wrong type. unbind releases the activity, clears its fields, then detaches and
 * forgets every click view.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.calnovo.yy.R;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings were already cleared.
   */
  private ScanActivity target;

  private View view2131689781;

  private View view2131689777;

  private View view2131689680;

  private View view2131689773;

  private View view2131689780;

  private View view2131689776;

  private View view2131689642;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Resolves views from the activity's window decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mRlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'mRlInput'", RelativeLayout.class);
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    // The two light buttons, one per panel, call the same clickLight, so either one toggles the
    // single flashlight state and updates both icons.
    view = Utils.findRequiredView(source, R.id.tv_light, "field 'mTvLight' and method 'clickLight'");
    target.mTvLight = Utils.castView(view, R.id.tv_light, "field 'mTvLight'", TextView.class);
    view2131689781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_light, "field 'mTvInputLight' and method 'clickLight'");
    target.mTvInputLight = Utils.castView(view, R.id.tv_input_light, "field 'mTvInputLight'", TextView.class);
    view2131689777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLight();
      }
    });
    // The input field and message view are fields only; their text updates come from the watcher
    // added in the activity's onCreate.
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", EditText.class);
    target.mTvScanMessage = Utils.findRequiredViewAsType(source, R.id.tv_scan_message, "field 'mTvScanMessage'", TextView.class);
    // iv_close and iv_green_close both lead to clickBack, so each panel has its own way out.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickBack'");
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_green_close, "method 'clickBack'");
    view2131689773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // tv_click_input and tv_click_code switch panels and change isInput, which controls later
    // startSpot calls.
    view = Utils.findRequiredView(source, R.id.tv_click_input, "method 'clickInput'");
    view2131689780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_code, "method 'clickCode'");
    view2131689776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
    // Other activities also use btn_commit as an id, but each binding searches only its own
    // activity's decor view, so the id does not clash.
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
    ScanActivity target = this.target;
    // A second unbind throws instead of acting on an already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity with no view references after unbind.
    target.mRlScan = null;
    target.mRlInput = null;
    target.mQRCodeView = null;
    target.mTvLight = null;
    target.mTvInputLight = null;
    target.mEtInputCode = null;
    target.mTvScanMessage = null;

    // Each click view's listener is removed before the reference is dropped, because the listener
    // captures the activity and would otherwise keep it reachable.
    view2131689781.setOnClickListener(null);
    view2131689781 = null;
    view2131689777.setOnClickListener(null);
    view2131689777 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
    view2131689780.setOnClickListener(null);
    view2131689780 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
  }
}
