/*
 * Shows chat images in a list. Each GetChatGptUserList entry is bound to the row layout, and its
 * image URL is loaded into photoView through GlideUtil. Taps on photoView go to the adapter's
 * child-click listener.
 */
package com.calmevik.galaxy.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatPictureDetailBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;

public class CalmevikAiChatPictureDetailAdapter extends BaseDidoQuickAdapter<GetChatGptUserList.DataDTO, BaseDidoDataBindingHolder<ItemCalmevikAiChatPictureDetailBinding>> {

    public CalmevikAiChatPictureDetailAdapter() {
        super(R.layout.item_calmevik_ai_chat_picture_detail);
        // Registering photoView lets the hosting screen respond to a tap on the image itself.
        addChildClickViewIds(R.id.photoView);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder holder, GetChatGptUserList.DataDTO data) {
        ItemCalmevikAiChatPictureDetailBinding dataBinding = (ItemCalmevikAiChatPictureDetailBinding)holder.getDataBinding();
        dataBinding.setVariable(BR.data, data);
        // The image is loaded by hand because the binding variable alone does not fetch it.
        GlideUtil.loadImg(getContext(), data.getImgUrl(),dataBinding.photoView);
        dataBinding.executePendingBindings();
    }
}
