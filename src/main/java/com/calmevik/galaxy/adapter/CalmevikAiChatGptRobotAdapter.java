/*
 * Binds each drawing-robot entry from GetStableDiffusionDrawRobotListResult into an
 * item_calmevik_ai_chat_robot row by passing the whole DataDTO to the row's data binding, so the
 * layout's expressions fill in the views.
 */
package com.calmevik.galaxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatRobotBinding;
import com.calmevik.galaxy.network.result.GetStableDiffusionDrawRobotListResult;

public class CalmevikAiChatGptRobotAdapter extends BaseQuickAdapter<GetStableDiffusionDrawRobotListResult.DataDTO, BaseDidoDataBindingHolder<ItemCalmevikAiChatRobotBinding>> {


    public CalmevikAiChatGptRobotAdapter() {
        super(R.layout.item_calmevik_ai_chat_robot);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemCalmevikAiChatRobotBinding> holder, GetStableDiffusionDrawRobotListResult.DataDTO data) {
        ItemCalmevikAiChatRobotBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(data);
        // The bindings are flushed at once so a recycled row shows this item's values before it is
        // drawn, not one frame later.
        dataBinding.executePendingBindings();
    }
}
