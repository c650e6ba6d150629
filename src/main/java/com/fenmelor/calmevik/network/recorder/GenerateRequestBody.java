/*
 * Gson payload pairing a call's transcript text with its record id under the JSON keys content and
 * recordId; both values are fixed at construction.
 */
package com.fenmelor.calmevik.network.recorder;

import com.google.gson.annotations.SerializedName;

public class GenerateRequestBody {
    @SerializedName("content")//录音通话原文翻译内容
    private String content;

    @SerializedName("recordId")//录音通话 id
    private Integer recordId;

    public GenerateRequestBody(String conversationContent, Integer recordId) {
        this.content = conversationContent;
        this.recordId = recordId;
    }
}
