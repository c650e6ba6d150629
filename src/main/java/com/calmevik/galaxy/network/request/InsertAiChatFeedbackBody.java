/*
 * Feedback body with a type and text; the fields have no accessors, so only a reflective
 * serializer such as Gson reads them, under the keys feedbackType and content.
 */
package com.calmevik.galaxy.network.request;

public class InsertAiChatFeedbackBody {
    private String feedbackType;
    private String content;

    public InsertAiChatFeedbackBody(String feedbackType, String content) {
        this.feedbackType = feedbackType;
        this.content = content;
    }
}
