/*
 * Fetches points consumption records one page at a time and hands each page to the base class
 * through setCommonList. It marks the end of paging when a page comes back short.
 */
package com.fenmelor.calmevik.newui.points;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.GetPicRecordDataResult;

import java.util.List;

public class PointsUseViewModel extends BaseDidoViewModel {
    public MutableLiveData<List<GetPicRecordDataResult.DataBean.RecordsBean>> mRecordListLiveData = new MutableLiveData<>();

    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        getRecordData(page);
    }

    private void getRecordData(int page) {
        // 获取后台接口分页数据
        String url = "http://api.example/mystery/coins/consumption/page" + "?pageNum=" + page + "&pageSize=10";
        // Asks for ten records per page, with no status filter.
        RetrofitRequest.sendGetRequest(url, PointsUseBean.class
                , new RetrofitRequest.ResultHandler<PointsUseBean>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(PointsUseBean pointsUseBean) {
                        // A code other than 200, a failure, or the before-result callback leaves
                        // the state unchanged.
                        if (pointsUseBean.getCode() == 200) {
                            // Fewer than 10 records, such as 4, sets isNoMoreData. A full page of
                            // 10 leaves more pages possible, and a null list does not set it.
                            if (pointsUseBean.getData().getRecords() != null && pointsUseBean.getData().getRecords().size() < 10) {
                                isNoMoreData.set(true);
                            }
                            setCommonList(pointsUseBean.getData().getRecords());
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
