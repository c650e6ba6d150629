/*
 * Carries a music id with a new alias and an image URL string, all set together by the
 * constructor.
 */
package com.fenmelor.calmevik.network.request;

public class UpdateMusicRequest {
    private long id;
    private String musicAlias;
    private String imgUrl;

    public UpdateMusicRequest(long id, String musicAlias, String imgUrl) {
        this.id = id;
        this.musicAlias = musicAlias;
        this.imgUrl = imgUrl;
    }
}
