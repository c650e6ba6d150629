/*
 * Response listing the voices of the voice chat, each with its avatar, the video and audio links
 * its robot plays, and its speech settings. The links are read only, but the id and the speech
 * settings have setters, so a caller can change a voice after it is read or fill one in by hand.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class ChatgptChatSpeakerListResult extends BaseResult {

    /**
     * A plain int, so a missing key reads as 0 rather than null, unlike the Integer code of most
     * other results here.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One voice of the voice chat, with the clips and videos its robot plays.
     */
    public static class DataBean {

        /**
         * id has a setter as well as the speech fields, so it can be set by code rather than only
         * by the response.
         */
        private int id;
        private String name;
        private String avatarUrl;
        private String openMouthAudioVideoUrl;
        private String openMouthSilentVideoUrl;
        private String closedMouthVideoUrl;
        /**
         * Each audio link stays null when its key is absent, so a caller checks it before use.
         */
        private String busyAudioUrl;
        private String greetingAudioUrl;
        private String experienceLimitAudioUrl;
        private String exceptionAudioUrl;
        /**
         * timbreCode, emotion, speed, pitch and volume are the speech settings; speed is a float,
         * so a fractional rate such as 1.5 survives, while pitch and volume are whole ints.
         */
        private String timbreCode;
        private String emotion;
        private float speed;
        private int pitch;
        private int volume;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getOpenMouthAudioVideoUrl() {
            return openMouthAudioVideoUrl;
        }

        public String getOpenMouthSilentVideoUrl() {
            return openMouthSilentVideoUrl;
        }

        public String getClosedMouthVideoUrl() {
            return closedMouthVideoUrl;
        }

        public String getBusyAudioUrl() {
            return busyAudioUrl;
        }

        public String getGreetingAudioUrl() {
            return greetingAudioUrl;
        }

        public String getExperienceLimitAudioUrl() {
            return experienceLimitAudioUrl;
        }

        public String getExceptionAudioUrl() {
            return exceptionAudioUrl;
        }

        public String getTimbreCode() {
            return timbreCode;
        }

        public void setTimbreCode(String timbreCode) {
            this.timbreCode = timbreCode;
        }

        public String getEmotion() {
            return emotion;
        }

        public void setEmotion(String emotion) {
            this.emotion = emotion;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public int getPitch() {
            return pitch;
        }

        public void setPitch(int pitch) {
            this.pitch = pitch;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
