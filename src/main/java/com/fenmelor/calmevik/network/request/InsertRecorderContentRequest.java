/*
 * Gson payload uploading one recorded call: its audio duration, phone number, location string and
 * audio URL, plus an ordered list of transcript segments. Each segment holds original text, a
 * translation and a creation time. The outer request and the nested segment class are both built
 * through constructors and can be changed afterwards through setters. Gson writes the list as a
 * JSON array of segment objects.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsertRecorderContentRequest {
    @SerializedName("audioDuration")
    private Integer audioDuration;
    @SerializedName("phoneNumber")//电话号码
    private String phoneNumber;
    @SerializedName("location")
    private String location;//经度-纬度
    @SerializedName("audioUrl")//音频 URL
    private String audioUrl;
    /**
     * An empty list is sent as an empty array, and a null list is omitted under Gson's default
     * settings.
     */
    @SerializedName("callRecordContentList")//语音翻译内容列表
    private List<CallRecordContentListDTO> callRecordContentList;

    /**
     * Stores the given list reference directly rather than copying it, so later changes to that
     * list show up in this request.
     */
    public InsertRecorderContentRequest(Integer audioDuration, String phoneNumber, String location, String audioUrl, List<CallRecordContentListDTO> callRecordContentList) {
        this.audioDuration = audioDuration;
        this.phoneNumber = phoneNumber;
        this.location = location;
        this.audioUrl = audioUrl;
        this.callRecordContentList = callRecordContentList;
    }

    public Integer getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(Integer audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Returns the stored list itself, so a caller adding segments here changes what is sent.
     */
    public List<CallRecordContentListDTO> getCallRecordContentList() {
        return callRecordContentList;
    }

    public void setCallRecordContentList(List<CallRecordContentListDTO> callRecordContentList) {
        this.callRecordContentList = callRecordContentList;
    }

    /**
     * Static nested, so segments can be built without an outer request instance.
     */
    public static class CallRecordContentListDTO {
        @SerializedName("originalContent")//原文
        private String originalContent;
        @SerializedName("translatedContent")//翻译内容
        private String translatedContent;
        /**
         * Kept as a string in whatever format the caller supplies; nothing here parses it.
         */
        @SerializedName("createTime")//创建时间
        private String createTime;

        public CallRecordContentListDTO(String originalContent, String translatedContent, String createTime) {
            this.originalContent = originalContent;
            this.translatedContent = translatedContent;
            this.createTime = createTime;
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
}
