/*
 * Tab row adapter over plain strings, constructed with starting data so it holds items before any
 * list is set.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatRecommendCouserTabBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatRecommendCouserTabAdapter extends BaseDidoQuickAdapter<String, BaseDidoDataBindingHolder<ItemAiChatRecommendCouserTabBinding>> {

    public AiChatRecommendCouserTabAdapter() {
        // The list returned by createData(10) is handed to the base adapter as its initial data.
        super(R.layout.item_ai_chat_recommend_couser_tab, BaseDidoQuickAdapter.createData(10));
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatRecommendCouserTabBinding> holder, String s) {
    }
}
