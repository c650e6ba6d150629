/*
 * Holds one MutableLiveData per address operation (list, insert, update, delete) and issues the
 * matching RetrofitRequest call for each. Every request method posts its result only when the
 * response code is 200. Any other code is shown as a toast with the server message, and the
 * LiveData is left unchanged. Observers therefore only ever see null or a successful result. Each
 * activity gets its own instance through ViewModelProvider, so results are not shared between the
 * list screen and the edit screen.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.AddressRequestBody;
import com.fenmelor.calmevik.network.result.AddressListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class AddressViewModel extends ViewModel {
    private final MutableLiveData<CommonResult> insertAddressData = new MutableLiveData<>();

    public MutableLiveData<CommonResult> getInsertAddressData() {
        return insertAddressData;
    }

    private final MutableLiveData<CommonResult> updateAddressData;
    private final MutableLiveData<List<AddressListResult.DataDTO>> getAddressListData;
    private final MutableLiveData<CommonResult> delAddressData;

    public MutableLiveData<CommonResult> getUpdateAddressData() {
        return updateAddressData;
    }

    public MutableLiveData<CommonResult> getDelAddressData() {
        return delAddressData;
    }

    public MutableLiveData<List<AddressListResult.DataDTO>> getGetAddressListData() {
        return getAddressListData;
    }

    /**
     * Setting null gives each LiveData a value, so an observer registered afterwards receives
     * onChanged(null) once it becomes active. This is why observers must handle null.
     */
    public AddressViewModel() {
        insertAddressData.setValue(null);
        updateAddressData = new MutableLiveData<>();
        updateAddressData.setValue(null);
        getAddressListData = new MutableLiveData<>();
        getAddressListData.setValue(null);
        delAddressData = new MutableLiveData<>();
        delAddressData.setValue(null);
    }

    public void delAddress(int addressId) {
        RetrofitRequest.deleteAddress(addressId, CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(CommonResult result) {
                        if (result.getCode() == 200) {
                            // postValue can be called from any thread and delivers to observers on
                            // the main thread. A value posted before the previous one has been
                            // dispatched replaces it.
                            delAddressData.postValue(result);
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    // On failure this class shows no toast and changes no LiveData, so observers
                    // do not fire.
                    @Override
                    public void onAfterFailure() {

                    }
                });
    }

    public void getAddressList() {
        // Unlike the other three calls, this one passes a full endpoint URL to RetrofitRequest.
        RetrofitRequest.getAddressList("http://api.example/mystery/address/getAddressList", AddressListResult.class,
                new RetrofitRequest.ResultHandler<AddressListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(AddressListResult result) {
                        if (result.getCode() == 200) {
                            // Posts the DataDTO list itself rather than the wrapper, so observers
                            // receive the list directly.
                            getAddressListData.postValue(result.getData());
                        } else {
                            ToastUtils.show(result.getMsg());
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


    public void updateAddress(AddressRequestBody requestBody) {
        RetrofitRequest.updateAddress(requestBody, CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(CommonResult result) {
                        if (result.getCode() == 200) {
                            // On the list screen this triggers a fresh fetch. On the edit screen
                            // it closes the form.
                            updateAddressData.postValue(result);
                        } else {
                            ToastUtils.show(result.getMsg());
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
    public void insertAddress(AddressRequestBody requestBody) {
        RetrofitRequest.insertAddress(requestBody, CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(CommonResult result) {
                        if (result.getCode() == 200){
                            // Only successful inserts reach the edit screen's observer, which then
                            // closes the form.
                            insertAddressData.postValue(result);
                        } else {
                            ToastUtils.show(result.getMsg());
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
