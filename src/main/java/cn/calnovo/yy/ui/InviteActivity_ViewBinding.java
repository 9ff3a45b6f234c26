/*
 * Connects an InviteActivity to its layout. The constructor looks up each required view under a
 * root view and stores the invite-code and invite-count text views in the activity's fields. It
 * also attaches listeners that forward to the activity's handler methods. Each view that gets a
 * listener is also kept in a field of this object, so that unbind() can later detach that listener
 * and drop the reference.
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

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields and handlers this binding fills in; it becomes null in unbind(), and
   * that is how a second unbind() call is detected.
   */
  private InviteActivity target;

  /**
   * Each view field here holds one view that received a listener, so unbind() can clear exactly
   * those listeners; the count text view gets no listener and so has no slot.
   */
  private View view2131230874;

  private View view2131230875;

  private View view2131230878;

  private View view2131230879;

  private View view2131230880;

  private View view2131230881;

  private View view2131230882;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is not
    // found, so a missing view fails during binding instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "field 'mTvInviteCode' and method 'longClickCode'");
    target.mTvInviteCode = Utils.castView(view, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    view2131230878 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from longClickCode() is returned to Android: true consumes the long click,
        // and false leaves it unhandled.
        return target.longClickCode();
      }
    });
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_conut, "field 'mTvInviteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131230875 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been reset on the main thread, so a fast double tap calls clickBack() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offer, "method 'clickOffer'");
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weixin, "method 'clickShareWeixin'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareWeixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_pengyou, "method 'clickSharePengyou'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSharePengyou();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'clickShareQQ'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_kongjian, "method 'onClickShare'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // Because target is cleared just below, a second unbind() reaches this check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInviteCode = null;
    target.mTvInviteCount = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbinding.
    view2131230878.setOnLongClickListener(null);
    view2131230878 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
  }
}
