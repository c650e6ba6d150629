/*
 * Wraps a single int id, which the constructor sets once.
 */
package com.fenmelor.calmevik.network.request;

public class DelRoleChatHistoryRequest {
    private int id;

    public DelRoleChatHistoryRequest(int id) {
        this.id = id;
    }
}
