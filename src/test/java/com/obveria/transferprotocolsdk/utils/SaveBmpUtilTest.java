package com.obveria.transferprotocolsdk.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The charging-bin picture is sent as a 24-bit bottom-up BMP. */
@RunWith(RobolectricTestRunner.class)
public class SaveBmpUtilTest {

    @Test
    public void bitmapBecomesBottomUpBgrBmp() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.RED);
        bitmap.setPixel(0, 1, Color.BLUE);

        byte[] bmp = SaveBmpUtil.beHeadBytesFromBitmap(bitmap);

        assertEquals('B', bmp[0]);
        assertEquals('M', bmp[1]);
        assertEquals(54, bmp[10]);
        assertEquals(2, bmp[14 + 4]);
        assertEquals(2, bmp[14 + 8]);
        assertEquals(24, bmp[14 + 14]);
        // Rows are padded to 8 bytes here; the bottom row (blue) comes first, each pixel as B, G, R.
        assertEquals(54 + 8 * 2, bmp.length);
        assertEquals((byte) 0xFF, bmp[54]);
        assertEquals(0, bmp[56]);
        assertEquals(0, bmp[54 + 8]);
        assertEquals((byte) 0xFF, bmp[54 + 8 + 2]);
    }
}
