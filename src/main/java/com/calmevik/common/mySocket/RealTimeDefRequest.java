/*
 * Mutable envelope for a message that needs only an event name and a uuid, under the usual
 * top-level type and sessionId. Its payload is built separately and attached with setPayload.
 */
package com.calmevik.common.mySocket;

/**
 * 只带事件名的请求（如放弃保存）。Sent as JSON: type, sessionId and payload.
 */
public class RealTimeDefRequest {
    private String type;
    private String sessionId;
    /**
     * Stays null until setPayload is called.
     */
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
     * Holds just event and uuid, and both stay null until set.
     */
    public static class PayloadBean {
        private String event;
        private String uuid;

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
    }
}
