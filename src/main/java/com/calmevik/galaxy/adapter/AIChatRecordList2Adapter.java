/*
 * Shows one line of content per chat title in a nested list; AIChatRecordListAdapter creates one
 * of these for each date group and passes its item clicks on.
 */
package com.calmevik.galaxy.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.ChatgptUserChatTitleListBean;
import com.calmevik.galaxy.databinding.ItemAiChatRecord2Binding;

public class AIChatRecordList2Adapter extends BaseDidoQuickAdapter<ChatgptUserChatTitleListBean, BaseDidoDataBindingHolder<ItemAiChatRecord2Binding>> {

    public AIChatRecordList2Adapter() {
        super(R.layout.item_ai_chat_record_2);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatRecord2Binding> holder, ChatgptUserChatTitleListBean item) {
        ItemAiChatRecord2Binding dataBinding = holder.getDataBinding();
        holder.setText(R.id.tv_content, item.getContent());
        // Flushes the binding at once so a recycled row shows its new content in the same frame.
        dataBinding.executePendingBindings();
    }

}
