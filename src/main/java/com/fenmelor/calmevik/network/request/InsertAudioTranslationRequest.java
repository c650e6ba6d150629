/*
 * Pairs a source-language string with a target string, both fixed by the constructor.
 */
package com.fenmelor.calmevik.network.request;

public class InsertAudioTranslationRequest {
    private String sourceLang;
    private String target;

    public InsertAudioTranslationRequest(String sourceLang, String target) {
        this.sourceLang = sourceLang;
        this.target = target;
    }
}
