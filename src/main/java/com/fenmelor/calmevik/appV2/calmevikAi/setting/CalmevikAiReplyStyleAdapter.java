/*
 * Binds each reply-style row: the title and description text, plus a "current" marker and the
 * container's selected state. Both of these follow the item's selected flag, which
 * CalmevikAiReplyStyleFragment sets before it refreshes the list.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.setting;

import android.view.View;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

/**
 * CalmevikAi 回复风格列表适配器。
 */
public class CalmevikAiReplyStyleAdapter extends BaseDidoQuickAdapter<CalmevikAiReplyStyleItem, BaseDidoViewHolder> {
    public CalmevikAiReplyStyleAdapter() {
        super(R.layout.item_calmevik_ai_reply_style);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, CalmevikAiReplyStyleItem item) {
        helper.setText(R.id.tv_reply_style_title, item.getTitle());
        helper.setText(R.id.tv_reply_style_desc, item.getDesc());

        View currentView = helper.getView(R.id.tv_reply_style_current);
        View containerView = helper.getView(R.id.layout_reply_style_container);
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the marker.
        currentView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        containerView.setSelected(item.isSelected());
    }
}
