/*
 * Carries one event code plus one payload through EventBus's default bus. Each constructor fills
 * exactly one payload field (a PlayState, JSONObject, String, int message id or plain Object) and
 * leaves the others null or zero, so subscribers must read the getter that matches the code. The
 * static publish helpers build and post the wrapper in one call. The SDK overload first converts
 * the SDK event into the app's AIUIListener.AIUIEvent.
 */
package com.calmevik.common.base;

import com.iflytek.aiui.player.core.PlayState;
import com.calmevik.common.aiuiFix.AIUIListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommonMessageWrap {

    /**
     * Subscribers tell events apart only by these numbers. All values here are distinct, including
     * the two outside the hex blocks, 0x000a and 2, so a new code must not reuse one.
     */
    public static final int ACTION_AIUI_TTS_RESULT = 0x00a1;
    public static final int ACTION_AIUI_LISTENER_DATA = 0x00a2;
    public static final int ACTION_AIUI_SEND_JSON_DATA = 0x00b0;
    public static final int ACTION_SET_QUESTION_TO_TEXT_DATA = 0x00b1;

    public static final int ACTION_PAY_CLOUD_SPACE_RESULT_OK = 0x00b2;
    public static final int ACTION_FINISH_TO_GPT_CHAT = 0x00b3;
    public static final int ACTION_FINISH_TO_AI_CHAT_COPY = 0x00b4;
    public static final int ACTION_Start_AI_CHAT_COPY = 0x00b5;

    public static final int ACTION_NOTIFY_REFRESH_DATA = 0x00b6;

    public static final int ACTION_REFRESH_AI_CHAT_REFRESH_USER = 0x000a;
    public static final int ACTION_REFRESH_ROLE_CHAT_LIST = 0x00b7;
    public static final int ACTION_REFRESH_ROLE_MESSAGE = 0x00b8;
    public static final int ACTION_REFRESH_CALLING_STATUS = 0x00b9;
    public static final int ACTION_UN_USER = 0x00bb;
    public static final int ACTION_REFRESH_CALLING_STATUS_V2 = 0x00bc;
    public static final int ACTION_NOTIFY_CLEAN_CONTEXT = 0x00bd;

    public static final int ACTION_NOTIFY_SOCKET_RECONNECTION_FAILED = 0x00be;
    public static final int ACTION_NOTIFY_START_FEEDBACK_ACTIVITY = 0x00bf;
    public static final int ACTION_GO_SLEEP_TAB = 0x00ba;

    public static final int ACTION_NOTIFY_SOCKET_CONNECT_FAILED = 0x00c0;
    public static final int ACTION_NOTIFY_SOCKET_CONNECT_OK = 0x00c1;
    public static final int ACTION_NOTIFY_COIN_BUY = 0x00c2;
    public static final int ACTION_SEND_NOTICE = 0x00c3;

    public static final int ACTION_REFRESH_MUSIC_COLLECT = 0x00c4;
    public static final int ACTION_REFRESH_MUSIC_CREATION = 0x00c5;
    public static final int ACTION_FLOATVIEW = 0x00c6;
    public static final int ACTION_REFRESH_PLAY_DETAIL = 0x00c7;
    public static final int ACTION_REFRESH_PLAY_LIST = 0x00c8;

    public static final int ACTION_UPDATE_CLASSIFY_ID = 2;

    public static final int ACTION_NOTIFY_UPDATE_RECOMMEND_SONG = 0x00d1;
    public static final int ACTION_REPORT_SHARE = 0x00d0;
    public static final int ACTION_NOTIFY_PLAYER_PAUSE = 0x00d2;
    public static final int ACTION_NOTIFY_GO_TO_LYRIC_DETAIL = 0x00d3;
    public static final int ACTION_REFRESH_MUSIC_DETAIL = 0x00d4;
    public static final int ACTION_NOTIFY_LOAD_MORE_SONG = 0x00d5;
    public static final int ACTION_NOTIFY_LOAD_MORE_SONG_SUCCESS = 0x00d6;
    public static final int ACTION_NOTIFY_RELOAD_PLAY_DATA = 0x00d7;
    public static final int ACTION_REFRESH_AI_BRAIN_SUMMARY_DETAIL = 0x00d8;
    public static final int ACTION_UPDATE_BLUR_VISIBILITY = 0x00d9;

    public static final int ACTION_SWITCH_TAB = 0x00e1;
    public static final int ACTION_NOTIFY_UPDATE_USER_INFO = 0x00e2;
    public static final int ACTION_GO_AI_MUSIC_RECOMMEND_TAB = 0x00e3;
    public static final int ACTION_LOAD_AI_MUSIC_TAB = 0x00e4;
    public static final int ACTION_GO_SLEEP_CLOCK_MUSIC_PLAY_ACTIVITY = 0x00e5;
    /**
     * Which ACTION constant this wrapper carries; it can be changed after construction.
     */
    private int eventCode;

    private String message;
    private JSONObject mJsonObject;
    /**
     * Only the int constructor and setMessageId set this; otherwise it stays 0.
     */
    private int messageId;
    private Object object;
    private PlayState playState;

    public CommonMessageWrap(int eventCode, PlayState entity) {
        this.eventCode = eventCode;
        this.playState = entity;
    }

    public PlayState getPlayState() {
        return playState;
    }

    /**
     * Null unless the JSONObject constructor was used.
     */
    public JSONObject getmJsonObject() {
        return this.mJsonObject;
    }

    public CommonMessageWrap(int eventCode, JSONObject jsonObject) {
        this.eventCode = eventCode;
        this.mJsonObject = jsonObject;
    }

    public CommonMessageWrap(int eventCode, String message) {
        this.eventCode = eventCode;
        this.message = message;
    }

    public int getMessageId() {
        return this.messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * eventCode and messageId are both int, so argument order alone separates them.
     */
    public CommonMessageWrap(int eventCode, int messageId) {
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
     * The wrapper is posted on the default EventBus and reaches the subscribers registered for
     * CommonMessageWrap.
     */
    public static void publishAIUIEventMessage(int eventCode, AIUIListener.AIUIEvent event) {
        EventBus.getDefault().post(new CommonMessageWrap(eventCode, event));
    }

    /**
     * An SDK event is published as the app's AIUIListener.AIUIEvent (type, arg1, info and a
     * result's payload), the type subscribers read back.
     */
    public static void publishAIUIEventMessage(int eventCode, com.iflytek.aiui.AIUIEvent event) {
        // A missing data bundle gives null; otherwise this reads the bytes under key "0", which is
        // null when that key is absent.
        byte[] data = event.data == null ? null : event.data.getByteArray("0");
        // The third argument is always passed as null here.
        publishAIUIEventMessage(eventCode, new AIUIListener.AIUIEvent(event.eventType, event.arg1, null, event.info, data));
    }

    /**
     * Same as constructing with a String and posting the result on the default bus.
     */
    public static void publishMessage(int eventCode, String message) {
        EventBus.getDefault().post(new CommonMessageWrap(eventCode, message));
    }

    /**
     * Arguments whose static type matches none of the typed constructors land here and are read
     * back with getObject.
     */
    public CommonMessageWrap(int eventCode, Object object) {
        this.eventCode = eventCode;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

}
