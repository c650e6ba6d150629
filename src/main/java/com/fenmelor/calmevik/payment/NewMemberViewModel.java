/*
 * Runs the payment screen's network requests and publishes their results to public LiveData
 * fields: the cloud package list, member info, a created pay order and an Alipay sign query.
 * getPayOrder rejects calls within 3000 ms of the previous one and builds an OrderDetailsBean for
 * Alipay or Google Pay. On success it posts the order data, then hands it to the PayListener set
 * through setPayListener. A non-OK code shows the server msg as a toast, except in querySign,
 * which drops it silently.
 */
package com.fenmelor.calmevik.payment;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AlipayQuerySignResult;
import com.fenmelor.calmevik.network.result.CloudPackageListResult;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class NewMemberViewModel extends BaseDidoViewModel {

    /**
     * Set only when getMemberInfo receives code 200, so observers never see failed responses.
     */
    public MutableLiveData<NewMemberDataBean> newMemberLivaData = new MutableLiveData<>();
    /**
     * Receives the order data before the PayListener hand-off, so it is set even when the Alipay
     * product type is null and no payment starts.
     */
    public MutableResult<payDetailsResultBean.DataBean> payLivaData = new MutableResult<>();
    public MutableResult<AlipayQuerySignResult.DataDao> querySignResult = new MutableResult<>();
    public MutableLiveData<List<CloudPackageListResult.DataDTO>> mCloudPackageListResult = new MutableLiveData<>();
    public static final int ORDER_TYPE_APP_MEMBER = 3;
    public static final int ORDER_TYPE_CLOUD_SPACE = 4;
    public static final int ORDER_TYPE_AI_MUSIC_MEMBER = 9;
    public static final int ORDER_TYPE_CLAW_MEMBER = 10;
    public static final int ORDER_TYPE_STAR_COIN = 8;
    public static final String RECHARGE_CHANNEL_ALIPAY = "alipay";
    public static final String RECHARGE_CHANNEL_GOOGLE = "googlepay";
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_GOOGLE = 2;
    /**
     * Window for isWithinDebounceTime, in milliseconds of SystemClock.elapsedRealtime().
     */
    private static final long DEBOUNCE_INTERVAL_MS = 3000L;
    /**
     * Package-private and optional; while it is null, getPayOrder still publishes payLivaData but
     * launches no payment flow.
     */
    PayListener payListener;

    public void getCloudPackageList() {
        RetrofitRequest.getCloudPackageList(CloudPackageListResult.class, new RetrofitRequest.ResultHandler<CloudPackageListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CloudPackageListResult cloudPackageListResult) {
                if (cloudPackageListResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mCloudPackageListResult.setValue(cloudPackageListResult.getData());
                } else {
                    ToastUtils.show(cloudPackageListResult.getMsg());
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

    public void getMemberInfo() {
        RetrofitRequest.getNewMemberInfo(NewMemberDataBean.class, new RetrofitRequest.ResultHandler<NewMemberDataBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(NewMemberDataBean newMemberDataBean) {
                if (newMemberDataBean.getCode() == 200) {
                    newMemberLivaData.setValue(newMemberDataBean);
                } else {
                    ToastUtils.show(newMemberDataBean.getMsg());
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

    /**
     * 防抖时间设置。
     */
    private long lastCreateGoogleOrderTime = 0;

    /**
     * True when less than DEBOUNCE_INTERVAL_MS has passed: with lastTime 10000, a call at 12500
     * gives 2500 and is rejected, while one at 13000 gives 3000 and passes.
     */
    private boolean isWithinDebounceTime(long lastTime) {
        long currentTime = SystemClock.elapsedRealtime();
        return (currentTime - lastTime) < DEBOUNCE_INTERVAL_MS;
    }

    public void getPayOrder(int payType, int orderType, int skuId, String googleProductId) {
        // The check covers both pay types, because every call shares lastCreateGoogleOrderTime.
        if (isWithinDebounceTime(lastCreateGoogleOrderTime)) {
            LogUtil.i("test==>重复请求：getPointsDetailsForGooglePay()");
            return;
        }
        // Stamped before the request is sent, so a failed order still blocks retries for the full
        // interval.
        lastCreateGoogleOrderTime = SystemClock.elapsedRealtime();
        OrderDetailsBean orderDetailsBean = new OrderDetailsBean();
        // Both branches set order type and sku, and only the Google branch adds the product id;
        // any payType other than PAY_TYPE_ALIPAY takes the Google branch.
        if (payType == PAY_TYPE_ALIPAY) {
            orderDetailsBean.setOrderType(orderType);
            orderDetailsBean.setSkuId(skuId);
            orderDetailsBean.setRechargeChannel(RECHARGE_CHANNEL_ALIPAY);
        } else {
            orderDetailsBean.setOrderType(orderType);
            orderDetailsBean.setSkuId(skuId);
            orderDetailsBean.setGoogleProductId(googleProductId);
            orderDetailsBean.setRechargeChannel(RECHARGE_CHANNEL_GOOGLE);
        }

        RetrofitRequest.getOrderInfo(orderDetailsBean, payDetailsResultBean.class, new RetrofitRequest.ResultHandler<payDetailsResultBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(payDetailsResultBean payDetailsResultBean) {
                // getCode() is an int on this bean, so the Integer constant is unboxed for the
                // comparison.
                if (payDetailsResultBean.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    payDetailsResultBean.DataBean data = payDetailsResultBean.getData();
                    // A null data with an OK code does nothing: no publish and no toast.
                    if (data != null) {
                        payLivaData.setValue(data);
                        if (payType == PAY_TYPE_ALIPAY) {
                            if (payListener != null) {
                                // A null product type shows a toast and returns before either
                                // Alipay call; payLivaData was already set above.
                                if (data.getAliPayProductType() == null) {
                                    ToastUtils.showLong("支付订单为空，请联系开发者修复");
                                    return;
                                }
                                //有签约的
                                if (data.getAliPayProductType() == 3) {
                                    payListener.sign(data.getAliPayOrderStr(), data.getAliPaySignOrderId());
                                } else {//没签约的
                                    payListener.payV2(data.getAliPayOrderStr());
                                }
                            }
                        } else {
                            String orderId = "" + data.getOrderId();
                            String tradeNo = "" + data.getTradeNo();
                            String googleProductId = data.getGoogleProductId();
                            // A null Google product type is sent to the listener as 1.
                            int googleProductType = data.getGoogleProductType() == null ? 1 : data.getGoogleProductType();
                            if (payListener != null) {
                                payListener.googlePayLunchPurchaseFlow(orderId, googleProductId, googleProductType, tradeNo);
                            }
                        }

                    }
                } else {
                    ToastUtils.show(payDetailsResultBean.getMsg());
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

    public void querySign(long aliPaySignOrderId) {
        RetrofitRequest.alipayQuerySign(aliPaySignOrderId, AlipayQuerySignResult.class, new RetrofitRequest.ResultHandler<AlipayQuerySignResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AlipayQuerySignResult alipayQuerySignResult) {
                // Non-OK results are ignored here: there is no toast, and querySignResult keeps
                // its previous value.
                if (alipayQuerySignResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    querySignResult.setValue(alipayQuerySignResult.getData());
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

    /**
     * Replaces any earlier listener; passing null stops getPayOrder from launching payments.
     */
    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }
}
