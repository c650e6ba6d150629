package com.calmevik.galaxy.network.request;

/**
 * Saves one question and answer of the voice chat; type 2 is the voice chat.
 */
public class InsertLiveChatRequest {

    private int type;
    private String sendContent;
    private String receiveContent;
    private int isQuestionNumber;

    public InsertLiveChatRequest(int type, String sendContent, String receiveContent, int isQuestionNumber) {
        this.type = type;
        this.sendContent = sendContent;
        this.receiveContent = receiveContent;
        this.isQuestionNumber = isQuestionNumber;
    }
}
