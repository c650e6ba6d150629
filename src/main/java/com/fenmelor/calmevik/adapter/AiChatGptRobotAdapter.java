/*
 * Binds each draw-robot entry to an item_ai_chat_robot row through data binding. It extends the
 * library's BaseQuickAdapter directly, still with the data-binding holder, and convert sets the
 * entry as the binding's data.
 */
package com.fenmelor.calmevik.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatRobotBinding;
import com.fenmelor.calmevik.network.result.GetStableDiffusionDrawRobotListResult;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatGptRobotAdapter extends BaseQuickAdapter<GetStableDiffusionDrawRobotListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiChatRobotBinding>> {

    public AiChatGptRobotAdapter() {
        super(R.layout.item_ai_chat_robot);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiChatRobotBinding> holder, GetStableDiffusionDrawRobotListResult.DataDTO notificationListBean) {
        ItemAiChatRobotBinding binding = holder.getDataBinding();
        // Flushing at once makes the row show this entry before it is drawn, not the one it was
        // recycled from.
        binding.setData(notificationListBean);
        binding.executePendingBindings();
    }
}
