/*
 * Loads the user's drawing records one page at a time for the paging base view model. A page
 * request from the base class reaches getRecordData, which builds a GET query for that page with a
 * fixed size of 10 and passes the returned records to setCommonList. A page shorter than 10 marks
 * the end of the data.
 */
package com.calmevik.galaxy.ui.vincent_diagram.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.result.GetPicRecordDataResult;
import com.calmevik.galaxy.util.Constant;

import java.util.List;

public class DrawingRecordViewModel extends BaseDidoViewModel {

    public MutableLiveData<List<GetPicRecordDataResult.DataBean.RecordsBean>> mRecordListLiveData = new MutableLiveData<>();

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        getRecordData(pageCurrent);
    }

    private void getRecordData(int pageCurrent) {
        // pageNum comes straight from the caller, while pageSize is fixed at 10 and must match the
        // threshold checked in onResult.
        String url = Constant.GALAXY_BASE_URL + "stableDiffusion/query-images-by-page?pageNum=" + pageCurrent + "&pageSize=10";
        RetrofitRequest.sendGetRequest(url, GetPicRecordDataResult.class, new RetrofitRequest.ResultHandler<GetPicRecordDataResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(@NonNull GetPicRecordDataResult result) {
                if (result.getCode() == 200) {
                    // A page shorter than the requested 10 means the server has nothing more, so 7
                    // records sets isNoMoreData. A full page of 10 leaves it unset, so the end is
                    // only found by a later short or empty page. Null records skip this check.
                    if (result.getData().getRecords()!=null&& result.getData().getRecords().size() < 10) {
                        isNoMoreData.set(true);
                    }
                    setCommonList(result.getData().getRecords());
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
