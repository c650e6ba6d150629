package com.calmevik.magic_voice.ui.home.dialog.language;

import com.calmevik.magic_voice.network.result.BaseCommonResult;

import java.util.List;

public class MagicCallTranslationLanguageListResult extends BaseCommonResult<List<MagicCallTranslationLanguageListResult.DataDTO>> {

    public static class DataDTO {
        //@@DataDTO
    }
}
