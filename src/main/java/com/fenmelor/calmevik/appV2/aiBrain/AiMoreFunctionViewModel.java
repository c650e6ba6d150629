/*
 * Holds the more-functions page state in two LiveData values: the list of items and the role for
 * the English speaking entry. Each loader sends a GET request and publishes the result only when
 * the server reports success. For the list, a non-200 reply shows the server message as a toast.
 * Both failure callbacks are empty, so a network failure leaves the previous values untouched.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.aiBrain.result.ThinkTankMoreListResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.ChatRoleListResult;
import com.fenmelor.calmevik.network.result.RoleDetailsResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AiMoreFunctionViewModel extends BaseDidoViewModel {
    private final MutableLiveData<List<AiMoreFunctionAdapter.MoreFunctionItem>> moreFunctionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<ChatRoleListResult.DataBean> englishStudyRoleBean = new MutableLiveData<>();

    /**
     * The MutableLiveData is returned directly, so callers can observe it and also set it.
     */
    public MutableLiveData<List<AiMoreFunctionAdapter.MoreFunctionItem>> getMoreFunctionsLiveData() {
        return moreFunctionsLiveData;
    }

    public MutableLiveData<ChatRoleListResult.DataBean> getEnglishStudyRoleBean() {
        return englishStudyRoleBean;
    }


    /**
     * 拉取更多功能列表
     */
    public void loadMoreFunctions() {
        RetrofitRequest.sendGetRequest("http://api.example/mystery/thinkTank/moreList", ThinkTankMoreListResult.class,
                new RetrofitRequest.ResultHandler<ThinkTankMoreListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(ThinkTankMoreListResult result) {
                        // getCode is checked for null before comparing with 200, because the
                        // comparison unboxes it and a null would throw.
                        if (result != null && result.getCode() != null && result.getCode() == 200) {
                            // postValue may be called from any thread; the observer receives the
                            // converted list on the main thread.
                            moreFunctionsLiveData.postValue(convertData(result.getData()));
                        } else if (result != null) {
                            // A null result shows nothing at all.
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    public void loadEnglishStudyRole() {
        // Requests one fixed role by id, for use by the English speaking entry.
        RetrofitRequest.sendGetRequest("http://api.example/mystery/chat-role/get-role?roleId=7", RoleDetailsResult.class,
                new RetrofitRequest.ResultHandler<RoleDetailsResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onResult(RoleDetailsResult data) {
                        if (data != null && data.getCode() == 200 && data.getData() != null) {
                            RoleDetailsResult.DataBean dataBean = data.getData();
                            // Copies the role-detail fields into the list DataBean type, because
                            // the fragment passes that type to
                            // AiRoleChatActivity.goAiRoleChatActivity.
                            ChatRoleListResult.DataBean dataBean1 = new ChatRoleListResult.DataBean(
                                    dataBean.getId(),
                                    dataBean.getRoleName(),
                                    dataBean.getUserName(),
                                    dataBean.getGender(),
                                    dataBean.getRoleInfo(),
                                    dataBean.getRoleAvatarUrl(),
                                    dataBean.getChatBackendUrl(),
                                    dataBean.getGreetingContent(),
                                    dataBean.getGreetingAudioUrl(),
                                    dataBean.getTimbreCode(),
                                    dataBean.getSoundId(),
                                    dataBean.getSoundTitle()
                            );
                            // setValue delivers synchronously and, under LiveData's rule, must run
                            // on the main thread.
                            englishStudyRoleBean.setValue(dataBean1);
                        }
                    }
                });
    }

    /**
     * 转换后端返回数据为列表Item
     */
    private List<AiMoreFunctionAdapter.MoreFunctionItem> convertData(List<ThinkTankMoreListResult.MoreItem> data) {
        // Always returns a non-null list, so a null payload reaches the adapter as an empty list.
        List<AiMoreFunctionAdapter.MoreFunctionItem> items = new ArrayList<>();
        if (data == null) return items;
        for (ThinkTankMoreListResult.MoreItem source : data) {
            // Null entries are dropped and order is kept: [a, null, b] becomes two items, a then
            // b.
            if (source == null) continue;
            items.add(new AiMoreFunctionAdapter.MoreFunctionItem(
                    source.getId(),
                    source.getName(),
                    source.getDesc(),
                    ""
            ));
        }
        return items;
    }

}
