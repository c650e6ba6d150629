/*
 * Renders favorite rows by writing each item's content and collect time into the row, and colors
 * the first case-insensitive match of the current keyword inside the content. setKeyword stores
 * the trimmed keyword and redraws every row, so the next convert call applies the new highlight.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.collect;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.Locale;

/**
 * 智能体收藏列表适配器。
 *
 * 该适配器只负责展示收藏文本、时间和关键字命中高亮。
 */
public class CalmevikAiCollectAdapter extends BaseDidoQuickAdapter<CalmevikAiCollectItem, BaseDidoViewHolder> {

    /**
     * Empty means no highlighting; setKeyword turns null into an empty string, so this is never
     * null.
     */
    private String keyword = "";

    public CalmevikAiCollectAdapter() {
        super(R.layout.item_calmevik_ai_collect);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        // The whole list is redrawn because the highlight of any visible row may change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, CalmevikAiCollectItem item) {
        TextView contentView = helper.getView(R.id.tv_collect_content);
        TextView timeView = helper.getView(R.id.tv_collect_time);
        contentView.setText(buildHighlightText(item.getContent()));
        timeView.setText(item.getCollectTime());
    }

    private CharSequence buildHighlightText(String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            // The plain string is returned when there is no content or no keyword to match.
            return content;
        }
        String lowerContent = content.toLowerCase(Locale.getDefault());
        String lowerKeyword = keyword.toLowerCase(Locale.getDefault());
        // Only the first occurrence is colored; for content "Hello hello" and keyword "HELLO",
        // start is 0 and the span covers characters 0 to 5.
        int start = lowerContent.indexOf(lowerKeyword);
        if (start < 0) {
            return content;
        }
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.calmevik_ai_collect_highlight)),
                start,
                start + lowerKeyword.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }
}
