/*
 * Shows an order's price, payment notice and remaining pay time, and pays it through Alipay or
 * WeChat. The extras read in initData feed every request. Pressing pay disables the button, then
 * takes one of two paths. The Alipay path fetches an order string and runs the Alipay SDK on a
 * worker thread, whose result comes back through mHandler. The WeChat path fetches pay parameters
 * and sends a PayReq, whose outcome arrives later as an EventBus message in onGetMessage. Both
 * paths confirm with a server query before onPaySuccess or goPayResult leaves the screen, and a
 * one-second timer closes the activity once the pay window has run out.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityConfirmOrderCashBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.network.result.WxOrderResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.OpenBoxActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ShopPayActivity extends BaseActivity {

    private ActivityConfirmOrderCashBinding binding;

    private ShopStoreViewModel viewModel;
    private DidoCommonDialog didoCommonDialog;
    /**
     * Order values taken from the launching intent; payTime is the order time the countdown is
     * measured from, and is set to the current time when the caller gives none.
     */
    private String prices; //价格
    private int orderId;  //订单id
    private int payType;  // 支付方式
    private String payTime;
    /**
     * Message what codes that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Countdown subscription, kept so updateTimeView can stop it once the order expires.
     */
    private Disposable mUpdateTimeDisposable;
    /**
     * Created in wxPay and then used by sendWxReq to register and send the request.
     */
    private IWXAPI mMsgApi;


    /**
     * Built in a field initializer, so it binds to the looper of the thread creating the activity,
     * normally the main thread; this lets results posted from the Alipay worker thread touch
     * views. Each branch that ends a payment attempt re-enables the pay button that goPay
     * disabled.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    binding.btnPay.setEnabled(true);
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.d("test_PayAty", "支付成功 : " + payResult);
                        // The SDK status alone is not taken as final: the server is asked to
                        // confirm the order first, and a non-200 code opens the result screen with
                        // type 2.
                        RetrofitRequest.aliPayOrderQuery(orderId, payType, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                            @Override
                            public void onResult(BaseCommonResult result) {
                                if (result.getCode() == 200) {
                                    onPaySuccess();
                                } else {
                                    ToastUtils.show(result.getMsg());
                                    goPayResult(2);
                                }
                            }

                            @Override
                            public void onAfterFailure() {
                                // A failed confirm request is treated the same as a confirmed
                                // payment.
                                onPaySuccess();
                            }

                            @Override
                            public void onBeforeResult() {
                            }
                        });
                    } else {
                        // Any other status keeps the user on this page; the button was already
                        // re-enabled above.
                        ToastUtils.show("您未完成支付");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    binding.btnPay.setEnabled(true);
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("auth_success:" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("auth_failed:" + authResult);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initData and initView, which both use it, and the extras
        // are read before initView shows the price and starts the timer.
        binding = ActivityConfirmOrderCashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ShopStoreViewModel.class);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
        // Registered so onGetMessage receives the WeChat pay outcome; unregistered in onDestroy.
        EventBusUtil.register(this);
    }

    /**
     * Expects the intent to carry extras, since getExtras returns null otherwise and the first
     * getString would throw; missing ints read as 0 and missing strings as null.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        prices = bundle.getString("prices");
        orderId = bundle.getInt("orderId");
        payType = bundle.getInt("payType");
        payTime = bundle.getString("payTime");


    }

    /**
     * Asks the server for an Alipay order string for this order and pay type, then hands it to
     * payV2; a non-200 code or a request failure re-enables the pay button so the user can try
     * again.
     */
    private void beforeCommodityPay() {
        Map map = new HashMap();
        map.put("orderId", orderId);
        map.put("payType", payType);
        Log.d("test_PayActivity", "orderId:" + orderId + " payType:" + payType);
        RetrofitRequest.beforeCommodityPay(map, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onAfterFailure() {
                binding.btnPay.setEnabled(true);

            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CommonResult commonResult) {
                if (commonResult.getCode() == 200) {
                    Log.d("test", "预支付码：" + commonResult.getData());
                    payV2(commonResult.getData());
                } else {
                    binding.btnPay.setEnabled(true);
                }
            }
        });
    }

    private void initView() {
        SpannableString spannableString = new SpannableString("1.本平台禁止未成年人消费。\n" +
                "2. 由于盲盒商品特殊属性，打开后如遇质量问题支持联系客服退换货。\n" +
                "了.三个工作日内发货，订单可能会出现暂缓发出或物流信息更新\n" +
                "变慢，届时一切都以快递时效为准。望请谅解！\n" +
                "4. 提取三件及三件以上商品免邮费，不足三件需根据界面实际显示支付相应运费。商城中一次性购买多件商品可以在商品详情页添加收藏，在“我的收藏”界面合并下单哦！");
        // Colors characters 139 up to 179 of the notice; the offsets count UTF-16 chars of the
        // text above, so editing that text shifts which words are highlighted, and offsets past
        // its length make setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF3636")), 139, 179, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvHint2.setText(spannableString);
        binding.tvPrice.setText(prices + "");
        binding.btnPay.setText("支付¥" + prices);
        // The title bar back button and the system back (callback below) both ask for confirmation
        // instead of leaving directly.
        binding.titleBar.setOnBackClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                showPayDialog();
            }
        });

        binding.btnPay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                goPay();
            }
        });
        // Without an order time from the caller, the countdown starts from now.
        if (TextUtils.isEmpty(payTime)) {
            payTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        }
        updatePayTime();
        // Registered with this activity as owner, so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    /**
     * Disabling first blocks repeated taps while a request or the SDK is in progress; each failure
     * path of both flows turns the button back on.
     */
    private void goPay() {
        binding.btnPay.setEnabled(false);
        // The Alipay branch is taken only when that icon is selected; anything else, including no
        // selection, goes to WeChat.
        if (binding.ivAlipayV2.isSelected()) { //支付宝
            beforeCommodityPay();
        } else { //微信支付
            wxPay();
        }

    }

    /**
     * Ticks immediately and then every second on the main thread; the subscription is also handed
     * to the base class register.
     */
    private void updatePayTime() {
        mUpdateTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateTimeView());
        register(mUpdateTimeDisposable);
    }

    /**
     * DateUtil returns "-1" once the pay window since payTime has passed; the timer is then
     * stopped before finishing so no further ticks run. Otherwise the returned text is shown as
     * the remaining time.
     */
    private void updateTimeView() {
        String lastTime = DateUtil.getMinuteGapCurrent(payTime);
        if ("-1".equalsIgnoreCase(lastTime)) { //订单超时
            mUpdateTimeDisposable.dispose();
            ToastUtils.show("订单超时");
            finish();
        } else {
            binding.tvLeftTime.setText(lastTime);
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * map is posted to mHandler as SDK_PAY_FLAG.
     */
    public void payV2(String orderInfo) {
        /*
         * 客户端支付
         */
        final String orderInfoValue = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfoValue, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A payType of 1 goes to OpenBoxActivity with open_type 1 and the order id; any other pay type
     * opens ShopOrderResultActivity with type 0 and the price. Either way this screen finishes, so
     * back does not return to it.
     */
    private void onPaySuccess() {
        ToastUtils.show("支付成功");
        if (payType == 1) {
            Intent intent = new Intent(this, OpenBoxActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("open_type", 1);
            bundle.putInt("orderId", orderId);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, ShopOrderResultActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("price", prices);
            startActivity(intent);
            finish();
        }
    }


    /**
     * A new WeChat API object is created on each tap; if the WeChat app is not installed, the flow
     * stops before any request and the button is re-enabled.
     */
    private void wxPay() {
        mMsgApi = WXAPIFactory.createWXAPI(this, null);
        if (!mMsgApi.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            binding.btnPay.setEnabled(true);
            return;
        }
        // On a 200 response the server's prepay data goes to sendWxReq; other codes show the
        // server message and re-enable the button.
        RetrofitRequest.wxPayOrder(orderId, payType, WxOrderResult.class, new RetrofitRequest.ResultHandler<WxOrderResult>(MyApplication.getInstance()) {

            @Override
            public void onAfterFailure() {
                binding.btnPay.setEnabled(true);
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(WxOrderResult result) {
                if (result.getCode() == 200) {
                    sendWxReq(result.getData());
                } else {
                    binding.btnPay.setEnabled(true);
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Copies each signed field the server returned into a PayReq unchanged and sends it to the
     * WeChat app; the outcome does not return here but later as a MessageWrap event.
     */
    private void sendWxReq(WxOrderResult.DataDao dataDao) {
        if (mMsgApi == null) {
            WXAPIFactory.createWXAPI(this, null);
        }
        mMsgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = dataDao.getAppid();
        request.partnerId = dataDao.getPartnerid();
        request.prepayId = dataDao.getPrepayid();
        request.packageValue = dataDao.getPackageX();
        request.nonceStr = dataDao.getNoncestr();
        request.timeStamp = dataDao.getTimestamp();
        request.sign = dataDao.getSign();
        mMsgApi.sendReq(request);

    }

    /**
     * Handles event code 8004 on the main thread, using the message id as the WeChat outcome. An
     * id of 0 confirms with the server as the Alipay path does, 1 means the user did not pay and
     * re-enables the button, and any other id is passed on as the result screen type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap message) {
        if (message.getEventCode() == 8004) { //自定义标签
            int type = message.getMessageId();
            if (type == 0) {
                RetrofitRequest.wxPayOrderQuery(orderId, payType, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {

                    @Override
                    public void onAfterFailure() {
                        // As with Alipay, a failed confirm request is treated as a success.
                        onPaySuccess();
                    }

                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(BaseCommonResult result) {
                        if (result.getCode() == 200) {
                            onPaySuccess();
                        } else {
                            ToastUtils.show(result.getMsg());
                            goPayResult(2);
                        }
                    }
                });
            } else if (type == 1) {
                ToastUtils.show("您未完成支付");
                binding.btnPay.setEnabled(true);
            } else {
                goPayResult(type);
            }
        }
    }

    /**
     * Carries the full order state, including payTime, along with the result type; onPaySuccess
     * sends only type 0 and the price.
     */
    private void goPayResult(int type) {
        Intent intent = new Intent(this, ShopOrderResultActivity.class);
        intent.putExtra("price", prices);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payType", payType);
        intent.putExtra("payTime", payTime);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    /**
     * The dialog is created once and reused, but its listener is set again on every call. Confirm
     * closes the payment screen and cancel only dismisses the dialog; the texts and color are
     * applied after showDialog.
     */
    private void showPayDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        //设置监听
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            //取消
            @Override
            public void onCancel() {
                didoCommonDialog.dismissDialog();
            }

            //确认
            @Override
            public void onConfirm() {
                ShopPayActivity.this.finish();
            }
        });
        //弹出弹钮
        didoCommonDialog.showDialog();
        //提示文字
        didoCommonDialog.setMessage("是否取消支付", false);
        //确认文字
        didoCommonDialog.setConfirmTxt("确认");
        didoCommonDialog.setPrimaryColor(getColor(R.color.black));
        didoCommonDialog.setCancelTxt("返回");

    }

    /**
     * Stores 1 for Alipay and 2 for WeChat in the view model; goPay reads the choice from the
     * Alipay icon's selected state rather than from this value.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(@SuppressLint("NonConstantResourceId") View view) {
            if (view.getId() == R.id.ll_alipay) {
                viewModel.payTypeChecked.set(1);
            } else if (view.getId() == R.id.ll_wechatlipay) {
                viewModel.payTypeChecked.set(2);
            }
        }
    }

    /**
     * Enabled from construction and not disabled anywhere here, so each system back press shows
     * the cancel dialog instead of closing.
     */
    private OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isEnabled()) showPayDialog();
        }
    };

}
