/*
 * Request body for rating a chat message: the message id, a feedback value, a list of reason codes
 * and a free-text suggestion.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

import java.util.List;

public class MessageFeedbackRequest {
    /**
     * A primitive int, so feedback that was never set reads 0.
     */
    private int feedback;
    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show up
     * here.
     */
    private List<Integer> feedbackReasons;
    private String feedbackSuggestion;
    private long messageId;

    public int getFeedback() {
        return feedback;
    }

    public List<Integer> getFeedbackReasons() {
        return feedbackReasons;
    }

    public String getFeedbackSuggestion() {
        return feedbackSuggestion;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    public void setFeedbackReasons(List<Integer> feedbackReasons) {
        this.feedbackReasons = feedbackReasons;
    }

    public void setFeedbackSuggestion(String feedbackSuggestion) {
        this.feedbackSuggestion = feedbackSuggestion;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
