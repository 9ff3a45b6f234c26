/*
 * Screen for a rental in progress. On resume it fetches the current order from ApiService, fills
 * in the car name, id, mileage and coordinates, and starts a one-second Handler tick that counts
 * the riding seconds since the order's start time. Lock state lives in two places that
 * setUibyState keeps in step: the isStart field, which picks what the main button does, and the
 * "isLock" preference, which updateUi reads back on create and when Bluetooth turns off. UserEvent
 * messages and system Bluetooth broadcasts drive the connection badge, rescans and the BleService
 * register and login steps. The main button sends its command through BleService when getBleState
 * returns 3 and through the server otherwise.
 */
package cn.calnovo.yy.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.AppManager;
import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.common.BleScan;
import cn.calnovo.yy.common.BleService;
import cn.calnovo.yy.event.UserEvent;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.DateUtil;
import cn.calnovo.yy.util.LogUtil;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.SharePreUtil;
import cn.calnovo.yy.util.T;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class UseCarActivity extends BaseActivity {
    @BindView(R.id.tv_ble_status)
    TextView mTvBleStatus;
    @BindView(R.id.tv_car_name)
    TextView mTvUseCarName;
    @BindView(R.id.tv_use_car_id)
    TextView mTvUseCarId;
    @BindView(R.id.tv_can_use_mileage)
    TextView mTvCanUseMileage;
    @BindView(R.id.tv_use_car_time)
    TextView mTvUseCarTime;
    @BindView(R.id.tv_start_staus)
    TextView mTvStartStatus;
    @BindView(R.id.tv_use_car)
    TextView mTvUseCar;

    /**
     * Mirrors the state last drawn by setUibyState; true means the unlocked "in use" UI, and
     * clickStart branches on it.
     */
    private boolean isStart;
    /**
     * Elapsed riding time in seconds; startTiming seeds it and each Handler tick adds one.
     */
    private long mTimeLong;
    /**
     * Flips on every timeFormat call so the separator between hours and minutes alternates each
     * tick.
     */
    private boolean isShow;
    /**
     * Guards startTiming so that repeated onResume calls never queue a second tick chain.
     */
    private boolean isTiming;
    private BleScan bleScan;

    /**
     * Both stay null until the first order response arrives, and clickMapCar passes them on as
     * they are.
     */
    private String mCarLat;
    private String mCarLon;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. Each one re-posts itself a second later, so a single
            // message keeps the clock running until onDestroy removes it.
            if (msg.what == 1) {
                mTimeLong++;
                mTvUseCarTime.setText(timeFormat());
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        /**
         * 蓝牙设置
         */
        bleScan = new BleScan(this);
        // Any link left from an earlier screen is dropped, so onResume finds a non-connected state
        // and starts a new scan.
        BleScan.mbleManager.disconnect();

        // Events may arrive off the UI thread, so parseUserEvent switches to it before touching
        // views.
        regist(UserEvent.class, new Action1<UserEvent>() {
            @Override
            public void call(UserEvent userEvent) {
                parseUserEvent(userEvent);
            }
        });
        // Restores the locked or unlocked UI from the stored "isLock" flag before any Bluetooth
        // status has arrived.
        updateUi();


        // 注册广播接收，监听蓝牙状态
        IntentFilter filter = new IntentFilter();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.registerReceiver(mReceiver, filter);

        BluetoothManager bluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothManager.getAdapter();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            LogUtil.e("TAG", "TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // Once Bluetooth is back on, the same re-init and rescan as tapping
                            // the status badge are run.
                            clickBleStatus();
                            LogUtil.e("TAG", "STATE_ON");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LogUtil.e("TAG", "STATE_TURNING_OFF");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            // When Bluetooth turns off, the UI falls back to the lock state stored
                            // in preferences.
                            updateUi();
                            LogUtil.e("TAG", "STATE_OFF");
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止计时：解绑后的视图不能再刷新
        mHandler.removeCallbacksAndMessages(null);
        // 取消广播注册
        this.unregisterReceiver(mReceiver);
    }

    /**
     * 蓝牙变化监听
     *
     * @param userEvent
     */
    private void parseUserEvent(final UserEvent userEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (userEvent.msg) {
                    case 177://锁车状态
                        String state = userEvent.value;
                        // The value must have at least four characters. Character 3 equal to '1'
                        // selects the unlocked UI; character 0 goes in as the alert flag. For
                        // example "1001" gives alert true and open true.
                        setUibyState(state.charAt(0) == '1', state.charAt(3) == '1');

                        break;
                    case 12:
                        setUibyState(false, true);
                        break;
                    case 1:////连接状态成功
                        // After the link comes up, the car's state is requested; its reply arrives
                        // later as another UserEvent.
                        BleService.getState();

                        // Writes 3 into the shared connection state, the value onResume and
                        // clickStart compare getBleState against.
                        BleScan.mbleManager.connectstate.set(3);

                        mTvBleStatus.setText("已连接");
                        mTvBleStatus.setBackgroundResource(R.mipmap.icon_ble);
                        break;
                    case 2://连接状态断开
                        mTvBleStatus.setText("未连接");
                        mTvBleStatus.setBackgroundResource(R.mipmap.icon_ble_not);
                        break;
                    case 3:
                        BleService.register();
                        break;
                    case 4:
                        BleService.login();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 根据状态设置ＵＩ
     *
     * @param alert 鸣笛
     * @param open  开锁
     */
    public void setUibyState(boolean alert, boolean open) {
        // Only the open flag decides the outcome; it sets isStart, the two labels and the stored
        // flag together so they never disagree.
        if (open) {
            isStart = true;
            mTvStartStatus.setText("正在用车");
            mTvUseCar.setText("临时停车");
            // The flag is stored inverted from isStart, since it records whether the car is
            // locked.
            SharePreUtil.getPreferences("config").putBoolean("isLock", false);
        } else {
            isStart = false;
            mTvStartStatus.setText("已上锁");
            mTvUseCar.setText("立即开锁");
            SharePreUtil.getPreferences("config").putBoolean("isLock", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unless the state is 3 or 100, any link is dropped and a fresh scan starts each time the
        // screen returns to the foreground.
        if (bleScan.getBleState() != 3 && bleScan.getBleState() != 100) {
            BleScan.mbleManager.disconnect();
            bleScan.scanLeDevice(true);
        }

        /**
         * 请求服务器获取是否有订单
         */
        ApiService.orderInfo(new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                Map<String, Object> map = (Map<String, Object>) object;
                String deviceid = MapUtil.getString(map.get("deviceid"));
                // A response without a device id closes this screen.
                if (TextUtils.isEmpty(deviceid)) {
                    finish();
                } else {
                    mTvUseCarName.setText(MapUtil.getString(map.get("name")));
                    // The Bluetooth id of the rented car is kept in preferences, where other code
                    // can read it.
                    SharePreUtil.getPreferences("config").putString("bleId", MapUtil.getString(map.get("bleid")));

                    // May run on every resume; startTiming re-seeds the count but never starts a
                    // second tick chain.
                    startTiming(MapUtil.getString(map.get("ctime")));
                    mTvUseCarId.setText("ID:" + deviceid);
                    mTvCanUseMileage.setText(MapUtil.getStringInt(map.get("last_mileage")));

                    mCarLat = MapUtil.getString(map.get("lat"));
                    mCarLon = MapUtil.getString(map.get("lon"));
                }
            }
        });
    }

    /**
     * ＵＩ设置
     */
    private void updateUi() {
        mTvCanUseMileage.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Regular.otf"));
        mTvUseCarTime.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Regular.otf"));

        // Locked state draws the locked UI and anything else the unlocked UI; the alert argument
        // is false in both cases.
        if (SharePreUtil.getPreferences("config").getBoolean("isLock")) {
            setUibyState(false, false);
        } else {
            setUibyState(false, true);
        }
    }

    /**
     * 用车时间计算更新
     *
     * @param ctime
     */
    private void startTiming(String ctime) {
        if (!TextUtils.isEmpty(ctime)) {
            // The start time is turned into epoch milliseconds by DateUtil. The difference from
            // now is divided by 1000 to get whole seconds, e.g. a ride that began 3725000 ms ago
            // gives 3725.
            long startTime = DateUtil.stringToLong(ctime);
            long currentTime = System.currentTimeMillis();
            mTimeLong = (currentTime - startTime) / 1000;
            mTvUseCarTime.setText(timeFormat());
        }

        // The first call posts the initial tick; later calls only update mTimeLong, which the
        // running chain keeps incrementing.
        if (!isTiming) {
            isTiming = true;
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
        }
    }

    /**
     * 时间设置
     *
     * @return
     */
    private String timeFormat() {
        // Hours are not wrapped at 24 and minutes drop the leftover seconds; 3725 seconds gives
        // h=1, m=2.
        int h = (int) (mTimeLong / 60 / 60);
        int m = (int) (mTimeLong / 60 % 60);
        // Calls alternate between "01:02" and "01 02", so the colon appears to blink once per
        // second.
        isShow = !isShow;
        return isShow ? (h < 10 ? ("0" + h) : ("" + h)) + ":" + (m < 10 ? ("0" + m) : ("" + m))
                : (h < 10 ? ("0" + h) : ("" + h)) + " " + (m < 10 ? ("0" + m) : ("" + m));
    }

    /**骑行开始/骑行暂停按钮
     */
    @OnClick(R.id.tv_use_car)
    public void clickStart() {
        // With a state of 3 the command goes over Bluetooth, and the new lock state arrives back
        // as a UserEvent instead of being set here.
        if (bleScan.getBleState() == 3) {
            if (isStart) {
                BleService.alert();
            } else {
                BleService.start();
            }
        } else {
            // Otherwise the server is asked: "10" when the UI shows unlocked and "11" when locked,
            // and the UI changes only in the success callback.
            if (isStart) {
                //拉接口获取状态，更新ui
                ApiService.opratebike("10", new ApiService.PostHttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        setUibyState(false, false);
                    }
                });
            } else {
                //拉接口获取状态，更新ui
                ApiService.opratebike("11", new ApiService.PostHttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        setUibyState(false, true);
                    }
                });
            }
        }
    }

    @OnClick(R.id.iv_user_info)
    public void clickUserinfo() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        // Any non-empty value makes UserInfoActivity pass the same extra on to SettingActivity.
        intent.putExtra("isNoShowQuit", "1");
        startActivity(intent);
    }

    /**
     * 蓝牙状态查看
     */
    @OnClick(R.id.tv_ble_status)
    public void clickBleStatus() {
        // Re-initialises the adapter, drops the current link and scans again; the Bluetooth
        // STATE_ON broadcast also calls this.
        bleScan.initBle();
        BleScan.mbleManager.disconnect();
        bleScan.scanLeDevice(true);
    }

    @OnClick(R.id.btn_return_car)
    public void clickReturnCar() {
        startActivity(new Intent(this, ReturnCarPointActivity.class));
    }

    @OnClick(R.id.tv_map_car)
    public void clickMapCar() {
        Intent intent = new Intent(this, FindCarActivity.class);
        intent.putExtra("lon", mCarLon);
        intent.putExtra("lat", mCarLat);
        startActivity(intent);

    }

    @OnClick(R.id.tv_sound_car)
    public void clickSoundCar() {
        ApiService.findbike("", new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        exitBy2Click();
    }

    /**
     * 快速按两次返回键退出程序
     */
    private static Boolean isExit = false;

    /**
     * isExit is static, so the two-press window is shared by every instance of this activity.
     */
    private void exitBy2Click() {
        Timer tExit = null;
        if (!isExit) {
            isExit = true; // 准备退出
            T.showToastShort(this, "再按一次退出程序");
            tExit = new Timer();
            // The timer clears the flag after 2000 ms, so a second back press counts only inside
            // that window.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            // A second press while the flag is still set hands the exit to AppManager.
            AppManager.getAppManager().AppExit(this);
        }
    }
}
