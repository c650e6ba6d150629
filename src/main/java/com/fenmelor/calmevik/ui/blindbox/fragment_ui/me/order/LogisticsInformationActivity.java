/*
 * Shows shipment tracking for one order together with that order's items and delivery address.
 * onCreate gets an OrderViewModel and inflates the layout, then initData reads the order id,
 * starts the order-details and logistics requests and registers observers, before initView builds
 * the adapter, the list and the click handlers. The logistics observer fills the RecyclerView
 * adapter and the header texts, while the details observer adds item rows to llInclude and sets
 * the address and remark. The observers use adapter and llInclude, which are set later in
 * initView; this works because LiveData delivers to a lifecycle owner only once it is started,
 * which is after onCreate returns.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.LogisticsAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityLogisticsInformationBinding;
import com.fenmelor.calmevik.network.result.GetLogisticsResult;
import com.fenmelor.calmevik.network.result.OrderDetailsResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInformationActivity extends BaseActivity {

    private ActivityLogisticsInformationBinding binding;
    private OrderViewModel viewModel;
    private LinearLayout llInclude;
    /**
     * Keeps the last order details delivered, so their address and item list can be read after the
     * callback.
     */
    private OrderDetailsResult.DataDTO orderDetailsResult;
    /**
     * Read once from the launching intent, and reused by the item-block click to open the same
     * order's details.
     */
    private int orderId;

    private LogisticsAdapter adapter;
    /**
     * Starts empty and is handed to the adapter in initView; each logistics result replaces this
     * reference and passes the new list to the adapter.
     */
    private List<GetLogisticsResult.DataDTO.DataDTO_1> beans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        binding = ActivityLogisticsInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();

        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {

        // getExtras() must be non-null here; if the "orderId" key is absent, getInt falls back to
        // 0 and that id is requested.
        orderId = getIntent().getExtras().getInt("orderId");
        viewModel.getOrderDetails(orderId);
        // The logistics call takes the id as a string, so 42 becomes "42".
        viewModel.getLogistics(orderId+"");
        
        viewModel.getGetLogisticsResultData().observe(
                this, new Observer<GetLogisticsResult.DataDTO>() {
                    @Override
                    public void onChanged(GetLogisticsResult.DataDTO data) {
                        if (data != null) {
                            // The field is pointed at the new list, and setBeans gives that same
                            // list to the adapter.
                            beans = data.getData();
                            adapter.setBeans(beans);
                            binding.viewLine.setVisibility(View.VISIBLE);
                            // The tracking number is written only when present, so a null leaves
                            // the layout's text unchanged.
                            if (data.getNu() != null) {
                                binding.tvNu.setText("订单编号："+data.getNu());
                            }
                            binding.tvName.setText("承运公司："+data.getName());
                            // The header status comes from entry 0 of the list, and the check
                            // skips a null or empty list so that get(0) cannot throw.
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                binding.tvStatus.setText(""+data.getData().get(0).getStatus());
                            }
                        }
                    }
                }
        );

        viewModel.getOrderDetailsResultData().observe(
                this, new Observer<OrderDetailsResult.DataDTO>() {
                    @Override
                    public void onChanged(OrderDetailsResult.DataDTO data) {
                        if (data != null) {
                            orderDetailsResult = data;
                            // Appends one inflated row per item to llInclude.
                            updateOrderMassageUI(orderDetailsResult.getOrderSpecList());

                            binding.tvAddressDetails.setText("【收货地址】" + orderDetailsResult.getAddressInfo());
                            binding.tvRemark.setText(data.getRemark());
                        }
                    }
                }
        );
    }

    /**
     * Inflates one logistics-commodity row for each item and fills its quantity, name, price and
     * cover image.
     */
    private void updateOrderMassageUI(List<OrderDetailsResult.DataDTO.OrderSpecListDTO> commodityList) {
        for (OrderDetailsResult.DataDTO.OrderSpecListDTO commodity : commodityList) {
            View view = View.inflate(this, R.layout.item_myorder_logistics_commodity, null);
            llInclude.addView(view);

            // 不一样的
            TextView tv_specification = (TextView) view.findViewById(R.id.tv_specification);
            // This screen hides the specification text of the shared row layout.
            tv_specification.setVisibility(View.GONE);

            // 通用的
            ImageView iv_order_pic = (ImageView) view.findViewById(R.id.iv_order_pic);
            TextView tv_order_commodity_name = (TextView) view.findViewById(R.id.tv_order_commodity_name);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            TextView tv_commodity_number = (TextView) view.findViewById(R.id.tv_commodity_number);

            tv_commodity_number.setText("商品数量："+commodity.getTradeCount());
            tv_order_commodity_name.setText(commodity.getCommodityName());
            // The unit price is divided by 100 as a float before formatting, so 1999 becomes
            // 19.99.
            tv_price.setText("¥"+ PriceUtil.getDoublePrice((float)commodity.getUnitPrice()/100));
            Glide.with(this).load(commodity.getCoverImg()).into(iv_order_pic);
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        // llInclude is first assigned here, so updateOrderMassageUI depends on initView having
        // run.
        llInclude = binding.llIncludeOrders;
        // Tapping the item block opens MyOrderDetailsActivity, passing the same orderId under the
        // "orderId" key that the details screen reads.
        llInclude.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(LogisticsInformationActivity.this, MyOrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        RecyclerView recy = binding.recy;
        recy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list, which is later replaced through setBeans.
        this.adapter = new LogisticsAdapter(beans);
        recy.setAdapter(adapter);

    }
}
