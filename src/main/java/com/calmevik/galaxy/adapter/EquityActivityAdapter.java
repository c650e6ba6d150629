/*
 * Binds each benefit entry to the layout's data variable, and the layout's binding expressions do
 * the display.
 */
package com.calmevik.galaxy.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.EquityBean;
import com.calmevik.galaxy.databinding.ItemEquityActivityBinding;

/**
 * 权益activity
 */
public class EquityActivityAdapter extends BaseDidoQuickAdapter<EquityBean, BaseDidoDataBindingHolder<ItemEquityActivityBinding>> {

    public EquityActivityAdapter() {
        super(R.layout.item_equity_activity);
    }


    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemEquityActivityBinding> holder, EquityBean equityBean) {

        ItemEquityActivityBinding binding = holder.getDataBinding();
        binding.setData(equityBean);
        // Applies the binding immediately, so a recycled row never shows the previous entry.
        binding.executePendingBindings();
    }
}
