/*
 * Body that sets the favorite state of one tutorial; the field names serve as the JSON keys.
 */
package com.calmevik.galaxy.network.request;

public class ToggleUserAiTutorialFavoritesRequest {

    /**
     * Leaves both ids null; under Gson's default settings they are omitted until the setters fill
     * them.
     */
    public ToggleUserAiTutorialFavoritesRequest() {
    }

    public ToggleUserAiTutorialFavoritesRequest(Integer aiTutorialId, Integer state) {
        this.aiTutorialId = aiTutorialId;
        this.state = state;
    }

    /**
     * Boxed, so null is kept distinct from 0 and not written.
     */
    private Integer aiTutorialId;
    private Integer state;

    public Integer getAiTutorialId() {
        return aiTutorialId;
    }

    public void setAiTutorialId(Integer aiTutorialId) {
        this.aiTutorialId = aiTutorialId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
