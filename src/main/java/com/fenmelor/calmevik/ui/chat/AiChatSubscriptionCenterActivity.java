/*
 * Shows a membership subscription screen. A view model loads the member packages, and the screen
 * sorts them by arraySort into one featured package and three lists. The user picks a package,
 * sees its privileges in a dialog and pays through the Alipay SDK. onCreate builds the binding and
 * every adapter before the observers are registered, so package data always finds its adapters.
 * Each selection path writes the shared dataDTO and memberPackageId fields, which openVip reads to
 * create the order. The view model answers with payV2; the payment runs on a worker thread and its
 * result returns through MyHandler, which also runs a per-second countdown that closes the screen
 * at zero.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiChatPictureVipAdapter;
import com.fenmelor.calmevik.adapter.AiChatSubscriptionCenterCommentAdapter;
import com.fenmelor.calmevik.adapter.AiChatSubscriptionCenterFunctionAdapter;
import com.fenmelor.calmevik.adapter.AiChatSubscriptionCenterVipAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiChatSubscriptionCenterBinding;
import com.fenmelor.calmevik.network.request.CreateChatgptMemberOrderRequest;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.ui.chat.dialog.BindEquityCardDialog;
import com.fenmelor.calmevik.ui.chat.dialog.DialogAiProfessionalConsultant;
import com.fenmelor.calmevik.ui.chat.dialog.DialogCancelOpenChatVip;
import com.fenmelor.calmevik.ui.chat.dialog.DialogMembershipRights;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatSubscriptionCenterViewModel;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.span.MyClickableSpan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AiChatSubscriptionCenterActivity extends BaseActivity implements ConsecutiveScrollerLayout.OnScrollChangeListener, OnItemClickListener, PayListener, MyClickableSpan.OnClick {
    /**
     * Last opacity given to the top background; compared with 1 so the fully opaque state is
     * applied only once.
     */
    float alpha;
    /**
     * Current bar colour state, either WHITE or TRANSPARENT, so initImmersionBar is called only
     * when the state changes.
     */
    int color = 0;
    private ActivityAiChatSubscriptionCenterBinding binding;
    private AiChatSubscriptionCenterViewModel viewModel;
    private AiChatSubscriptionCenterVipAdapter vipAdapter;
    private AiChatPictureVipAdapter pictureVipAdapter;
    private AiChatPictureVipAdapter galaxyVipAdapter;
    /**
     * Rebuilt by initVipList from packages with arraySort 1, 2 and 3, in that order of fields;
     * cleared first, so a repeated load does not duplicate entries.
     */
    List<GetChatgptMemberPackageListResult.DataDTO> vipList = new ArrayList<>();
    List<GetChatgptMemberPackageListResult.DataDTO> vipPicList = new ArrayList<>();
    List<GetChatgptMemberPackageListResult.DataDTO> vipGalaxyList = new ArrayList<>();
    /**
     * In milliseconds and decreased by 1000 on each countdown tick, so 900000 needs 900 ticks to
     * reach zero.
     */
    public int payTime = 900000;//超时时间，默认15分钟
    private AiChatSubscriptionCenterCommentAdapter commentAdapter;
    private AiChatSubscriptionCenterFunctionAdapter functionAdapter;
    /**
     * Both indexes are reset to 0 by initData; selectedIndex takes the tapped position within
     * whichever list fired the click.
     */
    private int lastSelectedIndex = 0;
    private int selectedIndex = 0;//当前选择项
    /**
     * Scroll distance in pixels (94dp converted) over which the top background fades from clear to
     * opaque.
     */
    int offHeight;
    Intent intent;
    Bundle bundle;
    /**
     * Id of the most recently prepared package; only initVipPerDayPrice writes it, and openVip
     * sends it with the order.
     */
    private int memberPackageId;
    /**
     * Currently chosen package, shared by both click listeners, initGoldPlus and openVip; openVip
     * refuses to order while it is null.
     */
    GetChatgptMemberPackageListResult.DataDTO dataDTO;
    DialogAiProfessionalConsultant dialogAiProfessionalConsultant;
    DialogMembershipRights dialogMembershipRights;
    DialogCancelOpenChatVip dialogCancelOpenChatVip;
    BindEquityCardDialog bindEquityCardDialog;
    private String vipName;
    /**
     * Featured package price per day as text; being non-empty is also one of the conditions for
     * the retention dialog on back press.
     */
    private String mPrice;
    /**
     * Remaining countdown as "00:" followed by mm:ss, shown in the retention dialog.
     */
    String time;
    /**
     * Becomes true once any scanned package list holds an item with isPurchase 0; nothing in this
     * class sets it back to false.
     */
    private boolean isBuy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because binding stays null until initBinding inflates
        // it.
        initBinding();
        setContentView(binding.getRoot());
        initImmersionBar(Color.TRANSPARENT, Color.BLACK, false);
        initView();
        initData();
        initSpan();
        observe();
    }

    private void initSpan() {
        // "查看完整的" is 5 characters and each bracketed title is 6, so the first range is 5 to 11 and
        // the second is 12 to 18.
        SpannableString builder = new SpannableString("查看完整的《用户协议》及《隐私政策》");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FAC284"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FAC284"));
        builder.setSpan(span, 5, "查看完整的《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, "查看完整的《用户协议》及".length(), "查看完整的《用户协议》及《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tag strings passed here are the keys that onClick switches on to pick the page to
        // open.
        MyClickableSpan myClickableSpan = new MyClickableSpan("service_agreement", this);
        MyClickableSpan myClickableSpan2 = new MyClickableSpan("privacy_policy", this);
        builder.setSpan(myClickableSpan, 5, "查看完整的《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(myClickableSpan2, "查看完整的《用户协议》及".length(), "查看完整的《用户协议》及《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the selection tint on a tapped link.
        binding.txtAgreement.setHighlightColor(binding.txtAgreement.getContext().getResources().getColor(android.R.color.transparent));
        binding.txtAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtAgreement.setText(builder);
    }

    private void initBinding() {
        offHeight = AppUtil.dp2px(this, 94);
        viewModel = new ViewModelProvider(this).get(AiChatSubscriptionCenterViewModel.class);
        binding = ActivityAiChatSubscriptionCenterBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        mBinding = binding;
        binding.setVariable(63, viewModel);
        vipAdapter = new AiChatSubscriptionCenterVipAdapter(this);
        binding.setVariable(1, vipAdapter);
        binding.setVariable(28, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commentAdapter = new AiChatSubscriptionCenterCommentAdapter();
        binding.setVariable(16, commentAdapter);
        binding.setVariable(38, new MyOnClickEvent());
        vipAdapter.setOnItemClickListener(this);
        // The activity receives vip item clicks and the payV2 callback that starts payment after
        // an order is created.
        viewModel.setPayListener(this);
    }


    private void observe() {
        viewModel.couponNum.observe(this, aInteger -> {
            // Badge rule: 1 to 9 shows the number, above 9 shows "...", and 0 or less hides it;
            // for example 12 shows "...".
            if (aInteger > 0) {
                binding.txtCoupon.setVisibility(View.VISIBLE);
                if (aInteger > 9) {
                    binding.txtCoupon.setText("...");
                } else {
                    binding.txtCoupon.setText(String.valueOf(aInteger));
                }

            } else {
                binding.txtCoupon.setVisibility(View.GONE);
            }
        });
        viewModel.payState.observe(this, integer -> {
            // initView sets payState to 0; only the value 200 triggers a refresh of the coupon
            // count.
            if (integer == 200) {
                viewModel.getChatgptUserMemberCouponCount();
            }
        });
        viewModel.vipData.observe(this, this::initVipList);
        viewModel.activationExchangeCodeResult.observe(this, result -> {
            // On any non-null result, user info is reloaded and the same 8000 message is posted as
            // after a successful payment.
            if (result != null) {
                initData();
                ToastUtils.show(getString(R.string.m_mc_10));
                EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
            }
        });
    }

    /**
     * Splits the package list by arraySort and fills the two picture adapters; runs each time
     * vipData changes.
     */
    private void initVipList(GetChatgptMemberPackageListResult getChatgptMemberPackageListResult) {
        List<DataDTO> list = getChatgptMemberPackageListResult.getData();
        vipList.clear();
        vipPicList.clear();
        vipGalaxyList.clear();
        //处理数据
        for (int i = 0; i < list.size(); i++) {
            DataDTO dataDTO = list.get(i);
            // The arraySort 0 package becomes the featured one: stored in viewModel.data, marked
            // selected and given a per-day price. continue keeps it out of the three lists, and if
            // several have sort 0 the last one wins.
            if (dataDTO.getArraySort() == 0) {
                viewModel.data.setValue(dataDTO);
                initVipPerDayPrice(dataDTO, list);
                // Price is divided by 100 and then by 31 and formatted to two places; for example
                // 3100 gives "1.00".
                mPrice = AppUtil.format("0.00", dataDTO.getPrice() * 1.0 / 100 / 31);
                dataDTO.setSelected(true);
                continue;
            }
            if (dataDTO.getArraySort() == 1) {
                vipList.add(dataDTO);
            }
            if (dataDTO.getArraySort() == 2) {
                vipGalaxyList.add(dataDTO);
            }
            if (dataDTO.getArraySort() == 3) {
                vipPicList.add(dataDTO);
            }


        }
        //所有vip数据
        viewModel.commonList.setValue(list);
        // The full list, featured package included, goes to commonList before these adapters are
        // filled.
        pictureVipAdapter.setList(vipPicList);
        galaxyVipAdapter.setList(vipGalaxyList);
    }

    private void initView() {
        // Must come before observe, since initVipList calls setList on the adapters created here.
        initPicVip();
        viewModel.vipVisibility.set(View.GONE);
        viewModel.payState.setValue(0);
        // The countdown's first tick comes one second after creation; time is formatted from the
        // full payTime so the dialog has a value before that tick.
        myHandler = new MyHandler(new WeakReference<AiChatSubscriptionCenterActivity>(this));
        myHandler.sendEmptyMessageDelayed(UPDATE_PAY_TIME, 1000);
        time = "00:" + DateUtil.getDateToString(payTime, "mm:ss");
    }

    private void initPicVip() {
        // Both vertical lists share one MyOnItemClickListener, which reads items from whichever
        // adapter fired.
        binding.recyclerViewGalaxyVip.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewPicVip.setLayoutManager(new LinearLayoutManager(this));
        pictureVipAdapter = new AiChatPictureVipAdapter();
        galaxyVipAdapter = new AiChatPictureVipAdapter();
        binding.recyclerViewPicVip.setAdapter(pictureVipAdapter);
        binding.recyclerViewGalaxyVip.setAdapter(galaxyVipAdapter);
        MyOnItemClickListener myOnItemClickListener = new MyOnItemClickListener();
        galaxyVipAdapter.setOnItemClickListener(myOnItemClickListener);
        pictureVipAdapter.setOnItemClickListener(myOnItemClickListener);
    }

    @Override
    public void onBackPressed() {
        // The retention dialog appears only when mPrice is set and the view model's
        // getChatgptMemberPackageId() returns 1; every other case is a normal back.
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

    public void showCancelOpenChatVip() {
        // Built once and reused; cancel finishes the screen after 300 ms through myHandler, and
        // confirm scrolls to the vGoldPlus section.
        if (dialogCancelOpenChatVip == null) {
            dialogCancelOpenChatVip = new DialogCancelOpenChatVip(this);
            dialogCancelOpenChatVip.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {
                    myHandler.postDelayed(() -> finish(), 300);
                }

                @Override
                public void onConfirm() {
                    binding.scroller.scrollToChild(binding.vGoldPlus);
                }
            });
        }
        dialogCancelOpenChatVip.showDialog();
        // Price and time are set again on every showing; while it stays open, each countdown tick
        // refreshes them.
        dialogCancelOpenChatVip.setVipPerDayPrice(mPrice, time);
    }


    private void initData() {
        // Also called after a successful payment, an activated exchange code and onNewIntent, so
        // these refreshes all go through getUserInfo.
        lastSelectedIndex = 0;
        selectedIndex = 0;
        viewModel.getUserInfo();
    }

    /**
     * 随滚动距离调整顶部背景透明度和状态栏颜色
     *
     * @param scrollY    -移动的距离
     * @param oldScrollY -旧的距离
     */
    @Override
    public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
        // Below offHeight, alpha is scroll over offHeight; with offHeight 282 px and scrollY 141,
        // alpha is 0.5. At or past offHeight it is set to 1 once, and the white background shows
        // through more as alpha rises.
        int offsetY = Math.abs(scrollY);
        if (Math.abs(scrollY) >= offHeight) {
            if (alpha != 1) {
                alpha = 1;
                binding.viewBg.setAlpha(alpha);
                //当前导航颜色
                color = Color.WHITE;
                binding.viewBg.setBackgroundColor(Color.WHITE);
                initImmersionBar(Color.WHITE, Color.WHITE);
            }
        } else {
            alpha = offsetY * 1.0f / offHeight;
            binding.viewBg.setAlpha(alpha);
            //当前导航颜色
            if (color != Color.TRANSPARENT) {
                color = Color.TRANSPARENT;
                binding.viewBg.setBackgroundColor(Color.WHITE);
                initImmersionBar(Color.TRANSPARENT, Color.WHITE);
            }
        }
    }

    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A tapped package whose isPurchase is not 0 still becomes dataDTO, but memberPackageId
        // keeps its previous value, because only initVipPerDayPrice updates it.
        dataDTO = vipAdapter.getItem(position);
        selectedIndex = position;
        if (dataDTO.getIsPurchase() == 0) {
            List<DataDTO> list = vipAdapter.getData();
            initVipPerDayPrice(dataDTO, list);
            showMembershipRights(dataDTO.getPrivilege());
        }
    }

    /**
     * 展示 私享特权
     *
     * @param description -描述
     */
    private void showMembershipRights(String description) {
        // Built once; its confirm calls openVip, which orders whatever memberPackageId holds at
        // that moment.
        if (dialogMembershipRights == null) {
            dialogMembershipRights = new DialogMembershipRights(this);
            dialogMembershipRights.setOnConfirmListener(this::openVip);
        }
        dialogMembershipRights.showDialog();
        // The description and isBuy are applied after showDialog on each call.
        dialogMembershipRights.setDescription(description, isBuy);
    }

    /**
     * Scans the given list, not only the chosen package, to set isBuy, then records the chosen
     * package id in memberPackageId.
     */
    private void initVipPerDayPrice(DataDTO dataDTO, List<DataDTO> list) {
        for (int i = 0; i < list.size(); i++) {
            DataDTO temp = list.get(i);
            if (temp.getIsPurchase() == 0) {
                isBuy = true;
                break;
            }
        }
        int memberId = dataDTO.getId();
        int packageId = viewModel.chatgptMemberPackageId;
        int userHaveId = viewModel.chatgptMemberPackageId;

        memberPackageId = dataDTO.getId();
    }

    private void showDialogAiProfessionalConsultant() {
        // Built once and shown by MyHandler after a payment reports success, if the screen is
        // still alive.
        if (dialogAiProfessionalConsultant == null) {
            dialogAiProfessionalConsultant = new DialogAiProfessionalConsultant(this);
        }
        dialogAiProfessionalConsultant.showDialog();
    }

    /**
     * Does the same as onItemClick, but takes items from the adapter that fired and casts them to
     * DataDTO, so one instance serves both picture lists.
     */
    public class MyOnItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            List<?> list = adapter.getData();
            dataDTO = (DataDTO) list.get(position);
            selectedIndex = position;
            if (dataDTO.getIsPurchase() == 0) {
                initVipPerDayPrice(dataDTO, (List<DataDTO>) list);
                showMembershipRights(dataDTO.getPrivilege());
            }
        }
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            // Routes by view id; an id not listed here is ignored.
            if (v.getId() == R.id.btn_open) {
                openVip();
            } else if (v.getId() == R.id.iv_back) {
                onBackPressed();
            } else if (v.getId() == R.id.constraint_equity_card) {
                showBindEquityCardDialog();
            } else if (v.getId() == R.id.iv_coupon) {
                goToCoupon();
            } else if (v.getId() == R.id.constraint_gold_plus) {
                initGoldPlus();
            } else if (v.getId() == R.id.constraint_ic_ai_recommendation_officer) {
                goAiRecommendationOfficer();
            }
        }
    }

    /**
     * 跳转AI推荐
     */
    private void goAiRecommendationOfficer() {
        // roleId comes from preferences with a default of 1; values 1, 2 and 4 open
        // GetAiRecommendationOfficerActivity and any other value opens
        // AiRecommendationOfficerActivity.
        Integer roleId = (Integer) SharePreferenceUtils.get(this, "roleId", 1);
        if (roleId == 1 || roleId == 2 || roleId == 4) {
            startActivity(new Intent(this, GetAiRecommendationOfficerActivity.class));
        } else {
            startActivity(new Intent(this, AiRecommendationOfficerActivity.class));
        }
    }

    private void initGoldPlus() {
        // Uses the featured package from viewModel.data, and scans vipAdapter's data for isBuy
        // rather than the full list.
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

    //开通VIP
    private void openVip() {
        // Needs a non-empty vipAdapter and a chosen package; the order names memberPackageId with
        // the "alipay" method, and the view model later calls payV2.
        if (vipAdapter.getData().size() != 0 && dataDTO != null) {
            viewModel.createChatgptMemberOrder(new CreateChatgptMemberOrderRequest(memberPackageId, "alipay"));
        } else {
            ToastUtils.show(this, 2132019997);
        }

    }

    /**
     * 跳转到优惠券
     */
    private void goToCoupon() {
        startActivity(new Intent(this, AiChatCouponActivity.class));
    }

    /**
     * 显示绑定权益卡弹窗
     */
    private void showBindEquityCardDialog() {
        if (bindEquityCardDialog == null) {
            bindEquityCardDialog = new BindEquityCardDialog(this);
            // The entered value is cast to String for activationExchangeCode; its result comes
            // back through the activationExchangeCodeResult observer.
            bindEquityCardDialog.setOnConfirmListener(value -> {
                viewModel.activationExchangeCode((String) value);
            });
        }
        // The isShowing check stops a second tap from showing the dialog again while it is open.
        if (!bindEquityCardDialog.isShowing()) {
            bindEquityCardDialog.showDialog();
        }
    }

    /**
     * 支付宝支付
     */
    @Override
    public void payV2(String orderInfo) {

        final String finalOrderInfo = orderInfo;
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread and hands
        // its result Map to the main thread as an SDK_PAY_FLAG message.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(AiChatSubscriptionCenterActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(finalOrderInfo, true);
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

    /**
     * Message codes for MyHandler: 1 carries a payment result, 2 an auth result and 3 a countdown
     * tick.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int UPDATE_PAY_TIME = 3;
    private MyHandler myHandler;

    /**
     * Static nested handler on the looper of the thread that built it, which is the main thread in
     * initView; it keeps the activity taken from the weak reference at construction.
     */
    public static class MyHandler extends Handler {
        private AiChatSubscriptionCenterActivity activity;

        public MyHandler(WeakReference<AiChatSubscriptionCenterActivity> weakReference) {
            activity = weakReference.get();
        }

        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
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
                        if (activity != null) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            activity.initData();
                            EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
                            ToastUtils.show("支付成功");
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                activity.showDialogAiProfessionalConsultant();
                            }
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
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
                case UPDATE_PAY_TIME:
                    initPayTime();
                    break;
                default:
                    break;
            }
        }

        /**
         * Each tick subtracts 1000, reformats time, refreshes the retention dialog if it is
         * showing and schedules the next tick. For example 900000 becomes 899000 after the first
         * tick; at zero it shows a toast and finishes.
         */
        private void initPayTime() {
            if (activity != null) {
                if (activity.payTime > 0) {
                    activity.payTime -= 1000;
                    String time = DateUtil.getDateToString(activity.payTime, "mm:ss");
                    activity.time = "00:" + time;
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads data for the reused screen; openPlus defaults to false, and when true the
        // scroller jumps to the vGoldPlus section.
        initData();
        //是否打开Plus
        boolean openPlus = intent.getBooleanExtra("openPlus", false);
        if (openPlus) {
            binding.scroller.scrollToChild(binding.vGoldPlus);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks, the delayed finish and undelivered payment results, so none of them
        // run after destruction.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(String color) {
        switch (color) {
            case "service_agreement":
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                String URL = "https://app.service-host.example/userAgreement_" + getString(R.string.language_code) + ".html";
                bundle.putString("URL", URL);
                bundle.putString("title", getString(R.string.web_user_agreement));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "privacy_policy":
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                String URL2 = "https://app.service-host.example/privacy_" + getString(R.string.language_code) + ".html";
                bundle.putString("URL", URL2);
                bundle.putString("title", getString(R.string.web_privacy_policy));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
