/*
 * Shows language choices as a single-select list of ContentBean titles: the row at selectPosition
 * gets its text view marked selected, and every other row is unselected.
 */
package com.calmevik.magic_voice.adapter;

import android.view.View;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.ContentBean;

public class MagicVoiceChooseLanguageAdapter extends BaseDidoQuickAdapter<ContentBean, BaseDidoViewHolder> {

    /**
     * Starts on the first row; callers assign it directly, and since nothing here notifies the
     * list, they must refresh the old and new rows themselves.
     */
    public int selectPosition = 0;

    public MagicVoiceChooseLanguageAdapter() {
        super(R.layout.item_magic_voice_choose_language);

    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View tv_language = holder.getView(R.id.txt_content);
        if (selectPosition == position) {
            tv_language.setSelected(true);
        } else {
            tv_language.setSelected(false);
        }
    }

    @Override
    protected void convert(BaseDidoViewHolder baseViewHolder, ContentBean contentBean) {
        baseViewHolder.setText(R.id.txt_content, contentBean.getTitle());
    }
}
