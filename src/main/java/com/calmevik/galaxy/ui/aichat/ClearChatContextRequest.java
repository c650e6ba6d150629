package com.calmevik.galaxy.ui.aichat;

/**
 * Body of clearUserChatContext: the chat type whose server-side context is cleared.
 */
public class ClearChatContextRequest {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
