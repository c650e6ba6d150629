// Stand-in for CarouselLayoutManager's ItemTransformation (com.mig35.carousellayoutmanager): the
// scale and shift given to one item.
package com.mig35.carousellayoutmanager;

public class ItemTransformation {
    final float scaleX;
    final float scaleY;
    final float translationX;
    final float translationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
    }
}
