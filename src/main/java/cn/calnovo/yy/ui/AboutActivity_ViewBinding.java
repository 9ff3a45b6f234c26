/*
 * Wires AboutActivity to its layout. The constructor looks up the two labels and the back view by
 * id and routes back clicks to clickBack. It keeps the target and the back view so unbind can
 * release them.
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

/**
 * Binds AboutActivity's name and version labels and its back click.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131690111;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the whole window as the root of the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type, using the quoted field name in the message.
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    // Kept so unbind can remove the click listener.
    view2131690111 = view;
    // The debouncing listener drops a click that follows another too closely, so back finishes
    // only once.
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
    AboutActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppName = null;
    target.mTvVersion = null;

    // Clearing the listener drops its reference to the activity.
    view2131690111.setOnClickListener(null);
    view2131690111 = null;
  }
}
