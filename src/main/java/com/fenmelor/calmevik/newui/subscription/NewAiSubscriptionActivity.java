/*
 * Shows membership packages and takes payment for the chosen one, through Google Play billing or
 * Alipay (a one-time order or an auto-renew signing). onCreate builds the binding and view model,
 * starts a 15-minute countdown on MyHandler and asks for user info. The view model then calls
 * initVipList, which sorts packages into adapters and selects the first one. Item clicks and
 * dialogs keep the shared selection fields dataDTO, memberPackageId and signType up to date, and
 * openVip turns them into an order request. Results come back through PayListener callbacks,
 * handler messages, googlePayListener and onActivityResult.
 */
package com.fenmelor.calmevik.newui.subscription;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.ProductDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiChatPictureVipAdapter;
import com.fenmelor.calmevik.adapter.AiChatSubscriptionCenterCommentAdapter;
import com.fenmelor.calmevik.adapter.AiChatSubscriptionCenterFunctionAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityNewAiSubscriptionBinding;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.googlePay.GooglePayListener;
import com.fenmelor.calmevik.network.request.CreateChatgptMemberOrderRequest;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.ui.chat.AiChatCouponActivity;
import com.fenmelor.calmevik.ui.chat.AiRecommendationOfficerActivity;
import com.fenmelor.calmevik.ui.chat.GetAiRecommendationOfficerActivity;
import com.fenmelor.calmevik.ui.chat.dialog.DialogAiProfessionalConsultant;
import com.fenmelor.calmevik.ui.chat.dialog.DialogCancelOpenChatVip;
import com.fenmelor.calmevik.ui.chat.dialog.DialogMembershipRights;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel;
import com.fenmelor.calmevik.ui.qrScan.QRScanChangeActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.span.MyClickableSpan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the header-fade scroll listener, the click listener for the main package list, the
 * PayListener the view model reports order results to, and the handler for taps on the agreement
 * links.
 */
