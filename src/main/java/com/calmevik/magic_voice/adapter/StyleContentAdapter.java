/*
 * Shows the entries of a style as plain rows, with each ContentBean's title as the name and its
 * description as the body text; no child clicks are registered.
 */
package com.calmevik.magic_voice.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.ContentBean;

public class StyleContentAdapter extends BaseDidoQuickAdapter<ContentBean, BaseDidoViewHolder> {

    public StyleContentAdapter() {
        super(R.layout.item_manage_style_content);
    }

    @Override
    protected void convert(BaseDidoViewHolder baseViewHolder, ContentBean contentBean) {
        baseViewHolder.setText(R.id.tv_content_name, contentBean.getTitle());
        baseViewHolder.setText(R.id.tv_content, contentBean.getDes());
    }
}
