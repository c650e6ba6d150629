/*
 * Read-only message pushed by the voice socket server, which Gson parses and callers read through
 * getters only. The number fields are Integer, so a key missing from the message reads as null
 * rather than 0, and callers must null-check before unboxing.
 */
package com.calmevik.common.mySocket;

import com.google.gson.annotations.SerializedName;

/**
 * 语音 Socket 服务端推送的消息，例如
 * {"event":"event_error","errorCode":510,"sessionId":"...","message":"..."}。
 * 错误码既可能在 code 也可能在 errorCode 字段，提示既可能在 message 也可能在 msg 字段。
 */
public class SocketResponseBody {
    private String event;
    private String sessionId;
    /**
     * If both code and errorCode appear in one message, Gson keeps the value it reads last.
     */
    @SerializedName(value = "code", alternate = {"errorCode"})
    private Integer code;
    @SerializedName(value = "message", alternate = {"msg"})
    private String msg;
    private String uuid;
    /** 十六进制编码的音频 */
    private String data;
    private Integer audioSegmentNo;
    private String sourceText;
    private String targetText;

    public String getEvent() {
        return event;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUuid() {
        return uuid;
    }

    public String getData() {
        return data;
    }

    public Integer getAudioSegmentNo() {
        return audioSegmentNo;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getTargetText() {
        return targetText;
    }
}
