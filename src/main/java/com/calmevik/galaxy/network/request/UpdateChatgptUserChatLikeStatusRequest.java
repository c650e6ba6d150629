/*
 * Payload pairing a record id with an int like status, both fixed by the constructor.
 */
package com.calmevik.galaxy.network.request;

public class UpdateChatgptUserChatLikeStatusRequest {

    private int id;
    private int likeStatus;

    public UpdateChatgptUserChatLikeStatusRequest(int id, int likeStatus) {
        this.id = id;
        this.likeStatus = likeStatus;
    }
}
