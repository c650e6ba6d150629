/*
 * An image view whose drawing is clipped to a rounded rectangle covering the whole view. The
 * radius defaults to 20 dp, can be overridden from XML, and can be changed at runtime in pixels
 * with setCornerRadius.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenmelor.calmevik.R;

public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius = 0;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = dpToPx(context, 20);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
            // Reads the dimension at index 1 of the RoundedImageView styleable, keeping the 20 dp
            // default when the attribute is absent.
            cornerRadius = ta.getDimension(1, cornerRadius);
            ta.recycle();
        }
    }

    /**
     * The clip path is rebuilt on every draw from the current size, so resizing needs no extra
     * handling; restoreToCount removes the clip after the image is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 更新边界
        bounds.set(0, 0, getWidth(), getHeight());
        
        // 重置路径
        clipPath.reset();
        
        // 添加圆角矩形路径
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        
        // 保存当前状态
        int save = canvas.save();
        // 应用裁剪
        canvas.clipPath(clipPath);
        
        // 绘制图片
        super.onDraw(canvas);
        
        // 恢复画布状态
        canvas.restoreToCount(save);
    }

    /**
     * 设置圆角半径（px）
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    private float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
