/*
 * Backs a chat instruction screen by loading three things: the classify tabs, the recently used
 * instructions, and the instructions for a classify id plus search text. It exposes them to views
 * through LiveData and data-binding ObservableFields. Each request is independent of the others.
 * Every success handler acts only when the code equals Constant.NETWORK_RESULT_OK, and failures
 * and other codes leave the current values as they are. Two listener fields can be set from
 * outside, and both are cleared in onCleared.
 */
package com.calmevik.galaxy.ui.chat.view_model;

import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnDataListListener;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.network.result.GetChatGptClassifyListResult;
import com.calmevik.galaxy.util.Constant;

import java.util.List;

public class AiChatViewModel extends BaseDidoViewModel {
    OnDataListListener onDataListListener;
    public ObservableField<Integer> ivDeleteVisibility = new ObservableField<>();
    public ObservableField<Integer> recentUseVisibility = new ObservableField<>();
    public ObservableField<String> searchText = new ObservableField<>();
    public ObservableField<Integer> searchRvVisibility = new ObservableField<>();
    public ObservableField<Integer> viewPagerVisibility = new ObservableField<>();
    /**
     * Filled by getRecentlyUsedChatgptInstructionList, which also sets recentUseVisibility to
     * match.
     */
    public MutableLiveData<List<GetChatGptClassifyIdListResult.DataDTO>> recentUserList = new MutableLiveData<>();
    /**
     * Filled by getChatgptInstructionClassifyList, with the first tab already marked selected.
     */
    public MutableLiveData<List<GetChatGptClassifyListResult.DataDTO>> tabs = new MutableLiveData<>();
    public MutableLiveData<List> searchCommonList = new MutableLiveData<>();
    private OnShowSearchListener onShowSearchListener;

    public void getChatgptInstructionClassifyList() {
        RetrofitRequest.getChatgptInstructionClassifyList(GetChatGptClassifyListResult.class, new RetrofitRequest.ResultHandler<GetChatGptClassifyListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(GetChatGptClassifyListResult response) {
                if (response.getCode() == Constant.NETWORK_RESULT_OK) {
                    List<GetChatGptClassifyListResult.DataDTO> data = response.getData();
                    // Marking index 0 before publishing lets the tab views show the first classify
                    // as selected from the start, and an empty list is published as it is. For
                    // example, if tabs [A, B, C] arrive, A gets selected set to true, while B and
                    // C are left as received.
                    if (data.size() > 0) {
                        data.get(0).setSelected(true);
                    }
                    tabs.setValue(response.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void setOnDataListListener(OnDataListListener onDataListListener) {
        this.onDataListListener = onDataListListener;
    }

    public void getRecentlyUsedChatgptInstructionList() {
        RetrofitRequest.getRecentlyUsedChatgptInstructionList(GetChatGptClassifyIdListResult.class,
                new RetrofitRequest.ResultHandler<GetChatGptClassifyIdListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(GetChatGptClassifyIdListResult data) {
                        if (data.getCode() == Constant.NETWORK_RESULT_OK) {
                            List<GetChatGptClassifyIdListResult.DataDTO> list = data.getData();
                            // A null list leaves recentUserList unchanged and hides the section. A
                            // non-null list is always published, and recentUseVisibility follows
                            // its size: 3 items give View.VISIBLE and 0 items give View.GONE.
                            if (list != null) {
                                recentUserList.setValue(data.getData());
                                if (list.size() > 0) {
                                    recentUseVisibility.set(View.VISIBLE);
                                } else {
                                    recentUseVisibility.set(View.GONE);
                                }
                            } else {
                                recentUseVisibility.set(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                    }
                });
    }

    /**
     * Same request as the AiChatTabViewModel method of this name. classifyId and queryName go into
     * an ArrayMap, and a successful list goes to setCommonList in the base class.
     */
    public void getChatgptInstructionClassifyList(int classifyId, String queryName) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("classifyId", classifyId);
        params.put("queryName", queryName);
        RetrofitRequest.getChatgptInstructionList(params, GetChatGptClassifyIdListResult.class, new RetrofitRequest.ResultHandler<GetChatGptClassifyIdListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetChatGptClassifyIdListResult data) {
                if (data.getCode() == Constant.NETWORK_RESULT_OK) {
                    setCommonList(data.getData());
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    public void setShowSearchListener(OnShowSearchListener onShowSearchListener) {
        this.onShowSearchListener = onShowSearchListener;
    }

    @Override
    protected void onCleared() {
        // Dropping both listener references stops the cleared ViewModel from holding on to the
        // objects that registered them.
        super.onCleared();
        setShowSearchListener(null);
        setOnDataListListener(null);
    }

    /**
     * Callback set through setShowSearchListener that receives a list of instruction items.
     */
    public interface OnShowSearchListener {
        void onShow(List<GetChatGptClassifyIdListResult.DataDTO> data);
    }
}
