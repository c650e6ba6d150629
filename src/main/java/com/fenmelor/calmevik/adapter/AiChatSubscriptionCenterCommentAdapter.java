/*
 * Binds each comment item from the member comment list result to its row layout, one item per row.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatSubscriptionCenterCommentBinding;
import com.fenmelor.calmevik.network.result.GetChatgptMemberCommentListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatSubscriptionCenterCommentAdapter extends BaseDidoQuickAdapter<GetChatgptMemberCommentListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiChatSubscriptionCenterCommentBinding>> {

    public AiChatSubscriptionCenterCommentAdapter() {
        super(R.layout.item_ai_chat_subscription_center_comment);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatSubscriptionCenterCommentBinding> holder, GetChatgptMemberCommentListResult.DataDTO dataDTO) {
        ItemAiChatSubscriptionCenterCommentBinding dataBinding = holder.getDataBinding();
        // Variable id 18 must be declared in the row layout for the item to reach the views;
        // executing right away avoids stale content on recycled rows.
        dataBinding.setVariable(18, dataDTO);
        dataBinding.executePendingBindings();
    }
}
