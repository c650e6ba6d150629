/*
 * Holds one row of the language list: the code that is saved and matched, the first name shown
 * (the language written in itself), and a second name taken from string resources.
 */
package com.fenmelor.calmevik.newui.mine;

public class LanguageSetBean {

    /**
     * Compared and saved as is, so "zh" and "zh_" are distinct codes.
     */
    private String language;
    private String showLanguageName1;
    private String showLanguageName2;

    public LanguageSetBean(String language, String showLanguageName1, String showLanguageName2) {
        this.language = language;
        this.showLanguageName1 = showLanguageName1;
        this.showLanguageName2 = showLanguageName2;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getShowLanguageName1() {
        return showLanguageName1;
    }

    public void setShowLanguageName1(String showLanguageName1) {
        this.showLanguageName1 = showLanguageName1;
    }

    public String getShowLanguageName2() {
        return showLanguageName2;
    }

    public void setShowLanguageName2(String showLanguageName2) {
        this.showLanguageName2 = showLanguageName2;
    }
}
