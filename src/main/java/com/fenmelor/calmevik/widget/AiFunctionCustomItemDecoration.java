/*
 * Draws a horizontal divider under each visible RecyclerView row except the row for the adapter's
 * last item. Each line spans the list's width inside its left and right padding and uses the color
 * from the constructor.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.AppUtil;

/**
 * 画分隔线
 */
public class   AiFunctionCustomItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    /**
     * Starts at 1.5, the value the paint's stroke width takes. The constructor then reassigns it
     * to 1dp converted to pixels.
     */
    private float DIVIDER_HEIGHT = 1.5f;

    public AiFunctionCustomItemDecoration(Context context) {

        mPaint = new Paint();
        mPaint.setColor(context.getColor(R.color.line_background));
        // 设置Paint的宽度为1.5
        mPaint.setStrokeWidth(DIVIDER_HEIGHT);

        // 分隔线高度，由1dp换算为px
        DIVIDER_HEIGHT = AppUtil.dp2px(context, 1.0f);
    }


    /**
     * Runs after the children are drawn, so the lines sit on top of the rows. The y position is
     * the child's bottom plus its bottom margin; a bottom of 120 px with an 8 px margin puts the
     * line at 128.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // 最后一个item不绘制
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // The check compares the adapter position with the total item count, so only the last
            // item in the dataset is skipped, not simply the last visible child.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final float startY = child.getBottom() + params.bottomMargin;
            c.drawLine(left, startY, right, startY, mPaint);
        }
    }
}
