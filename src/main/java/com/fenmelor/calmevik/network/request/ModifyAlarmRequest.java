/*
 * Mutable alarm-modification payload holding the alarm id, time, volume, voice message, seven
 * weekday repeat flags, a ringtone id and a toggle, each with a plain getter and setter.
 */
package com.fenmelor.calmevik.network.request;

public class ModifyAlarmRequest {
    /**
     * Every numeric field is a primitive int, so a body from the default constructor holds 0 for
     * each of them; only time and voiceMessage can be null.
     */
    private int alarmId;
    private String time;
    private int volume;
    private String voiceMessage;
    /**
     * One repeat flag per weekday, Monday through Sunday, each defaulting to 0.
     */
    private int repeatMonday;
    private int repeatTuesday;
    private int repeatWednesday;
    private int repeatThursday;
    private int repeatFriday;
    private int repeatSaturday;
    private int repeatSunday;
    /**
     * ringtoneId has no counterpart in InsertUserDeviceSleepAlarmBody, and that class's
     * productName, id and volumeSetStatus have none here.
     */
    private int ringtoneId;
    /**
     * An int here, whereas the insert body uses a nullable Integer toggle.
     */
    private int toggle;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getVoiceMessage() {
        return voiceMessage;
    }

    public void setVoiceMessage(String voiceMessage) {
        this.voiceMessage = voiceMessage;
    }

    public int getRepeatMonday() {
        return repeatMonday;
    }

    public void setRepeatMonday(int repeatMonday) {
        this.repeatMonday = repeatMonday;
    }

    public int getRepeatTuesday() {
        return repeatTuesday;
    }

    public void setRepeatTuesday(int repeatTuesday) {
        this.repeatTuesday = repeatTuesday;
    }

    public int getRepeatWednesday() {
        return repeatWednesday;
    }

    public void setRepeatWednesday(int repeatWednesday) {
        this.repeatWednesday = repeatWednesday;
    }

    public int getRepeatThursday() {
        return repeatThursday;
    }

    public void setRepeatThursday(int repeatThursday) {
        this.repeatThursday = repeatThursday;
    }

    public int getRepeatFriday() {
        return repeatFriday;
    }

    public void setRepeatFriday(int repeatFriday) {
        this.repeatFriday = repeatFriday;
    }

    public int getRepeatSaturday() {
        return repeatSaturday;
    }

    public void setRepeatSaturday(int repeatSaturday) {
        this.repeatSaturday = repeatSaturday;
    }

    public int getRepeatSunday() {
        return repeatSunday;
    }

    public void setRepeatSunday(int repeatSunday) {
        this.repeatSunday = repeatSunday;
    }

    public int getRingtoneId() {
        return ringtoneId;
    }

    public void setRingtoneId(int ringtoneId) {
        this.ringtoneId = ringtoneId;
    }

    public int getToggle() {
        return toggle;
    }

    public void setToggle(int toggle) {
        this.toggle = toggle;
    }
}
