/*
 * Carries one play record to send: a musicId, start and end times as strings, a long playTime and
 * an int isFullPlay. It exposes setters only, with no getters.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

public class SleepMusicRecordRequest {
    private String endTime;
    private int isFullPlay;
    private int musicId;
    private long playTime;
    private String startTime;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsFullPlay(int isFullPlay) {
        this.isFullPlay = isFullPlay;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
