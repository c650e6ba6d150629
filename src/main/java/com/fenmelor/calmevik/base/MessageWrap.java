/*
 * Subscribers switch on getEventCode and then call the getter that matches the constructor the
 * poster used. Any other getter returns null, or 0 for messageId. The class has no setters, so a
 * wrap cannot change after it is built.
 */
package com.fenmelor.calmevik.base;

import com.fenmelor.calmevik.network.result.AddressListResult;
import com.fenmelor.fastblelib.data.BleDevice;
import com.iflytek.aiui.player.core.PlayState;

import org.json.JSONObject;

/**
 * Event posted on the default EventBus. Each constructor fills eventCode plus its payload, and the
 * other payload fields keep their defaults.
 */
public class MessageWrap {

    private int eventCode;
    private String message;
    private Object object;
    /**
     * This stays 0 unless the (int, int) constructor built the wrap.
     */
    private int messageId;

    private JSONObject mJsonObject;
    private PlayState playState;
    private FragmentType fragmentType;
    private Song song;
    private BleDevice device;
    private AddressListResult.DataDTO address;

    /**
     * Because several constructors take (int, reference type), new MessageWrap(code, null) is
     * ambiguous at compile time and needs a cast.
     */
    public MessageWrap(int eventCode, String message) {
        this.eventCode = eventCode;
        this.message = message;
    }

    /**
     * This overload stores its int argument as messageId and leaves message null.
     */
    public MessageWrap(int eventCode, int messageId) {
        this.eventCode = eventCode;
        this.messageId = messageId;
    }

    /**
     * Overload choice follows the argument's static type. For example, a Song held in an Object
     * variable lands here, so getSong returns null and getObject returns the song.
     */
    public MessageWrap(int eventCode, Object object) {
        this.eventCode = eventCode;
        this.object = object;
    }

    public MessageWrap(int eventCode, JSONObject mJsonObject) {
        this.eventCode = eventCode;
        this.mJsonObject = mJsonObject;
    }

    public MessageWrap(int eventCode, PlayState playState) {
        this.eventCode = eventCode;
        this.playState = playState;
    }

    public MessageWrap(int eventCode, FragmentType fragmentType) {
        this.eventCode = eventCode;
        this.fragmentType = fragmentType;
    }

    public MessageWrap(int eventCode, Song song) {
        this.eventCode = eventCode;
        this.song = song;
    }

    /**
     * The two three-argument forms pair the text message with a device or with an address. Both
     * leave object and the other payload fields null.
     */
    public MessageWrap(int eventCode, String message, BleDevice device) {
        this.eventCode = eventCode;
        this.message = message;
        this.device = device;
    }

    public MessageWrap(int eventCode, String message, AddressListResult.DataDTO address) {
        this.eventCode = eventCode;
        this.message = message;
        this.address = address;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    public int getMessageId() {
        return messageId;
    }

    /**
     * This getter name keeps the field's m prefix, so callers must use getmJsonObject.
     */
    public JSONObject getmJsonObject() {
        return mJsonObject;
    }

    public PlayState getPlayState() {
        return playState;
    }

    public FragmentType getFragmentType() {
        return fragmentType;
    }

    public Song getSong() {
        return song;
    }

    public BleDevice getDevice() {
        return device;
    }

    public AddressListResult.DataDTO getAddress() {
        return address;
    }
}
