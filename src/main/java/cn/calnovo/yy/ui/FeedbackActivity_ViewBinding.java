/*
 * Wires FeedbackActivity to its layout. The two-argument constructor looks up the text field, the
 * add-photo label, the preview image, the back view and the commit button, stores three of them in
 * the activity's fields and gives four a debounced click listener calling addPhoto, lookPhoto,
 * clickBack and commit. Each clickable view is also kept here so unbind can detach its listener;
 * unbind then clears every field and refuses a second call.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

/**
 * Binds FeedbackActivity's text, photo views and commit, and wires its clicks.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * These four view fields exist only so unbind can remove the click listeners it set.
   */
  private View view2131690112;

  private View view2131690113;

  private View view2131690114;

  private View view2131690115;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // really is a TextView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.tv_add_photo, "field 'mTvAddPhoto' and method 'addPhoto'");
    target.mTvAddPhoto = Utils.castView(view, R.id.tv_add_photo, "field 'mTvAddPhoto'", TextView.class);
    view2131690112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'lookPhoto'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    view2131690113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookPhoto();
      }
    });
    // Back and commit are only clicked, never stored in the activity, so they get no field
    // assignment.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131690114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view2131690115 = view;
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
    FeedbackActivity target = this.target;
    // Guards against a second unbind, which would otherwise call into view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvAddPhoto = null;
    target.mIvPhoto = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    view2131690112.setOnClickListener(null);
    view2131690112 = null;
    view2131690113.setOnClickListener(null);
    view2131690113 = null;
    view2131690114.setOnClickListener(null);
    view2131690114 = null;
    view2131690115.setOnClickListener(null);
    view2131690115 = null;
  }
}
