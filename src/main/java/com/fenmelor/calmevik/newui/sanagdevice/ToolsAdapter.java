/*
 * Binds AI tool list entries to the home tools row layout, loading the rank and tool icons through
 * GlideUtil and filling in the name, description and user count text.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemHomeToolsBinding;
import com.fenmelor.calmevik.network.result.AiToolListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class ToolsAdapter extends BaseDidoQuickAdapter<AiToolListResult.DataDTO, BaseDidoDataBindingHolder<ItemHomeToolsBinding>> {

    public ToolsAdapter() {
        // Hands the row layout to the base adapter, which inflates it for each holder.
        super(R.layout.item_home_tools);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemHomeToolsBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Called for each row; the user count gets a fixed suffix, so a count of 12 is shown as
     * "12人使用".
     */
    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemHomeToolsBinding> vbh, AiToolListResult.DataDTO item) {
        ItemHomeToolsBinding dataBinding = vbh.getDataBinding();
        GlideUtil.loadImg(dataBinding.getRoot(), item.getRankIcon(), (ImageView) vbh.getView(R.id.iv_level));
        GlideUtil.loadImg(dataBinding.getRoot(), item.getIcon(), (ImageView) vbh.getView(R.id.iv_tool_logo));
        vbh.setText(R.id.tv_name, item.getName());
        vbh.setText(R.id.tv_description, item.getDescription());
        vbh.setText(R.id.tv_user_count, item.getUserCount() + "人使用");
        // Applies pending binding changes now rather than on the next frame, so the row is
        // complete when it is drawn.
        dataBinding.executePendingBindings();
    }
}
