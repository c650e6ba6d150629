/*
 * Checks how the ring SDK talks to a ring played on a Robolectric GATT. The request frame the SDK
 * writes is captured, and a fake ring answers each write with a framed reply, which is fed in as a
 * notification. The tests then check what reaches the SDK's callbacks. linkToRing must run before
 * each test: it builds the device, helper and command link, wires the shadow GATT to the fake
 * ring, and installs the link through BtHelper.
 */
package com.obdevex.ringsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import org.robolectric.RuntimeEnvironment;

import com.obdevex.aizo.base.BleUuidTable;
import com.obdevex.aizo.ble.BleDeviceV17;
import com.obdevex.aizo.ble.util.LogLevel;
import com.obdevex.aizo.commend.AizoBtCommend;
import com.obdevex.aizo.commend.AizoSDK;
import com.obdevex.aizo.core.BluetoothCharaHelp;
import com.obdevex.aizo.util.AizoComUtil;
import com.obdevex.ringsdk.be.BtHelper;
import com.obdevex.ringsdk.bean.SportStatus;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import WelleNia.BleFrameEncoder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;


/**
 * The sport status request: ServiceSdkCommandV2.getSportStatus writes a framed 96 10 request on the
 * ring's write characteristic; the ring's framed 96 20 reply comes back on the notify
 * characteristic and is parsed into the SportStatus handed to the callback. The test plays the
 * ring on a Robolectric GATT; the link is installed behind the BLE auth.
 */
@RunWith(RobolectricTestRunner.class)
public class RingSportStatusJobTest {

    /**
     * The same address names both the SDK's device and the remote device the shadow GATT is made
     * for.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";

    private BluetoothCharaHelp helper;
    /**
     * The last frame the fake ring received; the test reads it after the callback has fired.
     */
    private final AtomicReference<byte[]> written = new AtomicReference<>();

    @Before
    public void linkToRing() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AizoSDK.INSTANCE.init(app, LogLevel.NONE);
        ServiceSdkCommandV2.INSTANCE.setContext(app);

        BleUuidTable table = BleUuidTable.INSTANCE;
        BleDeviceV17 device = new BleDeviceV17(MAC, null, table.getBaseUuid(), table.getWriteCharacteristicUuid(),
                Arrays.asList(table.getNotifyCharacteristicUuid(), table.getIndicateCharacteristicUuid()));
        // Marked connected here because no real connection is ever made.
        device.setConnected(true);
        helper = new BluetoothCharaHelp(device);
        AizoBtCommend link = new AizoBtCommend(device, helper);

        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(remote);
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        // Every characteristic write on this shadow GATT reaches the fake ring callback below.
        shadowGatt.setGattCallback(ring);
        BluetoothGattService service = new BluetoothGattService(table.getBaseUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(table.getWriteCharacteristicUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(table.getNotifyCharacteristicUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        // The service offers only a write and a notify characteristic. Services are discovered
        // before initCharacteristics so the helper can find them on the GATT.
        shadowGatt.addDiscoverableService(service);
        gatt.discoverServices();
        helper.initCharacteristics(gatt);

        // replaceBtDevice is a suspend function; runBlocking calls it from Java and waits until it
        // returns, so the link is in place before any test runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BtHelper.INSTANCE.replaceBtDevice(link, continuation));
    }

    /** The ring: answers each 96 10 with a framed 96 20, sport running, type 5, started at START. */
    private static final long START = 1_700_000_000_000L;
    /**
     * Volatile because it is set by the test and read inside the GATT callback.
     */
    private volatile boolean corruptReply = false;

    private final BluetoothGattCallback ring = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Keeps the request, then builds the reply payload: 96 20, sport status 1, sport type
            // 5, then the time bytes of START. That payload is framed with an MTU of 247.
            byte[] frame = characteristic.getValue();
            written.set(frame);
            byte[] time = AizoComUtil.INSTANCE.getTimeByte(START);
            byte[] payload = new byte[4 + time.length];
            payload[0] = (byte) 0x96;
            payload[1] = 0x20;
            payload[2] = 1;
            payload[3] = 5;
            System.arraycopy(time, 0, payload, 4, time.length);
            BleFrameEncoder encoder = new BleFrameEncoder();
            encoder.setMtu(247);
            byte[] reply = encoder.wrapPayload(payload, 1);
            // XORs the last byte, which lies in the frame's CRC, so the frame no longer checks.
            if (corruptReply) reply[reply.length - 1] ^= 0x5A;
            // The reply is handed straight to the helper as a change on the notify characteristic,
            // the path a real notification takes.
            helper.onCharacteristicChangedSelf(BleUuidTable.INSTANCE.getNotifyCharacteristicUuid(), reply);
        }
    };