public class NewAiSubscriptionActivity extends BaseActivity implements
        ConsecutiveScrollerLayout.OnScrollChangeListener,
        OnItemClickListener, PayListener, MyClickableSpan.OnClick {

    /**
     * Stays -1 until sign() stores the signing order id; onActivityResult queries the signing
     * result only when this is positive.
     */
    private long mSignOrderId = -1;
    private CommonDialog tipsDialog;
    /**
     * Opacity of the header background, from 0 to 1. onScrollChange compares against it so the
     * opaque state is applied only once.
     */
    float alpha;
    private ActivityNewAiSubscriptionBinding binding;
    private AiChatSubscriptionCenterViewModel viewModel;
    private AiSubscriptionVipAdapter vipAdapter;
    private AiChatSubscriptionCenterFunctionAdapter functionAdapter;
    private AiChatSubscriptionCenterCommentAdapter commentAdapter;
    /**
     * Packages are sorted by arraySort: 1 goes here, 2 to vipGalaxyList, 3 to vipPicList, and 0
     * becomes the headline package in viewModel.data.
     */
    List<GetChatgptMemberPackageListResult.DataDTO> vipList = new ArrayList<>();
    List<GetChatgptMemberPackageListResult.DataDTO> vipPicList = new ArrayList<>();
    List<GetChatgptMemberPackageListResult.DataDTO> vipGalaxyList = new ArrayList<>();
    /**
     * Per-day price of the headline package, empty until the package list has loaded.
     * onBackPressed checks it before showing the retention dialog.
     */
    private String mPrice;
    /**
     * Last header colour applied below the threshold. It stops initImmersionBar from running on
     * every scroll event.
     */
    int color = 0;
    /**
     * Scroll distance, converted from 94 dp, at which the header becomes fully opaque.
     */
    int offHeight;

    /**
     * Currently selected package, read by updatePrice and openVip. It stays null until the list
     * loads or the user picks an item.
     */
    GetChatgptMemberPackageListResult.DataDTO dataDTO;

    /**
     * Package id sent in every order request. Only initVipPerDayPrice assigns it.
     */
    private int memberPackageId;

    /**
     * Becomes true once any scanned package has isPurchase 0. No code here sets it back to false.
     * It is passed to the rights dialog.
     */
    private boolean isBuy = false;
    private BillingManager billingManager;
    private AiChatPictureVipAdapter pictureVipAdapter;
    private AiChatPictureVipAdapter galaxyVipAdapter;
    /**
     * Holds (isAuto, signType) of the selected package. openVip uses first == 1 to choose the
     * Alipay signing flow.
     */
    private Pair<Integer, Integer> signType;
    private String vipName;

    /**
     * Receives the Google Play purchase result. Only payState 3 counts as success: it reloads user
     * data, posts message code 8000 on the event bus and shows a toast. Other states are ignored.
     */
    private GooglePayListener googlePayListener = new GooglePayListener() {
        @Override
        public void googlePayFinish(String tradeNo, int payState) {
            if (payState == 3) {
                initData();
                EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
                ToastUtils.show(NewAiSubscriptionActivity.this, 2132019588);
            }
        }

        @Override
        public void queryProductDetailsError() {
            ToastUtils.show(NewAiSubscriptionActivity.this, 2132019587);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(Color.TRANSPARENT, -13683342, false);
        initView();
        initData();
        initSpan();
        observe();
        setPaddingBottom(this, binding.getRoot());
        initGooglePay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks billing readiness each time the screen comes back to the foreground. The returned
        // flag is not used here.
        BillingManager.getInstance().isGooglePayReady();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests user info on every start, so the screen reloads after coming back from payment,
        // coupon or scanner screens.
        viewModel.getUserInfo();

    }

    private void initSpan() {
        // Builds the text as prefix, first link, joiner, second link. Span offsets are added up
        // from the piece lengths. For example, if the pieces are 6, 10, 5 and 12 characters long,
        // the links cover [6,16) and [21,33). trim only strips the two ends, so a piece that
        // starts with whitespace would shift every offset.
        String text1 = getString(R.string.m_cloud_12) + " ";
        String text2 = getString(R.string.m_mc_21);
        String text3 = " " + getString(R.string.l_home_15) + " ";
        String text4 = getString(R.string.m_mc_22);
        String text = (text1 + text2 + text3 + text4).trim();
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FAE9B7"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FAE9B7"));
        spannableString.setSpan(colorSpan1, text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, text1.length() + text2.length() + text3.length(), text1.length() + text2.length() + text3.length() + text4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The tag strings are what onClick switches on to choose which agreement page to open.
        MyClickableSpan clickableSpan1 = new MyClickableSpan("membership_service", this);
        MyClickableSpan clickableSpan2 = new MyClickableSpan("automatic_renewal", this);
        spannableString.setSpan(clickableSpan1, text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, text1.length() + text2.length() + text3.length(), text1.length() + text2.length() + text3.length() + text4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps the tapped link from flashing a background.
        // LinkMovementMethod is required for the clickable spans to receive taps at all.
        binding.tvUserNotification.setHighlightColor(binding.tvUserNotification.getContext().getResources().getColor(android.R.color.transparent));
        binding.tvUserNotification.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvUserNotification.setText(spannableString);
    }

    private void initBinding() {
        offHeight = AppUtil.dp2px(this, 94);
        viewModel = new ViewModelProvider(this).get(AiChatSubscriptionCenterViewModel.class);
        viewModel.permanentUse = getString(R.string.m_mc_23);
        viewModel.vipEndTime = getString(R.string.m_mc_13);
        binding = ActivityNewAiSubscriptionBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        mBinding = binding;
        // Each setVariable pairs a generated binding id with the object the layout expression
        // reads, so these numbers must match the layout's variables.
        binding.setVariable(63, viewModel);
        vipAdapter = new AiSubscriptionVipAdapter(this);
        binding.setVariable(1, vipAdapter);
        binding.setVariable(28, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commentAdapter = new AiChatSubscriptionCenterCommentAdapter();
        binding.setVariable(16, commentAdapter);
        binding.setVariable(38, new MyOnClickEvent());
        // Taps on the main package list come to this activity's onItemClick. The picture and
        // galaxy lists use MyOnItemClickListener instead.
        vipAdapter.setOnItemClickListener(this);
        // Registers this activity so the view model can call back payV2, sign,
        // googlePayLunchPurchaseFlow or onCreateOrderErrorTips after creating an order.
        viewModel.setPayListener(this);
    }

    private void observe() {
        //优惠券数量
        viewModel.couponNum.observe(this, integer -> {
            // Coupon badge rules: hidden for zero or less, a digit for 1 to 9, and "..." for 10 or
            // more. For example, 12 shows "...".
            if (integer > 0) {
                binding.txtCoupon.setVisibility(View.VISIBLE);

                if (integer > 9) {
                    binding.txtCoupon.setText("...");
                } else {
                    binding.txtCoupon.setText(String.valueOf(integer));
                }

            } else {
                binding.txtCoupon.setVisibility(View.GONE);
            }
        });
        viewModel.payState.observe(this, integer -> {
            // A pay state of 200 refreshes the coupon count, since a purchase can use up or grant
            // coupons.
            if (integer == 200) {
                viewModel.getChatgptUserMemberCouponCount();
            }
        });
        viewModel.setOnVipMenuListMessageListener(this::initVipList);
        //卡密兑换码结果
        viewModel.activationExchangeCodeResult.observe(this, result -> {
            // Each non-null result counts as one successful redemption. A non-zero exchangeCodeTag
            // makes onDestroy record an analytics event.
            if (result != null) {
                exchangeCodeTag++;
                initData();
                ToastUtils.show(this, getString(R.string.m_mc_10));
                EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
            }
        });
        viewModel.querySignResultData.observe(this, result -> {
            // Result code "10000" closes the screen after a successful signing query. Any other
            // code shows a failure toast and leaves the user on the page.
            if ("10000".equals(result.getCodeX())) {

                //这里退出
                finish();

            } else {
                ToastUtils.show(this, getString(R.string.m_mc_24));
            }
        });

    }

    /**
     * Called by the view model with the package list. The three buckets are cleared first, so
     * repeated loads do not pile up entries.
     */
    private void initVipList(GetChatgptMemberPackageListResult result) {
        List<GetChatgptMemberPackageListResult.DataDTO> list = result.getData();
        vipList.clear();
        vipPicList.clear();
        vipGalaxyList.clear();
        //初始化数据
        for (int i = 0; i < list.size(); i++) {
            GetChatgptMemberPackageListResult.DataDTO dataDTO = list.get(i);
            if (dataDTO.getArraySort() == 0) {
                viewModel.data.setValue(dataDTO);
                initVipPerDayPrice(dataDTO,list);
                // Converts the price from the smallest unit to the main unit, then spreads it over
                // 31 days. For example, 3100 gives 31.00 / 31, formatted as "1.00".
                mPrice = AppUtil.format("0.00", (dataDTO.getPrice() * 1.0 / 100) / 31);
                dataDTO.setSelected(true);
            } else if (dataDTO.getArraySort() == 1) {

                vipList.add(dataDTO);
            } else if (dataDTO.getArraySort() == 2) {
                vipGalaxyList.add(dataDTO);
            } else if (dataDTO.getArraySort() == 3) {
                vipPicList.add(dataDTO);
            }
        }
        viewModel.commonList.setValue(list);

        // Requires a non-empty list. initData has reset selectedIndex to 0, so this normally picks
        // the first entry of the server list.
        dataDTO = list.get(selectedIndex);
        initVipPerDayPrice(dataDTO, vipAdapter.getData());
        updatePrice(dataDTO);
        vipAdapter.setSelectedPosition(selectedIndex);
        // Both adapters must already exist from initPicVip, which is why initView runs before any
        // data arrives.
        pictureVipAdapter.setList(vipPicList);
        galaxyVipAdapter.setList(vipGalaxyList);
    }


    private void initView() {
        // The countdown starts at payTime (15 minutes). The first tick comes after one second, and
        // each tick schedules the next.
        initPicVip();
        viewModel.vipVisibility.set(View.GONE);
        viewModel.payState.setValue(0);
        myHandler = new MyHandler(new WeakReference<>(this));
        time = "00:" + DateUtil.getDateToString(payTime, "mm:ss");
        myHandler.sendEmptyMessageDelayed(UPDATE_PAY_TIME, 1000);
        // Chinese locales get the bundled font on the tip, VIP name and user date texts.
        if (LanguageUtil.isZh(this)) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "calmevik_text.ttf");
            binding.tvTips.setTypeface(typeface);
            binding.tvVipName.setTypeface(typeface);
            binding.tvUserDate.setTypeface(typeface);
        }
    }

    /**
     * Both adapters share one listener instance, because the click handling is the same for each.
     */
    private void initPicVip() {
        pictureVipAdapter = new AiChatPictureVipAdapter();
        galaxyVipAdapter = new AiChatPictureVipAdapter();
        MyOnItemClickListener onItemClickListener = new MyOnItemClickListener();
        galaxyVipAdapter.setOnItemClickListener(onItemClickListener);
        pictureVipAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Handles taps in the picture and galaxy lists. selectedIndex takes the position within
     * whichever list was tapped. Only packages not yet purchased record the selection and open the
     * rights dialog, whose confirm button calls openVip. Taps on purchased items give no feedback.
     */
    public class MyOnItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            List<GetChatgptMemberPackageListResult.DataDTO> list = (List<GetChatgptMemberPackageListResult.DataDTO>) adapter.getData();
            dataDTO = list.get(position);
            selectedIndex = position;
            if (dataDTO.getIsPurchase() == 0) {
                initVipPerDayPrice(dataDTO, list);
                showMembershipRights(dataDTO.getPrivilege());
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Shows the retention dialog only when the per-day price has loaded and the view model's
        // package id is 1. Every other case leaves normally.
        if (!TextUtils.isEmpty(mPrice)) {
            if (viewModel.getChatgptMemberPackageId() == 1) {
                showCancelOpenChatVip();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * 开通VIP支付倒计时
     */
    private static final int UPDATE_PAY_TIME = 0x003;

    private MyHandler myHandler;

    DialogAiProfessionalConsultant dialogAiProfessionalConsultant;

    DialogCancelOpenChatVip dialogCancelOpenChatVip;
    DialogMembershipRights dialogMembershipRights;

    /**
     * Position within the list the user last tapped. initData resets it to 0 before each reload.
     */
    private int selectedIndex = 0;
    private int lastSelectedIndex = 0;

    /**
     * Counts successful code redemptions during this screen's life.
     */
    private int exchangeCodeTag = 0;
    //卡密兑换码弹窗控制器

    VipCardConversionDialog vipCardConversionDialog;
    Bundle bundle;
    Intent intent;

    public void showCancelOpenChatVip() {
        // The dialog is created once and reused. Cancel closes the screen after 300 ms through
        // myHandler, while confirm does nothing and keeps the user here.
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
        // Set after showing. While the dialog stays visible, initPayTime keeps updating the
        // remaining time each second.
        dialogCancelOpenChatVip.setVipPerDayPrice(mPrice, time);
    }

    private void initData() {
        // Resets the selection before requesting user info, so the next initVipList call selects
        // index 0 again.
        lastSelectedIndex=0;
        selectedIndex = 0;
        viewModel.getUserInfo();
    }

    @Override
    public void onScrollChange(View view, int scrollX, int oldScrollX, int scrollState) {

        int absX = Math.abs(scrollX);

        int absOldX = Math.abs(scrollX);
        // Past the threshold, the header switches to opaque white once. The alpha != 1 check keeps
        // it from being reapplied on every event.
        if (absOldX >= offHeight) {
            if (alpha != 1) {
                alpha = 1;
                binding.viewBg.setAlpha(alpha);
                color = Color.WHITE;
                binding.viewBg.setBackgroundColor(Color.WHITE);

                initImmersionBar(Color.WHITE, Color.WHITE);

            }
        } else {
            // Below the threshold, opacity grows linearly. For example, with offHeight 282 px, a
            // scroll of 141 gives alpha 0.5. The status bar style is reset only once, when the
            // colour was not already transparent.
            alpha = absX * 1.0f / offHeight;
            binding.viewBg.setAlpha(alpha);
            if (color != Color.TRANSPARENT) {
                color = Color.TRANSPARENT;
                binding.viewBg.setBackgroundColor(Color.WHITE);
                initImmersionBar(Color.TRANSPARENT, Color.WHITE);
            }
        }


    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // dataDTO and selectedIndex are assigned before the purchase check. Only a package not yet
        // purchased updates the price, the package id and the highlighted item.
        dataDTO = vipAdapter.getItem(position);
        selectedIndex = position;
        if (dataDTO.getIsPurchase() == 0) {

            initVipPerDayPrice(dataDTO, vipAdapter.getData());
            updatePrice(dataDTO);
            vipAdapter.setSelectedPosition(position);
        } else {
            ToastUtils.show(this, getString(R.string.m_mc_25));

        }
    }

    /**
     * Remaining payment time as shown text: "00:" followed by the minutes and seconds of payTime.
     */
    String time;

    /**
     * Remaining payment window in milliseconds, 900000 at the start, lowered by 1000 on each tick.
     */
    public int payTime = 15 * 60 * 1000;

    /**
     * 消息更新支付倒计时
     */
    public class MyHandler extends Handler {

        private NewAiSubscriptionActivity activity;

        public MyHandler(WeakReference<NewAiSubscriptionActivity> weakReference) {
            activity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // An Alipay result status of "9000" counts as success: it reloads data, posts
                // message code 8000 and shows a toast. Any other status shows the failure toast.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (activity != null) {
                            activity.initData();
                            EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
                            ToastUtils.show(NewAiSubscriptionActivity.this, 2132019588);
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show(getString(2132019587));
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                        ToastUtils.show("auth_success" + ":" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("auth_failed" + ":" + authResult);
                    }
                    break;
                }
                case UPDATE_PAY_TIME: {
                    initPayTime();
                    break;
                }
                default:
                    break;
            }
        }


        /**
         * Each tick lowers payTime by one second, refreshes the retention dialog if it is showing,
         * and schedules the next tick. Starting from 900000, the 900th tick reaches 0, and the
         * tick after it shows the timeout toast and finishes the activity.
         */
        private void initPayTime() {
            if (activity != null) {
                if (activity.payTime > 0) {
                    activity.payTime -= 1000;
                    activity.time = "00:" + DateUtil.getDateToString(activity.payTime, "mm:ss");
                    if (activity.dialogCancelOpenChatVip != null && activity.dialogCancelOpenChatVip.isShowing()) {
                        activity.dialogCancelOpenChatVip.setVipPerDayPrice(activity.mPrice, activity.time);
                    }
                    sendEmptyMessageDelayed(UPDATE_PAY_TIME, 1000);
                } else {
                    ToastUtils.show("支付超时，正在为您关闭页面");
                    activity.finish();
                }
            }
        }
    }

    private void showMembershipRights(String description) {
        // Created once. Its confirm button calls openVip, so the package recorded by the caller's
        // initVipPerDayPrice is the one ordered.
        if (dialogMembershipRights == null) {
            dialogMembershipRights = new DialogMembershipRights(this);
            dialogMembershipRights.setOnConfirmListener(() -> {
                openVip();
            });
        }
        dialogMembershipRights.showDialog();
        // The description and isBuy flag are passed after each show, so the reused dialog shows
        // the current package.
        dialogMembershipRights.setDescription(description, isBuy);
    }

    //更新价格
    private void updatePrice(GetChatgptMemberPackageListResult.DataDTO dataDTO) {
        // The currency follows the static billing flag. When Google Pay is ready it shows the USD
        // price with "$", otherwise the local price with "¥". The initGooglePay observer calls
        // this again when readiness changes.
        binding.tvRmb.setVisibility(View.VISIBLE);
        dataDTO.getPeriodUnit();
        binding.tvActionTime.setText(dataDTO.getName());
        int price = dataDTO.getPrice();
        String rmb;
        if (BillingManager.getStaticIsGooglePayReady()) {
            int usdPrice = dataDTO.getUsdPrice();
            binding.tvPrice.setText("" + PriceUtil.getUSDPrice(usdPrice));
            rmb = "$";
        } else {
            int price1 = dataDTO.getPrice();
            binding.tvPrice.setText("" + PriceUtil.getPrice(price1));
            rmb = "¥";
        }
        binding.tvRmb.setText(rmb);
        // Auto-renew packages priced 0 or 1 show their special-offer text on the pay button. All
        // other packages show the default pay label.
        if (dataDTO.getIsAuto() == 1 && dataDTO.getPrice() == 1) {
            binding.btnPay.setText(dataDTO.getSpecialOfferDescription());
        } else if (dataDTO.getIsAuto() == 1 && dataDTO.getPrice() == 0) {
            binding.btnPay.setText(dataDTO.getSpecialOfferDescription());
        } else {
            binding.btnPay.setText(getString(R.string.m_cloud_8));
        }


    }

    /**
     * 记录选中的套餐及签约方式
     */
    private void initVipPerDayPrice(GetChatgptMemberPackageListResult.DataDTO dataDTO, List<GetChatgptMemberPackageListResult.DataDTO> data) {

        for (int i = 0; i < data.size(); i++) {
            GetChatgptMemberPackageListResult.DataDTO data1 = data.get(i);
            if (data1.getIsPurchase() == 0) {
                isBuy = true;
            }
        }
        memberPackageId = dataDTO.getId();
        signType = new Pair<>(dataDTO.getIsAuto(), dataDTO.getSignType());
        LogUtil.d("test======>memberPackageId:" + dataDTO.getId());
    }

    @Override
    public void onClick(String text) {
        switch (text) {
            case "membership_service":
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                String URL = "https://app.vendor.example/membershipAgreement_" + getString(R.string.language_code) + ".html";
                bundle.putString("URL", URL);
                bundle.putString("title", getString(R.string.m_mc_21));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "automatic_renewal":
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                URL = "https://app.vendor.example/automaticRnewalAgreement_" + getString(R.string.language_code) + ".html";
                bundle.putString("URL", URL);
                bundle.putString("title", getString(R.string.m_mc_22));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_open) {
                openVip();
            } else if (id == R.id.iv_back) {
                onBackPressed();
            } else if (id == R.id.constraint_equity_card || id == R.id.iv_to_card) {
                showBindEquityCardDialog();
            } else if (id == R.id.iv_coupon) {
                goToCoupon();
            } else if (id == R.id.constraint_gold_plus) {
                initGoldPlus();
            } else if (id == R.id.constraint_ic_ai_recommendation_officer) {
                goAiRecommendationOfficer();
            } else if (id == R.id.btn_pay) {
                openVip();
            } else if (id == R.id.iv_vip_check) {
                binding.ivVipCheck.setSelected(!binding.ivVipCheck.isSelected());
            }

        }
    }

    private void goAiRecommendationOfficer() {
        // roleId defaults to 1 when it was never stored. Roles 1, 2 and 4 open
        // GetAiRecommendationOfficerActivity, and every other role opens
        // AiRecommendationOfficerActivity.
        Integer roleId = (Integer) SharePreferenceUtils.get(this, "roleId", 1);
        if (roleId == 1 || roleId == 2 || roleId == 4) {
            startActivity(new Intent(this, GetAiRecommendationOfficerActivity.class));
        } else {
            startActivity(new Intent(this, AiRecommendationOfficerActivity.class));
        }
    }

    private void initGoldPlus() {

        // Uses the headline package (arraySort 0) that initVipList stored in viewModel.data. A
        // null value means the list has not loaded yet, so a toast is shown. An already purchased
        // package does nothing.
        dataDTO = viewModel.data.getValue();
        if (dataDTO != null) {
            if (dataDTO.getIsPurchase() == 0) {
                initVipPerDayPrice(dataDTO, vipAdapter.getData());
                showMembershipRights(dataDTO.getPrivilege());
            }
        } else {
            ToastUtils.show(this, 2132019997);
        }
    }


    private void openVip() {

        // Preconditions: the agreement box is checked, the main list is not empty, and a package
        // is selected. Billing readiness is queried live here, while updatePrice uses the static
        // flag. Without Google Pay, signType.first == 1 starts an Alipay signing order, and any
        // other value starts a one-time Alipay order.
        if (binding.ivVipCheck.isSelected()) {
            if (vipAdapter.getData().size() == 0 || dataDTO == null) {
                ToastUtils.show(this, 2132019997);
                return;
            }
            if (BillingManager.getInstance().isGooglePayReady()) {
                CreateChatgptMemberOrderRequest request = new CreateChatgptMemberOrderRequest(memberPackageId, "googlepay");
                request.setGoogleProductId(dataDTO.getGoogleProductId());
                viewModel.createGooglePayChatgptMemberOrder(request, dataDTO.getGoogleProductType());

            } else {
                if (signType.first == 1) {
                    viewModel.createChatgptMemberOrderToGetSignOrderStr(new CreateChatgptMemberOrderRequest(memberPackageId, "alipay"), signType);
                } else {
                    viewModel.createChatgptMemberOrder(new CreateChatgptMemberOrderRequest(memberPackageId, "alipay"));
                }
            }


        } else {
            ToastUtils.showLong(getString(R.string.m_cloud_11));
        }


    }

    private void goToCoupon() {
        startActivity(new Intent(this, AiChatCouponActivity.class));
    }

    private void showBindEquityCardDialog() {
        // The dialog is built once. Its callback passes a String for a typed code, which is
        // redeemed directly, or the Integer 1 for scanning. Scanning asks for camera permission
        // first, then opens the scanner with REQUEST_CODE_SCAN.
        if (vipCardConversionDialog == null) {
            vipCardConversionDialog = new VipCardConversionDialog(this);
            vipCardConversionDialog.setOnConfirmListener(obj -> {

                if (obj instanceof String) {
                    //手动输入兑换码

                    viewModel.activationExchangeCode((String) obj);

                } else if (obj instanceof Integer) {

                    //1是扫码兑换
                    if ((Integer) obj == 1) {
                        getCameraPermission(new OnPermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionType permissionType) {

                                Intent intent = new Intent(NewAiSubscriptionActivity.this, QRScanChangeActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);

                            }

                            @Override
                            public void onPermissionDenied(PermissionType permissionType) {
                                ToastUtils.show(NewAiSubscriptionActivity.this, getString(2132018668));
                            }
                        }, getString(2132018689));

                    }
                }
            });
        }
        // Avoids a second show call while the dialog is already visible.
        if (!vipCardConversionDialog.isShowing()) {
            vipCardConversionDialog.showDialog();
        }
    }

    private void showTipsDialog(String messageStr) {

        // Closes any tip that is still showing and builds a new dialog each time, so only the
        // latest message is on screen.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismissDialog();
        }
        View view = View.inflate(this, R.layout.dialog_show_tips, null);
        tipsDialog = new CommonDialog(this, view);
        tipsDialog.setGravity(Gravity.CENTER);
        tipsDialog.showDialog();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvMessage.setText(messageStr);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                tipsDialog.dismissDialog();
            }
        });


    }

    //-----------------------------------------------------支付start-----------------------------------------------------
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The scanner result is told apart from the Alipay signing result, which uses request code
     * 101.
     */
    private static final int REQUEST_CODE_SCAN = 0;

    private void initGooglePay() {
        billingManager = BillingManager.getInstance();
        // Unfinished purchases are processed only after the billing connection is up. The
        // readiness observer redraws the list and the selected price, so the currency follows
        // billing availability.
        billingManager.startConnection(() -> {
            billingManager.processUnfinishedPurchases();
        });
        billingManager.isGooglePayReadyLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (vipAdapter != null) {
                    vipAdapter.notifyDataSetChanged();
                }
                if (dataDTO != null) {
                    updatePrice(dataDTO);
                }
            }
        });

    }

    private void googlePayLaunch(String orderId, String productId, int productType, String tradeNo) {
        // If the product details cannot be loaded, the failure is only logged and the purchase
        // stops with no message to the user.
        billingManager.getProductDetail(productId, productType, detailInfo -> {
            if (detailInfo == null) {
                LogUtil.e("test===>商品不存在，无法从Google后台拉取商品");
                return;
            }
            goLaunchGooglePay(detailInfo, orderId, tradeNo);
        });

    }

    private void goLaunchGooglePay(ProductDetails detailInfo, String orderId, String tradeNo) {
        // The listener is set before launching, so the purchase outcome reaches googlePayFinish.
        billingManager.setGooglePayListener(googlePayListener);
        //拉起google的支付界面进行支付
        billingManager.launchPurchaseFlowCalmevik(this, detailInfo, orderId, 3, tradeNo);
    }

    @Override
    public void onCreateOrderErrorTips(String tips) {
        // Closes the redeem dialog first, so the error tip is not hidden behind it.
        if (vipCardConversionDialog != null && vipCardConversionDialog.isShowing()) {
            vipCardConversionDialog.dismissDialog();
        }
        showTipsDialog(tips);
    }

    @Override
    public void googlePayLunchPurchaseFlow(String orderId, String productId, int productType, String tradeNo) {
        googlePayLaunch(orderId, productId, productType, tradeNo);
    }

    @Override
    public void payV2(String orderInfo) {
        // PayTask.payV2 blocks until the user finishes, so it runs on a new thread. The result map
        // goes to myHandler as SDK_PAY_FLAG so it is handled on the UI thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            myHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void sign(String orderStr, long signOrderId) {
        // Stores the signing order id before leaving the app, so onActivityResult can query its
        // status when the user returns.
        this.mSignOrderId = signOrderId;
        goSign(orderStr);
    }

    private void goSign(String orderStr) {
        try {
            // The order string is opened as a URI with request code 101. If no app can handle it,
            // a toast asks the user to install Alipay. Parsing or launch errors are printed and
            // otherwise ignored.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderStr));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 101);
            } else {
                ToastUtils.showLong("请安装支付宝应用");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-----------------------------------------------------支付end-----------------------------------------------------

    private void showDialogAiProfessionalConsultant() {
        // Created on first use and reused on later calls.
        if (dialogAiProfessionalConsultant == null) {
            dialogAiProfessionalConsultant = new DialogAiProfessionalConsultant(this);
        }
        dialogAiProfessionalConsultant.showDialog();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads user data when the activity is brought back with a new intent.
        initData();
        intent.getBooleanExtra("openPlus", false);
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks and pay messages are removed first, so no tick can update
        // dialogs or call finish after destruction.
        myHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
        // Records an analytics event with the current member level only when at least one code was
        // redeemed on this screen.
        if (exchangeCodeTag != 0) {
            FirebaseEventRecordUtil.getInstance().recordVipMessage("已完成兑换-会员等级：" + viewModel.vipName.get());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the signing status is queried however the user returns
        // from the payment app. The answer arrives through the querySignResultData observer.
        if (requestCode == 101 && mSignOrderId > 0) {
            viewModel.querySign(mSignOrderId);
        } else if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            if ((vipCardConversionDialog != null && vipCardConversionDialog.isShowing()) && !TextUtils.isEmpty(result)) {
                if (result.contains("calmevik://")) {
                    String codeStr = result.replace("calmevik://", "");
                    vipCardConversionDialog.setCodeText(codeStr);
                    vipCardConversionDialog.binding.etCode.clearFocus();
                    //关闭软键盘
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Focus is cleared first. The keyboard is hidden 100 ms later on the main
                    // looper, after the text update has been applied.
                    handler.postDelayed(() -> {
                        AppUtil.hideKeyboard(vipCardConversionDialog.binding.etCode);
                    }, 100);

                } else {
                    ToastUtils.show(this, getString(R.string.m_main_47));
                }
            }
        }
    }

}
