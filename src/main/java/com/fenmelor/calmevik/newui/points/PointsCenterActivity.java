/*
 * Sells point bundles. It loads the price list through PointsCenterViewModel and shows it in a
 * three-column grid. It keeps the chosen bundle's id, price and bean as the purchase target.
 * Tapping pay, once the consent box is ticked, asks NewMemberViewModel for an order: Google Play
 * billing is used when BillingManager reports it ready, and the domestic path otherwise. The view
 * model answers through the PayListener callbacks here, which either fetch Google product details
 * and launch the purchase flow, or run an Alipay PayTask on a worker thread and hand the result to
 * MyHandler on the main thread. Both success paths refresh the balance, post an event and open
 * PointsSuccessActivity with the last recorded orderId.
 */
package com.fenmelor.calmevik.newui.points;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.ProductDetails;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityPointsCenterBinding;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.googlePay.GooglePayListener;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.fenmelor.calmevik.payment.payDetailsResultBean;
import com.fenmelor.calmevik.ui.chat.dialog.DialogCancelOpenChatVip;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.span.MyClickableSpan;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * It implements MyClickableSpan.OnClick so the link in the notice text lands in onClick, and
 * PayListener so NewMemberViewModel can hand back the parameters for either payment path.
 */
public class PointsCenterActivity extends BaseActivity implements MyClickableSpan.OnClick, PayListener {
    private final String TAG = "PointsCenterActivity";

    //支付宝支付和认证的返回码
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message.what codes that MyHandler switches on; payV2 sends the pay code with the result map
     * as msg.obj.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Code for the one-second countdown tick. MyHandler re-posts it to itself until payTime
     * reaches zero, so each message takes 1000 ms off the remaining time.
     */
    private static final int UPDATE_PAY_TIME = 3;
    private boolean isSeek = false;
    private ActivityPointsCenterBinding binding;
    private PointsCenterAdapter pointsCenterAdapter;
    private PointsCenterViewModel viewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private String showDeviceName;
    private ImageView view;
    private String title;
    /**
     * These are the selection fields read by pay(). A zero price or a non-positive id, such as the
     * -1 default before the list loads, makes pay() return without creating an order. orderId
     * stays -1 until one of the order callbacks reports the created order.
     */
    private double points_rmb = 0;
    private int moneyId = -1, orderId = -1;
    private MyHandler myHandler;

    private NewMemberViewModel newMemberViewModel;

    DialogCancelOpenChatVip dialogCancelOpenChatVip;

    // 剩余支付时间（毫秒）
    public int payTime = 900000;

    /**
     * EventBus delivers this on the main thread. After the base handling, event code 400 shows a
     * toast and closes the screen; every other code gets only the base handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        if (messageWrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPointsCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These two view models are scoped to the application instance, so they are shared beyond
        // this screen. The points and member view models on the next lines live only as long as
        // this activity.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);

        viewModel = new ViewModelProvider(this).get(PointsCenterViewModel.class);
        newMemberViewModel = new ViewModelProvider(this).get(NewMemberViewModel.class);
        getIntent().getExtras();
        // initView must run first, because it creates the adapter and MyHandler that initData,
        // initEvent and the payment callbacks all use.
        initView();
        initData();
        initEvent();
        initSpan();

        // This activity is registered as the payment callback before the billing connection
        // starts. An order is only requested after a tap, so both are in place by the time a
        // payment result can arrive.
        newMemberViewModel.setPayListener(this);
        initGooglePay();
    }

    /**
     * Builds the notice as the first text plus a space plus the second text, then colours, bolds
     * and makes clickable only the second part. The span starts at the first text's length plus
     * one for the space. For example, with a 10-character first text and a 6-character second
     * text, all three spans cover indices 11 to 17. Taps on it reach onClick with the key
     * "points_center".
     */
    private void initSpan() {
        String tittle = getString(R.string.points_mode_14) + " " + getString(R.string.points_mode_15);
        tittle = tittle.trim();
        String autoString = getString(R.string.points_mode_15);

        SpannableString spannableString = new SpannableString(tittle);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7B89E3")), getString(R.string.points_mode_14).length() + 1, getString(R.string.points_mode_14).length() + 1 + autoString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), getString(R.string.points_mode_14).length() + 1, getString(R.string.points_mode_14).length() + 1 + autoString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickableSpan("points_center", this), getString(R.string.points_mode_14).length() + 1, getString(R.string.points_mode_14).length() + 1 + autoString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the link from flashing a background when pressed.
        // LinkMovementMethod is what lets the ClickableSpan receive taps at all.
        binding.tvUserNotification.setHighlightColor(binding.tvUserNotification.getContext().getResources().getColor(android.R.color.transparent));
        binding.tvUserNotification.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvUserNotification.setText(spannableString);
    }

