/*
 * Backs the referral officer screen. getReferralOfficerDetails publishes the earnings details,
 * resets paging to the first page and requests invite records, which getInviteRecordList posts to
 * inviteResultLiveData. Both requests go through RetrofitRequest with empty failure handlers, so a
 * failed call leaves the last published value in place. pageCurrent and pageSize are public and
 * are read when each invite request is built.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetInviteRecordListResult;
import com.fenmelor.calmevik.network.result.GetReferralOfficerDetailsResult;
import com.calmevik.common.base.BaseViewModel;

public class AiRecommendationOfficerViewModel extends BaseViewModel {
    /**
     * Current invite page. Nothing in this class advances it, and getReferralOfficerDetails resets
     * it to 1.
     */
    public int pageCurrent = 1;
    public int pageSize = 5;
    public MutableLiveData<GetInviteRecordListResult> inviteResultLiveData = new MutableLiveData<>();
    /**
     * Receives the referral officer details result as delivered, with no response code check.
     */
    public MutableLiveData<GetReferralOfficerDetailsResult> earningsResultLiveData = new MutableLiveData<>();

    /**
     * Sends pageCurrent and pageSize as strings, for example "1" and "5" right after a details
     * load, and publishes the whole result object.
     */
    public void getInviteRecordList() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("pageCurrent", String.valueOf(this.pageCurrent));
        arrayMap.put("pageSize", String.valueOf(this.pageSize));
        RetrofitRequest.getInviteRecordList(arrayMap, GetInviteRecordListResult.class, new RetrofitRequest.ResultHandler<GetInviteRecordListResult>(MyApplication.getInstance()) {
            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetInviteRecordListResult getInviteRecordListResult) {
                AiRecommendationOfficerViewModel.this.inviteResultLiveData.setValue(getInviteRecordListResult);
            }
        });
    }

    public void getReferralOfficerDetails() {
        RetrofitRequest.getReferralOfficerDetails(GetReferralOfficerDetailsResult.class, new RetrofitRequest.ResultHandler<GetReferralOfficerDetailsResult>(MyApplication.getInstance()) {
            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetReferralOfficerDetailsResult getReferralOfficerDetailsResult) {
                // The details are published before the invite reload starts, so observers get the
                // earnings first. The reload runs on every details response.
                AiRecommendationOfficerViewModel.this.earningsResultLiveData.setValue(getReferralOfficerDetailsResult);
                // Reload the invite records from the first page
                AiRecommendationOfficerViewModel.this.pageCurrent = 1;
                AiRecommendationOfficerViewModel.this.getInviteRecordList();
            }
        });
    }
}
