/*
 * Records an int song id and int start and end play times, stored exactly as they are passed to
 * the constructor.
 */
package com.fenmelor.calmevik.network.request;

public class UpdatePlayRecordRequest {
    private int songId;
    private int startPlayTime;
    private int endPlayTime;

    public UpdatePlayRecordRequest(int songId, int startPlayTime, int endPlayTime) {
        this.songId = songId;
        this.startPlayTime = startPlayTime;
        this.endPlayTime = endPlayTime;
    }
}