    /**
     * Countdown text shared with the dialog. It is built here from payTime and rebuilt by
     * MyHandler.initPayTime on every tick.
     */
    String time;

    private void initView() {
        // With the starting payTime of 900000 ms, which is 15 minutes, the countdown runs for 900
        // one-second ticks.
        time = "00:" + DateUtil.getDateToString(payTime, "mm:ss");
        // MyHandler calls the Handler constructor without a Looper, which binds it to the calling
        // thread's looper. Because this runs in onCreate, pay results and countdown ticks are
        // handled on the main thread.
        myHandler = new MyHandler(new WeakReference<>(this));
        pointsCenterAdapter = new PointsCenterAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.pointsRy.setLayoutManager(gridLayoutManager);
        binding.pointsRy.setAdapter(pointsCenterAdapter);
    }

    /**
     * The selected price item. pay() reads its Google product id, so it is set together with
     * moneyId every time the selection changes.
     */
    private PointsCenterDataBean.DataBean.CoinsPricesBean mCoinsPricesBean;

    private void initData() {
        viewModel.getPointsList();

        viewModel.setPointsCenterListener(new PointsCenterViewModel.PointsCenterListener() {
            @Override
            public void onPointsCenterList(PointsCenterDataBean pointsCenterDataBean) {
                // A null response or missing data leaves the shown balance and the list unchanged.
                if (pointsCenterDataBean != null && pointsCenterDataBean.getData() != null) {
                    binding.pointsCenterBalance.setText(String.valueOf(pointsCenterDataBean.getData().getBalance()));
                    binding.pointsCenterExpired.setText(String.format(getString(R.string.points_mode_13), pointsCenterDataBean.getData().getValidYears()));
                    List<PointsCenterDataBean.DataBean.CoinsPricesBean> list = pointsCenterDataBean.getData().getCoinsPrices();
                    // The first price is preselected to match the adapter's default currentPos of
                    // 0, so paying without tapping buys the first bundle.
                    if (!list.isEmpty()) {
                        points_rmb = list.get(0).getRmb();
                        moneyId = list.get(0).getId();
                        mCoinsPricesBean = list.get(0);
                        pointsCenterAdapter.setAudioList(PointsCenterActivity.this, list);
                    }
                }
            }

            @Override
            public void onPointsHome(PointsHomeDataBean pointsHomeDataBean) {

            }
        });

        // Two sources write orderId: this listener and payLivaData below. Whichever reports last
        // is the value the success screen receives.
        viewModel.setOnOrderListener(new PointsCenterViewModel.OnOrderListener() {
            @Override
            public void onOrderId(int myOrderId) {
                orderId = myOrderId;
            }
        });

        newMemberViewModel.payLivaData.observe(this, new Observer<payDetailsResultBean.DataBean>() {
            @Override
            public void onChanged(payDetailsResultBean.DataBean dataBean) {
                //得到了订单号，需要做一些处理
                if (dataBean != null) {
                    orderId = dataBean.getOrderId();
                }
            }
        });

    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.details.setOnClickListener(v -> startActivity(new Intent(this, PointsDetailsActivity.class)));

        // A tap moves the highlight and replaces all three selection fields together.
        // notifyDataSetChanged rebinds every cell so the previously selected cell loses its
        // selected state.
        pointsCenterAdapter.setListener(new PointsCenterAdapter.MyCustomListener() {
            @Override
            public void onItemClick(PointsCenterDataBean.DataBean.CoinsPricesBean coinsPricesBean, int pos) {
                //选中后接口传参
                if (coinsPricesBean != null) {
                    pointsCenterAdapter.currentPos = pos;
                    points_rmb = coinsPricesBean.getRmb();
                    moneyId = coinsPricesBean.getId();
                    mCoinsPricesBean = coinsPricesBean;
                    pointsCenterAdapter.notifyDataSetChanged();
                }
            }
        });

        // The consent state lives only in this view's selected flag, which the pay button reads.
        binding.ivPointsCheck.setOnClickListener(v -> {
            binding.ivPointsCheck.setSelected(!binding.ivPointsCheck.isSelected());
        });

        binding.pointsPay.setOnClickListener(v -> {
            //判断是否同意了选项，同意则执行支付，否则不执行
            if (binding.ivPointsCheck.isSelected()) {
                pay();
            } else {
                ToastUtils.showLong(getString(R.string.points_mode_28));
            }
        });
    }

