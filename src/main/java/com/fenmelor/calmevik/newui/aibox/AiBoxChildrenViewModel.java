/*
 * Loads children's playlist data from the app server and exposes it through LiveData for the
 * fragment to observe. getChildDataList splits one response into two lists by position, and
 * getChildDataListByCategoryId fetches one page of a category. Results are published with
 * postValue, so they can be set from the request callback's thread. A response whose code is not
 * OK shows the server message as a toast instead.
 */
package com.fenmelor.calmevik.newui.aibox;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.ChildDataListResult;
import com.fenmelor.calmevik.network.result.ChildDataListResultResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class AiBoxChildrenViewModel extends BaseDidoViewModel {

    /**
     * Filled from the first data group of getChildDataList. animationListLiveData takes the second
     * group, and childSongMoreLiveData takes the paged category request.
     */
    public MutableLiveData<List<ChildDataListResult.DataDTO.ChildDataListDTO>> childrenHotLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ChildDataListResult.DataDTO.ChildDataListDTO>> animationListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ChildDataListResultResult.DataDTO>> childSongMoreLiveData = new MutableLiveData<>();

    /**
     * 显示儿童列表
     */
    public void getChildDataList() {
        RetrofitRequest.sendGetRequest("http://app.appserver.example/mystery/childData/getChildDataList", ChildDataListResult.class,
                new RetrofitRequest.ResultHandler<ChildDataListResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(ChildDataListResult result) {
                        // The constant is the receiver of equals, so a null code gives false and
                        // takes the toast branch instead of throwing.
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            //儿童模块
                            List<ChildDataListResult.DataDTO> data_list = result.getData();
                            // A null or empty data list posts nothing, so both observers keep
                            // whatever value they already had.
                            if (data_list != null && data_list.size() > 0) {
                                List<ChildDataListResult.DataDTO.ChildDataListDTO> chidDataList = data_list.get(0).getChildDataList();
                                childrenHotLiveData.postValue(chidDataList);

                                // With a two-group response, index 0 goes to the hot list and
                                // index 1 to the animation list, and any further groups are
                                // ignored. With only one group, the animation list is not posted.
                                if (data_list.size() > 1) {
                                    List<ChildDataListResult.DataDTO.ChildDataListDTO> animationList = data_list.get(1).getChildDataList();
                                    animationListLiveData.postValue(animationList);
                                }
                            }
                        } else {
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


    /**
     * 显示 儿童 歌单歌曲更多列表
     */
    public void getChildDataListByCategoryId(int categoryId, int pageCurrent, int pageSize) {
        // For categoryId 1, pageCurrent 1 and pageSize 20 this builds
        // "?categoryId=1&pageCurrent=1&pageSize=20". All three are ints, so no escaping is needed.
        String queryString = "?categoryId=" + categoryId + "&pageCurrent=" + pageCurrent + "&pageSize=" + pageSize;

        RetrofitRequest.sendGetRequest("http://app.appserver.example/mystery/childData/getChildDataListByCategoryId" + queryString, ChildDataListResultResult.class,
                new RetrofitRequest.ResultHandler<ChildDataListResultResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(ChildDataListResultResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            // The page's data list is posted as returned, including when it is
                            // null.
                            childSongMoreLiveData.postValue(result.getData());
                        } else {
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


}
