/*
 * Mutable init message with type and sessionId at the top level. A PayloadBean carries chat and
 * uuid identifiers, voice settings, a source and a target language setting, three audio format
 * strings and a playback switch. Callers fill the payload through its setters, attach it with
 * setPayload and serialize the whole object; nothing here validates or defaults any field.
 */
package com.calmevik.common.mySocket;

/**
 * 同声传译、面对面翻译：初始化请求。Sent as JSON: type, sessionId and payload.
 */
public class EventInitRequest {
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
     * Strings start as null and ints start as 0, and any field left unset goes out with that
     * default.
     */
    public static class PayloadBean {
        private String event;
        private String chatId;
        private String uuid;
        /**
         * roleId is an int, so an unset role is sent as 0, not omitted.
         */
        private int roleId;
        private String timbreCode;
        private String emotion;
        /**
         * speed, pitch and volume have no bounds here, so out-of-range values reach the server
         * unchanged.
         */
        private int speed;
        private int pitch;
        private int volume;
        /**
         * There are two language settings, one per side, where RealTimeInitRequest's payload has a
         * single languageBoost.
         */
        private String sourceLanguageBoost;
        private String targetLanguageBoost;
        /**
         * format, asrFormat and ttsFormat are independent strings; setting one does not fill the
         * others, so each one that is needed must be set on its own.
         */
        private String format;
        private String asrFormat;
        private String ttsFormat;
        /**
         * sampleRate and channel are ints with no default other than 0.
         */
        private int sampleRate;
        private int channel;
        /**
         * Only this payload and the two control payloads carry isPlayAudio; RealTimeInitRequest's
         * payload has no such field.
         */
        private int isPlayAudio;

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

        public String getSourceLanguageBoost() {
            return sourceLanguageBoost;
        }

        public void setSourceLanguageBoost(String sourceLanguageBoost) {
            this.sourceLanguageBoost = sourceLanguageBoost;
        }

        public String getTargetLanguageBoost() {
            return targetLanguageBoost;
        }

        public void setTargetLanguageBoost(String targetLanguageBoost) {
            this.targetLanguageBoost = targetLanguageBoost;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getAsrFormat() {
            return asrFormat;
        }

        public void setAsrFormat(String asrFormat) {
            this.asrFormat = asrFormat;
        }

        public String getTtsFormat() {
            return ttsFormat;
        }

        public void setTtsFormat(String ttsFormat) {
            this.ttsFormat = ttsFormat;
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

        public int getIsPlayAudio() {
            return isPlayAudio;
        }

        public void setIsPlayAudio(int isPlayAudio) {
            this.isPlayAudio = isPlayAudio;
        }
    }
}
