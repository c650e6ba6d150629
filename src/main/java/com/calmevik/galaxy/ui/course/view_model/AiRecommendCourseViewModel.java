/*
 * Sends a favorite-toggle request for one AI tutorial and reports success through a LiveData flag.
 * The isLove field works as an in-flight guard: it is set before the request and cleared on every
 * reply or failure, so a call made while one is pending returns at once. A successful reply sets
 * favorites to true, and an error reply shows its message as a toast.
 */
package com.calmevik.galaxy.ui.course.view_model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.ToggleUserAiTutorialFavoritesRequest;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.util.Constant;

public class AiRecommendCourseViewModel extends BaseDidoViewModel {
    public MutableLiveData<Boolean> favorites = new MutableLiveData<>();

    /**
     * True only while a toggle request is outstanding; it starts as null, which the guard treats
     * like false.
     */
    public ObservableField<Boolean> isLove = new ObservableField<>();

    /**
     * 喜欢操作
     *
     * @param aiTutorialId
     * @param state
     */
    public void toggleUserAiTutorialFavorites(Integer aiTutorialId, Integer state) {
        if (Boolean.TRUE.equals(isLove.get())) {
            return;
        }
        isLove.set(true);
        ToggleUserAiTutorialFavoritesRequest request = new ToggleUserAiTutorialFavoritesRequest(aiTutorialId, state);

        RetrofitRequest.toggleUserAiTutorialFavorites(BaseDataMsgResult.class, request, new RetrofitRequest.ResultHandler<BaseDataMsgResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseDataMsgResult result) {
                // favorites is only ever set to true here, and state is passed through unchanged,
                // so this class does not track which way the toggle went.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    favorites.setValue(true);
                } else {
                    ToastUtils.show(result.getMsg());
                }
                isLove.set(false);
            }

            @Override
            public void onAfterFailure() {
                isLove.set(false);
            }
        });
    }
}
