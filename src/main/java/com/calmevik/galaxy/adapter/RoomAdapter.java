/*
 * Supplies the item_room layout for a list of String items. convert reads nothing from the item,
 * so every row shows the layout as inflated.
 */
package com.calmevik.galaxy.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemRoomBinding;

public class RoomAdapter extends BaseDidoQuickAdapter<String, BaseDidoDataBindingHolder<ItemRoomBinding>> {

    public RoomAdapter() {
        super(R.layout.item_room);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemRoomBinding> holder, String s) {

    }

}
