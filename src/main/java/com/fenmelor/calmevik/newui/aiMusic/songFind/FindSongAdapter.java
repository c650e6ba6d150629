/*
 * Binds song rows (title, style names, cover image) for a RecyclerView and marks one selected row
 * with an AudioWaveView whose animation follows a playing flag. The adapter holds the selection
 * and playing state itself. setSelectedPosition and setPlayingStatus change that state and ask for
 * payload rebinds of only the rows affected. Full binds and payload binds both end in
 * updatePlayStateView, so the wave indicator always matches the current state. Clicks on each
 * row's iv_more child are registered so the host can handle them.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.AudioWaveView;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

public class FindSongAdapter extends BaseQuickAdapter<AiMusicInfoBean, BaseDidoViewHolder> {
    // 定义不同的payload标记
    private static final Object PAYLOAD_SELECTION = new Object();
    /**
     * onBindViewHolder never checks which marker arrives: any non-empty payload list takes the
     * same partial path, so the markers only spare rows a full rebind.
     */
    private static final Object PAYLOAD_PLAYING = new Object();

    /**
     * -1 means no row is selected; no bound position can ever equal it.
     */
    private int selectedPosition = -1;
    /**
     * After each setter call this equals selectedPosition; it keeps the row that must be cleared
     * on the next change.
     */
    private int lastSelectedPosition = -1;
    private boolean isPlaying = false; // 播放状态跟踪

    public FindSongAdapter() {
        super(R.layout.item_find_song);
        addChildClickViewIds(R.id.iv_more);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Example with 10 items: moving from 2 to 5 rebinds row 2, which hides its wave, and row 5,
     * which shows it. Passing -1 clears only the old row. The range checks skip notify calls for
     * indexes beyond the current item count, for instance after the data shrank.
     */
    public void setSelectedPosition(int position) {
        // 如果位置没有变化，直接返回
        if (position == selectedPosition) return;

        int itemCount = getItemCount();
        int old = lastSelectedPosition;
        selectedPosition = position;
        lastSelectedPosition = position;

        // 只更新需要变化的项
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
     * With no payloads the base class runs convert for the full row data before the wave state is
     * applied; with payloads only the wave is touched, so the cover image is not reloaded.
     */
    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position, List<Object> payloads) {
        // 如果payloads为空，说明完整绑定
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
            // 完整绑定后也要更新播放状态视图
            updatePlayStateView(holder, position);
            return;
        }

        // 局部更新播放状态视图
        updatePlayStateView(holder, position);
    }

    private void updatePlayStateView(BaseDidoViewHolder holder, int position) {
        // 安全地获取控件（避免强制转换崩溃）
        View playView = holder.getViewOrNull(R.id.iv_play);

        // 如果控件不存在或类型不匹配，直接返回
        if (playView == null || !(playView instanceof AudioWaveView)) {
            return;
        }

        AudioWaveView playStateView = (AudioWaveView) playView;

        // 设置可见性（不管是否选中，都要设置正确的可见性）
        if (selectedPosition == position) {
            // Holders are recycled, so both branches set visibility and animation explicitly;
            // otherwise a reused holder could keep another row's animating wave.
            playStateView.setVisibility(View.VISIBLE);

            // 根据当前播放状态启动或停止动画
            if (isPlaying) {
                playStateView.startAnimation();
            } else {
                playStateView.stopAnimation();
            }
        } else {
            // INVISIBLE rather than GONE keeps the row's layout space the same whether it is
            // selected or not.
            playStateView.setVisibility(View.INVISIBLE);
            // 确保在不可见时停止动画
            playStateView.stopAnimation();
        }
    }

    // convert中不启动动画，避免重复启动
    @Override
    protected void convert(BaseDidoViewHolder holder, AiMusicInfoBean item) {
        // 设置基本数据
        holder.setText(R.id.tv_song_name, item.getTitle());
        holder.setText(R.id.tv_song_style, item.getStyleNames());
        GlideUtil.loadImg(getContext(), item.getCoverUrl(), holder.getView(R.id.iv_pic));

        // 注意：不要在convert中启动动画，只在updatePlayStateView中处理
        // 这样可以避免重复绑定时的重复启动问题
    }
}
