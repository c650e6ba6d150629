/*
 * Event object posted on the default EventBus. It carries an eventCode naming the action plus one
 * payload chosen by the constructor: text, an int message id, a JSON object, a player PlayState,
 * an AIUI event, or any object. Fields that the chosen constructor does not set stay null or 0.
 * Receivers compare eventCode, for example against the ACTION_ constants, and read the getter that
 * matches the payload.
 */
package com.calmevik.magic_voice.base;

import com.iflytek.aiui.player.core.PlayState;
import com.calmevik.common.aiuiFix.AIUIListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessageWrap {

    /**
     * Codes are plain ints that receivers match against getEventCode().
     */
    public static final int ACTION_UPDATE_BLUR_VISIBILITY = 3;

    public static final int ACTION_UPDATE_CLASSIFY_ID = 2;

    public static final int ACTION_REFRESH_AI_CHAT_REFRESH_USER = 10;

    public static final int ACTION_AIUI_TTS_RESULT = 161;


    private int eventCode;
    private String message;
    private  Object object;
    private int messageId;

    private JSONObject mJsonObject;
    private PlayState playState;
    private AIUIListener.AIUIEvent aiuiEvent;

    public AIUIListener.AIUIEvent getAiuiEvent() {
        return aiuiEvent;
    }


    public MessageWrap(int eventCode, AIUIListener.AIUIEvent aiuiEvent) {
        this.eventCode = eventCode;
        this.aiuiEvent = aiuiEvent;
    }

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

    public MessageWrap(int eventCode, JSONObject mJsonObject) {
        this.eventCode = eventCode;
        this.mJsonObject = mJsonObject;

    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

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

    public MessageWrap(int eventCode, String message) {
        this.eventCode = eventCode;

        this.message = message;
    }
    /**
     * Overloads are chosen by static type, so a JSONObject or String passed through an Object
     * variable lands here and is returned by getObject, not by its typed getter.
     */
    public MessageWrap(int eventCode, Object object) {
        this.eventCode = eventCode;

        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Wraps the AIUI event under actionType and posts it on the default bus; it can be read back
     * through getAiuiEvent.
     */
    public static void publishAIUIEventMessage(int actionType, AIUIListener.AIUIEvent event) {
        EventBus.getDefault().post(new MessageWrap(actionType, event));
    }

}
