/*
 * Binds each GptAppListResult.DataDTO to a cell of the tool grid: the avatar image through Glide,
 * the usage count, name and description into text views, and the whole item into the cell's
 * data-binding layout.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiShopMoreToolBinding;
import com.fenmelor.calmevik.network.result.GptAppListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class ToolsClassifyAdapter extends BaseDidoQuickAdapter<GptAppListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiShopMoreToolBinding>> {


    public ToolsClassifyAdapter() {
        super(R.layout.item_ai_shop_more_tool);
    }

    /**
     * Delegates unchanged; the per-row work happens in convert.
     */
    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemAiShopMoreToolBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiShopMoreToolBinding> holder, GptAppListResult.DataDTO item) {
        ItemAiShopMoreToolBinding viewDataBinding = holder.getDataBinding();//获取设置适配器中绑定的布局对应的ViewDataBinding
        ImageView imageView = holder.getView(R.id.tool_pic);
        // Disk cache ALL keeps both the downloaded and the center-cropped image, so scrolling back
        // to a cell can reuse the cropped copy.
        Glide.with(imageView)
                .load(item.getAvatarUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
        // The count is turned into a String first, since setText with an int is read as a string
        // resource id.
        holder.setText(R.id.tv_user_number, item.getUsageCount() + "");
        holder.setText(R.id.tv_app_name, item.getAppName());
        holder.setText(R.id.tv_description, item.getAppDescription());

        viewDataBinding.setVariable(18, item);//为xml布局设置数据
        // Applies the binding now rather than on the next frame, so a recycled cell does not
        // briefly show the previous item.
        viewDataBinding.executePendingBindings();
    }
}
