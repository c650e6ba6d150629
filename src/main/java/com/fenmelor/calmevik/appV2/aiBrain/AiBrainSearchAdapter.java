/*
 * Binds SummaryItem rows into search results: a metadata line with the creation time, duration and
 * source, and a title in which the first case-insensitive match of the current keyword is colored.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiBrainSearchResultBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

import java.util.Locale;

public class AiBrainSearchAdapter extends BaseDidoQuickAdapter<SummaryItem, BaseDidoDataBindingHolder<ItemAiBrainSearchResultBinding>> {

    /**
     * One keyword is shared by all rows; setKeyword does not refresh the list, so only rows bound
     * after the change use the new value.
     */
    private String keyword = "";

    public AiBrainSearchAdapter() {
        super(R.layout.item_ai_brain_search_result);
    }

    public void setKeyword(String keyword) {
        if (keyword == null) {
            this.keyword = "";
            return;
        }
        this.keyword = keyword.trim();
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiBrainSearchResultBinding> holder, SummaryItem item) {
        ItemAiBrainSearchResultBinding binding = holder.getDataBinding();
        String meta = buildMeta(item);
        binding.tvResultMeta.setText(meta);
        binding.tvResultTitle.setText(buildHighlightTitle(item.title, keyword));
        binding.executePendingBindings();
    }

    private String buildMeta(SummaryItem item) {
        // Items with status 3 show only their creation time.
        if (item.status == 3) {
            return item.createTime;
        }
        String duration = formatDuration(item.timeDesc);
        String source = fillPlaceholders(getContext().getString(R.string.aiTools_model_109), mapSource(item));
        // Parts are joined with two spaces even when the duration is empty, so a zero duration
        // leaves a wider gap.
        return item.createTime + "  " + duration + "  " + source;
    }

    private String formatDuration(long secondsRaw) {
        // Zero or negative durations produce no text at all.
        if (secondsRaw <= 0) {
            return "";
        }
        // For example, 3725 seconds gives h=1, m=2, s=5 and uses the hour format; 125 seconds
        // gives h=0 and uses the minute-second format with m=2, s=5.
        long h = secondsRaw / 3600;
        long m = (secondsRaw % 3600) / 60;
        long s = secondsRaw % 60;
        if (h > 0) {
            return getContext().getString(R.string.aiTools_model_3, h, m, s);
        }
        return getContext().getString(R.string.aiTools_model_1, m, s);
    }

    private String mapSource(SummaryItem data) {
        // fileSourceType 1 wins over sourceDesc; a sourceDesc of 3 and any unmatched value give
        // the same string.
        if (data.fileSourceType == 1) {
            return getContext().getString(R.string.ai_brain_source_history_file);
        }
        if (data.sourceDesc == 2) {
            return getContext().getString(R.string.aiTools_model_92);
        }
        if (data.sourceDesc == 3) {
            return getContext().getString(R.string.aiTools_model_144);
        }
        return getContext().getString(R.string.aiTools_model_144);
    }

    private CharSequence buildHighlightTitle(String title, String key) {
        if (title == null || key == null || key.isEmpty()) {
            return title;
        }
        // Both strings are lowercased with the default locale before the search. For example,
        // title "Team Meeting" with key "meet" gives start 5 and colors characters 5 to 8.
        int start = title.toLowerCase(Locale.getDefault()).indexOf(key.toLowerCase(Locale.getDefault()));
        if (start < 0) {
            return title;
        }
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(
                new ForegroundColorSpan(getContext().getColor(R.color.color_0acc85)),
                start,
                start + key.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    /**
     * Each value replaces the next %s or numbered %n$s placeholder in order, one replaceFirst per
     * value; placeholders left over when the values run out stay in the text.
     */
    private String fillPlaceholders(String template, String... values) {
        String result = template;
        for (String value : values) {
            result = result.replaceFirst("%([0-9]+\\$)?s", value);
        }
        return result;
    }
}
