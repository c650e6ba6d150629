/*
 * Binds each item of the user's list result to a row layout through data binding. It also
 * registers two child views so the owning list can react to taps on them, and the base adapter
 * calls convert once per row with that position's item.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatMineDynamicBinding;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatMineDynamicAdapter extends BaseDidoQuickAdapter<GetChatGptUserList.DataDTO, BaseDidoDataBindingHolder<ItemAiChatMineDynamicBinding>> {

    public AiChatMineDynamicAdapter() {
        super(R.layout.item_ai_chat_mine_dynamic);
        // Registering both the card and the delete icon sends taps on either to the child-click
        // listener the host sets, which can tell them apart by view id.
        addChildClickViewIds(R.id.card_view);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatMineDynamicBinding> holder, GetChatGptUserList.DataDTO bean) {
        ItemAiChatMineDynamicBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(bean);
        // Applies the new item immediately, so a recycled row does not show its previous item for
        // a frame.
        dataBinding.executePendingBindings();
    }
}
