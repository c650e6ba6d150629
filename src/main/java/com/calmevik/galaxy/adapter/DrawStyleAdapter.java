/*
 * Lists drawing styles, each with a thumbnail and style name. One position is marked as selected
 * through the selected state of v_select_bg.
 */
package com.calmevik.galaxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.DrawRobotBean;
import com.calmevik.galaxy.databinding.ItemDrawStyleBinding;

public class DrawStyleAdapter extends BaseQuickAdapter<DrawRobotBean, BaseDidoDataBindingHolder<ItemDrawStyleBinding>> {

    public DrawStyleAdapter() {
        super(R.layout.item_draw_style);
    }

    /**
     * Defaults to the first style. setSelectPosition only stores the index, so the caller must
     * notify the adapter for the mark to move.
     */
    int selectPosition = 0;

    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemDrawStyleBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Applied on every bind, so a recycled row clears any selection left from its previous
        // position.
        holder.getView(R.id.v_select_bg).setSelected(selectPosition == position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemDrawStyleBinding> holder, DrawRobotBean item) {
        ItemDrawStyleBinding binding = holder.getDataBinding();
        GlideUtil.loadImg(getContext(), item.getUrl(), binding.ivStyle);
        // The title is written straight to the view rather than through a binding variable.
        // executePendingBindings then flushes the binding expressions in the layout.
        binding.txtTitle.setText(item.getStyleName());
        binding.executePendingBindings();
    }
}
