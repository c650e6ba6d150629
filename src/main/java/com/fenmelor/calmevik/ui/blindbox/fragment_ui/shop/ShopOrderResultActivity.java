/*
 * Shows the outcome of a payment, chosen by the "type" extra, along with the amount paid in money
 * or in gold and a two-column grid of recommended goods loaded through OrderResultViewModel.
 * onCreate sets up the binding and the view model, then initData reads the extras and requests the
 * recommendations, then initView fills in the header and the grid. MyOnClickEvent handles the two
 * buttons: the first either restarts payment for a failed order or returns to MainActivity, the
 * second opens the order list, and each one finishes this screen.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityOrderResultBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopHomeAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.OrderResultViewModel;
import com.fenmelor.calmevik.widget.GridSpacingItemDecoration;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

public class ShopOrderResultActivity extends BaseActivity  {

    private ActivityOrderResultBinding binding;
    private OrderResultViewModel viewModel;
    private  ShopHomeAdapter adapter;
    private int mType; //  0 支付成功 1 取消支付  2 支付失败

    private String mPrice;
    private int mGold;

    private int orderId;
    private int payType;
    private String payTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderResultBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(OrderResultViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        setContentView(binding.getRoot());
        mBinding=binding;

        initData();
        initView();
        setPaddingBottom(this,binding.getRoot());
    }


    private void initData() {
        mType = getIntent().getIntExtra("type", 0);
        mPrice = getIntent().getStringExtra("price");
        // A value of -1, the default when the "gold" extra is absent, makes the header show mPrice
        // instead of gold.
        mGold = getIntent().getIntExtra("gold", -1);

        // orderId and payType default to -1 when absent, and a retry refuses to start while either
        // one is -1.
        orderId = getIntent().getIntExtra("orderId", -1);
        payType = getIntent().getIntExtra("payType", -1);
        payTime = getIntent().getStringExtra("payTime");

        // Each emitted list replaces the grid's contents.
        viewModel.recommandList.observe(this, goodsBeans -> adapter.setList(goodsBeans));
        viewModel.getAllRecommendedCommodityList();
    }

    private void initView() {
        // 显示不同图标及文字
        switch (mType) {
            // A type other than 0, 1 or 2 leaves the icon, text and buttons as the layout defines
            // them.
            case 0:
                binding.tvPic.setImageResource(R.drawable.ic_pay_sucess);
                binding.tvResult.setText("支付成功");
                break;
            case 1:
                binding.tvPic.setImageResource(R.drawable.ic_pay_cancal);
                binding.tvResult.setText("取消支付");
                // Cancelled and failed results hide the order-list button, and only a failure
                // renames the first button to retry payment.
                binding.tvButton2.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvPic.setImageResource(R.drawable.ic_pay_failed);
                binding.tvResult.setText("支付失败");
                binding.tvButton2.setVisibility(View.GONE);
                binding.tvButton1.setText("重新支付");
                break;
        }

        // For example, gold 30 shows "金砖 30"; without a gold extra, the price string follows
        // "付款￥".
        if (mGold == -1) {
            binding.tvPrice.setText("付款￥" + mPrice);
        } else {
            binding.tvPrice.setText("金砖 " + mGold);
        }

        binding.titleBar.setOnBackClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        binding.titleBar.setOnBackClickListener(view -> finish());

        adapter = new ShopHomeAdapter();

        binding.rvHome.addItemDecoration(new GridSpacingItemDecoration(this, SizeUtils.dp2px(11), SizeUtils.dp2px(11)));
        binding.rvHome.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {

            HomeListBean o = (HomeListBean) adapter.getData().get(position);
            // Opens the commodity screen for the id of the tapped item.
            ShopCommodityActivity.intentToCommodityActivity(this,o.id);

        });

    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * Bound through binding.setOnClick, so every layout view wired to it lands here and is told
     * apart by its id.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_button1) {

                // Only a failed payment retries, reusing the extras this screen received under the
                // same keys that goPay in ShopOrderListFragment uses.
                if (mType == 2) {
                    //重新支付
                    if (orderId == -1 || payType == -1) {
                        ToastUtils.show(ShopOrderResultActivity.this, "订单异常");
                        return;
                    }
                    Intent intent = new Intent(ShopOrderResultActivity.this, ShopPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("prices", mPrice);
                    bundle.putInt("orderId", orderId);
                    bundle.putInt("payType", payType);
                    bundle.putString("payTime", payTime);
                    intent.putExtras(bundle);
                    ShopOrderResultActivity.this.startActivity(intent);
                    // Finishing keeps this result screen out of the back stack behind the new
                    // payment screen.
                    finish();
                } else {
                    Intent intent = new Intent(ShopOrderResultActivity.this, MainActivity.class);
                    ShopOrderResultActivity.this.startActivity(intent);
                    finish();
                }

            } else if (v.getId() == R.id.tv_button2) {
                //查看订单
                ShopOrderActivity.intentToShopOrderActivity(ShopOrderResultActivity.this);
                // Closes the result screen once the order list is opened.
                finish();
            }
        }
    }
}
