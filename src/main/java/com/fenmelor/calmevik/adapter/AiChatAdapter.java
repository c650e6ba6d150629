/*
 * Binds each chat classify entry to an item_ai_chat row. The base adapter inflates the layout and
 * calls convert, which hands the entry to the binding through a numeric variable id and flushes
 * the binding at once.
 */
package com.fenmelor.calmevik.adapter;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatBinding;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatAdapter extends BaseDidoQuickAdapter<GetChatGptClassifyListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiChatBinding>> {
    /**
     * Public selection index that starts at the first item; callers read and write it directly.
     */
    public int selectedPosition = 0;

    public AiChatAdapter() {
        super(R.layout.item_ai_chat);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemAiChatBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiChatBinding> holder, GetChatGptClassifyListResult.DataDTO dataDTO) {
        ItemAiChatBinding binding = holder.getDataBinding();
        // setVariable returns false and binds nothing if the id is not one of this layout's
        // variables, so the row would render empty.
        binding.setVariable(18, dataDTO);//参数很重要
        binding.executePendingBindings();
    }
}
