/*
 * A floating player bubble that inflates its layout into itself, spins the cover while playing and
 * docks to the left or right edge of its parent after a drag. One touch listener on the inner root
 * view tells a drag from a tap. Movement past the touch slop starts a drag, which hides both close
 * buttons and strips the shadow. Release snaps the view to the nearer edge and restyles its
 * corners, shadow and matching close button. A tap goes through performClick, where a second tap
 * within 400 ms is swallowed, and either close button notifies onClose and hides the view.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.lihang.ShadowLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;

public class FloatingMusicView extends FrameLayout {

    private View rootView;
    private ImageView ivCover;
    private ImageView ivClose;
    private ImageView ivClose2; // 吸附左侧时的关闭按钮

    private int touchSlop;
    /**
     * The view's position at ACTION_DOWN; each move is applied as an offset from these values, not
     * from the previous move.
     */
    private float lastX;
    private float lastY;
    /**
     * Raw screen coordinates at ACTION_DOWN; raw values are used because the view itself moves
     * under the finger, which would shift view-relative coordinates.
     */
    private float downRawX;
    private float downRawY;
    private boolean isDragging;
    private OnActionListener onActionListener = null;
    private ObjectAnimator rotateAnimator;
    private ShadowLayout shadowLayout;

    public FloatingMusicView(Context context) {
        this(context, null);
    }

    public FloatingMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates with this view as parent and attachToRoot true, so the layout's views become
        // children of this FrameLayout and the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).cloneInContext(getContext()).inflate(R.layout.view_floating_music, this, true);
        rootView = findViewById(R.id.floatView);
        ivCover = findViewById(R.id.iv_cover);
        ivClose = findViewById(R.id.iv_close);
        ivClose2 = findViewById(R.id.iv_close_2); // 初始化左侧关闭按钮
        shadowLayout = findViewById(R.id.shadow_layout);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        initTouch();
        initClose();
        initRotateAnim();
        // 初始状态（默认吸附右侧），调用一次阴影更新
        updateCornerShadowAndClose(true);
    }

    /**
     * 触摸事件：兼容拖拽 + 点击
     */
    private void initTouch() {
        rootView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    lastX = getX();
                    lastY = getY();
                    isDragging = false;
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;

                    // Distance is measured from the down point. With a slop of 8 px, a move of (6,
                    // 6) gives about 8.5 px and starts the drag.
                    if (!isDragging && Math.hypot(dx, dy) > touchSlop) {
                        isDragging = true;
                        onDragStart();
                    }
                    if (isDragging) {
                        float newX = lastX + dx;
                        float newY = lastY + dy;

                        // Y 轴限制，不允许移出父 View 边界
                        View parent = (View) getParent();
                        if (parent != null) {
                            // Only Y is clamped, keeping the view fully inside the parent
                            // vertically; parent height 1000 and view height 120 limit newY to
                            // 0..880. X stays free until the snap on release.
                            newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
                        }

                        setX(newX);
                        setY(newY);
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // CANCEL takes the same path as UP, so an interrupted drag still snaps to an
                    // edge and a touch without a drag still goes to performClick.
                    if (isDragging) {
                        onDragEnd();
                        autoSnapToEdge();
                    } else {
                        performClick();
                    }
                    return true;
            }
            return false;
        });
    }

    /**
     * 开始拖拽：移除阴影，隐藏关闭按钮
     */
    private void onDragStart() {
        ivClose.setVisibility(GONE);
        ivClose2.setVisibility(GONE); // 隐藏左侧关闭按钮

        // 拖拽过程中四角都设为圆角并去掉阴影
        shadowLayout.setSpecialCorner(dp2px(35), dp2px(35), dp2px(35), dp2px(35));
        // A shadow limit of 0 removes the shadow while moving; updateCornerShadowAndClose sets it
        // back to 5 dp once the view is docked.
        shadowLayout.setShadowLimit(0);
    }

    /**
     * 拖拽结束：显示关闭按钮
     */
    private void onDragEnd() {
        ivClose.setVisibility(VISIBLE);
        ivClose2.setVisibility(VISIBLE); // 显示左侧关闭按钮
    }

    /**
     * 自动吸边（左右收纳，带动画过渡，减少卡顿）
     */
    private void autoSnapToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;

        int parentW = parent.getWidth();
        int viewW = getWidth();
        LogUtil.d("viewWidth>>" + viewW);

        // 计算中心点，判断贴左还是贴右
        boolean snapLeft = (getX() + viewW / 2f) < (parentW / 2f);
        if (!snapLeft) {
            // 贴右侧，显示右侧关闭按钮
            ivClose.setVisibility(VISIBLE);
            ivClose2.setVisibility(GONE);
        } else {
            // 贴左侧，显示左侧关闭按钮
            ivClose.setVisibility(GONE);
            ivClose2.setVisibility(VISIBLE);
        }

        // 延迟执行，让布局先更新，避免闪烁
        postDelayed(() -> {
            // Width is read again after the close-button change has been laid out, so the
            // right-edge target matches the new size; parentW is still the value captured before
            // the delay.
            int newViewW = getWidth();
            float startX = getX();
            // 重新计算吸边位置，这次是准确的
            float targetX = snapLeft ? 0 : parentW - newViewW;

            ValueAnimator animator = ValueAnimator.ofFloat(startX, targetX);
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                setX((float) animation.getAnimatedValue());
            });
            animator.start();

            // Corner and shadow styling is applied as the slide starts, not when it finishes.
            updateCornerShadowAndClose(!snapLeft);
        }, 50); // 延迟一点点时间，等待布局测量完成
    }

    /**
     * 根据停靠位置动态设置圆角和阴影
     *
     * @param isDockedRight true: 视图停靠在右侧；false: 视图停靠在左侧。
     */
    private void updateCornerShadowAndClose(boolean isDockedRight) {
        if (isDockedRight) {
            // 靠右 → 左上+左下圆角，左侧阴影
            shadowLayout.setShadowHiddenLeft(false);
            shadowLayout.setShadowHiddenRight(true);
            shadowLayout.setShadowLimit(dp2px(5));
            shadowLayout.setSpecialCorner(dp2px(35), 0, dp2px(35), 0);
        } else {
            // 靠左 → 右上+右下圆角，右侧阴影
            shadowLayout.setShadowHiddenLeft(true);
            shadowLayout.setShadowHiddenRight(false);
            shadowLayout.setShadowLimit(dp2px(5));
            shadowLayout.setSpecialCorner(0, dp2px(35), 0, dp2px(35));
        }
    }

    /**
     * 关闭按钮
     */
    private void initClose() {
        // 绑定吸附右侧时的关闭按钮
        ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                close();
            }
        });
        // 绑定吸附左侧时的关闭按钮
        ivClose2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                close();
            }
        });
    }

    // 关闭悬浮窗
    private void close() {
        // The listener is notified before the view hides itself; hiding only sets GONE, so the
        // view stays in its parent and can be shown again.
        if (onActionListener != null) {
            onActionListener.onClose();
        }
        setVisibility(GONE);
    }

    /**
     * 封面旋转动画
     */
    private void initRotateAnim() {
        rotateAnimator = ObjectAnimator.ofFloat(ivCover, "rotation", 0f, 360f);
        rotateAnimator.setDuration(6000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    public void startRotate() {
        if (rotateAnimator != null) rotateAnimator.start();
    }

    public void stopRotate() {
        // Uses pause rather than cancel, so the cover holds its current angle; release is what
        // cancels the animator.
        if (rotateAnimator != null) rotateAnimator.pause();
    }

    /**
     * 释放动画资源，防止内存泄漏
     */
    public void release() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (onActionListener != null) {
            onActionListener = null;
        }
    }

    /**
     * 工具方法：dp 转 px
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 35 dp at density 2.75 gives 96.25 +
        // 0.5 = 96.75, which casts to 96.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // The second of two taps within 400 ms is consumed here and never reaches onClick. Either
        // way the method returns true.
        if (onDoubleClick()) {
            return true;
        }
        if (onActionListener != null) {
            onActionListener.onClick();
        }
        return true;
    }

    /**
     * Static, so the time of the last tap is shared by every FloatingMusicView instance.
     */
    public static long lastTime;

    public boolean onDoubleClick() {
        // Records the tap time even when it reports a double tap; taps at 0, 300 and 800 ms give
        // false, true, false.
        boolean flag = System.currentTimeMillis() - lastTime < 400;
        lastTime = System.currentTimeMillis();
        return flag;
    }

    public void loadCoverView(Context context, String coverUrl) {
        Glide.with(context)
                .load(coverUrl)
                .error(R.drawable.ic_launcher_logo_round)
                .into(ivCover);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    /**
     * onClick fires for a tap that did not become a drag and was not a quick second tap; onClose
     * fires when either close button is tapped.
     */
    public interface OnActionListener {
        void onClick();

        void onClose();
    }
}
