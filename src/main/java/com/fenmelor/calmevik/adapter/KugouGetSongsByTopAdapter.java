/*
 * Shows a ranked chart of songs, each row with album art, a 1-based rank, song name and singer,
 * and tints the song now playing. As in the play-history list, the tint needs both playingIndex
 * and playingSongId to match the row. setPlayingIndex refreshes the old and new rows, and
 * setPlayingSongId only stores the id. Taps and long presses go to the item click listener with
 * the row's layout position at click time.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class KugouGetSongsByTopAdapter extends RecyclerView.Adapter<KugouGetSongsByTopAdapter.ViewHolder> {

    //R.layout.xx
    private int layoutId;
    private Context mContext;
    //列表实体类
    private List<TmeKugouAlbumSong> beans;

    /**
     * -1 highlights no row.
     */
    private int playingIndex = -1;

    /**
     * Starts empty and must not be null, because onBindViewHolder calls equals on it for every
     * row.
     */
    private String playingSongId = "";

    public KugouGetSongsByTopAdapter(Context context, List<TmeKugouAlbumSong> beanList, int layoutId) {

        this.layoutId = layoutId;
        this.mContext = context;
        if (beanList == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beanList;
        }

    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public String getPlayingSongId() {
        return playingSongId;
    }

    public void setPlayingSongId(String playingSongId) {
        // No row is refreshed here; the new id shows only once a row is rebound.
        this.playingSongId = playingSongId;
    }

    public void setPlayingIndex(int playingIndex) {
        // Refreshes the previous and the new row, e.g. 0 to 4 rebinds rows 0 and 4; the same index
        // again is a no-op.
        if (this.playingIndex != playingIndex) {
            notifyItemChanged(this.playingIndex);
            this.playingIndex = playingIndex;
            notifyItemChanged(this.playingIndex);
        }
    }


    public void setBeans(List<TmeKugouAlbumSong> beans) {

        // Null is ignored and the current rows stay; otherwise every row is redrawn.
        if (beans == null) return;

        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<TmeKugouAlbumSong> getBeans() {
        return beans;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;

        // Handlers are attached only if the listener was set before this row was bound; the
        // position is read when clicked.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = viewHolder.getLayoutPosition();

                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);

                    // Consumes the long press so no plain click follows.
                    return true;
                }
            });
        }

        final TmeKugouAlbumSong data = beans.get(position);
        // The placeholder shows while loading and the same default art on failure, so a recycled
        // row does not keep the previous song's cover.
        Glide.with(viewHolder.itemView)
                .load(data.getAlbum_img_mini())
                .error(R.drawable.ic_default_song_item)
                .placeholder(R.drawable.ic_default_song_item)
                .into(viewHolder.iv_music_beauty);
        // Rank is 1-based: position 0 shows "1".
        viewHolder.tv_top_size.setText((position + 1) + "");
        viewHolder.tv_song_name.setText(data.getSong_name());
        viewHolder.tv_singer.setText(data.getSinger_name());


        // Both branches set both colors because a recycled holder keeps its last row's colors.
        if (playingIndex == position && playingSongId.equals(data.getSong_id())) {
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.purple_149cff));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.teal_200));
        } else {
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
        }

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView iv_music_beauty;
        private TextView tv_top_size;
        private TextView tv_song_name;
        private TextView tv_singer;
        private TextView tv_babang;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_music_beauty = itemView.findViewById(R.id.iv_music_beauty);
            tv_top_size = itemView.findViewById(R.id.tv_top_size);
            tv_song_name = itemView.findViewById(R.id.tv_song_name);
            tv_singer = itemView.findViewById(R.id.tv_singer);
            tv_babang = itemView.findViewById(R.id.tv_babang);
        }

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
