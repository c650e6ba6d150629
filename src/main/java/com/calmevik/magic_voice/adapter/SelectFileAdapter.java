/*
 * Shows file-source options, each with an icon and a description, in a layout chosen by the
 * caller; options whose isVisible flag is false are hidden.
 */
package com.calmevik.magic_voice.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.SelectFileBean;

public class SelectFileAdapter extends BaseDidoQuickAdapter<SelectFileBean, BaseDidoViewHolder > {
    public SelectFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDidoViewHolder baseViewHolder, SelectFileBean selectFileBean) {
        // setGone removes the row from layout, so hidden options leave no gap.
        baseViewHolder.setGone(R.id.root_view, !selectFileBean.isVisible);
        baseViewHolder.setText(R.id.tv_des, selectFileBean.des);
        baseViewHolder.setImageResource(R.id.iv_des, selectFileBean.res);
    }
}
