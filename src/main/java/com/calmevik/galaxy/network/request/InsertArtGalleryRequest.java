/*
 * Payload pairing a prompt string with an image URL string, both set only by the constructor.
 */
package com.calmevik.galaxy.network.request;

public class InsertArtGalleryRequest {

    private String prompt;
    private String imgUrl;

    public InsertArtGalleryRequest(String prompt, String imgUrl) {
        this.prompt = prompt;
        this.imgUrl = imgUrl;
    }
}
