/*
 * Draws a thin horizontal rule between the visible rows of a RecyclerView. It is inset from both
 * sides by the parent's padding plus a margin given in dp and converted to pixels once at
 * construction.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.util.AppUtil;

public class SongFindDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private static final int DIVIDER_HEIGHT_DP = 1; // 分割线高度（dp）
    private int dividerHeightPx;
    private int margin;
    public SongFindDividerItemDecoration(Context context, int margin) {
        paint = new Paint();
        paint.setColor(0xFF3B3B3B); // 设置分割线颜色，可以根据需求更改
        paint.setStyle(Paint.Style.FILL);
        this.margin = AppUtil.dp2px(context,margin);
        dividerHeightPx = AppUtil.dp2px(context,DIVIDER_HEIGHT_DP);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: a width of 1080 px, no padding and a 32 px margin give a line from x 32 to x
        // 1048.
        int left = parent.getPaddingLeft() + margin; // 左边距
        int right = parent.getWidth() - parent.getPaddingRight() - margin; // 右边距

        int childCount = parent.getChildCount();
        // Counts only attached child views, so the last visible child gets no line even when more
        // items follow; with zero or one child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) { // 不在最后一个 item 上绘制
            View child = parent.getChildAt(i); // 获取当前 item 视图
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Sits just below the child's bottom margin and is dividerHeightPx tall; this class
            // reserves no item offsets for it.
            int top = child.getBottom() + layoutParams.bottomMargin; // 分割线起始位置
            int bottom = top + dividerHeightPx; // 分割线结束位置

            c.drawRect(left, top, right, bottom, paint); // 绘制分割线
        }
    }

}
