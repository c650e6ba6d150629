/*
 * Binds bottom label items into a fixed item layout, showing the name, the selected state and a
 * remote icon loaded with Glide, and forwards item clicks to the listener given at construction.
 * setThinkSelected changes the first deep-think label in place and refreshes only that row.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.List;

/**
 * 意图：统一管理底部横向标签列表的适配与点击分发。
 */
public class CalmevikAiRobotBottomLabelAdapter extends BaseDidoQuickAdapter<CalmevikAiRobotBottomLabelItem, BaseDidoViewHolder> {

    interface OnLabelClickListener {
        void onLabelClick(CalmevikAiRobotBottomLabelItem item);
    }

    /**
     * Called from convert without a null check, so it must be non-null by the time a label is
     * clicked.
     */
    private final OnLabelClickListener onLabelClickListener;

    CalmevikAiRobotBottomLabelAdapter(OnLabelClickListener onLabelClickListener) {
        super(R.layout.item_calmevik_ai_robot_bottom_label);
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * 意图：只更新深度思考标签的 selected 状态，避免重建整个列表。
     */
    void setThinkSelected(boolean selected) {
        List<CalmevikAiRobotBottomLabelItem> data = getData();
        // Stops at the first ACTION_THINK item; if the list holds none, nothing changes and no row
        // is refreshed.
        for (int i = 0; i < data.size(); i++) {
            CalmevikAiRobotBottomLabelItem item = data.get(i);
            if (item.getAction() != CalmevikAiRobotBottomLabelItem.ACTION_THINK) {
                continue;
            }
            item.setSelected(selected);
            notifyItemChanged(i);
            return;
        }
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, CalmevikAiRobotBottomLabelItem item) {
        View itemContainer = helper.getView(R.id.layout_label_root);
        ImageView ivLabelIcon = helper.getView(R.id.iv_label_icon);
        TextView tvLabelName = helper.getView(R.id.tv_label_name);

        itemContainer.setSelected(item.isSelected());
        tvLabelName.setSelected(item.isSelected());
        tvLabelName.setText(item.getName());
        // With no URL, any pending Glide load is cleared first so a recycled view cannot later
        // receive an earlier item's image, then the icon is blanked.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(ivLabelIcon).load(item.getIconUrl()).into(ivLabelIcon);
        } else {
            Glide.with(ivLabelIcon).clear(ivLabelIcon);
            ivLabelIcon.setImageDrawable(null);
        }
        itemContainer.setOnClickListener(v -> onLabelClickListener.onLabelClick(item));
    }
}
