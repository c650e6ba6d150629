/*
 * Lays out carousel items with a scale that shrinks the further an item is from the center, as a
 * post-layout hook for CarouselLayoutManager. The layout manager calls transformChild for each
 * child with its distance from the center. The scale drives a translation that pulls a shrunken
 * item back toward the center, and horizontal layouts then push each side item outward by a fixed
 * margin.
 */
package com.fenmelor.calmevik.util;

import android.view.View;

import com.mig35.carousellayoutmanager.CarouselLayoutManager;
import com.mig35.carousellayoutmanager.ItemTransformation;

public class CarouselMarginPostLayoutListener extends CarouselLayoutManager.PostLayoutListener {

    private static final float SOME_THRESHOLD = 0.1f;
    private final float mScaleMultiplier;
    private final float mMargin;

    public CarouselMarginPostLayoutListener() {
        // Defaults: each position away from the center shrinks an item by 17%, and side items are
        // shifted by 39 units of the measured width.
        this(0.17f, 39);
    }

    public CarouselMarginPostLayoutListener(final float scaleMultiplier, float margin) {
        this.mScaleMultiplier = scaleMultiplier;
        this.mMargin = margin;
    }

    @Override
    public ItemTransformation transformChild(final View child, final float itemPositionToCenterDiff, final int orientation) {
        // Example with defaults: a difference of 1 gives a scale of 0.83, and a difference of 2
        // gives 0.66.
        final float scale = 1 - mScaleMultiplier * Math.abs(itemPositionToCenterDiff);
        float translateX = 0;
        float translateY = 0;
        if (orientation == CarouselLayoutManager.VERTICAL) {
            translateY = (child.getMeasuredHeight() * (1 - scale) / 2f) * Math.signum(itemPositionToCenterDiff);
        } else {


            // Shift by half the width lost to scaling, in the direction of the difference's sign.
            // A 300-wide item at difference 1 moves 25.5, then 64.5 once the margin is added.
            translateX = (child.getMeasuredWidth() * (1 - scale) / 2f) * Math.signum(itemPositionToCenterDiff);
            // The centered item, at difference 0, receives no margin; items on either side are
            // pushed apart symmetrically.
            if(itemPositionToCenterDiff > 0){
                translateX += mMargin;
            } else if(itemPositionToCenterDiff < 0){
                translateX -= mMargin;
            }
            if (Math.abs(itemPositionToCenterDiff) > SOME_THRESHOLD) {
            }

        }
        return new ItemTransformation(scale, scale, translateX, translateY);
    }
}
