/*
 * Drives a subscription screen for AI chat membership: it loads the user's member state, the
 * package list, comments and the coupon count, and it starts paid orders or exchange-code
 * redemption. Loading is a chain of callbacks: getUserInfo fills the VIP labels and visibilities,
 * then requests packages, which requests comments, which requests the coupon count, and each step
 * runs only when the previous response reports success. Orders go either through a Google Play
 * purchase flow or through server-made order strings (plain pay, Alipay sign, or pay-and-sign),
 * each handed back to the screen through a PayListener. Observable fields and LiveData carry
 * results to the view, and both listeners are dropped in onCleared.
 */
package com.fenmelor.calmevik.ui.chat.view_model;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.AiChatFunctionBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.AlipaySignRequestBody;
import com.fenmelor.calmevik.network.request.CreateChatgptMemberOrderRequest;
import com.fenmelor.calmevik.network.request.UpdateChatgptUserMemberCouponState;
import com.fenmelor.calmevik.network.result.AlipayAndSignResult;
import com.fenmelor.calmevik.network.result.AlipayQuerySignResult;
import com.fenmelor.calmevik.network.result.AlipaySignResult;
import com.fenmelor.calmevik.network.result.BaseCommonStringResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.CreateChatgptMemberOrderResult;
import com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.fenmelor.calmevik.network.result.GetChatgptUserMemberCouponCountResult;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatSubscriptionCenterViewModel extends BaseDidoViewModel {
    /**
     * Shown as vipTime when the server gives no expiration time for a paid package.
     */
    public String permanentUse = "永久使用";
    /**
     * Suffix appended after the formatted expiration date, so vipTime reads as the date followed
     * by this text.
     */
    public String vipEndTime = "到期";
    public MutableLiveData<List<AiChatFunctionBean>> functionList = new MutableLiveData<>();
    public ObservableField<String> vipTxt = new ObservableField<>();
    public MutableLiveData<List<GetChatgptMemberCommentListResult.DataDTO>> commentList = new MutableLiveData<>();
    /**
     * Backing list reused by createFunctionData; the same instance is posted to functionList on
     * every call.
     */
    ArrayList<AiChatFunctionBean> aiChatFunctionBeans = new ArrayList<>();
    public ObservableField<Integer> noVipVisibility = new ObservableField<>();
    public ObservableField<Integer> isVipVisibility = new ObservableField<>();
    public ObservableField<Integer> vipVisibility = new ObservableField<>();
    public ObservableField<String> vipTime = new ObservableField<>();
    public ObservableField<String> vipName = new ObservableField<>();
    public MutableLiveData<Integer> payState = new MutableLiveData<>();
    private OnVipMenuListMessageListener onVipMenuListMessageListener;
    /**
     * Holds the package id from the last successful getUserInfo response and stays 0 until then.
     */
    public int chatgptMemberPackageId = 0;
    public MutableLiveData<Integer> couponNum = new MutableLiveData<>();

    public MutableLiveData<GetChatgptMemberPackageListResult.DataDTO> data = new MutableLiveData<>();
    public MutableResult<AlipayQuerySignResult.DataDao> querySignResultData = new MutableResult<>();
    public MutableLiveData<GetChatgptMemberPackageListResult> vipData = new MutableLiveData<>();

    /**
     * Receives every payment hand-off; it is set through setPayListener and cleared in onCleared.
     * The Google and plain order paths call it without a null check, so it must be set before
     * those paths are used.
     */
    PayListener payListener;
    /**
     * Coupon id returned by the most recent non-Google order creation; the Google path leaves it
     * unchanged.
     */
    public Integer memberCouponId;
    /**
     * Window in milliseconds during which a repeat Google order request is dropped.
     */
    private static final long DEBOUNCE_INTERVAL_MS = 3000;
    /**
     * Uptime-based timestamp of the last accepted Google order request, compared against
     * SystemClock.elapsedRealtime().
     */
    private long lastCreateGoogleOrderTime = 0;

    public int getChatgptMemberPackageId() {
        return chatgptMemberPackageId;
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicates, so the list always ends with
     * exactly three entries.
     */
    public void createFunctionData() {
        aiChatFunctionBeans.clear();
        aiChatFunctionBeans.add(new AiChatFunctionBean(R.drawable.ic_ai_chat_message_reply, "无限制AI消息回复", "“塞那银河”语言大模型，消息秒回，超出人类智慧，秒杀所有人工智能"));
        aiChatFunctionBeans.add(new AiChatFunctionBean(R.drawable.ic_ai_chat_ai, "累不死的 Ai打工人", "你的工作我帮你完成，查资料，写计划，写报告，想灵感，写总结统统搞定"));
        aiChatFunctionBeans.add(new AiChatFunctionBean(R.drawable.ic_ai_chat_assistant, "您的私人助理", "学习，医疗，法律，旅游，翻译等任何生活问题我都能随时化身最专业的助手替您解决一切"));
        functionList.setValue(aiChatFunctionBeans);
    }

    /**
     * Entry point of the load chain; the package list, comments and coupon count are requested
     * only after this response reports success, and a failure stops the chain with the UI left as
     * it was.
     */
    public void getUserInfo() {
        RetrofitRequest.getUserInfo(GetUserInfoResult.class, new RetrofitRequest.ResultHandler<GetUserInfoResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetUserInfoResult getUserInfoResult) {
                if (getUserInfoResult.getCode() == Constant.NETWORK_RESULT_OK) {
                    GetUserInfoResult.DataDTO data1 = getUserInfoResult.getData();
                    chatgptMemberPackageId = data1.getChatgptMemberPackageId();
                    // Only package id 4 marks the user as plus in DidoUserManager; every other id,
                    // including 1, clears the flag.
                    if (chatgptMemberPackageId == 4) {
                        DidoUserManager.getInstance().setPlus(true);
                    } else {
                        DidoUserManager.getInstance().setPlus(false);
                    }
                    // Package id 1 gets the no-VIP layout with a fixed name from resources; any
                    // other id is treated as a paid member.
                    if (data1.getChatgptMemberPackageId() == 1) {
                        noVipVisibility.set(View.VISIBLE);
                        isVipVisibility.set(View.GONE);
                        vipName.set(MyApplication.getInstance().getResources().getString(R.string.m_mc_13));
                        vipVisibility.set(View.GONE);
                    } else {
                        noVipVisibility.set(View.GONE);
                        isVipVisibility.set(View.VISIBLE);
                        // The member and non-member visibilities are already set before parsing,
                        // so a ParseException leaves vipName, vipTime and vipVisibility at their
                        // earlier values while the chain still proceeds.
                        try {
                            String chatgptMemberExpirationTime = data1.getChatgptMemberExpirationTime();
                            // An empty or null expiration means no end date: the permanent label
                            // is shown and the date row is hidden.
                            if (TextUtils.isEmpty(chatgptMemberExpirationTime)) {
                                vipTime.set(permanentUse);
                                vipName.set(data1.getChatgptMemberPackageName());
                                vipVisibility.set(View.GONE);
                            } else {
                                // Reformats the server time from "yyyy-MM-dd HH:mm:ss" to the
                                // shorter "yyyy.MM.dd" before the vipEndTime suffix is added.
                                Date stringToDate = DateUtil.getStringToDate(chatgptMemberExpirationTime, "yyyy-MM-dd HH:mm:ss");
                                String dateToString = DateUtil.getDateToString(stringToDate.getTime(), "yyyy.MM.dd");
                                vipName.set(data1.getChatgptMemberPackageName());
                                vipTime.set(dateToString + vipEndTime);
                                vipVisibility.set(View.VISIBLE);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs after the try/catch, so the chain continues whether or not the date
                    // parsed.
                    getChatgptMemberPackageList();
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
     * Second link of the load chain; it can also be called on its own to refresh the packages.
     */
    public void getChatgptMemberPackageList() {
        RetrofitRequest.getChatgptMemberPackageList(GetChatgptMemberPackageListResult.class, new RetrofitRequest.ResultHandler<GetChatgptMemberPackageListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatgptMemberPackageListResult getChatgptMemberPackageListResult) {
                if (getChatgptMemberPackageListResult.getCode() == Constant.NETWORK_RESULT_OK) {
                    // An empty list neither updates vipData nor notifies the menu listener, but
                    // the comment request below still runs.
                    if (getChatgptMemberPackageListResult.getData().size() > 0) {
                        vipData.setValue(getChatgptMemberPackageListResult);
                        // The listener is optional; vipData is set first, so observers and the
                        // listener see the same result.
                        if (onVipMenuListMessageListener != null) {
                            onVipMenuListMessageListener.onVipMenuListMessage(getChatgptMemberPackageListResult);
                        }
                    }
                    // Continues the chain on any success response, whatever the list size.
                    getChatgptMemberCommentList();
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

    public void getChatgptMemberCommentList() {
        RetrofitRequest.getChatgptMemberCommentList(GetChatgptMemberCommentListResult.class, new RetrofitRequest.ResultHandler<GetChatgptMemberCommentListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatgptMemberCommentListResult getChatgptMemberCommentListResult) {
                if (getChatgptMemberCommentListResult.getCode() == Constant.NETWORK_RESULT_OK) {
                    commentList.setValue(getChatgptMemberCommentListResult.getData());
                    // The coupon count is fetched only after comments load successfully, so a
                    // comment failure leaves couponNum unset.
                    getChatgptUserMemberCouponCount();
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
     * Last link of the chain; on a non-success code couponNum keeps its previous value.
     */
    public void getChatgptUserMemberCouponCount() {
        RetrofitRequest.getChatgptUserMemberCouponCount(GetChatgptUserMemberCouponCountResult.class, new RetrofitRequest.ResultHandler<GetChatgptUserMemberCouponCountResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GetChatgptUserMemberCouponCountResult getChatgptUserMemberCouponCountResult) {
                if (getChatgptUserMemberCouponCountResult.getCode() == Constant.NETWORK_RESULT_OK) {
                    couponNum.setValue(getChatgptUserMemberCouponCountResult.getData());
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

    public void updateChatgptUserMemberCouponState(UpdateChatgptUserMemberCouponState updateChatgptUserMemberCouponState) {

    }

    /**
     * 是否在防抖时间内
     */
    private boolean isWithinDebounceTime(long lastClickTime) {
        // Example: with the last accepted request at uptime 50000 ms, a call at 51000 ms gives
        // 1000 < 3000 and counts as a repeat; at 53000 ms the gap equals 3000 and is allowed.
        return SystemClock.elapsedRealtime() - lastClickTime < DEBOUNCE_INTERVAL_MS;
    }

    /**
     * 谷歌支付 生成谷歌订单号（再唤起支付）
     */
    public void createGooglePayChatgptMemberOrder(CreateChatgptMemberOrderRequest createChatgptMemberOrderRequest, int googleProductType) {
        // Drops taps arriving within three seconds of the last accepted request, which would
        // otherwise create several server orders for one purchase.
        if (isWithinDebounceTime(lastCreateGoogleOrderTime)) {
            LogUtil.i("test==>重复请求：createGooglePayChatgptMemberOrder()");
            return;
        }
        // Stamped before the network call, so the window also blocks retries while the first
        // request is in flight or after it fails.
        lastCreateGoogleOrderTime = SystemClock.elapsedRealtime();

        RetrofitRequest.createGooglePayChatgptMemberOrder(createChatgptMemberOrderRequest, CreateChatgptMemberOrderResult.class,
                new RetrofitRequest.ResultHandler<CreateChatgptMemberOrderResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(CreateChatgptMemberOrderResult createChatgptMemberOrderResult) {
                        if (createChatgptMemberOrderResult.getCode() == Constant.NETWORK_RESULT_OK) {
                            CreateChatgptMemberOrderResult.DataDTO data = createChatgptMemberOrderResult.getData();
                            // Concatenating with an empty string turns the server's id and trade
                            // number into the strings the purchase flow takes.
                            final String orderIdStr = "" + data.getId();
                            final String customAccountIdStr = "" + data.getTradeNo();
                            final String googleProductId = data.getGoogleProductId();
                            // The server's product type wins when present; otherwise the caller's
                            // googleProductType is used.
                            int productType = data.getGoogleProductType() == null ? googleProductType : data.getGoogleProductType();
                            payListener.googlePayLunchPurchaseFlow(orderIdStr, googleProductId, productType, customAccountIdStr);
                        } else if (createChatgptMemberOrderResult.getCode() == Constant.NETWORK_RESULT_500) {
                            // Code 500 messages go to the listener for its own error display; any
                            // other failure is only toasted.
                            payListener.onCreateOrderErrorTips(createChatgptMemberOrderResult.getMsg());
                        } else {
                            ToastUtils.show(createChatgptMemberOrderResult.getMsg());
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
     * Creates an order, keeps the returned coupon id, and immediately requests a pay string for it
     * through pay.
     */
    public void createChatgptMemberOrder(CreateChatgptMemberOrderRequest createChatgptMemberOrderRequest) {
        RetrofitRequest.createChatgptMemberOrder(createChatgptMemberOrderRequest, CreateChatgptMemberOrderResult.class, new RetrofitRequest.ResultHandler<CreateChatgptMemberOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreateChatgptMemberOrderResult createChatgptMemberOrderResult) {
                if (createChatgptMemberOrderResult.getCode() == Constant.NETWORK_RESULT_OK) {
                    CreateChatgptMemberOrderResult.DataDTO data = createChatgptMemberOrderResult.getData();
                    memberCouponId = data.getMemberCouponId();
                    pay(data.getId());
                } else if (createChatgptMemberOrderResult.getCode() == Constant.NETWORK_RESULT_500) {
                    payListener.onCreateOrderErrorTips(createChatgptMemberOrderResult.getMsg());
                } else {
                    ToastUtils.show(createChatgptMemberOrderResult.getMsg());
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
     * Creates an order, then picks the follow-up from pair.second: 1 requests a sign-only order
     * string, and 2 requests a combined pay-and-sign string.
     */
    public void createChatgptMemberOrderToGetSignOrderStr(CreateChatgptMemberOrderRequest createChatgptMemberOrderRequest, Pair<Integer, Integer> pair) {
        RetrofitRequest.createChatgptMemberOrder(createChatgptMemberOrderRequest, CreateChatgptMemberOrderResult.class, new RetrofitRequest.ResultHandler<CreateChatgptMemberOrderResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CreateChatgptMemberOrderResult createChatgptMemberOrderResult) {
                if (createChatgptMemberOrderResult.getCode() == Constant.NETWORK_RESULT_OK) {
                    CreateChatgptMemberOrderResult.DataDTO data = createChatgptMemberOrderResult.getData();
                    memberCouponId = data.getMemberCouponId();
                    // Any value other than 1 or 2 leaves the order created with no payment
                    // started.
                    if (pair.second == 1) {
                        getSignOrderStr(data.getId());
                    } else if (pair.second == 2) {
                        createAlipayAndSign(data.getId());
                    }

                } else if (createChatgptMemberOrderResult.getCode() == Constant.NETWORK_RESULT_500) {
                    payListener.onCreateOrderErrorTips(createChatgptMemberOrderResult.getMsg());
                } else {
                    ToastUtils.show(createChatgptMemberOrderResult.getMsg());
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
     * Requests a sign order string for the given order id; on success both the string and the sign
     * order id go to the listener, which can later pass that id to querySign.
     */
    private void getSignOrderStr(int id) {
        RetrofitRequest.sendPostBodyRequest("aliPayNew/singleSign", new AlipaySignRequestBody(id, 3),
                AlipaySignResult.class, new RetrofitRequest.ResultHandler<AlipaySignResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(AlipaySignResult alipaySignRequestResult) {
                        if (alipaySignRequestResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            String orderStr = alipaySignRequestResult.getData().getOrderStr();
                            if (payListener != null) {
                                payListener.sign(orderStr, alipaySignRequestResult.getData().getSignOrderId());
                            }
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
     * On success the returned order string goes to payV2, the same hand-off the plain pay path
     * uses.
     */
    public void createAlipayAndSign(int id) {
        RetrofitRequest.alipayAndSign(new AlipaySignRequestBody(id, 3), AlipayAndSignResult.class,
                new RetrofitRequest.ResultHandler<AlipayAndSignResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(AlipayAndSignResult alipayAndSignResult) {
                        if (alipayAndSignResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            if (payListener != null) {
                                payListener.payV2(alipayAndSignResult.getData().getOrderStr());
                            }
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
     * Publishes the sign status through querySignResultData; failed responses publish nothing, so
     * observers see no change.
     */
    public void querySign(long signOrderId) {
        RetrofitRequest.alipayQuerySign(signOrderId, AlipayQuerySignResult.class, new RetrofitRequest.ResultHandler<AlipayQuerySignResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AlipayQuerySignResult alipayQuerySignResult) {
                if (alipayQuerySignResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    querySignResultData.setValue(alipayQuerySignResult.getData());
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
     * 支付
     */
    public void pay(int orderId) {
        // The parameters are sent as a string map, so the order id is converted with
        // String.valueOf.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderId", String.valueOf(orderId));
        hashMap.put("payType", "3");
        RetrofitRequest.beforeCommodityPay(hashMap, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult commonResult) {
                // Compared against the literal 200 rather than Constant.NETWORK_RESULT_OK; only
                // then is the pay string passed on.
                if (commonResult.getCode() == 200) {
                    if (null != payListener) {
                        payListener.payV2(commonResult.getData());
                    }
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
     * Success-only result, set when the code is 200.
     */
    public MutableResult<BaseCommonStringResult> activationExchangeCodeResult = new MutableResult<>();
    /**
     * Receives every response, successful or not, so observers can react to any code.
     */
    public MutableResult<BaseCommonStringResult> activationExchangeCodeFullResult = new MutableResult<>();

    /**
     * 激活兑换码
     */
    public void activationExchangeCode(String exchangeCode) {
        // Defaults the exchange code type to 1.
        activationExchangeCode(exchangeCode, 1);
    }

    /**
     * 激活兑换码
     */
    public void activationExchangeCode(String exchangeCode, int exchangeCodeType) {
        ArrayMap<String, Object> hashMap = new ArrayMap<>();
        hashMap.put("exchangeCode", exchangeCode);
        hashMap.put("exchangeCodeType", exchangeCodeType);// 兑换码类型

        RetrofitRequest.activationExchangeCode(hashMap, BaseCommonStringResult.class, new RetrofitRequest.ResultHandler<BaseCommonStringResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonStringResult result) {
                // Set before the code check, so this result fires for every response, including
                // those that also reach the success result or the listener.
                activationExchangeCodeFullResult.setValue(result);
                if (result.getCode() == 200) {
                    activationExchangeCodeResult.setValue(result);
                } else if (result.getCode() == Constant.NETWORK_RESULT_500) {
                    // A 500 response goes to the pay listener's error tips only when a listener is
                    // set; other failure codes appear only in the full result.
                    if (null != payListener) {
                        payListener.onCreateOrderErrorTips(result.getMsg());
                    }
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

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void setOnVipMenuListMessageListener(OnVipMenuListMessageListener onVipMenuListMessageListener) {
        this.onVipMenuListMessageListener = onVipMenuListMessageListener;
    }

    /**
     * Drops both listeners so the ViewModel, which can outlive its view, no longer references
     * screen objects.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        setPayListener(null);
        setOnVipMenuListMessageListener(null);
    }

    /**
     * Implemented by the screen to build its package menu; it is called only when the package list
     * is non-empty.
     */
    public interface OnVipMenuListMessageListener {
        void onVipMenuListMessage(GetChatgptMemberPackageListResult result);
    }
}
