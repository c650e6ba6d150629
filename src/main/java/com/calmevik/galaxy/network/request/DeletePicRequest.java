/*
 * Carries a single int id, fixed at construction and never exposed by an accessor.
 */
package com.calmevik.galaxy.network.request;

public class DeletePicRequest {

    private int id;

    public DeletePicRequest(int id) {
        this.id = id;
    }
}
