/*
 * Two helpers each start a view animation at once and return the running object, so the caller can
 * stop or inspect it later.
 */
package com.fenmelor.calmevik.ui.sleephelp.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 睡眠页面的动画
 */
public class AnimationUtils {

    /**
     * 淡入: alpha 0 → 1, already started.
     */
    public static ValueAnimator fadeInAnimation(View view, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // The alpha changes only through this listener, and the lambda keeps the view referenced
        // until the animator ends or is cancelled; under the default accelerate-decelerate easing,
        // a 400 ms fade reaches alpha 0.5 at 200 ms.
        animator.addUpdateListener(animation -> view.setAlpha((float) animation.getAnimatedValue()));
        animator.start();
        return animator;
    }

    /**
     * 逐帧动画: every image in assets/&lt;folder&gt;, in name order, each shown frameDuration ms, looping.
     */
    public static AnimationDrawable playAnimationFromAssets(Context context, ImageView imageView, String folder, int frameDuration) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        try {
            String[] frames = context.getAssets().list(folder);
            if (frames != null) {
                // The sort is by string, so frame10.png plays before frame2.png; names need zero
                // padding, such as frame02, to play in numeric order.
                Arrays.sort(frames);
                for (String frame : frames) {
                    // try-with-resources closes each stream even when decoding throws.
                    try (InputStream inputStream = context.getAssets().open(folder + "/" + frame)) {
                        animationDrawable.addFrame(new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(inputStream)), frameDuration);
                    }
                }
            }
        } catch (IOException e) {
            // A failure while listing or opening stops adding frames, but the frames added so far
            // are still set on the view and started; an empty or missing folder leaves an
            // AnimationDrawable with no frames.
            e.printStackTrace();
        }
        imageView.setImageDrawable(animationDrawable);
        animationDrawable.start();
        return animationDrawable;
    }
}
