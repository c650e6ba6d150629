/*
 * Mutable envelope that reports a number of seconds used, with the usual top-level type and
 * sessionId and a PayloadBean of event, uuid and seconds.
 */
package com.calmevik.common.mySocket;

/**
 * 上报使用时长（秒）请求。Sent as JSON: type, sessionId and payload.
 */
public class ReportQuotaSecondsRequest {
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
         * A whole-second int that is 0 until set, so the caller must round any fraction. The
         * largest value it can hold is 2,147,483,647, about 68 years.
         */
        private int seconds;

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

        public int getSeconds() {
            return seconds;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }
    }
}
