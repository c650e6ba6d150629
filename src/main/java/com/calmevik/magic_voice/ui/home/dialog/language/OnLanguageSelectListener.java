/*
 * Callback that receives the chosen SocketRealTimeLanguagesResult entry; by default the entry is
 * ignored.
 */
package com.calmevik.magic_voice.ui.home.dialog.language;

import com.calmevik.magic_voice.bean.SocketRealTimeLanguagesResult;

public interface OnLanguageSelectListener {

    default void onLanguageSelect(SocketRealTimeLanguagesResult.DataBean language){

    }
}
