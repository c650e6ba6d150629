/*
 * Binds SettingBean rows into item_setting through data binding. txt_des is hidden whenever
 * getNextVisibility returns View.VISIBLE, and shown for View.GONE, View.INVISIBLE or any other
 * value.
 */
package com.calmevik.galaxy.adapter;

import android.view.View;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.SettingBean;
import com.calmevik.galaxy.databinding.ItemSettingBinding;

public class SettingAdapter extends BaseDidoQuickAdapter<SettingBean, BaseDidoDataBindingHolder<ItemSettingBinding>> {
    public SettingAdapter() {
        super(R.layout.item_setting);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemSettingBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemSettingBinding> holder, SettingBean item) {
        // Both branches run on every bind, since a recycled row would otherwise keep the txt_des
        // visibility of the previous setting.
        if (item.getNextVisibility() == View.VISIBLE) {
            holder.setGone(R.id.txt_des, true);
        } else {
            holder.setGone(R.id.txt_des, false);
        }
        ItemSettingBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(item);
        dataBinding.executePendingBindings();
    }
}
