/*
 * Holds a single int type, assigned only through the constructor.
 */
package com.calmevik.galaxy.network.request;

public class UserChatSummaryRequest {

    private int type;

    public UserChatSummaryRequest(int type) {
        this.type = type;
    }
}
