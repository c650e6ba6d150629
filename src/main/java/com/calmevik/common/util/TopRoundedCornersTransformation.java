package com.calmevik.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 变换：只把上边两个角裁成圆角，下边保持直角。
 */
public class TopRoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.calmevik.common.util.TopRoundedCornersTransformation";

    private final int radius;

    public TopRoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        float r = radius;
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TopRoundedCornersTransformation && ((TopRoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
