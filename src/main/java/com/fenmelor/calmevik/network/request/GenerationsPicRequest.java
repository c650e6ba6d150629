/*
 * Payload pairing an instruction id with a prompt, both set at construction; the int parameter
 * boxes into an Integer field.
 */
package com.fenmelor.calmevik.network.request;

public class GenerationsPicRequest {
    private Integer instructionId;//指令Id
    private String prompt;//提示词

    public GenerationsPicRequest(int instructionId,String prompt) {
        this.instructionId = instructionId;
        this.prompt = prompt;
    }
}
