/*
 * Renders membership package rows and dims packages already bought. convert sets the row's alpha
 * from the purchase flag, then binds the package itself.
 */
package com.fenmelor.calmevik.adapter;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatPictureVipBinding;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatPictureVipAdapter extends BaseDidoQuickAdapter<GetChatgptMemberPackageListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiChatPictureVipBinding>> {

    public AiChatPictureVipAdapter() {
        super(R.layout.item_ai_chat_picture_vip);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatPictureVipBinding> holder, GetChatgptMemberPackageListResult.DataDTO bean) {
        ItemAiChatPictureVipBinding dataBinding = holder.getDataBinding();
        // A purchase flag of 0 keeps the row fully opaque; any other value, such as 1, drops it to
        // 0.5.
        if (bean.getIsPurchase() == 0) {
            dataBinding.setAlpha(1f);
        } else {
            dataBinding.setAlpha(0.5f);
        }
        // Alpha is set before the pending bindings run, so both the dimming and the package data
        // reach the views in the same pass.
        dataBinding.setVariable(18, bean);
        dataBinding.executePendingBindings();
    }
}
