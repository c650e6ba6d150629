/*
 * Backs the withdrawal screen: it loads the earnings summary for either role and sends bind-Alipay
 * and withdrawal requests for a master or an officer. Two observable flags, one for binding and
 * one for withdrawal, mark a request in flight. Each send method returns at once while its flag is
 * true, sets the flag before the call and clears it on both success and failure. Results reach the
 * screen through LiveData fields. Failures of the two detail loads are ignored, so their LiveData
 * keeps any earlier value.
 */
package com.fenmelor.calmevik.ui.withdrawal.view_model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.BindAlipayAccountRequest;
import com.fenmelor.calmevik.network.request.WithdrawalRequest;
import com.fenmelor.calmevik.network.result.BindAlipayResult;
import com.fenmelor.calmevik.network.result.GetExpertDetailsResult;
import com.fenmelor.calmevik.network.result.GetReferralOfficerDetailsResult;
import com.fenmelor.calmevik.network.result.WithdrawalResult;
import com.calmevik.common.base.BaseViewModel;

public class WithdrawalViewModel extends BaseViewModel {

  /**
   * These flags are observable so layout bindings can react to the busy state. The master and
   * officer bind methods share this one flag, so only one bind request of either kind runs at a
   * time.
   */
  public ObservableField<Boolean> isRequestBind = new ObservableField<>();
  public ObservableField<Boolean> isRequestWithdrawal = new ObservableField<>();

  public MutableLiveData<BindAlipayResult> bindResult = new MutableLiveData<>();

  public MutableLiveData<WithdrawalResult> withdrawalResult = new MutableLiveData<>();

  public MutableLiveData<GetExpertDetailsResult> expertDetailsLiveData = new MutableLiveData<>();

  public MutableLiveData<GetReferralOfficerDetailsResult> earningsResultLiveData = new MutableLiveData<>();

  public WithdrawalViewModel() {
    // ObservableField starts out null, so setting false gives the layout a definite value. The
    // send methods also treat null as not busy through Boolean.TRUE.equals.
    isRequestBind.set(false);
    isRequestWithdrawal.set(false);
  }

  public void getExpertDetails(){
    RetrofitRequest.getExpertDetails(GetExpertDetailsResult.class, new RetrofitRequest.ResultHandler<GetExpertDetailsResult>(MyApplication.getInstance()) {
      @Override
      public void onResult(GetExpertDetailsResult result) {
        expertDetailsLiveData.setValue(result);
      }

      @Override
      public void onAfterFailure() {

      }

      @Override
      public void onBeforeResult() {

      }
    });
  }

  public void getReferralOfficerDetails(){
    RetrofitRequest.getReferralOfficerDetails(GetReferralOfficerDetailsResult.class, new RetrofitRequest.ResultHandler<GetReferralOfficerDetailsResult>(MyApplication.getInstance()) {
      @Override
      public void onResult(GetReferralOfficerDetailsResult result) {
        earningsResultLiveData.setValue(result);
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
   * A second tap while a bind request is pending is dropped here rather than queued.
   */
  public void masterBindAlipayAccount(BindAlipayAccountRequest request){
    if (Boolean.TRUE.equals(isRequestBind.get())){
      return;
    }
    isRequestBind.set(true);
    RetrofitRequest.masterBindAlipayAccount(request, BindAlipayResult.class, new RetrofitRequest.ResultHandler<BindAlipayResult>(MyApplication.getInstance()) {
      @Override
      public void onResult(BindAlipayResult commonResult) {
        // The flag is cleared before bindResult is set. LiveData notifies active observers
        // synchronously inside setValue, so they already see the bind as finished.
        isRequestBind.set(false);
        bindResult.setValue(commonResult);
      }

      @Override
      public void onAfterFailure() {
        isRequestBind.set(false);
      }

      @Override
      public void onBeforeResult() {

      }
    });
  }

  public void officerBindAlipayAccount(BindAlipayAccountRequest request){
    if (Boolean.TRUE.equals(isRequestBind.get())){
      return;
    }
    isRequestBind.set(true);
    RetrofitRequest.officerBindAlipayAccount(request, BindAlipayResult.class, new RetrofitRequest.ResultHandler<BindAlipayResult>(MyApplication.getInstance()) {
      @Override
      public void onResult(BindAlipayResult commonResult) {
        isRequestBind.set(false);
        bindResult.setValue(commonResult);
      }

      @Override
      public void onAfterFailure() {
        isRequestBind.set(false);
      }

      @Override
      public void onBeforeResult() {

      }
    });
  }

  public void masterInsertWithdrawal(WithdrawalRequest request){
    if (Boolean.TRUE.equals(isRequestWithdrawal.get())){
      return;
    }
    isRequestWithdrawal.set(true);
    RetrofitRequest.masterInsertWithdrawal(request, WithdrawalResult.class, new RetrofitRequest.ResultHandler<WithdrawalResult>(MyApplication.getInstance()) {
      @Override
      public void onResult(WithdrawalResult commonResult) {
        // Unlike the bind calls, the result is published while isRequestWithdrawal is still true.
        // An active observer that starts another withdrawal from inside its callback would be
        // turned away by the guard.
        withdrawalResult.setValue(commonResult);
        isRequestWithdrawal.set(false);
      }

      @Override
      public void onAfterFailure() {
        isRequestWithdrawal.set(false);
      }

      @Override
      public void onBeforeResult() {

      }
    });
  }

  /**
   * Shares isRequestWithdrawal with the master variant, so a pending master withdrawal also blocks
   * this one.
   */
  public void officerInsertWithdrawal(WithdrawalRequest request){
    if (Boolean.TRUE.equals(isRequestWithdrawal.get())){
      return;
    }
    isRequestWithdrawal.set(true);
    RetrofitRequest.officerInsertWithdrawal(request, WithdrawalResult.class, new RetrofitRequest.ResultHandler<WithdrawalResult>(MyApplication.getInstance()) {
      @Override
      public void onResult(WithdrawalResult commonResult) {
        withdrawalResult.setValue(commonResult);
        isRequestWithdrawal.set(false);
      }

      @Override
      public void onAfterFailure() {
        isRequestWithdrawal.set(false);
      }

      @Override
      public void onBeforeResult() {

      }
    });
  }

}
