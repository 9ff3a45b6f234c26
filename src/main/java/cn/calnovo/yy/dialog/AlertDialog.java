/*
 * Dialog set up through chained setters before it is shown. onCreateView hides the title when none
 * was set, and hides each button whose text is null. Each shown button is wired through setButton:
 * a tap dismisses, then forwards to the caller's listener with the tapped view.
 */
package cn.calnovo.yy.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calnovo.yy.R;

/**
 * Title, message and up to two buttons. A button shows only when its setter was called; a tap
 * dismisses the dialog, then calls the listener (null means dismiss only).
 */
public class AlertDialog extends DialogFragment {

    private String mTitle;
    private String mMessage;
    private String mNegativeText;
    private String mPositiveText;
    private View.OnClickListener mNegativeListener;
    private View.OnClickListener mPositiveListener;

    public static AlertDialog newInstance() {
        return new AlertDialog();
    }

    public AlertDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public AlertDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the built-in title bar, so tv_title is the only title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView btnNegative = (TextView) view.findViewById(R.id.btn_negative);
        TextView btnPositive = (TextView) view.findViewById(R.id.btn_positive);

        if (mTitle == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }
        // Always set, even when null: a null message leaves the text empty.
        tvMessage.setText(mMessage);
        setButton(btnNegative, mNegativeText, mNegativeListener);
        setButton(btnPositive, mPositiveText, mPositiveListener);
        return view;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        // Only a null text hides the button; an empty string still shows an empty button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener cannot stop it
                // from closing.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
