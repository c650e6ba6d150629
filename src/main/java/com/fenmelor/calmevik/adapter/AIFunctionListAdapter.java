/*
 * Binds each AiFunctionListBean to an item_function_list row through data binding: the base
 * adapter inflates the layout passed to the constructor and calls convert once per bound item,
 * which sets the bean as the binding's data.
 */
package com.fenmelor.calmevik.adapter;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.AiFunctionListBean;
import com.fenmelor.calmevik.databinding.ItemFunctionListBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AIFunctionListAdapter extends BaseDidoQuickAdapter<AiFunctionListBean, BaseDidoDataBindingHolder<ItemFunctionListBinding>> {

    public AIFunctionListAdapter() {
        super(R.layout.item_function_list);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemFunctionListBinding> holder, AiFunctionListBean aiFunctionListBean) {
        ItemFunctionListBinding binding = holder.getDataBinding();
        binding.setData(aiFunctionListBean);
        // executePendingBindings applies the new data now instead of on the next frame, so the row
        // is measured and drawn with this item's values rather than those of the item it was
        // recycled from.
        binding.executePendingBindings();
    }
}
