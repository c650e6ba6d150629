/*
 * Shows a panel that overlays the hosting Activity's content frame: `show` adds the inflated root
 * at full size and, once `initAnim` has run, fades the background in while sliding the content up
 * from one content height below. `dismiss` plays the reverse pair and detaches the root only after
 * the slide-out ends. Whether the view is showing comes from whether the root has a parent, and
 * `isDismissing` blocks a repeat dismiss while the exit animation runs. `initViews` must run
 * before `show`, since `show` adds `rootView`. `setView` must also run before `show` when
 * animations exist, because `show` then animates `outMostContainer`. A tap on the background
 * closes the view only after `setOutSideCancelable(true)`.
 */
package com.calmevik.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 从底部弹出的视图：盖在 Activity 内容之上，外层半透明背景，内容区从底部滑入。
 * 子类给出布局、内容容器和最外层容器，并按 initViews → setView → initAnim 的顺序初始化。
 */
public abstract class BaseBottomView {
    /**
     * Duration in milliseconds shared by all four animations, so the slide and the fade start and
     * end together.
     */
    private static final int ANIM_DURATION = 250;

    protected final Context mContext;
    private View rootView;
    private ViewGroup contentContainer;
    private View outMostContainer;
    private Animation contentInAnim;
    private Animation contentOutAnim;
    private Animation outMostInAnim;
    private Animation outMostOutAnim;
    /**
     * Defaults to false, so background taps do nothing until a caller enables them.
     */
    private boolean outSideCancelable;
    /**
     * True from the start of the exit animation until `removeFromParent` runs; a second `dismiss`
     * in that window returns early instead of restarting the animation.
     */
    private boolean isDismissing;

    public BaseBottomView(Context context) {
        mContext = context;
    }

    /** Layout id of the whole view. */
    protected abstract int setContentView();

    /** The part that slides in from the bottom. */
    protected abstract ViewGroup setContentContainer();

    /** The dimmed full-screen background around the content. */
    protected abstract View setOutMostContainer();

    protected void initViews() {
        // Inflated with no parent, so the root's own XML layout params are not applied; `show`
        // supplies MATCH_PARENT params when it adds the root.
        rootView = LayoutInflater.from(mContext).inflate(setContentView(), null, false);
    }

    public View getRootView() {
        return rootView;
    }

    protected void setView() {
        contentContainer = setContentContainer();
        outMostContainer = setOutMostContainer();
        // Touches on the content stay there; a touch on the background may close the view.
        contentContainer.setClickable(true);
        outMostContainer.setOnClickListener(v -> {
            if (outSideCancelable) {
                dismiss();
            }
        });
    }

    protected void initAnim() {
        // RELATIVE_TO_SELF 1f means one full content height, so a 400px-tall content starts 400px
        // below its resting place and moves up to 0.
        contentInAnim = slide(1f, 0f);
        contentOutAnim = slide(0f, 1f);
        outMostInAnim = fade(0f, 1f);
        outMostOutAnim = fade(1f, 0f);
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        // Keeps the end state after the animation stops; after slide-out the content stays off
        // screen until the root is removed.
        animation.setFillAfter(true);
        return animation;
    }

    private static Animation fade(float from, float to) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(ANIM_DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    public void setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
    }

    public boolean isShowing() {
        // False before `initViews` (`rootView` is null) and after `removeFromParent` has detached
        // the root.
        return rootView != null && rootView.getParent() != null;
    }

    public void show() {
        // Only an Activity has the `android.R.id.content` frame used below; any other context
        // makes `show` a silent no-op.
        if (isShowing() || !(mContext instanceof Activity)) {
            return;
        }
        ViewGroup decor = ((Activity) mContext).findViewById(android.R.id.content);
        decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Cleared here so that a `dismiss` after this `show` is not ignored.
        isDismissing = false;
        // One field is checked for all four animations because `initAnim` sets them together; with
        // no animations the view simply appears.
        if (contentInAnim != null) {
            outMostContainer.startAnimation(outMostInAnim);
            contentContainer.startAnimation(contentInAnim);
        }
    }

    public void dismiss() {
        if (!isShowing() || isDismissing) {
            return;
        }
        // Without `initAnim` the root is removed at once and `isDismissing` is never set.
        if (contentOutAnim == null) {
            removeFromParent();
            return;
        }
        isDismissing = true;
        // Each dismiss installs a fresh listener on the shared out-animation, replacing the
        // previous one.
        contentOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inside the callback, which runs during
                // drawing; the root is detached on a later pass of the message loop.
                rootView.post(BaseBottomView.this::removeFromParent);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        outMostContainer.startAnimation(outMostOutAnim);
        contentContainer.startAnimation(contentOutAnim);
    }

    private void removeFromParent() {
        // Reset first so that a later `show` or `dismiss` is not blocked by a finished exit.
        isDismissing = false;
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
