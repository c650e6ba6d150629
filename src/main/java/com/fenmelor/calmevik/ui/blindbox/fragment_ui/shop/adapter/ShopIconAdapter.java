/*
 * Binds each menu entry by handing the whole TopMenuBean to the item layout's data binding, which
 * fills the row from its own expressions; executePendingBindings makes those values apply during
 * this bind rather than on the next frame.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemShopBottomMenuBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class ShopIconAdapter extends BaseDidoQuickAdapter<TopMenuBean, BaseDidoDataBindingHolder<ItemShopBottomMenuBinding>> {

    public ShopIconAdapter() {
        super(R.layout.item_shop_bottom_menu);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemShopBottomMenuBinding> holder, TopMenuBean bean) {
        ItemShopBottomMenuBinding binding = holder.getDataBinding();
        binding.setData(bean);
        binding.executePendingBindings();
    }
}
