/*
 * Shows style tags as a single-select list: convert writes each tag title into its text view, and
 * onBindViewHolder then marks the tag at selectPosition as selected.
 */
package com.calmevik.magic_voice.adapter;

import android.view.View;
import android.widget.TextView;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.ContentBean;

public class StyleTagAdapter extends BaseDidoQuickAdapter<ContentBean, BaseDidoViewHolder> {

    /**
     * Zero preselects the first tag; callers set it directly and nothing here notifies the list,
     * so they must refresh the changed rows.
     */
    public  int selectPosition = 0;

    public StyleTagAdapter() {
        super(R.layout.item_manage_style_tag);

    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View tv_tag = holder.getView(R.id.tv_tag);

        if (selectPosition == position) {
            tv_tag.setSelected(true);
        } else {
            tv_tag.setSelected(false);
        }

    }

    @Override
    protected void convert(BaseDidoViewHolder baseViewHolder, ContentBean contentBean) {
         ((TextView)baseViewHolder.getView(R.id.tv_tag)).setText(contentBean.getTitle());
    }
}
