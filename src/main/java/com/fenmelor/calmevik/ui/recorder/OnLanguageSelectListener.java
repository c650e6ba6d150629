/*
 * Callback for language pickers, with one no-op default for each result type, so an implementer
 * overrides only the overload its dialog calls. LanguageSelectDialog calls the
 * CallTranslationLanguageListResult.DataDTO overload.
 */
package com.fenmelor.calmevik.ui.recorder;

import com.fenmelor.calmevik.network.result.CallTranslationLanguageListResult;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.fenmelor.calmevik.ui.translate.LanguageSelectBean;

public interface OnLanguageSelectListener {
    default void onLanguageSelect(CallTranslationLanguageListResult.DataDTO language) {

    }

    default void onLanguageSelect(SocketTranslateLanguagesResult.DataBean language) {

    }

    default void onLanguageSelect(SocketTranslateLanguagesResult.DataBean source, SocketTranslateLanguagesResult.DataBean target) {

    }

    default void onLanguageSelect(LanguageSelectBean languageSelectBean) {

    }
}
