/*
 * Body that holds one needDeleteId, written by Gson under that field name.
 */
package com.calmevik.galaxy.network.request;

public class RegenerateImgRequest {

    /**
     * Defaults to 0, unlike the -1 used in the text and image generation requests.
     */
    private int needDeleteId;

    public int getNeedDeleteId() {
        return needDeleteId;
    }

    public void setNeedDeleteId(int needDeleteId) {
        this.needDeleteId = needDeleteId;
    }
}
