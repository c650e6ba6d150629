/*
 * Fills each banner page from a TTSRobotBean with the robot's name and picture, and a play icon
 * marked selected while that robot is speaking.
 */
package com.calmevik.magic_voice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.TTSRobotBean;

public class TTSRobotBannerImageAdapter extends BaseQuickAdapter<TTSRobotBean, BaseViewHolder> {

    public TTSRobotBannerImageAdapter() {
        super(R.layout.item_banner_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, TTSRobotBean item) {
        helper.setText(R.id.tv_title, item.getRobotName());
        helper.getView(R.id.iv_audio_play).setSelected(item.isSpeaking());
        helper.setImageResource(R.id.iv_pic, item.getRobotPicDrawableId());
    }
}
