/*
 * Lists the sentences of one translation record and marks one of them as selected by color.
 * changeItemUI moves the selection: it clears the flag on the old item, sets it on the new one and
 * rebinds both rows. onBindViewHolder then colors each row by comparing its position with the
 * stored index.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemRecordDetailsBinding;
import com.fenmelor.calmevik.network.result.TranslationContentResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

/**
 * 转译记录详情
 */
public class TranslateRecordDetailsAdapter extends BaseDidoQuickAdapter<TranslationContentResult.DataDao.TranslationContentDataListDao, BaseDidoDataBindingHolder<ItemRecordDetailsBinding>> {

    /**
     * Position of the selected row; it starts at 0, so the first row counts as selected before any
     * call.
     */
    private int mIndex = 0;

    public TranslateRecordDetailsAdapter() {
        super(R.layout.item_record_details);
    }

    /**
     * The data list must not be empty and index must be in range, or get throws. mIndex is updated
     * after the notify calls, and the rebinds they schedule run later, so they already see the new
     * value. When index equals mIndex, the flag is cleared and then set on the same object, so it
     * ends up true.
     */
    public void changeItemUI(int index) {
        TranslationContentResult.DataDao.TranslationContentDataListDao oldBean = getData().get(mIndex);
        oldBean.setIndex(false);
        TranslationContentResult.DataDao.TranslationContentDataListDao newBean = getData().get(index);
        newBean.setIndex(true);
        getData().set(mIndex, oldBean);
        getData().set(index, newBean);
        notifyItemChanged(mIndex);
        notifyItemChanged(index);
        mIndex = index;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemRecordDetailsBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Colors follow mIndex, not the item's flag, and both text views are recolored in each
        // branch because holders are recycled.
        if (mIndex == position) {
            holder.setTextColorRes(R.id.tv_top, R.color.translate_text_color3);
            holder.setTextColorRes(R.id.tv_bottom, R.color.translate_text_color3);
        } else {
            holder.setTextColorRes(R.id.tv_top, 2131100945);
            holder.setTextColorRes(R.id.tv_bottom, 2131100944);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemRecordDetailsBinding> holder, TranslationContentResult.DataDao.TranslationContentDataListDao translationContentDataListDao) {
        final ItemRecordDetailsBinding itemRecordDetailsBinding = holder.getDataBinding();
        itemRecordDetailsBinding.setData(translationContentDataListDao);
        itemRecordDetailsBinding.executePendingBindings();
    }


}
