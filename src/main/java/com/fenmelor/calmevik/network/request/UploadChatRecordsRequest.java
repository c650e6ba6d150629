/*
 * Records one chat exchange for upload: the chat type, the role id, the request text and time, and
 * the answer text and time. All of them are filled through setters after default construction.
 */
package com.fenmelor.calmevik.network.request;

public class UploadChatRecordsRequest {
    /**
     * chatType and roleId are primitive ints and read as 0 if never set, while the text and time
     * fields stay null until set.
     */
    private int chatType ;
    private int roleId;
    //请求文本
    private String requestText ;
    //请求时间
    private String requestTime ;
    //回答文本
    private String answerText ;
    //回答时间
    private String answerTime ;

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    /**
     * Times are kept as strings and never parsed, so their format is set entirely by the caller.
     */
    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }
}
