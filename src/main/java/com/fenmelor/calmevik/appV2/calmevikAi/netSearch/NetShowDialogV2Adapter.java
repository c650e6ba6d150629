/*
 * Binds each search-source item into one row of the source list: a rounded badge image, the source
 * name, the title, and a summary line that is hidden when there is no summary. Each text goes
 * through safeText first, so a null, empty or literal "null" string shows as blank rather than as
 * the word "null".
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netSearch;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.widget.RoundImageView;

/**
 * description：V2 联网来源弹窗适配器。仅负责展示命中的来源列表。
 */
public class NetShowDialogV2Adapter extends BaseDidoQuickAdapter<NetSearchSourceItem, BaseDidoViewHolder> {

    public NetShowDialogV2Adapter() {
        super(R.layout.item_net_show_source_v2);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, NetSearchSourceItem item) {
        RoundImageView sourceBadgeView = helper.getView(R.id.iv_source_badge);
        sourceBadgeView.setBorderRadius_DP(5);
        TextView sourceNameView = helper.getView(R.id.tv_source_name);
        TextView sourceTitleView = helper.getView(R.id.tv_source_title);
        TextView sourceSummaryView = helper.getView(R.id.tv_source_summary);

        bindSourceBadge(sourceBadgeView, item);
        sourceNameView.setText(safeText(item.getSourceName()));
        sourceTitleView.setText(safeText(item.getTitle()));

        // The summary is set to GONE rather than left empty, so a row without one takes no space.
        // Both branches set visibility because a recycled row may still carry the other state.
        if (TextUtils.isEmpty(safeText(item.getSummary()))) {
            sourceSummaryView.setVisibility(View.GONE);
        } else {
            sourceSummaryView.setVisibility(View.VISIBLE);
            sourceSummaryView.setText(safeText(item.getSummary()));
        }
    }

    /**
     * 绑定来源标识。
     * 有图标时加载图标，否则使用统一兜底图标。
     */
    private void bindSourceBadge(ImageView sourceBadgeView, NetSearchSourceItem item) {
        // A blank or "null" icon falls back to the fixed link drawable instead of being handed to
        // Glide.
        if (item != null && !TextUtils.isEmpty(safeText(item.getIcon()))) {
            GlideUtil.loadImg(sourceBadgeView, item.getIcon(), sourceBadgeView);
            return;
        }
        sourceBadgeView.setImageResource(R.drawable.ic_net_show_dialog_v2_link);
    }

    private String safeText(String value) {
        // The comparison ignores case, so "NULL" or "Null" also become an empty string.
        if (TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value)) {
            return "";
        }
        return value;
    }
}
