/*
 * Binds each invitation record to its row, then overrides the consumption text depending on
 * whether any consumption was recorded.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiRecommendInvitationBinding;
import com.fenmelor.calmevik.network.result.GetInviteRecordListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiRecommendationInvitationAdapter extends BaseDidoQuickAdapter<GetInviteRecordListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiRecommendInvitationBinding>> {

    public AiRecommendationInvitationAdapter() {
        super(R.layout.item_ai_recommend_invitation);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiRecommendInvitationBinding> holder, GetInviteRecordListResult.DataDTO dataDTO) {
        ItemAiRecommendInvitationBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(dataDTO);
        dataBinding.executePendingBindings();

        // Runs after the bindings have executed, so this text replaces whatever the layout bound
        // into that view: a consumption of 0 shows "--" and any other value shows a fixed label.
        if (dataDTO.getConsumption() == 0){
            holder.setText(R.id.txt_consumption,"--");
        }else{
            holder.setText(R.id.txt_consumption,"通过");
        }

    }
}
