/*
 * Identifies a vehicle either by scanning a QR code with the camera or by typing its ID, then asks
 * the server about it with ApiService.scanCode and shows the reply in a CodeCarDialog. Two panels
 * share the screen, mRlScan for scanning and mRlInput for typing, and isInput records which is
 * showing. Decoding is restarted only while the scan panel is current: in onStart, after the
 * dialog is clicked, and after a failed lookup. The flashlight toggle keeps the light buttons on
 * both panels showing the same icon.
 */
package cn.calnovo.yy.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.dialog.CodeCarDialog;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.T;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.rl_input)
    RelativeLayout mRlInput;
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.tv_light)
    TextView mTvLight;
    @BindView(R.id.tv_input_light)
    TextView mTvInputLight;
    @BindView(R.id.et_input_code)
    EditText mEtInputCode;
    @BindView(R.id.tv_scan_message)
    TextView mTvScanMessage;
    /**
     * Tracks the flashlight as last toggled by clickLight; starts false, meaning off.
     */
    private boolean isLight;
    /**
     * True while the typed-ID panel is visible; onStart and both showResult callbacks read it to
     * decide whether to call startSpot.
     */
    private boolean isInput;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        mContext = this;
        mQRCodeView.setDelegate(this);
        mEtInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts the raw text, spaces included. Empty shows the locate-ID prompt, 1
                // to 9 characters show the length hint, and 10 or more show the wrong-ID warning.
                // For example, "12345" gives the hint and "1234567890" the warning.
                int len = s.length();
                if (len <= 0) {
                    mTvScanMessage.setText("请在电动车上找到车辆ID号");
                } else if (len <= 9) {
                    mTvScanMessage.setText("车辆ID一般为4~9位的数字");
                } else {
                    mTvScanMessage.setText("温馨提示：如果输错车辆ID，将无法打开车锁");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_close, R.id.iv_green_close})
    public void clickBack() {
        onBackPressed();
    }

    @OnClick({R.id.tv_light, R.id.tv_input_light})
    public void clickLight() {
        // setCompoundDrawables uses the drawable's current bounds, so setBounds to the minimum
        // size is needed or the icon would be drawn with empty bounds. Both branches update both
        // buttons so the two panels agree.
        if (isLight) {
            isLight = false;
            mQRCodeView.closeFlashlight();
            Drawable drawableTop = mContext.getResources().getDrawable(R.mipmap.icon_scan_light_no);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                    drawableTop.getMinimumHeight());
            mTvLight.setCompoundDrawables(null, drawableTop, null, null);
            mTvInputLight.setCompoundDrawables(null, drawableTop, null, null);
        } else {
            isLight = true;
            mQRCodeView.openFlashlight();
            Drawable drawableTop = mContext.getResources().getDrawable(R.mipmap.icon_scan_light_yes);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                    drawableTop.getMinimumHeight());
            mTvLight.setCompoundDrawables(null, drawableTop, null, null);
            mTvInputLight.setCompoundDrawables(null, drawableTop, null, null);
        }
    }

    @OnClick(R.id.tv_click_input)
    public void clickInput() {
        // Only decoding stops here; the camera stays open until onStop, so switching back with
        // clickCode just calls startSpot again.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        isInput = true;
        mQRCodeView.stopSpot();
        mRlScan.setVisibility(View.GONE);
        mRlInput.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_click_code)
    public void clickCode() {
        // Restores the scan panel and the dark status bar, and resumes decoding immediately.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        isInput = false;
        mQRCodeView.startSpot();
        mRlScan.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // The text is trimmed, so an all-space entry counts as empty and only shows a toast. Any
        // other entry takes the same path as a scanned result.
        String code = mEtInputCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            T.showToastShort(mContext, "请输入车辆ID");
        } else {
            showResult(code);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened each time the screen becomes visible and closed in onStop; decoding
        // restarts only while the typed-ID panel is hidden.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        if (!isInput)
            mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera while the screen is hidden; onStart reopens it.
        mQRCodeView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the scanning view release its own resources when the activity ends.
        mQRCodeView.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 millisecond vibration marks a successful decode before the server lookup starts.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        showResult(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * 配置结果页面
     *
     * @param code 扫码结果 编号
     */
    private void showResult(String code) {
        // Scanned and typed codes are sent as they are, with no local format check; the server
        // decides whether the vehicle exists.
        ApiService.scanCode(code, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // The success payload for this request is used as a string-keyed map and handed
                // whole to the dialog.
                Map<String, Object> map = (Map<String, Object>) object;
                CodeCarDialog.newInstance().setInfo(map)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Decoding resumes from the dialog's click only if the scan panel
                                // is current; after switching to typing, it stays stopped until
                                // clickCode.
                                if (!isInput)
                                    mQRCodeView.startSpot();
                            }
                        })
                        .show(getFragmentManager(), "codecar");
            }

            @Override
            public void onError(String msg) {
                // The base callback's error handling runs first, then decoding resumes so the scan
                // panel does not stay idle after a failed lookup.
                super.onError(msg);
                if (!isInput)
                    mQRCodeView.startSpot();
            }
        });
    }
}
