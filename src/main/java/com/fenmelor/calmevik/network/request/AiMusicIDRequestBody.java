/*
 * Payload wrapping one music id, held as a long and set at construction.
 */
package com.fenmelor.calmevik.network.request;

public class AiMusicIDRequestBody {
    private long musicId;

    public AiMusicIDRequestBody(long musicId) {
        this.musicId = musicId;
    }
}
