/*
 * Shows generated drawing results as image URLs. One adapter-wide flag switches every row between
 * a loading state, with the label visible and a plain drawable, and the finished image loaded from
 * the row's URL.
 */
package com.calmevik.galaxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemDrawResultBinding;

public class DrawResultAdapter extends BaseQuickAdapter<String, BaseDidoDataBindingHolder<ItemDrawResultBinding>> {
    /**
     * Starts true, so rows show the loading state until setGenerating(false) is called and the
     * rows are rebound.
     */
    private boolean isGenerating = true;

    public DrawResultAdapter() {
        super(R.layout.item_draw_result);

    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemDrawResultBinding> holder, String item) {
        ItemDrawResultBinding binding = holder.getDataBinding();
        // While generating, the item URL is ignored and a fixed drawable fills the picture
        // instead.
        if (isGenerating) {
            holder.setGone(R.id.tv_loading, false);
            GlideUtil.loadImg(binding.ivPic, R.drawable.shape_18_1c1c1c, binding.ivPic);
        } else {
            holder.setGone(R.id.tv_loading, true);
            GlideUtil.loadImg(getContext(), item, binding.ivPic);
        }
    }

    /**
     * Only stores the flag. Rows already on screen change only after the caller notifies the
     * adapter.
     */
    public void setGenerating(boolean generating) {
        isGenerating = generating;
    }

    public boolean isGenerating(){
        return isGenerating;
    }
}
