/*
 * Shows one order's full details: item rows, price and brick totals, delivery fee, address, trade
 * number, times, payment label and purchase type. initData reads the "orderId" extra, requests the
 * details and passes every delivered value to updateUI, which rebuilds the screen from that one
 * object. tradeNo is set by updateUI and read by the long-press copy handler on tvCopy, so it
 * stays null until details have arrived.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityMyOrderDetailsBinding;
import com.fenmelor.calmevik.network.result.OrderDetailsResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;

/**
 * 我的订单 详情
 */
public class MyOrderDetailsActivity extends BaseActivity {

    private ActivityMyOrderDetailsBinding binding;
    private OrderViewModel viewModel;
    /**
     * Set on each updateUI call and used as the text that a long press copies.
     */
    private String tradeNo;
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);

        initData();
        initView();

        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {
        // If the extra is absent, id 0 is requested.
        orderId = getIntent().getExtras().getInt("orderId", 0);
        viewModel.getOrderDetails(orderId);
        viewModel.getOrderDetailsResultData().observe(
                this, new Observer<OrderDetailsResult.DataDTO>() {
                    @Override
                    public void onChanged(OrderDetailsResult.DataDTO data) {
                        updateUI(data);
                    }
                }
        );
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.tvTitle.setText("订单详情");
        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view can still run.
        binding.tvCopy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyUrl(tradeNo);
                return false;
            }
        });
    }

    /**
     * Puts the given text on the clipboard as plain text under the label "Name", then shows a
     * toast.
     */
    private void copyUrl(String url) {
        // 获取剪贴板的管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个ClipData对象。第一个参数叫"Name"也行，叫"URL"也行，随便。第二个参数就是剪贴的url了
        ClipData clipData = ClipData.newPlainText("Name", url);
        // 然后就是要将ClipData对象添加到剪贴板中
        cmb.setPrimaryClip(clipData);
        ToastUtils.show("复制成功");
    }

    /**
     * Does nothing when data or its spec list is null. Item rows in llIncludeOrders are replaced
     * on every call.
     */
    private void updateUI(OrderDetailsResult.DataDTO data) {
        new ArrayList<>();
        if (data != null && data.getOrderSpecList() != null) {
            binding.llIncludeOrders.removeAllViews();
            // Both totals are int sums in the same hundredths unit as unitPrice; they are divided
            // by 100 only when shown.
            int totalNeedPay = 0;
            int needIntegral = 0;
            for (OrderDetailsResult.DataDTO.OrderSpecListDTO commodity : data.getOrderSpecList()) {
                View view = View.inflate(this, R.layout.item_myorder_commodity, null);
                binding.llIncludeOrders.addView(view);
                // 通用的
                TextView tv_order_commodity_name = (TextView) view.findViewById(R.id.tv_order_commodity_name);
                ImageView iv_order_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
                TextView tv_specification = (TextView) view.findViewById(R.id.tv_specification);
                TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                TextView tv_gold_count = (TextView) view.findViewById(R.id.tv_gold_count);
                TextView tv_commodity_number = (TextView) view.findViewById(R.id.tv_commodity_number);
                View view_1 = view.findViewById(R.id.view_1);
                View view_2 = view.findViewById(R.id.view_2);

                // Both divider views in the row layout are made visible for this screen.
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.VISIBLE);
                tv_commodity_number.setText("X" + commodity.getTradeCount());
                tv_order_commodity_name.setText(commodity.getCommodityName());
                tv_price.setText("¥" + PriceUtil.getDoublePrice((float) commodity.getUnitPrice() / 100));
                tv_gold_count.setText("金砖：" + commodity.getIntegrals());
                tv_specification.setText("规格：" +  commodity.getSpecificationName());
                Glide.with(this).load(commodity.getCoverImg()).into(iv_order_pic);
                // 计算 商品总价 和 金砖数
                totalNeedPay = totalNeedPay + (commodity.getUnitPrice() * commodity.getTradeCount());
                // The brick total is also per unit times count, so 5 bricks × 2 adds 10.
                needIntegral = needIntegral + (commodity.getIntegrals() * commodity.getTradeCount());
            }
            // The delivery fee is divided by 100 like the prices and suffixed with the yuan label.
            binding.tvExpressFee.setText(PriceUtil.getDoublePrice(data.getDeliveryFee() / 100) + "元");
            binding.ivCommodityPrice.setText("¥" + PriceUtil.getDoublePrice((float) totalNeedPay / 100));
            binding.ivIntegralNumber.setText(needIntegral + "");
            binding.tvAddress.setText(data.getAddressInfo());
            tradeNo = data.getTradeNo();
            binding.tvOrderNumber.setText(data.getTradeNo());
            binding.tvCreateTime.setText(data.getCreateTime());
            // The pay-time line is shown only when a pay time exists and is hidden otherwise.
            if (data.getPayTime() != null) {
                binding.tvPayTime.setVisibility(View.VISIBLE);
                binding.tvPayTime.setText(data.getPayTime());
            } else {
                binding.tvPayTime.setVisibility(View.GONE);
            }
            // 根据状态显示 应付款 或者是 实付款
            switch (data.getOrderStatus()) {
                case 1:
                case 4:
                    binding.tvNeedPay.setText("¥" + PriceUtil.getDoublePrice(data.getReceivedTotal() / 100));
                    binding.tvNeedPay.setTextColor(getResources().getColor(R.color.red_bg));
                    binding.tvPayText.setText("应付款");
                    break;
                default:
                    binding.tvNeedPay.setText("¥" + PriceUtil.getDoublePrice(data.getReceivedTotal() / 100));
                    binding.tvNeedPay.setTextColor(getResources().getColor(R.color.red_bg));
                    binding.tvPayText.setText("实付款");
                    break;
            }

            // Order types 1, 2 and 3 set a purchase-type label; any other value leaves the
            // layout's text unchanged.
            switch (data.getOrderType()) {
                case 1:
                    binding.tvBuyType.setText("现金购买");
                    break;
                case 2:
                    binding.tvBuyType.setText("开盲盒");
                    break;
                case 3:
                    binding.tvBuyType.setText("金砖兑换");
                    break;
            }
        }
    }
}
