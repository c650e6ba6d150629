/*
 * Binds a ranked song list to RecyclerView rows, showing the rank number, song name, singer and
 * album thumbnail of each TmeKugouAlbumSong. The caller supplies the row layout, which must
 * contain the view ids that ViewHolder looks up. A row is drawn as playing only when playingIndex
 * equals its position and playingSongId equals its song id, so callers set the id first and then
 * call setPlayingIndex, which repaints the old row and the new one. Row taps, long presses and
 * add-button taps go to listeners with the row's current layout position.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.calmevik.common.base.OnAddPlaySongClickListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TopSongAdapter extends RecyclerView.Adapter<TopSongAdapter.ViewHolder> {

    private List<TmeKugouAlbumSong> beans;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    private OnAddPlaySongClickListener mOnAddPlaySongClickListener;

    private int layoutId;

    public String getPlayingSongId() {
        return playingSongId;
    }

    /**
     * Only stores the id and rebinds no row, so the change shows on the next bind, such as the one
     * setPlayingIndex triggers.
     */
    public void setPlayingSongId(String playingSongId) {
        this.playingSongId = playingSongId;
    }

    private String playingSongId = "";

    /**
     * -1 means that no row is marked as playing.
     */
    private int playingIndex = -1;

    public int getPlayingIndex() {
        return playingIndex;
    }

    /**
     * Rebinds the old playing row so it loses its highlight, then the new row so it gains it. The
     * field changes between the two calls, so both rebinds see the new value. Passing the current
     * value does nothing.
     */
    public void setPlayingIndex(int newPlayingIndex) {
        if (this.playingIndex != newPlayingIndex) {
            notifyItemChanged(this.playingIndex);
            this.playingIndex = newPlayingIndex;
            notifyItemChanged(newPlayingIndex);
        }
    }

    /**
     * A null list is ignored and the old data kept; any other list is held by reference and all
     * rows are rebound.
     */
    public void setBeans(List<TmeKugouAlbumSong> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<TmeKugouAlbumSong> getBeans() {
        return beans;
    }


    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder can use beans without
     * a null check.
     */
    public TopSongAdapter(Context context, List<TmeKugouAlbumSong> beans, int resId) {
        this.layoutId = resId;
        mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        // Handlers are attached only if a listener was set before this row was bound. The position
        // is read at click time, so it follows moves made after binding.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getLayoutPosition() ;
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = viewHolder.getLayoutPosition() ;
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });

        }
        TmeKugouAlbumSong bean = beans.get(position);
        viewHolder.tv_song_name.setText(bean.getSong_name());
        viewHolder.tv_singer.setText(bean.getSinger_name());
        // The default song icon shows while the image loads and when loading fails.
        Glide.with(viewHolder.itemView).load(bean.getAlbum_img_mini()).error(R.drawable.ic_default_song_item)
                .placeholder(R.drawable.ic_default_song_item).into(viewHolder.iv_pic);
        // The first three ranks (positions 0, 1 and 2) get the red color; from position 3 on the
        // normal rank color is used.
        if (position < 3) {
            viewHolder.tv_top_number.setTextColor(mContext.getResources().getColor(R.color.red_bg));
        } else {
            viewHolder.tv_top_number.setTextColor(mContext.getResources().getColor(R.color.music_top_number));
        }
        // Ranks count from 1: position 0 shows "1".
        viewHolder.tv_top_number.setText((position + 1) + "");

        // Both branches set both colors because holders are recycled and would otherwise keep an
        // earlier row's highlight.
        if (playingIndex == position && playingSongId.equals(bean.getSong_id())) {
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.purple_149cff));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.teal_200));
        } else {
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
        }
        viewHolder.iv_add_song.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The listener is checked at click time, so one set after binding still gets the
                // taps.
                if (mOnAddPlaySongClickListener != null) {
                    mOnAddPlaySongClickListener.onAddSongClick(v, viewHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnAddPlaySongClickListener(OnAddPlaySongClickListener onAddPlaySongClickListener) {
        mOnAddPlaySongClickListener = onAddPlaySongClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_top_number;
        private ImageView iv_add_song;
        private RoundImageView iv_pic;
        private TextView tv_song_name;
        private TextView tv_singer;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_top_number = itemView.findViewById(R.id.tv_top_number);
            iv_add_song = itemView.findViewById(R.id.iv_add_song);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_song_name = itemView.findViewById(R.id.tv_song_name);
            tv_singer = itemView.findViewById(R.id.tv_singer);
        }
    }


}
