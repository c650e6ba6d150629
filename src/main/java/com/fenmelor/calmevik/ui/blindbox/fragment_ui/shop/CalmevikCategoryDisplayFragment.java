/*
 * Shows one product category as a two-column grid topped by a promotion banner and a new-arrival
 * banner. The category id, title, banner image URLs and banner commodity ids come from the host
 * activity's intent extras. initView binds the layout and reads those extras, and initData passes
 * the category id to CategoryDisplayViewModel and starts loading. The ViewModel is also bound as
 * the refresh and load-more listener. Tapping a grid item or a banner opens ShopCommodityActivity.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentCategoryDisplayBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter.ShopHomeAdapter;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.CategoryDisplayViewModel;
import com.fenmelor.calmevik.widget.GridSpacingItemDecoration;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;

//分类展示界面
public class CalmevikCategoryDisplayFragment extends BaseFragment {
    /**
     * Grid adapter; its rows come from the ViewModel through data binding.
     */
    private ShopHomeAdapter adapter;
    private FragmentCategoryDisplayBinding binding;
    private CategoryDisplayViewModel viewModel;
    private int categoryId;//商品类型id
    int promotionImgCommodityId;//广告图商品id
    int newArrivalImgCommodityId;//新品图商品id
    /**
     * One click handler serves the back button and both banners, told apart by view id.
     */
    private final OnClickEvent onClickEvent =new OnClickEvent(){
        @Override
        public void singleClick(View view) {
            switch (view.getId()){
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                case R.id.iv_top_pic:
                    // Opens the commodity whose id came with the promotion banner's extras.
                    ShopCommodityActivity.intentToCommodityActivity(getContext(), promotionImgCommodityId);
                    break;
                case R.id.iv_new_shop_pic:
                    ShopCommodityActivity.intentToCommodityActivity(getContext(), newArrivalImgCommodityId);
                    break;
            }
        }
    };
    /**
     * Extra keys a caller must use when starting this screen.
     */
    public static final String CalmevikCategoryDisplay_id="id";
    public static final String CalmevikCategoryDisplay_name="name";
    public static final String CalmevikCategoryDisplay_promotionImgUrl="promotionImgUrl";
    public static final String CalmevikCategoryDisplay_promotionImgCommodityId="promotionImgCommodityId";
    public static final String CalmevikCategoryDisplay_newArrivalImgCommodityId="newArrivalImgCommodityId";
    public static final String CalmevikCategoryDisplay_newArrivalImgUrl="newArrivalImgUrl";
    String name;

    @Override
    protected int layoutId() {
        return R.layout.fragment_category_display;
    }

    @Override
    protected void initView(View view) {
        String promotionImgUrl,newArrivalImgUrl;
         // Must run first, because the listeners below need the binding.
         initBinding(view);
        binding.ivTopPic.setOnClickListener(onClickEvent);
        binding.ivNewShopPic.setOnClickListener(onClickEvent);
        binding.ivBack.setOnClickListener(onClickEvent);
        // Corner radius of 20dp converted to pixels.
        binding.ivTopPic.setRadius(SizeUtils.dp2px(20));
        binding.ivNewShopPic.setRadius(SizeUtils.dp2px(20));
        //获取传过来的携带的数据
        Bundle bundle=getActivity().getIntent().getExtras();
        // Without extras the ids stay 0 and the title and banners are left empty.
        if(bundle!=null){
            categoryId=bundle.getInt(CalmevikCategoryDisplay_id);
            name=bundle.getString(CalmevikCategoryDisplay_name);
            promotionImgCommodityId=bundle.getInt(CalmevikCategoryDisplay_promotionImgCommodityId);
            promotionImgUrl=bundle.getString(CalmevikCategoryDisplay_promotionImgUrl);
            newArrivalImgCommodityId=bundle.getInt(CalmevikCategoryDisplay_newArrivalImgCommodityId);
            newArrivalImgUrl=bundle.getString(CalmevikCategoryDisplay_newArrivalImgUrl);
            binding.tvTitle.setText(name);//标题
            GlideUtil.loadImg(binding.getRoot (),promotionImgUrl,binding.ivTopPic);
            GlideUtil.loadImg(binding.getRoot (),newArrivalImgUrl,binding.ivNewShopPic);
        }
    }

    @Override
    protected void initData(Context context) {
        // categoryId is the value read in initView, or 0 when there were no extras.
        viewModel.setMallProductCategoryId(categoryId);
        viewModel.loadData(false);
    }
    private void initBinding(View view) {
        binding = FragmentCategoryDisplayBinding.bind(view);
        // The ViewModel is scoped to this fragment.
        viewModel =new ViewModelProvider(this).get(CategoryDisplayViewModel.class);
        // The ViewModel itself handles pull-to-refresh and load-more.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setVm(viewModel);
        // The view's lifecycle lets bound LiveData stop updating when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        adapter = new ShopHomeAdapter();
        binding.rvHome.setItemAnimator(null);
        // Grid spacing of 10dp and 11dp, converted to pixels.
        binding.rvHome.addItemDecoration(new GridSpacingItemDecoration(context, SizeUtils.dp2px(10), SizeUtils.dp2px(11)));
        // Two columns.
        binding.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, i) -> {
            // Opens the tapped item using both its id and its type.
            HomeListBean bean=(HomeListBean)adapter.getData().get(i);
            ShopCommodityActivity.intentToCommodityActivity(getContext(),bean.id,bean.getType());
        });
        // Also stored in the base class field.
        mBinding = binding;
    }




}
