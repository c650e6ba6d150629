/*
 * Adapter that lists chat command items from AiChatCommandListResult, one item_gpt_chat_theme row
 * per entry, showing each entry's content as its title.
 */
package com.fenmelor.calmevik.newui.aishop;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemGptChatThemeBinding;
import com.fenmelor.calmevik.network.result.AiChatCommandListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class ChatThemeAdapter extends BaseDidoQuickAdapter<AiChatCommandListResult.DataBean.ListBean, BaseDidoDataBindingHolder<ItemGptChatThemeBinding>> {

    public ChatThemeAdapter() {
        super(R.layout.item_gpt_chat_theme);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemGptChatThemeBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemGptChatThemeBinding> helper, AiChatCommandListResult.DataBean.ListBean item) {
        ItemGptChatThemeBinding binding = helper.getDataBinding();
        helper.setText(R.id.tv_theme_title, item.getContent());
        // Applies the bound values right away so a recycled row does not show the previous item's
        // data for a frame.
        binding.executePendingBindings();
    }
}
