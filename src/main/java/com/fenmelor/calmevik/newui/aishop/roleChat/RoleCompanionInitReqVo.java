/*
 * Carries the settings for starting a role companion: which role, plus voice options. The voice
 * options start with preset values (a fixed timbre code, happy emotion, speed 1.0, pitch 0, volume
 * 1, audio on, language boost auto) until a setter replaces them.
 */
package com.fenmelor.calmevik.newui.aishop.roleChat;

public class RoleCompanionInitReqVo {
   /**
    * category and roleId are the only fields with no starting value and stay null until set; every
    * field is a boxed type, so any setter can also store null.
    */
   private Integer category; //角色类型
    private Integer roleId;//角色 ID
    private String timbreCode = "Chinese (Mandarin)_Warm_Bestie";//音色编码
    private String emotion = "happy";//情绪
    private Float speed = 1.0f;//语速
    private Integer pitch = 0;//语调
    private Integer volume = 1;//音量
    private Integer playAudioSwitch = 1;//1-打开，默认值为打开
    private String languageBoost = "auto";

    public String getLanguageBoost() {
        return languageBoost;
    }

    public void setLanguageBoost(String languageBoost) {
        this.languageBoost = languageBoost;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getTimbreCode() {
        return timbreCode;
    }

    public void setTimbreCode(String timbreCode) {
        this.timbreCode = timbreCode;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public Integer getPitch() {
        return pitch;
    }

    public void setPitch(Integer pitch) {
        this.pitch = pitch;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public Integer getPlayAudioSwitch() {
        return playAudioSwitch;
    }

    public void setPlayAudioSwitch(Integer playAudioSwitch) {
        this.playAudioSwitch = playAudioSwitch;
    }
}
