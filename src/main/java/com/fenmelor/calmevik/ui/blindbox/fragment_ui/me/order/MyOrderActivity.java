/*
 * Shows a paged list of the user's orders, split into five tabs by status, and updates rows in
 * place after delete, confirm-receipt and cancel actions. orderTag (the tab index) and pageCurrent
 * drive getCommodityList, which asks the view model for one page. Each non-empty page is appended
 * to beans, and an empty page sets isEndData, which blocks further requests until a tab change
 * resets paging. The adapter receives the view model for its row actions; its remove listener
 * records the row position in removeItem, and the delete, confirm and cancel observers use that
 * position and then reset it. Scrolling to the last item while idle requests the next page.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.OrderListAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityMyOrderBinding;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.OrderListResult;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemRemoveListener;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    private ActivityMyOrderBinding binding;
    private OrderViewModel viewModel;
    private TabLayout tabLayout;

    private OrderListAdapter adapter;
    /**
     * Position of the row awaiting an action result; -1 means none is pending.
     */
    private int removeItem = -1;

    private List<OrderListResult.DataDTO> beans = new ArrayList<>();
    /**
     * Index of the selected tab, from 0 (all orders) to 4.
     */
    private int orderTag = 0;
    /**
     * Set when a page comes back empty; getCommodityList returns early while it is true.
     */
    private boolean isEndData = false;
    /**
     * One-based page number, advanced by the scroll listener and reset to 1 on each tab change.
     */
    private int pageCurrent = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);

        initData();
        initView();

        setPaddingBottom(this, binding.getRoot());
    }

    private void initData() {

        // The value must be a valid tab index from 0 to 4, because initView selects
        // getTabAt(orderTag).
        orderTag = getIntent().getExtras().getInt("order_tag", 0);
        getCommodityList(orderTag);
        // A page the view model kept from before a recreation (a rotation) is dropped: the list
        // starts again at page one, so it is not put ahead of page one.
        viewModel.getOrderListResultData().setValue(null);
        viewModel.getOrderListResultData().observe(
                this, new Observer<List<OrderListResult.DataDTO>>() {
                    @Override
                    public void onChanged(List<OrderListResult.DataDTO> dataDTOS) {
                        // A null value, including the one set just above, is ignored.
                        if (dataDTOS == null) return;
                        // An empty page marks the end of the list and leaves the shown rows as
                        // they are.
                        if (dataDTOS.size() == 0) {
                            isEndData = true;
                            ToastUtils.show("没有更多数据了");
                            return;
                        }
                        // Pages are appended in the order they arrive, so the list grows page by
                        // page.
                        beans.addAll(dataDTOS);
                        adapter.setBeans(beans);
                    }
                }
        );

        viewModel.getDeleteOrderData().observe(
                this, new Observer<CommonResult>() {
                    @Override
                    public void onChanged(CommonResult commonResult) {
                        // Only a result with code 200 counts as success; any other result leaves
                        // the list unchanged.
                        if (commonResult == null || commonResult.getCode() != 200) return;
                        // The local name shadows the field and holds whatever list the adapter
                        // returns.
                        List<OrderListResult.DataDTO> beans = adapter.getBeans();
                        // Skips the update when no row is pending or when the position no longer
                        // fits the list, for example after a tab change has cleared it.
                        if (removeItem == -1 || removeItem >= beans.size()) return;
                        beans.remove(removeItem);
                        adapter.notifyItemRemoved(removeItem);
                        removeItem = -1;
                        ToastUtils.show(R.string.toast_msg_delete_success);
                    }
                }
        );

        viewModel.getConfirmReceiptData().observe(
                this, new Observer<CommonResult>() {
                    @Override
                    public void onChanged(CommonResult commonResult) {
                        if (commonResult == null || commonResult.getCode() != 200) return;
                        List<OrderListResult.DataDTO> beans = adapter.getBeans();
                        if (removeItem == -1 || removeItem >= beans.size()) return;
                        // On tab 0 the row stays and only its status changes to 3, with the item
                        // passed as the change payload; on any other tab the row is removed and
                        // the result's data is shown as a toast.
                        if (orderTag == 0) {
                            // 全部订单 状态刷新
                            OrderListResult.DataDTO dataDTO = beans.get(removeItem);
                            dataDTO.setOrderStatus(3);
                            adapter.notifyItemChanged(removeItem, dataDTO);
                        } else {
                            // 其他订单 移除
                            beans.remove(removeItem);
                            adapter.notifyItemRemoved(removeItem);
                            ToastUtils.show(commonResult.getData());
                        }
                        removeItem = -1;
                    }
                }
        );

        viewModel.getCancelOrderData().observe(
                this, new Observer<CommonResult>() {
                    @Override
                    public void onChanged(CommonResult commonResult) {
                        if (commonResult == null || commonResult.getCode() != 200) return;
                        List<OrderListResult.DataDTO> beans = adapter.getBeans();
                        if (removeItem == -1 || removeItem >= beans.size()) return;
                        if (orderTag == 0) {
                            // 全部订单 状态刷新
                            OrderListResult.DataDTO dataDTO = beans.get(removeItem);
                            // A cancel on tab 0 sets status 4 in place, while other tabs drop the
                            // row without a toast.
                            dataDTO.setOrderStatus(4);
                            adapter.notifyItemChanged(removeItem, dataDTO);
                        } else {
                            // 其他订单 移除
                            beans.remove(removeItem);
                            adapter.notifyItemRemoved(removeItem);
                        }
                        removeItem = -1;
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
        binding.tvTitle.setText("我的订单");

        tabLayout = binding.tabLayout;
        tabLayout.addTab(tabLayout.newTab().setText("全部订单"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("进行中"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        tabLayout.addTab(tabLayout.newTab().setText("已取消"));
        // The initial tab is selected before the listener is added, so this selection does not
        // trigger the reset and second fetch in onTabSelected.
        tabLayout.getTabAt(orderTag).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts paging: page 1, end flag cleared, list emptied, then the
                // first page of the new tab is requested.
                orderTag = tab.getPosition();
                pageCurrent = 1;
                isEndData = false;
                beans.clear();
                adapter.setBeans(beans);
                getCommodityList(orderTag);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        RecyclerView recyMyOrders = binding.recyMyOrders;
        recyMyOrders.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new OrderListAdapter(beans, this, viewModel);
        recyMyOrders.setAdapter(adapter);
        adapter.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A row without an order id or a spec list does not open the details
                        // screen.
                        if (beans.get(position).getOrderId() == null
                                || beans.get(position).getOrderSpecList() == null) {
                            return;
                        }
                        int idx = beans.get(position).getOrderId();
                        Intent intent = new Intent(MyOrderActivity.this, MyOrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", idx);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {}
                }
        );
        adapter.setOnItemRemoveListener(new OnItemRemoveListener() {
            @Override
            public void onItemRemoveClick(View view, int position) {
                // This only records the position; the delete, confirm or cancel observer above
                // reads it when that result arrives.
                removeItem = position;
            }
        });

        recyMyOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int count = recyclerView.getChildCount();
                // More data loads only when scrolling stops with the final item visible and at
                // least one child is shown; with 10 rows and last visible index 9, pageCurrent
                // moves from 1 to 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == (totalItemCount - 1) && count > 0) {
                    Log.d("test", "到底了");
                    pageCurrent++;
                    getCommodityList(orderTag);
                }
            }
        });
    }

    private void getCommodityList(int orderTag) {
        if (isEndData) return;
        // Tab 0 is sent as orderType -1 and every other tab as its own index, so tab 2 sends "2".
        int tag = orderTag == 0 ? -1 : orderTag;
        Map<String, String> params = new HashMap<>();
        params.put("pageCurrent", String.valueOf(pageCurrent));
        params.put("orderType", String.valueOf(tag));
        viewModel.getCommodityList(params);
    }
}
