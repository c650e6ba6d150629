/*
 * Persists the start-analysis dialog's audio and summary language choices and its chosen template
 * id in a multi-process MMKV store. applyToState copies the saved languages into a dialog UiState,
 * and saveFromState writes them back. Template ids are handled separately: they are saved either
 * with the state or on their own, and are later matched against a template list when one is
 * loaded.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import androidx.annotation.Nullable;

import com.fenmelor.calmevik.appV2.aiBrain.dialog.AiBrainStartAnalyzeDialog;
import com.tencent.mmkv.MMKV;

import java.util.List;

public final class StartAnalyzeLanguageStore {

    private static final String KEY_MMKV_ID = "ai_brain_start_analyze_language";
    private static final String KEY_SELECTED_AUDIO_LANGUAGE = "selected_audio_language";
    private static final String KEY_SELECTED_AUDIO_LANGUAGE_CODE = "selected_audio_language_code";
    private static final String KEY_SELECTED_SUMMARY_LANGUAGE = "selected_summary_language";
    private static final String KEY_SELECTED_SUMMARY_LANGUAGE_CODE = "selected_summary_language_code";
    private static final String KEY_SELECTED_TEMPLATE_ID = "selected_template_id";

    private StartAnalyzeLanguageStore() {
    }

    /**
     * Does nothing when the state is null. The saved template id is not applied here.
     */
    public static void applyToState(@Nullable AiBrainStartAnalyzeDialog.UiState state) {
        MMKV kv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv == null || state == null) {
            return;
        }
        // The state's current values serve as defaults, so any field that was never saved keeps
        // what the dialog already had.
        state.selectedAudioLanguage = kv.decodeString(KEY_SELECTED_AUDIO_LANGUAGE, state.selectedAudioLanguage);
        state.selectedAudioLanguageCode = kv.decodeString(KEY_SELECTED_AUDIO_LANGUAGE_CODE, state.selectedAudioLanguageCode);
        state.selectedSummaryLanguage = kv.decodeString(KEY_SELECTED_SUMMARY_LANGUAGE, state.selectedSummaryLanguage);
        state.selectedSummaryLanguageCode = kv.decodeString(KEY_SELECTED_SUMMARY_LANGUAGE_CODE, state.selectedSummaryLanguageCode);
    }

    public static void saveFromState(@Nullable AiBrainStartAnalyzeDialog.UiState state) {
        MMKV kv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv == null || state == null) {
            return;
        }
        kv.encode(KEY_SELECTED_AUDIO_LANGUAGE, state.selectedAudioLanguage);
        kv.encode(KEY_SELECTED_AUDIO_LANGUAGE_CODE, state.selectedAudioLanguageCode);
        kv.encode(KEY_SELECTED_SUMMARY_LANGUAGE, state.selectedSummaryLanguage);
        kv.encode(KEY_SELECTED_SUMMARY_LANGUAGE_CODE, state.selectedSummaryLanguageCode);
        // When no template is selected, the previously saved id is kept rather than cleared.
        if (state.selectedTemplate != null) {
            kv.encode(KEY_SELECTED_TEMPLATE_ID, state.selectedTemplate.id);
        }
    }

    /** 保存选中的模板 id。 */
    public static void saveSelectedTemplate(@Nullable TemplateItem templateItem) {
        if (templateItem == null) {
            return;
        }
        MMKV kv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv == null) {
            return;
        }
        kv.encode(KEY_SELECTED_TEMPLATE_ID, templateItem.id);
    }

    /** 读取保存的模板 id，不存在返回 -1。 */
    public static int getSelectedTemplateId() {
        MMKV kv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv == null) {
            return -1;
        }
        // Returns -1 when no template id was ever saved.
        return kv.decodeInt(KEY_SELECTED_TEMPLATE_ID, -1);
    }

    /** 在模板列表中查找与保存的模板 id 匹配的项。 */
    @Nullable
    public static TemplateItem findMatchedTemplateBySavedId(@Nullable List<TemplateItem> templates) {
        if (templates == null || templates.isEmpty()) {
            return null;
        }
        int savedTemplateId = getSelectedTemplateId();
        // Ids of zero or below, including the -1 default, mean there is no saved choice.
        if (savedTemplateId <= 0) {
            return null;
        }
        // Null entries are skipped, and the first item with a matching id is returned.
        for (TemplateItem item : templates) {
            if (item != null && item.id == savedTemplateId) {
                return item;
            }
        }
        return null;
    }
}
