/*
 * Holds the parsed body of a response whose "data" key is an array of sleep alarm entries, with
 * each element becoming one DataDTO. Gson matches each JSON key to the field carrying the same
 * SerializedName value. Nothing is parsed, checked or converted here: every field keeps whatever
 * value or type the JSON gave, and the getters and setters only read and replace it.
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDeviceSleepAlarmListResult extends SameResult {
    /**
     * If the "data" key is absent or null this field stays null, while an empty array gives an
     * empty list, so callers must check for null before iterating.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later edits to that list change
     * what getData returns.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One alarm entry. All numeric fields are boxed Integers, so a key missing from the JSON
     * leaves null rather than 0, and unboxing such a getter's result into an int throws
     * NullPointerException.
     */
    public static class DataDTO {
        @SerializedName("alarmId")
        private Integer alarmId;
        @SerializedName("uid")
        private Integer uid;
        @SerializedName("productName")
        private String productName;
        /**
         * Kept as a String, separate from the Integer alarmId; this class never compares or links
         * the two.
         */
        @SerializedName("id")
        private String id;
        /**
         * Held as the raw JSON string: no time format is parsed or checked here, so any text the
         * server sends is kept as is.
         */
        @SerializedName("time")
        private String time;
        @SerializedName("volume")
        private Integer volume;
        @SerializedName("volumeSetStatus")
        private Integer volumeSetStatus;
        @SerializedName("voiceMessage")
        private String voiceMessage;
        /**
         * Typed Object, unlike the Integer volumeSetStatus, so Gson picks the Java type from the
         * JSON token. A number such as 1 arrives as Double 1.0, a string as String and an object
         * as a map, so a direct cast to Integer fails; test with instanceof first.
         */
        @SerializedName("voiceMessageSetStatus")
        private Object voiceMessageSetStatus;
        /**
         * Each weekday has its own Integer flag from the JSON, held apart from the repeatRule
         * string below; this class never derives one from the other.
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
        @SerializedName("toggle")
        private Integer toggle;
        @SerializedName("repeatRule")
        private String repeatRule;

        public Integer getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(Integer alarmId) {
            this.alarmId = alarmId;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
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

        public Integer getVolumeSetStatus() {
            return volumeSetStatus;
        }

        public void setVolumeSetStatus(Integer volumeSetStatus) {
            this.volumeSetStatus = volumeSetStatus;
        }

        public String getVoiceMessage() {
            return voiceMessage;
        }

        public void setVoiceMessage(String voiceMessage) {
            this.voiceMessage = voiceMessage;
        }

        /**
         * Returns the raw Object Gson produced; see the field note for which runtime types can
         * come back, including null when the key was absent.
         */
        public Object getVoiceMessageSetStatus() {
            return voiceMessageSetStatus;
        }

        public void setVoiceMessageSetStatus(Object voiceMessageSetStatus) {
            this.voiceMessageSetStatus = voiceMessageSetStatus;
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

        /**
         * Returns the raw toggle value with no mapping to a boolean, and null when the key was
         * absent.
         */
        public Integer getToggle() {
            return toggle;
        }

        public void setToggle(Integer toggle) {
            this.toggle = toggle;
        }

        public String getRepeatRule() {
            return repeatRule;
        }

        /**
         * Only replaces the string; the seven per-day fields are not updated to match it.
         */
        public void setRepeatRule(String repeatRule) {
            this.repeatRule = repeatRule;
        }
    }
}
