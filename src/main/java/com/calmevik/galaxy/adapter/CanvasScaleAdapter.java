/*
 * Lists image aspect-ratio choices, each with a preview image and data-bound fields. One selected
 * position is highlighted through the selected state of v_select_bg.
 */
package com.calmevik.galaxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.ImageRatioBean;
import com.calmevik.galaxy.databinding.ItemCanvasScaleBinding;

public class CanvasScaleAdapter extends BaseQuickAdapter<ImageRatioBean, BaseDidoDataBindingHolder<ItemCanvasScaleBinding>> {


    public CanvasScaleAdapter() {
        super(R.layout.item_canvas_scale);
    }

    /**
     * Starts at 0, so the first ratio is highlighted. setSelectPosition only stores the index, so
     * the caller must notify the adapter for the highlight to move.
     */
    int selectPosition = 0;

    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemCanvasScaleBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set on every bind, so a recycled row always drops a highlight left from its previous
        // position.
        holder.getView(R.id.v_select_bg).setSelected(selectPosition == position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemCanvasScaleBinding> holder, ImageRatioBean item) {
        ItemCanvasScaleBinding binding = holder.getDataBinding();
        // Loads the ratio preview, passing ic_ratio_1_1 along as the default drawable.
        GlideUtil.loadImg(getContext(), item.getUrl(), binding.ivAvatar, R.drawable.ic_ratio_1_1);
        binding.setItem(item);
        binding.executePendingBindings();
    }
}
