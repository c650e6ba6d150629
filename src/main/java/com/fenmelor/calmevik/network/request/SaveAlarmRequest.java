/*
 * Holds one alarm's settings for saving: a product name, an id and a time as strings, a volume and
 * a voice message with their status flags, one repeat flag per weekday and a ringtone id. There
 * are two ways to build it. The no-arg constructor fills in the volume and voice defaults and
 * leaves the rest to setters, while the long constructor sets every field at once. No value is
 * checked, so whatever strings and integers are set are kept unchanged.
 */
package com.fenmelor.calmevik.network.request;

public class SaveAlarmRequest {

    /**
     * Only volume, volumeSetStatus, voiceMessage and voiceMessageSetStatus get values here.
     * productName, id and time stay null, and every repeat day and ringtoneId stay 0 until a
     * setter changes them. For example, new SaveAlarmRequest() followed by setTime(...) yields
     * volume 50 and volumeSetStatus 1, with all seven repeat fields at 0.
     */
    public SaveAlarmRequest(){
        volume = 50;
        volumeSetStatus = 1;
        voiceMessage = "";
        voiceMessageSetStatus = 0;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Sets all fifteen fields directly and applies no defaults, so a 0 or null passed here
     * replaces what the no-arg constructor would have chosen. The weekday arguments run from
     * Monday to Sunday, and ringtoneId comes last.
     */
    public SaveAlarmRequest(String productName, String id, String time,
                            int volume, int volumeSetStatus, String voiceMessage, int voiceMessageSetStatus,
                            int repeatMonday, int repeatTuesday, int repeatWednesday, int repeatThursday,
                            int repeatFriday, int repeatSaturday, int repeatSunday, int ringtoneId) {
        this.productName = productName;
        this.id = id;
        this.time = time;
        this.volume = volume;
        this.volumeSetStatus = volumeSetStatus;
        this.voiceMessage = voiceMessage;
        this.voiceMessageSetStatus = voiceMessageSetStatus;
        this.repeatMonday = repeatMonday;
        this.repeatTuesday = repeatTuesday;
        this.repeatWednesday = repeatWednesday;
        this.repeatThursday = repeatThursday;
        this.repeatFriday = repeatFriday;
        this.repeatSaturday = repeatSaturday;
        this.repeatSunday = repeatSunday;
        this.ringtoneId = ringtoneId;
    }

    /**
     * productName : xxxx
     * id : 1
     * time : 14:00
     * volume : 80
     * volumeSetStatus : 2
     * voiceMessage : xxxxx
     * voiceMessageSetStatus : 1
     * repeatMonday : 1
     * repeatTuesday : 1
     * repeatWednesday : 1
     * repeatThursday : 1
     * repeatFriday : 1
     * repeatSaturday : 1
     * repeatSunday : 1
     */
    private String productName;
    /**
     * id and time are strings, and volume and the flags are ints, so no parsing or range check
     * happens on this side.
     */
    private String id;
    private String time;
    private int volume;
    private int volumeSetStatus;
    private String voiceMessage;
    private int voiceMessageSetStatus;
    /**
     * Each weekday has its own int field rather than a shared set or bit mask, so callers set and
     * read the seven days one by one.
     */
    private int repeatMonday;
    private int repeatTuesday;
    private int repeatWednesday;
    private int repeatThursday;
    private int repeatFriday;
    private int repeatSaturday;
    private int repeatSunday;
    /**
     * Primitive int, so an alarm built with the no-arg constructor and never given a ringtone
     * holds 0.
     */
    private int ringtoneId;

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
     *
     * @return 音频id
     */
    public int getRingtoneId() {
        return ringtoneId;
    }

    public void setRingtoneId(int ringtoneId) {
        this.ringtoneId = ringtoneId;
    }
}
