/*
 * Shows the play-list dialog rows: cover, title, model, styles and counts, with a wave indicator
 * on the selected track. Selection and play-state changes go through notifyItemChanged with a
 * payload, so only the affected rows are rebound. Those rows skip convert and the padding step and
 * only refresh the wave view. A full bind fills the content, sets the wave state, and gives the
 * last row extra bottom padding.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

public class PlayListDialogAdapter extends BaseDidoQuickAdapter<AiMusicInfoBean, BaseDidoViewHolder> {
  /**
   * These are identity-only markers. The payload branch reacts to any non-empty payload list, so
   * their values are never inspected.
   */
  private static final Object PAYLOAD_SELECTION = new Object();
  private static final Object PAYLOAD_PLAYING = new Object();

  private int selectedPosition = RecyclerView.NO_POSITION;
  private int lastSelectedPosition = RecyclerView.NO_POSITION;
  private boolean isPlaying = false;


  public PlayListDialogAdapter() {
    super(R.layout.item_play_list_dialog);
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * Repeated calls with the same state return early, so only a real change rebinds the selected
   * row.
   */
  public void setPlayingStatus(boolean playing) {
    if (isPlaying == playing) {
      return;
    }
    isPlaying = playing;
    setUIByPlayingStatus();
  }

  public void setSelectedPosition(int position) {
    if (position == selectedPosition) {
      return;
    }
    int itemCount = getItemCount();
    // lastSelectedPosition always equals the previous selection. For example, moving from 2 to 5
    // rebinds rows 2 and 5: row 2 hides its wave and row 5 shows it.
    int oldPosition = lastSelectedPosition;
    selectedPosition = position;
    lastSelectedPosition = position;
    // The bounds checks skip NO_POSITION (-1) and indexes beyond a shrunken list. Setting -1
    // therefore only clears the old row.
    if (oldPosition >= 0 && oldPosition < itemCount) {
      notifyItemChanged(oldPosition, PAYLOAD_SELECTION);
    }
    if (position >= 0 && position < itemCount) {
      notifyItemChanged(position, PAYLOAD_SELECTION);
    }
  }

  public void setUIByPlayingStatus() {
    if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
      notifyItemChanged(selectedPosition, PAYLOAD_PLAYING);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull BaseDidoViewHolder holder, int position, @NonNull List<Object> payloads) {
    // RecyclerView may merge several payloads into one list. Any of them only needs the wave
    // refresh, which avoids reloading the cover.
    if (payloads != null && !payloads.isEmpty()) {
      updatePlayStateView(holder, position);
      return;
    }
    super.onBindViewHolder(holder, position);
    updatePlayStateView(holder, position);
    int paddingTop = AppUtil.dp2px(getContext(), 16f);
    // With 4 items, position 3 gets 50dp of bottom padding and positions 0 to 2 get 16dp. The
    // extra space leaves room below the last entry.
    int dp = position == getData().size() - 1 ? 50 : 16;
    int paddingBottom = AppUtil.dp2px(getContext(), dp);
    holder.getView(R.id.layout_main).setPadding(0, paddingTop, 0, paddingBottom);
  }

  private void updatePlayStateView(@NonNull BaseDidoViewHolder holder, int position) {
    AudioWaveView audioWaveView = holder.getView(R.id.iv_play);
    if (selectedPosition == position) {
      audioWaveView.setVisibility(View.VISIBLE);
      if (isPlaying) {
        audioWaveView.startAnimation();
      } else {
        audioWaveView.stopAnimation();
      }
      audioWaveView.setWaveColor(Color.parseColor("#D8D8D8"));
    } else {
      // Unselected rows must stop any animation they inherited as recycled views.
      audioWaveView.setVisibility(View.INVISIBLE);
      audioWaveView.stopAnimation();
    }
  }

  @Override
  protected void convert(BaseDidoViewHolder holder, AiMusicInfoBean aiMusicInfoBean) {
    GlideUtil.loadImg(getContext(), aiMusicInfoBean.getCoverUrl(),
            (ImageView) holder.getView(R.id.iv_cover));
    holder.setText(R.id.tv_title, aiMusicInfoBean.getTitle());
    holder.setText(R.id.tv_version, aiMusicInfoBean.getModelName());
    holder.setText(R.id.tv_style, aiMusicInfoBean.getStyleNames());
    // The three counters share the same display formatting from MusicModeAdapter.
    holder.setText(R.id.tvPlayCount, MusicModeAdapter.getDisPlayStringNum(aiMusicInfoBean.getPlayCount()));
    holder.setText(R.id.tvLikeCount, MusicModeAdapter.getDisPlayStringNum(aiMusicInfoBean.getFavoriteCount()));
    holder.setText(R.id.tvCommentCount, MusicModeAdapter.getDisPlayStringNum(aiMusicInfoBean.getCommentCount()));
  }


}
