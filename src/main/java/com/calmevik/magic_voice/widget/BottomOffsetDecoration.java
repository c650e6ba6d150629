package com.calmevik.magic_voice.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves bottomOffset pixels of space below the last item, so the end of the list can scroll
 * clear of views floating over it.
 */
public class BottomOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int bottomOffset;

    public BottomOffsetDecoration(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = bottomOffset;
        }
    }
}
