/*
 * Shows a bottom sheet for reviewing the chosen template and the audio and summary languages
 * before an analysis is started. show first fills the UiState from StartAnalyzeLanguageStore and
 * binds it to the views. Each language row opens AiBrainLanguageSelectDialogFragment and writes
 * the pick back into the same UiState and into the store. Template rows only notify the caller.
 * Template choice happens elsewhere, so the latest sheet's template views are held in static
 * fields for updateTemplateInfo to refresh.
 */
package com.fenmelor.calmevik.appV2.aiBrain.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.StartAnalyzeLanguageStore;
import com.fenmelor.calmevik.appV2.aiBrain.TemplateItem;
import com.fenmelor.calmevik.appV2.aiBrain.result.LanguageSupportResult;
import com.calmevik.common.appV2.AppV2BottomSheetDialog;

import java.util.ArrayList;

public class AiBrainStartAnalyzeDialog {

    /**
     * Set by show and cleared on dismiss or when the activity is destroyed. Only the latest sheet is tracked, so a second show
     * replaces these references.
     */
    private static TextView currentTemplateNameView;
    private static TextView currentTemplateDescView;

    /**
     * Only static methods are used, so no instances are created.
     */
    private AiBrainStartAnalyzeDialog() {
    }

    public static void show(FragmentActivity activity, UiState state, ActionCallback callback) {
        // Runs before any view is bound, so the texts show whatever the store put into the state.
        StartAnalyzeLanguageStore.applyToState(state);
        AppV2BottomSheetDialog dialog = new AppV2BottomSheetDialog(activity);
        dialog.setSheetHeightDp(486);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_ai_brain_start_analyze_sheet, null, false);
        dialog.setTitleText(null);
        dialog.setMessageText(null);
        dialog.setSheetContent(contentView);

        View tvMoreTemplate = contentView.findViewById(R.id.tv_more_template);
        View layoutAudioLanguage = contentView.findViewById(R.id.layout_audio_language);
        View layoutSummaryLanguage = contentView.findViewById(R.id.layout_summary_language);
        View layoutTemplate = contentView.findViewById(R.id.layout_template);
        TextView tvAudioLanguageValue = contentView.findViewById(R.id.tv_audio_language_value);
        TextView tvSummaryLanguageValue = contentView.findViewById(R.id.tv_summary_language_value);
        TextView tvTemplateName = contentView.findViewById(R.id.tv_template_name);
        TextView tvTemplateDesc = contentView.findViewById(R.id.tv_template_desc);
        View tvStartAnalyze = contentView.findViewById(R.id.tv_start_ai_analyze);

        currentTemplateNameView = tvTemplateName;
        currentTemplateDescView = tvTemplateDesc;
        LifecycleEventObserver destroyObserver = (source, event) -> {
            // The identity check stops a destroyed activity from clearing fields that a later show
            // has already pointed at another sheet's views.
            if (event == Lifecycle.Event.ON_DESTROY && currentTemplateNameView == tvTemplateName) {
                clearTemplateViews();
            }
        };
        activity.getLifecycle().addObserver(destroyObserver);

        tvAudioLanguageValue.setText(state.selectedAudioLanguage);
        tvSummaryLanguageValue.setText(state.selectedSummaryLanguage);
        // A null template shows empty name and description texts.
        if (state.selectedTemplate != null) {
            tvTemplateName.setText(state.selectedTemplate.name);
            tvTemplateDesc.setText(state.selectedTemplate.desc);
        } else {
            tvTemplateName.setText("");
            tvTemplateDesc.setText("");
        }

        tvMoreTemplate.setOnClickListener(v -> callback.onSelectTemplate());
        layoutTemplate.setOnClickListener(v -> callback.onSelectTemplate());

