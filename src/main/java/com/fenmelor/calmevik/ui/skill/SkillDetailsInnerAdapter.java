/*
 * Binds a single skill content item into a row: the row shows the item's text, and the same text
 * is stored as the tag of the row's try button.
 */
package com.fenmelor.calmevik.ui.skill;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemSkillDetailsInnerBinding;
import com.fenmelor.calmevik.network.result.SkillContentListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class SkillDetailsInnerAdapter extends BaseDidoQuickAdapter<SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO, BaseDidoDataBindingHolder<ItemSkillDetailsInnerBinding>> {
    public SkillDetailsInnerAdapter() {
        super(R.layout.item_skill_details_inner);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemSkillDetailsInnerBinding> helper, SkillContentListResult.DataDTO.SkillTitleListDTO.SkillContentListDTO item) {
        TextView textView = (TextView) helper.getView(R.id.textView);
        textView.setText(item.getContent());
        // The tag carries the content text, so a child-click handler on tv_try can read which
        // phrase was tapped from the clicked view alone.
        helper.getView(R.id.tv_try).setTag(item.getContent());
        // Applies the data binding at once rather than on the next frame, so a recycled row never
        // shows the previous item's values.
        helper.getDataBinding().executePendingBindings();
    }
}
