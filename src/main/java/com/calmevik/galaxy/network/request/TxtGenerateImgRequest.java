/*
 * Text-to-image request body: the constructor takes the prompt and generation settings, and
 * needDeleteId is set separately. For example, new TxtGenerateImgRequest("cat", 2, 3, 4) carries
 * needDeleteId -1, prompt "cat", ratioId 2, typeId 3 and size 4.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class TxtGenerateImgRequest {
    /**
     * needDeleteId : 要删除的ID
     * prompt : 描述
     * ratioId : 比例
     * typeId : 风格类型
     * size : 生成多少张
     */

    // 要删除的id
    @SerializedName("needDeleteId")
    private int needDeleteId = -1;
    /**
     * Null prompt is left out of the JSON under Gson's default settings.
     */
    @SerializedName("prompt")
    private String prompt;
    @SerializedName("ratioId")
    private int ratioId;
    @SerializedName("typeId")
    private int typeId;
    /**
     * Accepts any int; the class places no bound on it.
     */
    @SerializedName("size")
    private int size;

    /**
     * needDeleteId is not a parameter; it stays -1 until setNeedDeleteId is called.
     */
    public TxtGenerateImgRequest(String prompt, int ratioId, int typeId, int size) {
        this.prompt = prompt;
        this.ratioId = ratioId;
        this.typeId = typeId;
        this.size = size;
    }

    public int getNeedDeleteId() {
        return needDeleteId;
    }

    /**
     * Any value replaces the -1 default, including 0.
     */
    public void setNeedDeleteId(int needDeleteId) {
        this.needDeleteId = needDeleteId;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getRatioId() {
        return ratioId;
    }

    public void setRatioId(int ratioId) {
        this.ratioId = ratioId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
