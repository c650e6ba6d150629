/*
 * Fetches the languages the audio analysis service supports and turns them into a default
 * source/target pick plus ordered option lists, published through LiveData for the UI.
 * loadDefaultLanguageSelection either reposts a cached valid selection or sends a GET request
 * whose handler calls parseDefaultLanguage. That method runs each list through toLanguageOptions
 * to sort and filter it, then takes the first entry of each as the default. The cache is written
 * only from the response handler and read by the next load.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.aiBrain.result.LanguageSupportResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AiBrainLanguageViewModel extends BaseViewModel {

    /**
     * Keys into the response map: "1" holds the source-language list and "2" the target-language
     * list.
     */
    public static final String LANGUAGE_TYPE_SOURCE = "1";
    public static final String LANGUAGE_TYPE_TARGET = "2";

    private final MutableLiveData<DefaultLanguageSelection> defaultLanguageLiveData = new MutableLiveData<>();
    /**
     * Holds the last selection that passed isValid; an invalid response never replaces it, so a
     * forced refresh that comes back incomplete keeps the earlier good value.
     */
    private DefaultLanguageSelection cachedDefaultLanguage;

    public MutableLiveData<DefaultLanguageSelection> getDefaultLanguageLiveData() {
        return defaultLanguageLiveData;
    }

    /**
     * Pass true to skip the cache and query the service; with false, a cached valid selection is
     * reposted without any request.
     */
    public void loadDefaultLanguageSelection(boolean forceRefresh) {
        if (!forceRefresh && cachedDefaultLanguage != null && cachedDefaultLanguage.isValid()) {
            defaultLanguageLiveData.postValue(cachedDefaultLanguage);
            return;
        }

        RetrofitRequest.sendGetRequest(
                "http://app.example/mystery/api/audio/analysis/support/languages",
                LanguageSupportResult.class,
                new RetrofitRequest.ResultHandler<LanguageSupportResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(LanguageSupportResult result) {
                        // Only a non-null result with code 200 is parsed; the selection is posted
                        // even when incomplete, so observers still get the partial option lists,
                        // but it is cached only when all four fields are filled.
                        if (result != null && result.getCode() != null && result.getCode().intValue() == 200) {
                            DefaultLanguageSelection selection = parseDefaultLanguage(result.getData());
                            if (selection.isValid()) {
                                cachedDefaultLanguage = selection;
                            }
                            defaultLanguageLiveData.postValue(selection);
                            return;
                        }

                        // A non-200 result shows the server's message as a toast, then posts an
                        // empty selection that fails isValid.
                        if (result != null) {
                            ToastUtils.show(result.getMsg());
                            defaultLanguageLiveData.postValue(new DefaultLanguageSelection());
                            return;
                        }

                        defaultLanguageLiveData.postValue(new DefaultLanguageSelection());
                    }

                    @Override
                    public void onAfterFailure() {
                        defaultLanguageLiveData.postValue(new DefaultLanguageSelection());
                    }
                }
        );
    }

    /**
     * Builds the selection from the map keyed by the LANGUAGE_TYPE_ constants; a null or empty
     * map, or a missing key, leaves the defaults as empty strings and the option lists empty.
     */
    private DefaultLanguageSelection parseDefaultLanguage(Map<String, List<LanguageSupportResult.LanguageItem>> data) {
        DefaultLanguageSelection selection = new DefaultLanguageSelection();
        if (data == null || data.isEmpty()) {
            return selection;
        }

        List<LanguageSupportResult.LanguageItem> sourceOptions = toLanguageOptions(data.get(LANGUAGE_TYPE_SOURCE));
        List<LanguageSupportResult.LanguageItem> targetOptions = toLanguageOptions(data.get(LANGUAGE_TYPE_TARGET));
        selection.sourceOptions = sourceOptions;
        selection.targetOptions = targetOptions;

        // The first entry after sorting and filtering becomes the default, e.g. items with sort 2
        // and 1 make the sort-1 item the default; its code and name are stored trimmed, while the
        // option lists keep the untrimmed item objects.
        LanguageSupportResult.LanguageItem defaultSource = sourceOptions.isEmpty() ? null : sourceOptions.get(0);
        LanguageSupportResult.LanguageItem defaultTarget = targetOptions.isEmpty() ? null : targetOptions.get(0);
        if (defaultSource != null) {
            selection.sourceLanguageCode = trimValue(defaultSource.getLanguageCode());
            selection.sourceLanguageName = trimValue(defaultSource.getLanguageName());
        }
        if (defaultTarget != null) {
            selection.targetLanguageCode = trimValue(defaultTarget.getLanguageCode());
            selection.targetLanguageName = trimValue(defaultTarget.getLanguageName());
        }
        return selection;
    }

    private List<LanguageSupportResult.LanguageItem> toLanguageOptions(List<LanguageSupportResult.LanguageItem> items) {
        List<LanguageSupportResult.LanguageItem> options = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return options;
        }
        List<LanguageSupportResult.LanguageItem> sortedItems = new ArrayList<>(items);
        // Sorts ascending by sort, counting a null item or null sort as 0; Collections.sort is
        // stable, so equal keys keep server order. Example: sorts 3, null, 1 become null (0), 1,
        // 3.
        Collections.sort(sortedItems, Comparator.comparingInt(
                item -> item == null || item.getSort() == null ? 0 : item.getSort().intValue()));
        for (LanguageSupportResult.LanguageItem item : sortedItems) {
            if (item == null) {
                continue;
            }
            String code = trimValue(item.getLanguageCode());
            String name = trimValue(item.getLanguageName());
            // An entry whose code or name is blank after trimming is dropped, so it can neither
            // appear as an option nor become the default.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                continue;
            }
            options.add(item);
        }
        return options;
    }

    private String trimValue(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Fields start as empty strings and empty lists, so a fresh instance is the "nothing
     * available" value posted on errors.
     */
    public static class DefaultLanguageSelection {
        public String sourceLanguageCode = "";
        public String sourceLanguageName = "";
        public String targetLanguageCode = "";
        public String targetLanguageName = "";
        public List<LanguageSupportResult.LanguageItem> sourceOptions = new ArrayList<>();
        public List<LanguageSupportResult.LanguageItem> targetOptions = new ArrayList<>();

        /**
         * Checks only the four default fields; the option lists are not considered.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(sourceLanguageCode)
                    && !TextUtils.isEmpty(sourceLanguageName)
                    && !TextUtils.isEmpty(targetLanguageCode)
                    && !TextUtils.isEmpty(targetLanguageName);
        }
    }
}
