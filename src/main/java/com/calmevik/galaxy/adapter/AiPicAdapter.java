/*
 * Lists strings with the item_ai_pic layout, using the raw data-binding holder without a typed
 * binding.
 */
package com.calmevik.galaxy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;

public class AiPicAdapter extends BaseQuickAdapter<String, BaseDidoDataBindingHolder> {
    public AiPicAdapter() {
        super(R.layout.item_ai_pic);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder holder, String s) {

    }
}
