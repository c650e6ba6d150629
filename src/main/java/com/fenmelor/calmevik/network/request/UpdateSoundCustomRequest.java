/*
 * Holds a role id, a sound id, and volume, speed and tone settings, each as a plain int filled
 * through a setter after default construction.
 */
package com.fenmelor.calmevik.network.request;

/**
 *  更新音频参数
 */
public class UpdateSoundCustomRequest {

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    /**
     * All five fields are primitive, so any field left unset reads as 0. Unlike the boxed values
     * in UpdateRoleRequest, there is no null here to mark a value as absent.
     */
    public int getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public int getSoundSpeed() {
        return soundSpeed;
    }

    public void setSoundSpeed(int soundSpeed) {
        this.soundSpeed = soundSpeed;
    }

    public int getSoundTone() {
        return soundTone;
    }

    public void setSoundTone(int soundTone) {
        this.soundTone = soundTone;
    }

    //角色id
    private int roleId;
    //音频ID
    private int soundId ;
    //音量
    private int soundVolume ;
    //语速
    private int soundSpeed ;
    //语调
    private int soundTone ;


}
