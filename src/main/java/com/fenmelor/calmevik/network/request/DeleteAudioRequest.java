/*
 * Wraps a single int id that is fixed at construction.
 */
package com.fenmelor.calmevik.network.request;

public class DeleteAudioRequest {
    private int id;

    public DeleteAudioRequest(int id) {
        this.id = id;
    }
}
