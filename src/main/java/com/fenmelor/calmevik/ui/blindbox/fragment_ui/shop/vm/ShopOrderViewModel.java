/*
 * Backs the order screens with a paged order list plus detail, logistics, delete, cancel and
 * confirm-receipt requests, each sent through RetrofitRequest. getPageData combines the page
 * number with the orderType and queryName stored beforehand and calls getOrderList. getOrderList
 * cancels any list request still pending, so an older page request is abandoned when a new one
 * starts. Replies with code 200 are posted to the matching observable, and other codes show the
 * server message in a toast. Only the list request reports failures to the base class through
 * onDataFail.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.GetLogisticsResult;
import com.fenmelor.calmevik.network.result.OrderDetailsResult;
import com.fenmelor.calmevik.network.result.OrderListResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ShopOrderViewModel extends BaseDidoViewModel {

    /**
     * Receives the raw data of every list reply. It is set before the code is checked, so it also
     * changes on error replies.
     */
    public final MutableLiveData<List> contentList = new MutableLiveData<>();

    /**
     * Handle of the latest list request, kept only so the next getOrderList can cancel it.
     */
    private Call getCommodityListCall;

    /**
     * -1 is also what getOrderList sends when it is given 0.
     */
    private int orderType = -1;
    private String queryName = "";

    private MutableLiveData<GetLogisticsResult.DataDTO> getLogisticsResultData = new MutableLiveData<>();

    private MutableLiveData<OrderDetailsResult.DataDTO> orderDetailsResultData = new MutableLiveData<>();


    private MutableResult<CommonResult> deleteOrderData;
    private MutableResult<CommonResult> cancelOrderData;
    private MutableResult<CommonResult> confirmReceiptData;


    /**
     * The detail, delete and cancel observables start with an explicit null value;
     * confirmReceiptData starts with none.
     */
    public ShopOrderViewModel() {
        orderDetailsResultData.setValue(null);

        deleteOrderData = new MutableResult<>();
        deleteOrderData.setValue(null);
        cancelOrderData = new MutableResult<>();
        cancelOrderData.setValue(null);
        confirmReceiptData = new MutableResult<>();

    }

    public MutableLiveData<OrderDetailsResult.DataDTO> getOrderDetailsResultData() {
        return orderDetailsResultData;
    }

    public MutableResult<CommonResult> getDeleteOrderData() {
        return deleteOrderData;
    }

    public MutableResult<CommonResult> getCancelOrderData() {
        return cancelOrderData;
    }

    public MutableResult<CommonResult> getConfirmReceiptData() {
        return confirmReceiptData;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        // Uses the stored fields, so setOrderType and setQueryName must be called before the page
        // load.
        getOrderList(orderType, pageCurrent, queryName);
    }

    /**
     * 删除订单
     *
     * @param params
     */
    public void deleteOrder(Map<String,String> params) {
        // The params map is passed through unchanged. Success posts the whole CommonResult rather
        // than a flag, so observers can read its message.
        RetrofitRequest.deleteOrder(params,
                CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult result) {
                        if (result.getCode() == 200) {

                            // postValue hands the value to the main thread. If several posts land
                            // before it runs, observers see only the last one.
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
     * 取消订单
     *
     * @param params
     */
    public void cancelOrder(Map<String,String> params) {
        RetrofitRequest.cancelOrder(params,
                CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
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
     * 确认收货
     *
     * @param orderId
     */
    public void confirmReceipt(String orderId) {
        // Unlike delete and cancel, a confirmed receipt also broadcasts code 7002 through
        // EventBusUtil before posting the result.
        RetrofitRequest.confirmReceipt(orderId,
                CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CommonResult result) {
                        if (result.getCode() == 200) {

                            EventBusUtil.postMessage(new CommonMessageWrap(7002, ""));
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

    /**
     * 订单详情
     *
     * @param orderId
     */
    public void getOrderDetails(int orderId) {
        // orderId is an int here, while confirmReceipt and getLogistics take it as a String.
        RetrofitRequest.sendGetOrderDetails(orderId,
                OrderDetailsResult.class,
                new RetrofitRequest.ResultHandler<OrderDetailsResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(OrderDetailsResult result) {
                        if (result.getCode() == 200) {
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
     * 获取订单列表
     */
    public void getOrderList(int orderType, int pageCurrent, String queryName) {

        // Cancelling the previous call keeps a slow reply for an older page or filter from being
        // applied after a newer request.
        if (getCommodityListCall != null)
            getCommodityListCall.cancel();

        // 0 and -1 go out as the same value. For example, orderType 0 with page 2 and no query
        // sends pageCurrent=2 and orderType=-1.
        if (orderType == 0) orderType = -1;

        Map<String, String> params = new HashMap<>();
        params.put("pageCurrent", String.valueOf(pageCurrent));
        params.put("orderType", String.valueOf(orderType));
        // An empty or null query leaves the key out; a non-empty one is sent as given.
        if (!TextUtils.isEmpty(queryName))
            params.put("queryName", String.valueOf(queryName));

        getCommodityListCall = RetrofitRequest.sendGetOrderList(params,
                OrderListResult.class,
                new RetrofitRequest.ResultHandler<OrderListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(OrderListResult result) {

                        contentList.setValue(result.getData());
                        if (result.getCode() == 200) {

                            setCommonList(result.getData());
                        } else {
                            onDataFail();
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        // Transport failures end in onDataFail here, while every other handler in
                        // this class ignores them.
                        onDataFail();
                    }
                });
    }

    public MutableLiveData<GetLogisticsResult.DataDTO> getGetLogisticsResultData() {
        return getLogisticsResultData;
    }

    /**
     * 获取运单明细
     *
     * @param orderId
     */
    public void getLogistics(String orderId) {
        // On code 200 the logistics data is posted to getLogisticsResultData; error replies leave
        // the last value in place.
        RetrofitRequest.getLogistics(orderId,
                GetLogisticsResult.class,
                new RetrofitRequest.ResultHandler<GetLogisticsResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(GetLogisticsResult result) {
                        if (result.getCode() == 200) {
                            getLogisticsResultData.postValue(result.getData());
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
