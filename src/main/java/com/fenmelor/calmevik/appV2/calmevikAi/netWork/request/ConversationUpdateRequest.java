/*
 * Write-only request body that changes a conversation's pinned value and title, identified by id.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class ConversationUpdateRequest {
    private long id;
    /**
     * An int, so a pinned value that was never set reads 0.
     */
    private int pinned;
    private String title;

    public void setId(long id) {
        this.id = id;
    }

    public void setPinned(int pinned) {
        this.pinned = pinned;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
