/*
 * Clips all image drawing to a rounded rectangle that spans the view's full bounds. The corner
 * radius is read from the cornerRadius attribute or set later through setRadius, and the clip path
 * is rebuilt from the current size and radius on every draw.
 */
package com.calmevik.magic_voice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calmevik.magic_voice.R;

public class RoundedImageView extends AppCompatImageView {
    /**
     * This value is in pixels and is kept when the layout gives no cornerRadius. getDimension
     * converts an XML value into pixels as well.
     */
    private float radius = 30f;
    /**
     * One Path is reused and reset on each draw, so no path object is allocated per frame.
     */
    private Path path;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // 获取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
        radius = typedArray.getDimension(R.styleable.RoundedImageView_cornerRadius, radius);
        typedArray.recycle();

        path = new Path();
    }

    // 提供一个方法来动态设置圆角半径
    public void setRadius(float radius) {
        this.radius = radius;
        // invalidate forces onDraw to rebuild the clip with the new radius.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        path.reset();
        // The rectangle covers the whole view, padding included, so the corners are rounded at the
        // view's edges and not at the image's.
        path.addRoundRect(new RectF(0, 0, width, height),
                radius, radius, Path.Direction.CW);
        // The clip must come before super.onDraw so that the image is drawn inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
