/*
 * Shows each item of the user's list result in a detail row through data binding, and exposes the
 * photo view for child-click handling.
 */
package com.fenmelor.calmevik.adapter;

import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatGptUserList;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatPictureDetailAdapter extends BaseDidoQuickAdapter<GetChatGptUserList.DataDTO, BaseDidoDataBindingHolder> {

    public AiChatPictureDetailAdapter() {
        super(R.layout.item_ai_chat_picture_detail);
        addChildClickViewIds(R.id.photoView);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder holder, GetChatGptUserList.DataDTO bean) {
        ViewDataBinding dataBinding = holder.getDataBinding();
        // The holder is raw, so the item is set by variable id 18 rather than a typed setter; if
        // the row layout declares no variable with that id, setVariable returns false and nothing
        // is bound.
        dataBinding.setVariable(18, bean);
        dataBinding.executePendingBindings();
    }
}
