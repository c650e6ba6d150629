/*
 * Fetches one page of points purchase records per request. Each page goes both to the base class
 * through setCommonList and to mRecordListLiveData, which the fragment uses for its empty-state
 * check.
 */
package com.fenmelor.calmevik.newui.points;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;

import java.util.List;

public class PointsObtainViewModel extends BaseDidoViewModel {
    public MutableLiveData<List<PointsListBean.DataBean.RecordsBean>> mRecordListLiveData = new MutableLiveData<>();

    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        getRecordData(page);
    }

    private void getRecordData(int page) {
        // Asks for ten records per page, filtered by orderStatusQuery=1.
        String url = "http://api.example/mystery/coins/pay/orders" + "?pageNum=" + page + "&pageSize=10"+"&orderStatusQuery=1";
        RetrofitRequest.sendGetRequest(url, PointsListBean.class
                , new RetrofitRequest.ResultHandler<PointsListBean>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(PointsListBean pointsListBean) {
                        if (pointsListBean.getCode() == 200) {
                            // A page shorter than the page size marks the last page. For example,
                            // 7 records sets isNoMoreData, while exactly 10 leaves further pages
                            // possible.
                            if (pointsListBean.getData().getRecords() != null && pointsListBean.getData().getRecords().size() < 10) {
                                isNoMoreData.set(true);
                            }
                            setCommonList(pointsListBean.getData().getRecords());
                            // postValue may be called off the main thread, and observers receive
                            // the list on the main thread. A response code other than 200 changes
                            // nothing.
                            mRecordListLiveData.postValue(pointsListBean.getData().getRecords());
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
