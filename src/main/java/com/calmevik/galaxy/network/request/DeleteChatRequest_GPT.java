/*
 * Body that names a chat by id together with the GPT app it belongs to. Both values are set at
 * construction and can be changed through setters.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class DeleteChatRequest_GPT {

    @SerializedName("id")
    private int id;

    @SerializedName("gptAppId")
    private int gptAppId;

    /**
     * The first argument goes to the key id and the second to gptAppId; both are primitives, so 0
     * is sent when 0 is passed.
     */
    public DeleteChatRequest_GPT(int aigcAppId, int gptAppId) {
        this.id = aigcAppId;
        this.gptAppId = gptAppId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGptAppId() {
        return gptAppId;
    }

    public void setGptAppId(int gptAppId) {
        this.gptAppId = gptAppId;
    }
}
