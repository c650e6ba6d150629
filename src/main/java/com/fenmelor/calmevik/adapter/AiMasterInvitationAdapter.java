/*
 * Binds each invitation record to its row through data binding.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiMasterInvitationBinding;
import com.fenmelor.calmevik.network.result.GetInviteRecordListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiMasterInvitationAdapter extends BaseDidoQuickAdapter<GetInviteRecordListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiMasterInvitationBinding>> {

    public AiMasterInvitationAdapter() {
        super(R.layout.item_ai_master_invitation);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiMasterInvitationBinding> holder, GetInviteRecordListResult.DataDTO bean) {
        // Without executePendingBindings, the views take the new record on the next frame rather
        // than during this bind.
        holder.getDataBinding().setData(bean);
    }
}
