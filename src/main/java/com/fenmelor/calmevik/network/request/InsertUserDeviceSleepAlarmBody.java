/*
 * Gson payload for creating a device alarm, pre-filled with defaults so a freshly built body
 * already has values to send. Those defaults are a product name, a string record id, a midnight
 * time, volume 50, an empty voice message, and 0 for the volume status and every weekday repeat
 * flag. Only alarmId and toggle start null, so they must be set through their setters to appear in
 * default Gson output. The class is also Java-serializable, and toString prints every JSON field.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsertUserDeviceSleepAlarmBody implements Serializable {
    /**
     * Fixed at 1 so Java serialization keeps reading stored instances after compatible field
     * changes; changing it makes older serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 设备闹钟Id
     */

    @SerializedName("alarmId")
    private Integer alarmId;

    /**
     * Like alarmId, toggle has no default, so both stay null, and Gson omits them by default until
     * a setter runs.
     */
    @SerializedName("toggle")
    private Integer toggle;//开关


    /**
     * Sent as given unless setProductName replaces it; a null here would drop the key from default
     * Gson output.
     */
    @SerializedName("productName")
    private String productName = "Calmevik V33S Pro";
    /**
     * Record id is a string defaulting to "1", separate from the Integer alarmId.
     */
    @SerializedName("id")
    private String id = "1";
    /**
     * Default time is midnight, written as hours, minutes and seconds separated by colons.
     */
    @SerializedName("time")
    private String time = "00:00:00";
    /**
     * Default is 50; no range is checked here or in setVolume.
     */
    @SerializedName("volume")
    private Integer volume = 50;
    @SerializedName("voiceMessage")
    private String voiceMessage = "";

    /**
     * Starts at 0, and the seven weekday repeat flags below also start at 0, so each day must be
     * set explicitly to differ from the default.
     */
    @SerializedName("volumeSetStatus")
    private Integer volumeSetStatus = 0;
    @SerializedName("repeatMonday")
    private Integer repeatMonday = 0;
    @SerializedName("repeatTuesday")
    private Integer repeatTuesday = 0;
    @SerializedName("repeatWednesday")
    private Integer repeatWednesday = 0;
    @SerializedName("repeatThursday")
    private Integer repeatThursday = 0;
    @SerializedName("repeatFriday")
    private Integer repeatFriday = 0;
    @SerializedName("repeatSaturday")
    private Integer repeatSaturday = 0;
    @SerializedName("repeatSunday")
    private Integer repeatSunday = 0;

    /**
     * Prints all fifteen JSON fields but not serialVersionUID. alarmId and toggle are wrapped in
     * quotes although they are Integers, so a null alarmId prints as alarmId='null' and 5 prints
     * as alarmId='5'.
     */
    @Override
    public String toString() {
        return "InsertUserDeviceSleepAlarmBody{" +
                "productName='" + productName + '\'' +
                ", id='" + id + '\'' +
                ", alarmId='" + alarmId + '\'' +
                ", toggle='" + toggle + '\'' +
                ", time='" + time + '\'' +
                ", volume=" + volume +
                ", voiceMessage='" + voiceMessage + '\'' +
                ", volumeSetStatus=" + volumeSetStatus +
                ", repeatMonday=" + repeatMonday +
                ", repeatTuesday=" + repeatTuesday +
                ", repeatWednesday=" + repeatWednesday +
                ", repeatThursday=" + repeatThursday +
                ", repeatFriday=" + repeatFriday +
                ", repeatSaturday=" + repeatSaturday +
                ", repeatSunday=" + repeatSunday +
                '}';
    }

    /**
     * Accessors below read and write the fields directly with no range or null checks, so any
     * value, including null, reaches the JSON as set.
     */
    public Integer getToggle() {
        return toggle;
    }

    public void setToggle(Integer toggle) {
        this.toggle = toggle;
    }

    public Integer getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    public Integer getVolumeSetStatus() {
        return volumeSetStatus;
    }

    public void setVolumeSetStatus(Integer volumeSetStatus) {
        this.volumeSetStatus = volumeSetStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
