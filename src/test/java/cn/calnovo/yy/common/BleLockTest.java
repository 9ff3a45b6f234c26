/*
 * Drives UseCarActivity against Robolectric's Bluetooth shadows. The test plays the lock by
 * feeding notifications on one characteristic and reading what the app writes back, then checks
 * the screen texts and, once the link drops, the server call. A second case starts with Bluetooth
 * off and checks the enable request and the later scan by device name.
 */
package cn.calnovo.yy.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.ui.UseCarActivity;

import static android.bluetooth.BluetoothGattCharacteristic.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BleLockTest extends AppTest {
    private static final String MAC = "00:11:22:33:AA:BB";
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic ch;

    /**
     * Expands a 16-bit id into a full UUID using the Bluetooth base UUID.
     */
    private static UUID u(String id) {
        return UUID.fromString("0000" + id + "-0000-1000-8000-00805f9b34fb");
    }

    /** The lock sends a notification (none when null); returns the last text the app wrote to it. */
    private String lock(String note) {
        ShadowBluetoothGatt s = shadowOf(gatt);
        if (note != null) s.getGattCallback().onCharacteristicChanged(gatt, ch, note.getBytes());
        settle();
        // Without a note it only reports the app's latest write, such as the one a click caused.
        return new String(s.getLatestWrittenBytes());
    }

    @Test
    public void lockDrivesRideUntilDisconnectedThenServer() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        login("{\"id\":1}");
        ok("BikeService.orderInfo", "{\"deviceid\":\"9\",\"bleid\":\"" + MAC + "\"}");
        UseCarActivity a = start(UseCarActivity.class);
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:AA:CC"), d = adapter.getRemoteDevice(MAC);
        ScanCallback cb = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // A device with another address must not get a connection; only the one whose address
        // equals bleid does.
        cb.onScanResult(1, new ScanResult(other, null, 0, 0));
        assertTrue(shadowOf(other).getBluetoothGatts().isEmpty());
        cb.onScanResult(1, new ScanResult(d, null, 0, 0));
        gatt = shadowOf(d).getBluetoothGatts().get(0);
        // Offers service fff0, with a writable, notifying characteristic fff1 and its 2902
        // descriptor, for discovery after the connection.
        BluetoothGattService sv = new BluetoothGattService(u("fff0"), 0);
        ch = new BluetoothGattCharacteristic(u("fff1"), PROPERTY_WRITE | PROPERTY_NOTIFY, PERMISSION_WRITE);
        ch.addDescriptor(new BluetoothGattDescriptor(u("2902"), PERMISSION_WRITE));
        sv.addCharacteristic(ch);
        shadowOf(gatt).addDiscoverableService(sv);
        shadowOf(gatt).notifyConnection(MAC);
        // After connecting, the app's first write is "state", and each later note is answered as
        // asserted: "3" with "register" and "4" with "login".
        assertEquals("state", lock(null));
        assertEquals("已连接", text(a, R.id.tv_ble_status));
        assertEquals("register", lock("3"));
        assertEquals("login", lock("4"));
        lock("177:0001");
        assertEquals("正在用车", text(a, R.id.tv_start_staus));
        // Each click on tv_use_car writes the next command: "alert" while riding, and "start" once
        // the status shows 已上锁.
        click(a, R.id.tv_use_car);
        assertEquals("alert", lock(null));
        lock("177:1000");
        assertEquals("已上锁", text(a, R.id.tv_start_staus));
        click(a, R.id.tv_use_car);
        assertEquals("start", lock(null));
        lock("12");
        assertEquals("临时停车", text(a, R.id.tv_use_car));

        // With the link down, the same button goes to the server instead: opratebike with op "10",
        // and the status returns to 已上锁.
        shadowOf(gatt).notifyDisconnection(MAC);
        settle();
        assertEquals("未连接", text(a, R.id.tv_ble_status));
        click(a, R.id.tv_use_car);
        assertEquals("10", call("BikeService.opratebike").get("op"));
        assertEquals("已上锁", text(a, R.id.tv_start_staus));
    }

    @Test
    public void bluetoothOffAsksToEnableThenScansForNameWhenOn() {
        login("{\"id\":1}");
        ok("BikeService.orderInfo", "{\"deviceid\":\"9\",\"bleid\":\"L7\"}");
        start(UseCarActivity.class);
        // With the adapter off, starting the screen first asks the system to turn Bluetooth on.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).getNextStartedActivity().getAction());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice d = adapter.getRemoteDevice(MAC);
        // bleid "L7" is not an address, so the only match is a scanned device with that name.
        shadowOf(d).setName("L7");
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(d, null, 0, 0));
        // The STATE_ON broadcast is what makes the app scan now; exactly one connection to the
        // named device is expected.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        settle();
        assertEquals(1, shadowOf(d).getBluetoothGatts().size());
    }
}
