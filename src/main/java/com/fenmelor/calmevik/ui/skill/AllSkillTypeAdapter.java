/*
 * Lists skill categories and keeps one of them marked as selected. The selected index lives in the
 * adapter, and every bind sets the selected state on both the row root and its name text.
 * CalmevikAllSkillFragment calls setSelectedPosition on each click, which refreshes only the old
 * row and the new row.
 */
package com.fenmelor.calmevik.ui.skill;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemSkillTypeBinding;
import com.fenmelor.calmevik.network.result.SkillClassifyListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AllSkillTypeAdapter extends BaseDidoQuickAdapter<SkillClassifyListResult.DataDTO, BaseDidoDataBindingHolder<ItemSkillTypeBinding>> {

    /**
     * Starts at 0, so the first row is selected before any click; CalmevikAllSkillFragment inserts
     * its "all skills" entry there.
     */
    private int mSelectedPosition = 0;

    public AllSkillTypeAdapter() {
        super(R.layout.item_skill_type);
    }

    /**
     * Refreshes the previously selected row before moving the index, then the new one. Rebinding
     * those two rows is enough because onBindViewHolder works out the state from mSelectedPosition
     * alone. Selecting the row that is already selected just refreshes it twice.
     */
    public void setSelectedPosition(int position) {
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = position;
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemSkillTypeBinding> holder, int position) {
        // Runs convert first and then applies the selected flag. Both branches set the flag
        // explicitly because holders are recycled and would otherwise keep the state from an
        // earlier position.
        super.onBindViewHolder(holder, position);
        if (position == mSelectedPosition) {
            holder.getView(R.id.tv_skill_name).setSelected(true);
            holder.getDataBinding().getRoot().setSelected(true);
        } else {
            holder.getDataBinding().getRoot().setSelected(false);
            holder.getView(R.id.tv_skill_name).setSelected(false);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemSkillTypeBinding> holder, SkillClassifyListResult.DataDTO bean) {
        TextView textView = holder.getView(R.id.tv_skill_name);
        textView.setText(bean.getClassifyName());

        holder.getDataBinding().executePendingBindings();
    }
}
