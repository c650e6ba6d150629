/*
 * Mutable payload of username, nickname and avatar URL, each null until its setter runs. Username
 * has a setter but no getter, so it can be written but not read back through this class.
 */
package com.calmevik.galaxy.network.request;

public class SaveUserInfoRequest {

    private String username;
    private String nickname;
    private String avatarUrl;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
