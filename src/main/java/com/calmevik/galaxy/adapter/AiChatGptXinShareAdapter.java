/*
 * Renders the messages chosen for sharing. Each row shows the question frame only if its send
 * content was selected and the answer frame only if its receive content was selected, with the
 * answer rendered from Markdown and a warning icon for failed messages.
 */
package com.calmevik.galaxy.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemAiChatGptXinShareBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

import io.noties.markwon.Markwon;

public class AiChatGptXinShareAdapter extends BaseDidoQuickAdapter<GetChatGptUserList.DataDTO, BaseDidoDataBindingHolder<ItemAiChatGptXinShareBinding>> {

    private final Markwon mMarkwon;

    public AiChatGptXinShareAdapter() {
        super(R.layout.item_ai_chat_gpt_xin_share);
        mMarkwon = Markwon.create(MyApplication.getInstance());
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatGptXinShareBinding> holder, GetChatGptUserList.DataDTO item) {
        ItemAiChatGptXinShareBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(item);

        // Uses the same Markdown conversion as the chat screen, so shared answers keep the same
        // styling.
        holder.setText(R.id.txt_chat_gpt_answer, mMarkwon.toMarkdown(item.getReceiveContent()));
        if (item.isShowErr()) {
            holder.setGone(R.id.iv_net_warn, false);
        } else {
            holder.setGone(R.id.iv_net_warn, true);
        }
        if (item.isSendContentSelected()) {
            holder.setGone(R.id.fl_question, false);
            holder.setGone(R.id.v_middle, false);
        } else {
            holder.setGone(R.id.fl_question, true);
            holder.setGone(R.id.v_middle, true);
        }
        // Both blocks set v_middle and this one runs last, so its visibility follows the answer
        // selection alone; with only the question selected, v_middle ends up hidden.
        if (item.isReceiveContentSelected()) {
            holder.setGone(R.id.fl_answer, false);
            holder.setGone(R.id.v_middle, false);
        } else {
            holder.setGone(R.id.fl_answer, true);
            holder.setGone(R.id.v_middle, true);
        }
        dataBinding.executePendingBindings();
    }

}
