/*
 * Activity entry with a time string and integer calories, distance and step values; it has setters
 * but no getters, so nothing here reads the values back.
 */
package com.fenmelor.calmevik.newui.sports.bean;

public class ActivityDetailRecord {
    private String activityTime;
    private int calories;
    private int distance;
    private int step;

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
