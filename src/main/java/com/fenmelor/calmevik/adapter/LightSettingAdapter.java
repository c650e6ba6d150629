/*
 * Fills each item_light_setting row with the drawable whose resource id is the first value of its
 * pair.
 */
package com.fenmelor.calmevik.adapter;

import android.util.Pair;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

public class LightSettingAdapter extends BaseDidoQuickAdapter<Pair<Integer, String>, BaseDidoViewHolder> {
    public LightSettingAdapter() {
        super(R.layout.item_light_setting);

    }

    @Override
    protected void convert(BaseDidoViewHolder holder, Pair<Integer, String> bean) {


        // The pair's string is not read when binding.
        holder.setImageResource(R.id.iv_pic, bean.first);
    }
}
