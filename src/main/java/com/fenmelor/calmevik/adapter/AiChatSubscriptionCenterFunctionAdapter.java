/*
 * Binds each function entry to a subscription-center row layout so each row shows the entry at its
 * position.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.AiChatFunctionBean;
import com.fenmelor.calmevik.databinding.ItemAiChatSubscriptionCenterFunctionBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatSubscriptionCenterFunctionAdapter extends BaseDidoQuickAdapter<AiChatFunctionBean, BaseDidoDataBindingHolder<ItemAiChatSubscriptionCenterFunctionBinding>> {

    public AiChatSubscriptionCenterFunctionAdapter() {
        super(R.layout.item_ai_chat_subscription_center_function);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatSubscriptionCenterFunctionBinding> holder, AiChatFunctionBean aiChatFunctionBean) {
        ItemAiChatSubscriptionCenterFunctionBinding dataBinding = holder.getDataBinding();
        // The entry is handed over by variable id 18 and applied at once, so a reused row switches
        // to the new entry before it is drawn.
        dataBinding.setVariable(18, aiChatFunctionBean);
        dataBinding.executePendingBindings();
    }
}
