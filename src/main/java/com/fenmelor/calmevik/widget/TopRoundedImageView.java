/*
 * An image view that clips its canvas to a rectangle whose top two corners are rounded and whose
 * bottom corners stay square. The normal image drawing then runs inside that shape.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopRoundedImageView extends AppCompatImageView {
    private Paint paint;
    private Path path;
    /**
     * Used as canvas pixels as it stands; it is not scaled by screen density.
     */
    private float radius = 35; // 圆角半径

    public TopRoundedImageView(Context context) {
        super(context);
        init();
    }

    public TopRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Reset on every draw so the clip follows the current size instead of adding rectangles
        // from earlier frames to the path.
        path.reset();

        // 设置顶部圆角
        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0}; // 顶部两个角为圆角，底部为0
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        // The clip has to be set before super.onDraw, because only drawing done after clipPath is
        // limited to the shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
