/*
 * Binds each drawing record into a grid cell according to its frontState. State 0 shows a progress
 * tip, either a plain message or one with the estimated time that getTimeStrBySecond formats.
 * State 1 loads the finished image with Glide. State 2 shows the record's user-facing description
 * with an error icon.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetPicRecordDataResult;

public class DrawingRecordAdapter extends BaseDidoQuickAdapter<GetPicRecordDataResult.DataBean.RecordsBean, BaseDidoViewHolder> {

    public DrawingRecordAdapter() {
        super(R.layout.item_drawing_record);
    }


    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, GetPicRecordDataResult.DataBean.RecordsBean recordsBean) {
        // Each branch sets the visibility of both iv_pic and layout_tips because holders are
        // recycled. A frontState outside 0 to 2 matches no branch and leaves the cell as a
        // previously bound record left it.
        if (recordsBean.getFrontState() == 0) {
            holder.setVisible(R.id.layout_tips, true);
            // With a timeRequired of 0, only one message is shown; otherwise two messages appear
            // on separate lines, followed by the formatted time.
            if (recordsBean.getTimeRequired() == 0) {
                holder.setText(R.id.tv_tips, getContext().getString(com.calmevik.common.R.string.ai_tci_31));
            } else {
                holder.setText(R.id.tv_tips, getContext().getString(com.calmevik.common.R.string.ai_tci_32) + "\n" + getContext().getString(com.calmevik.common.R.string.ai_tci_30) +
                        getTimeStrBySecond(recordsBean.getTimeRequired()));
            }
            holder.setImageResource(R.id.iv_tips, com.calmevik.common.R.drawable.ic_get_pic_logo_create);
            holder.setVisible(R.id.iv_pic, false);
        } else if (recordsBean.getFrontState() == 1) {
            holder.setVisible(R.id.iv_pic, true);
            holder.setVisible(R.id.layout_tips, false);
            // Caches both the source and the decoded image on disk and center-crops the image to
            // fill the cell; dontAnimate and a cross-fade transition are both set on the request.
            ImageView img = holder.getView(R.id.iv_pic);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(img).load(recordsBean.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).dontAnimate()).centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade()).into(img);
        } else if (recordsBean.getFrontState() == 2) {
            holder.setVisible(R.id.layout_tips, true);
            holder.setText(R.id.tv_tips, recordsBean.getDescForUser());
            holder.setImageResource(R.id.iv_tips, R.drawable.ic_get_pic_error);
            holder.setVisible(R.id.iv_pic, false);
        }

    }

    /**
     * Splits seconds into minutes and seconds, with spaces between the parts except in Chinese.
     * For example, in English 125 gives " 2 " + minute + " 5 " + second + " ", while 45 gives "
     * 45" + second. Only the minute form ends with a trailing space.
     */
    private String getTimeStrBySecond(int time) {
        String space = " ";
        if (LanguageUtil.isZh(getContext()))
            space = "";
        String minute = getContext().getString(com.calmevik.common.R.string.ai_tci_33);
        String second = getContext().getString(com.calmevik.common.R.string.ai_tci_34);
        if (time < 60)
            return space + time + second;
        return space + time / 60 + space + minute + space + time % 60 + space + second + " ";
    }


}
