/*
 * Loads warning records page by page, using the type and threshold set by setWarningParams. It
 * also deletes records and reports the outcome. The paging base class calls getPageData, whose
 * results go into the shared list and the no-more-data flag.
 */
package com.fenmelor.calmevik.appV2.ring.warning;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.ArrayList;
import java.util.List;

public class AiRingWarningRecordViewModel extends BaseDidoViewModel {

    /**
     * Carries true only when the server answers code 200. Any other code, a null result or a
     * failure posts false.
     */
    public final MutableLiveData<Boolean> deleteWarningRecordLiveData = new MutableLiveData<>();

    private int warningType = AiRingWarningRecordFragment.TYPE_HEART;
    /**
     * Defaults used only if setWarningParams is never called.
     */
    private float thresholdValue = 100f;

    public void setWarningParams(int warningType, float thresholdValue) {
        this.warningType = warningType;
        this.thresholdValue = thresholdValue;
    }

    @Override
    public void getPageData(int pageCurrent) {
        // Calls the base class first, then requests the page with the stored type and threshold.
        super.getPageData(pageCurrent);
        loadWarningRecords(warningType, thresholdValue, pageCurrent, getPageSize());
    }

    public void loadWarningRecords(int warningType, float thresholdValue, int pageNo, int pageSize) {
        RetrofitRequest.sendPostBodyRequest(
                "https://app.vendor.example/mystery/health-warning/getRecords",
                new WarningRecordRequest(warningType, thresholdValue, pageNo, pageSize),
                WarningRecordResult.class,
                new RetrofitRequest.ResultHandler<WarningRecordResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(WarningRecordResult result) {
                        // A missing body is shown as an empty list with no further pages, so
                        // paging stops instead of retrying.
                        if (result == null || result.getData() == null) {
                            setCommonList(new ArrayList<>());
                            isNoMoreData.set(true);
                            return;
                        }
                        List<WarningRecordResult.WarningRecordBean> records = result.getData().getRecords();
                        if (records == null) {
                            records = new ArrayList<>();
                        }
                        setCommonList(records);
                        // Stops paging when the server reports no next page or the page came back
                        // short. With a page size of 20, a page of 12 records ends paging even if
                        // hasNext is true.
                        isNoMoreData.set(!result.getData().isHasNext() || records.size() < getPageSize());
                    }

                    @Override
                    public void onAfterFailure() {
                        // Hands failures to the base class's failure handling instead of clearing
                        // the list.
                        onDataFail();
                    }
                });
    }

    public void deleteWarningRecords(DeleteWarningRecordRequest request) {
        RetrofitRequest.sendPostBodyRequest(
                "https://app.vendor.example/mystery/health-warning/deleteRecords",
                request,
                BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(BaseCommonResult result) {
                        // postValue allows the result to be delivered from a thread other than the
                        // main one.
                        deleteWarningRecordLiveData.postValue(result != null
                                && result.getCode() != null
                                && result.getCode() == 200);
                    }

                    @Override
                    public void onAfterFailure() {
                        deleteWarningRecordLiveData.postValue(false);
                    }
                });
    }
}
