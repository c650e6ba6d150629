/*
 * Pairs the text to translate with a language code; both are set at construction and remain
 * mutable afterwards.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Text to translate and the target language code.
 */
public class MagicBaiduTranslateRequest {
    private String content;
    /**
     * The constructor stores the code as given and does no checking, so a null or unknown code is
     * passed on unchanged.
     */
    private String language;

    public MagicBaiduTranslateRequest(String content, String language) {
        this.content = content;
        this.language = language;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
