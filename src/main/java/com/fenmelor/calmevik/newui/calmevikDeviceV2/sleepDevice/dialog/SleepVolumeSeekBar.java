/*
 * A custom View that draws a rounded volume track, a blue fill proportional to progress (0 to
 * 100), a speaker icon at the left and the percentage at the right. Touch position is converted to
 * progress. Every down, move and up reports the value to OnProgressChangedListener, and only the
 * up also reports it to OnProgressCommitListener. setProgress clamps and redraws but notifies no
 * listener, so values set from code never come back through the callbacks. One Paint object and
 * several reusable rectangles are shared across the drawing steps.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenmelor.calmevik.R;

import java.util.Locale;

/**
 * 耳机音量调节滑条。
 */
public class SleepVolumeSeekBar extends View {

    /**
     * These objects are reused on every draw instead of being created inside onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private final RectF progressRect = new RectF();
    private final RectF progressClipRect = new RectF();
    private final RectF speakerIconRect = new RectF();
    private final Path progressClipPath = new Path();
    private Bitmap speakerBitmap;
    private int progress = 19; // 默认进度。
    private OnProgressChangedListener listener;
    private OnProgressCommitListener commitListener;

    public SleepVolumeSeekBar(Context context) {
        this(context, null);
    }

    public SleepVolumeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepVolumeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载滑条左侧喇叭图标资源。
        speakerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sleep_volce_set);
        // Makes the view clickable.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度未给出时使用默认宽度，高度固定。
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Takes the spec size whatever its mode and falls back to 317dp only when it is 0. The
        // height is always 33dp.
        int measuredWidth = specWidth > 0 ? specWidth : dp(317);
        setMeasuredDimension(measuredWidth, dp(33));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画底轨
        float height = getHeight();
        trackRect.set(0, 0, getWidth(), height);
        paint.setStyle(Paint.Style.FILL);
        // A half-transparent grey drawn with corner radius height/2, which gives pill-shaped ends.
        paint.setColor(Color.argb(128,104,104,104));
        canvas.drawRoundRect(trackRect, height / 2f, height / 2f, paint);

        // 画进度
        float pad = dp(2);
        // The fill spans the track minus a 2dp inset on each side. Example: width 634px at density
        // 2 gives pad 4, so progress 50 makes (634 - 8) * 0.5 = 313px.
        float progressWidth = (getWidth() - pad * 2) * progress / 100f;
        // At progress 0 no fill is drawn.
        if (progressWidth > 0) {
            progressClipRect.set(pad, pad, getWidth() - pad, height - pad);
            progressRect.set(pad, pad, pad + progressWidth, height - pad);
            paint.setColor(Color.rgb(0,136,255));
            progressClipPath.reset();
            progressClipPath.addRoundRect(progressClipRect, progressClipRect.height() / 2f, progressClipRect.height() / 2f, Path.Direction.CW);
            canvas.save();
            // Clipping to the full inner pill keeps a short fill, whose own rounded ends would be
            // narrow, inside the track's curved outline.
            canvas.clipPath(progressClipPath);
            canvas.drawRoundRect(progressRect, progressRect.height() / 2f, progressRect.height() / 2f, paint);
            canvas.restore();
        }

        drawSpeaker(canvas);
        drawPercent(canvas);
    }

    // 绘制滑条左侧的喇叭图标。
    private void drawSpeaker(Canvas canvas) {
        // BitmapFactory.decodeResource can return null, so drawing the icon is skipped in that
        // case or when the bitmap was recycled.
        if (speakerBitmap == null || speakerBitmap.isRecycled()) {
            return;
        }
        float left = dp(10);
        float iconWidth = dp(17);
        // Keeps the bitmap's aspect ratio. Example: a 40x48 bitmap drawn 17dp wide is 17 * 48 / 40
        // = 20.4dp tall.
        float iconHeight = iconWidth * speakerBitmap.getHeight() / speakerBitmap.getWidth();
        float top = (getHeight() - iconHeight) / 2f;
        speakerIconRect.set(left, top, left + iconWidth, top + iconHeight);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(speakerBitmap, null, speakerIconRect, paint);
    }

    // 绘制滑条右侧百分比。
    private void drawPercent(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(dp(12));
        paint.setFakeBoldText(true);
        String value = String.format(Locale.US, "%d%%", progress);
        float textWidth = paint.measureText(value);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers the text vertically. Example: height 66, ascent -11, descent 3 gives a baseline
        // of 33 + 4 = 37.
        float baseline = getHeight() / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        // Right-aligns the text 13dp from the right edge.
        canvas.drawText(value, getWidth() - dp(13) - textWidth, baseline, paint);
        // Turned off again so later uses of the shared paint are not bold.
        paint.setFakeBoldText(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 禁止父布局拦截触摸事件
                if (getParent() != null) {
                    // Stops the parent from taking over the gesture while the user drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                updateProgressByX(event.getX(), false);
                // Returning true on down is what makes the following move and up events arrive
                // here.
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                updateProgressByX(event.getX(), false);
                return true;
            case MotionEvent.ACTION_UP:
                updateProgressByX(event.getX(), true);
                // 恢复父布局拦截触摸事件
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            // A cancelled gesture updates nothing and sends no commit, so the last moved value
            // stays uncommitted.
            case MotionEvent.ACTION_CANCEL:
                // 恢复父布局拦截触摸事件
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // 根据触摸位置换算百分比进度并同步给外部回调。
    private void updateProgressByX(float x, boolean commit) {
        // Maps x across the whole view width. Example: width 300 and x 150 give 50; x 350 is
        // clamped to 300 and gives 100; x -20 gives 0.
        float safeX = Math.max(0, Math.min(getWidth(), x));
        setProgress(Math.round((safeX / getWidth()) * 100f));
        // Runs on every touch step, even when the rounded progress did not change.
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
        if (commit && commitListener != null) {
            commitListener.onProgressCommit(progress);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        int safeProgress = Math.max(0, Math.min(100, progress));
        // An unchanged value returns early and skips the redraw.
        if (this.progress == safeProgress) {
            return;
        }
        this.progress = safeProgress;
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setOnProgressCommitListener(OnProgressCommitListener listener) {
        this.commitListener = listener;
    }

    private int dp(float value) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. Example: 33dp at density 2.75 gives 90.75 + 0.5 = 91.25,
        // truncated to 91.
        return (int) (value * density + 0.5f);
    }


    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public interface OnProgressCommitListener {
        void onProgressCommit(int progress);
    }
}
