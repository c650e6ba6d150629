/*
 * Shows translation lines with either each item's bottom or top text, as chosen by a flag, and
 * styles the rows so the last line stands out. convert writes the text, and onBindViewHolder then
 * sets the color and size.
 */
package com.fenmelor.calmevik.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.TranslatingBean;
import com.fenmelor.calmevik.databinding.ItemAiTranslateBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiTranslateAdapter extends BaseDidoQuickAdapter<TranslatingBean, BaseDidoDataBindingHolder<ItemAiTranslateBinding>> {

    /**
     * Picks which side of each TranslatingBean is shown; convert reads it, so a change only
     * affects rows bound afterwards.
     */
    private boolean mAdapterTypeIsBottom = true;
    /**
     * Chooses between the two colors used for every row except the last.
     */
    private boolean isSpeakingView = true;

    public AiTranslateAdapter() {
        super(R.layout.item_ai_translate);
    }

    /**
     * Does not refresh the list, so call it before data appears or follow it with a notify call.
     */
    public void adapterTypeIsBottom(boolean bottom) {
        this.mAdapterTypeIsBottom = bottom;
    }

    /**
     * Redraws every row because color is applied per bind, not stored in the items.
     */
    public void resetTextColorByUser(boolean isSpeakingView) {
        this.isSpeakingView = isSpeakingView;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemAiTranslateBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView contentTv = holder.getView(R.id.tv_text);
        // With 5 items, position 4 gets white 25 sp text, while positions 0 to 3 get 18 sp text in
        // the color chosen by isSpeakingView.
        if (getItemCount() - 1 == position) {
            holder.setTextColorRes(R.id.tv_text, R.color.white);
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        } else {
            if (isSpeakingView) {
                holder.setTextColorRes(R.id.tv_text, R.color.translate_text_color1);
            } else {
                holder.setTextColorRes(R.id.tv_text, R.color.translate_text_color2);
            }
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiTranslateBinding> holder, TranslatingBean bean) {
        ItemAiTranslateBinding dataBinding = holder.getDataBinding();
        // The text is set directly on the view instead of through a binding variable, so
        // executePendingBindings below only flushes the layout's own expressions.
        if (mAdapterTypeIsBottom) {
            holder.setText(R.id.tv_text, bean.getBottomContent());
        } else {
            holder.setText(R.id.tv_text, bean.getTopContent());
        }
        dataBinding.executePendingBindings();
    }

}
