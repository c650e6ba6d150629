/*
 * Loads analysis templates of one type and turns the reply into TemplateItem objects for the
 * screens. Two wrapper methods pass the fixed type codes to requestTemplates, which sends the type
 * as a query parameter. A good reply is filtered down to named items, a default template is picked
 * from them, and templateList is published last. A bad reply or a transport failure publishes
 * nothing, so observers keep whatever value they last had.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.aiBrain.result.AnalysisTemplateListResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.ArrayList;
import java.util.List;

public class AiBrainTemplateSelectViewModel extends BaseDidoViewModel {
    /**
     * Type codes sent as the type query value: summary for requestSummeryTemplates, promote for
     * requestPromoteTemplates.
     */
    private static final String TEMPLATE_TYPE_SUMMARY = "1";
    private static final String TEMPLATE_TYPE_PROMOTE = "2";
    public final MutableLiveData<List<TemplateItem>> templateList = new MutableLiveData<>();
    public final MutableLiveData<TemplateItem> defaultTemplateItem = new MutableLiveData<>();


    public void requestSummeryTemplates() {
        requestTemplates(TEMPLATE_TYPE_SUMMARY);
    }

    public void requestPromoteTemplates() {
        requestTemplates(TEMPLATE_TYPE_PROMOTE);
    }

    public void requestTemplates(String type) {
        RetrofitRequest.sendGetRequest(
                "https://service.example/mystery/api/audio/analysis/getAnalysisTemplate?type=" + type,
                AnalysisTemplateListResult.class,
                new RetrofitRequest.ResultHandler<AnalysisTemplateListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(AnalysisTemplateListResult result) {
                        // A null reply, a code other than 200 or null data leaves both LiveData
                        // values untouched.
                        if (result == null || result.getCode() != 200 || result.getData() == null) {
                            return;
                        }
                        List<TemplateItem> items = new ArrayList<>();
                        for (AnalysisTemplateListResult.TemplateItem item : result.getData()) {
                            // Items with a null, empty or blank name such as "  " are skipped;
                            // only the id, name and description are carried over.
                            if (item == null || item.getName() == null || item.getName().trim().isEmpty()) {
                                continue;
                            }
                            items.add(new TemplateItem(item.getId(), item.getName(), item.getDesc()));
                        }
                        if (!items.isEmpty()){
                            // The default is the item that StartAnalyzeLanguageStore matches from
                            // its saved id, or else the first kept item; if no item is kept, the
                            // default is left unchanged but an empty list is still published.
                            TemplateItem matchedTemplate = StartAnalyzeLanguageStore.findMatchedTemplateBySavedId(items);
                            if (matchedTemplate != null ){
                                defaultTemplateItem.setValue(matchedTemplate);
                            }else {
                                defaultTemplateItem.setValue(items.get(0));
                            }
                        }
                        templateList.setValue(items);
                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }

}
