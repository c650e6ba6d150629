/*
 * Turns an inflated layout, holding a circular progress view and a centre image, into a
 * press-and-hold control. Pressing starts the progress and can enlarge the control; lifting or
 * cancelling stops the progress and scales back. An AnimatorListenerAdapter given to addListener
 * is handed on to the progress view. Clipping is turned off on this view, on its inflated root
 * and, on attach, on every ancestor, so scaled content can draw outside its bounds.
 */
package com.fenmelor.calmevik.ui.sleephelp.widget;

import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.fenmelor.calmevik.databinding.ScaleImageProgressViewBinding;
import com.calmevik.common.util.SizeUtils;

public class ScaleImageProgressView extends FrameLayout {

    private ScaleAnimation scaleSmallAnimation;
    private ScaleAnimation scaleBigAnimation;
    ScaleImageProgressViewBinding binding;
    /**
     * Scale applied on press. The default 1.0 leaves press scaling off until setPressedScaleFactor
     * is given another positive value.
     */
    private float pressedScaleFactor = 1.0f;
    /**
     * When set, every touch is consumed with no scaling and no change to the progress.
     */
    private boolean isExit = false;


    public ScaleImageProgressView(Context context) {
        this(context, null);
    }

    public ScaleImageProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScaleImageProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
       binding = ScaleImageProgressViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setClipChildren(false);
        setClipToPadding(false);
        if (binding.getRoot() instanceof android.view.ViewGroup) {
            android.view.ViewGroup root = (android.view.ViewGroup) binding.getRoot();
            root.setClipChildren(false);
            root.setClipToPadding(false);
        }
        // Shrinks the centre image to 70% around its centre in 100 ms. setFillAfter keeps the
        // smaller size after the animation ends, and scaleBigAnimation grows it back from 0.7 to
        // 1.
        scaleSmallAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleSmallAnimation.setDuration(100);
        scaleSmallAnimation.setFillAfter(true);
        scaleBigAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleBigAnimation.setFillAfter(true);
        scaleBigAnimation.setDuration(100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on attach because getParent() is null during the constructor; the walk needs the
        // final parent chain.
        disableParentClipChildren();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isExit) return true;
        // Down starts the hold. Up and cancel undo it the same way, so a gesture taken over by a
        // parent also stops the progress.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            applyPressedScale();
            binding.circleProgress.start();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            restorePressedScale();
            binding.circleProgress.cancel();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            restorePressedScale();
            binding.circleProgress.cancel();
        }
        // Returning true for every action keeps the rest of the gesture coming to this view; move
        // events change nothing.
        return true;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public void scaleBig(){
        binding.ivOver.startAnimation(scaleBigAnimation);
    }
    public void scaleSmall(){
        binding.ivOver.startAnimation(scaleSmallAnimation);
    }

    private AnimatorListenerAdapter mAnimatorListenerAdapter;

    public void addListener(AnimatorListenerAdapter animatorListenerAdapter){
        mAnimatorListenerAdapter = animatorListenerAdapter;
        binding.circleProgress.addListener(mAnimatorListenerAdapter);
    }

    public void resumeOrigin(){
        // Resets the progress to 0 and leaves the scale alone.
        binding.circleProgress.setProgress(0);
    }

    public void setCenterIcon(int resId) {
        binding.ivOver.setImageResource(resId);
    }

    public void setProgressColor(int color,int background){
        binding.circleProgress.setProgressColor(color);
        binding.circleProgress.setProgressBackgroundColor(background);
    }

    public void setProgressDuration(long duration){
        binding.circleProgress.setDuration(duration);
    }

    public void setPressedScaleFactor(float pressedScaleFactor) {
        this.pressedScaleFactor = pressedScaleFactor;
    }

    private void applyPressedScale() {
        // A factor of zero, below zero or exactly 1.0 skips the press animation;
        // restorePressedScale still runs on release and simply animates to 1.
        if (pressedScaleFactor <= 0.0f || pressedScaleFactor == 1.0f) return;
        animate()
                .scaleX(pressedScaleFactor)
                .scaleY(pressedScaleFactor)
                .setDuration(100)
                .start();
        // The progress ring gets its own extra scale on top of the parent's.
        float circleProgressPressedScaleFactor = getCircleProgressEdgeScale();
        binding.circleProgress.animate()
                .scaleX(circleProgressPressedScaleFactor)
                .scaleY(circleProgressPressedScaleFactor)
                .setDuration(100)
                .start();
    }

    private void restorePressedScale() {
        animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100)
                .start();
        binding.circleProgress.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100)
                .start();
    }

    private void disableParentClipChildren() {
        android.view.ViewParent parent = getParent();
        while (parent instanceof android.view.ViewGroup) {
            android.view.ViewGroup parentView = (android.view.ViewGroup) parent;
            parentView.setClipChildren(false);
            parentView.setClipToPadding(false);
            parent = parentView.getParent();
        }
    }

    private float getCircleProgressEdgeScale() {
        int progressSize = binding.circleProgress.getWidth();
        float strokeWidth = binding.circleProgress.getStrokeWidth();
        // Avoids a zero or negative divisor when the ring is no wider than two strokes, which
        // includes a width of 0 before layout.
        if (progressSize <= strokeWidth * 2) return 1.0f;
        // Ratio of the full width to the inner width between the strokes. A 100 px ring with a 5
        // px stroke gives 100 / 90 ≈ 1.11, so the inner edge grows to where the outer edge was.
        return progressSize / (progressSize - strokeWidth * 2);
    }

    public void setSize(int width,int height){
        // Both sizes pass through SizeUtils.dip2px and are written into the root's existing layout
        // params, which must not be null.
        binding.getRoot().getLayoutParams().width = SizeUtils.dip2px(getContext(),width);
        binding.getRoot().getLayoutParams().height = SizeUtils.dip2px(getContext(),height);
        binding.getRoot().requestLayout();
    }
}
