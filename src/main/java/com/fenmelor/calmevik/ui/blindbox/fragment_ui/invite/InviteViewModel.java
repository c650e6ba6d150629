/*
 * Holds the share-coupon result that the invite screen observes, and performs the GET request that
 * fills it. getShareReceiveCoupon posts every response except code 4011, which instead removes the
 * stored token and toasts the message. The failure and before-result hooks are empty, so a failed
 * request leaves the observed value unchanged.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.invite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.ShareReceiveCouponResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

public class InviteViewModel extends ViewModel {
    /**
     * Filled from the network callback and exposed directly, so the fragment observes this same
     * instance.
     */
    private final MutableResult<ShareReceiveCouponResult> shareReceiveCouponResultData=new MutableResult<>();
    private final MutableLiveData<String> mText;

    public InviteViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }



    public MutableResult<ShareReceiveCouponResult> getShareReceiveCouponResultData() {
        return shareReceiveCouponResultData;
    }

    public void getShareReceiveCoupon(){
        RetrofitRequest.sendGetRequest("https://app.boxly.example/mystery/coupon/shareReceiveCoupon", ShareReceiveCouponResult.class, new RetrofitRequest.ResultHandler<ShareReceiveCouponResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(ShareReceiveCouponResult result) {
                // A 4011 response never reaches the observer, so the fragment shows no dialog or
                // toast of its own for it.
                if(result.getCode()==4011){
                    SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
                    ToastUtils.show(result.getMsg());
                }else{

                    // postValue may be called off the main thread and delivers the value to
                    // observers on the main thread.
                    shareReceiveCouponResultData.postValue(result);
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
