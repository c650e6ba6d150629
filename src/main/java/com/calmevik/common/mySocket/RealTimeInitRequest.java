/*
 * Mutable envelope for starting live transcription: top-level type and sessionId, plus a
 * PayloadBean holding chat and uuid identifiers, voice settings and the audio format. Compared
 * with EventInitRequest's payload, it has one languageBoost instead of a source and target pair,
 * one format instead of three, and no isPlayAudio. Callers fill the payload, attach it with
 * setPayload and serialize the whole object.
 */
package com.calmevik.common.mySocket;

/**
 * 实时录音转写：初始化请求（rttInitReq）。Sent as JSON: type, sessionId and payload.
 */
public class RealTimeInitRequest {
    private String type;
    private String sessionId;
    private PayloadBean payload;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Every field starts at its default, null for strings and 0 for ints. Nothing here fills in
     * defaults or checks ranges, so values such as speed or sampleRate reach the server exactly as
     * set.
     */
    public static class PayloadBean {
        private String event;
        /**
         * chatId and uuid are separate identifiers; neither is derived from the other or from
         * sessionId, so both must be set.
         */
        private String chatId;
        private String uuid;
        private int roleId;
        private String timbreCode;
        private String emotion;
        /**
         * speed, pitch and volume are plain ints with no bounds, so negative or very large values
         * pass through unchanged.
         */
        private int speed;
        private int pitch;
        private int volume;
        private String languageBoost;
        private String format;
        private int sampleRate;
        private int channel;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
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

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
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

        public String getLanguageBoost() {
            return languageBoost;
        }

        public void setLanguageBoost(String languageBoost) {
            this.languageBoost = languageBoost;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public void setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }
    }
}
