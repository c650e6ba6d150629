/*
 * Draws a row of four white bars, equal in width and anchored to the bottom edge, whose heights
 * jump to a new level each time a volume value arrives. init fixes the bar count, the base height,
 * the gaps and the random range for each bar, then createBars adds the views and gives each bar an
 * animator slot. animateAudioVisualizer computes every target first. Then, on the main thread, it
 * cancels each bar's previous animator and starts a fresh 80 ms one that writes the height into
 * that bar's layout params on every frame. stopAudioVisualizer cancels whatever is still running.
 */
package com.calmevik.galaxy.ui.aichat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.calmevik.common.util.SizeUtils;
import com.calmevik.galaxy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VisualizerView extends LinearLayout {
    // 音频条初始高度
    private float initialBarHeight;
    // 随机值上限
    private int[] waveFormArray;
    private float barHeight = 100f;
    private float padding;
    private Random random;
    private List<View> bars;
    private int barsNumber;
    protected LayoutInflater inflater;
    /**
     * One slot per bar, indexed like bars, holding that bar's latest animator so the next update
     * or stopAudioVisualizer can cancel it.
     */
    private List<ObjectAnimator> animators;


    public VisualizerView(Context context) {
        super(context);
        init(context);
    }

    public VisualizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VisualizerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setOrientation(HORIZONTAL);
        bars = new ArrayList<>();
        animators = new ArrayList<>();
        random = new Random();
        //四根音频条
        barsNumber = 4;
        initialBarHeight = SizeUtils.dip2px(getContext(), 90f);
        padding = SizeUtils.dip2px(getContext(), 9f);
        // Exclusive upper bounds for each bar's random extra height, indexed like bars, so the
        // array needs at least barsNumber entries.
        waveFormArray = new int[]{70, 80, 90, 80};
        createBars();
    }

    private void createBars(){
        for (int i = 0; i < barsNumber; i++) {
            View view = new View(getContext());
            view.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            view.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_45, getContext().getTheme()));
            // Width 0 with weight 1 splits the row evenly among the bars; the height is then
            // replaced by initialBarHeight, and bottom gravity makes the bars grow upward.
            LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.height = (int) initialBarHeight;
            layoutParams.gravity = Gravity.BOTTOM;
            // Only bars after the first get a left margin, so padding appears between bars and not
            // at the start of the row.
            layoutParams.leftMargin = i==0 ? 0 : (int) padding;
            view.setLayoutParams(layoutParams);
            addView(view);
            bars.add(view);
            // Placeholder animator, not started here, so that index i already exists when
            // animateAudioVisualizer cancels and replaces it.
            animators.add(animateHeight(initialBarHeight));
        }
    }

    public void animateAudioVisualizer(float volume) {
        if (volume <= 0) {
            return;
        }
        // Example: with initialBarHeight at 270 px and volume 0.5 the base is 135 px, and a draw
        // of 40 for the third bar (bound 90, so 0 to 89) gives a target of 175 px.
        float currentHeight = initialBarHeight * volume;

        List<Float> currentBarHeights = new ArrayList<>();
        for (int i=0;i<barsNumber;i++){
            currentBarHeights.add((float) random.nextInt(waveFormArray[i]));
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // The targets are drawn before posting, so the posted work only reads them while it
        // changes layouts and starts animators on the main thread.
        handler.post(() -> {
            for (int i = 0; i < barsNumber; i++) {
                ObjectAnimator animator = animateBar(bars.get(i), currentHeight + currentBarHeights.get(i));
                animators.get(i).cancel();
                animators.set(i, animator);
                animator.start();
            }
        });
    }

    public void stopAudioVisualizer(){
        for (int i=0;i<animators.size();i++){
            animators.get(i).cancel();
        }
        clearAnimation();
    }

    public ObjectAnimator animateHeight(float exitHeight){
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "barHeight", barHeight, exitHeight);
        animator.setDuration(80);
        return animator;
    }

    private ObjectAnimator animateBar(View bar, float exitHeight){
        // The animator targets this view's barHeight property, so each frame also calls
        // setBarHeight and invalidates the view.
        ObjectAnimator animator = animateHeight(exitHeight);
        // The values from animateHeight are replaced so the animation starts at the bar's current
        // pixel height and not at barHeight.
        animator.setFloatValues(bar.getLayoutParams().height, exitHeight);
        animator.addUpdateListener(animation -> {
            bar.getLayoutParams().height = ((Float) animation.getAnimatedValue()).intValue();
            bar.requestLayout();
        });
        return animator;
    }

    public float getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(float barHeight) {
        this.barHeight = barHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
