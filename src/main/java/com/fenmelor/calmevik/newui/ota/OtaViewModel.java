/*
 * Asks the server whether an OTA update exists and hands the parsed OtaBean to one CheckListener.
 * On success it also posts the bean to checkOtaLiveData. A non-200 code shows the server's message
 * as a toast and reports failure, and a failed request reports failure without a toast.
 */
package com.fenmelor.calmevik.newui.ota;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.Map;

public class OtaViewModel extends BaseDidoViewModel {
    private OtaViewModel.CheckListener myCheckListener;

    public MutableLiveData<OtaBean> checkOtaLiveData =  new MutableLiveData<>();

    public void getCheckOta(Map<String, Object> params) {
        RetrofitRequest.getCheckOta(params, OtaBean.class, new RetrofitRequest.ResultHandler<OtaBean>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(OtaBean otaBean) {
                // The LiveData is posted only inside the listener check, so observers get nothing
                // when no CheckListener is set.
                if (otaBean.getCode() == 200) {
                    if (myCheckListener!=null){
                        myCheckListener.onSuccess(otaBean);
                        checkOtaLiveData.postValue(otaBean);
                    }

                } else {
                    ToastUtils.show(otaBean.getMsg());
                    if (myCheckListener!=null){
                        myCheckListener.onFailure();
                    }

                }
            }

            @Override
            public void onAfterFailure() {
                // Request-level failures reach the listener without any toast, unlike the non-200
                // branch above.
                if (myCheckListener!=null){
                    myCheckListener.onFailure();
                }

            }
        });
    }

    public interface CheckListener{
        void onSuccess(OtaBean otaBean);

        void onFailure();
    }

    public void setCheckListener(OtaViewModel.CheckListener checkListener){
        this.myCheckListener = checkListener;
    }



}
