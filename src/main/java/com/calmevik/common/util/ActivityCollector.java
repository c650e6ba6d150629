/*
 * Keeps one shared static list of live activities so the app can close them together. Activities
 * are meant to add and remove themselves, and finishAll or finishOtherActivity finish whatever is
 * listed.
 */
package com.calmevik.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有存活的 Activity，用于一次性关闭。
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice when it is added again.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Finishes every activity except those whose simple class name is keepName.
     */
    public static void finishOtherActivity(String keepName) {
        // The loop runs over a copy because matching activities are removed from the list inside
        // it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().getSimpleName().equals(keepName) && !activity.isFinishing()) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