    /**
     * Payment type 2 sends the selected bean's Google product id; type 1 sends an empty id. 8 is
     * the purchase kind that googlePayListener later filters on. The outcome comes back through
     * googlePayLunchPurchaseFlow or payV2.
     */
    private void pay() {
        //先生成订单，得到支付参数，再传给支付sdk，开始支付
        if (points_rmb == 0 || !(moneyId > 0)) {
            return;
        }
        // Readiness is checked at tap time, so the same bundle can go through either path
        // depending on the billing connection state at that moment.
        if (BillingManager.getInstance().isGooglePayReady()) {// Google支付
            newMemberViewModel.getPayOrder(2, 8, moneyId, mCoinsPricesBean.getGoogleProductId());
        } else {//国内支付
            newMemberViewModel.getPayOrder(1, 8, moneyId, "");
        }
    }

    @Override
    public void onClick(String url) {
        switch (url) {
            case "points_center":
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                if (LanguageUtil.isZh(this)) {
                    bundle.putString("URL", "https://app.terms.example/ai_premium_terms/index.html");
                } else {
                    bundle.putString("URL", "https://app.terms.example/ai_premium_terms/index_en.html");
                }
                bundle.putString("title", getString(R.string.points_mode_15));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    /**
     * Main-thread receiver for the Alipay results that payV2 sends and for the countdown ticks.
     * Its activity field is the one obtained at construction, and it is checked for null before
     * each use.
     */
    public class MyHandler extends Handler {
        private PointsCenterActivity activity;

        public MyHandler(WeakReference<PointsCenterActivity> rf) {
            activity = rf.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone decides between the success path and the failure
                    // toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (activity != null) {
                            // On success the points list and balance are reloaded and event 8023
                            // is posted for other subscribers. The success screen then gets the
                            // orderId recorded by the order callbacks.
                            activity.viewModel.getPointsList();
                            EventBusUtil.postMessage(new CommonMessageWrap(8023, ""));
                            Intent intentureSuccess = new Intent(PointsCenterActivity.this, PointsSuccessActivity.class);
                            intentureSuccess.putExtra("Points_OrderId", orderId);
                            startActivity(intentureSuccess);
                        }
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtils.show(R.string.payment_8);
                    }
                    break;
                }
                // The result map is wrapped in AuthResult, whose text is shown in the toast for
                // either outcome.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("auth_success:" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("auth_failed:" + authResult);
                    }
                    break;
                }
                case UPDATE_PAY_TIME: {
                    initPayTime();
                }
                default:
                    break;
            }
        }

        /**
         * Each tick removes 1000 ms, rebuilds the time text, refreshes the dialog if it is
         * showing, and schedules the next tick. Once payTime is no longer positive, it shows a
         * timeout toast and finishes the activity. Starting from 900000 ms, that is 900 ticks
         * followed by the closing one.
         */
        private void initPayTime() {
            if (activity != null) {
                if (activity.payTime > 0) {
                    activity.payTime -= 1000;
                    activity.time = "00:" + DateUtil.getDateToString(activity.payTime, "mm:ss");

                    if (activity.dialogCancelOpenChatVip != null) {
                        if (activity.dialogCancelOpenChatVip.isShowing()) {
                            activity.dialogCancelOpenChatVip.setVipPerDayPrice("测试数据来了", activity.time);
                        }
                    }
                    // Rescheduling only from here keeps one pending tick per chain. Sending the
                    // code again from elsewhere would start a second chain and run the countdown
                    // twice as fast.
                    sendEmptyMessageDelayed(UPDATE_PAY_TIME, 1000);
                } else {
                    ToastUtils.show("支付超时，正在为您关闭页面");
                    activity.finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BillingManager.getInstance().isGooglePayReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private BillingManager billingManager;

    /**
     * BillingManager is a shared singleton. Once connected, it processes purchases left
     * unfinished. Each change in its readiness rebinds the adapter, so the prices switch between
     * the dollar and yuan fields that PointsCenterAdapter reads.
     */
    private void initGooglePay() {
        billingManager = BillingManager.getInstance();
        billingManager.startConnection(() -> {
            // 处理当前未完成的支付
            billingManager.processUnfinishedPurchases();
        });

        billingManager.isGooglePayReadyLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (pointsCenterAdapter != null) {
                    pointsCenterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private GooglePayListener googlePayListener = new GooglePayListener() {//监听google支付完成
        @Override
        public void googlePayFinish(String orderId, int buyWhat) {
            // Only purchases tagged 8 are handled here; 8 is the same value passed to getPayOrder
            // and launchPurchaseFlowCalmevik, so other purchase kinds reported by the shared
            // BillingManager are ignored.
            if (buyWhat == 8) {
                viewModel.getPointsList();
                EventBusUtil.postMessage(new CommonMessageWrap(8023, ""));
                Intent intentureSuccess = new Intent(PointsCenterActivity.this, PointsSuccessActivity.class);
                // PointsCenterActivity.this is needed because the orderId parameter shadows the
                // field. The field holds the id reported by the order callbacks, not the one
                // passed in by billing.
                intentureSuccess.putExtra("Points_OrderId", PointsCenterActivity.this.orderId);
                startActivity(intentureSuccess);
            }
        }

        @Override
        public void queryProductDetailsError() {
            // Shown when billing cannot fetch product details.
            ToastUtils.show(R.string.payment_8);
        }

    };

    /**
     * Looks up ProductDetails for the product id and type. A null result shows a toast and
     * launches nothing. Otherwise the flow starts with the order id and trade number passed
     * through unchanged.
     */
    private void googlePayLaunch(String orderId, String googleProductId, int googleProductType, String resultId) {
        billingManager.getProductDetail(googleProductId, googleProductType, productDetails -> {
            if (productDetails == null) {
                ToastUtils.show("商品不存在，无法从Google后台拉取商品");
                return;
            }

            goLaunchGooglePay(productDetails, orderId, resultId);

        });
    }

    private void goLaunchGooglePay(ProductDetails productDetails, String orderId, String resultId) {
        // The listener is set just before launching, so the shared manager reports this purchase
        // back to this screen.
        billingManager.setGooglePayListener(googlePayListener);//监听google支付完成
        billingManager.launchPurchaseFlowCalmevik(this, productDetails, orderId, 8, resultId);
    }

    @Override
    public void googlePayLunchPurchaseFlow(String orderId, String googleProductId, int googleProductType, String tradeNo) {
        googlePayLaunch(orderId, googleProductId, googleProductType, tradeNo);
    }

    @Override
    public void sign(String sign, long costCurrency) {

    }

    @Override
    public void payV2(String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PointsCenterActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void goSign(String signStr) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(signStr));
            if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 101);
            } else {
                ToastUtils.showLong("请安装支付宝应用");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the dialog once and reuses it afterwards. Cancelling closes this screen 300 ms later
     * through myHandler, so initView must already have run. Each show refreshes the countdown text
     * from the current value of time.
     */
    public void showCancelOpenChatVip() {
        if (dialogCancelOpenChatVip == null) {
            dialogCancelOpenChatVip = new DialogCancelOpenChatVip(this);
            dialogCancelOpenChatVip.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {
                    myHandler.postDelayed(() -> finish(), 300);
                }

                @Override
                public void onConfirm() {
                }
            });
        }
        dialogCancelOpenChatVip.showDialog();

        dialogCancelOpenChatVip.setVipPerDayPrice("哈哈哈哈", time);

    }
}
