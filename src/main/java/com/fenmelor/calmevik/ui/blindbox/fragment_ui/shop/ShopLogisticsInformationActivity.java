/*
 * Shows shipping progress for one order. The order id and transaction number come from the
 * launching Intent's extras, and the order details and logistics record are requested from an
 * activity-scoped OrderViewModel. The logistics observer fills the tracking list and the
 * tracking-number line, or switches the screen to a not-shipped state when there is no record or
 * no number. The order-details observer fills the delivery address, and the copy icon puts the
 * tracking number on the clipboard.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityShopLogisticsInformationBinding;
import com.fenmelor.calmevik.network.result.GetLogisticsResult;
import com.fenmelor.calmevik.network.result.OrderDetailsResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order.OrderViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopLogisticsAdapter;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopLogisticsInformationActivity extends BaseActivity {

    private ActivityShopLogisticsInformationBinding binding;
    private OrderViewModel viewModel;
    private ShopLogisticsAdapter adapter;
    /**
     * Starts empty so the adapter built in initView has a list before any result arrives. The
     * observer then swaps in result.getData().
     */
    private List<GetLogisticsResult.DataDTO.DataDTO_1> beans = new ArrayList<>();
    private int orderId;
    private String tranNo;
    private String logisticsNu;
    private OrderDetailsResult.DataDTO orderDetailsResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        binding = ActivityShopLogisticsInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData registers observers that use adapter before initView creates it. This works
        // because LiveData delivers only once the activity is started, which is after onCreate
        // returns.
        initData();
        initView();
        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        orderId = extras.getInt("orderId");
        tranNo = extras.getString("tranNo");
        binding.tvWlState.setText("订单编号：" + tranNo);
        viewModel.getOrderDetails(orderId);
        // The id is sent as text, so an orderId of 42 becomes "42".
        viewModel.getLogistics(orderId + "");
        viewModel.getGetLogisticsResultData().observe(this, result -> {
            if (result != null) {
                beans = result.getData();
                adapter.setBeans(beans);
                logisticsNu = result.getNu();
                // A null or empty tracking number is treated the same as a missing record.
                if (TextUtils.isEmpty(logisticsNu)) {
                    notSendUI();
                } else {
                    // With courier name "SF" and number "123", the line reads 快递单号：SF123. A null
                    // name adds nothing.
                    binding.tvPayTime.setText("快递单号：" + (result.getName() == null ? "" : result.getName()) + logisticsNu);
                }
            } else {
                notSendUI();
            }
        });
        viewModel.getOrderDetailsResultData().observe(this, orderDetailsResult -> {
            if (orderDetailsResult != null) {
                this.orderDetailsResult = orderDetailsResult;
                binding.tvAddressDetails.setText(this.orderDetailsResult.getAddressInfo());
            }
        });


    }

    /**
     * Not-shipped state: replaces the tracking line with 未发货 and hides the copy icon and the
     * details card.
     */
    private void notSendUI() {
        binding.tvPayTime.setText("未发货");
        binding.ivCopy.setVisibility(View.GONE);
        binding.cardWlDetail.setVisibility(View.GONE);
    }

    private void initView() {
        binding.titleBar.setOnBackClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        binding.ivCopy.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Copies whatever number the last logistics result held. The icon is hidden
                // whenever that number is empty.
                ClipboardUtils.copyText(logisticsNu);
                ToastUtils.show(ShopLogisticsInformationActivity.this, "复制成功");
            }
        });
        RecyclerView recy = binding.recy;
        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopLogisticsAdapter(this, beans);
        recy.setAdapter(adapter);
    }
}
