/*
 * Draws four fixed-size rounded white bars along the bottom of the view and animates them to
 * random heights. addAudioLevel accepts at most one call per second and turns each accepted call
 * into four random fractions. It passes them to setAudioLevel, which sets each bar's target height
 * and restarts its animator. The animators grow each bar from zero to its target over 500 ms,
 * redrawing each frame, and onDraw lays the bars out from the left edge.
 */
package com.calmevik.galaxy.ui.aichat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.calmevik.common.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AudioVisualizerView1 extends View {

  private static final int NUM_BARS = 4;
  private static final float CORNER_RADIUS_FACTOR = 0.5f;
  private static final float MAX_SCALE_Y = 2.0f; // 最大缩放因子

  private Paint barPaint;
  private float[] barHeights;
  private float[] targetHeights;
  private ValueAnimator[] animators;
  private Random random;
  // 波形数组
  private int[] waveFormArray;
  /**
   * Gap between bars, replaced in init by 9 dp converted to pixels.
   */
  private float space = 1;
  private float mBarWidth;
  /**
   * Minimum milliseconds between accepted addAudioLevel calls. drawTime holds the time of the last
   * accepted call and starts at 0, so the first positive level is accepted.
   */
  private int invalidateTime = 1000;
  private long drawTime;

  public AudioVisualizerView1(Context context) {
    super(context);
    init();
  }

  public AudioVisualizerView1(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AudioVisualizerView1(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    space = SizeUtils.dip2px(getContext(), 9);
    mBarWidth = SizeUtils.dip2px(getContext(), 90);
    // These are the bounds for random.nextInt per bar, and all are positive as nextInt requires.
    // Bar 0 can get 0, 0.2, 0.4, 0.6 or 0.8, and bar 2 gets steps of one fifteenth.
    waveFormArray = new int[] {5, 10, 15, 10};
    barPaint = new Paint();
    barPaint.setColor(Color.WHITE);

    barHeights = new float[NUM_BARS];
    targetHeights = new float[NUM_BARS];
    animators = new ValueAnimator[NUM_BARS];
    random = new Random();

    for (int i = 0; i < NUM_BARS; i++) {
      animators[i] = createScaleAnimator(i);
    }
  }

  private ValueAnimator createScaleAnimator(final int index) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(500);
    animator.addUpdateListener(
        animation -> {
          float scale = (float) animation.getAnimatedValue();
          // The height is the target times the fraction, so each restart grows the bar from zero.
          barHeights[index] = targetHeights[index] * scale;
          invalidate();
        });
    return animator;
  }

  /**
   * Drops non-positive levels and calls within invalidateTime ms of the last accepted one. Beyond
   * that check the value is not used. Bar i gets random.nextInt(waveFormArray[i]) divided by
   * waveFormArray[i], a fraction from 0 up to below 1.
   */
  public void addAudioLevel(float audioLevel) {
    if (audioLevel <= 0) {
      return;
    }
    if (System.currentTimeMillis() - drawTime <= invalidateTime) {
      return;
    }
    drawTime = System.currentTimeMillis();
    List<Float> levelList = new ArrayList<>();
    for (int i = 0; i < NUM_BARS; i++) {
      levelList.add((float) random.nextInt(waveFormArray[i]) / waveFormArray[i]);
    }
    setAudioLevel(levelList);
  }
  /**
   * 先调用addAudioLevel 去构造数据 比如 有4个数字{5,10,15,10} 然后传入levelList保证数量是4个
   */
  public void setAudioLevel(List<Float> audioLevels) {
    // Reads exactly NUM_BARS entries. A shorter list throws IndexOutOfBoundsException, and extra
    // entries are ignored. Every bar's animator restarts, even when its level is unchanged.
    for (int i = 0; i < NUM_BARS; i++) {
      targetHeights[i] = getHeightForAudioLevel(audioLevels.get(i));
      animators[i].start();
    }
  }

  /**
   * Height 400 px and level 0.5 give 200 + 0.5*600 = 500 px, plus a random 0..200. Levels above 0
   * can therefore reach past the view's top.
   */
  private float getHeightForAudioLevel(float audioLevel) {
    float maxHeight = getHeight() * MAX_SCALE_Y;
    float minHeight = getHeight() * 0.5f;
    float randomOffset = random.nextFloat() * minHeight;
    return minHeight + audioLevel * (maxHeight - minHeight) + randomOffset;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    for (int i = 0; i < NUM_BARS; i++) {
      // Bars step by bar width plus gap. With 90 dp bars and 9 dp gaps, bar 3 starts at 297 dp and
      // ends at 387 dp, whatever the view's width.
      float left = i * (mBarWidth + space);
      float top = getHeight() - barHeights[i];
      float right = left + mBarWidth;
      float bottom = getHeight();

      RectF rect = new RectF(left, top, right, bottom);
      // A corner radius of half the bar width makes the ends fully rounded.
      canvas.drawRoundRect(rect, mBarWidth / 2, mBarWidth / 2, barPaint);
    }
  }
}
