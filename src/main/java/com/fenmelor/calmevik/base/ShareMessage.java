package com.fenmelor.calmevik.base;

/**
 * Message handed between screens through ShareViewModel: an action code and an optional payload.
 */
public class ShareMessage {

    public static final int ACTION_REFRESH_AI_CHAT_REFRESH_USER = 10;

    private int action;
    private Object object;

    public ShareMessage(int action) {
        this.action = action;
    }

    public ShareMessage(int action, Object object) {
        this.action = action;
        this.object = object;
    }

    public int getAction() {
        return action;
    }

    public Object getObject() {
        return object;
    }
}
