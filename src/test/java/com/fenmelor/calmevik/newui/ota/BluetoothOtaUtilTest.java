package com.fenmelor.calmevik.newui.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BluetoothOtaUtilTest {

    /** The OTA check frame: version (2 bytes), protocol major and minor, file size (4 bytes), checksum. */
    @Test
    public void otaCheckFrameCarriesVersionProtocolSizeAndChecksum() {
        byte[] frame = BluetoothOtaUtil.OTA_CHECK_CMD(0x1234, 1, "1.2");
        assertArrayEquals(new byte[]{0x00, 0x01, 0x01, 0x02, 0x00, 0x00, 0x12, 0x34, 0x4a}, frame);
    }

    /** The device's pack size is read big-endian from bytes 3 and 4; a short reply gives 0. */
    @Test
    public void packSizeIsReadFromTheReplyOrZeroWhenTooShort() {
        assertEquals(0x0200, BluetoothOtaUtil.getPackSize(new byte[]{(byte) 0xaa, (byte) 0xa7, 0x02, 0x02, 0x00}));
        assertEquals(0, BluetoothOtaUtil.getPackSize(new byte[]{(byte) 0xaa, (byte) 0xa7}));
    }
}
