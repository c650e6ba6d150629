package com.fenmelor.calmevik.network.request;

public class InsertAudioTranslationRequest {
    public InsertAudioTranslationRequest(String sourceLang, String target) {
    }
}
