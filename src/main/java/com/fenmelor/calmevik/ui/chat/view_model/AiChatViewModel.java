/*
 * Loads the instruction data for the AI chat screen and exposes it through LiveData and bindable
 * visibility fields. Three separate RetrofitRequest calls feed it. The category list fills tabs
 * with its first entry marked selected. The recently used list fills recentUserList and sets
 * recentUseVisibility. The filtered instruction query fills the inherited commonList and
 * isEmptyData. Each handler acts only when the response code equals Constant.NETWORK_RESULT_OK,
 * and failures change no state. Two optional listeners get the category list and the query result
 * after the LiveData is set, and onCleared drops both.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import android.util.ArrayMap;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDataListListener;

import java.util.ArrayList;
import java.util.List;

public class AiChatViewModel extends BaseDidoViewModel {
    /**
     * Gets the category list right after tabs is updated. It is package-private, so code in this
     * package can also assign it directly.
     */
    OnDataListListener onDataListListener;
    private OnShowSearchListener onShowSearchListener;
    public ObservableField<Integer> ivDeleteVisibility = new ObservableField<>();
    public ObservableField<Integer> recentUseVisibility = new ObservableField<>();
    public ObservableField<String> searchText = new ObservableField<>();
    public ObservableField<Integer> searchRvVisibility = new ObservableField<>();
    public ObservableField<Integer> viewPagerVisibility = new ObservableField<>();
    /**
     * Written only by getRecentlyUsedChatgptInstructionList, and left untouched when that response
     * carries null data.
     */
    public MutableLiveData<List<GetChatGptClassifyIdListResult.DataDTO>> recentUserList = new MutableLiveData<>();
    /**
     * Tab categories in server order, with index 0 flagged selected before they are published.
     */
    public MutableLiveData<List<GetChatGptClassifyListResult.DataDTO>> tabs = new MutableLiveData<>();
    public MutableLiveData<List> searchCommonList = new MutableLiveData<>();

    /**
     * Fetches the category list. On an OK response the first entry is marked selected before tabs
     * is set and the listener is called, so both see the same selection. An empty list is
     * published as it is, with nothing selected.
     */
    public void getChatgptInstructionClassifyList() {
        RetrofitRequest.getChatgptInstructionClassifyList(GetChatGptClassifyListResult.class, new RetrofitRequest.ResultHandler<GetChatGptClassifyListResult>(MyApplication.getInstance()) {
            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetChatGptClassifyListResult getChatGptClassifyListResult) {
                if (getChatGptClassifyListResult.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    List<GetChatGptClassifyListResult.DataDTO> data = getChatGptClassifyListResult.getData();
                    // The first tab starts out selected
                    if (data.size() > 0) {
                        data.get(0).setSelected(true);
                    }
                    AiChatViewModel.this.tabs.setValue(getChatGptClassifyListResult.getData());
                    if (AiChatViewModel.this.onDataListListener != null) {
                        // tabs.setValue has already run, so the listener can read tabs.getValue()
                        // and get this same data.
                        AiChatViewModel.this.onDataListListener.OnDataList(getChatGptClassifyListResult.getData());
                    }
                }
            }
        });
    }

    public void setOnDataListListener(OnDataListListener onDataListListener) {
        this.onDataListListener = onDataListListener;
    }

    /**
     * Callback for the filtered instruction query. It always receives a non-null list, which is
     * empty when the server sent no data.
     */
    public interface OnShowSearchListener {
        void onShow(List<GetChatGptClassifyIdListResult.DataDTO> list);
    }

    /**
     * Fetches recently used instructions and drives the recent-use section. Null data hides the
     * section and skips recentUserList, so an earlier list stays. An empty list is published but
     * kept hidden. A non-empty list is published and shown.
     */
    public void getRecentlyUsedChatgptInstructionList() {
        RetrofitRequest.getRecentlyUsedChatgptInstructionList(GetChatGptClassifyIdListResult.class, new RetrofitRequest.ResultHandler<GetChatGptClassifyIdListResult>(MyApplication.getInstance()) {
            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetChatGptClassifyIdListResult getChatGptClassifyIdListResult) {
                if (getChatGptClassifyIdListResult.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    List<GetChatGptClassifyIdListResult.DataDTO> data = getChatGptClassifyIdListResult.getData();
                    // Visibility values: 0 = VISIBLE, 8 = GONE
                    if (data == null) {
                        AiChatViewModel.this.recentUseVisibility.set(8);
                        return;
                    }
                    AiChatViewModel.this.recentUserList.setValue(getChatGptClassifyIdListResult.getData());
                    if (data.size() > 0) {
                        AiChatViewModel.this.recentUseVisibility.set(0);
                    } else {
                        AiChatViewModel.this.recentUseVisibility.set(8);
                    }
                }
            }
        });
    }

    /**
     * Queries instructions by category id and name text, sent under the keys classifyId and
     * queryName. A null result list is replaced with an empty one, so commonList and the listener
     * never get null. For example, zero items sets isEmptyData to 0 (visible), and three items
     * sets it to 8.
     */
    public void getChatgptInstructionClassifyList(int classifyId, String queryName) {
        // A raw ArrayMap lets the boxed Integer id and the String name share one map.
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("classifyId", classifyId);
        arrayMap.put("queryName", queryName);
        RetrofitRequest.getChatgptInstructionList(arrayMap, GetChatGptClassifyIdListResult.class, new RetrofitRequest.ResultHandler<GetChatGptClassifyIdListResult>(MyApplication.getInstance()) {
            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetChatGptClassifyIdListResult getChatGptClassifyIdListResult) {
                if (getChatGptClassifyIdListResult.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    List<GetChatGptClassifyIdListResult.DataDTO> data = getChatGptClassifyIdListResult.getData();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (data.size() == 0) {
                        AiChatViewModel.this.isEmptyData.set(0);
                    } else {
                        AiChatViewModel.this.isEmptyData.set(8);
                    }
                    // commonList and isEmptyData come from BaseDidoViewModel. The empty flag is
                    // set before the list, so list observers see a matching flag.
                    AiChatViewModel.this.commonList.setValue(data);
                    if (AiChatViewModel.this.onShowSearchListener != null) {
                        AiChatViewModel.this.onShowSearchListener.onShow(data);
                    }
                }
            }
        });
    }

    public void setShowSearchListener(OnShowSearchListener onShowSearchListener) {
        this.onShowSearchListener = onShowSearchListener;
    }

    @Override
    protected void onCleared() {
        // Afterwards this model holds no reference to either listener. A response that arrives
        // later still sets the LiveData fields but skips both callbacks, since each is
        // null-checked.
        super.onCleared();
        setShowSearchListener(null);
        setOnDataListListener(null);
    }
}
