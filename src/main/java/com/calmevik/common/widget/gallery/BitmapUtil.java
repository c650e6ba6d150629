/*
 * Builds a reflected image for the gallery. Glide loads the picture, and its bottom third is
 * mirrored below it. That mirror then fades from partly opaque to transparent before the combined
 * bitmap goes to the caller's target.
 */
package com.calmevik.common.widget.gallery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图库用的倒影图：原图下方接一段渐隐的镜像。
 */
public class BitmapUtil {

    /**
     * Loads the image at url and hands target the image with its mirror image below it, fading
     * out, as one bitmap.
     */
    public void reflectionBitmap(String url, ImageView imageView, SimpleTarget<Bitmap> target) {
        // The view only scopes the Glide request to its lifecycle and is never given the result.
        // The caller's target receives the new bitmap along with Glide's transition.
        Glide.with(imageView).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                target.onResourceReady(createReflection(resource), transition);
            }
        });
    }

    private static Bitmap createReflection(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // This is an integer third. A 300x300 source gives a 100px strip from rows 200 to 299,
        // flipped, and a 300x400 result. A source under 3px tall gives 0, which createBitmap
        // rejects.
        int reflectionHeight = height / 3;
        Matrix flip = new Matrix();
        flip.preScale(1, -1);
        Bitmap reflection = Bitmap.createBitmap(source, 0, height - reflectionHeight, width, reflectionHeight, flip, false);
        Bitmap result = Bitmap.createBitmap(width, height + reflectionHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawBitmap(reflection, 0, height, null);
        Paint fade = new Paint();
        fade.setShader(new LinearGradient(0, height, 0, height + reflectionHeight,
                0x70FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        // DST_IN keeps the pixels already drawn, scaled by the gradient's alpha. That alpha runs
        // from 0x70, about 44%, at the top of the mirror down to 0 at its bottom.
        fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, height, width, height + reflectionHeight, fade);
        reflection.recycle();
        return result;
    }

}
