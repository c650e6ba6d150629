/*
 * Shows drawing-style records in a list, loading each record's image and style name. One cell is
 * marked selected by matching its position with selectPosition, which starts at 0.
 */
package com.calmevik.galaxy.ui.vincent_diagram.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemDrawStyleBinding;
import com.calmevik.galaxy.network.result.AiDrawStylesResult;

public class AiDrawStylesAdapter extends BaseQuickAdapter<AiDrawStylesResult.DataBean.RecordsBean, BaseDidoDataBindingHolder<ItemDrawStyleBinding>> {

    public AiDrawStylesAdapter() {
        super(R.layout.item_draw_style);
    }

    int selectPosition = 0;

    /**
     * Only stores the index and does not refresh the list; the caller must notify the adapter for
     * the highlight to move.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemDrawStyleBinding> holder, int position) {
        // Any exception while binding is logged by its message instead of crashing the list, which
        // can leave that row partly bound.
        try {
            super.onBindViewHolder(holder, position);
            // Runs after super has bound the data; it sets or clears the selected state on every
            // bind, so a recycled cell never keeps a stale highlight.
            holder.getView(R.id.v_select_bg).setSelected(selectPosition == position);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemDrawStyleBinding> holder, AiDrawStylesResult.DataBean.RecordsBean item) {
        ItemDrawStyleBinding dataBinding = holder.getDataBinding();
        GlideUtil.loadImg(getContext(), item.getImgUrl(), dataBinding.ivStyle);
        dataBinding.txtTitle.setText(item.getStyleName());
        // Applies pending binding changes at once instead of waiting for the next frame, so the
        // recycled cell shows the new item right away.
        dataBinding.executePendingBindings();
    }
}
