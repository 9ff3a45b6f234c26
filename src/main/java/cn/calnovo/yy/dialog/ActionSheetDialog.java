/*
 * Bottom sheet built from rows added through addSheetItem. Names and listeners go into two lists
 * at the same index. onCreateView inflates one row per name, in the order they were added, and
 * adds a cancel row. Any tap dismisses the sheet first.
 */
package cn.calnovo.yy.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calnovo.yy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices at the bottom of the screen with a cancel row. A tapped item dismisses the
 * dialog, then calls its listener.
 */
public class ActionSheetDialog extends DialogFragment {

    public interface OnSheetItemClickListener {
        void onClick();
    }

    private List<String> mNames = new ArrayList<>();
    /**
     * Always the same length as mNames, because addSheetItem appends to both lists together.
     */
    private List<OnSheetItemClickListener> mListeners = new ArrayList<>();

    public static ActionSheetDialog newInstance() {
        return new ActionSheetDialog();
    }

    public ActionSheetDialog addSheetItem(String name, OnSheetItemClickListener listener) {
        mNames.add(name);
        mListeners.add(listener);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme. Only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_action_sheet, container, false);
        LinearLayout layoutItems = (LinearLayout) view.findViewById(R.id.layout_items);
        for (int i = 0; i < mNames.size(); i++) {
            // Copied into a final local for each row, so each row calls its own listener. A null
            // listener throws when its row is tapped.
            final OnSheetItemClickListener listener = mListeners.get(i);
            TextView item = (TextView) inflater.inflate(R.layout.item_action_sheet, layoutItems, false);
            item.setText(mNames.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is already dismissed when the listener runs.
                    dismiss();
                    listener.onClick();
                }
            });
            layoutItems.addView(item);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, at the bottom.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Done in onStart because the dialog's window exists only then. Sizes set in the layout
        // would not widen it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
