/*
 * Gson data record for one translation: the source text, its translated text and a creation-time
 * string, each mapped to a JSON key of the same name. topContent and bottomContent are separate
 * display strings with no annotation. Gson still maps them by their field names by default.
 * Nothing here links them to the two content fields.
 */
package com.fenmelor.calmevik.bean;

import com.google.gson.annotations.SerializedName;

public class TranslatingBean {

    @SerializedName("originalContent")
    private String originalContent;

    @SerializedName("translatedContent")
    private String translatedContent;

    @SerializedName("createTime")
    private String createTime;




    /**
     * Starts both text fields as empty strings rather than null. createTime, topContent and
     * bottomContent stay null until set.
     */
    public TranslatingBean() {
        this.originalContent = "";
        this.translatedContent = "";
    }

    public TranslatingBean(String originalContent, String translatedContent, String createTime) {
        this.originalContent = originalContent;
        this.translatedContent = translatedContent;
        this.createTime = createTime;
    }



    /**
     * Unlike the three annotated fields, this one is not filled by either constructor and is only
     * changed through its setter.
     */
    private String bottomContent;


    private String topContent;

    public String getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public String getTopContent() {
        return topContent;
    }

    public void setTopContent(String topContent) {
        this.topContent = topContent;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
