/*
 * Pairs the location of an uploaded audio file with a numeric language id; both are fixed in the
 * constructor and can be changed through the setters.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Asks the server to turn an uploaded audio file into text.
 */
public class RecognizeAudioToTextRequest {
    private String fileUrl;
    /**
     * The language id is a primitive int, so it always holds a value; there is no null case to
     * test.
     */
    private int languageId;

    public RecognizeAudioToTextRequest(String fileUrl, int languageId) {
        this.fileUrl = fileUrl;
        this.languageId = languageId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
}
