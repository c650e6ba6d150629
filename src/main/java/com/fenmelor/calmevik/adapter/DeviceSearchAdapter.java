/*
 * Binds product children into item_product_show rows. Each row loads the item's icon with Glide
 * and shows its btName, then flushes pending data bindings so the row is drawn with the values
 * just set.
 */
package com.fenmelor.calmevik.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ItemProductShowBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class DeviceSearchAdapter extends BaseDidoQuickAdapter<CalmevikProductBean.ChildrenBean, BaseDidoDataBindingHolder<ItemProductShowBinding>> {

    public DeviceSearchAdapter(){
        super(R.layout.item_product_show);

    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemProductShowBinding> helper, CalmevikProductBean.ChildrenBean item) {
        ItemProductShowBinding binding = helper.getDataBinding();
        Glide.with(binding.getRoot()).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_device_pic));
        // Uses btName, whereas DevicesShowAdapter shows listName for the same bean type.
        helper.setText(R.id.tv_device_name, item.getBtName());
        binding.executePendingBindings();
    }
}
