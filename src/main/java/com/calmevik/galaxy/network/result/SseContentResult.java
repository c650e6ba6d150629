package com.calmevik.galaxy.network.result;

/**
 * One content event of the chat stream: a piece of the answer, or of the model's reasoning.
 */
public class SseContentResult extends BaseResult {

    private String content;
    private String reasoning_content;

    public String getContent() {
        return content;
    }

    public String getReasoning_content() {
        return reasoning_content;
    }
}
