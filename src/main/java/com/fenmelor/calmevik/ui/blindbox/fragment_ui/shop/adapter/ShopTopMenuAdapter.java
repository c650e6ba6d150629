/*
 * Binds each top menu entry through data binding: the whole TopMenuBean is handed to the
 * item_shop_top_menu layout, whose binding expressions pick the fields to show.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemShopTopMenuBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class ShopTopMenuAdapter extends BaseDidoQuickAdapter<TopMenuBean, BaseDidoDataBindingHolder<ItemShopTopMenuBinding>> {

    public ShopTopMenuAdapter() {
        super(R.layout.item_shop_top_menu);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemShopTopMenuBinding> vbHolder, TopMenuBean item) {
        ItemShopTopMenuBinding binding = vbHolder.getDataBinding();
        binding.setData(item);
        // Binding runs at once rather than on the next frame, so a recycled row shows the new
        // item's data as soon as convert returns.
        binding.executePendingBindings();
    }
}
