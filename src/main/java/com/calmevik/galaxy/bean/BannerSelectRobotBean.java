/*
 * Mutable holder for one voice in the picker banner: its name, avatar and video address, plus two
 * flags that can be set per item. Every field starts null or false until its setter runs.
 */
package com.calmevik.galaxy.bean;

/**
 * One voice in the voice picker banner, and whether its video is playing or its voice speaking.
 */
public class BannerSelectRobotBean {

    private String robotName;
    private String avatarUrl;
    private String openMouthAudioVideoUrl;
    /**
     * The playing and speaking flags are independent; setting one leaves the other unchanged.
     */
    private boolean playing;
    private boolean speaking;

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOpenMouthAudioVideoUrl() {
        return openMouthAudioVideoUrl;
    }

    public void setOpenMouthAudioVideoUrl(String openMouthAudioVideoUrl) {
        this.openMouthAudioVideoUrl = openMouthAudioVideoUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }
}
