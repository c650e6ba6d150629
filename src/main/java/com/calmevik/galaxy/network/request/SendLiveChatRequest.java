/*
 * Wraps one content string, set by the constructor and not exposed afterwards.
 */
package com.calmevik.galaxy.network.request;

public class SendLiveChatRequest {

    private String content;

    public SendLiveChatRequest(String content) {
        this.content = content;
    }
}
