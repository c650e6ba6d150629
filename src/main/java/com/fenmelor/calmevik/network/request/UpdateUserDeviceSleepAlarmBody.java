/*
 * Describes an update to one sleep alarm, identified by alarmId, with a time string, a volume, a
 * voice message, seven weekday repeat flags and a toggle value. Each field carries a Gson
 * SerializedName equal to its own name, so the JSON keys stay fixed even if a field is renamed.
 * Only the default constructor exists, so a caller fills the fields through setters.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

public class UpdateUserDeviceSleepAlarmBody {

    /**
     * Every field is a boxed type, so any value never set stays null. With Gson's default
     * settings, null fields are left out of the JSON. For example, a body where only setAlarmId
     * and setTime were called serializes to just those two keys.
     */
    @SerializedName("alarmId")
    private Integer alarmId;

    @SerializedName("time")
    private String time;

    @SerializedName("volume")
    private Integer volume;

    @SerializedName("voiceMessage")
    private String voiceMessage;

    /**
     * The repeat days are separate Integer fields, one per weekday, rather than a single mask.
     * Unlike the int days in SaveAlarmRequest, they can be null.
     */
    @SerializedName("repeatMonday")
    private Integer repeatMonday;

    @SerializedName("repeatTuesday")
    private Integer repeatTuesday;

    @SerializedName("repeatWednesday")
    private Integer repeatWednesday;

    @SerializedName("repeatThursday")
    private Integer repeatThursday;

    @SerializedName("repeatFriday")
    private Integer repeatFriday;

    @SerializedName("repeatSaturday")
    private Integer repeatSaturday;

    @SerializedName("repeatSunday")
    private Integer repeatSunday;

    /**
     * No toggle value is checked here, so any integer that is set is sent as is.
     */
    @SerializedName("toggle")
    private Integer toggle;

    public Integer getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public String getVoiceMessage() {
        return voiceMessage;
    }

    public void setVoiceMessage(String voiceMessage) {
        this.voiceMessage = voiceMessage;
    }

    public Integer getRepeatMonday() {
        return repeatMonday;
    }

    public void setRepeatMonday(Integer repeatMonday) {
        this.repeatMonday = repeatMonday;
    }

    public Integer getRepeatTuesday() {
        return repeatTuesday;
    }

    public void setRepeatTuesday(Integer repeatTuesday) {
        this.repeatTuesday = repeatTuesday;
    }

    public Integer getRepeatWednesday() {
        return repeatWednesday;
    }

    public void setRepeatWednesday(Integer repeatWednesday) {
        this.repeatWednesday = repeatWednesday;
    }

    public Integer getRepeatThursday() {
        return repeatThursday;
    }

    public void setRepeatThursday(Integer repeatThursday) {
        this.repeatThursday = repeatThursday;
    }

    public Integer getRepeatFriday() {
        return repeatFriday;
    }

    public void setRepeatFriday(Integer repeatFriday) {
        this.repeatFriday = repeatFriday;
    }

    public Integer getRepeatSaturday() {
        return repeatSaturday;
    }

    public void setRepeatSaturday(Integer repeatSaturday) {
        this.repeatSaturday = repeatSaturday;
    }

    public Integer getRepeatSunday() {
        return repeatSunday;
    }

    public void setRepeatSunday(Integer repeatSunday) {
        this.repeatSunday = repeatSunday;
    }

    public Integer getToggle() {
        return toggle;
    }

    public void setToggle(Integer toggle) {
        this.toggle = toggle;
    }

}
