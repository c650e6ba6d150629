/*
 * Request body for committing a rewrite. Gson writes the four fields under their annotated keys. A
 * new instance carries styleId 1, languageId -1 and lengthId 2 until the setters replace them, and
 * content has no value until it is set.
 */
package com.calmevik.magic_voice.network.request;

import com.google.gson.annotations.SerializedName;

public class RewriteCommitRequestBody {

    @SerializedName("styleId")
    private int styleId = 1;// 风格ID
    @SerializedName(value = "languageId")
    private int languageId = -1;//输出语言ID
    @SerializedName(value = "lengthId")
    private int lengthId = 2;//文章长度
    /**
     * Holds the text to rewrite; it stays null until setContent is called.
     */
    @SerializedName(value = "content")
    private String content; //内容

    public RewriteCommitRequestBody() {
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getLengthId() {
        return lengthId;
    }

    public void setLengthId(int lengthId) {
        this.lengthId = lengthId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
