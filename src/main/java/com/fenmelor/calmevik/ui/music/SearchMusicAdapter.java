/*
 * Lists search results, showing each song as singer name, a dash, then song name, and colors the
 * title in the row at playingIndex purple and every other title black.
 */
package com.fenmelor.calmevik.ui.music;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemSearchMusicBinding;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class SearchMusicAdapter extends BaseDidoQuickAdapter<TmeKugouAlbumSong, BaseDidoDataBindingHolder<ItemSearchMusicBinding>> {

    /**
     * -1 means no row is highlighted.
     */
    private int playingIndex = -1;

    public SearchMusicAdapter() {
        super(R.layout.item_search_music);
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        // Refreshes both the old row and the new row so the old one is redrawn black and the new
        // one purple; setting the same index again does nothing.
        if (this.playingIndex != playingIndex) {
            notifyItemChanged(this.playingIndex);
            this.playingIndex = playingIndex;
            notifyItemChanged(this.playingIndex);
        }
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemSearchMusicBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Applied after super has bound the row, so the color is set on every bind, including
        // recycled rows.
        if (playingIndex == position) {
            holder.setTextColorRes(R.id.tv_music_name, R.color.purple_149cff);
        } else {
            holder.setTextColorRes(R.id.tv_music_name, R.color.black);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemSearchMusicBinding> holder, TmeKugouAlbumSong tmeKugouAlbumSong) {
        ItemSearchMusicBinding binding = holder.getDataBinding();
        // For singer A and song B, the row reads A-B.
        holder.setText(R.id.tv_music_name, tmeKugouAlbumSong.getSinger_name() + "-" + tmeKugouAlbumSong.getSong_name());
        binding.executePendingBindings();
    }
}
