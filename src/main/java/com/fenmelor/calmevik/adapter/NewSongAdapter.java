/*
 * Lists songs for a RecyclerView using a layout chosen by the caller. Each row shows the title,
 * the singer and an album thumbnail from Glide. One row can be highlighted as playing: it needs
 * both a matching index and a matching song id, and then gets accent colours and a running playing
 * animation. setPlayingIndex rebinds the old and new rows. setPlayingSongId stores the id without
 * redrawing, so it should be called first. Row taps and long presses go to an OnItemClickListener,
 * and the add button goes to an OnAddPlaySongClickListener.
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
import com.calmevik.common.widget.VoisePlayingIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * 新歌Adapter
 */
public class NewSongAdapter extends RecyclerView.Adapter<NewSongAdapter.ViewHolder> {

    //Tip: 1.点击加歌到播放列表 2.点击当前播放条目的索引

    private OnItemClickListener            mOnItemClickListener;
    private OnAddPlaySongClickListener     mOnAddPlaySongClickListener;
    private Context                        mContext;
    /**
     * -1 means no row is marked as playing.
     */
    private int                            playingIndex  = -1;
    /**
     * Empty until set; the highlight needs this to equal the row's song id, so an empty id
     * highlights nothing unless a song's id is also empty.
     */
    private String                         playingSongId = "";
    private List<TmeKugouAlbumSong>        beans;
    /**
     * Layout resource inflated for every row; it must contain all the view ids the ViewHolder
     * looks up.
     */
    private int                            layoutId;

    /**
     * A null list becomes empty, so the adapter starts with zero rows.
     */
    public NewSongAdapter(Context context, List<TmeKugouAlbumSong> beans, int layoutId) {
        this.layoutId = layoutId;
        this.mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<TmeKugouAlbumSong>();
        } else {
            this.beans = beans;
        }
    }


    public String getPlayingSongId() {
        return playingSongId;
    }

    /**
     * No refresh happens here; the new id is only seen when a row is next bound, for example by a
     * following setPlayingIndex.
     */
    public void setPlayingSongId(String playingSongId) {
        this.playingSongId = playingSongId;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    /**
     * Repeating the current index returns at once. Otherwise both the old and the new rows are
     * rebound; moving from 2 to 5 redraws rows 2 and 5, and row 5 lights up only if its song id
     * equals playingSongId.
     */
    public void setPlayingIndex(int playingIndex) {
        if (this.playingIndex == playingIndex) {
            return;
        }

        //刷新上一首
        notifyItemChanged(this.playingIndex);

        this.playingIndex = playingIndex;

        //刷新当前首
        notifyItemChanged(this.playingIndex);
    }

    /**
     * 如果外面修改了列表后,调用该方法
     *
     * @param beans
     */
    public void setBeans(List<TmeKugouAlbumSong> beans) {
        // Null keeps the current list; playingIndex is not reset, so the highlight stays at the
        // same index and shows only if the song id there still matches.
        if (beans == null) {
            return;
        }

        // The list replaces the current one and everything is redrawn.
        this.beans = beans;
        notifyDataSetChanged();

    }

    public List<TmeKugouAlbumSong> getBeans() {
        return beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the caller-supplied layoutId, so one adapter class can serve different row
        // designs.
        View      v          = LayoutInflater.from(parent.getContext())
            .inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        View view = viewHolder.itemView;
        // Both handlers read getLayoutPosition when pressed, so they report the row's current
        // place.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    // Consuming the long press stops the plain click from also firing.
                    return true;
                }
            });
        }

        TmeKugouAlbumSong bean = beans.get(position);
        viewHolder.tv_song_name.setText(bean.getSong_name());
        viewHolder.tv_singer.setText(bean.getSinger_name());
        Glide.with(viewHolder.itemView)
            .load(bean.getAlbum_img_mini())
            .into(viewHolder.iv_pic);

        viewHolder.voise_playint_icon.setVisibility(View.GONE);
        // Both the index and the song id must match, so a stale index left over after the list
        // changes does not highlight a different song.
        if (playingIndex == position && playingSongId.equals(bean.getSong_id())) {
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.purple_149cff));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.teal_200));
            viewHolder.voise_playint_icon.setVisibility(View.VISIBLE);
            // The animation is started only on the playing row.
            viewHolder.voise_playint_icon.start();;
        } else {
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
            // Non-playing rows hide and stop the animation, so a recycled holder does not keep the
            // previous row's running icon.
            viewHolder.voise_playint_icon.setVisibility(View.GONE);
            viewHolder.voise_playint_icon.stop();
        }

        // The add button works even when no item listener is set, and reports the row's position
        // at the time of the tap.
        viewHolder.iv_add_song.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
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

    public void setOnAddPlaySongClickListener(
        OnAddPlaySongClickListener onAddPlaySongClickListener) {
        this.mOnAddPlaySongClickListener = onAddPlaySongClickListener;
    }

    /**
     * Caches the add button, thumbnail, title, singer and playing-animation views from the chosen
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView            iv_add_song;
        private RoundImageView       iv_pic;
        private TextView             tv_song_name;
        private TextView             tv_singer;
        private VoisePlayingIcon     voise_playint_icon;


        public ViewHolder(View v) {
            super(v);
            iv_add_song = (ImageView) v.findViewById(R.id.iv_add_song);
            iv_pic = (RoundImageView) v.findViewById(R.id.iv_pic);
            tv_song_name = (TextView) v.findViewById(R.id.tv_song_name);
            tv_singer = (TextView) v.findViewById(R.id.tv_singer);
            voise_playint_icon = v.findViewById(R.id.voise_playint_icon);
        }
    }

}
