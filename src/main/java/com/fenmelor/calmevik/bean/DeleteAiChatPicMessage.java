/*
 * Carries a position and a type. Nothing in the class assigns them, so a plain new instance
 * reports 0 for both.
 */
package com.fenmelor.calmevik.bean;

public class DeleteAiChatPicMessage {
    private int position;
    private int type;

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
