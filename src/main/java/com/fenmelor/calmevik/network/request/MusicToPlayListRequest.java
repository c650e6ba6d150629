/*
 * Pairs a playlist id with a music id, both long values fixed at construction.
 */
package com.fenmelor.calmevik.network.request;

public class MusicToPlayListRequest {
    private long playlistId;
    private long musicId;

    public MusicToPlayListRequest(long playlistId, long musicId) {
        this.playlistId = playlistId;
        this.musicId = musicId;
    }
}
