package com.fenmelor.calmevik.adapter;

import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

/**
 * Binds each LocalMedia to item_picture_detail; taps on photoView arrive as child clicks.
 */
public class PictureDetailAdapter extends BaseDidoQuickAdapter<LocalMedia, BaseDidoDataBindingHolder> {
    public PictureDetailAdapter() {
        super(R.layout.item_picture_detail);
        addChildClickViewIds(com.fenmelor.calmevik.R.id.photoView);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder holder, LocalMedia item) {
        ViewDataBinding dataBinding = holder.getDataBinding();
        // generated binding variable id for the item
        dataBinding.setVariable(18, item);
        // Applies the binding now, so a recycled row never shows the previous picture.
        dataBinding.executePendingBindings();
    }
}
