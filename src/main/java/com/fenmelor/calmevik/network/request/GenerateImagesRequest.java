/*
 * Gson payload sending a prompt with an instruction id and a drawing robot id; all three can be
 * changed later through the accessors.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

public class GenerateImagesRequest {
    @SerializedName("prompt")
    private String prompt;
    @SerializedName("instructionId")
    private Integer instructionId;//指令Id
    @SerializedName("drawRobotId")
    private Integer drawRobotId;//绘画机器人Id
    /**
     * Primitive int parameters box into the Integer fields, so construction always leaves both ids
     * non-null; passing a null Integer variable here throws NullPointerException on unboxing.
     */
    public GenerateImagesRequest(String prompt, int instructionId,int drawRobotId) {
        this.prompt = prompt;
        this.instructionId = instructionId;
        this.drawRobotId = drawRobotId;
    }

    public String getPrompt() {
        return prompt;
    }
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
    public Integer getInstructionId() {
        return instructionId;
    }
    public void setInstructionId(Integer instructionId) {
        this.instructionId = instructionId;
    }

    public Integer getDrawRobotId() {
        return drawRobotId;
    }

    public void setDrawRobotId(Integer drawRobotId) {
        this.drawRobotId = drawRobotId;
    }
}
