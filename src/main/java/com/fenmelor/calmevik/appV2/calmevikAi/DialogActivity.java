/*
 * Shows a package-purchase screen: it loads a package list through NewMemberViewModel, lets the
 * user pick one, shows that package's price on the buy button and starts payment through Google
 * Play billing or Alipay. A buy click asks the view model for an order, and the view model answers
 * through the PayListener methods: payV2 runs the Alipay SDK on a worker thread and hands the
 * result to MyHandler, sign opens an external URL and checks the result when the user returns, and
 * googlePayLunchPurchaseFlow looks up the product and launches billing. Each success path posts a
 * CommonMessageWrap with code 8000 and then closes the screen.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.ProductDetails;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityDialogBinding;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.googlePay.GooglePayListener;
import com.fenmelor.calmevik.network.result.AlipayQuerySignResult;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.CloudPackageListResult;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.newui.mine.BuyCloudSpaceAdapter;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogActivity extends BaseActivity implements PayListener {

    private ActivityDialogBinding binding;
    private NewMemberViewModel newMemberViewModel;
    private BuyCloudSpaceAdapter adapter;
    /**
     * Stays -1 until a package at the selected index is seen. The button text shows whatever this
     * holds.
     */
    int price = -1;
    /**
     * Set to "$" when Google Play billing is ready, and then the USD price is used. Otherwise it
     * is "¥" and the plain price is used.
     */
    String coinType = "¥";
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int UPDATE_PAY_TIME = 3;
    private MyHandler myHandler;
    /**
     * Order number from the last sign() call, read in onActivityResult. While it is 0, no sign
     * query is made.
     */
    private long mSignOrderId;
    public int payTime = 900000;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        super.onGetMessage(wrap);
        wrap.getEventCode();
    }

    /**
     * Opens with a slide-in animation that matches the slide-out used in finish().
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DialogActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.dialog_hold);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before initView, which starts the package list load, and before initData,
        // which observes its results.
        newMemberViewModel = new ViewModelProvider(this).get(NewMemberViewModel.class);
        initView();
        initData();
        initEvent();
        initGooglePay();
        // Created on the main thread, so its messages are handled on the main looper. It only has
        // to exist before a payV2 worker thread sends to it.
        myHandler = new MyHandler(new WeakReference<DialogActivity>(this));

        // Registers this screen so the view model's order responses come back to payV2, sign or
        // googlePayLunchPurchaseFlow.
        newMemberViewModel.setPayListener(this);
        setPaddingBottom(this, binding.getRoot());
    }

    private void initView() {
        // The result arrives through the mCloudPackageListResult observer registered in initData.
        // LiveData delivers the latest value once that observer is active, so starting the load
        // before observing is fine.
        newMemberViewModel.getCloudPackageList();
        adapter = new BuyCloudSpaceAdapter();
        binding.setOnClick(new MyOnClickEvent());

        TextView tvAgree = binding.tvAgree;
        String str1 = getString(R.string.m_cloud_7) + " ";
        String str2 = getString(R.string.m_cloud_4);
        SpannableStringBuilder sp = new SpannableStringBuilder(str1 + str2);
        // Only the second string is clickable. For example, with str1 "A " (length 2) and str2 "B"
        // (length 1), the span covers [2, 3).
        sp.setSpan(new TextAgreementClick(), str1.length(), str1.length() + str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without a movement method, the ClickableSpan would not receive taps.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());//设置连接事件
        tvAgree.setText(sp);//设置内容

        // Index 1, the second package, is preselected. The list needs at least two items before
        // the initial price gets filled in.
        adapter.setSelectedPosition(1);
    }

    private class TextAgreementClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Opaque ARGB blue with no underline, so the link reads as colored text.
            ds.setColor(0xFF149CFF);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(DialogActivity.this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The page is chosen by the language_code string resource, so it follows the app's
            // current language.
            bundle.putString("URL", "https://app.vendor.example/cloud_space_user_agreement_" + getString(R.string.language_code) + ".html");
            bundle.putString("title", getString(R.string.m_cloud_4));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void initData() {
        // Runs on every list update. It rebinds the adapter, layout manager and view model, then
        // recomputes the button text for the current selection.
        newMemberViewModel.mCloudPackageListResult.observe(this, cloudPackageListResults -> {
            binding.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.setLayoutManager(linearLayoutManager);
            binding.setVm(newMemberViewModel);
            newMemberViewModel.setCommonList(cloudPackageListResults);

            // Guards against a list shorter than the selection. In that case price keeps its
            // previous value, which is -1 the first time.
            if (cloudPackageListResults.size() > adapter.selectedPosition) {
                if (BillingManager.getStaticIsGooglePayReady()) {
                    coinType = "$";
                    price = newMemberViewModel.mCloudPackageListResult.getValue().get(adapter.selectedPosition).getUsdPrice();
                } else {
                    coinType = "¥";
                    price = newMemberViewModel.mCloudPackageListResult.getValue().get(adapter.selectedPosition).getPrice();
                }
            }
            // The button reads as symbol + PriceUtil-formatted price + a space + the m_cloud_8
            // label.
            String cloudSpaceStr = coinType + PriceUtil.getPrice(price) + " " + getString(R.string.m_cloud_8);
            binding.btnBuyCloudSpace.setText(cloudSpaceStr);
        });

        newMemberViewModel.querySignResult.observe(this, new Observer<AlipayQuerySignResult.DataDao>() {
            @Override
            public void onChanged(AlipayQuerySignResult.DataDao querySignResult) {
                // Only the exact string "10000" counts as success. Any other code shows the
                // m_mc_24 message and leaves the screen open.
                if ("10000".equals(querySignResult.getCodeX())) {
                    // This is the same event posted by the Alipay and Google Play success paths,
                    // sent before the screen closes.
                    EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
                    finish();
                    ToastUtils.show("订阅成功");
                } else {
                    ToastUtils.show(getString(R.string.m_mc_24));
                }
            }
        });

        // Moves the selection and refreshes the button price the same way the list observer does.
        // The price is read from the current list value at the tapped position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.setSelectedPosition(position);
            if (BillingManager.getStaticIsGooglePayReady()) {
                coinType = "$";
                price = newMemberViewModel.mCloudPackageListResult.getValue().get(position).getUsdPrice();
            } else {
                coinType = "¥";
                price = newMemberViewModel.mCloudPackageListResult.getValue().get(position).getPrice();
            }
            String cloudSpaceStr = coinType + PriceUtil.getPrice(price) + " " + getString(R.string.m_cloud_8);

            binding.btnBuyCloudSpace.setText(cloudSpaceStr);
        });
    }

    private void initEvent() {
        // Tapping this view closes the screen through finish(), so the slide-out animation plays.
        binding.dialogRl.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // Every close goes through this override, including the success paths, so the exit always
        // uses the matching slide-out animation.
        super.finish();
        overridePendingTransition(R.anim.dialog_hold, R.anim.slide_out_down);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.btn_buy_cloud_space) {
                // The item is read fresh from the LiveData at click time, so it matches what the
                // adapter selection points at.
                List<CloudPackageListResult.DataDTO> packages = newMemberViewModel.mCloudPackageListResult.getValue();
                // the package list may not be loaded yet or may be shorter than the selection
                if (packages == null || packages.size() <= adapter.selectedPosition) {
                    return;
                }
                CloudPackageListResult.DataDTO dataDTO = packages.get(adapter.selectedPosition);
                // Only packages whose getIsPurchase is 0 can be ordered. Any other value shows a
                // toast and starts no order.
                if (dataDTO.getIsPurchase() == 0) {
                    int id = dataDTO.getId();
                    String googleProductId = dataDTO.getGoogleProductId();
                    int googleProductType = dataDTO.getGoogleProductType();
                    if (BillingManager.getInstance().isGooglePayReady()) {
                        // 2 with the Google product id selects Google Play, and 1 with an empty id
                        // selects Alipay. Order type 4 is the same value checked in
                        // googlePayFinish and passed to launchPurchaseFlowCalmevik.
                        newMemberViewModel.getPayOrder(2, 4, id, googleProductId);
                    } else {
                        newMemberViewModel.getPayOrder(1, 4, id, "");
                    }
                } else {
                    ToastUtils.show("该订单暂时无法购买");
                }
            }
        }
    }

    @Override
    public void payV2(String orderResult) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it runs on a new thread. The result
        // map is handed to MyHandler to be processed on the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderResult, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // msg.what SDK_PAY_FLAG routes the map to the PayResult branch of handleMessage.
            myHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void sign(String returnUrl, long orderNo) {
        // Saved before launching so onActivityResult knows which order to query.
        mSignOrderId = orderNo;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl));
            // If no installed app can handle the URL, a toast asks the user to install Alipay
            // instead of starting nothing. Exceptions from parsing or launching are printed and
            // the screen stays open.
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Request code 101 is the value matched in onActivityResult.
                startActivityForResult(intent, 101);
            } else {
                ToastUtils.showLong("请安装支付宝应用");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked. The sign state is always queried through querySign, whose
        // result reaches the querySignResult observer in initData.
        if (requestCode == 101) {
            if (mSignOrderId > 0) {
                newMemberViewModel.querySign(mSignOrderId);
            }
        }
    }

    /**
     * Dispatches on msg.what. SDK_PAY_FLAG expects the Alipay result map built in payV2, and
     * SDK_AUTH_FLAG expects an auth result map.
     */
    public static class MyHandler extends Handler {
        private DialogActivity activity;

        public MyHandler(WeakReference<DialogActivity> activityWeakReference) {
            activity = activityWeakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
                        // On success, the screen closes only after the event is posted, so
                        // receivers learn of the purchase even though this screen is gone.
                        activity.finish();
                        ToastUtils.show(R.string.pay_success);
                    } else {
                        ToastUtils.show(R.string.pay_failure);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("auth_success" + ":" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("auth_failed" + ":" + authResult);
                    }
                    break;
                }
                case UPDATE_PAY_TIME:
                    break;
                default:
                    break;
            }
        }
    }


    private BillingManager billingManager;
    private GooglePayListener googlePayListener = new GooglePayListener() {

        @Override
        public void googlePayFinish(String responseCode, int orderType) {
            if (orderType == 4) {
                EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
                finish();
                ToastUtils.show(R.string.pay_success);
            }
        }

        @Override
        public void queryProductDetailsError() {
            ToastUtils.show(R.string.pay_failure);
        }
    };

    private void initGooglePay() {
        billingManager = BillingManager.getInstance();
        // Once the billing connection is up, purchases left unfinished from earlier sessions are
        // processed.
        billingManager.startConnection(() -> {
            //查询未结束的订单
            billingManager.processUnfinishedPurchases();
        });

        billingManager.isGooglePayReadyLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });
    }

    @Override
    public void googlePayLunchPurchaseFlow(String googleOrderId, String googleProductId, int googleProductType, String thirdOrderId) {
        googlePayLaunch(googleOrderId, googleProductId, googleProductType, thirdOrderId);
    }

    private void googlePayLaunch(String googleOrderId, String googleProductId, int googleProductType, String thirdOrderId) {
        // The product lookup is asynchronous. If no details come back, a toast is shown and no
        // purchase flow starts.
        billingManager.getProductDetail(googleProductId, googleProductType, productDetails -> {
            if (productDetails == null) {
                ToastUtils.show("商品不存在，无法从Google后台拉取商品");
                return;
            }
            // The Google order id and third-party order id from the view model are passed through
            // unchanged to the billing launch.
            goLaunchGooglePay(productDetails, googleOrderId, thirdOrderId);
        });

    }

    private void goLaunchGooglePay(ProductDetails productDetails, String googleOrderId, String thirdOrderId) {
        // The listener is set just before launching so that googlePayFinish for this purchase
        // reaches this screen.
        billingManager.setGooglePayListener(googlePayListener);
        // Order type 4 here is the value googlePayFinish checks before closing the screen.
        billingManager.launchPurchaseFlowCalmevik(this, productDetails, googleOrderId, 4, thirdOrderId);
    }
}
