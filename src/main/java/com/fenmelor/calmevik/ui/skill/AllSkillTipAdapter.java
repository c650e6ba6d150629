/*
 * Fills each row of a flat list of skill entries: the entry's title and content text go into two
 * text views, and its title image is loaded into the picture view through GlideUtil.
 * CalmevikAllSkillFragment supplies whatever entries the view model's current skill list holds.
 */
package com.fenmelor.calmevik.ui.skill;

import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemSelectedSkillTipsBinding;
import com.fenmelor.calmevik.network.result.SkillContentListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class AllSkillTipAdapter extends BaseDidoQuickAdapter<SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO, BaseDidoDataBindingHolder<ItemSelectedSkillTipsBinding>> {

    public AllSkillTipAdapter() {
        super(R.layout.item_selected_skill_tips);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemSelectedSkillTipsBinding> holder, SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO bean) {
        ItemSelectedSkillTipsBinding dataBinding = holder.getDataBinding();
        holder.setText(R.id.tv_skill_title, bean.getTitleContent() );
        holder.setText(R.id.tv_skill_content, bean.getContent() );

        GlideUtil.loadImg(dataBinding.getRoot(), bean.getTitleUrl(), (ImageView) holder.getView(R.id.iv_skill_pic) );
        // Applies the pending binding expressions within this bind call instead of at the next
        // frame, so the row's bound values are in place when convert returns.
        dataBinding.executePendingBindings();
    }
}
