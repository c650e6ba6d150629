/*
 * Extends the library's BaseQuickAdapter directly with item_home_hot_room for String items.
 * convert sets nothing, so each row shows the inflated layout unchanged.
 */
package com.calmevik.galaxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemHomeHotRoomBinding;

public class HomeHotRoomAdapter extends BaseQuickAdapter<String, BaseDidoDataBindingHolder<ItemHomeHotRoomBinding>> {

    public HomeHotRoomAdapter() {
        super(R.layout.item_home_hot_room);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemHomeHotRoomBinding> holder, String s) {

    }
}
