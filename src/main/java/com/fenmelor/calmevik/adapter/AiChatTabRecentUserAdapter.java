/*
 * Binds category items to cards laid out two per row. The card size is computed once in the
 * constructor from the screen width and applied to every card in convert before the item is bound.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatTabRecentUserBinding;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.AppUtil;

public class AiChatTabRecentUserAdapter extends BaseDidoQuickAdapter<GetChatGptClassifyIdListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiChatTabRecentUserBinding>> {
    /**
     * Card size in pixels, fixed at construction; rows created after a screen-size change still
     * use these values.
     */
    private int width;
    private int height;

    public AiChatTabRecentUserAdapter(Context context) {
        super(R.layout.item_ai_chat_tab_recent_user);

        // Two cards share the width left after 64 dp of spacing is taken off, and the height keeps
        // a 190:113 width-to-height ratio. For example, on a 1080 px screen where 64 dp is 192 px,
        // width is (1080 - 192) / 2 = 444 and height is 444 * 113 / 190 = 264 after integer
        // division.
        float padding = AppUtil.dp2px(context, 64);
        width = (int) ((AppUtil.getScreenWidth(context) - padding) / 2);
        height = width * 113 / 190;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemAiChatTabRecentUserBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatTabRecentUserBinding> holder, GetChatGptClassifyIdListResult.DataDTO dataDTO) {

        View view = holder.getView(R.id.card_view);
        // The cast needs the card to sit directly inside a ConstraintLayout in the row layout; any
        // other parent's params would throw here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Reassigning the params makes the card lay out again at the new size.
        view.setLayoutParams(layoutParams);

        ItemAiChatTabRecentUserBinding dataBinding = holder.getDataBinding();
        dataBinding.setVariable(18, dataDTO);
        dataBinding.executePendingBindings();
    }
}
