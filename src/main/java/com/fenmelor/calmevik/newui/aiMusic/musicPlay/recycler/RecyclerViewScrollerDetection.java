/*
 * Tracks which item a SnapHelper has centred in a RecyclerView and reports each change to an
 * OnSnapHelperCurrentListener. Callers attach the SnapHelper and call addOnScrollListener. Each
 * time scrolling goes idle, or after scrollToPosition, checkCurrentItem finds the snap view; if
 * its position differs from the last one reported, it calls disActive on the old view and then
 * setActive on the new one. position, previousPosition and previousView carry state across calls,
 * and detachToSnapHelper removes the listener and clears the references.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 检测 RecyclerView 停止滚动后居中(吸附)的 item, 并通过 OnSnapHelperCurrentListener 回调点亮/熄灭。
 */
public class RecyclerViewScrollerDetection {

    /**
     * 当前居中的 item 下标
     */
    public int position = -1;
    /**
     * Last position reported to the listener; -1 means none yet, which also forces the next check
     * to report.
     */
    private int previousPosition = -1;
    private View previousView;
    private SnapHelper snapHelper;
    private RecyclerView recyclerView;
    private OnSnapHelperCurrentListener currentListener;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Only the idle state triggers a check, so drags and flings in progress report
                // nothing.
                checkCurrentItem(false);
            }
        }
    };

    public void setCurrentListener(OnSnapHelperCurrentListener currentListener) {
        this.currentListener = currentListener;
    }

    public void attachToSnapHelper(SnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }

    /**
     * position and previousPosition are not reset here, so after reattaching, a snap to the same
     * position returns early and reports nothing; previousView is cleared.
     */
    public void detachToSnapHelper() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        snapHelper = null;
        recyclerView = null;
        previousView = null;
    }

    public void addOnScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * 下次停止滚动时即使位置没变也重新回调 setActive
     */
    public void reSetPreviousPosition() {
        previousPosition = -1;
    }

    public View getCurrentItemView() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null || position < 0) {
            return null;
        }
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    public void scrollToPosition(int targetPosition) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(targetPosition);
        // Posted so the check runs after the layout pass that moves the item; checking right away
        // would look at the views from before the jump.
        recyclerView.post(() -> checkCurrentItem(true));
    }

    private void checkCurrentItem(boolean byScrollToPosition) {
        if (snapHelper == null || recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snapView == null) {
            return;
        }
        int snapPosition = recyclerView.getLayoutManager().getPosition(snapView);
        // A snap to the position already reported calls nothing, so repeated idle events on one
        // item stay quiet; for example, settling on item 3 twice reports only once.
        if (snapPosition == previousPosition) {
            return;
        }
        position = snapPosition;
        if (currentListener != null) {
            // disActive is skipped on the first report, when previousPosition is -1, and after a
            // detach, when previousView is null.
            if (previousView != null && previousPosition >= 0) {
                currentListener.disActive(previousView, previousPosition);
            }
            if (byScrollToPosition) {
                // On the scrollToPosition path the listener receives this call and then setActive
                // as well, so both fire for one change.
                currentListener.setActiveWithScrollToPosition(snapView, snapPosition, previousView, previousPosition);
            }
            currentListener.setActive(snapView, snapPosition, previousView, previousPosition);
        }
        // Stored after the callbacks so that they receive the prior view and position as the
        // previous ones.
        previousView = snapView;
        previousPosition = snapPosition;
    }
}
