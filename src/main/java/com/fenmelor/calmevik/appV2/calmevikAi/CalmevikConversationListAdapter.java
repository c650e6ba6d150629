/*
 * Binds conversation search results into rows, showing a title and content excerpt cut around the
 * current keyword with the first match colored, plus the date part of the update time.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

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

public class CalmevikConversationListAdapter extends BaseDidoQuickAdapter<CalmevikConversationSearchItem, BaseDidoViewHolder> {
    /**
     * Always non-null and trimmed; an empty keyword turns snippets off and rows show their full
     * trimmed text.
     */
    private String keyword = "";

    /**
     * Characters kept before a match; twice this many are kept after it.
     */
    private static final int CONTENT_SNIPPET_WINDOW = 28;

    private static final int TITLE_SNIPPET_WINDOW = 18;

    public CalmevikConversationListAdapter() {
        super(R.layout.item_calmevik_conversation_search);
    }

    /**
     * Rebinds every row, because each snippet and highlight depends on the keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, CalmevikConversationSearchItem item) {
        TextView titleView = helper.getView(R.id.tv_conversation_title);
        TextView contentView = helper.getView(R.id.tv_conversation_content);
        TextView timeView = helper.getView(R.id.tv_conversation_time);

        titleView.setText(buildHighlightedSnippet(item.getTitle(), TITLE_SNIPPET_WINDOW));
        contentView.setText(buildHighlightedSnippet(item.getContentPreview(), CONTENT_SNIPPET_WINDOW));
        timeView.setText(formatDisplayDate(item.getUpdateTime()));
    }

    /**
     * Matches case-insensitively and keeps window characters before the match and window*2 after
     * it. With a 100-character text, a keyword of length 2 at index 50 and window 28: start is 22
     * and end is min(100, 50+2+56)=100, so the snippet is a leading ellipsis plus characters 22 to
     * 99.
     */
    private CharSequence buildHighlightedSnippet(String sourceText, int window) {
        String text = sourceText == null ? "" : sourceText.trim();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }

        String lowerText = text.toLowerCase(Locale.getDefault());
        String lowerKeyword = keyword.toLowerCase(Locale.getDefault());
        int matchIndex = lowerText.indexOf(lowerKeyword);
        if (matchIndex < 0) {
            return text;
        }

        int start = Math.max(0, matchIndex - window);
        int end = Math.min(text.length(), matchIndex + keyword.length() + window * 2);
        String snippet = text.substring(start, end).trim();
        if (start > 0) {
            snippet = "..." + snippet;
        }
        if (end < text.length()) {
            snippet = snippet + "...";
        }

        // The match is searched again inside the snippet because the ellipsis and trim shift its
        // offset; only the first occurrence is colored.
        int highlightStart = snippet.toLowerCase(Locale.getDefault()).indexOf(lowerKeyword);
        if (highlightStart < 0) {
            return snippet;
        }

        SpannableString spannableString = new SpannableString(snippet);
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.calmevik_ai_collect_highlight)),
                highlightStart,
                highlightStart + keyword.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    /**
     * Keeps the first ten characters, which for a yyyy-MM-dd HH:mm:ss string is the date; shorter
     * strings pass through unchanged.
     */
    private String formatDisplayDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // 只保留前10位日期部分
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }
}
