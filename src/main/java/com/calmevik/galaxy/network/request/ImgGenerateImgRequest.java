/*
 * Mutable body for image-to-image generation. Several constructor overloads fill different subsets
 * of fields, and setters supply the rest. Fields without @SerializedName use their Java names as
 * Gson keys, so renaming one changes the wire format. Primitive fields are always present in the
 * output, with 0 when unset, except needDeleteId, which defaults to -1.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class ImgGenerateImgRequest {

    /**
     * -1 unless a constructor or setter supplies an id; only the three- and four-argument
     * constructors that take needDeleteId replace it.
     */
    @SerializedName("needDeleteId")
    private int needDeleteId = -1;
    /**
     * prompt : 描述
     * ratioId : 比例
     * filePath : 本地图片绝对路径
     * typeIdArr : 修改类型
     */
    private String prompt;
    /**
     * Set only by the five-argument constructor or setImgUrl; otherwise null.
     */
    private String imgUrl;

    /**
     * Stays 0 for the constructors that do not take a ratio.
     */
    private int ratioId;
    private String filePath;
    /**
     * Stored and returned as the same array object, so edits to the caller's array after
     * construction show up in this request.
     */
    private int[] typeIdArr;

    /**
     * Width and height are set only through setters; left alone, both are serialized as 0.
     */
    private int width;
    private int height;

    // 图片生成质量
    private int imageFidelity;

    /**
     * Null unless setCroppedUrl is called.
     */
    private String croppedUrl;

    /**
     * Filled by the four-argument constructor or setStyleId.
     */
    private int styleId;

    /**
     * Every int is 0 except needDeleteId, which is -1; every reference is null.
     */
    public ImgGenerateImgRequest() {

    }

    /**
     * Same as the four-argument form below, plus imgUrl.
     */
    public ImgGenerateImgRequest(String prompt, int ratioId, String filePath, int[] typeIdArr, String imgUrl) {
        this.prompt = prompt;
        this.ratioId = ratioId;
        this.filePath = filePath;
        this.typeIdArr = typeIdArr;
        this.imgUrl = imgUrl;
    }

    public int getImageFidelity() {
        return imageFidelity;
    }

    public void setImageFidelity(int imageFidelity) {
        this.imageFidelity = imageFidelity;
    }

    public String getCroppedUrl() {
        return croppedUrl;
    }

    public void setCroppedUrl(String croppedUrl) {
        this.croppedUrl = croppedUrl;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getNeedDeleteId() {
        return needDeleteId;
    }

    public void setNeedDeleteId(int needDeleteId) {
        this.needDeleteId = needDeleteId;
    }

    /**
     * Leaves imgUrl null and needDeleteId at -1.
     */
    public ImgGenerateImgRequest(String prompt, int ratioId, String filePath, int[] typeIdArr) {
        this.prompt = prompt;
        this.ratioId = ratioId;
        this.filePath = filePath;
        this.typeIdArr = typeIdArr;
    }

    /**
     * For this form only the prompt, path and needDeleteId are taken from the arguments; ratioId
     * and typeIdArr stay unset.
     */
    public ImgGenerateImgRequest(String prompt, String filePath, int needDeleteId) {
        this.prompt = prompt;
        this.filePath = filePath;
        this.needDeleteId = needDeleteId;
        this.styleId = styleId;
    }

    /**
     * Like the three-argument form, but also stores the style id.
     */
    public ImgGenerateImgRequest(String prompt, String filePath, int needDeleteId, int styleId) {
        this.prompt = prompt;
        this.filePath = filePath;
        this.needDeleteId = needDeleteId;
        this.styleId = styleId;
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getTypeIdArr() {
        return typeIdArr;
    }

    public void setTypeIdArr(int[] typeIdArr) {
        this.typeIdArr = typeIdArr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
