/*
 * Binds call-record content items into item_calling_recorder rows, showing translated or original
 * text according to a flag. After each bind it sets tv_show_context to white, whatever colour the
 * layout gives.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemCallingRecorderBinding;
import com.fenmelor.calmevik.network.request.InsertRecorderContentRequest;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class CallingRecorderWhiteTextAdapter extends
        BaseDidoQuickAdapter<
                InsertRecorderContentRequest.CallRecordContentListDTO,
                BaseDidoDataBindingHolder<ItemCallingRecorderBinding>
                > {

    /**
     * Checked in each convert call. Changing it does not redraw, so only rows bound afterwards
     * switch text.
     */
    private boolean isTranslateContext = false;

    public CallingRecorderWhiteTextAdapter() {
        super(R.layout.item_calling_recorder);
    }

    public void setTranslateContext(boolean translate) {
        isTranslateContext = translate;
    }

    /**
     * The colour is set after the base bind returns, so it overrides any colour the shared layout
     * or the base binding left on tv_show_context.
     */
    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemCallingRecorderBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_show_context, R.color.white);
    }

    /**
     * Picks the translated or original content by the flag. It then applies pending data bindings
     * right away, so the row is filled before it is measured.
     */
    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemCallingRecorderBinding> holder, InsertRecorderContentRequest.CallRecordContentListDTO item) {
        ItemCallingRecorderBinding dataBinding = holder.getDataBinding();
        if (isTranslateContext) {
            holder.setText(R.id.tv_show_context, item.getTranslatedContent());
        } else {
            holder.setText(R.id.tv_show_context, item.getOriginalContent());
        }
        dataBinding.executePendingBindings();
    }
}
