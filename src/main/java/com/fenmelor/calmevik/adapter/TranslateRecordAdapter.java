/*
 * Lists translation records and colors the matched part of each title, for showing search results.
 * The caller sets the search text with setMatchStr; convert colors its first match in the title,
 * and the other fields come through data binding. The content and delete views are registered for
 * child click events.
 */
package com.fenmelor.calmevik.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemTranslateRecordBinding;
import com.fenmelor.calmevik.network.result.TranslationContentResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

/**
 * 转译记录adapter
 */
public class TranslateRecordAdapter extends BaseDidoQuickAdapter<TranslationContentResult.DataDao, BaseDidoDataBindingHolder<ItemTranslateRecordBinding>> {
    /**
     * Search text set by setMatchStr; when it is null or empty, titles are shown plain. Setting it
     * does not rebind any row.
     */
    private String matchStr = null;
    /**
     * Holds the last built title between binds and is cleared at the start of each highlighted
     * bind.
     */
    private SpannableStringBuilder builder = null;
    private ForegroundColorSpan foregroundColorSpan = null;
    private int index = 0;
    private int end = 0;


    public TranslateRecordAdapter() {
        super(R.layout.item_translate_record);
        addChildClickViewIds(R.id.content);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemTranslateRecordBinding> holder, TranslationContentResult.DataDao dataDao) {
        final ItemTranslateRecordBinding itemTranslateRecordBinding = holder.getDataBinding();
        if (!TextUtils.isEmpty(matchStr)) {
            try {
                builder = null;
                // Only the first match is colored. Example: title "good morning" with match
                // "morning" gives index 5 and end 12. With no match, indexOf returns -1 and
                // setSpan throws; the builder already holds the title, so it is shown uncolored.
                index = dataDao.getTitle().indexOf(matchStr);
                end = index + matchStr.length();
                builder = new SpannableStringBuilder(dataDao.getTitle());
                foregroundColorSpan = new ForegroundColorSpan(getContext().getColor(R.color.translate_select_color));
                builder.setSpan(foregroundColorSpan, index, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                // no match: the title is shown without highlight
            }
            holder.setText(R.id.text_ch, builder);
        } else {
            holder.setText(R.id.text_ch, dataDao.getTitle());
        }
        itemTranslateRecordBinding.setData(dataDao);
        itemTranslateRecordBinding.executePendingBindings();

    }

    public void setMatchStr(String matchStr) {
        this.matchStr = matchStr;
    }
}
