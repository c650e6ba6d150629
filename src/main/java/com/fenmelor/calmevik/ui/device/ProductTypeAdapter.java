/*
 * Each item_device_type row is filled in convert: GlideUtil loads the bean's icon into iv_pic, and
 * its product name goes into tv_name. onBindViewHolder only defers to the base class.
 */
package com.fenmelor.calmevik.ui.device;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ItemDeviceTypeBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

/**
 * One row per CalmevikProductBean, showing its icon and product name in item_device_type.
 */
public class ProductTypeAdapter extends BaseDidoQuickAdapter<CalmevikProductBean, BaseDidoDataBindingHolder<ItemDeviceTypeBinding>> {

    public ProductTypeAdapter() {
        super(R.layout.item_device_type);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemDeviceTypeBinding> holder, int position) {
        super.onBindViewHolder(holder,position);

    }
    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemDeviceTypeBinding> holder, CalmevikProductBean bean) {
        ItemDeviceTypeBinding dataBinding = holder.getDataBinding();
        GlideUtil.loadImg(dataBinding.getRoot(), bean.getIcon(),holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_name,bean.getProductName());
        // Applies pending data-binding changes now rather than on the next frame, so a recycled
        // row shows its new content before it is drawn.
        dataBinding.executePendingBindings();
    }
}
