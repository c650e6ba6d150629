/*
 * Sizes each recent-chat card from the screen width so two cards sit side by side, then hands the
 * entry to the item layout's data variable. The constructor works out the card size once, and
 * convert applies that size to every card before binding.
 */
package com.calmevik.galaxy.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.AppUtil;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemCalmevikAiChatTabRecentUserBinding;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;

/**
 * 最近与我聊天的人
 */
public class AiChatTabRecentUserAdapter extends BaseDidoQuickAdapter<GetChatGptClassifyIdListResult.DataDTO, BaseDidoDataBindingHolder<ItemCalmevikAiChatTabRecentUserBinding>> {

    /**
     * Computed once in the constructor from the screen width at that time. Every bound card reuses
     * these values.
     */
    private int width, height;

    public AiChatTabRecentUserAdapter(Context context) {
        super(R.layout.item_calmevik_ai_chat_tab_recent_user);
        // The 62 dp covers the side padding plus the gap between the two cards. For example, on a
        // 1080 px screen where this gives 186 px, each card is (1080 - 186) / 2 = 447 px wide.
        float spacing = AppUtil.dp2px(context, 62);//左右padding +间隔

        int screenWidth = AppUtil.getScreenWidth(context);
        float itemWidth = (screenWidth - spacing) / 2.0f;
        width = (int) (itemWidth);
        // Keeps a 190:113 width-to-height ratio using integer math. A 447 px width gives 447 * 113
        // / 190 = 265 px, with the remainder dropped.
        height = width * 113 / 190;
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemCalmevikAiChatTabRecentUserBinding> holder, GetChatGptClassifyIdListResult.DataDTO item) {
        View cardView = holder.getView(R.id.card_view);
        // The cast requires card_view's parent to be a ConstraintLayout. Any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        cardView.setLayoutParams(layoutParams);

        ItemCalmevikAiChatTabRecentUserBinding dataBinding = holder.getDataBinding();
        dataBinding.setVariable(BR.data, item);
        // Applies the binding right away, so a recycled card never shows the previous entry for a
        // frame.
        dataBinding.executePendingBindings();
    }
}
