/*
 * Body that carries one id: the constructor argument, written under the key "id".
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class DeleteChatRequest {

    @SerializedName("id")
    private int id;

    public DeleteChatRequest(int aigcAppId) {
        this.id = aigcAppId;
    }
}
