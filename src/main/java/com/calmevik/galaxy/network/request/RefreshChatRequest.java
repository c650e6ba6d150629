/*
 * Body that asks for a chat to be regenerated, addressed either by a GPT app id or by an
 * instruction and model pair. Every field is a boxed Integer, so whatever a constructor leaves
 * null is omitted under Gson's default settings instead of being sent as 0.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class RefreshChatRequest {

    @SerializedName("instructionId")
    private Integer instructionId;

    @SerializedName("type")
    private Integer type;

    @SerializedName("modelId")
    private Integer modelId;
    @SerializedName("gptAppId")
    private Integer gptAppId;


    /**
     * Sets only gptAppId; instructionId, modelId and type stay null.
     */
    public RefreshChatRequest(Integer gptAppId) {
        this.gptAppId = gptAppId;
    }

    /**
     * The int arguments are autoboxed; gptAppId and type stay null.
     */
    public RefreshChatRequest(int instructionId, int modelId) {
        this.instructionId = instructionId;
        this.modelId = modelId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getGptAppId() {
        return gptAppId;
    }

    /**
     * Takes an int, so gptAppId cannot be cleared back to null through this setter.
     */
    public void setGptAppId(int gptAppId) {
        this.gptAppId = gptAppId;
    }

    public Integer getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(Integer instructionId) {
        this.instructionId = instructionId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

}
