/*
 * Searches commodities by name and shows the results in a two-column grid. The keyboard search
 * action trims the input, hides the keyboard and asks the view model to load matches. The view
 * model's commonList LiveData then decides whether the list or the empty view is visible, and
 * tapping a result opens its commodity page by id.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityShopSearchCommodityBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopHomeAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopClassifyCommodityViewModel;
import com.fenmelor.calmevik.widget.GridSpacingItemDecoration;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;

/**
 * 搜索库存
 */

public class ShopSearchCommodityActivity extends BaseActivity {

    private ActivityShopSearchCommodityBinding binding;
    private ShopClassifyCommodityViewModel viewModel;
    private InputMethodManager mInputManager;
    private ShopHomeAdapter adapter;
    /**
     * Stays true until the first search is sent, so an empty list before any search shows neither
     * the list nor the empty view.
     */
    private volatile boolean isFirst = true;

    public static void intentToShopSearchCommodityActivity(Context context) {
        Intent intent = new Intent(context, ShopSearchCommodityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopSearchCommodityBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ShopClassifyCommodityViewModel.class);
        binding.setVm(viewModel);

        initView();
        initData();

        mBinding = binding;

        // Fetched after initView; the editor listener reads it only when a search fires, which
        // happens after onCreate returns.
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setPaddingBottom(this, binding.getRoot());
    }


    private void initView() {
        binding.edtSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for other actions or for empty input leaves the editor's default
            // handling in place; true consumes the search key.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            String content = binding.edtSearch.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(this, "请输入搜索内容");
                return false;
            }
            hideSoftInput();
            // Cleared before loadData so the empty view can appear if this search returns nothing.
            isFirst = false;
            viewModel.setCommodityName(content);
            viewModel.loadData(false);
            return true;
        });

        binding.tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });

        adapter = new ShopHomeAdapter();
        // The item is cast to HomeListBean, so the adapter's data must hold that type.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> ShopCommodityActivity.intentToCommodityActivity(this, ((HomeListBean) baseQuickAdapter.getData().get(i)).id));
        // Gaps are converted from dp so they scale with screen density.
        binding.rv.addItemDecoration(new GridSpacingItemDecoration(this, SizeUtils.dip2px(this, 10), SizeUtils.dip2px(this, 11)));
        binding.setLayoutManager(new GridLayoutManager(this, 2));
        binding.setAdapter(adapter);


    }

    private void initData() {
        // A null or empty list hides the results, and the empty view shows only after a search has
        // been made; observing with this activity as owner stops updates once it is destroyed.
        viewModel.commonList.observe(this, homeListBeans -> {
            if (homeListBeans != null && homeListBeans.size() > 0) {
                binding.smartRefresh.setVisibility(View.VISIBLE);
                binding.includeEmptyView.emptyView.setVisibility(View.GONE);
            } else {
                binding.smartRefresh.setVisibility(View.GONE);
                binding.includeEmptyView.emptyView.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            }
        });

    }


    /**
     * Uses the search field's window token, so the field must be attached to a window.
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), 0);
    }


}
