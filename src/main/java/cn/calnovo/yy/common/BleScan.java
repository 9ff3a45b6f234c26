/*
 * Finds and connects the current order's lock. The constructor asks to turn Bluetooth on if it is
 * off. scanLeDevice(true) starts a scan of up to 10 s, and each result is checked against the
 * "bleId" saved in "config". The first match stops the scan and connects through the static
 * mbleManager, so the link and its state outlive any single BleScan and are shared by all of them.
 */
package cn.calnovo.yy.common;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.calnovo.yy.util.SharePreUtil;

/**
 * Scans for the lock of the current order ("config"/"bleId": its name or address) and connects
 * to it through the shared manager.
 */
public class BleScan {
    // 扫描时长
    private static final long SCAN_PERIOD = 10000;

    public static BleManager mbleManager = new BleManager();

    private Activity mActivity;
    private BluetoothAdapter mBluetoothAdapter;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public BleScan(Activity activity) {
        mActivity = activity;
        initBle();
    }

    /**
     * 初始化蓝牙，未打开时请求打开（打开后 UseCarActivity 收到 STATE_ON 再扫描）
     */
    public void initBle() {
        BluetoothManager bluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            mActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    public void scanLeDevice(boolean enable) {
        // No scanner while Bluetooth is off
        if (!mBluetoothAdapter.isEnabled()) {
            return;
        }
        BluetoothLeScanner scanner = mBluetoothAdapter.getBluetoothLeScanner();
        // Any running scan and its pending stop are cleared first, so a second start restarts the
        // 10 s window instead of running two scans.
        mHandler.removeCallbacks(mStopScan);
        scanner.stopScan(mScanCallback);
        if (enable) {
            // After 10000 ms the main-thread handler calls scanLeDevice(false), which stops the
            // scan.
            mHandler.postDelayed(mStopScan, SCAN_PERIOD);
            scanner.startScan(mScanCallback);
        }
    }

    public int getBleState() {
        return mbleManager.connectstate.get();
    }

    private Runnable mStopScan = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
        }
    };

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Read on each result: the order's bleId may be saved after the scan started.
            String bleId = SharePreUtil.getPreferences("config").getString("bleId");
            BluetoothDevice device = result.getDevice();
            // A device with no name can still match by its address. Matching either one is enough.
            if (bleId.equals(device.getName()) || bleId.equals(device.getAddress())) {
                // The scan stops before connecting, so later results cannot start a second
                // connect.
                scanLeDevice(false);
                mbleManager.connect(mActivity, device);
            }
        }
    };
}
