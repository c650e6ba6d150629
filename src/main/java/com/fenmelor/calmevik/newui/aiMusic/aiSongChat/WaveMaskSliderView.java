/*
 * Draws a seek overlay: a translucent mask over the part after the current time, plus a cyan
 * vertical line at the current position, both placed at currentTime / totalDuration of the view
 * width. Touches go through a GestureDetector. A drag or tap anywhere turns the x position into a
 * time, redraws the view and reports the time through OnValueChangedListener. onValueEnd fires
 * when a drag is released or right after a tap. Static helpers format seconds as clock text, and
 * syncWithLyricTime accepts a position in milliseconds.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class WaveMaskSliderView extends View {

    // Paint组件
    private Paint remainingMaskPaint;  // 剩余区域的遮罩
    private Paint thumbLinePaint;      // 移动竖线
    private Paint customThumbPaint;    // 自定义游标

    // 时间属性
    private double currentTime = 0;
    /**
     * Seconds; setTotalDuration keeps it at 0.001 or more so the progress division in onDraw never
     * divides by zero.
     */
    private double totalDuration = 60.0;

    // 自定义游标属性
    private RectF customThumbRect = new RectF();

    private float customThumbSize = 40f; // 游标总宽度
    private float thumbLineWidth = 7f;  // 采样线宽度
    private float cornerRadius = 21f;    // 圆角半径

    // 手势识别
    private GestureDetector gestureDetector;

    // 回调接口
    private OnValueChangedListener listener;

    // 状态属性
    private boolean isDragging = false;

    public WaveMaskSliderView(Context context) {
        super(context);
        init();
    }

    public WaveMaskSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveMaskSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setupPaints();
        setupGestureDetector();
        // Renders this view through a software layer, so the path clip and paint effects are drawn
        // in software rather than by the hardware pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void setupPaints() {
        // 剩余区域遮罩Paint - 半透明黑色
        remainingMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 188 of 255 lets about a quarter of the content underneath show through the mask.
        remainingMaskPaint.setColor(Color.argb(188, 0, 0, 0));

        // 移动竖线Paint - 青色
        thumbLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbLinePaint.setColor(Color.parseColor("#04C6FF"));
        thumbLinePaint.setStyle(Paint.Style.FILL);

        // 自定义游标Paint
        customThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        customThumbPaint.setColor(Color.WHITE);
        customThumbPaint.setStyle(Paint.Style.FILL);
    }

    private void setupGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture, so the detector keeps receiving the move and
                // up events that drive scrolls and taps.
                return true;
            }

            // Uses the current finger position e2, not the scroll distance, so the value jumps to
            // wherever the finger is rather than moving relative to the start.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 处理拖拽 - 可以从任意位置开始拖拽
                handlePan(e2.getX());
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 处理点击 - 在任意位置点击都可以跳转
                handleTap(e.getX());
                return true;
            }
        });
    }

    // ==================== 公共属性 ====================

    public double getTotalDuration() { return totalDuration; }
    public void setTotalDuration(double duration) {
        // Zero or negative durations become 0.001; currentTime is not re-clamped here, so set the
        // duration before calling setTime.
        this.totalDuration = Math.max(duration, 0.001);
        invalidate();
    }

    public double getCurrentTime() { return currentTime; }
    public void setTime(double time) {
        // Clamped to [0, totalDuration]: with 60 s, 75 becomes 60 and -3 becomes 0.
        this.currentTime = Math.max(0, Math.min(totalDuration, time));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    // ==================== 自定义游标配置 ====================

    public void setCustomThumbSize(float size) {
        this.customThumbSize = size;
        invalidate();
    }

    public void setCustomThumbColor(int color) {
        this.customThumbPaint.setColor(color);
        invalidate();
    }

    public void setRemainingMaskColor(int color) {
        // Changes only the mask paint; the line keeps its colour.
        this.remainingMaskPaint.setColor(color);
        invalidate();
    }

    // ==================== 时间格式化方法 ====================

    public static String formatTime(double seconds) {
        // Fractions are floored, then split: 3725.9 gives 3725 s, that is 1 h, 2 min, 5 s, printed
        // "01:02:05"; 125 prints "02:05" because a zero hour is dropped.
        int totalSeconds = (int) Math.floor(seconds);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int remainingSeconds = totalSeconds % 60;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
        } else {
            return String.format("%02d:%02d", minutes, remainingSeconds);
        }
    }

    public static String formatTimeWithMillis(double seconds) {
        // Works in whole milliseconds: 65.25 becomes 65250 ms, giving 1 min, 5 s and 250 ms,
        // printed "01:05.250".
        int totalMillis = (int) Math.floor(seconds * 1000);
        int hours = totalMillis / 3600000;
        int minutes = (totalMillis % 3600000) / 60000;
        int remainingSeconds = (totalMillis % 60000) / 1000;
        int millis = totalMillis % 1000;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d.%03d", hours, minutes, remainingSeconds, millis);
        } else {
            return String.format("%02d:%02d.%03d", minutes, remainingSeconds, millis);
        }
    }

    // ==================== 绘制方法 ====================

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();

        // Nothing is drawn until layout gives the view a size.
        if (width <= 0 || height <= 0) return;

        // 计算进度位置
        float progress = (float) (currentTime / totalDuration);
        // Example: 15 s of 60 on a 600 px view gives progress 0.25, a line at x = 150 and a mask
        // from 150 to 600.
        float progressX = progress * width;

        // 绘制剩余区域遮罩（从当前时间到尾部）
        drawRemainingMask(canvas, progressX, width - progressX, height);

        // 绘制移动采样线
        drawExtendedThumbLine(canvas, progressX, height);
    }

    private void drawRemainingMask(Canvas canvas, float startX, float remainingWidth, float height) {
        // At the end of the timeline the remaining width is 0 and no mask is drawn.
        if (remainingWidth <= 0) return;

        canvas.save();

        // 创建路径
        Path path = new Path();

        // 从开始位置绘制矩形
        path.moveTo(startX, 6);
        path.lineTo(startX + remainingWidth, 6);
        path.lineTo(startX + remainingWidth, height - 6);
        path.lineTo(startX, height - 6);
        path.close();

        // 应用圆角到右侧
        float[] radii = {0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
        // The radii array holds x/y pairs for top-left, top-right, bottom-right and bottom-left,
        // so only the right-hand corners get cornerRadius and the left edge meets the line
        // squarely.
        Path roundPath = new Path();
        RectF roundRect = new RectF(startX, 6, startX + remainingWidth, height - 6);
        roundPath.addRoundRect(roundRect, radii, Path.Direction.CW);

        // The clip sits between save and restore so it does not cut the line drawn afterwards; the
        // shape is inset 6 px at top and bottom.
        canvas.clipPath(roundPath);

        // 绘制剩余区域遮罩
        canvas.drawRect(startX, 6, startX + remainingWidth, height - 6, remainingMaskPaint);

        canvas.restore();
    }

    /**
     * 绘制从顶部到底部的移动采样线
     */
    private void drawExtendedThumbLine(Canvas canvas, float centerX, float height) {
        // Near an edge the line is shifted, not cut: width 7 at centre 2 gives start -1.5, moved
        // to 0..7; at centre 600 on a 600 px view it spans 593..600. Vertically it runs 4 px past
        // the top and bottom edges.
        float halfWidth = thumbLineWidth / 2;
        float startX = centerX - halfWidth;
        float endX = centerX + halfWidth;

        // 限制在组件范围内
        if (startX < 0) {
            startX = 0;
            endX = thumbLineWidth;
        } else if (endX > getWidth()) {
            endX = getWidth();
            startX = getWidth() - thumbLineWidth;
        }

        // 绘制从顶部到底部的实心矩形（不圆角）
        canvas.drawRect(startX, -4, endX, height + 4, thumbLinePaint);
    }

    private void drawCustomThumb(Canvas canvas, float centerX, float height) {
        // 游标为圆角矩形
        float left = centerX - customThumbSize / 2;
        float right = left + customThumbSize;
        float top = (height - customThumbSize) / 2;
        float bottom = top + customThumbSize;

        customThumbRect.set(left, top, right, bottom);

        // 绘制阴影效果
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.argb(40, 0, 0, 0));
        shadowPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

        RectF shadowRect = new RectF(
                customThumbRect.left + 2,
                customThumbRect.top + 4,
                customThumbRect.right + 2,
                customThumbRect.bottom + 4
        );
        canvas.drawRoundRect(shadowRect, customThumbSize / 2, customThumbSize / 2, shadowPaint);

        // 绘制游标
        canvas.drawRoundRect(customThumbRect, customThumbSize / 2, customThumbSize / 2, customThumbPaint);
    }

    // ==================== 触摸事件处理 ====================

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector handles the event first, so the final onScroll update reaches the listener
        // before onValueEnd on release.
        boolean handled = gestureDetector.onTouchEvent(event);

        // 处理拖拽结束
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            // isDragging is set by each scroll and cleared here, so onValueEnd fires once per
            // drag; taps never set it.
            if (isDragging) {
                isDragging = false;
                if (listener != null) {
                    listener.onValueEnd(currentTime);
                }
            }
        }

        // Falls back to the default View handling only when the detector reports false.
        return handled || super.onTouchEvent(event);
    }

    private void handlePan(float x) {
        // Called for every scroll event, so onValueChanged fires repeatedly while the finger
        // moves.
        isDragging = true;
        updateProgressFromX(x);
        if (listener != null) {
            listener.onValueChanged(currentTime);
        }
    }

    private void handleTap(float x) {
        // A tap reports the change and the end together, without touching the dragging state.
        updateProgressFromX(x);
        if (listener != null) {
            listener.onValueChanged(currentTime);
            listener.onValueEnd(currentTime);
        }
    }

    private void updateProgressFromX(float x) {
        float width = getWidth();
        // Before layout the time stays unchanged, but handlePan and handleTap still report the old
        // currentTime to the listener.
        if (width <= 0) return;

        // 计算新的时间位置
        float progress = Math.max(0, Math.min(width, x)) / width;
        // x is clamped to [0, width] first: on 600 px, x = 300 gives 0.5, which is 30 s of 60, and
        // x = -20 gives 0. The value is written directly rather than through setTime.
        currentTime = progress * totalDuration;

        invalidate();
    }

    // ==================== 工具方法 ====================

    private float spToPx(float sp) {
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        return sp * scaledDensity;
    }

    private float dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return dp * density;
    }

    // ==================== 歌词时间同步方法 ====================

    /**
     * 根据歌词时间戳同步进度
     */
    public void syncWithLyricTime(long lyricTimeMs) {
        // Milliseconds become seconds as a double, so 90500 gives 90.5, which setTime then clamps
        // to the duration.
        setTime(lyricTimeMs / 1000.0);
    }

    /**
     * 获取格式化的当前时间
     */
    public String getFormattedCurrentTime() {
        return formatTime(currentTime);
    }

    /**
     * 获取格式化的总时长
     */
    public String getFormattedTotalTime() {
        // Floors like formatTime, so a 59.9 s duration shows "00:59".
        return formatTime(totalDuration);
    }

    // ==================== 回调接口 ====================

    public interface OnValueChangedListener {
        /**
         * Receives the new time in seconds on every drag step and on a tap; onValueEnd follows
         * once per tap or finished drag.
         */
        void onValueChanged(double value);
        void onValueEnd(double value);
    }
}
