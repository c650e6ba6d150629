/*
 * Binds voice-assistant chat messages into the item_voice_assistant data-binding layout. Each
 * message shows left_view and iv_chat_gpt_logo when isRobot is true and right_view and iv_my_logo
 * otherwise, and iv_loading is marked gone unless isInThinking is true.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.VoiceAssistantBean;
import com.fenmelor.calmevik.databinding.ItemVoiceAssistantBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class VoiceAssistantChatAdapter extends BaseDidoQuickAdapter<VoiceAssistantBean, BaseDidoDataBindingHolder<ItemVoiceAssistantBinding>> {
    public VoiceAssistantChatAdapter() {
        super(R.layout.item_voice_assistant);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemVoiceAssistantBinding> holder, VoiceAssistantBean dataBean) {
        ItemVoiceAssistantBinding dataBinding = holder.getDataBinding();
        holder.setGone(R.id.iv_loading, !dataBean.isInThinking());
        holder.setVisible(R.id.left_view, dataBean.isRobot());
        holder.setVisible(R.id.right_view, !dataBean.isRobot());
        holder.setVisible(R.id.iv_chat_gpt_logo, dataBean.isRobot());
        holder.setVisible(R.id.iv_my_logo, !dataBean.isRobot());
        holder.setText(R.id.tv_content, dataBean.getContent());
        // Forces the pending data-binding changes to apply now, during this bind, rather than on
        // the next frame.
        dataBinding.executePendingBindings();
    }
}
