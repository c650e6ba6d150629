/*
 * Lists chat classification tabs from GetChatGptClassifyIdListResult, binding each DataDTO into
 * item_calmevik_ai_chat_tab and showing v_divider only on the last tab.
 */
package com.calmevik.galaxy.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatTabBinding;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;

public class CalmevikAiChatTabAdapter extends BaseDidoQuickAdapter<GetChatGptClassifyIdListResult.DataDTO, BaseDidoDataBindingHolder<ItemCalmevikAiChatTabBinding>> {


    public CalmevikAiChatTabAdapter() {
        super(R.layout.item_calmevik_ai_chat_tab);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemCalmevikAiChatTabBinding> holder, int position) {
        // super binds the row through convert first, and the divider is set afterwards so that
        // nothing in convert overrides it.
        super.onBindViewHolder(holder, position);
        // Only the final tab shows v_divider. For example, with 4 tabs, position 3 shows it and
        // positions 0 to 2 hide it. This is checked again on every bind because rows are recycled.
        if (position == getData().size() - 1) {
            holder.setGone(R.id.v_divider, false);
        } else {
            holder.setGone(R.id.v_divider, true);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemCalmevikAiChatTabBinding> holder, GetChatGptClassifyIdListResult.DataDTO data) {
        ItemCalmevikAiChatTabBinding dataBinding = holder.getDataBinding();
        dataBinding.setVariable(BR.data, data);
        dataBinding.executePendingBindings();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
