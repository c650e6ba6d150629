/*
 * Centers items in a horizontal RecyclerView by changing item margins instead of filling outRect.
 * Until a view has a measured width, distance is zero; a posted runnable then measures it as half
 * the list width minus half the item width. The runnable pads the first child on screen and
 * scrolls back to the start. Later calls give the first item distance on its left, the last item
 * distance on its right, and every item space on its inner sides.
 */
package com.calmevik.common.widget.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 布局横向所有图片居中
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration{

    private static final String TAG = "HorizontalDecoration";

    private int distance=0;
    private int space;
    /**
     * Becomes true only once a measured view had a non-zero width; until then each call posts
     * another measuring runnable.
     */
    private boolean measured = false;

    public HorizontalDecoration(int space) {
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (distance <= 0 && !measured){
            view.post(new Runnable() {
                @Override
                public void run() {
                    distance = dtDistance(parent,view);
                    measured = view.getWidth() > 0;
                    //当测量出控件的 leftMargin 距离后，需要给第一个 item 设置 marginLeft 补齐这段。
                    View childAt = parent.getChildAt(0);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                    layoutParams.setMargins(distance, 0, space, 0);
                    childAt.setLayoutParams(layoutParams);
                    parent.scrollToPosition(0);
                }
            });
        }

        // This is the index of the last item, not a count. With one item, position 0 takes the
        // first branch, so the trailing distance is not applied.
        int childCount = parent.getAdapter().getItemCount() - 1;
        if(position == 0){
            layoutParams.setMargins(distance,0,space,0);
        }else if(position == childCount){
            layoutParams.setMargins(space,0,distance,0);
        }else{
            layoutParams.setMargins(space,0,space,0);
        }
        view.setLayoutParams(layoutParams);
        // The base implementation sets outRect to zero, so all spacing comes from the margins set
        // above.
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Example: list width 1080 and item width 300 give 540 - 150 = 390, so a 390px leading margin
     * places the first item in the middle. Integer division drops half a pixel on odd widths.
     */
    public int dtDistance(RecyclerView recyclerView,View childView) {
        int widthRv;
        // Before layout getWidth() is 0, so the measured width is used instead.
        if (recyclerView.getWidth() == 0){
            widthRv = recyclerView.getMeasuredWidth();
        }else{
            widthRv = recyclerView.getWidth();
        }
        int measuredWidth = childView.getMeasuredWidth();
        int widthChild =childView.getWidth();

        int padding=(widthRv/2)-(widthChild/2);
        return padding;
    }

}
