/*
 * Pages expired points orders ten records per request. It uses the same orders endpoint as
 * PointsDetailsViewModel but with orderStatusQuery -1, and hands each successful page to the base
 * class through setCommonList.
 */
package com.fenmelor.calmevik.newui.points;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.GetPicRecordDataResult;

import java.util.List;

public class PointsExpiredViewModel extends BaseDidoViewModel {

    public MutableLiveData<List<GetPicRecordDataResult.DataBean.RecordsBean>> mRecordListLiveData = new MutableLiveData<>();

    @Override
    public void getPageData(int pageCurrent) {
        // Invoked by the base paging logic with the page to load, and the super call runs before
        // the request is sent.
        super.getPageData(pageCurrent);

        getRecordData(pageCurrent);
    }

    private void getRecordData(int pageCurrent) {
        RetrofitRequest.sendGetRequest
                ("https://app.coinshop.example/mystery/coins/pay/orders?pageNum=" + pageCurrent + "&pageSize=10&orderStatusQuery=-1", PointsListBean.class, new RetrofitRequest.ResultHandler<PointsListBean>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(PointsListBean result) {
                        if (result.getCode() == 200) {
                            // A short page means the last page was reached
                            if (result.getData().getRecords() != null && result.getData().getRecords().size() < 10) {
                                // For example, 4 records end paging, while a full page of 10 lets
                                // the next page be requested.
                                isNoMoreData.set(true);
                            }

                            // Non-200 codes are dropped without a toast, and a failed request
                            // changes nothing here.
                            setCommonList(result.getData().getRecords());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }
}
