/*
 * Renders each HomeOptionBean of the home screen through a data-bound item layout, handing the
 * bean to the binding.
 */
package com.calmevik.magic_voice.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.HomeOptionBean;
import com.calmevik.magic_voice.databinding.ItemMagicVoiceBinding;

public class MagicVoiceHomeAdapter extends BaseDidoQuickAdapter<HomeOptionBean, BaseDidoDataBindingHolder<ItemMagicVoiceBinding>> {

    public MagicVoiceHomeAdapter() {
        super(R.layout.item_magic_voice);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemMagicVoiceBinding> baseViewHolder, HomeOptionBean contentBean) {
        ItemMagicVoiceBinding binding = baseViewHolder.getDataBinding();
        binding.setData(contentBean);
        // Running pending bindings now makes a recycled row show the new bean in this frame
        // instead of briefly keeping the old values.
        binding.executePendingBindings();
    }
}
