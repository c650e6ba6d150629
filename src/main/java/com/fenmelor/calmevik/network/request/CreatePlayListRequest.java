/*
 * Holds a playlist name and a long id, and which constructor is used decides whether the id is
 * filled.
 */
package com.fenmelor.calmevik.network.request;

public class CreatePlayListRequest {
    private String playName;
    private long id;

    /**
     * Leaves id at its long default of 0.
     */
    public CreatePlayListRequest(String playName) {
        this.playName = playName;
    }

    public CreatePlayListRequest(long id, String playName) {
        this.id = id;
        this.playName = playName;
    }
}
