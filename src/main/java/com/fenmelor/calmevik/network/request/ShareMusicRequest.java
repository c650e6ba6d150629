/*
 * Pairs a long song id with a share-type string, fixed at construction.
 */
package com.fenmelor.calmevik.network.request;

public class ShareMusicRequest {
    private long songId;
    private String shareType;

    public ShareMusicRequest(long songId, String shareType) {
        this.songId = songId;
        this.shareType = shareType;
    }
}
