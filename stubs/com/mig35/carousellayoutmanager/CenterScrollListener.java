// Stand-in for CarouselLayoutManager's CenterScrollListener (com.mig35.carousellayoutmanager):
// when scrolling stops, brings the nearest item to the centre.
package com.mig35.carousellayoutmanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(layoutManager instanceof CarouselLayoutManager)) {
            return;
        }
        int offset = ((CarouselLayoutManager) layoutManager).getOffsetToCenter();
        if (offset != 0) {
            if (((CarouselLayoutManager) layoutManager).canScrollHorizontally()) {
                recyclerView.smoothScrollBy(offset, 0);
            } else {
                recyclerView.smoothScrollBy(0, offset);
            }
        }
    }
}
