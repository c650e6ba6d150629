/*
 * Gson payload linking a device, given by record id and product name, to a voice assistant through
 * an agent id, an assistant style id and a user nickname. The block comment above the fields shows
 * the expected JSON shape with placeholder values.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

public class InsertUserDeviceVoiceAssistant {


    /**
     * id : string
     * productName : string
     * assistantId : 0
     * assistantStyleId : 0
     * assistantUserNickname : string
     */

    @SerializedName("id")
    private String id;
    @SerializedName("productName")
    private String productName;
    @SerializedName("assistantId")
    private Integer assistantId;//智能体Id
    @SerializedName("assistantStyleId")
    private Integer assistantStyleId;//语音助手Id
    @SerializedName("assistantUserNickname")
    private String assistantUserNickname;


    /**
     * Fills all five fields; each is a reference type, so any may be null, and Gson by default
     * leaves null ones out of the JSON.
     */
    public InsertUserDeviceVoiceAssistant(String id, String productName, Integer assistantId, Integer assistantStyleId, String assistantUserNickname) {
        this.id = id;
        this.productName = productName;
        this.assistantId = assistantId;
        this.assistantStyleId = assistantStyleId;
        this.assistantUserNickname = assistantUserNickname;
    }

    /**
     * Accessors below read and write fields directly without checks, so a setter can replace a
     * value after construction and before the request is sent.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getAssistantId() {
        return assistantId;
    }

    public void setAssistantId(Integer assistantId) {
        this.assistantId = assistantId;
    }

    public Integer getAssistantStyleId() {
        return assistantStyleId;
    }

    public void setAssistantStyleId(Integer assistantStyleId) {
        this.assistantStyleId = assistantStyleId;
    }

    public String getAssistantUserNickname() {
        return assistantUserNickname;
    }

    public void setAssistantUserNickname(String assistantUserNickname) {
        this.assistantUserNickname = assistantUserNickname;
    }
}
