/*
 * Request body for updating the reply style, reply voice and memory switch.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

/**
 * All fields are boxed and start null, so a caller can fill only the settings it wants to change.
 */
public class SettingUpdateRequest {
    private Long replyStyleId;
    private Long replyVoiceId;
    private Integer memoryEnabled;

    public Long getReplyStyleId() {
        return replyStyleId;
    }

    public void setReplyStyleId(Long replyStyleId) {
        this.replyStyleId = replyStyleId;
    }

    public Long getReplyVoiceId() {
        return replyVoiceId;
    }

    public void setReplyVoiceId(Long replyVoiceId) {
        this.replyVoiceId = replyVoiceId;
    }

    public Integer getMemoryEnabled() {
        return memoryEnabled;
    }

    public void setMemoryEnabled(Integer memoryEnabled) {
        this.memoryEnabled = memoryEnabled;
    }
}
