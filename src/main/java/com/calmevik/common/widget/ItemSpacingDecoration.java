package com.calmevik.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：每一项四边各留出给定的 dp。
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    /**
     * @param left   left space in dp
     * @param top    top space in dp
     * @param right  right space in dp
     * @param bottom bottom space in dp
     */
    public ItemSpacingDecoration(Context context, int left, int top, int right, int bottom) {
        float density = context.getResources().getDisplayMetrics().density;
        this.left = (int) (left * density + 0.5f);
        this.top = (int) (top * density + 0.5f);
        this.right = (int) (right * density + 0.5f);
        this.bottom = (int) (bottom * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
