/*
 * Body that sets the thumb state of one gallery item; the field names double as the Gson JSON
 * keys.
 */
package com.calmevik.galaxy.network.request;

public class ToggleArtGalleryThumbRequest {

    /**
     * Both values are primitives, so a 0 argument is sent as 0.
     */
    public ToggleArtGalleryThumbRequest(int artGalleryId, int state) {
        this.artGalleryId = artGalleryId;
        this.state = state;
    }

    /**
     * artGalleryId : 画廊ID
     * state : 点赞状态
     */

    private int artGalleryId;
    /**
     * Accepts any int; the class does not check the range.
     */
    private int state;

    public int getArtGalleryId() {
        return artGalleryId;
    }

    public void setArtGalleryId(int artGalleryId) {
        this.artGalleryId = artGalleryId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
