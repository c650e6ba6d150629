/*
 * Holds one language entry, which Gson can fill from JSON or code can build through one of three
 * constructors. Each annotated field's JSON name is the same as its field name. The dialogs filter
 * entries by type and match languageCode against the current selection. Constructors that do not
 * set the speaker keep the default speaker code and name.
 */
package com.fenmelor.calmevik.ui.translate;

import com.google.gson.annotations.SerializedName;

public class LanguageSelectBean {

    @SerializedName("broadcastContent")
    private String broadcastContent;

    /**
     * This default stays unless the five-argument constructor or setSpeakerCode replaces it.
     */
    @SerializedName("speakerCode")
    private String speakerCode = "x2_xiaojuan";
    /**
     * The default display name goes with the default speaker code above.
     */
    @SerializedName("speakerName")
    private String speakerName = "讯飞小娟（免费）";
    /**
     * Unannotated, so Gson uses the field name webId. It is 0 unless a constructor or setter gives
     * a value.
     */
    private int webId;
    @SerializedName("type")
    private Integer type;
    @SerializedName("translationUsable")
    private Integer translationUsable;
    @SerializedName("identificationUsable")
    private Integer identificationUsable;
    @SerializedName("dictationUsable")
    private Integer dictationUsable;
    @SerializedName("languageCode")
    private String languageCode;
    @SerializedName("dictationLanguageCode")
    private String dictationLanguageCode;
    @SerializedName("dictationLanguageSubcode")
    private String dictationLanguageSubcode;
    @SerializedName("languageName")
    private String languageName;

    /**
     * Leaves type null, so this entry appears on both dialog tabs. webId stays 0.
     */
    public LanguageSelectBean(String languageCode, String languageName) {
        this.languageCode = languageCode;
        this.languageName = languageName;
    }

    /**
     * Keeps the default speaker. A null type still shows the entry on both tabs.
     */
    public LanguageSelectBean(int webId, Integer type, String languageCode, String languageName) {
        this.type = type;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.webId = webId;
    }

    /**
     * Sets the speaker but leaves type null.
     */
    public LanguageSelectBean(int webId, String speakerCode, String speakerName, String languageCode, String languageName) {
        this.speakerCode = speakerCode;
        this.speakerName = speakerName;
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.webId = webId;
    }

    public String getSpeakerCode() {
        return speakerCode;
    }

    public void setSpeakerCode(String speakerCode) {
        this.speakerCode = speakerCode;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public String getBroadcastContent() {
        return broadcastContent;
    }

    public void setBroadcastContent(String broadcastContent) {
        this.broadcastContent = broadcastContent;
    }


    public int getWebId() {
        return webId;
    }

    public void setWebId(int webId) {
        this.webId = webId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTranslationUsable() {
        return translationUsable;
    }

    public void setTranslationUsable(Integer translationUsable) {
        this.translationUsable = translationUsable;
    }

    public Integer getIdentificationUsable() {
        return identificationUsable;
    }

    public void setIdentificationUsable(Integer identificationUsable) {
        this.identificationUsable = identificationUsable;
    }

    public Integer getDictationUsable() {
        return dictationUsable;
    }

    public void setDictationUsable(Integer dictationUsable) {
        this.dictationUsable = dictationUsable;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getDictationLanguageCode() {
        return dictationLanguageCode;
    }

    public void setDictationLanguageCode(String dictationLanguageCode) {
        this.dictationLanguageCode = dictationLanguageCode;
    }

    public String getDictationLanguageSubcode() {
        return dictationLanguageSubcode;
    }

    public void setDictationLanguageSubcode(String dictationLanguageSubcode) {
        this.dictationLanguageSubcode = dictationLanguageSubcode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
