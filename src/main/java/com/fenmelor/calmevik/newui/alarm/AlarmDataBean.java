/*
 * Holds one alarm as Gson reads and writes it: each annotated field maps to the JSON key of the
 * same name, and the int flags use 0 for no and 1 for yes. Field initializers give a new alarm its
 * defaults, such as 22:00:00, volume 50, ringtone 1 and switched on. Gson keeps those defaults for
 * keys the JSON omits, because the class has a no-argument constructor. repeatRule and isAdd carry
 * no annotation, so Gson maps them by their field names. Implementing Serializable lets the whole
 * bean be written with Java serialization.
 */
package com.fenmelor.calmevik.newui.alarm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//闹钟数据实体类
public class AlarmDataBean implements Serializable{

    // 闹钟id
    @SerializedName("alarmId")
    private int alarmId;
    // 用户id
    @SerializedName("uid")
    private int uid;
    // 产品名
    @SerializedName("productName")
    private String productName = "";
    // 协议闹钟id
    @SerializedName("protocolAlarmId")
    private int protocolAlarmId;
    // 闹钟id
    @SerializedName("id")
    private String id = "1";
    // 日期
    @SerializedName("alarmDate")
    private String alarmDate;
    // 时间 HH:MM:00
    @SerializedName("time")
    private String time = "22:00:00";
    // 音量设置
    @SerializedName("volume")
    private int volume = 50;
    // 是否保存过闹钟音量设置：0-否 1-是
    @SerializedName("volumeSetStatus")
    private int volumeSetStatus = 0;
    /**
     * The annotation on this line belongs to voiceMessage below; the comment between them does not
     * break that pairing, so the JSON key stays voiceMessage.
     */
    @SerializedName("voiceMessage")
    // 闹钟播报
    private String voiceMessage = "";
    // 是否保存过闹钟播报设置：0-否 1-是
    @SerializedName("voiceMessageSetStatus")
    private int voiceMessageSetStatus = 0;
    // 重复星期几，0-否 1-是
    @SerializedName("repeatMonday")
    private int repeatMonday = 0;
    /**
     * Like repeatMonday, each day flag is 1 to repeat on that day and 0 otherwise; AlarmDialog
     * tests them with == 1, so any other value shows that day unselected.
     */
    @SerializedName("repeatTuesday")
    private int repeatTuesday = 0;
    @SerializedName("repeatWednesday")
    private int repeatWednesday = 0;
    @SerializedName("repeatThursday")
    private int repeatThursday = 0;
    @SerializedName("repeatFriday")
    private int repeatFriday = 0;
    @SerializedName("repeatSaturday")
    private int repeatSaturday = 0;
    @SerializedName("repeatSunday")
    private int repeatSunday = 0;
    // 闹钟铃声id
    @SerializedName("ringtoneId")
    private int ringtoneId = 1;
    // 闹钟铃声名
    @SerializedName("ringtoneName")
    private String ringtoneName;
    // 闹钟开启状态：0-关 1-开
    @SerializedName("toggle")
    private int toggle = 1;
    // 用于显示的重复规则
    private String repeatRule = "";
    // 未设置状态预下发标识
    private boolean isAdd = false;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * A String defaulting to "1", kept apart from the int alarmId and protocolAlarmId.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getProtocolAlarmId() {
        return protocolAlarmId;
    }

    public void setProtocolAlarmId(int protocolAlarmId) {
        this.protocolAlarmId = protocolAlarmId;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    /**
     * AlarmDialog splits this on ':' and parses the first two parts as integers. For example,
     * "07:05:00" gives hour 7 and minute 5. A value without two numeric parts throws there.
     */
    public String getTime() {
        return time;
    }

    /**
     * AlarmDialog writes back a two-digit hour and minute with seconds fixed at 00, for example
     * "07:05:00".
     */
    public void setTime(String time) {
        this.time = time;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolumeSetStatus() {
        return volumeSetStatus;
    }

    public void setVolumeSetStatus(int volumeSetStatus) {
        this.volumeSetStatus = volumeSetStatus;
    }

    public String getVoiceMessage() {
        return voiceMessage;
    }

    public void setVoiceMessage(String voiceMessage) {
        this.voiceMessage = voiceMessage;
    }

    public int getVoiceMessageSetStatus() {
        return voiceMessageSetStatus;
    }

    public void setVoiceMessageSetStatus(int voiceMessageSetStatus) {
        this.voiceMessageSetStatus = voiceMessageSetStatus;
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

    /**
     * ringtoneId defaults to 1 while ringtoneName starts null, so a new bean has an id with no
     * name until one is set.
     */
    public int getRingtoneId() {
        return ringtoneId;
    }

    public void setRingtoneId(int ringtoneId) {
        this.ringtoneId = ringtoneId;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    /**
     * 0 means off; AlarmAdapter treats every nonzero value as on.
     */
    public int getToggle() {
        return toggle;
    }

    public void setToggle(int toggle) {
        this.toggle = toggle;
    }

    /**
     * Nothing in this class derives this text from the seven day flags, so it must be set again
     * after those flags change for the row text to match.
     */
    public String getRepeatRule() {
        return repeatRule;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    /**
     * False by default; with no annotation, Gson reads and writes it under the key isAdd.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
