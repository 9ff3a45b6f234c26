/*
 * Car confirmation dialog. setInfo must be called before it is shown, because onCreateView reads
 * name, deviceid and last_mileage from that map. Confirm sends createOrder with sid, bid and
 * deviceid. Its success opens UseCarActivity and then dismisses. Close dismisses and calls the
 * optional listener. Because the dialog cannot be cancelled, these two buttons are the only ways
 * out.
 */
package cn.calnovo.yy.dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.ui.UseCarActivity;
import cn.calnovo.yy.util.MapUtil;

import java.util.Map;

/**
 * Shows the car that scanCode returned. Confirm orders it (createOrder) and opens UseCarActivity;
 * close dismisses and calls the listener given to setOnClickListener.
 */
public class CodeCarDialog extends DialogFragment {

    private Map<String, Object> mInfo;
    private View.OnClickListener mOnClickListener;

    public static CodeCarDialog newInstance() {
        return new CodeCarDialog();
    }

    /**
     * @param info the scanCode reply: "name", "deviceid", "last_mileage", and "sid" and "bid" for the
     *             order
     */
    public CodeCarDialog setInfo(Map<String, Object> info) {
        mInfo = info;
        return this;
    }

    public CodeCarDialog setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Only the close button leaves without ordering, so the listener always runs.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_code_car, container, false);
        TextView tvCarName = (TextView) view.findViewById(R.id.tv_car_name);
        TextView tvCarId = (TextView) view.findViewById(R.id.tv_car_id);
        TextView tvCarMileage = (TextView) view.findViewById(R.id.tv_car_mileage);

        tvCarName.setText(MapUtil.getString(mInfo.get("name")));
        tvCarId.setText("车辆ID：" + MapUtil.getString(mInfo.get("deviceid")));
        tvCarMileage.setText("可行驶里程：" + MapUtil.getStringInt(mInfo.get("last_mileage")) + "km");

        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
        view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends its own request. Only onSuccess is handled here, so without a
                // success reply the dialog stays open.
                order();
            }
        });
        return view;
    }

    private void order() {
        ApiService.createOrder(MapUtil.getString(mInfo.get("sid")), MapUtil.getString(mInfo.get("bid")),
                MapUtil.getString(mInfo.get("deviceid")), new ApiService.PostHttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The listener from setOnClickListener is not called on this path; it runs
                        // only for close.
                        startActivity(new Intent(getActivity(), UseCarActivity.class));
                        dismiss();
                    }
                });
    }
}
