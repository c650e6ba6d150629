/*
 * Gson payload pairing an uploaded audio URL with an ordered list of translated segments. Each
 * segment holds original text, a translation and a creation time.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsertTranslationContentRequest {
    @SerializedName("audioUrl")//音频 URL
    private String audioUrl;//上传音频文件
    @SerializedName("translationContentDataList")//语音翻译内容
    private List<TranslationContentDataListDTO> translationContentDataList;

    /**
     * Keeps the given list reference rather than a copy, so later edits to that list change what
     * is sent.
     */
    public InsertTranslationContentRequest(String audioUrl, List<TranslationContentDataListDTO> translationContentDataList) {
        this.audioUrl = audioUrl;
        this.translationContentDataList = translationContentDataList;
    }

    /**
     * No accessors exist, so a segment's three values are fixed once it is built and reach the
     * JSON through Gson reading the fields.
     */
    public static class TranslationContentDataListDTO {
        @SerializedName("originalContent")//原文
        private String originalContent;
        @SerializedName("translatedContent")//翻译内容
        private String translatedContent;
        @SerializedName("createTime")//创建时间
        private String createTime;

        public TranslationContentDataListDTO(String originalContent, String translatedContent, String createTime) {
            this.originalContent = originalContent;
            this.translatedContent = translatedContent;
            this.createTime = createTime;
        }
    }
}
