/*
 * Holds the server's reply to a modify-alarm request: a status code, a message and one alarm
 * record in DataBean, each reached through plain getters and setters.
 */
package com.fenmelor.calmevik.newui.alarm;

import com.fenmelor.calmevik.network.result.BaseResult;

/**
 * Response to the modify-alarm request. The activity treats its arrival as success and reads its
 * data's alarmId to find the alarm to write to the device.
 */
public class ModifyAlarmBean extends BaseResult {
    /**
     * Status code and text of this reply; the detail screen reads neither and acts on the callback
     * alone.
     */
    private int code;
    private String msg;
    /**
     * If the reply carries no data, this keeps its default null, so callers of getData() must
     * allow for that.
     */
    private DataBean data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One alarm record as returned after the change. Fields declared as Object hold whatever value
     * the parser produces for them, so a reader must check and cast them before use, unlike the
     * int and String fields.
     */
    public static class DataBean {

        /**
         * Same name as the id the modify request sends to address the alarm on the server.
         */
        private int alarmId;
        private int uid;
        /**
         * These two mirror the fields the save request fills with product name and device MAC, but
         * here they are untyped.
         */
        private Object productName;
        private Object id;
        /**
         * Untyped here, while the detail screen's AlarmDataBean yields a value that
         * FmUtils.toHexWithPadding turns into the frame's alarm id; a value read from here would
         * need converting first.
         */
        private Object protocolAlarmId;
        private Object alarmDate;
        private String time;
        private int volume;
        private Object volumeSetStatus;
        private String voiceMessage;
        private Object voiceMessageSetStatus;
        /**
         * Day flags in the same Monday-to-Sunday set as the requests; when building the device
         * frame, the detail screen treats only the value 1 as a repeating day.
         */
        private int repeatMonday;
        private int repeatTuesday;
        private int repeatWednesday;
        private int repeatThursday;
        private int repeatFriday;
        private int repeatSaturday;
        private int repeatSunday;
        /**
         * Object here, though the requests send ringtoneId as an int, so convert it before
         * comparing with the int ids of AlarmVoiceData.
         */
        private Object ringtoneId;
        /**
         * On/off value, the same field the modify request sends and the device frame encodes.
         */
        private int toggle;
        private Object state;
        private Object createTime;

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

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getProtocolAlarmId() {
            return protocolAlarmId;
        }

        public void setProtocolAlarmId(Object protocolAlarmId) {
            this.protocolAlarmId = protocolAlarmId;
        }

        public Object getAlarmDate() {
            return alarmDate;
        }

        public void setAlarmDate(Object alarmDate) {
            this.alarmDate = alarmDate;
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

        public Object getVolumeSetStatus() {
            return volumeSetStatus;
        }

        public void setVolumeSetStatus(Object volumeSetStatus) {
            this.volumeSetStatus = volumeSetStatus;
        }

        public String getVoiceMessage() {
            return voiceMessage;
        }

        public void setVoiceMessage(String voiceMessage) {
            this.voiceMessage = voiceMessage;
        }

        public Object getVoiceMessageSetStatus() {
            return voiceMessageSetStatus;
        }

        public void setVoiceMessageSetStatus(Object voiceMessageSetStatus) {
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

        public Object getRingtoneId() {
            return ringtoneId;
        }

        public void setRingtoneId(Object ringtoneId) {
            this.ringtoneId = ringtoneId;
        }

        public int getToggle() {
            return toggle;
        }

        public void setToggle(int toggle) {
            this.toggle = toggle;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }
    }
}
