/*
 * Binds a mixed list of section headers and two-card tool rows into one item layout, switching
 * which part is visible per row, and forwards card taps to one listener. ListUiItem's two
 * factories fix what each row carries. convert picks the branch and hands each side of a tool row
 * to bindToolCard, which either fills a card or hides it.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.result.ThinkTankListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

public class AiBrainListAdapter extends BaseDidoQuickAdapter<AiBrainListAdapter.ListUiItem, BaseDidoViewHolder> {

    public interface OnToolClickListener {
        void onToolClick(ThinkTankListResult.ToolItem tool);
    }

    /**
     * Immutable row model: a section carries only a title, a tool row carries a left tool and an
     * optional right tool; the private constructor limits callers to the two factories.
     */
    public static class ListUiItem {
        private final boolean isSection;
        private final String sectionTitle;
        private final ThinkTankListResult.ToolItem leftToolItem;
        private final ThinkTankListResult.ToolItem rightToolItem;

        private ListUiItem(boolean isSection, String sectionTitle, ThinkTankListResult.ToolItem leftToolItem, ThinkTankListResult.ToolItem rightToolItem) {
            this.isSection = isSection;
            this.sectionTitle = sectionTitle;
            this.leftToolItem = leftToolItem;
            this.rightToolItem = rightToolItem;
        }

        public static ListUiItem createSection(String title) {
            return new ListUiItem(true, title, null, null);
        }

        public static ListUiItem createToolRow(ThinkTankListResult.ToolItem leftToolItem, ThinkTankListResult.ToolItem rightToolItem) {
            return new ListUiItem(false, null, leftToolItem, rightToolItem);
        }
    }

    /**
     * Optional, and read at click time, so setting it after rows are bound still takes effect.
     */
    private OnToolClickListener onToolClickListener;

    public AiBrainListAdapter() {
        super(R.layout.item_ai_brain_list);
    }

    public void setOnToolClickListener(OnToolClickListener onToolClickListener) {
        this.onToolClickListener = onToolClickListener;
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, ListUiItem item) {
        if (item == null) {
            return;
        }
        // Both branches set both visibilities because a holder may be reused for either kind of
        // row; the section branch also removes any click handler from itemView.
        if (item.isSection) {
            holder.setGone(R.id.tvSectionTitle, false);
            holder.setGone(R.id.layoutToolRow, true);
            holder.setText(R.id.tvSectionTitle, item.sectionTitle);
            holder.getView(R.id.itemView).setOnClickListener(null);
        } else {
            holder.setGone(R.id.tvSectionTitle, true);
            holder.setGone(R.id.layoutToolRow, false);
            // A row with no left tool stops here, after the tool layout has already been made
            // visible.
            if (item.leftToolItem == null) {
                return;
            }
            bindToolCard(holder, item.leftToolItem, true);
            bindToolCard(holder, item.rightToolItem, false);
        }
    }

    /**
     * isLeft selects the matching set of view ids; only the right card toggles viewToolSpacer
     * along with itself.
     */
    private void bindToolCard(BaseDidoViewHolder holder, ThinkTankListResult.ToolItem tool, boolean isLeft) {
        int rowId = isLeft ? R.id.layoutToolLeft : R.id.layoutToolRight;
        int imgId = isLeft ? R.id.ivToolIconLeft : R.id.ivToolIconRight;
        int nameId = isLeft ? R.id.tvToolNameLeft : R.id.tvToolNameRight;
        int descId = isLeft ? R.id.tvToolDescLeft : R.id.tvToolDescRight;

        // A null tool hides its card and, on the right side, the spacer too, then returns before
        // any text or click handler is set.
        if (tool == null) {
            holder.setVisible(rowId, false);
            if (!isLeft) {
                holder.setVisible(R.id.viewToolSpacer, false);
            }
            return;
        }
        holder.setVisible(rowId, true);
        if (!isLeft) {
            holder.setVisible(R.id.viewToolSpacer, true);
        }
        holder.setText(nameId, tool.getName());
        holder.setText(descId, tool.getDesc());
        // Loads the icon into the card's ImageView and falls back to the launcher logo when
        // loading fails.
        Glide.with(holder.getView(imgId))
                .load(tool.getIcon())
                .error(R.drawable.ic_launcher_logo_round)
                .into((ImageView) holder.getView(imgId));
        // The lambda captures this row's tool, so rebinding a reused card replaces the handler
        // with one for the new tool.
        holder.getView(rowId).setOnClickListener(v -> {
            OnToolClickListener listener = onToolClickListener;
            if (listener != null) {
                listener.onToolClick(tool);
            }
        });
    }
}
