/*
 * Carries one song-continuation request built by ExpansionActivity: prompt text, title, a source
 * type code, the cut point, the source song id and the style id. It is a mutable holder with one
 * all-fields constructor and a getter and setter for each field.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

public class ExpansionSongRequest {
    private String prompt;
    private String title;
    private int sourceType;
    /**
     * Cut point taken from the slider's truncated value.
     */
    private int continueAt;
    /**
     * Boxed Long, unlike the int fields, so it can hold null.
     */
    private Long sourceMusicId;
    private int styleCategoryId;

    public ExpansionSongRequest(String prompt, String title, int sourceType, int continueAt,Long sourceMusicId,int styleCategoryId) {
        this.prompt = prompt;
        this.title = title;
        this.sourceType = sourceType;
        this.continueAt = continueAt;
        this.sourceMusicId = sourceMusicId;
        this.styleCategoryId = styleCategoryId;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getContinueAt() {
        return continueAt;
    }

    public void setContinueAt(int continueAt) {
        this.continueAt = continueAt;
    }

    public Long getSourceMusicId() {
        return sourceMusicId;
    }

    public void setSourceMusicId(Long sourceMusicId) {
        this.sourceMusicId = sourceMusicId;
    }

    public int getStyleCategoryId() {
        return styleCategoryId;
    }

    public void setStyleCategoryId(int styleCategoryId) {
        this.styleCategoryId = styleCategoryId;
    }
}
