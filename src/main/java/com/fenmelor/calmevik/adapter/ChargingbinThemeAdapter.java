/*
 * Binds device themes into the item_chargingbin_theme row with the theme name, a preview image
 * loaded through GlideUtil, and a tv_change_chargingbin view whose visibility follows each item's
 * isShowReplace() flag; ChargingbinThemeCategoryAdapter uses it for the horizontal theme list
 * inside each category row.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemChargingbinThemeBinding;
import com.fenmelor.calmevik.network.result.DeviceThemeListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class ChargingbinThemeAdapter extends BaseDidoQuickAdapter<DeviceThemeListResult.DataDTO, BaseDidoDataBindingHolder<ItemChargingbinThemeBinding>> {
    public ChargingbinThemeAdapter() {
        super(R.layout.item_chargingbin_theme);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemChargingbinThemeBinding> holder, DeviceThemeListResult.DataDTO data) {
        final ItemChargingbinThemeBinding dataBinding = holder.getDataBinding();
        // The view is gone when isShowReplace() is false and not gone when it is true, and the
        // flag is set again on every bind so a reused row never keeps an old state.
        holder.setGone(R.id.tv_change_chargingbin,!data.isShowReplace());
        holder.setText(R.id.tv_theme_name,data.getThemeName());
        GlideUtil.loadImg(dataBinding.getRoot(),data.getPreviewImgUrl(),holder.getView(R.id.iv_preview_view));
        dataBinding.executePendingBindings();
    }
}
