/*
 * Loads the withdrawal history page by page, first fetching an earnings summary chosen by
 * identity. Loading page 1 calls either the referral-officer details or the expert details. That
 * call publishes its result to its LiveData, resets pageCurrent to 1 and only then requests the
 * first list page. Later pages skip the summary and request the list straight away. Each failure
 * path reports through onDataFail().
 */
package com.fenmelor.calmevik.ui.withdrawal.view_model;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetExpertDetailsResult;
import com.fenmelor.calmevik.network.result.GetReferralOfficerDetailsResult;
import com.fenmelor.calmevik.network.result.GetWithdrawalListResult;
import com.calmevik.common.base.BaseDidoViewModel;

public class WithdrawalRecordViewModel extends BaseDidoViewModel {

  public MutableLiveData<GetExpertDetailsResult> expertDetailsLiveData = new MutableLiveData<>();

  public MutableLiveData<GetReferralOfficerDetailsResult> earningsResultLiveData = new MutableLiveData<>();

  /**
   * Must be set with setIdentity() before page 1 is loaded, since getPageData calls equals on it.
   * "1" selects the referral-officer call, and any other value selects the expert call.
   */
  private String identity;

  public void getExpertDetails(){
    RetrofitRequest.getExpertDetails(GetExpertDetailsResult.class, new RetrofitRequest.ResultHandler<GetExpertDetailsResult>(MyApplication.getInstance()) {
      @Override
      public void onResult(GetExpertDetailsResult result) {
        expertDetailsLiveData.setValue(result);
        // Resetting here makes the list request that follows a summary load always ask for the
        // first page.
        pageCurrent = 1;
        getWithdrawalList();
      }

      @Override
      public void onAfterFailure() {
        onDataFail();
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
        pageCurrent = 1;
        getWithdrawalList();
      }

      @Override
      public void onAfterFailure() {
        onDataFail();
      }

      @Override
      public void onBeforeResult() {

      }
    });
  }

  public void getWithdrawalList(){
    // Paging values are sent as strings; for example, page 2 sends pageCurrent "2" alongside the
    // inherited pageSize.
    ArrayMap<String, String> map = new ArrayMap<>();
    map.put("pageCurrent", String.valueOf(pageCurrent));
    map.put("pageSize", String.valueOf(pageSize));
    RetrofitRequest.getWithdrawalList(map, GetWithdrawalListResult.class, new RetrofitRequest.ResultHandler<GetWithdrawalListResult>(MyApplication.getInstance()) {
      @Override
      public void onResult(GetWithdrawalListResult result) {
        // The list data goes to the inherited setCommonList, and this class does not touch it
        // further.
        setCommonList(result.getData());

      }

      @Override
      public void onAfterFailure() {
        onDataFail();
      }

      @Override
      public void onBeforeResult() {

      }
    });
  }

  @Override
  public void getPageData(int pageCurrent) {
    super.getPageData(pageCurrent);
    if (pageCurrent == 1){
      if (identity.equals("1")){
        getReferralOfficerDetails();//推荐官
      }else {
        getExpertDetails();//大师
      }
    }else {
      getWithdrawalList();
    }
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }
}
