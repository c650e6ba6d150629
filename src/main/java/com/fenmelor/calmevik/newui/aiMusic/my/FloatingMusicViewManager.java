/*
 * Keeps one floating music view for the app and moves it between the activities of three listed
 * classes. The first registerActivity for such an activity creates the view hidden in that
 * activity's content frame. Later registrations detach the view from its old frame and reattach it
 * to the new one. The view is built on a MutableContextWrapper so its base context can be switched
 * to each new activity. show and hide only toggle visibility, and release drops both the view and
 * the activity reference, so the next registration builds a fresh view.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.calmevik.common.util.SizeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗管理器
 */
public class FloatingMusicViewManager {
    /**
     * Created lazily in getInstance, checked once outside and once inside a lock on the class.
     */
    private static FloatingMusicViewManager instance;
    /**
     * Held weakly so a finished activity is not kept in memory; unregisterActivity clears it only
     * when the same activity is passed in.
     */
    private WeakReference<Activity> currentActivity;
    private FloatingMusicView floatingView;
    /**
     * Matched with isInstance, so subclasses of these activities also count.
     */
    private final List<Class<? extends Activity>> targetActivities = new ArrayList<>();

    private FloatingMusicViewManager() {
        targetActivities.add(AiMusicMyActivity.class);
        targetActivities.add(AiMusicMusicListActivity.class);
        targetActivities.add(AiMusicFragmentContainerActivity.class);
    }

    public static FloatingMusicViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatingMusicViewManager.class) {
                if (instance == null) {
                    instance = new FloatingMusicViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Activities outside the list are ignored, and the view stays wherever it was last attached.
     */
    public void registerActivity(Activity activity) {
        if (!isTargetActivity(activity)) return;
        this.currentActivity = new WeakReference<>(activity);
        if (floatingView == null) {
            createFloatingView(activity);
        } else {
            migrateToActivity(activity);
        }
    }

    public void unregisterActivity(Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    public FloatingMusicView getFloatingView() {
        return floatingView;
    }

    public void show() {
        if (floatingView != null) {
            floatingView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
    }

    public void release() {
        if (floatingView != null) {
            floatingView.release();
            floatingView = null;
        }
        if (currentActivity != null) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    private boolean isTargetActivity(Activity activity) {
        if (activity == null) {
            return false;
        }

        for (Class<? extends Activity> targetClass : targetActivities) {
            if (targetClass.isInstance(activity)) {
                return true;
            }
        }

        return false;
    }

    private void createFloatingView(Activity activity) {
        FrameLayout rootView = activity.findViewById(android.R.id.content);
        if (rootView == null) return;

        // Wrapping the activity lets migrateToActivity point the view's context at another
        // activity later without rebuilding the view.
        floatingView = new FloatingMusicView(new MutableContextWrapper(activity));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.rightMargin = SizeUtils.dip2px(activity,0);
        params.bottomMargin = SizeUtils.dip2px(activity,142);
        rootView.addView(floatingView, params);

        // Starts hidden; show() must be called before it appears.
        floatingView.setVisibility(View.GONE);
    }

    private void migrateToActivity(Activity newActivity) {
        if (floatingView == null || newActivity == null) return;

        // A view can have only one parent, so it must leave the old content frame before addView,
        // or addView throws.
        View parent = (View) floatingView.getParent();
        if (parent != null) {
            ((FrameLayout) parent).removeView(floatingView);
        }
        if (floatingView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) floatingView.getContext()).setBaseContext(newActivity);
        }

        // If the new activity has no content frame, the view stays detached until a later
        // registration.
        FrameLayout rootView = newActivity.findViewById(android.R.id.content);
        if (rootView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END | Gravity.BOTTOM;
            params.rightMargin = SizeUtils.dip2px(newActivity,0);
            params.bottomMargin = SizeUtils.dip2px(newActivity,142);
            rootView.addView(floatingView, params);
        }
    }
}
