/*
 * Binds recently used device themes into the item_chargingbin_theme row, one row per DataDTO: the
 * theme name goes to tv_theme_name and the preview image is loaded through GlideUtil into
 * iv_preview_view.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemChargingbinThemeBinding;
import com.fenmelor.calmevik.network.result.RecentlyUsedDeviceThemeListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class ChargingbinHistoryThemeAdapter extends BaseDidoQuickAdapter<RecentlyUsedDeviceThemeListResult.DataDTO, BaseDidoDataBindingHolder<ItemChargingbinThemeBinding>> {

    public ChargingbinHistoryThemeAdapter() {
        super(R.layout.item_chargingbin_theme);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemChargingbinThemeBinding> holder, RecentlyUsedDeviceThemeListResult.DataDTO data) {
        final ItemChargingbinThemeBinding dataBinding = holder.getDataBinding();
        // The gone flag is the constant false for every history row, while ChargingbinThemeAdapter
        // takes it from each item's isShowReplace().
        holder.setGone(R.id.tv_change_chargingbin,false);
        holder.setText(R.id.tv_theme_name,data.getThemeName());
        GlideUtil.loadImg(dataBinding.getRoot(),data.getPreviewImgUrl(),holder.getView(R.id.iv_preview_view));
        // Applies the pending binding changes at once instead of waiting for the next scheduled
        // rebind, so the row is complete when it is shown.
        dataBinding.executePendingBindings();
    }
}
