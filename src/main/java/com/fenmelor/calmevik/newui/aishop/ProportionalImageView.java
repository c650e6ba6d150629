/*
 * Image view that sizes its height from the drawable's aspect ratio and draws its bitmap itself,
 * cropped to fill the view and clipped to rounded corners. onMeasure keeps the measured width and
 * sets the height to drawableHeight * width / drawableWidth, and onDraw then crops the bitmap to
 * the view's ratio. onDraw never calls the superclass, so ImageView's scale type and image matrix
 * play no part in what is shown.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ProportionalImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels, used for both x and y of the clip path.
     */
    private float cornerRadius = 30.0f; // 圆角半径

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ProportionalImageView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 属性集合
     */
    public ProportionalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认样式
     */
    public ProportionalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 测量方法
     *
     * @param widthMeasureSpec 宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        Drawable drawable = getDrawable();
        // Without a drawable, the size from super.onMeasure stays. For example, a width of 1080
        // with a 400x300 drawable gives a height of 810.
        if (drawable != null) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            int height = (drawableHeight * width) / drawableWidth;
            setMeasuredDimension(width, height);
        }
    }

    /**
     * 绘制方法
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // The drawable must be a BitmapDrawable for this cast to succeed.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null) {
            return;
        }

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        float viewAspectRatio = (float) viewWidth / viewHeight;
        float bitmapAspectRatio = (float) originalWidth / originalHeight;

        Rect srcRect;
        Rect dstRect = new Rect(0, 0, viewWidth, viewHeight);

        // Wider bitmaps are cropped evenly on both sides: a 3000x1000 bitmap in a 1000x500 view
        // keeps a width of 2000 starting at x=500.
        if (bitmapAspectRatio > viewAspectRatio) {
            // Bitmap is wider than view
            int cropWidth = (int) (originalHeight * viewAspectRatio);
            int cropStartX = (originalWidth - cropWidth) / 2;
            srcRect = new Rect(cropStartX, 0, cropStartX + cropWidth, originalHeight);
        } else {
            // Bitmap is taller than view
            int cropHeight = (int) (originalWidth / viewAspectRatio);
            // Taller bitmaps keep the bottom part, not the center: a 1000x1000 bitmap in a
            // 1000x500 view takes rows 500 to 1000.
            int cropStartY = originalHeight - cropHeight;
            srcRect = new Rect(0, cropStartY, originalWidth, originalHeight);
        }

        // Create a rounded rectangle path for this ImageView
        Path path = new Path();
        RectF rect = new RectF(0, 0, viewWidth, viewHeight);
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // Apply the clipping path
        canvas.clipPath(path);

        // Draws after clipping, so the scaled crop fills the whole view inside the rounded
        // rectangle.
        canvas.drawBitmap(bitmap, srcRect, dstRect, new Paint());
    }
}
