/*
 * Carries a song id and comment text, fixed at construction; there are no getters or setters.
 */
package com.fenmelor.calmevik.network.request;

public class AddCommentRequest {
    private long songId;
    private String content;

    public AddCommentRequest(long songId, String content) {
        this.songId = songId;
        this.content = content;
    }
}
