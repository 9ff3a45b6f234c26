/*
 * Attaches WebActivity's web view field and back click to the layout, and detaches them again.
 * Each lookup fails, naming the field or method, if the id is missing or the view has the wrong
 * type. unbind clears the field and listener, and may run only once.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

/**
 * Binds WebActivity's web view and its back click.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view2131690101;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view, so ids are found across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickBack'");
    view2131690101 = view;
    // The debouncing listener stops rapid repeated taps from each calling clickBack.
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
    WebActivity target = this.target;
    // Nulling the target makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    view2131690101.setOnClickListener(null);
    view2131690101 = null;
  }
}
