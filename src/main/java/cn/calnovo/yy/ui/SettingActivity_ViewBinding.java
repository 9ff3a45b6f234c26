/*
 * Generated ButterKnife binding for SettingActivity: it looks up the activity's views, fills its
 * two TextView fields and attaches a debounced click listener for each of its six click handlers.
 * The constructor does every lookup in one pass. It keeps each clicked view in a field so that
 * unbind can detach the listeners and drop the references. unbind may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131689794;

  private View view2131689626;

  private View view2131689785;

  private View view2131689791;

  private View view2131689787;

  private View view2131689793;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // btn_quit is looked up once and serves both as the mBtnQuit field and as the clickQuit
    // trigger. The description names both, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'mBtnQuit' and method 'clickQuit'");
    target.mBtnQuit = Utils.castView(view, R.id.btn_quit, "field 'mBtnQuit'", TextView.class);
    view2131689794 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread next runs its queued
    // work, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuit();
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131689626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'clickAbout'");
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'clickFeedback'");
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "method 'clickScore'");
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'agreement'");
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of reaching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnQuit = null;
    target.mTvVersion = null;

    // Removing each listener stops the view from holding an anonymous class that references the
    // activity.
    view2131689794.setOnClickListener(null);
    view2131689794 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
  }
}
