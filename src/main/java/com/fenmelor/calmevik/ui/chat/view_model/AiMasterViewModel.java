/*
 * Holds the expert details screen data. getExpertDetails publishes the details, resets paging to
 * page 1 and then chains into getInviteRecordList, which posts one page of invite records to
 * inviteResultLiveData. Paging state lives in the public pageCurrent and pageSize fields, which
 * are read each time a request is built.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetExpertDetailsResult;
import com.fenmelor.calmevik.network.result.GetInviteRecordListResult;
import com.calmevik.common.base.BaseViewModel;

public class AiMasterViewModel extends BaseViewModel {
    public MutableLiveData<GetExpertDetailsResult> expertDetailsLiveData = new MutableLiveData<>();
    /**
     * Page index sent with each invite request. It starts at 1, is reset to 1 whenever details
     * arrive, and nothing in this class advances it.
     */
    public int pageCurrent = 1;
    /**
     * Records per page, sent as "5" unless a caller changes it.
     */
    public int pageSize = 5;

    public void getExpertDetails() {
        RetrofitRequest.getExpertDetails(GetExpertDetailsResult.class, new RetrofitRequest.ResultHandler<GetExpertDetailsResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetExpertDetailsResult getExpertDetailsResult) {
                // The response code is not checked here. The result is published as received, and
                // the invite reload follows on every response.
                AiMasterViewModel.this.expertDetailsLiveData.setValue(getExpertDetailsResult);
                // Reload the invite records from the first page
                AiMasterViewModel.this.pageCurrent = 1;
                AiMasterViewModel.this.getInviteRecordList();
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    public MutableLiveData<GetInviteRecordListResult> inviteResultLiveData = new MutableLiveData<>();

    /**
     * Builds the query from the current field values; for example, pageCurrent 2 and pageSize 5
     * send "2" and "5". Failures leave inviteResultLiveData unchanged.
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
                AiMasterViewModel.this.inviteResultLiveData.setValue(getInviteRecordListResult);
            }
        });
    }
}
