/*
 * Shows detected faces as images and marks the cell whose position equals selectPosition, which
 * starts at 0, as selected. Unlike the style adapter, an exception during binding is not caught
 * here.
 */
package com.calmevik.galaxy.ui.vincent_diagram.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemShowFaceBinding;
import com.calmevik.galaxy.network.result.FaceDetectionResult;

public class FaceRecognitionAdapter extends BaseQuickAdapter<FaceDetectionResult.DataBean.FaceListBean, BaseDidoDataBindingHolder<ItemShowFaceBinding>> {

    public FaceRecognitionAdapter() {
        super(R.layout.item_show_face);
    }

    int selectPosition = 0;

    /**
     * Stores the index without refreshing, so the caller must notify the adapter for the selected
     * cell to change.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemShowFaceBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Sets or clears the flag on every bind, so reused rows lose any earlier selection.
        holder.getView(R.id.layout_face).setSelected(selectPosition == position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemShowFaceBinding> holder, FaceDetectionResult.DataBean.FaceListBean item) {
        ItemShowFaceBinding dataBinding = holder.getDataBinding();
        // The image view is looked up through the holder by id, while the binding is used only to
        // flush pending changes.
        ImageView ivShow = holder.getView(R.id.iv_show);
        GlideUtil.loadImg(getContext(), item.getImgUrl(), ivShow);
        dataBinding.executePendingBindings();
    }
}
