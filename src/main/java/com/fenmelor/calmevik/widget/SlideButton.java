/*
 * Turns a FrameLayout into a slide-to-confirm control whose first child is a knob dragged along
 * the X axis. A touch down records the start point and the travel limit. Each move clamps the knob
 * between 0 and that limit and reports progress. On release the knob either snaps to the end and
 * reports completion once, or slides back to 5 dp from the left. onFinishInflate must run before
 * any touch or reset, because it picks the knob and installs the touch listener.
 */
package com.fenmelor.calmevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.calmevik.common.util.SizeUtils;

/**
 * 滑动到底的按钮，子View跟随移动
 *
 */
public class SlideButton extends FrameLayout {

    // 监听器
    private SlideListener slideListener;
    // 滑动参数
    private float downX = 0f;           // 按下时的X坐标
    private float startX = 0f;          // 滑动开始时的X坐标
    private float maxSlideDistance = 0f;// 最大滑动距离
    private boolean isSliding = false;  // 是否正在滑动
    private boolean isCompleted = false;// 是否已完成滑动
    /**
     * Fraction of the full travel the knob must reach on release to count as complete.
     */
    private float slideThreshold = 0.8f;// 完成阈值（80%）
    // 内部View
    private View slideView;

    public interface SlideListener {
        void onSlideProgress(float progress);
        void onSlideStart();
        void onSlideComplete();
    }

    public SlideButton(Context context) { super(context); }

    public SlideButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public SlideButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setSlideListener(SlideListener listener) { this.slideListener = listener; }

    /**
     * Only the first child becomes the knob; any other children stay where they are.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 确保至少有一个子View
        if (getChildCount() < 1) {
            throw new IllegalStateException("SlideButton must have one child.");
        }
        // 获取子View
        slideView = getChildAt(0);
        // 设置触摸监听
        slideView.setOnTouchListener((view, event) -> handleTouch(event));
    }

    /**
     * Returns true for the events it handles so the knob keeps receiving the rest of the gesture.
     */
    private boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X keeps the delta correct while the knob itself moves under the
                // finger.
                downX = event.getRawX();
                startX = slideView.getX();
                // 计算最大可移动距离：容器宽度 - 滑块宽度
                maxSlideDistance = getWidth() - slideView.getWidth();
                isSliding = true;
                isCompleted = false;
                if (slideListener != null) slideListener.onSlideStart();
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!isSliding) return false;
                float dx = event.getRawX() - downX;
                // Drags to the left of the touch point are ignored, so the knob never moves left
                // of where the gesture began.
                if (dx < 0) dx = 0;
                // 计算新位置
                float newX = startX + dx;
                newX = Math.max(0, Math.min(newX, maxSlideDistance));
                // 移动View
                slideView.setX(newX);
                // 计算滑动进度 (0-1)
                float progress = newX / maxSlideDistance;
                if (slideListener != null) slideListener.onSlideProgress(progress);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isSliding) return false;
                // 检查是否达到完成阈值
                float finalPosition = slideView.getX();
                // With the default 0.8 and 220 px of travel, the knob must be at 176 px or more on
                // release.
                if (finalPosition / maxSlideDistance >= slideThreshold) {
                    // 完成滑动
                    slideView.animate().x(maxSlideDistance).setDuration(200).start();
                    // isCompleted is cleared on each touch down, which keeps completion from
                    // firing twice within one gesture.
                    if (!isCompleted && slideListener != null) {
                        isCompleted = true;
                        slideListener.onSlideComplete();
                    }
                } else {
                    // 回弹到初始位置
                    slideView.animate().x(SizeUtils.dip2px(getContext(), 5)).setDuration(200).start();
                }
                isSliding = false;
                return true;
        }
        return false;
    }

    // 重置滑块位置
    public void reset() {
        // Clears isCompleted so the next slide can complete again; the listener is not notified.
        slideView.animate().x(SizeUtils.dip2px(getContext(), 5)).setDuration(200).start();
        isCompleted = false;
    }

    // 设置完成阈值（默认0.8f）
    public void setSlideThreshold(float threshold) { this.slideThreshold = threshold; }
}
