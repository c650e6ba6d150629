/*
 * Binds category rows by loading each category's image URL into iv_pic through GlideUtil and
 * writing its name into tv_title.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemShopClassifyBinding;
import com.fenmelor.calmevik.network.result.Category;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class ShopClassifyAdapter extends BaseDidoQuickAdapter<Category, BaseDidoDataBindingHolder<ItemShopClassifyBinding>> {

    public ShopClassifyAdapter() {
        super(R.layout.item_shop_classify);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemShopClassifyBinding> holder, int position) {
        // Adds nothing to the base bind; it only passes the call through.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemShopClassifyBinding> holder, Category bean) {
        ItemShopClassifyBinding binding = holder.getDataBinding();
        GlideUtil.loadImg(binding.getRoot(),bean.getImgUrl(), holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_title, bean.getName());
        // Forces pending binding updates to apply now instead of on the next frame, so a recycled
        // row does not show the previous item's values.
        binding.executePendingBindings();
    }


}
