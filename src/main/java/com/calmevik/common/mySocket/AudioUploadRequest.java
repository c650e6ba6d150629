/*
 * Mutable envelope for one uploaded audio chunk, with type and sessionId at the top level. A
 * PayloadBean holds the chunk and its chat, sequence and uuid identifiers. Callers fill both
 * objects through the setters and attach the payload with setPayload before serializing; no field
 * is checked here.
 */
package com.calmevik.common.mySocket;

/**
 * 音频数据上传请求：data 为十六进制编码的音频。Sent as JSON: type, sessionId and payload.
 */
public class AudioUploadRequest {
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

    public static class PayloadBean {
        private String event;
        private String chatId;
        /**
         * Nothing here numbers the chunks, so the caller sets seq for each one.
         */
        private int seq;
        private String uuid;
        /**
         * Hex text takes two characters per byte, so 320 bytes of audio become a 640-character
         * string.
         */
        private String data;
        /**
         * An int, not a boolean; isLast and audioDuration are both 0 until set.
         */
        private int isLast;
        private int audioDuration;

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

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getIsLast() {
            return isLast;
        }

        public void setIsLast(int isLast) {
            this.isLast = isLast;
        }

        public int getAudioDuration() {
            return audioDuration;
        }

        public void setAudioDuration(int audioDuration) {
            this.audioDuration = audioDuration;
        }
    }
}
