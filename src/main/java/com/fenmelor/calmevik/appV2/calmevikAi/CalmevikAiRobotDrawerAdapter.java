/*
 * Shows the drawer as one RecyclerView row per section, each with a title and a LinearLayout that
 * is refilled at bind time with one inflated view per history item. submitList replaces the whole
 * backing list and refreshes every row. Title and lock icon colors depend on the item's selection,
 * its private flag and the current night mode. Clicks and long clicks go to the listeners along
 * with the section and the item; a long click is consumed only while a long-click listener is
 * registered.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiRobotDrawerAdapter extends RecyclerView.Adapter<CalmevikAiRobotDrawerAdapter.GroupViewHolder> {

    public interface OnDrawerItemClickListener {
        void onDrawerItemClick(CalmevikAiRobotDrawerItem group, CalmevikAiRobotDrawerItem.HistoryItem historyItem);
    }

    public interface OnDrawerItemLongClickListener {
        /**
         * 意图：把历史项长按事件连同锚点 View 交给外部处理。
         */
        void onDrawerItemLongClick(CalmevikAiRobotDrawerItem group,
                                   CalmevikAiRobotDrawerItem.HistoryItem historyItem,
                                   View anchorView);
    }

    private final OnDrawerItemClickListener onDrawerItemClickListener;
    /**
     * Internal copy: submitList copies the caller's elements, so later changes to the caller's
     * list show only after the next submit; a null argument fails in addAll.
     */
    private final List<CalmevikAiRobotDrawerItem> data = new ArrayList<>();
    private OnDrawerItemLongClickListener onDrawerItemLongClickListener;

    public CalmevikAiRobotDrawerAdapter(OnDrawerItemClickListener onDrawerItemClickListener) {
        this.onDrawerItemClickListener = onDrawerItemClickListener;
    }

    /**
     * 意图：注册历史项长按监听器。
     */
    public void setOnDrawerItemLongClickListener(OnDrawerItemLongClickListener onDrawerItemLongClickListener) {
        this.onDrawerItemLongClickListener = onDrawerItemLongClickListener;
    }

    public void submitList(List<CalmevikAiRobotDrawerItem> groups) {
        data.clear();
        data.addAll(groups);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calmevik_ai_robot_drawer_group, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        CalmevikAiRobotDrawerItem group = data.get(position);
        holder.sectionTitleView.setText(group.getSectionTitle());
        // Recycled holders still contain the previous section's children, and without this the
        // history views would pile up on each bind.
        holder.historyContainer.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (CalmevikAiRobotDrawerItem.HistoryItem historyItem : group.getHistoryItems()) {
            View historyItemView = inflater.inflate(R.layout.item_calmevik_ai_robot_drawer_history, holder.historyContainer, false);
            TextView historyTitleView = historyItemView.findViewById(R.id.tv_history_title);
            ImageView privateLockView = historyItemView.findViewById(R.id.iv_private_lock);
            boolean selected = historyItem.isSelected();
            // Treated as light whenever the night flag is not YES, including when the night mode
            // is undefined.
            boolean lightTheme = (holder.itemView.getContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
            boolean privateDialogue = historyItem.isPrivateDialogue();
            // 私密对话显示锁图标；未选中时在深色主题下用专用颜色区分私密会话标题
            privateLockView.setVisibility(privateDialogue ? View.VISIBLE : View.GONE);
            // The lock is tinted white when selected and with the history text color otherwise,
            // whatever the theme.
            privateLockView.setColorFilter(
                    ContextCompat.getColor(
                            holder.itemView.getContext(),
                            selected
                                    ? android.R.color.white
                                    : R.color.calmevik_ai_robot_drawer_history_text
                    )
            );
            historyTitleView.setText(historyItem.getTitle());
            // Selected titles are black in light mode and white in dark mode; unselected titles
            // are black in light mode, while in dark mode they use the private color for private
            // items and the history color for the rest.
            historyTitleView.setTextColor(ContextCompat.getColor(
                    holder.itemView.getContext(),
                    selected
                            ? (lightTheme ? android.R.color.black : android.R.color.white)
                            : (lightTheme
                            ? android.R.color.black
                            : (privateDialogue ? R.color.calmevik_ai_robot_drawer_private_text : R.color.calmevik_ai_robot_drawer_history_text))
            ));
            historyItemView.setBackgroundResource(
                    selected ? R.drawable.bg_calmevik_ai_robot_chip2 : android.R.color.transparent
            );
            historyItemView.setOnClickListener(v -> {
                if (onDrawerItemClickListener != null) {
                    onDrawerItemClickListener.onDrawerItemClick(group, historyItem);
                }
            });
            // Returning false when no listener is set leaves the long press unconsumed; the item
            // view itself is passed as the anchor.
            historyItemView.setOnLongClickListener(v -> {
                if (onDrawerItemLongClickListener != null) {
                    onDrawerItemLongClickListener.onDrawerItemLongClick(group, historyItem, historyItemView);
                    return true;
                }
                return false;
            });
            holder.historyContainer.addView(historyItemView);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the section title and the history container so each bind skips the view lookups.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        private final TextView sectionTitleView;
        private final LinearLayout historyContainer;

        GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            sectionTitleView = itemView.findViewById(R.id.tv_section_title);
            historyContainer = itemView.findViewById(R.id.ll_history_container);
        }
    }
}
