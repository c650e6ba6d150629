/*
 * Holds one translation line: recognized speech text, its translated text, an int id and a side
 * flag.
 */
package com.fenmelor.calmevik.bean;

/**
 * 翻译
 */
public class TranslateBean {
    private String speechResultText;
    private String translateTargetText;

    private int id;
    /**
     * Starts true, so the id-only constructor gives a left-side bean with both texts null.
     */
    private boolean isLeft = true;

    public TranslateBean(int id) {
        this.id = id;
    }

    /**
     * The id stays 0 here unless setId is called afterwards.
     */
    public TranslateBean(String speechResultText, String translateTargetText, boolean isLeft) {
        this.speechResultText = speechResultText;
        this.translateTargetText = translateTargetText;
        this.isLeft = isLeft;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpeechResultText() {
        return speechResultText;
    }

    public void setSpeechResultText(String speechResultText) {
        this.speechResultText = speechResultText;
    }

    public String getTranslateTargetText() {
        return translateTargetText;
    }

    public void setTranslateTargetText(String translateTargetText) {
        this.translateTargetText = translateTargetText;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }
}
