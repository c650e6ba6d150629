/*
 * A setter-built query made of a page number, a page size and a status filter, each boxed so that
 * any unset value stays null.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Query of the text-to-speech audio list.
 */
public class TTSAudioFileRequestBody {
    private Integer pageNum;
    private Integer pageSize;
    /**
     * This is an Integer rather than a boolean, so the filter holds a numeric status code chosen
     * by the caller, or null when it is left unset.
     */
    private Integer ttsStatusSuccess;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTtsStatusSuccess() {
        return ttsStatusSuccess;
    }

    public void setTtsStatusSuccess(Integer ttsStatusSuccess) {
        this.ttsStatusSuccess = ttsStatusSuccess;
    }
}
