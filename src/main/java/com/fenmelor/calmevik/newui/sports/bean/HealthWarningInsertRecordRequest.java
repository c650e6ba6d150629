/*
 * Carries one warning to insert: a numeric type code, the measured value, the threshold it relates
 * to and a time string, with accessors that store and return each field without checks.
 */
package com.fenmelor.calmevik.newui.sports.bean;

public class HealthWarningInsertRecordRequest {
    /**
     * Primitive fields default to 0 and 0.0f, so a request never filled in looks the same as one
     * set to zero.
     */
    private int warningType;
    private float warningValue;
    private float thresholdValue;
    /**
     * Kept as a raw string with no format check here; it stays null until set.
     */
    private String warningTime;

    public int getWarningType() {
        return warningType;
    }

    public void setWarningType(int warningType) {
        this.warningType = warningType;
    }

    public float getWarningValue() {
        return warningValue;
    }

    public void setWarningValue(float warningValue) {
        this.warningValue = warningValue;
    }

    public float getThresholdValue() {
        return thresholdValue;
    }

    public void setThresholdValue(float thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public String getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(String warningTime) {
        this.warningTime = warningTime;
    }
}
