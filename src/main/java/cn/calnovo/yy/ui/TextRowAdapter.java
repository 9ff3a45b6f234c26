package cn.calnovo.yy.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calnovo.yy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One list adapter for the point, message, coupon and account-log lists: each row of the reply
 * is a map, and the screen's RowBinder puts its texts into the two labels of item_text_row.
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {

    public interface RowBinder {
        void bind(ViewHolder holder, Map<String, Object> map);
    }

    private Context mContext;
    private List<Map<String, Object>> mDatas = new ArrayList<>();
    private RowBinder mRowBinder;

    public TextRowAdapter(Context context, RowBinder rowBinder) {
        mContext = context;
        mRowBinder = rowBinder;
    }

    /**
     * Shows the rows of a reply (a list of maps), or none for null.
     */
    @SuppressWarnings("unchecked")
    public void setDatas(Object datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll((List<Map<String, Object>>) datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mRowBinder.bind(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_value)
        public TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
