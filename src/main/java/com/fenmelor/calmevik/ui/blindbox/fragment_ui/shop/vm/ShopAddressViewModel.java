/*
 * Drives the shipping-address screens: each public method sends one address request through
 * RetrofitRequest and turns the reply into a UI signal. A reply with code 200 counts as success.
 * Any other code shows the server message in a toast and leaves every observable untouched.
 * Successful delete, update and insert also post a CommonMessageWrap with code 7001 through
 * EventBusUtil, while the list fetch only refreshes getAddressListData. Insert and update both
 * report success through updateAddressData, so one observer covers both save paths.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.AddressRequestBody;
import com.fenmelor.calmevik.network.result.AddressListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class ShopAddressViewModel extends ViewModel {

    /**
     * Set to true after a successful update or a successful insert and never set to false, so
     * observers react to each emission rather than to a change of value.
     */
    private final MutableResult<Boolean> updateAddressData = new MutableResult<Boolean>();

    public MutableResult<Boolean> getUpdateAddressData() {
        return updateAddressData;
    }

    /**
     * Set to true only when a delete reply carries code 200; error replies leave it untouched.
     */
    private final MutableResult<Boolean> delAddressData = new MutableResult<Boolean>();

    public MutableResult<Boolean> getDelAddressData() {
        return delAddressData;
    }

    /**
     * Holds the latest address list exactly as the server returned it; an error reply keeps the
     * previous list in place.
     */
    private final MutableLiveData<List<AddressListResult.DataDTO>> getAddressListData = new MutableLiveData<>();

    public MutableLiveData<List<AddressListResult.DataDTO>> getGetAddressListData() {
        return getAddressListData;
    }

    /**
     * 删除收货地址
     *
     * @param addressId
     */
    public void delAddress(int addressId) {
        // onAfterFailure and onBeforeResult do nothing here, so a transport failure gives the
        // caller no signal at all; only a 200 reply reaches delAddressData.
        RetrofitRequest.deleteAddress(addressId,
                CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult result) {
                        if (result.getCode() == 200) {
                            // The 7001 broadcast is posted before delAddressData is set, so
                            // EventBusUtil subscribers are told first.
                            EventBusUtil.postMessage(new CommonMessageWrap(7001, ""));

                            delAddressData.setValue(true);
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

    /**
     * 获取地址列表
     */
    public void getAddressList() {
        // On code 200 the result's data list is published to getAddressListData as the same
        // reference, without filtering or sorting.
        RetrofitRequest.getAddressList("http://api.example/mystery/address/getAddressList",
                AddressListResult.class,
                new RetrofitRequest.ResultHandler<AddressListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(AddressListResult result) {
                        if (result.getCode() == 200) {
                            getAddressListData.setValue(result.getData());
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

    /**
     * 更新指定id地址
     *
     * @param data 更新数据
     */
    public void updateAddress(AddressRequestBody data) {
        // Unlike insert, the toast comes before the 7001 broadcast. Because both paths set the
        // same updateAddressData, an observer cannot tell an update from an insert.
        RetrofitRequest.updateAddress(data,
                CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult result) {
                        if (result.getCode() == 200) {
                            ToastUtils.show("更新成功");
                            EventBusUtil.postMessage(new CommonMessageWrap(7001, ""));
                            updateAddressData.setValue(true);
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

    /**
     * 创建新地址
     *
     * @param data
     */
    public void insertAddress(AddressRequestBody data) {
        // Success follows the same three steps as updateAddress: broadcast 7001, toast, then
        // updateAddressData set to true.
        RetrofitRequest.insertAddress(data,
                CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult result) {
                        if (result.getCode() == 200) {
                            EventBusUtil.postMessage(new CommonMessageWrap(7001, ""));
                            ToastUtils.show("保存成功");
                            updateAddressData.setValue(true);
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
