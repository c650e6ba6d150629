/*
 * Callback that receives the chosen DataDTO; the default does nothing.
 */
package com.calmevik.magic_voice.ui.home.dialog.language;

public interface MagicOnLanguageSelectListener {

    default void onLanguageSelect(MagicCallTranslationLanguageListResult.DataDTO language){

    }
}
