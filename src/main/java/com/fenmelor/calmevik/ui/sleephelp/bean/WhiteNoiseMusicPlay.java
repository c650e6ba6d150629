/*
 * Mutable play-state record for a white noise track: audio and image URLs, a type, two separate
 * pause flags and a music ID, each changed through its setter.
 */
package com.fenmelor.calmevik.ui.sleephelp.bean;

public class WhiteNoiseMusicPlay {
    private String audioUrl;
    private String imgUrl;
    private int type;
    private boolean pause;
    private boolean playOrPause;
    /**
     * Has a setter but no getter in this class.
     */
    private int musicId;

    /**
     * musicId is not a constructor argument and stays 0 until setMusicId is called. The
     * no-argument constructor leaves the strings null, the flags false and the numbers 0.
     */
    public WhiteNoiseMusicPlay(String audioUrl, String imgUrl, boolean pause, boolean playOrPause, int type) {
        this.audioUrl = audioUrl;
        this.imgUrl = imgUrl;
        this.pause = pause;
        this.playOrPause = playOrPause;
        this.type = type;
    }

    public WhiteNoiseMusicPlay() {
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public boolean isPause() {
        return pause;
    }

    public boolean isPlayOrPause() {
        return playOrPause;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setPlayOrPause(boolean playOrPause) {
        this.playOrPause = playOrPause;
    }

    public void setType(int type) {
        this.type = type;
    }
}
