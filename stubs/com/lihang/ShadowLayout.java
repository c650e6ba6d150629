// Stand-in for ShadowLayout (com.lihang): a working FrameLayout that draws a rounded background with a shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Children sit inside a padding as wide as the shadow limit. The background is a rounded rectangle
 * (one radius per corner, or a linear gradient), and the shadow is painted under it, except on the
 * sides that are hidden.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();

    private int shadowLimit;
    private int shadowColor = 0x2A000000;
    private boolean hiddenLeft;
    private boolean hiddenRight;
    private final float[] radii = new float[8];
    private int backgroundColor = Color.WHITE;
    private int gradientAngle = -1;
    private int gradientStart;
    private int gradientEnd;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setColor(Color.WHITE);
        applyPadding();
    }

    /** Shadow width in pixels; 0 removes the shadow. */
    public void setShadowLimit(int shadowLimit) {
        this.shadowLimit = Math.max(0, shadowLimit);
        applyPadding();
        invalidate();
    }

    public void setShadowHiddenLeft(boolean hidden) {
        hiddenLeft = hidden;
        applyPadding();
        invalidate();
    }

    public void setShadowHiddenRight(boolean hidden) {
        hiddenRight = hidden;
        applyPadding();
        invalidate();
    }

    /** Corner radii in pixels: top-left, top-right, bottom-left, bottom-right. */
    public void setSpecialCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    /** Solid background colour; ends any gradient. */
    public void setLayoutBackground(int color) {
        backgroundColor = color;
        gradientAngle = -1;
        invalidate();
    }

    /** Linear gradient background; angle in degrees (0 = left to right, 90 = bottom to top). */
    public void setGradientColor(int angle, int startColor, int endColor) {
        gradientAngle = angle;
        gradientStart = startColor;
        gradientEnd = endColor;
        invalidate();
    }

    private void applyPadding() {
        int left = hiddenLeft ? 0 : shadowLimit;
        int right = hiddenRight ? 0 : shadowLimit;
        setPadding(left, shadowLimit, right, shadowLimit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        if (shadowLimit > 0) {
            shadowPaint.setShadowLayer(shadowLimit / 2f, 0, 0, shadowColor);
            canvas.drawPath(path, shadowPaint);
        }
        if (gradientAngle >= 0) {
            double rad = Math.toRadians(gradientAngle);
            float cx = rect.centerX();
            float cy = rect.centerY();
            float dx = (float) Math.cos(rad) * rect.width() / 2f;
            float dy = (float) -Math.sin(rad) * rect.height() / 2f;
            backgroundPaint.setShader(new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy,
                    gradientStart, gradientEnd, Shader.TileMode.CLAMP));
        } else {
            backgroundPaint.setShader(null);
            backgroundPaint.setColor(backgroundColor);
        }
        canvas.drawPath(path, backgroundPaint);
    }
}
