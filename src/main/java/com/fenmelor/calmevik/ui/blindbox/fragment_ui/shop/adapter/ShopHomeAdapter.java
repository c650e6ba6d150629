/*
 * Binds home list items: the pic URL is loaded into ivIcon with Glide, and the whole bean is
 * handed to the layout's data binding.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemHomeShopBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class ShopHomeAdapter extends BaseDidoQuickAdapter<HomeListBean, BaseDidoDataBindingHolder<ItemHomeShopBinding>> {

    public ShopHomeAdapter() {
        super(R.layout.item_home_shop);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemHomeShopBinding> holder, HomeListBean bean) {
        ItemHomeShopBinding binding = holder.getDataBinding();
        // If the load fails, ic_empty_order is shown instead.
        Glide.with(getContext()).load(bean.pic).error(R.drawable.ic_empty_order).into(binding.ivIcon);
        binding.setData(bean);
        // Applies the bound values at once, so a recycled row shows the new bean immediately.
        binding.executePendingBindings();
    }
}
