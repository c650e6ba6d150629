/*
 * Submits a referral code without letting submissions overlap. isRequestEnterCode is set before
 * the request and cleared on failure, or after the result is published to result. A call made
 * while the flag is true returns without sending anything.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.EnterReferralCodeRequest;
import com.fenmelor.calmevik.network.result.EnterReferralCodeResult;
import com.calmevik.common.base.BaseViewModel;

public class CommitAiRecommendationOfficerViewModel extends BaseViewModel {
    public ObservableField<Boolean> isRequestEnterCode;
    public MutableLiveData<EnterReferralCodeResult> result;

    /**
     * Starts the flag at false, so the first enterReferralCode call passes the guard and bound
     * views never read null.
     */
    public CommitAiRecommendationOfficerViewModel() {
        ObservableField<Boolean> observableField = new ObservableField<>();
        this.isRequestEnterCode = observableField;
        this.result = new MutableLiveData<>();
        observableField.set(false);
    }

    public void enterReferralCode(EnterReferralCodeRequest enterReferralCodeRequest) {
        // Ignore the call while a request is still in flight
        if (Boolean.TRUE.equals(this.isRequestEnterCode.get())) {
            return;
        }
        // Set before the request starts, so a second call during the request hits the guard. The
        // flag stays true until a failure or result handler runs.
        this.isRequestEnterCode.set(true);
        RetrofitRequest.enterReferralCode(enterReferralCodeRequest, EnterReferralCodeResult.class, new RetrofitRequest.ResultHandler<EnterReferralCodeResult>(MyApplication.getInstance()) {
            @Override
            public void onAfterFailure() {
                CommitAiRecommendationOfficerViewModel.this.isRequestEnterCode.set(false);
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(EnterReferralCodeResult enterReferralCodeResult) {
                // The result is published while the flag is still true and cleared only
                // afterwards. onBeforeResult leaves the flag untouched.
                CommitAiRecommendationOfficerViewModel.this.result.setValue(enterReferralCodeResult);
                CommitAiRecommendationOfficerViewModel.this.isRequestEnterCode.set(false);
            }
        });
    }
}
