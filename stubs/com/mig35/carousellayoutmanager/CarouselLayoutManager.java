// Stand-in for CarouselLayoutManager (com.mig35.carousellayoutmanager): a working layout manager that
// centres one item and lays its neighbours beside it, shaped by a PostLayoutListener.
package com.mig35.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * All items have the size of the first one. The scroll offset counts items times that size; the
 * item nearest the offset sits in the middle, with maxVisibleItems on each side. In a circle
 * layout the items repeat without end.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public abstract static class PostLayoutListener {
        public abstract ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    private final int orientation;
    private final boolean circleLayout;
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private float scrollOffset;
    private int itemWidth;
    private int itemHeight;
    private int centerItem = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    /**
     * A negative count is raised to 0 here, which lays out only the centre item; the public
     * CarouselLayoutManager throws IllegalArgumentException for a count below 0 instead.
     */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = Math.max(0, maxVisibleItems);
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    private int itemSize() {
        return orientation == HORIZONTAL ? itemWidth : itemHeight;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            selectCenter(RecyclerView.NO_POSITION);
            return;
        }
        if (itemWidth == 0 || itemHeight == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        if (!circleLayout) {
            scrollOffset = Math.max(0, Math.min(scrollOffset, (state.getItemCount() - 1) * (float) itemSize()));
        }
        fill(recycler, state.getItemCount());
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        int size = itemSize();
        if (size == 0) {
            return;
        }
        float center = scrollOffset / size;
        int nearest = Math.round(center);
        int side = circleLayout ? Math.min(maxVisibleItems, (count - 1) / 2) : maxVisibleItems;
        // Farther items are added first so the centre item is drawn on top.
        for (int distance = side; distance >= 0; distance--) {
            layoutItem(recycler, count, nearest - distance, center);
            if (distance != 0) {
                layoutItem(recycler, count, nearest + distance, center);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        selectCenter(circleLayout ? Math.floorMod(nearest, count) : Math.max(0, Math.min(count - 1, nearest)));
    }

    private void layoutItem(RecyclerView.Recycler recycler, int count, int position, float center) {
        if (!circleLayout && (position < 0 || position >= count)) {
            return;
        }
        View view = recycler.getViewForPosition(Math.floorMod(position, count));
        addView(view);
        measureChildWithMargins(view, 0, 0);
        float diff = position - center;
        int left = (getWidth() - itemWidth) / 2;
        int top = (getHeight() - itemHeight) / 2;
        if (orientation == HORIZONTAL) {
            left += Math.round(diff * itemWidth);
        } else {
            top += Math.round(diff * itemHeight);
        }
        layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
        ItemTransformation transformation = postLayoutListener == null ? null
                : postLayoutListener.transformChild(view, diff, orientation);
        view.setScaleX(transformation == null ? 1f : transformation.scaleX);
        view.setScaleY(transformation == null ? 1f : transformation.scaleY);
        view.setTranslationX(transformation == null ? 0f : transformation.translationX);
        view.setTranslationY(transformation == null ? 0f : transformation.translationY);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || itemSize() == 0) {
            return 0;
        }
        float target = scrollOffset + delta;
        if (!circleLayout) {
            target = Math.max(0, Math.min(target, (count - 1) * (float) itemSize()));
        }
        int consumed = Math.round(target - scrollOffset);
        scrollOffset = target;
        fill(recycler, count);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = position * (float) itemSize();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = Math.round(position * (float) itemSize() - scrollOffset);
        if (orientation == HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }

    /** Pixels to scroll so the nearest item sits exactly in the centre. */
    public int getOffsetToCenter() {
        int size = itemSize();
        if (size == 0) {
            return 0;
        }
        return Math.round(Math.round(scrollOffset / size) * (float) size - scrollOffset);
    }

    private void selectCenter(int position) {
        if (position != centerItem) {
            centerItem = position;
            for (OnCenterItemSelectionListener listener : selectionListeners) {
                listener.onCenterItemChanged(position);
            }
        }
    }
}
