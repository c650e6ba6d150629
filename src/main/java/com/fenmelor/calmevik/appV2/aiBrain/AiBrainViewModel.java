/*
 * Loads the think tank categories and flattens them into rows for a two-column list: one section
 * row for each category, followed by rows that each hold two tools. The result is posted to
 * listItemsLiveData, which the screen reads through its getter. A non-200 reply shows the server
 * message as a toast and publishes nothing, and a transport failure does nothing.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.aiBrain.result.ThinkTankListResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AiBrainViewModel extends BaseDidoViewModel {
    /**
     * Holds the flattened rows; the getter returns this mutable instance itself.
     */
    private final MutableLiveData<List<AiBrainListAdapter.ListUiItem>> listItemsLiveData = new MutableLiveData<>();

    public MutableLiveData<List<AiBrainListAdapter.ListUiItem>> getListItemsLiveData() {
        return listItemsLiveData;
    }

    /**
     * 智囊团列表数据。
     */
    public void loadThinkTankList() {
        RetrofitRequest.sendGetRequest(
                "https://service.example/mystery/thinkTank/list",
                ThinkTankListResult.class,
                new RetrofitRequest.ResultHandler<ThinkTankListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(ThinkTankListResult result) {
                        // The code is checked for null before it is compared with 200, because
                        // unboxing a null Integer would throw.
                        if (result == null || result.getCode() == null || result.getCode() != 200) {
                            if (result != null) {
                                ToastUtils.show(result.getMsg());
                            }
                            return;
                        }
                        // The rows are delivered with postValue, so observers receive them on the
                        // main thread.
                        listItemsLiveData.postValue(convertToUiItems(result.getData()));
                    }

                    @Override
                    public void onAfterFailure() {
                    }
                }
        );
    }

    private List<AiBrainListAdapter.ListUiItem> convertToUiItems(List<ThinkTankListResult.CategoryItem> categories) {
        List<AiBrainListAdapter.ListUiItem> uiItems = new ArrayList<>();
        // Null categories give an empty list, which is still posted and so clears any earlier
        // rows.
        if (categories == null) {
            return uiItems;
        }

        for (ThinkTankListResult.CategoryItem category : categories) {
            if (category == null) {
                continue;
            }
            // A section row is added even when the category's tool list is null or empty.
            uiItems.add(AiBrainListAdapter.ListUiItem.createSection(category.getName()));

            List<ThinkTankListResult.ToolItem> tools = category.getList();
            if (tools == null) {
                continue;
            }

            // Tools are paired two per row; for example, 5 tools give rows (0,1), (2,3) and (4,
            // none). A row is skipped only when both tools are null, so a row may hold one null
            // tool.
            for (int i = 0; i < tools.size(); i += 2) {
                ThinkTankListResult.ToolItem left = tools.get(i);
                ThinkTankListResult.ToolItem right = i + 1 < tools.size() ? tools.get(i + 1) : null;
                if (left == null && right == null) {
                    continue;
                }
                uiItems.add(AiBrainListAdapter.ListUiItem.createToolRow(left, right));
            }
        }
        return uiItems;
    }
}
