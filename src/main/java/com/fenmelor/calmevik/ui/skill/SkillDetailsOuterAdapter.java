/*
 * Renders one title group per row, with the title text above a nested list. The nested list is
 * built by SkillDetailsInnerAdapter from that group's content items. The outer adapter hands its
 * stored child-click listener to every inner adapter it creates, so try-button taps from all
 * groups reach one handler.
 */
package com.fenmelor.calmevik.ui.skill;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemSkillDetailsOuterBinding;
import com.fenmelor.calmevik.network.result.SkillContentListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class SkillDetailsOuterAdapter extends BaseDidoQuickAdapter<SkillContentListResult.DataDTO.SkillTitleListDTO, BaseDidoDataBindingHolder<ItemSkillDetailsOuterBinding>> {

    public SkillDetailsOuterAdapter() {
        super(R.layout.item_skill_details_outer);
    }

    /**
     * The listener is read while each row binds, so setInnerOnChildItemClickListener must run
     * before rows are bound; rows that are already bound keep whatever listener was set when they
     * were bound.
     */
    private OnItemChildClickListener onChildItemClickListener;

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemSkillDetailsOuterBinding> helper, SkillContentListResult.DataDTO.SkillTitleListDTO item) {
        ItemSkillDetailsOuterBinding dataBinding = helper.getDataBinding();

        // A new layout manager and a new inner adapter are created on every bind, including when a
        // recycled row is rebound.
        RecyclerView outerRecyclerView = helper.getView(R.id.recyclerViewInner);
        outerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SkillDetailsInnerAdapter innerItemAdapter = new SkillDetailsInnerAdapter();
        outerRecyclerView.setAdapter(innerItemAdapter);

        helper.setText(R.id.tv_titleContent,item.getTitleContent());
        innerItemAdapter.setList(item.getSkillContentList());

        //内部item频道点击监听
        innerItemAdapter.addChildClickViewIds(R.id.tv_try);
        innerItemAdapter.setOnItemChildClickListener(onChildItemClickListener);

        dataBinding.executePendingBindings();
    }

    /**
     * 设置内部recyclerView子项点击事件
     */
    public void setInnerOnChildItemClickListener(OnItemChildClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

}
