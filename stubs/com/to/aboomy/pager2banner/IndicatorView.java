// Stand-in for pager2banner's IndicatorView (com.to.aboomy.pager2banner): a working row of dots that
// marks the banner's current page.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private final float radius;
    private final float spacing;
    private int count;
    private int current;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        super(context);
        radius = dip2px(3f);
        spacing = dip2px(6f);
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        invalidate();
        return this;
    }

    /** Where the Banner places this view; centred at the bottom unless set. */
    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = dip2px(10f);
        }
        return params;
    }

    public int dip2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    void setPageCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    void setCurrentPage(int page) {
        current = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count <= 0 ? 0 : Math.round(count * radius * 2 + (count - 1) * spacing);
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(),
                Math.round(radius * 2) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectorColor : indicatorColor);
            canvas.drawCircle(getPaddingLeft() + radius + i * (radius * 2 + spacing), cy, radius, paint);
        }
    }
}
