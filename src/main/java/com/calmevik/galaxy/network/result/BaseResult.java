package com.calmevik.galaxy.network.result;

/**
 * Base of every galaxy response. callEnqueue keeps the raw JSON here, so a caller can read the
 * same response again as another result class.
 */
public class BaseResult {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
