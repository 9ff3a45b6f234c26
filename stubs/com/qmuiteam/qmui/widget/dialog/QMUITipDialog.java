// A stand-in for QMUI's QMUITipDialog (com.qmuiteam:qmui 1.x), which can't be had here: only
// QMUI 2.x (AndroidX) is served. It is a plain Dialog with a loading spinner, built in code.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;

        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        // 只有 ICON_TYPE_LOADING 一种
        public Builder setIconType(int iconType) {
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);

            // 深色底上的转圈
            FrameLayout layout = new FrameLayout(mContext);
            int pad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackgroundColor(0xC0000000);
            layout.addView(new ProgressBar(mContext), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog.setContentView(layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0f);
            return dialog;
        }
    }
}
