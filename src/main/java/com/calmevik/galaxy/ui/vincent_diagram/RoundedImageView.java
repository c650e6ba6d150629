/*
 * Image view that clips everything it draws to a rounded rectangle the size of the view. Corners
 * use the same radius on both axes: 30 pixels unless setRadius changes it.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
    private Path path;
    private Paint paint;
    private float radius = 30;

    public RoundedImageView(Context context) {
        super(context);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Redraws so the new radius takes effect right away.
        invalidate();
    }

    private void init() {
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        //绘制圆角矩形Path
        path.reset();
        // Rebuilt on every draw from the current width and height, so a resize or a new radius
        // needs no extra bookkeeping.
        path.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
        // The clip has to come before super.onDraw, because only drawing done after it is confined
        // to the rounded shape.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

}
