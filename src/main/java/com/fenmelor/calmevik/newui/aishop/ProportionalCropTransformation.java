/*
 * Glide bitmap transformation that center-crops an image to the aspect ratio of a fixed target
 * width and height given at construction. transform ignores the requested output size and the
 * bitmap pool, so only the ratio of the two target values shapes the result, and no scaling is
 * done. equals, hashCode and updateDiskCacheKey all derive from the same two fields. This lets
 * Glide's memory and disk caches treat instances with equal targets as the same transformation.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ProportionalCropTransformation extends BitmapTransformation {

    private int targetWidth;
    private int targetHeight;

    /**
     * 构造函数
     *
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     */
    public ProportionalCropTransformation(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropBitmap(toTransform, targetWidth, targetHeight);
    }

    /**
     * 裁剪位图以适应目标尺寸
     *
     * @param bitmap       原始位图
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return 裁剪后的位图
     */
    private Bitmap cropBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        // 目标比例
        float targetAspectRatio = (float) targetWidth / targetHeight;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float aspectRatio = (float) width / height;

        // For a 16 by 9 target (ratio about 1.78), a 2000x1000 image is wider, giving a width of
        // (int)(1000*1.78)=1777 and x=(2000-1777)/2=111. A 1000x1000 image is not wider, giving a
        // height of (int)(1000/1.78)=562 and y=219.
        int newWidth, newHeight;

        // 计算裁剪后的图像宽度和高度
        if (aspectRatio > targetAspectRatio) {
            // 图像宽度相对于高度来说太宽了，需要裁剪左右两边
            newWidth = (int) (height * targetAspectRatio);
            newHeight = height;
        } else {
            // 图像高度相对于宽度来说太高了，需要裁剪上下两边
            newHeight = (int) (width / targetAspectRatio);
            newWidth = width;
        }

        // 计算裁剪的起始点
        int x = (width - newWidth) / 2;
        int y = (height - newHeight) / 2;

        // The offsets are never negative, because each branch picks a crop size no larger than the
        // original in that dimension.
        return Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ProportionalCropTransformation) {
            ProportionalCropTransformation other = (ProportionalCropTransformation) o;
            return other.targetWidth == targetWidth && other.targetHeight == targetHeight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal targets give equal hashes, matching equals; a 16 by 9 target adds 160009 to the
        // constant.
        return -1369323524 + targetWidth * 10000 + targetHeight;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends both target values as two 4-byte ints after the ID bytes, so different targets
        // map to different disk cache entries.
        messageDigest.update(ByteBuffer.allocate(8).putInt(targetWidth).putInt(targetHeight).array());
    }

    private static final String ID = "com.example.app.ProportionalCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
}
