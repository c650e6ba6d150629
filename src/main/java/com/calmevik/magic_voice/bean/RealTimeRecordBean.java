package com.calmevik.magic_voice.bean;

/**
 * Event from the real-time recording dialog: the action and, for the "complete" actions, the text.
 */
public class RealTimeRecordBean {
    private String action;
    private String extras;

    public RealTimeRecordBean(String action) {
        this.action = action;
    }

    public RealTimeRecordBean(String action, String extras) {
        this.action = action;
        this.extras = extras;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
