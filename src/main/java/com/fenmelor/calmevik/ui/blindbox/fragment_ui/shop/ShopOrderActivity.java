/*
 * Hosts order history as five status tabs over a ViewPager2, with a search box above them.
 * onCreate inflates the binding, creates an activity-scoped ShopHomeOrderViewModel and routes the
 * back button through MyOnClickEvent. A search submitted from the keyboard is stored in the view
 * model's queryName, and the pager then jumps to the first tab.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityShopOrderBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.OrderPagerAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopHomeOrderViewModel;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;

public class ShopOrderActivity extends BaseActivity {
    private ActivityShopOrderBinding binding;
    private ShopHomeOrderViewModel viewModel;
    private TabLayoutMediator mediator;


    /**
     * Starts the screen from any Context without extras; the activity needs none.
     */
    public static void intentToShopOrderActivity(Context c) {
        c.startActivity(new Intent(c, ShopOrderActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ShopHomeOrderViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        // Shares this binding through the inherited mBinding field.
        mBinding = binding;
        initView();
        setPaddingBottom(this, binding.getRoot());
    }


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Only the back button is handled. Clicks from any other bound view are ignored.
            if (v.getId() == R.id.ib_back) {
                finish();
            }
        }

    }

    private void initView() {
        setViewPageData();
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts only to the keyboard's search action. Other actions return false and are left
            // to the system.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String word = binding.edtSearch.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected with a toast, leaving
                // queryName unchanged.
                if (TextUtils.isEmpty(word)) {
                    ToastUtils.show(this, "请输入搜索内容");
                    return false;
                }
                viewModel.queryName.setValue(word);
                // After a new query, the pager switches to tab 0, the 全部 (all orders) page.
                binding.viewPager.setCurrentItem(0);
                return true;
            }
            return false;
        });
    }


    public void setViewPageData() {
        // Tab order here sets the page order: all, pending payment, pending receipt, completed,
        // cancelled.
        ArrayList<String> tabList = new ArrayList<String>();
        tabList.add("全部");
        tabList.add("待付款");
        tabList.add("待收货");
        tabList.add("已完成");
        tabList.add("已取消");
        for (int i = 0; i < tabList.size(); i++) {
            binding.tablayout.addTab(binding.tablayout.newTab().setText(tabList.get(i)));
        }
        // The adapter gets the same list, so the page count matches the tab count.
        OrderPagerAdapter adapter = new OrderPagerAdapter(this);
        adapter.setData(tabList);
        binding.viewPager.setAdapter(adapter);
        // Tab titles come from tabList by position, and each tab click scrolls the pager smoothly
        // to its page.
        mediator = new TabLayoutMediator(binding.tablayout, binding.viewPager, true, true,
                (tab, position) -> tab.setText(tabList.get(position)));
        mediator.attach();


    }


}
