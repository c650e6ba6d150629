/*
 * Computes per-item offsets that separate columns by horizontalSpacing and rows by
 * verticalSpacing, with no space at the outer edges. The horizontal spacing is shared out so every
 * column gets the same width.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: horizontalSpacing between columns and verticalSpacing between rows, none at the
 * outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingItemDecoration(Context context, int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Any layout manager other than GridLayoutManager is treated as a single column.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // Each item gives up horizontalSpacing * (spanCount - 1) / spanCount in total. Example
        // with 3 columns and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0. Adjacent gaps are therefore 30 and the outer edges 0.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Only items after the first row get a top offset, so nothing is added above the first
        // row.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
