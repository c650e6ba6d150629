/*
 * Adapter for the horizontal hot-tools row, binding each GptAppListResult.DataDTO to an
 * item_ai_shop_tool view with its avatar, usage count, name and description.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiShopToolBinding;
import com.fenmelor.calmevik.network.result.GptAppListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class HotToolsAdapter extends BaseDidoQuickAdapter<GptAppListResult.DataDTO,BaseDidoDataBindingHolder<ItemAiShopToolBinding>> {
    public HotToolsAdapter() {
        super(R.layout.item_ai_shop_tool);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemAiShopToolBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiShopToolBinding> helper, GptAppListResult.DataDTO App) {
        ItemAiShopToolBinding binding = helper.getDataBinding();
        ImageView pic = helper.getView(R.id.tool_pic);
        GlideUtil.loadImg(pic, App.getAvatarUrl(),pic);
        // The usage count is shown with a 人使用 suffix, so a count of 120 reads 120人使用; the name and
        // description are trimmed of surrounding whitespace.
        helper.setText(R.id.tv_user_number, App.getUsageCount()+"人使用");
        helper.setText(R.id.tv_app_name, App.getAppName().trim());
        helper.setText(R.id.tv_description, App.getAppDescription().trim());
        // Also exposes the item itself to the row layout as a binding variable, then applies
        // bindings at once so a recycled row drops the previous item.
        binding.setVariable(18, App);
        binding.executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
