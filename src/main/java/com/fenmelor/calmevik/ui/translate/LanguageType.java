/*
 * Enum with two constants, Chinese and English, naming the languages.
 */
package com.fenmelor.calmevik.ui.translate;

public enum LanguageType {
    Chinese,
    English
}
