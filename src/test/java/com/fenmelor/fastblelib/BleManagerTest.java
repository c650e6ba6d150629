/*
 * Exercises BleManager with Robolectric's Bluetooth shadows. Each test connects a BleDevice, gives
 * the shadow GATT a primary service with one writable characteristic, signals the connection, and
 * idles the main looper so the manager's callbacks arrive. Writes are judged by the callbacks they
 * produce, recorded as strings in a list whose exact order is asserted. The manager is a singleton
 * shared by the tests, so each test uses its own address, and the last test clears the manager and
 * later restores the connection limit.
 */
package com.fenmelor.fastblelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.fenmelor.fastblelib.callback.BleGattCallback;
import com.fenmelor.fastblelib.callback.BleWriteCallback;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.exception.BleException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Connecting to a device and writing a command longer than one packet. */
@RunWith(RobolectricTestRunner.class)
public class BleManagerTest {
    /**
     * The same UUID strings build the shadow service and address the writes, so the manager finds
     * the characteristic by these values.
     */
    private static final String SERVICE = "0000faa0-0000-1000-8000-00805f9b34fb";
    private static final String WRITE = "0000faa1-0000-1000-8000-00805f9b34fb";

    @Test
    public void connectsAndWritesInTwentyBytePackets() {
        List<String> events = new ArrayList<>();
        // getInstance returns the one manager shared by every test in this class.
        BleManager manager = BleManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        // A distinct MAC for each test keeps this device apart from any that earlier tests left in
        // the shared manager.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01");
        BleDevice bleDevice = new BleDevice(device);

        // connect returns the BluetoothGatt whose shadow is driven below; the callbacks do nothing
        // but record events.
        BluetoothGatt gatt = manager.connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                events.add("start");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                events.add("fail");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                events.add("connected " + bleDevice.getMac());
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                events.add("disconnected " + isActiveDisConnected);
            }
        });
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // The service is added before the connection is signalled, so the service discovery that
        // follows can find it.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(device.getAddress());
        // The callbacks are delivered through the main looper, so nothing is recorded until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isConnected(bleDevice));

        // The 45 bytes are sent as 20-byte packets, 20 + 20 + 5. They are reported as 1/3:20,
        // 2/3:20 and 3/3:5, each with the length actually written.
        manager.write(bleDevice, SERVICE, WRITE, new byte[45], new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                events.add(current + "/" + total + ":" + justWrite.length);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                events.add("write failed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // disconnect is called before the shadow reports the link gone, which is why
        // onDisConnected reports true for an active disconnect.
        manager.disconnect(bleDevice);
        shadowOf(gatt).notifyDisconnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("start", "connected AA:BB:CC:DD:EE:01", "1/3:20", "2/3:20", "3/3:5", "disconnected true"), events);
        // After the disconnection, the manager no longer lists any connected device.
        assertEquals(0, manager.getAllConnectedDevice().size());
    }

    /** A write scheduled by writeToQueue when the device drops is answered with a failure, not dropped. */
    @Test
    public void aQueuedWriteFailsWhenTheDeviceDrops() {
        List<String> events = new ArrayList<>();
        BleManager manager = BleManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02");
        BleDevice bleDevice = new BleDevice(device);
        BluetoothGatt gatt = manager.connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                events.add("disconnected");
            }
        });
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();

        BleWriteCallback callback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                events.add("written");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                events.add("write failed");
            }
        };
        // Two 5-byte writes go through the queue: the first is sent when the looper idles, and the
        // second has to wait its turn.
        manager.writeToQueue(bleDevice, SERVICE, WRITE, new byte[5], callback);
        manager.writeToQueue(bleDevice, SERVICE, WRITE, new byte[5], callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The link drops before the second queued write is due.
        shadowOf(gatt).notifyDisconnection(device.getAddress());
        // Advancing the looper's clock by a second lets the delayed queue entry run; it meets the
        // dropped link and reports a failure instead of vanishing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(List.of("written", "disconnected", "write failed"), events);
    }

    /** At the links' limit a new connect drops the oldest link: its owner hears of it and its unsent write fails. */
    @Test
    public void theOldestLinkDroppedAtTheLimitTellsItsOwner() {
        List<String> events = new ArrayList<>();
        BleManager manager = BleManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        // destroy first clears the links that earlier tests left. With a limit of one, any
        // leftover link would be the one dropped, and the events would not match.
        manager.destroy();
        manager.setMaxConnectCount(1);
        BluetoothDevice first = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:03");
        BleDevice firstDevice = new BleDevice(first);
        BleGattCallback owner = new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                events.add("disconnected " + device.getMac());
            }
        };
        // The same owner callback is used for both connects, so it records the disconnection of
        // whichever link is dropped.
        BluetoothGatt gatt = manager.connect(firstDevice, owner);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(first.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        // a command of three packets still on its way
        manager.write(firstDevice, SERVICE, WRITE, new byte[45], new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                events.add("written");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                events.add("write failed");
            }
        });

        // With one link allowed and one already in use, this connect drops the first link. Its
        // pending write fails before its owner hears of the disconnection, which is the order the
        // assertion expects.
        manager.connect(new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:04")), owner);
        shadowOf(Looper.getMainLooper()).idle();
        // The manager is cleared and the limit set to seven, so the limit of one set by this test
        // does not carry over to later use of the singleton.
        manager.destroy();
        manager.setMaxConnectCount(7);

        assertEquals(List.of("write failed", "disconnected AA:BB:CC:DD:EE:03"), events);
    }
}
