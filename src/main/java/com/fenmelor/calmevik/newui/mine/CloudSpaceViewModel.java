/*
 * Holds the cloud-storage state for the package screens and runs their network calls. Two LiveData
 * fields are filled from server responses: the purchasable package list and the user's storage
 * usage. Each order or payment method sends one request and reports success through the single
 * OnCreateCloudPackageOrderListener set by the UI. In most handlers a non-OK code shows the server
 * message as a toast. The listener is cleared in onCleared, so callbacks that arrive afterwards
 * reach nobody.
 */
package com.fenmelor.calmevik.newui.mine;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.CreateCloudPackageOrderBody;
import com.fenmelor.calmevik.network.request.GooglePayConfirmation;
import com.fenmelor.calmevik.network.result.CloudPackageListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.CreateCloudPackageOrderResult;
import com.fenmelor.calmevik.network.result.UserCloudDetailsResult;
import com.fenmelor.calmevik.payment.OrderDetailsBean;
import com.fenmelor.calmevik.payment.payDetailsResultBean;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudSpaceViewModel extends BaseDidoViewModel {

    /**
     * Package list that BuyCloudSpaceDialog reads by index; getCloudPackageList sets it on an OK
     * response.
     */
    public MutableLiveData<List<CloudPackageListResult.DataDTO>> mCloudPackageListResult = new MutableLiveData<>();//采购包api
    public MutableLiveData<UserCloudDetailsResult.DataDTO> mUserCloudDetailsResult = new MutableLiveData<>();//云空间剩余空间api

    /**
     * Fetches storage usage, publishes it to mUserCloudDetailsResult and sets the shared
     * isFullCloudSpace flag by comparing used and total minutes. A null result or a null code is
     * ignored, with no toast.
     */
    public void getUserCloudDetails() {
        RetrofitRequest.getUserCloudDetails(UserCloudDetailsResult.class, new RetrofitRequest.ResultHandler<UserCloudDetailsResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(UserCloudDetailsResult userCloudDetailsResult) {
                if (userCloudDetailsResult != null && userCloudDetailsResult.getCode() != null) {
                    if (userCloudDetailsResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                        mUserCloudDetailsResult.setValue(userCloudDetailsResult.getData());

                        if (userCloudDetailsResult.getData().getUsedStorageMinutes().intValue() < userCloudDetailsResult.getData().getTotalStorageMinutes().intValue()) {
                            //统一状态
                            com.calmevik.common.util.Constant.isFullCloudSpace = true;
                        } else {
                            com.calmevik.common.util.Constant.isFullCloudSpace = false;
                        }
                    } else {
                        ToastUtils.show(userCloudDetailsResult.getMsg());
                    }
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Loads the package list. On an OK code it replaces the LiveData value; otherwise it toasts
     * the message and keeps the old list.
     */
    public void getCloudPackageList() {
        RetrofitRequest.getCloudPackageList(CloudPackageListResult.class, new RetrofitRequest.ResultHandler<CloudPackageListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CloudPackageListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mCloudPackageListResult.setValue(result.getData());
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Creates a Google Pay order through createCloudPackageOrder and passes the returned id,
     * product id and type to the listener's googlePayLunchPurchaseFlow. When the server omits the
     * type, the caller's googleProductType is used, e.g. argument 2 with a null type in the
     * response gives 2.
     */
    public void createGoogleCloudPackageOrder(int cloudPackageId, String googleProductId, int googleProductType) {
        CreateCloudPackageOrderBody createCloudPackageOrder = new CreateCloudPackageOrderBody(cloudPackageId, googleProductId, "googlepay");
        RetrofitRequest.createCloudPackageOrder(createCloudPackageOrder, CreateCloudPackageOrderResult.class, new RetrofitRequest.ResultHandler<CreateCloudPackageOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CreateCloudPackageOrderResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (onCreateCloudPackageOrderListener != null) {
                        CreateCloudPackageOrderResult.DataDTO data = result.getData();
                        String googleOrderId = "" + data.getId();
                        String googleProductId = data.getGoogleProductId();
                        int googleProductType1 = data.getGoogleProductType() == null ? googleProductType : data.getGoogleProductType();
                        onCreateCloudPackageOrderListener.googlePayLunchPurchaseFlow(googleOrderId, googleProductId, googleProductType1);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Requests order info for the package and hands the order string from getAliPayOrderStr to
     * onCreateCloudPackageOrder.
     */
    public void createCloudPackageOrder(int cloudPackageId, String googleProductId) {
        OrderDetailsBean body = new OrderDetailsBean(4, cloudPackageId, "alipay");
        RetrofitRequest.getOrderInfo(body, payDetailsResultBean.class, new RetrofitRequest.ResultHandler<payDetailsResultBean>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(payDetailsResultBean payDetailsResultBean) {

                if (payDetailsResultBean.getCode() == Constant.NETWORK_RESULT_OK) {
                    payDetailsResultBean.DataBean data = payDetailsResultBean.getData();
                    if (onCreateCloudPackageOrderListener != null) {
                        onCreateCloudPackageOrderListener.onCreateCloudPackageOrder(data.getAliPayOrderStr());
                    }
                } else {
                    ToastUtils.show(payDetailsResultBean.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Sends orderId and payType to beforeCommodityPay. On an OK code it passes the response data
     * string to the same onCreateCloudPackageOrder callback that createCloudPackageOrder uses, so
     * the listener gets both results through one method.
     */
    public void pay(int orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("payType", "4");

        RetrofitRequest.beforeCommodityPay(map, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CommonResult result) {

                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (onCreateCloudPackageOrderListener != null) {
                        onCreateCloudPackageOrderListener.onCreateCloudPackageOrder(result.getData());
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * One listener shared by every request method. Setting a new one replaces the old, and with a
     * null listener successful responses go unreported.
     */
    private OnCreateCloudPackageOrderListener onCreateCloudPackageOrderListener;

    public void setOnCreateCloudPackageOrderListener(OnCreateCloudPackageOrderListener onCreateCloudPackageOrderListener) {
        this.onCreateCloudPackageOrderListener = onCreateCloudPackageOrderListener;
    }

    /**
     * Only onCreateCloudPackageOrder must be implemented. The two Google Pay callbacks default to
     * doing nothing, so a listener that skips them silently ignores those results.
     */
    public interface OnCreateCloudPackageOrderListener {
        void onCreateCloudPackageOrder(String data);

        @SuppressWarnings("all")
        default void googlePayLunchPurchaseFlow(String googleOrderId, String googleProductId, int googleProductType) {
        }

        @SuppressWarnings("all")
        default void googlePayFinish(String data) {
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Drops the listener so a response that lands after the view model is cleared calls
        // nothing, and the view model no longer holds the UI object.
        setOnCreateCloudPackageOrderListener(null);
    }

    /**
     * Reports a Google Pay purchase confirmation through disposableConsumerGoods. Only a code of
     * 200 reaches googlePayFinish; any other code or a failure gives no toast and no callback.
     */
    public void disposableConsumerGoods(GooglePayConfirmation googlePayConfirmation) {
        RetrofitRequest.disposableConsumerGoods(googlePayConfirmation, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult commonResult) {
                if (commonResult.getCode() == 200) {
                    if (onCreateCloudPackageOrderListener != null) {
                        onCreateCloudPackageOrderListener.googlePayFinish(commonResult.getData());
                    }
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }
}
