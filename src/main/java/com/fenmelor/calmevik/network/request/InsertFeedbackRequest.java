/*
 * Collects four feedback strings through separate setters: contact information, content, a detail
 * image string and a feedback type; any that is not set stays null.
 */
package com.fenmelor.calmevik.network.request;

public class InsertFeedbackRequest {
    private String contactInformation;
    private String content;
    private String detailImg;
    private String feedbackType;

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }
}
