/*
 * Carries the settings for generating music from lyrics: a style category, a vocal type, an owner
 * type, a title, a prompt and a model id. Each has a plain getter and setter, and no value is
 * checked.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

//歌词模式生成音乐的请求参数类
//参数说明：
//aiModelId音乐模型id
//prompt描述
//title标题
//sourceType归属类型
//vocalType人声类型
//styleCategoryId风格分类ID
public class LyricsCreationSongRequest {
    private int styleCategoryId;
    /**
     * A boxed Integer, so among the numeric fields only this one can hold null.
     */
    private Integer vocalType;
    private int sourceType;
    private String title;
    private String prompt;
    private int aiModelId;

    /**
     * All six values are stored exactly as passed; only vocalType can take null among the numbers.
     */
    public LyricsCreationSongRequest(int styleCategoryId, Integer vocalType, int sourceType, String title, String prompt, int aiModelId) {
        this.styleCategoryId = styleCategoryId;
        this.vocalType = vocalType;
        this.sourceType = sourceType;
        this.title = title;
        this.prompt = prompt;
        this.aiModelId = aiModelId;
    }

    // Getters
    public int getStyleCategoryId() {
        return styleCategoryId;
    }

    public Integer getVocalType() {
        return vocalType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getAiModelId() {
        return aiModelId;
    }

    // Setters
    public void setStyleCategoryId(int styleCategoryId) {
        this.styleCategoryId = styleCategoryId;
    }

    public void setVocalType(Integer vocalType) {
        this.vocalType = vocalType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setAiModelId(int aiModelId) {
        this.aiModelId = aiModelId;
    }
}
