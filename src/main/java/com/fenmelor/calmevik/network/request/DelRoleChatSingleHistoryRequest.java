/*
 * Payload naming one chat entry by an int id, set at construction.
 */
package com.fenmelor.calmevik.network.request;

public class DelRoleChatSingleHistoryRequest {
    private int id;//chat id

    public DelRoleChatSingleHistoryRequest(int id) {
        this.id = id;
    }
}
