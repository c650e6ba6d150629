/*
 * Lists the products of one shop category in a two-column grid and opens a product's detail screen
 * when an item is tapped. The static starter puts the category id and name into the intent.
 * initData reads them back, sets the title and gives the id to the view model before asking it to
 * load. initView runs first so the adapter and layout manager are bound before any data arrives.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityShopClassifyCommodityBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopHomeAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopClassifyCommodityViewModel;
import com.fenmelor.calmevik.widget.GridSpacingItemDecoration;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;

public class ShopClassifyCommodityActivity extends BaseActivity {
    /**
     * These keys are shared by the starter method and initData; changing one side alone breaks the
     * lookup.
     */
    private static final String KEY_CLASSIFY_ID = "classify_id";
    private static final String KEY_CLASSIFY_NAME = "classify_name";
    private ActivityShopClassifyCommodityBinding binding;

    private ShopClassifyCommodityViewModel viewModel;

    private ShopHomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopClassifyCommodityBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ShopClassifyCommodityViewModel.class);
        binding.setVm(viewModel);
        initView();
        initData();
        // Hands this binding to the inherited mBinding field before the inherited setPaddingBottom
        // call.
        mBinding = binding;
        setPaddingBottom(this, binding.getRoot());
    }

    private void initView() {
        binding.titleBar.setOnBackClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        adapter = new ShopHomeAdapter();
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            // Takes the tapped row from the adapter's current data and opens that product's detail
            // screen by its id.
            int commodityId = ((HomeListBean) adapter1.getData().get(i)).id;
            ShopCommodityActivity.intentToCommodityActivity(this, commodityId);
        });
        // The spacings of 10dp and 11dp are converted to pixels for this device before the
        // decoration is built.
        binding.rv.addItemDecoration(new GridSpacingItemDecoration(this, SizeUtils.dip2px(this, 10), SizeUtils.dip2px(this, 11)));
        binding.setLayoutManager(new GridLayoutManager(this, 2));
        binding.setAdapter(adapter);
    }

    private void initData() {
        int classifyId = getIntent().getIntExtra(KEY_CLASSIFY_ID, -1);
        String classifyName = getIntent().getStringExtra(KEY_CLASSIFY_NAME);
        // A missing id extra falls back to -1, which shows a toast and finishes the screen.
        if (classifyId == -1) {
            ToastUtils.show(this, "分类不存在");
            finish();
        }
        binding.titleBar.setTitleName(classifyName);
        viewModel.setMallCategoryId(classifyId);
        viewModel.loadData(false);
    }

    public static void intentToClassifyCommodityActivity(Context context, int classifyId, String classifyName) {
        Intent intent=new Intent(context, ShopClassifyCommodityActivity.class);
        intent.putExtra(KEY_CLASSIFY_ID, classifyId);
        intent.putExtra(KEY_CLASSIFY_NAME, classifyName);
        context.startActivity(intent);
    }
}
