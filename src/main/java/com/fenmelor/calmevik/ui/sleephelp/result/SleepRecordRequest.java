/*
 * Carries a start time and an end time as strings to send; it has setters but no getters.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

public class SleepRecordRequest {
    private String endTime;
    private String startTime;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
