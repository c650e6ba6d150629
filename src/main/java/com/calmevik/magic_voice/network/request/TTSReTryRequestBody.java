/*
 * Carries only the long id of the text-to-speech record to run again, fixed in the constructor.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Retries a failed text-to-speech job.
 */
public class TTSReTryRequestBody {
    private long id;

    public TTSReTryRequestBody(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
