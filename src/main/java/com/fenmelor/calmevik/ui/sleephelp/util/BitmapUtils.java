/*
 * Draws a view group's current content into a new bitmap of the same size.
 */
package com.fenmelor.calmevik.ui.sleephelp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

/**
 * 把布局画成图片 (分享用)
 */
public class BitmapUtils {

    public static Bitmap getBitmapByViewGroup(ViewGroup viewGroup) {
        // Clamped to at least 1 because Bitmap.createBitmap rejects a zero width or height; a view
        // not yet laid out therefore yields a 1x1 bitmap.
        int width = Math.max(viewGroup.getWidth(), 1);
        int height = Math.max(viewGroup.getHeight(), 1);
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 layout needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        viewGroup.draw(new Canvas(bitmap));
        return bitmap;
    }
}
