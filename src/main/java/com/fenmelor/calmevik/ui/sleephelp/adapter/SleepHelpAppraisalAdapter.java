/*
 * Shows a question's answer options as rows of text and marks at most one row as selected by its
 * adapter position. convert fills the text during the base adapter's bind, and onBindViewHolder
 * then sets the selected state. The state is therefore decided on every bind rather than kept in
 * the view.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemSleepOptionBinding;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepAssessmentQuestionnaireList;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class SleepHelpAppraisalAdapter  extends BaseDidoQuickAdapter<SleepAssessmentQuestionnaireList.DataBean.SleepAssessmentQuestionListBean.SleepAssessmentOptionListBean,
    BaseDidoDataBindingHolder<ItemSleepOptionBinding>> {

    public SleepHelpAppraisalAdapter() {
        super(R.layout.item_sleep_option);
    }

    /**
     * -1 means nothing is selected, since no adapter position is negative.
     */
    private int mCurrentSelectorPosition = -1;


    public void setCurrentSelectorPosition(int currentSelectorPosition) {
        mCurrentSelectorPosition = currentSelectorPosition;
        // A full refresh also rebinds the previously selected row, which clears its selected
        // state.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemSleepOptionBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mCurrentSelectorPosition == position){
            holder.getView(R.id.tv_content).setSelected(true);
        } else {
            holder.getView(R.id.tv_content).setSelected(false);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemSleepOptionBinding> holder, SleepAssessmentQuestionnaireList.DataBean.SleepAssessmentQuestionListBean.SleepAssessmentOptionListBean item) {
        ItemSleepOptionBinding dataBinding = holder.getDataBinding();
        holder.setText(R.id.tv_content, item.getOptionText());
        // Applies pending binding work now, so the row is complete before it is measured.
        dataBinding.executePendingBindings();
    }
}
