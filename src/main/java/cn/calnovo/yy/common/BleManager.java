/*
 * Drives one Bluetooth LE link to the lock. connect starts it in state 100, and the callback chain
 * goes from connected to service discovery to the notification descriptor write. Only then does it
 * reach state 3 and post UserEvent(1). A disconnect sets state 0, closes the link and posts
 * UserEvent(2). Each incoming notification is parsed as text into a UserEvent. write sends one
 * text command on the same characteristic.
 */
package cn.calnovo.yy.common;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import cn.calnovo.yy.event.RxBus;
import cn.calnovo.yy.event.UserEvent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One GATT connection to the lock. Commands and notifications are UTF-8 text on one
 * characteristic: notifications read "code" or "code:value" and become UserEvents on the bus.
 */
public class BleManager {
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    // Client Characteristic Configuration descriptor (turns notifications on)
    public static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * 3 已连接可通信, 100 正在连接, 0 空闲
     */
    public AtomicInteger connectstate = new AtomicInteger(0);

    /**
     * Replaced on each connect and cleared by disconnect. The callbacks use the gatt object they
     * are given.
     */
    private BluetoothGatt mGatt;
    /**
     * Found during service discovery. write needs it, so commands belong to state 3.
     */
    private BluetoothGattCharacteristic mCharacteristic;

    public void connect(Context context, BluetoothDevice device) {
        connectstate.set(100);
        // autoConnect false asks for a direct connection now. Callbacks arrive off the main
        // thread, which is why connectstate is atomic.
        mGatt = device.connectGatt(context, false, mGattCallback);
    }

    public void write(String command) {
        mGatt.writeCharacteristic(mCharacteristic, command.getBytes(StandardCharsets.UTF_8),
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    public void disconnect() {
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        connectstate.set(0);
    }

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Still 100 here: the link is up, but the lock is not usable until notifications
                // are enabled.
                connectstate.set(100);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectstate.set(0);
                // Closing releases this client. A later connect gets a new one.
                gatt.close();
                RxBus.getInstance().post(new UserEvent(2));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mCharacteristic = gatt.getService(SERVICE_UUID).getCharacteristic(CHARACTERISTIC_UUID);
            gatt.setCharacteristicNotification(mCharacteristic, true);
            // setCharacteristicNotification only enables delivery on the phone. Writing the CCC
            // descriptor asks the lock to send notifications.
            gatt.writeDescriptor(mCharacteristic.getDescriptor(CCC_UUID),
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Ready only once notifications are on: GATT runs one request at a time.
            connectstate.set(3);
            RxBus.getInstance().post(new UserEvent(1));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // trim drops surrounding whitespace and line ends. Text that is not a number before
            // the colon makes parseInt throw.
            String text = new String(value, StandardCharsets.UTF_8).trim();
            int i = text.indexOf(':');
            if (i < 0) {
                RxBus.getInstance().post(new UserEvent(Integer.parseInt(text)));
            } else {
                // Splits at the first colon only: "177:a:b" gives code 177 with value "a:b".
                RxBus.getInstance().post(new UserEvent(Integer.parseInt(text.substring(0, i)), text.substring(i + 1)));
            }
        }
    };
}
