/*
 * Strikes the text through with a diagonal line drawn after the normal text, from the bottom-left
 * to the top-right corner of the padded area.
 */
package com.calmevik.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 划线价文字：在文字上画一条从左下到右上的斜线，颜色与文字相同。
 */
public class ObliqueLineTextView extends AppCompatTextView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObliqueLineTextView(Context context) {
        this(context, null);
    }

    public ObliqueLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ObliqueLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A stroke width equal to the display density is 1dp.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read on every draw so the line follows text colour changes, including state-dependent
        // colours.
        linePaint.setColor(getCurrentTextColor());
        canvas.drawLine(getPaddingLeft(), getHeight() - getPaddingBottom(),
                getWidth() - getPaddingRight(), getPaddingTop(), linePaint);
    }
}
