/*
 * Mutable envelope for a playback, recording or end control message, with type and sessionId at
 * the top level. A PayloadBean carries the event name, a uuid and three int switches. Callers set
 * the payload fields, attach the payload with setPayload and serialize the whole object.
 */
package com.calmevik.common.mySocket;

/**
 * 同声传译、面对面翻译：播放/录音开关与结束请求。Sent as JSON: type, sessionId and payload.
 */
public class ControlRequest {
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
        private String uuid;
        /**
         * Separate from the outer sessionId, and setting one leaves the other unchanged, so
         * callers that need both must set both.
         */
        private String sessionId;
        /**
         * The three switches are plain ints that are 0 until set, so an unset switch is sent as 0
         * rather than left out.
         */
        private int isPlayAudio;
        private int isPlayAudioCurrentUUID;
        private int isRecordAudio;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public int getIsPlayAudio() {
            return isPlayAudio;
        }

        public void setIsPlayAudio(int isPlayAudio) {
            this.isPlayAudio = isPlayAudio;
        }

        public int getIsPlayAudioCurrentUUID() {
            return isPlayAudioCurrentUUID;
        }

        public void setIsPlayAudioCurrentUUID(int isPlayAudioCurrentUUID) {
            this.isPlayAudioCurrentUUID = isPlayAudioCurrentUUID;
        }

        public int getIsRecordAudio() {
            return isRecordAudio;
        }

        public void setIsRecordAudio(int isRecordAudio) {
            this.isRecordAudio = isRecordAudio;
        }
    }
}
