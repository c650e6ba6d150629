/*
 * Binds each sport type to a list item: the title comes from getModuleName, the icon is loaded by
 * URL through GlideUtil, and the content view is tinted with a colour string read from
 * getModuleImage.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.sports.bean.SportsTypeResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

public class SportsTypeAdapter extends BaseDidoQuickAdapter<SportsTypeResult.DataBean, BaseDidoViewHolder> {
    public SportsTypeAdapter() {
        super(R.layout.item_sport_type);
    }

    public SportsTypeAdapter(@NonNull List<SportsTypeResult.DataBean> data) {
        super(R.layout.item_sport_type, data);
    }

    @Override
    protected void convert(@NonNull BaseDidoViewHolder helper, @NonNull SportsTypeResult.DataBean item) {
        helper.setText(R.id.tv_sport_title, item.getModuleName());
        GlideUtil.loadImg(getContext(), item.getModuleIcon(), (ImageView) helper.getView(R.id.iv_image));
        View contentView = helper.getView(R.id.content);
        try {
            // getModuleImage is parsed as a colour string such as "#FF8800"; if parsing throws on
            // a missing or malformed value, the tint is cleared so a recycled view does not keep
            // the previous item's colour.
            contentView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.getModuleImage())));
        } catch (Exception e) {
            contentView.setBackgroundTintList(null);
        }
    }
}
