/*
 * Renders template rows and highlights the one whose id equals the stored selection. Clicks go
 * only to the caller's listener and do not move the highlight, so the caller must call
 * setSelectedTemplateId to change it.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiBrainTemplateBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.appV2.AppV2CardView;

import java.util.List;

public class TemplateAdapter extends BaseDidoQuickAdapter<TemplateItem, BaseDidoDataBindingHolder<ItemAiBrainTemplateBinding>> {

    private final OnTemplateClick onTemplateClick;

    /**
     * Starts at -1, so until setSelectedTemplateId is called only a template whose id is -1 would
     * be highlighted.
     */
    private int selectedTemplateId = -1;

    public TemplateAdapter(List<TemplateItem> dataList, OnTemplateClick onTemplateClick) {
        super(R.layout.item_ai_brain_template, dataList);
        this.onTemplateClick = onTemplateClick;
    }

    public void setSelectedTemplateId(int selectedTemplateId) {
        this.selectedTemplateId = selectedTemplateId;
        // Every row is rebound because both the previously and the newly selected rows must redraw
        // their highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiBrainTemplateBinding> helper, TemplateItem item) {
        ItemAiBrainTemplateBinding binding = helper.getDataBinding();
        if (binding == null) {
            return;
        }
        boolean isSelected = item != null && item.id == selectedTemplateId;
        binding.tvName.setText(item.name);
        binding.tvDesc.setText(item.desc);
        // The highlight is applied only when the row's root view is an AppV2CardView; any other
        // root shows no selection state.
        if (binding.getRoot() instanceof AppV2CardView) {
            ((AppV2CardView) binding.getRoot()).setHighlighted(isSelected);
        }
        binding.getRoot().setOnClickListener(v -> onTemplateClick.onClick(item));
        // Applies binding changes immediately rather than on the next frame, so a recycled row
        // never briefly shows the previous item's text.
        binding.executePendingBindings();
    }

    public interface OnTemplateClick {
        void onClick(TemplateItem template);
    }

}