    private SportStatus askSportStatus() throws InterruptedException {
        AtomicReference<SportStatus> result = new AtomicReference<>();
        ServiceSdkCommandV2.INSTANCE.getSportStatus(result::set);
        // Waits up to 15000 ms for the callback to deliver a status.
        com.fenmelor.calmevik.AppHost.settleUntil(() -> result.get() != null, 15_000);
        return result.get();
    }

    @Test
    public void sportStatusRequestIsFramedAndTheReplyReachesTheCallback() throws Exception {
        SportStatus status = askSportStatus();

        byte[] frame = written.get();
        assertNotNull("nothing was written to the ring", frame);
        // length (payload + crc) 4, head 2, sn 2, payload 96 10, crc 2
        assertEquals(10, frame.length);
        // Bytes 0–1 are the length big-endian: a 2-byte payload plus a 2-byte CRC gives 0, 4. The
        // total is 2 length + 2 head + 2 sn + 2 payload + 2 crc = 10.
        assertArrayEquals(new byte[]{0, 4}, Arrays.copyOfRange(frame, 0, 2));
        assertArrayEquals(new byte[]{(byte) 0x96, 0x10}, Arrays.copyOfRange(frame, 6, 8));

        assertNotNull("the callback got no status", status);
        assertEquals(1, status.getSportStatus());
        assertEquals(5, status.getSportType());
        // The sport id is the start time carried in the reply, decoded back to START.
        assertEquals(START, status.getSportId());
    }

    @Test
    public void replyWithBadCrcIsDroppedAndTheCallbackGetsNoSport() throws Exception {
        corruptReply = true;
        SportStatus status = askSportStatus();

        // With the bad reply dropped, the callback still gets a status, with all its fields at 0.
        assertNotNull(status);
        assertEquals(0, status.getSportStatus());
        assertEquals(0L, status.getSportId());
    }

    /** A heart rate measurement the app asked for: the ring's result frame (71 52) carrying 72 bpm reaches the listener as a reading. */
    @Test
    public void aHeartRateInTheRingsMeasurementResultReachesTheListener() throws Exception {
        // A thread-safe list, because the listener may add readings while the wait's condition
        // streams over it.
        java.util.List<com.obdevex.ringsdk.measure.MeasureResult> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        ServiceSdkCommandV2.INSTANCE.instantMeasurement(1, 1, results::add);
        byte[] time = AizoComUtil.INSTANCE.getTimeByte(System.currentTimeMillis());
        // 71 52, type 1, result 1, then the heart rate data (11): its time and 72
        byte[] payload = new byte[12];
        payload[0] = 0x71;
        payload[1] = 0x52;
        payload[2] = 1;
        payload[3] = 1;
        payload[4] = 11;
        System.arraycopy(time, 0, payload, 5, 6);
        payload[11] = 72;
        BleFrameEncoder encoder = new BleFrameEncoder();
        encoder.setMtu(247);
        // Sent unprompted by any write: the result frame arrives as if the ring had pushed it.
        helper.onCharacteristicChangedSelf(BleUuidTable.INSTANCE.getNotifyCharacteristicUuid(), encoder.wrapPayload(payload, 2));

        // Passes only once some result reports success with a heart rate of 72, within 10000 ms.
        assertTrue("no reading came", com.fenmelor.calmevik.AppHost.settleUntil(() ->
                results.stream().anyMatch(r -> r.getResult() && r.getHeartrate() == 72), 10_000));
    }
}
