/*
 * Event payload posted over EventBus: an int event code plus one kind of payload chosen by the
 * constructor, either a PlayState, a JSONObject, a String message, an int message id or any
 * Object. Each constructor sets only the code and its own payload and leaves the other fields null
 * or 0.
 */
package com.calmevik.galaxy.base;

import com.iflytek.aiui.player.core.PlayState;

import org.json.JSONObject;

/**
 * 消息封装类
 */
public class MessageWrap {
    private int eventCode;
    private Object object;
    private String message;
    private int messageId;
    private PlayState playState;
    private JSONObject mJsonObject;
    // 刷新首页用户信息
    public static final int ACTION_REFRESH_AI_CHAT_REFRESH_USER = 0x0a;
    //刷新ai chat搜索classify id
    public static final int ACTION_UPDATE_CLASSIFY_ID = 0x02;
    //更新模糊层可见性
    public static final int ACTION_UPDATE_BLUR_VISIBILITY = 0x03;



    public PlayState getPlayState() {
        return playState;
    }

    public MessageWrap(int eventCode, PlayState playState) {
        this.eventCode = eventCode;

        this.playState = playState;
    }

    public JSONObject getmJsonObject() {
        return mJsonObject;
    }

    public MessageWrap(int eventCode, JSONObject jsonObject) {
        this.eventCode = eventCode;
        this.mJsonObject = jsonObject;
    }

    public MessageWrap(int eventCode, String str) {
        this.eventCode = eventCode;
        this.message = str;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * An int argument binds here rather than being boxed for the Object constructor, because Java
     * tries overloads without boxing first.
     */
    public MessageWrap(int eventCode, int messageId) {
        this.eventCode = eventCode;
        this.messageId = messageId;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Overload resolution picks the most specific constructor, so String, JSONObject and PlayState
     * arguments never reach this one. A bare null second argument does not compile, because the
     * reference-type overloads are ambiguous.
     */
    public MessageWrap(int eventCode, Object object) {
        this.eventCode = eventCode;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
