/*
 * Binds call-record content items into item_calling_recorder rows through the base quick adapter.
 * Each row shows either the item's translated text or its original text, depending on one flag.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemCallingRecorderBinding;
import com.fenmelor.calmevik.network.request.InsertRecorderContentRequest;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class CallingRecorderAdapter extends
        BaseDidoQuickAdapter<
                InsertRecorderContentRequest.CallRecordContentListDTO,
                BaseDidoDataBindingHolder<ItemCallingRecorderBinding>
                > {

    /**
     * Read on every convert. The setter does not redraw, so only rows bound after a change use the
     * new value.
     */
    private boolean isTranslateContext = false;

    public CallingRecorderAdapter() {
        super(R.layout.item_calling_recorder);
    }

    public void setTranslateContext(boolean translate) {
        isTranslateContext = translate;
    }

    /**
     * Chooses between translated and original content for tv_show_context. It then runs the
     * pending data bindings at once, so the row is complete before it is laid out.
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
