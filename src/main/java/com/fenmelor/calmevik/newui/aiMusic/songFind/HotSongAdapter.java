/*
 * Shows the ranked hot song list. A full bind fills title, style, duration as mm:ss and the cover,
 * plus a 1-based rank number highlighted in red for the first three rows. The selection and
 * playing flags are held here. setSelectedPosition and setPlayingStatus request payload rebinds of
 * only the rows affected. Both full and partial binds end in updatePlayStateView, which shows and
 * animates the wave on the selected row and hides and stops it elsewhere.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemHotSongBinding;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

public class HotSongAdapter extends BaseQuickAdapter<AiMusicInfoBean, BaseDidoDataBindingHolder<ItemHotSongBinding>> {

    // 定义不同的payload标记
    private static final Object PAYLOAD_SELECTION = new Object();
    private static final Object PAYLOAD_PLAYING = new Object();
    public int tv_color;

    private int selectedPosition = -1;
    private int lastSelectedPosition = -1;
    private boolean isPlaying = false; // 播放状态跟踪

    public HotSongAdapter() {
        super(R.layout.item_hot_song);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Example: changing the selection from 0 to 4 rebinds row 0, whose wave is hidden, and row 4,
     * whose wave is shown. Passing -1 only clears the old row. Positions outside the current item
     * count are never notified.
     */
    public void setSelectedPosition(int position) {
        // 如果位置没有变化，直接返回
        if (position == selectedPosition) return;

        int itemCount = getItemCount();
        int old = lastSelectedPosition;
        selectedPosition = position;
        lastSelectedPosition = position;

        // 只更新需要变化的项，使用payload标记这是选择状态变化
        if (old >= 0 && old < itemCount) {
            notifyItemChanged(old, PAYLOAD_SELECTION);
        }
        if (position >= 0 && position < itemCount) {
            notifyItemChanged(position, PAYLOAD_SELECTION);
        }
    }

    // 设置播放状态
    public void setPlayingStatus(boolean playing) {
        // 如果状态没有变化
        if (isPlaying == playing) return;

        isPlaying = playing;

        // 使用payload只更新播放状态图标
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            notifyItemChanged(selectedPosition, PAYLOAD_PLAYING);
        }
    }

    /**
     * The rank is set here rather than in convert because convert gets no position. Payload binds
     * skip it, so ranks stay as last fully bound.
     */
    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemHotSongBinding> holder, int position, List<Object> payloads) {
        // 如果payloads为空，说明完整绑定
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);

            holder.setText(R.id.tv_song_num, (position + 1) + "");
            // Example: position 0 shows "1" in #FF4E2D, and position 3 shows "4" in grey. The else
            // branch resets the color on recycled holders.
            if (position < 3) {
                holder.setTextColor(R.id.tv_song_num, Color.parseColor("#FF4E2D"));
            } else {
                holder.setTextColor(R.id.tv_song_num, Color.parseColor("#999999"));
            }

            // 初始化播放状态
            updatePlayStateView(holder, position);
            return;
        }

        // 局部更新操作
        updatePlayStateView(holder, position);
    }

    private void updatePlayStateView(BaseDidoDataBindingHolder<ItemHotSongBinding> holder, int position) {
        AudioWaveView playStateView = holder.getView(R.id.iv_playing_tag);

        // 根据是否选中和播放状态来设置
        if (selectedPosition == position) {
            playStateView.setVisibility(View.VISIBLE);
            // The wave color is reapplied on each bind of the selected row, along with visibility
            // and the animation state.
            playStateView.setWaveColor(playStateView.getContext().getColor(R.color.text_ff4e2d));
            // 根据当前播放状态启动或停止动画
            if (isPlaying) {
                playStateView.startAnimation();
            } else {
                playStateView.stopAnimation();
            }
        } else {
            // Both branches set state explicitly so a recycled holder never keeps another row's
            // visible, animating wave.
            playStateView.setVisibility(View.INVISIBLE);
            // 停止动画以节省资源
            playStateView.stopAnimation();
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemHotSongBinding> holder, AiMusicInfoBean item) {
        ItemHotSongBinding binding = holder.getDataBinding();
        // 设置基本数据
        holder.setText(R.id.tv_song_name, item.getTitle());
        holder.setText(R.id.tv_song_style, item.getStyleNames());
        holder.setText(R.id.tv_song_time, getTimeUI(item.getDuration()));
        GlideUtil.loadImg(getContext(), item.getCoverUrl(), binding.ivSongIcon);
        // Forces pending data-binding updates to apply now, so the row is complete before it is
        // drawn.
        binding.executePendingBindings();
    }

    /**
     * Treats duration as seconds and rounds to the nearest one. Example: 125.6 becomes 126, then 2
     * minutes and 6 seconds, then "02:06". Values of 100 minutes or more print three digits.
     */
    private String getTimeUI(float duration) {
        int totalSeconds = Math.round(duration);
        int minutes = totalSeconds / 60;
        int remainingSeconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }
}
