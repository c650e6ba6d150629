/*
 * Binds each app entry of a list response to an item_life_suggest row, showing the app name as the
 * title and loading the avatar into the picture view through GlideUtil. The luck-test, health-tips
 * and media-expert lists all use this adapter.
 */
package com.fenmelor.calmevik.newui.aishop.life;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemLifeSuggestBinding;
import com.fenmelor.calmevik.network.result.GetGPTAppListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class LifeSuggestAdapter extends BaseDidoQuickAdapter<GetGPTAppListResult.DataBean.GptAppListBean, BaseDidoDataBindingHolder<ItemLifeSuggestBinding>> {

    public LifeSuggestAdapter() {
        super(R.layout.item_life_suggest);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemLifeSuggestBinding> holder, @NonNull GetGPTAppListResult.DataBean.GptAppListBean tempBean) {
        ItemLifeSuggestBinding binding = holder.getDataBinding();
        holder.setText(R.id.tv_title, tempBean.getAppName());
        GlideUtil.loadImg(binding.getRoot(), tempBean.getAvatarUrl(), holder.getView(R.id.iv_pic));
        // Applies pending data-binding changes now rather than on the next frame, so a recycled
        // row is updated before it is drawn.
        binding.executePendingBindings();
    }
}
