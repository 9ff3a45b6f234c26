/*
 * Looks up the two labels of a text row under the row's root view and stores them in the holder. A
 * missing view or a view of the wrong type fails at construction, with the field name in the
 * error. unbind only nulls the two fields and may run once.
 */
package cn.calnovo.yy.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calnovo.yy.R;

/**
 * Binds the two labels of item_text_row. There are no listeners, so unbind only clears fields.
 */
public class TextRowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextRowAdapter.ViewHolder target;

  @UiThread
  public TextRowAdapter$ViewHolder_ViewBinding(TextRowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextRowAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
  }
}
