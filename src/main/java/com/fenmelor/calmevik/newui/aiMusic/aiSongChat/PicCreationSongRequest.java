/*
 * Carries the settings for generating music from an image: the image address, a style category id
 * and an owner type, with plain getters and setters and no checks on any value.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

//图片模式生成音乐的请求参数类
//参数说明：
//imageUrl图片
//styleCategoryId风格分类ID
//sourceType归属类型
public class PicCreationSongRequest {
    private int sourceType;
    private String imageUrl;
    private int styleCategoryId;

    /**
     * Arguments are stored as given, and nothing here validates imageUrl.
     */
    public PicCreationSongRequest(int sourceType, String imageUrl, int styleCategoryId) {
        this.sourceType = sourceType;
        this.imageUrl = imageUrl;
        this.styleCategoryId = styleCategoryId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getStyleCategoryId() {
        return styleCategoryId;
    }

    public void setStyleCategoryId(int styleCategoryId) {
        this.styleCategoryId = styleCategoryId;
    }
}
