package com.fenmelor.calmevik.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads items of a fixed width evenly over the columns of a grid: the space left in each row is
 * shared out as equal gaps between the items.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int itemWidth;

    public GridDecoration(int spanCount, int itemWidth) {
        this.spanCount = spanCount;
        this.itemWidth = itemWidth;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || spanCount <= 1) {
            return;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int gap = Math.max(0, (width - itemWidth * spanCount) / (spanCount - 1));
        int column = position % spanCount;
        // Each cell is width / spanCount wide; shift the item so the gaps between items are equal.
        int cellWidth = width / spanCount;
        outRect.left = column * (itemWidth + gap) - column * cellWidth;
        outRect.right = cellWidth - itemWidth - outRect.left;
    }
}
