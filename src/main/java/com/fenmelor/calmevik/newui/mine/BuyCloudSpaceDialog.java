/*
 * Shows a bottom sheet where the user picks a cloud-storage package and starts buying it. Creation
 * runs initBinding, initView and initData in that order: first the binding and adapter, then the
 * agreement link and the default selection (index 1) with its price, then the item-click listener
 * that re-prices on each pick. Package data is read from the shared CloudSpaceViewModel's
 * mCloudPackageListResult. The buy button either creates a Google Pay order here and hands its ids
 * to OnGooglePayLunchPurchaseFlow, or delegates to the view model, whose own listener gets the
 * result. The fields price and coinType carry the current selection's price and currency symbol
 * between these steps.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogBuyCloudSpaceBinding;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CloudPackageListResult;
import com.fenmelor.calmevik.payment.OrderDetailsBean;
import com.fenmelor.calmevik.payment.payDetailsResultBean;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.Constant;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;

public class BuyCloudSpaceDialog extends BottomSheetDialog {

    //事件防抖间隔
    private static final long DEBOUNCE_INTERVAL_MS = 3000;

    private DialogBuyCloudSpaceBinding binding;
    private BuyCloudSpaceAdapter adapter;
    private Context mContext;
    private CloudSpaceViewModel cloudSpaceViewModel;

    /**
     * Price of the selected package as returned by the package DTO; -1 means no package has been
     * priced yet, which notifyDataChanged checks to skip the button update.
     */
    int price = -1;

    /**
     * Currency symbol put in front of the button text: "$" when Google Pay is ready, paired with
     * getUsdPrice, and "¥" otherwise, paired with getPrice.
     */
    String coinType = "¥";

    public BuyCloudSpaceDialog(CloudSpaceViewModel cloudSpaceViewModel, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.cloudSpaceViewModel = cloudSpaceViewModel;
    }

    /**
     * Refreshes the list and, once a price has been chosen, rebuilds the button label from the
     * stored price and the symbol for the current Google Pay state, e.g. price 600 with Google Pay
     * ready gives "$" + PriceUtil.getPrice(600) + " " + the m_cloud_8 string. It uses binding, so
     * it expects onCreate to have run.
     */
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (price != -1) {
            if (BillingManager.getStaticIsGooglePayReady()) {
                coinType = "$";
            }else{
                coinType = "¥";
            }

            String priceText = coinType + PriceUtil.getPrice(price) + " " + getContext().getString(R.string.m_cloud_8);
            binding.btnBuyCloudSpace.setText(priceText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before initView and initData touch its
        // views and adapter.
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initBinding() {
        binding = DialogBuyCloudSpaceBinding.inflate(getLayoutInflater());

        adapter = new BuyCloudSpaceAdapter();
        binding.setAdapter(adapter);
        binding.setOnClick(new MyOnClickEvent());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.setLayoutManager(linearLayoutManager);
        binding.setVm(cloudSpaceViewModel);
    }

    private void initData() {
        // Hands the package list already loaded into mCloudPackageListResult to the view model's
        // setCommonList.
        cloudSpaceViewModel.setCommonList(cloudSpaceViewModel.mCloudPackageListResult.getValue());

        // On each tap, marks position i as selected and re-prices the button from the i-th
        // package, choosing the USD or the other price by Google Pay readiness; the tapped index
        // is used directly on the LiveData list.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            this.adapter.setSelectedPosition(i);

            if (BillingManager.getStaticIsGooglePayReady()) {
                coinType = "$";
                price = cloudSpaceViewModel.mCloudPackageListResult.getValue().get(i).getUsdPrice();
            }else{
                coinType = "¥";
                price = cloudSpaceViewModel.mCloudPackageListResult.getValue().get(i).getPrice();
            }

            String priceText = coinType + PriceUtil.getPrice(price) + " " + getContext().getString(R.string.m_cloud_8);
            binding.btnBuyCloudSpace.setText(priceText);
        });
    }

    private void initView() {

        TextView tvAgree = binding.tvAgree;
        String s1 = getContext().getString(R.string.m_cloud_7) + " ";
        String s2 = getContext().getString(R.string.m_cloud_4);
        SpannableStringBuilder builder = new SpannableStringBuilder(s1 + s2);
        // The clickable span covers only s2, from s1.length() to the end, so taps on the leading
        // text and its trailing space do nothing; e.g. s1 of length 10 and s2 of length 8 give a
        // span of 10..18.
        builder.setSpan(new TextAgreementClick(), s1.length(), s1.length() + s2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setText(builder);

        // Defaults the selection to the second package. The price is read only if the list has
        // more than one entry: a 3-item list prices index 1, while a 1-item or null list leaves
        // price at its prior value (-1 on first show), and the button text is still built from it.
        adapter.setSelectedPosition(1);
        if (cloudSpaceViewModel.mCloudPackageListResult.getValue() != null &&
                cloudSpaceViewModel.mCloudPackageListResult.getValue().size() > adapter.selectedPosition) {

            if (BillingManager.getStaticIsGooglePayReady()) {
                coinType = "$";
                price = cloudSpaceViewModel.mCloudPackageListResult.getValue().get(adapter.selectedPosition).getUsdPrice();
            }else{
                coinType = "¥";
                price = cloudSpaceViewModel.mCloudPackageListResult.getValue().get(adapter.selectedPosition).getPrice();
            }
        }

        String priceText = coinType + PriceUtil.getPrice(price) + " " + getContext().getString(R.string.m_cloud_8);
        binding.btnBuyCloudSpace.setText(priceText);
    }

    /**
     * Draws the agreement text in a fixed colour with no underline. On tap it opens the localized
     * agreement page in WebViewActivity, picking the page by the language_code string resource and
     * titling it with m_cloud_4.
     */
    private class TextAgreementClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xFF149CFF);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", "https://app.cloudspace.example/cloud_space_user_agreement_" + getContext().getString(R.string.language_code) + ".html");
            bundle.putString("title", getContext().getString(R.string.m_cloud_4));
            intent.putExtras(bundle);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Handles clicks through OnClickEvent's singleClick. Only the buy button is acted on, and it
     * reads the package at the adapter's current selection.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.btn_buy_cloud_space) {
                CloudPackageListResult.DataDTO dataDTO = cloudSpaceViewModel.mCloudPackageListResult.getValue().get(adapter.selectedPosition);

                //只有未购买的才能购买
                int isPurchase = dataDTO.getIsPurchase();
                if (isPurchase == 0) {
                    int cloudPackageId = dataDTO.getId();
                    String googleProductId = dataDTO.getGoogleProductId();
                    int googleProductType = dataDTO.getGoogleProductType();

                    // Routes by Google Pay readiness. The ready path creates the order in this
                    // dialog and reports through onGooglePayLunchPurchaseFlow; the other path
                    // calls the view model, which reports through its
                    // OnCreateCloudPackageOrderListener.
                    if (BillingManager.getInstance().isGooglePayReady()) {
                        createGoogleCloudPackageOrder(cloudPackageId, googleProductId, googleProductType);
                    } else {
                        cloudSpaceViewModel.createCloudPackageOrder(cloudPackageId, googleProductId);
                    }
                } else {
                    ToastUtils.show("该订单暂时无法购买");
                }
            }
        }
    }

    /**
     * Receives the created Google order; if it is null when the order succeeds, the response is
     * dropped without notice.
     */
    private OnGooglePayLunchPurchaseFlow onGooglePayLunchPurchaseFlow;

    public void setOnGooglePayLunchPurchaseFlow(OnGooglePayLunchPurchaseFlow onGooglePayLunchPurchaseFlow) {
        this.onGooglePayLunchPurchaseFlow = onGooglePayLunchPurchaseFlow;
    }

    public interface OnGooglePayLunchPurchaseFlow {

        void googlePayLunchPurchaseFlow(String orderId, String googleProductId, int googleProductType, String tradeNo);
    }

    private long lastCreateGoogleOrderTime = 0;

    /**
     * Creates a Google Pay order on the server and, on success, passes the order id, trade number,
     * product id and product type to onGooglePayLunchPurchaseFlow to start the purchase. Calls
     * within 3 seconds of the previous attempt are logged and dropped. The timestamp is set before
     * the request, so even a failed request blocks retries for that window.
     */
    public void createGoogleCloudPackageOrder(int cloudPackageId, String googleProductId, int productType) {
        if (isWithinDebounceTime(lastCreateGoogleOrderTime)) {
            LogUtil.i("test==>重复请求：createGoogleCloudPackageOrder()");
            return;
        }

        lastCreateGoogleOrderTime = System.currentTimeMillis();

        OrderDetailsBean body = new OrderDetailsBean(4, cloudPackageId, googleProductId, "googlepay");

        RetrofitRequest.getOrderInfo(body, payDetailsResultBean.class, new RetrofitRequest.ResultHandler<payDetailsResultBean>(MyApplication.getInstance()) {
            @Override
            public void onResult(payDetailsResultBean payDetailsResultBean) {
                if (payDetailsResultBean.getCode() == Constant.NETWORK_RESULT_OK) {
                    if (onGooglePayLunchPurchaseFlow != null) {
                        payDetailsResultBean.DataBean data = payDetailsResultBean.getData();

                        // Concatenating with "" turns the ids into strings and gives the text
                        // "null" if they are null.
                        String orderId = "" + data.getOrderId();
                        String tradeNo = "" + data.getTradeNo();
                        String googleProductId = data.getGoogleProductId();
                        // A missing product type from the server falls back to 1.
                        int googleProductType = data.getGoogleProductType() == null ? 1 : data.getGoogleProductType();//默认1
                        onGooglePayLunchPurchaseFlow.googlePayLunchPurchaseFlow(orderId, googleProductId, googleProductType, tradeNo);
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

    /**
     * True when fewer than DEBOUNCE_INTERVAL_MS have passed since the given time. With a last time
     * of 10000 ms, now 12500 gives 2500 < 3000, so true, and now 13000 gives 3000, so false. The
     * initial 0 lets the first call pass.
     */
    private boolean isWithinDebounceTime(long lastOpenFeedbackTime) {
        long now = System.currentTimeMillis();
        long time = lastOpenFeedbackTime;

        return (now - time) < DEBOUNCE_INTERVAL_MS;
    }
}
