/*
 * Test screen for billing: after BillingManager connects, it finishes pending purchases and
 * queries product details for the option that is checked. Option one queries one-time (INAPP)
 * products, and the other option queries subscriptions. A successful query replaces cachedProducts
 * and lists the titles in tvContent. The pay button finds the chosen id in that cached list and
 * starts the purchase flow with it. Changing the radio option runs the query again for the other
 * product type.
 */
package com.fenmelor.calmevik.googlePay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentGooglePayTestBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GooglePayTestFragment extends BaseFragment {

    private FragmentGooglePayTestBinding binding;
    private BillingManager billingManager;
    /**
     * Replaced on every query with a fixed-size list of two ids.
     */
    private List<String> productIds = new ArrayList<>();
    /**
     * Null until the first successful query; a failed query leaves the previous list in place.
     */
    private List<ProductDetails> cachedProducts;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });
        binding.rgPaymentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both options lead to a new query; getProductDetails reads which option is
                // checked to pick the ids and the product type.
                switch (checkedId) {
                    case R.id.rb_option_one:
                    case R.id.rb_option_two:
                      // 支付类型 发生改变重新调用商品查询
                      getProductDetails();

                    break;
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(getContext().getColor(R.color.app_bg))
                .navigationBarColorInt(getContext().getColor(R.color.app_bg))
                .statusBarDarkFont(true)
                .init();
    }

    /** 初始化数据 */
    @Override
    protected void initData(Context context) {
        initGooglePay();
        initObserver();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_google_pay_test;
    }

    private void initGooglePay() {
        billingManager = BillingManager.getInstance();
        // The query waits for the connection callback, because BillingManager can only query after
        // it is connected.
        billingManager.startConnection(() -> {
            // Pending purchases are handled before the first query on each connection.
            billingManager.processUnfinishedPurchases();
            getProductDetails();
        });

    }

    /**
     * 商品查询
     */
    private void getProductDetails() {
        boolean isOnce = binding.rbOptionOne.isChecked();
        if (isOnce) {
            productIds = Arrays.asList("calmevik_onece_commodity_0",
                    "calmevik_onece_commodity_1");

        } else {
            productIds = Arrays.asList("calmevik_subscription_0",
                    "calmevik_subscription_1");
        }

        // The product type must match the ids: INAPP for the one-time ids and SUBS for the
        // subscription ids.
        billingManager.queryProductDetails(
                productIds,
                isOnce ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS,
                (billingResult, queryProductDetailsResult) -> {
                    String msg = billingResult.getDebugMessage();
                    final int code = billingResult.getResponseCode();
                    LogUtil.e(TAG + "queryProductDetails code=" + code + ", msg=" + msg);
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        cachedProducts = queryProductDetailsResult.getProductDetailsList();
                        // The text is set through the root view's message queue, so it is applied
                        // on the UI thread.
                        binding.getRoot().post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty result still counts as success and shows a count of 0.
                                String content = "商品已查询成功:" + cachedProducts.size() + "\n\n";
                                for (ProductDetails product : cachedProducts) {
                                    content += product.getTitle() + " \nName:" + product.getName() + "\n\n";
                                }
                                binding.tvContent.setText(content);
                            }
                        });
                    } else {
                        binding.getRoot().post(new Runnable() {
                            @Override
                            public void run() {
                                binding.tvContent.setText("商品对比查询异常：queryProductDetails code=" + code + ", msg=" + msg);
                            }
                        });

                    }
                }
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initBinding(View view) {
        binding = FragmentGooglePayTestBinding.bind(view);
        binding.btnPay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Option one buys the first one-time product; the other option buys the second
                // subscription id, calmevik_subscription_1.
                String productId = binding.rbOptionOne.isChecked() ? "calmevik_onece_commodity_0" : "calmevik_subscription_1";
                onBuyButtonClicked(productId);
            }
        });

    }


    private void initObserver() {

    }



    private void onBuyButtonClicked(String productId) {
        // Nothing can be bought before a successful query has filled the list.
        if (cachedProducts == null) {
            binding.tvContent.setText("cachedProducts 为空，无法发起支付，return！！");
            return;
        }
        ProductDetails target = null;
        for (ProductDetails detail : cachedProducts) {
            if (detail.getProductId().equals(productId)) {
                target = detail;
                break;
            }
        }
        // Returns with no message when the id is absent, for example when the cached list still
        // holds the other product type after a failed query.
        if (target == null) return;
        billingManager.launchPurchaseFlow2(
                requireActivity(), target
        );

    }
}
