/*
 * Binds each saved question-and-answer pair of one chat record to a row, putting the sent text and
 * the received text into their two text views.
 */
package com.calmevik.galaxy.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemAiChatRecordDetailsBinding;
import com.calmevik.galaxy.network.result.ChatgptUserChatListByTitleIdResult;

public class AIChatRecordDetailsAdapter extends BaseDidoQuickAdapter<ChatgptUserChatListByTitleIdResult.DataBean, BaseDidoDataBindingHolder<ItemAiChatRecordDetailsBinding>> {

    public AIChatRecordDetailsAdapter() {
        super(R.layout.item_ai_chat_record_details);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatRecordDetailsBinding> holder, ChatgptUserChatListByTitleIdResult.DataBean item) {
        ItemAiChatRecordDetailsBinding dataBinding = holder.getDataBinding();
        holder.setText(R.id.txt_my_question, item.getSendContent());
        holder.setText(R.id.txt_chat_gpt_answer, item.getReceiveContent());

        // Runs the queued data-binding updates now, so the row is complete before it is measured
        // and drawn instead of waiting for the next frame.
        dataBinding.executePendingBindings();
    }

}