        // The lambda mutates the caller's own UiState, so the caller sees the new code and name.
        // The store is saved before onAudioLanguageSelected runs.
        layoutAudioLanguage.setOnClickListener(v -> showLanguageSelectDialog(activity, state.audioLanguageOptions, state.selectedAudioLanguageCode, selection -> {
            tvAudioLanguageValue.setText(selection.languageName);
            state.selectedAudioLanguageCode = selection.languageCode;
            state.selectedAudioLanguage = selection.languageName;
            StartAnalyzeLanguageStore.saveFromState(state);
            callback.onAudioLanguageSelected(selection.languageCode, selection.languageName);
        }));
        // Mirrors the audio row, but for the summary fields and the onSummaryLanguageSelected
        // callback.
        layoutSummaryLanguage.setOnClickListener(v -> showLanguageSelectDialog(activity, state.summaryLanguageOptions, state.selectedSummaryLanguageCode, selection -> {
            tvSummaryLanguageValue.setText(selection.languageName);
            state.selectedSummaryLanguageCode = selection.languageCode;
            state.selectedSummaryLanguage = selection.languageName;
            StartAnalyzeLanguageStore.saveFromState(state);
            callback.onSummaryLanguageSelected(selection.languageCode, selection.languageName);
        }));
        tvStartAnalyze.setOnClickListener(v -> {
            // The sheet is dismissed before onStartAnalyze is called.
            dialog.dismiss();
            callback.onStartAnalyze();
        });
        dialog.setOnDismissListener(dialogInterface -> {
            // Removing the observer keeps observers from piling up on the activity across repeated
            // shows.
            activity.getLifecycle().removeObserver(destroyObserver);
            clearTemplateViews();
        });
        dialog.show();
    }

    public static void updateTemplateInfo(@Nullable TemplateItem templateItem) {
        // A null template changes neither the store nor the views. A non-null template is saved
        // even when no sheet is open, because the view fields may then be null.
        if (templateItem == null) {
            return;
        }
        StartAnalyzeLanguageStore.saveSelectedTemplate(templateItem);
        if (currentTemplateNameView != null) {
            currentTemplateNameView.setText(templateItem.name);
        }
        if (currentTemplateDescView != null) {
            currentTemplateDescView.setText(templateItem.desc);
        }
    }

    private static void clearTemplateViews() {
        currentTemplateNameView = null;
        currentTemplateDescView = null;
    }

    private static void showLanguageSelectDialog(FragmentActivity activity,
                                                 ArrayList<LanguageSupportResult.LanguageItem> options,
                                                 String selectedValue,
                                                 OnLanguageSelected callback) {
        // Registering again for the same key replaces the previous listener, so only the most
        // recently opened language row receives a result. With the activity as lifecycle owner,
        // results arrive only while it is at least started.
        activity.getSupportFragmentManager().setFragmentResultListener(
                AiBrainLanguageSelectDialogFragment.REQUEST_KEY_LANGUAGE_SELECT,
                activity,
                (requestKey, result) -> {
                    String languageCode = result.getString(AiBrainLanguageSelectDialogFragment.RESULT_KEY_SELECTED_LANGUAGE_CODE);
                    String languageName = result.getString(AiBrainLanguageSelectDialogFragment.RESULT_KEY_SELECTED_LANGUAGE_NAME);
                    // Both values must be present; otherwise the pick is ignored, though the
                    // listener is still removed below.
                    if (languageCode != null && languageName != null) {
                        callback.onSelected(new LanguageSelection(languageCode, languageName));
                    }
                    // Removing the listener after one result makes each registration one-shot, so
                    // a later pick cannot reach an earlier row's callback.
                    activity.getSupportFragmentManager().clearFragmentResultListener(
                            AiBrainLanguageSelectDialogFragment.REQUEST_KEY_LANGUAGE_SELECT
                    );
                }
        );
        AiBrainLanguageSelectDialogFragment.newInstance(options, selectedValue)
                .show(activity.getSupportFragmentManager(), AiBrainLanguageSelectDialogFragment.TAG);
    }

    /**
     * A mutable holder shared by caller and sheet. The codes decide which language the list marks
     * as selected, and the names are the texts shown. Language changes made in the sheet are
     * written back into it.
     */
    public static class UiState {
        public TemplateItem selectedTemplate;
        @NonNull
        public ArrayList<LanguageSupportResult.LanguageItem> audioLanguageOptions = new ArrayList<>();
        public String selectedAudioLanguageCode;
        public String selectedAudioLanguage;
        @NonNull
        public ArrayList<LanguageSupportResult.LanguageItem> summaryLanguageOptions = new ArrayList<>();
        public String selectedSummaryLanguageCode;
        public String selectedSummaryLanguage;
    }

    public interface ActionCallback {
        void onSelectTemplate();

        void onAudioLanguageSelected(String languageCode, String languageName);

        void onSummaryLanguageSelected(String languageCode, String languageName);

        void onStartAnalyze();
    }

    /**
     * Carries one language pick from the fragment result to the row callback.
     */
    private static class LanguageSelection {
        final String languageCode;
        final String languageName;

        LanguageSelection(String languageCode, String languageName) {
            this.languageCode = languageCode;
            this.languageName = languageName;
        }
    }

    private interface OnLanguageSelected {
        void onSelected(LanguageSelection selection);
    }

}
