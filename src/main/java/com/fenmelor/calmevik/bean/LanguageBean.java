/*
 * Wraps one language name, fixed at construction.
 */
package com.fenmelor.calmevik.bean;

public class LanguageBean {
    private String name;

    public LanguageBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
