/*
 * Holds observable state for the order screens. Each public action sends one request through
 * RetrofitRequest and, when the response code is 200, posts the payload into a matching
 * MutableLiveData that the UI observes. For delete, cancel and confirm the whole CommonResult is
 * posted. Non-200 responses show the server message as a toast instead of posting, except the
 * logistics lookup, which also posts null. Only the order-list request keeps its Call, so a newer
 * list request cancels the one still held.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.GetLogisticsResult;
import com.fenmelor.calmevik.network.result.OrderDetailsResult;
import com.fenmelor.calmevik.network.result.OrderListResult;
import com.calmevik.common.util.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class OrderViewModel extends ViewModel {
    /**
     * Unlike the other holders, this one never gets an initial setValue, so its observers are not
     * called until a logistics response or failure posts something.
     */
    private MutableLiveData<GetLogisticsResult.DataDTO> getLogisticsResultData = new MutableLiveData<>();
    private MutableLiveData<List<OrderListResult.DataDTO>> orderListResultData = new MutableLiveData<>();
    private MutableLiveData<OrderDetailsResult.DataDTO> orderDetailsResultData;
    private MutableLiveData<CommonResult> deleteOrderData;


    private MutableLiveData<CommonResult> cancelOrderData;

    public MutableLiveData<OrderDetailsResult.DataDTO> getOrderDetailsResultData() {
        return orderDetailsResultData;
    }

    public MutableLiveData<List<OrderListResult.DataDTO>> getOrderListResultData() {
        return orderListResultData;
    }

    public MutableLiveData<CommonResult> getDeleteOrderData() {
        return deleteOrderData;
    }

    public MutableLiveData<CommonResult> getCancelOrderData() {
        return cancelOrderData;
    }

    public MutableLiveData<CommonResult> getConfirmReceiptData() {
        return confirmReceiptData;
    }

    private MutableLiveData<CommonResult> confirmReceiptData;

    /**
     * Setting null explicitly gives each holder a value, so an observer attached before any
     * request completes is called once with null and must treat null as nothing loaded yet.
     */
    public OrderViewModel() {
        orderListResultData.setValue(null);
        orderDetailsResultData = new MutableLiveData<>();
        orderDetailsResultData.setValue(null);
        deleteOrderData = new MutableLiveData<>();
        deleteOrderData.setValue(null);
        cancelOrderData = new MutableLiveData<>();
        cancelOrderData.setValue(null);
        confirmReceiptData = new MutableLiveData<>();
        confirmReceiptData.setValue(null);
    }

    /**
     * The map is passed straight to RetrofitRequest as the request input. A non-200 response
     * leaves deleteOrderData unchanged, and because LiveData keeps its last value, an observer
     * attached later still receives the previous success.
     */
    public void deleteOrder(Map<String, String> map) {


        RetrofitRequest.deleteOrder(map, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode() == 200) {
                    deleteOrderData.postValue(result);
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
     * Follows the deleteOrder pattern: only code 200 updates cancelOrderData, and any other code
     * just shows the server message.
     */
    public void cancelOrder(Map<String, String> map) {
        RetrofitRequest.cancelOrder(map, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode() == 200) {
                    cancelOrderData.postValue(result);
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
     * The single string is handed to RetrofitRequest as is; success posts the CommonResult to
     * confirmReceiptData.
     */
    public void confirmReceipt(String confirmReceipt) {
        RetrofitRequest.confirmReceipt(confirmReceipt, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult result) {
                if (result.getCode() == 200) {
                    confirmReceiptData.postValue(result);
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

    public void getOrderDetails(int orderId) {
        RetrofitRequest.sendGetOrderDetails(orderId, OrderDetailsResult.class, new RetrofitRequest.ResultHandler<OrderDetailsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(OrderDetailsResult result) {
                if (result.getCode() == 200) {
                    // Only the data part is posted, so a 200 response whose data is null still
                    // reaches observers as null.
                    orderDetailsResultData.postValue(result.getData());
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
     * Keeps the most recent list request so the next getCommodityList call can cancel it before
     * starting another.
     */
    private Call getCommodityListCall;

    public void getCommodityList(Map<String, String> stringMapMap) {
        // Example: two calls in quick succession with different maps cancel the first request
        // before the second is sent. This keeps a slower, older response from overwriting the
        // newer list.
        if (getCommodityListCall != null) getCommodityListCall.cancel();
        getCommodityListCall = RetrofitRequest.sendGetOrderList(stringMapMap, OrderListResult.class, new RetrofitRequest.ResultHandler<OrderListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(OrderListResult result) {
                if (result.getCode() == 200) {
                    // postValue lets this run on whichever thread the handler calls back on. If
                    // several posts land before the main thread runs, observers see only the last.
                    orderListResultData.postValue(result.getData());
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

    public MutableLiveData<GetLogisticsResult.DataDTO> getGetLogisticsResultData() {
        return getLogisticsResultData;
    }

    public void getLogistics(String orderId) {


        RetrofitRequest.getLogistics(orderId, GetLogisticsResult.class, new RetrofitRequest.ResultHandler<GetLogisticsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetLogisticsResult result) {
                if (result.getCode() == 200) {
                    getLogisticsResultData.postValue(result.getData());
                } else {
                    // Posting null on an error response clears any earlier result, so observers do
                    // not keep showing stale data.
                    getLogisticsResultData.postValue(null);
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                // A failure clears the value the same way, but unlike the error-code branch it
                // shows no toast here.
                getLogisticsResultData.postValue(null);
            }

        });
    }


}
