/*
 * Manages BLE scanning and GATT connections through a single instance. init must be called first,
 * because scan and connect rely on the context and adapter it stores. Each device gets a
 * Connection in mConnections, keyed by MAC in insertion order. The Connection serves both as the
 * GATT callback and as the per-device state: attempts with timeout and retry, pending MTU and
 * notify requests, and a FIFO of writes sent one packet at a time. GATT callbacks arrive off the
 * main thread and are reposted to the main-thread handler before they read or change Connection
 * state.
 */
package com.fenmelor.fastblelib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.fenmelor.fastblelib.callback.BleGattCallback;
import com.fenmelor.fastblelib.callback.BleMtuChangedCallback;
import com.fenmelor.fastblelib.callback.BleNotifyCallback;
import com.fenmelor.fastblelib.callback.BleScanCallback;
import com.fenmelor.fastblelib.callback.BleWriteCallback;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.fastblelib.exception.BleException;
import com.fenmelor.fastblelib.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * BLE central over android.bluetooth: one scan at a time, any number of GATT connections keyed by
 * MAC address, notifications, MTU, and writes split into 20-byte packets. Callbacks come on the
 * main thread.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    /**
     * Pause in ms between two entries of the write queue (writeToQueue). Static: it holds for
     * every device.
     */
    public static long SEND_DATA_TIME_INTERVAL = 100;
    /**
     * Packet size for split writes: 45 bytes become packets of 20, 20 and 5.
     */
    private static final int SPLIT_WRITE_NUM = 20;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Created eagerly, so getInstance never returns null, but the instance cannot scan or connect
     * until init has run.
     */
    private static final BleManager INSTANCE = new BleManager();

    /**
     * Timeouts, retries and reposted GATT events all run on this main-looper handler.
     * Per-connection posts use the Connection as token, so one close cancels them all.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private BluetoothAdapter mAdapter;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState mScanState = BleScanState.STATE_IDLE;
    private ScanCallback mScanCallback;
    /**
     * Insertion order makes the first entry the oldest link, which connect evicts when the limit
     * is reached.
     */
    private final Map<String, Connection> mConnections = new LinkedHashMap<>();
    private int mMaxConnectCount = 7;
    private boolean mLog = true;
    /**
     * Read when a Connection is created, so changing it affects later connections only.
     */
    private int mReConnectCount = 0;
    private long mReConnectInterval = 5000;
    private long mConnectOverTime = 10000;
    private long mOperateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        mContext = app.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // mAdapter stays null when the service is unavailable, and scan then reports
        // onScanStarted(false).
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    /**
     * At most this many links at once: connecting one more first disconnects the oldest.
     */
    public BleManager setMaxConnectCount(int count) {
        mMaxConnectCount = Math.max(1, count);
        return this;
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    /**
     * A connection attempt that fails is tried again count times, interval ms apart.
     */
    public BleManager setReConnectCount(int count, long interval) {
        mReConnectCount = Math.max(0, count);
        mReConnectInterval = interval;
        return this;
    }

    /**
     * An attempt not connected after this many ms is given up (and may be tried again).
     */
    public BleManager setConnectOverTime(long time) {
        mConnectOverTime = time;
        return this;
    }

    /**
     * Setting the MTU or a notification not answered within this many ms fails with a timeout.
     */
    public BleManager setOperateTimeout(long time) {
        mOperateTimeout = time;
        return this;
    }

    private void log(String msg) {
        if (mLog) android.util.Log.d("BleManager", msg);
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    public BleScanState getScanSate() {
        return mScanState;
    }

    public void scan(final BleScanCallback callback) {
        // A disabled adapter is treated like a missing one.
        BluetoothLeScanner scanner = mAdapter != null && mAdapter.isEnabled() ? mAdapter.getBluetoothLeScanner() : null;
        // Only one scan runs at a time. A second scan while one is running fails at once and
        // leaves the first untouched.
        if (scanner == null || mScanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        // Keyed by MAC with insertion order kept. A device seen again replaces its entry, so the
        // final list holds one entry per device, carrying the latest RSSI.
        final Map<String, BleDevice> found = new LinkedHashMap<>();
        List<ScanFilter> filters = new ArrayList<>();
        // Without service UUIDs there is no filter: startScan gets null, and every result is
        // judged by mScanRule.accepts alone.
        if (mScanRule.getServiceUuids() != null) {
            for (UUID uuid : mScanRule.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // The scan record can be null, in which case BleDevice gets null raw bytes.
                byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                final BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), record);
                if (!mScanRule.accepts(device.getName(), device.getMac())) {
                    return;
                }
                // Computed before put, so onScanning fires once per MAC while onLeScan fires for
                // every advertisement.
                final boolean isNew = !found.containsKey(device.getMac());
                found.put(device.getMac(), device);
                mHandler.post(() -> {
                    callback.onLeScan(device);
                    if (isNew) callback.onScanning(device);
                });
            }
        };
        mScanState = BleScanState.STATE_SCANNING;
        scanner.startScan(filters.isEmpty() ? null : filters, new ScanSettings.Builder().build(), mScanCallback);
        callback.onScanStarted(true);
        // The timeout runnable both stops the scan and reports the results. It is stored so
        // cancelScan can run it early.
        mHandler.postDelayed(mScanTimeout = () -> {
            stopScan(scanner);
            callback.onScanFinished(new ArrayList<>(found.values()));
        }, mScanRule.getScanTimeOut());
    }

    private Runnable mScanTimeout;

    /**
     * Ends a running scan at once; its callback still gets onScanFinished with what was found.
     */
    public void cancelScan() {
        // Removing the runnable before running it means onScanFinished fires once, either here or
        // at the timeout.
        Runnable timeout = mScanTimeout;
        if (timeout != null) {
            mHandler.removeCallbacks(timeout);
            timeout.run();
        }
    }

    private void stopScan(BluetoothLeScanner scanner) {
        mScanTimeout = null;
        mScanState = BleScanState.STATE_IDLE;
        // Skips stopScan on the scanner when Bluetooth has been turned off meanwhile.
        if (mScanCallback != null && mAdapter != null && mAdapter.isEnabled()) scanner.stopScan(mScanCallback);
        mScanCallback = null;
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (bleDevice == null || bleDevice.getDevice() == null || mContext == null) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Not Found Device Exception Occurred!"));
            return null;
        }
        // Connecting an already known MAC closes the previous link first, without an
        // onDisConnected for it.
        Connection old = mConnections.remove(bleDevice.getMac());
        if (old != null) old.close();
        // Eviction: with the limit at 7 and 7 links open, the oldest is closed and its owner gets
        // onDisConnected(true, ...) with GATT_SUCCESS, all before the new link is added.
        while (mConnections.size() >= mMaxConnectCount) {
            Connection oldest = mConnections.values().iterator().next();
            mConnections.remove(oldest.device.getMac());
            oldest.close();
            oldest.dropped(true, oldest.gatt, BluetoothGatt.GATT_SUCCESS);
        }
        Connection connection = new Connection(bleDevice, callback);
        // Put in the map before connectGatt, because failAttempt and the disconnect path check
        // that the map still holds this Connection.
        mConnections.put(bleDevice.getMac(), connection);
        callback.onStartConnect();
        connection.connectGatt();
        // Returned before the link is up, and null if connectGatt returned null. Success is
        // reported later through onConnectSuccess.
        return connection.gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : mConnections.get(bleDevice.getMac());
        // connected turns true only after service discovery succeeds, so a link still discovering
        // counts as not connected.
        return c != null && c.connected;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : mConnections.values()) {
            if (c.connected) list.add(c.device);
        }
        return list;
    }

    public void disconnect(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : mConnections.get(bleDevice.getMac());
        if (c != null && c.gatt != null) {
            // Marks the drop as requested, so onConnectionStateChange reports it as active and
            // does not retry, even before discovery finished.
            c.activeDisconnect = true;
            c.gatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(mConnections.values())) disconnect(c.device);
    }

    public void destroy() {
        cancelScan();
        // Closes every link without onDisConnected callbacks. close also cancels their pending
        // timeouts and retries.
        for (Connection c : mConnections.values()) c.close();
        mConnections.clear();
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection c = connectionOf(bleDevice);
        // Fails at once when the device is not connected or the request cannot be queued.
        if (c == null || !c.gatt.requestMtu(mtu)) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt requestMtu fail"));
            return;
        }
        // One MTU request is tracked per connection. A newer request replaces the callback, and
        // the older one's timeout then finds a different callback and stays silent.
        c.mtuCallback = callback;
        c.timeout(() -> {
            if (c.mtuCallback == callback) {
                c.mtuCallback = null;
                callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        });
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection c = connectionOf(bleDevice);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(uuidService, uuidNotify);
        BluetoothGattDescriptor cccd = ch == null ? null : ch.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // The configuration descriptor is required. A characteristic without it is reported as not
        // supporting notify.
        if (cccd == null || !c.gatt.setCharacteristicNotification(ch, true)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        // Registered before the descriptor write, so values that arrive right after enabling are
        // delivered.
        c.notifyCallbacks.put(ch.getUuid(), callback);
        cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!c.gatt.writeDescriptor(cccd)) {
            c.notifyCallbacks.remove(ch.getUuid());
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeDescriptor fail"));
            return;
        }
        // Held until onDescriptorWrite or the timeout, whichever comes first. remove(key, value)
        // makes only one of them report, and only for this callback.
        c.pendingNotify.put(ch.getUuid(), callback);
        c.timeout(() -> {
            if (c.pendingNotify.remove(ch.getUuid(), callback)) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        });
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Connection c = connectionOf(bleDevice);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(uuidService, uuidNotify);
        if (ch == null) return false;
        // Unregistered first, so no further values reach the old callback even if the descriptor
        // write fails.
        c.notifyCallbacks.remove(ch.getUuid());
        BluetoothGattDescriptor cccd = ch.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (cccd != null) {
            cccd.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            c.gatt.writeDescriptor(cccd);
        }
        // The result reflects only the local notification switch, not the descriptor write.
        return c.gatt.setCharacteristicNotification(ch, false);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, callback);
    }

    /**
     * With split, data goes out in 20-byte packets, each sent when the previous one is confirmed.
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        Connection c = connectionOf(bleDevice);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(uuidService, uuidWrite);
        if (data == null || data.length == 0 || ch == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, data == null || data.length == 0 ? "the data to be written is empty" : "this characteristic not support write!"));
            return;
        }
        ArrayDeque<byte[]> packets = new ArrayDeque<>();
        // Without split, the whole array is a single packet.
        int size = split ? SPLIT_WRITE_NUM : data.length;
        for (int i = 0; i < data.length; i += size) {
            byte[] p = new byte[Math.min(size, data.length - i)];
            System.arraycopy(data, i, p, 0, p.length);
            packets.add(p);
        }
        c.writes.add(new Write(ch, packets, callback));
        // Sending starts only when this is the only write. Otherwise onCharacteristicWrite reaches
        // it after the earlier writes finish.
        if (c.writes.size() == 1) c.nextPacket();
    }

    /**
     * Like write, but the data waits SEND_DATA_TIME_INTERVAL ms after the writes queued before it.
     */
    public void writeToQueue(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Connection c = connectionOf(bleDevice);
        if (c == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device is not connected"));
            return;
        }
        // Takes the later of now and the last reserved slot, then reserves SEND_DATA_TIME_INTERVAL
        // after it. Three calls at once with 100 ms run at t, t+100 and t+200.
        long at = Math.max(android.os.SystemClock.uptimeMillis(), c.queueFreeAt);
        c.queueFreeAt = at + SEND_DATA_TIME_INTERVAL;
        // At its slot the data goes through write, which checks the connection again and queues
        // behind any write in progress.
        mHandler.postAtTime(() -> write(bleDevice, uuidService, uuidWrite, data, callback), c.writes, at);
    }

    private Connection connectionOf(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : mConnections.get(bleDevice.getMac());
        return c != null && c.connected ? c : null;
    }

    private static class Write {
        final BluetoothGattCharacteristic characteristic;
        final ArrayDeque<byte[]> packets;
        final BleWriteCallback callback;
        /**
         * Packet count at creation. Progress is reported as total minus the packets still queued.
         */
        final int total;

        Write(BluetoothGattCharacteristic characteristic, ArrayDeque<byte[]> packets, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.packets = packets;
            this.callback = callback;
            this.total = packets.size();
        }
    }

    /**
     * One device's GATT link; gatt events are moved to the main thread before they are handled.
     */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        /**
         * Replaced on every attempt by connectGatt.
         */
        BluetoothGatt gatt;
        /**
         * True from successful service discovery until close.
         */
        boolean connected;
        boolean activeDisconnect;
        BleMtuChangedCallback mtuCallback;
        /**
         * Uptime in ms from which writeToQueue may schedule its next write.
         */
        long queueFreeAt;
        /**
         * Active notification listeners by characteristic UUID.
         */
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        /**
         * Notify requests whose descriptor write is still awaiting confirmation.
         */
        final Map<UUID, BleNotifyCallback> pendingNotify = new HashMap<>();
        /**
         * Copied from the manager when the Connection is created.
         */
        int retriesLeft = mReConnectCount;
        /**
         * The head is the write in flight, and its first packet is the one being sent.
         */
        final ArrayDeque<Write> writes = new ArrayDeque<>();

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            // A malformed UUID string makes UUID.fromString throw IllegalArgumentException.
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        void connectGatt() {
            log("connect " + device.getMac());
            // autoConnect false makes this a direct connection attempt.
            gatt = device.getDevice().connectGatt(mContext, false, this, BluetoothDevice.TRANSPORT_LE);
            // Posted with this as token, so close or successful discovery cancels it.
            mHandler.postAtTime(() -> {
                if (!connected && gatt != null) failAttempt(BluetoothGatt.GATT_FAILURE, true);
            }, this, android.os.SystemClock.uptimeMillis() + mConnectOverTime);
        }

        /**
         * A failed attempt: tried again while retries are left, else onConnectFail.
         */
        void failAttempt(int status, boolean timeout) {
            // Closing also cancels every other pending post for this connection.
            close();
            // A Connection already replaced or removed stays silent.
            if (mConnections.get(device.getMac()) != this) return;
            // With retriesLeft 2 there are three attempts in all: the first and two retries, each
            // mReConnectInterval ms after a failure.
            if (retriesLeft-- > 0) {
                log("reconnect " + device.getMac());
                mHandler.postAtTime(this::connectGatt, this, android.os.SystemClock.uptimeMillis() + mReConnectInterval);
                return;
            }
            mConnections.remove(device.getMac());
            callback.onConnectFail(device, timeout
                    ? new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!")
                    : new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
        }

        void timeout(Runnable onTimeout) {
            // Every timeout uses this as token, so close cancels them.
            mHandler.postAtTime(onTimeout, this, android.os.SystemClock.uptimeMillis() + mOperateTimeout);
        }

        void close() {
            // Removes every post tokened with this Connection: the connect timeout, the retry, and
            // the MTU and notify timeouts.
            mHandler.removeCallbacksAndMessages(this);
            connected = false;
            if (gatt != null) gatt.close();
        }

        /** The link is gone: its unsent writes fail and its owner hears of it. */
        void dropped(boolean active, BluetoothGatt g, int status) {
            Write w;
            // Each queued write, including the one in flight, fails before onDisConnected is
            // called.
            while ((w = writes.poll()) != null) {
                w.callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device is not connected"));
            }
            callback.onDisConnected(active, device, g, status);
        }

        void nextPacket() {
            Write w = writes.peek();
            if (w == null) return;
            // The head packet is only peeked here. onCharacteristicWrite removes it once it is
            // confirmed.
            w.characteristic.setValue(w.packets.peek());
            // A refused write drops the whole Write and moves on, so one failure does not stall
            // the queue.
            if (!gatt.writeCharacteristic(w.characteristic)) {
                writes.poll();
                w.callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt writeCharacteristic fail"));
                nextPacket();
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mHandler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Discovery is the second step, and connected becomes true only when it
                    // succeeds. If discovery cannot start, disconnecting leads to the
                    // STATE_DISCONNECTED branch and a possible retry.
                    if (!g.discoverServices()) {
                        g.disconnect();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    log("disconnected " + device.getMac() + " status " + status);
                    // The link dropped before discovery finished and no disconnect was requested,
                    // so it counts as a failed attempt and may be retried.
                    if (!connected && !activeDisconnect) {
                        failAttempt(status, false);
                        return;
                    }
                    close();
                    // Removed only if this is still the map's entry, so a newer Connection for the
                    // same MAC is kept.
                    if (mConnections.get(device.getMac()) == this) mConnections.remove(device.getMac());
                    dropped(activeDisconnect, g, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    // Cancels the connection timeout now that the link is usable.
                    mHandler.removeCallbacksAndMessages(this);
                    log("connected " + device.getMac());
                    callback.onConnectSuccess(device, g, status);
                } else {
                    // A failed discovery drops the link, which onConnectionStateChange then treats
                    // as a failed attempt.
                    g.disconnect();
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            mHandler.post(() -> {
                // Cleared before calling, so a later timeout for this request finds a different
                // callback and stays silent.
                BleMtuChangedCallback cb = mtuCallback;
                mtuCallback = null;
                if (cb == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) cb.onMtuChanged(mtu);
                else cb.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Read before posting, so the posted task has the UUID.
            final UUID uuid = descriptor.getCharacteristic().getUuid();
            mHandler.post(() -> {
                // A descriptor write with no pending notify, such as one from stopNotify, is
                // ignored.
                BleNotifyCallback cb = pendingNotify.remove(uuid);
                if (cb == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) cb.onNotifySuccess();
                else cb.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            final UUID uuid = characteristic.getUuid();
            // The value is read now, before posting, so the posted task delivers the value of this
            // notification.
            final byte[] value = characteristic.getValue();
            mHandler.post(() -> {
                BleNotifyCallback cb = notifyCallbacks.get(uuid);
                if (cb != null) cb.onCharacteristicChanged(value);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> {
                Write w = writes.peek();
                if (w == null) return;
                // Removes the confirmed packet.
                byte[] sent = w.packets.poll();
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    writes.poll();
                    w.callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                } else {
                    // For 45 bytes this reports 1 of 3, 2 of 3 and 3 of 3, each with the packet
                    // just sent.
                    w.callback.onWriteSuccess(w.total - w.packets.size(), w.total, sent);
                    if (w.packets.isEmpty()) writes.poll();
                }
                // Continues with the next packet of this write, or with the next queued write.
                nextPacket();
            });
        }
    }
}
