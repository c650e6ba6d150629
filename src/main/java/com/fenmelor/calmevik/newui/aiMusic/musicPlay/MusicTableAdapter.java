/*
 * Shows a row of style tabs with a name and rounded icon. The selected tab gets a translucent
 * overlay and an animated white wave. A selection change notifies only the old and new rows with a
 * payload, and the payload overload of convert redraws just the play-state views; full binds also
 * set the name and icon. Whether the wave animates is read from AiMusicPlayerService's playing
 * LiveData at bind time, so a playback change shows only after a rebind such as setPlayingStatus.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemTableStyleBinding;
import com.fenmelor.calmevik.network.result.AiMusicCategoryResult;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class MusicTableAdapter extends BaseQuickAdapter<AiMusicCategoryResult.DataBean.ListBean, BaseDidoDataBindingHolder<ItemTableStyleBinding>> {
    /**
     * Marker objects compared by identity; any non-empty payload list routes a bind to the payload
     * overload of convert.
     */
    private static final Object PAYLOAD_SELECTION = new Object();
    private static final Object PAYLOAD_PLAYING = new Object();
    private int selectedPosition = -1;
    private int lastSelectedPosition = -1;
    private boolean isPlaying = false;

    public MusicTableAdapter() {
        super(R.layout.item_table_style);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Clearing the selection rebinds every row; lastSelectedPosition is left as is, so the
        // next selection also refreshes that older row.
        if (selectedPosition == -1) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
            return;
        }
        // Selecting the tab that is already selected does nothing.
        if (selectedPosition != this.selectedPosition) {
            int beforeItemCount = getItemCount();
            // Captured before the fields are overwritten, since both are set to the new value.
            int lastPos = lastSelectedPosition;
            int curPos = selectedPosition;
            this.selectedPosition = selectedPosition;
            lastSelectedPosition = selectedPosition;

            // Positions are checked against the item count, so out-of-range ones are skipped
            // rather than notified.
            if (lastPos >= 0 && lastPos < beforeItemCount) {
                notifyItemChanged(lastPos, PAYLOAD_SELECTION);
            }
            if (curPos >= 0 && curPos < beforeItemCount) {
                notifyItemChanged(curPos, PAYLOAD_SELECTION);
            }
        }
    }

    public void setPlayingStatus(boolean isPlaying) {
        // Rebinds all rows so each rereads the playing state from the service in
        // updatePlayStateView.
        notifyDataSetChanged();
    }

    private void updatePlayStateView(BaseDidoDataBindingHolder<ItemTableStyleBinding> holder, int position) {
        ItemTableStyleBinding binding = holder.getDataBinding();
        boolean isSelected = selectedPosition == position;
        if (isSelected) {
            binding.itemView.setAlpha(0.45f);
            binding.ivDef.setWaveColor(Color.WHITE);
            binding.ivDef.setVisibility(View.VISIBLE);
            AiMusicPlayerService service = AiMusicPlayerService.getInstance();
            // A missing service or a null LiveData value counts as not playing.
            boolean isPlaying = service != null && Boolean.TRUE.equals(service.getIsPlayingLiveData().getValue());
            holder.getDataBinding().ivDef.setWaveColor(Color.WHITE);
            // startAnimation cancels any running animator first, so repeated binds do not stack
            // animations.
            if (isPlaying) {
                binding.ivDef.startAnimation();
            } else {
                binding.ivDef.stopAnimation();
            }
        } else {
            // Alpha 0 fully hides the overlay on unselected rows, and stopping the wave keeps
            // recycled views from animating.
            binding.itemView.setAlpha(0f);
            binding.ivDef.setVisibility(View.GONE);
            binding.ivDef.stopAnimation();
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemTableStyleBinding> holder, AiMusicCategoryResult.DataBean.ListBean bean) {
        int position = getItemPosition(bean);
        updatePlayStateView(holder, position);

        ItemTableStyleBinding binding = holder.getDataBinding();
        holder.setText(R.id.tv_style_name, bean.getName());
        binding.ivStyleIcon.setBorderRadius_DP(14);
        GlideUtil.loadImg(binding.getRoot(),
                bean.getIconUrl(),
                (ImageView) holder.getView(R.id.iv_style_icon));
        binding.executePendingBindings();
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemTableStyleBinding> holder, AiMusicCategoryResult.DataBean.ListBean bean, List<?> payloads) {
        // Payload binds skip the name and icon, so a selection change does not reload images.
        updatePlayStateView(holder, getItemPosition(bean));
    }
}
