/*
 * Renders a row of music categories, each showing its name and icon, and marks one selected row
 * with a white wave view, white text and a white icon tint. The wave animates only while the
 * shared AiMusicPlayerService instance reports playback. Callers move the highlight with
 * setSelectedPosition and call setUIByPlayingStatus when playback starts or stops. Both calls
 * redraw every row, so each row re-reads the current play state on bind.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemTableTopBinding;
import com.fenmelor.calmevik.network.result.AiMusicCategoryResult;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class MusicTableTopAdapter extends BaseQuickAdapter<AiMusicCategoryResult.DataBean.ListBean,
    BaseDidoDataBindingHolder<ItemTableTopBinding>> {

  /**
   * -1 means no row is highlighted, because adapter positions start at 0.
   */
  private int selectedPosition = -1;

  public MusicTableTopAdapter() {
    super(R.layout.item_table_top);
  }

  public void setSelectedPosition(int position) {
    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  public void setUIByPlayingStatus() {
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(
      @NonNull BaseDidoDataBindingHolder<ItemTableTopBinding> holder, int position) {
    // The base bind runs convert first, so the selection styling below is applied on top of the
    // item content.
    super.onBindViewHolder(holder, position);

    if (selectedPosition == position) {
      holder.getDataBinding().ivDefTop.setVisibility(View.VISIBLE);
      AiMusicPlayerService service = AiMusicPlayerService.getInstance();
      // A missing service or a LiveData value that is still null both count as not playing,
      // because Boolean.TRUE.equals is false for null.
      boolean isPlaying = service != null && Boolean.TRUE.equals(service.getIsPlayingLiveData().getValue());
      holder.getDataBinding().ivDefTop.setWaveColor(0xFFFFFFFF);
      if (isPlaying) {
        holder.getDataBinding().ivDefTop.startAnimation();
      } else {
        holder.getDataBinding().ivDefTop.stopAnimation();
      }
      holder.getDataBinding().tvDefMode.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      holder.getDataBinding().ivDefIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
    } else {
      // Recycled views may still carry a running animation and white tint from a selected row, so
      // every unselected row is reset here.
      holder.getDataBinding().ivDefTop.setVisibility(View.INVISIBLE);
      holder.getDataBinding().ivDefTop.stopAnimation();
      holder.getDataBinding().tvDefMode.setTextColor(ContextCompat.getColor(getContext(),
          R.color.text_97A0A3));
      holder.getDataBinding().ivDefIcon.setColorFilter(ContextCompat.getColor(getContext(),
          R.color.text_97A0A3));
    }

  }

  @Override
  protected void convert(
      BaseDidoDataBindingHolder<ItemTableTopBinding> helper,
      AiMusicCategoryResult.DataBean.ListBean item) {

    ItemTableTopBinding binding = helper.getDataBinding();

    helper.setText(R.id.tv_def_mode, item.getName());
    GlideUtil.loadImg(helper.getView(R.id.layout_def), item.getIconUrl(),
        (ImageView) helper.getView(R.id.iv_def_icon));

    // Applies the binding's pending changes right away rather than on the next frame, so the row
    // is complete before it is measured.
    binding.executePendingBindings();
  }
}
