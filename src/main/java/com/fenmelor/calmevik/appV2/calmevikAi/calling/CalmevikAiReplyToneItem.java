/*
 * Describes one reply voice option: a title and a background drawable, plus fields such as an id,
 * a voice code and preview audio addresses in two variants. Items come either from the
 * two-argument constructor or from the empty one followed by the setters.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calling;

public class CalmevikAiReplyToneItem {
    private int backgroundResId;
    private long id;
    private String previewAudioUrl;
    private String previewAudioUrlEn;
    private String title;
    private String voiceCode;
    private String description;
    private String sortOrder;

    /**
     * Builds an item from a title and a background only, leaving the id, voice code and audio
     * fields unset.
     */
    public CalmevikAiReplyToneItem(String title, int backgroundResId) {
        this.title = title;
        this.backgroundResId = backgroundResId;
    }

    /**
     * Leaves every field unset, to be filled through the setters.
     */
    public CalmevikAiReplyToneItem() {
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public long getId() {
        return id;
    }

    public String getPreviewAudioUrl() {
        return previewAudioUrl;
    }

    public String getPreviewAudioUrlEn() {
        return previewAudioUrlEn;
    }

    public String getTitle() {
        return title;
    }

    public String getVoiceCode() {
        return voiceCode;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    /**
     * description and sortOrder can be set but have no getters in this class, and sortOrder is
     * held as a String.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPreviewAudioUrl(String previewAudioUrl) {
        this.previewAudioUrl = previewAudioUrl;
    }

    public void setPreviewAudioUrlEn(String previewAudioUrlEn) {
        this.previewAudioUrlEn = previewAudioUrlEn;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceCode(String voiceCode) {
        this.voiceCode = voiceCode;
    }
}
