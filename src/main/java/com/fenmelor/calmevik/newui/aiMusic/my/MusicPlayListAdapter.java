/*
 * Binds music info beans to play-list rows with cover, title, model, style names, and play, like
 * and comment counts. Each count is formatted by MusicModeAdapter.getDisPlayStringNum. Taps on the
 * more button are reported as child clicks, and no DiffUtil callback is set.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.MusicModeAdapter;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

public class MusicPlayListAdapter extends BaseDidoQuickAdapter<AiMusicInfoBean, BaseDidoViewHolder> {

    public MusicPlayListAdapter() {
        super(R.layout.item_music_play_list);
        addChildClickViewIds(R.id.iv_more);
    }
    /**
     * -1 means no row is selected; the value is kept for callers and is not read in convert.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    protected void convert(@NonNull BaseDidoViewHolder holder, AiMusicInfoBean bean) {
        // 封面
        GlideUtil.loadImg(getContext(), bean.getCoverUrl(), holder.getView(R.id.iv_cover));
        // 标题
        holder.setText(R.id.tv_title, bean.getTitle());
        // 版本
        holder.setText(R.id.tv_version, bean.getModelName());
        // 风格
        holder.setText(R.id.tv_style, bean.getStyleNames());
        // 播放数
        holder.setText(R.id.tvPlayCount, MusicModeAdapter.getDisPlayStringNum(bean.getPlayCount()));
        // 点赞数
        holder.setText(R.id.tvLikeCount, MusicModeAdapter.getDisPlayStringNum(bean.getFavoriteCount()));
        // 评论数
        holder.setText(R.id.tvCommentCount, MusicModeAdapter.getDisPlayStringNum(bean.getCommentCount()));

    }
}
