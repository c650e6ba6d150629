/*
 * Feeds hand-built reply frames into the transfer manager and BleCore and watches what reaches the
 * app. The callback turns each delivered reply into a string in events. The tests cover four
 * cases: a reply split over two packets is delivered only once it is whole; a low battery reported
 * by the bin blocks a push until disconnect clears it; a packet requested again reports progress;
 * and a custom dial's picture header carries the whole BMP size.
 */
package com.obveria.transferprotocolsdk.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.bluetooth.BluetoothGatt;
import android.graphics.Bitmap;

import com.obveria.transferprotocolsdk.bean.DialSizeInfo;
import com.obveria.transferprotocolsdk.types.ProgramType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The charging bin's replies, framed 0xED, count, index, payload, check byte. */
@RunWith(RobolectricTestRunner.class)
public class BleTransferManagerTest {
    private final List<String> events = new ArrayList<>();

    /**
     * Records each parsed reply as its name, battery capacity and software version, and each
     * low-battery refusal; progress callbacks are ignored.
     */
    private final AnalyticalDataCallBack callBack = new AnalyticalDataCallBack() {
        @Override
        public void jsonObjectData(String name, JSONObject jsonObject) {
            events.add(name + " " + jsonObject.optString("battery_capacity") + " " + jsonObject.optString("software_version"));
        }

        @Override
        public void pushDataNotStartedLowBattery() {
            events.add("low battery");
        }

        @Override
        public void pushDataProgress(int progress, int step) {
        }

        @Override
        public void pushDataProgressState(int success) {
        }
    };

    /**
     * Lays out 0xED, count, index, then the UTF-8 text; the last byte is left 0. For "ab" with
     * count 1 and index 0 the frame is ED 01 00 61 62 00.
     */
    private static byte[] frame(int count, int index, String part) {
        byte[] payload = part.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[payload.length + 4];
        frame[0] = (byte) 0xED;
        frame[1] = (byte) count;
        frame[2] = (byte) index;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        return frame;
    }

    @Test
    public void deviceInfoReplyInTwoPacketsReachesTheApp() {
        BleTransferManager manager = BleTransferManager.initialized(RuntimeEnvironment.getApplication());
        manager.setAnalyticalDataCallBack(callBack);

        // Packet 0 of 2 alone delivers nothing. Packet 1 completes the JSON, and the reply arrives
        // named "GET,0".
        manager.bleDataAnalysis(frame(2, 0, "GET,0,{\"battery_capacity\":\"80\","));
        assertEquals(0, events.size());
        manager.bleDataAnalysis(frame(2, 1, "\"software_version\":\"V1.2\"}"));

        assertEquals(Arrays.asList("GET,0 80 V1.2"), events);
    }

    @Test
    public void pushIsNotStartedWhileTheBatteryIsLow() {
        BleTransferManager manager = BleTransferManager.initialized(RuntimeEnvironment.getApplication());
        manager.setAnalyticalDataCallBack(callBack);
        // The bin reports a battery of 10, which cmdGet67 then treats as too low to start a push.
        manager.bleDataAnalysis(frame(1, 0, "GET,0,{\"battery_capacity\":\"10\"}"));

        assertFalse(manager.cmdGet67(new byte[]{1, 2, 3}, ProgramType.DIAL, "2"));
        assertEquals("low battery", events.get(events.size() - 1));

        // After a disconnect the stored low reading is gone, so the same push call raises no
        // low-battery event.
        manager.onDisConnect();
        events.clear();
        manager.cmdGet67(new byte[]{1, 2, 3}, ProgramType.DIAL, "2");
        assertEquals(0, events.size());
    }

    @Test
    public void aPacketAskedAgainAfterTheWholeTransferReportsItsProgress() {
        BleCore core = new BleCore(RuntimeEnvironment.getApplication());
        List<Integer> progress = new ArrayList<>();
        core.setPushDataProgressCallBack(new PushDataProgressCallBack() {
            @Override
            public void pushDataProgress(int progress1, int step) {
                progress.add(progress1);
            }

            @Override
            public void pushDataProgressState(int success) {
            }
        });
        // four packets sent, the transfer's totals cleared at its end; then the bin asks for packet 1 again
        for (int i = 0; i < 4; i++) {
            core.cmdList.add(new byte[]{(byte) i});
        }
        android.bluetooth.BluetoothGattCharacteristic notify = new android.bluetooth.BluetoothGattCharacteristic(
                java.util.UUID.randomUUID(), android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.setValue(frame(1, 0, "SET,18,1"));
        // The "SET,18,1" reply asks for packet 1 again, which moves cmdIndex back to 1.
        core.onCharacteristicChanged(null, notify);
        assertEquals(1, core.cmdIndex);
        // what the resent packet's write completion does
        core.cmdIndex++;
        // Message 2021 makes the core report progress; idling the looper delivers it, and a single
        // report of 51 is expected.
        core.handler.sendEmptyMessage(2021);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList(51), progress);
    }

    @Test
    public void customDialPictureHeaderGivesTheWholeBmpSize() {
        BleTransferManager manager = BleTransferManager.initialized(RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        // The model byte 7 goes ahead of the picture; the DialSizeInfo gives a 2 by 2 size.
        byte[] dial = manager.replaceAlbumDialData(new byte[]{7}, null, null, picture, null, new DialSizeInfo(1, 2, 2, 0, 0));

        // The model byte, then a 54-byte header and two 8-byte rows; bfSize counts the whole BMP.
        assertEquals(1 + 54 + 16, dial.length);
        // dial[3] is BMP byte 2, the low byte of the little-endian bfSize: 54 + 16 = 70.
        assertEquals(54 + 16, dial[1 + 2]);
    }
}
