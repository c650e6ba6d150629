/*
 * Mutable payload of a nickname and an avatar URL, each with a getter and setter and null until
 * set.
 */
package com.calmevik.galaxy.network.request;

public class UpdateUserRequest {

    private String nickName;
    private String avatarUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
