/*
 * Mutable holder for ring settings: touch-related integers, a call-reminder flag, and vibrate
 * warning models for heart rate, SpO2 and temperature. Accessors store and return the given
 * references directly. setWarningModel lets callers pick the warning slot by a numeric type
 * instead of calling a specific setter.
 */
package com.fenmelor.calmevik.appV2.ring;

import com.obdevex.ringsdk.bean.VibrateWainingModel;

public class RingDeviceConfigBean {
    /**
     * All fields are boxed, so each can be null, which is distinct from 0 or false.
     */
    private Integer touchAppSwitch;
    private Integer touchWorkState;
    private Integer touchMode;
    private Integer touchVideoMode;
    private Boolean callReminderEnabled;
    private VibrateWainingModel heartWarningModel;
    private VibrateWainingModel spo2WarningModel;
    private VibrateWainingModel tempWarningModel;

    public Integer getTouchAppSwitch() {
        return touchAppSwitch;
    }

    public void setTouchAppSwitch(Integer touchAppSwitch) {
        this.touchAppSwitch = touchAppSwitch;
    }

    public Integer getTouchWorkState() {
        return touchWorkState;
    }

    public void setTouchWorkState(Integer touchWorkState) {
        this.touchWorkState = touchWorkState;
    }

    public Integer getTouchMode() {
        return touchMode;
    }

    public void setTouchMode(Integer touchMode) {
        this.touchMode = touchMode;
    }

    public Integer getTouchVideoMode() {
        return touchVideoMode;
    }

    public void setTouchVideoMode(Integer touchVideoMode) {
        this.touchVideoMode = touchVideoMode;
    }

    public Boolean getCallReminderEnabled() {
        return callReminderEnabled;
    }

    public void setCallReminderEnabled(Boolean callReminderEnabled) {
        this.callReminderEnabled = callReminderEnabled;
    }

    public VibrateWainingModel getHeartWarningModel() {
        return heartWarningModel;
    }

    public void setHeartWarningModel(VibrateWainingModel heartWarningModel) {
        this.heartWarningModel = heartWarningModel;
    }

    public VibrateWainingModel getSpo2WarningModel() {
        return spo2WarningModel;
    }

    public void setSpo2WarningModel(VibrateWainingModel spo2WarningModel) {
        this.spo2WarningModel = spo2WarningModel;
    }

    public VibrateWainingModel getTempWarningModel() {
        return tempWarningModel;
    }

    public void setTempWarningModel(VibrateWainingModel tempWarningModel) {
        this.tempWarningModel = tempWarningModel;
    }

    /**
     * Picks a slot by warningType: 1 heart, 2 SpO2, 3 temperature. Any other value is ignored and
     * leaves all three unchanged. For example, setWarningModel(2, m) replaces only
     * spo2WarningModel, and setWarningModel(0, m) changes nothing.
     */
    public void setWarningModel(int warningType, VibrateWainingModel model) {
        if (warningType == 1) {
            heartWarningModel = model;
        } else if (warningType == 2) {
            spo2WarningModel = model;
        } else if (warningType == 3) {
            tempWarningModel = model;
        }
    }
}
