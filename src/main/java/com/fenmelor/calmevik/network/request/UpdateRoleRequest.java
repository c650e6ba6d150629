/*
 * Collects the editable settings of one role: the avatar and chat backend URLs, a user name, a
 * sound id, and optional volume, speed and tone values. Only the default constructor exists, so
 * each field is filled through its setter.
 */
package com.fenmelor.calmevik.network.request;

public class UpdateRoleRequest {
    private String roleAvatarUrl;

    public String getRoleAvatarUrl() {
        return roleAvatarUrl;
    }

    public void setRoleAvatarUrl(String roleAvatarUrl) {
        this.roleAvatarUrl = roleAvatarUrl;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getChatBackendUrl() {
        return chatBackendUrl;
    }

    public void setChatBackendUrl(String chatBackendUrl) {
        this.chatBackendUrl = chatBackendUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public Integer getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(Integer soundVolume) {
        this.soundVolume = soundVolume;
    }

    public Integer getSoundSpeed() {
        return soundSpeed;
    }

    public void setSoundSpeed(Integer soundSpeed) {
        this.soundSpeed = soundSpeed;
    }

    public Integer getSoundTone() {
        return soundTone;
    }

    public void setSoundTone(Integer soundTone) {
        this.soundTone = soundTone;
    }

    /**
     * roleId and soundId are primitive ints and default to 0 when they are never set.
     */
    private int roleId;
    private String chatBackendUrl;
    private String userName;
    private int soundId;
    /**
     * Unlike the ints above, the three sound tuning values are boxed. They stay null until set,
     * which lets an unset value be told apart from an explicit 0.
     */
    private Integer soundVolume;
    private Integer soundSpeed;
    private Integer  soundTone;
}
