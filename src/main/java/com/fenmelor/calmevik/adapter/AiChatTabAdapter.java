/*
 * Binds category items to tab rows and toggles each row's divider by position after the base
 * binding has run.
 */
package com.fenmelor.calmevik.adapter;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatTabBinding;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatTabAdapter extends BaseDidoQuickAdapter<GetChatGptClassifyIdListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiChatTabBinding>> {

    public AiChatTabAdapter() {
        super(R.layout.item_ai_chat_tab);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemAiChatTabBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // The divider is shown only on the last row: with 4 items, position 3 shows it and
        // positions 0 through 2 hide it. Setting both cases keeps recycled holders correct.
        if (position == getData().size() -1){
            holder.setGone(R.id.v_divider,false);
        }else{
            holder.setGone(R.id.v_divider,true);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatTabBinding> holder, GetChatGptClassifyIdListResult.DataDTO dataDTO) {
        ItemAiChatTabBinding dataBinding = holder.getDataBinding();
        // The category item reaches the layout through variable id 18 and is applied at once.
        dataBinding.setVariable(18, dataDTO);
        dataBinding.executePendingBindings();
    }
}
