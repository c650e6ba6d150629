/*
 * Adds a gap, sized in dp, to the right of every item except the last in a RecyclerView.
 */
package com.fenmelor.calmevik.ui.sleephelp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的 item 间距: spaceDp between items, none after the last.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemDecoration(Context context, int spaceDp) {
        // Converts dp to pixels with rounding: 5 dp at density 2.75 is 13.75, stored as 14.
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The last item and any view at NO_POSITION, such as one being removed, keep a zero
        // offset; with 4 items, positions 0 to 2 get the gap and position 3 does not.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
