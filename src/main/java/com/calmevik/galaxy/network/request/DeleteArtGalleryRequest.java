/*
 * Payload holding one int id, set only by the constructor and with no getter.
 */
package com.calmevik.galaxy.network.request;

public class DeleteArtGalleryRequest {

    private int id;

    public DeleteArtGalleryRequest(int id) {
        this.id = id;
    }
}
