/*
 * Shows style entries by title and description inside a swipe layout; taps on the delete button
 * and on the content area are reported as child clicks, so the caller's listener learns which one
 * was tapped.
 */
package com.calmevik.magic_voice.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.ContentBean;

public class SwipeStyleContentAdapter extends BaseDidoQuickAdapter<ContentBean, BaseDidoViewHolder> {

    public SwipeStyleContentAdapter() {
        super(R.layout.item_swipe_manage_style_content);
        addChildClickViewIds(R.id.txt_delete);
        addChildClickViewIds(R.id.content);
    }

    @Override
    protected void convert(BaseDidoViewHolder baseViewHolder, ContentBean contentBean) {
        baseViewHolder.setText(R.id.tv_content_name, contentBean.getTitle());
        baseViewHolder.setText(R.id.tv_content, contentBean.getDes());
    }
}
