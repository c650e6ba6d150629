/*
 * Supplies the item_hit_adapter layout for a list of String items. convert reads nothing from the
 * item, so every row shows the layout as inflated.
 */
package com.calmevik.galaxy.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemHitAdapterBinding;

public class HomeHitAdapter extends BaseDidoQuickAdapter<String, BaseDidoDataBindingHolder<ItemHitAdapterBinding>> {

    public HomeHitAdapter() {
        super(R.layout.item_hit_adapter);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemHitAdapterBinding> holder, String s) {

    }

}
