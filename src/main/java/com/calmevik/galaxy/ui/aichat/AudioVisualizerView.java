/*
 * Draws four rounded white bars side by side along the bottom of the view, each growing upward. A
 * caller passes a bar index and a level to setAudioLevel, which computes a target height and
 * starts that bar's animator. Each animation frame scales the target by a 0-to-1 fraction and
 * redraws, so the bar grows from zero to its target in 80 ms.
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

import java.util.Random;

public class AudioVisualizerView extends View {

  private static final int NUM_BARS = 4;
  private static final float CORNER_RADIUS_FACTOR = 0.5f;
  private static final float MAX_SCALE_Y = 2.0f; // 最大缩放因子

  private Paint barPaint;
  private float[] barHeights;
  private float[] targetHeights;
  private float[] peakHeights;
  private ValueAnimator[] animators;
  private Random random;

  public AudioVisualizerView(Context context) {
    super(context);
    init();
  }

  public AudioVisualizerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AudioVisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    barPaint = new Paint();
    barPaint.setColor(Color.WHITE);

    barHeights = new float[NUM_BARS];
    targetHeights = new float[NUM_BARS];
    peakHeights = new float[NUM_BARS];
    animators = new ValueAnimator[NUM_BARS];
    random = new Random();

    for (int i = 0; i < NUM_BARS; i++) {
      animators[i] = createScaleAnimator(i);
    }
  }

  /**
   * Builds one animator per bar, and the captured index picks the bar. Because the height is the
   * target times the animated fraction, every start makes the bar grow from zero rather than from
   * its previous height.
   */
  private ValueAnimator createScaleAnimator(final int index) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(80);
    animator.addUpdateListener(
        animation -> {
          float scale = (float) animation.getAnimatedValue();
          barHeights[index] = targetHeights[index] * scale;
          invalidate();
        });
    return animator;
  }

  /**
   * The index must be 0 to NUM_BARS - 1, otherwise the array access throws. The level is not
   * clamped.
   */
  public void setAudioLevel(int index, float audioLevel) {
    targetHeights[index] = getHeightForAudioLevel(audioLevel, index);
    animators[index].start();
  }

  /**
   * Heights scale with the view's width, not its height. Width 100 and level 0.5 give 50 + 0.5 *
   * 150 = 125 px, plus a random 0 to 50. Before layout the width is 0, so every height is 0.
   */
  private float getHeightForAudioLevel(float audioLevel, int index) {
    float maxHeight = getWidth() * MAX_SCALE_Y;
    float minHeight = getWidth() * 0.5f;
    float randomOffset = random.nextFloat() * minHeight;

    float targetHeight = targetHeights[index];
    float peakHeight = peakHeights[index];
    peakHeight = Math.max(targetHeight, peakHeight);
    peakHeights[index] = peakHeight;
    return minHeight + audioLevel * (maxHeight - minHeight) + randomOffset;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // This is integer division, so getWidth() / 8 is truncated before it becomes a float. Each bar
    // is drawn at twice this width, so width 400 gives bars 100 px wide starting at 0, 100, 200
    // and 300, with no gaps.
    float barWidth = getWidth() / (NUM_BARS * 2);
    // A radius equal to half the drawn bar width rounds the ends fully.
    float cornerRadius = barWidth;

    for (int i = 0; i < NUM_BARS; i++) {
      float left = i * barWidth * 2;
      // Bars are anchored to the bottom edge, and a height above getHeight() gives a negative top.
      float top = getHeight() - barHeights[i];
      float right = left + barWidth * 2;
      float bottom = getHeight();

      RectF rect = new RectF(left, top, right, bottom);
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint);
    }
  }
}
