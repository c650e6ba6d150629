/*
 * Lists an album's songs in a RecyclerView, one row per song with its name, its singer and a small
 * cover loaded through Glide. The row being played is drawn in highlight colours when its position
 * equals playingIndex and its song id equals playingSongId; callers supply both values through the
 * setters. Row clicks and long clicks go to an OnItemClickListener, and the add button goes to an
 * OnAddPlaySongClickListener, each given the position the row holds when clicked.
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

public class TmeKugouAlbumSongAdapter extends RecyclerView.Adapter<TmeKugouAlbumSongAdapter.ViewHolder> {

    private List<TmeKugouAlbumSong> beans;
    private int layoutId;
    private Context mContext;//上下文
    /**
     * Starts at -1, which no row has, so nothing is highlighted until setPlayingIndex is called.
     */
    private int playingIndex=-1;//记录正在播放的位置
    /**
     * Must not be null, because onBindViewHolder calls equals on it; setting it alone triggers no
     * redraw, so rows pick up a new id only when they rebind.
     */
    private String playingSongId="";

    public String getPlayingSongId() {
        return playingSongId;
    }

    public void setPlayingSongId(String playingSongId) {
        this.playingSongId = playingSongId;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    //设置播放状态
    public void setPlayingIndex(int newPlayingIndex) {
        // Rebinds just the previous and new rows: moving from 0 to 4 notifies row 0, stores 4,
        // then notifies row 4, which clears the old highlight and draws the new one.
        if (playingIndex!=newPlayingIndex){
            notifyItemChanged(playingIndex);
            playingIndex=newPlayingIndex;
            notifyItemChanged(playingIndex);
        }
    }

    public void setBeans(List<TmeKugouAlbumSong> list){
        if (list==null){
            return;
        }
        // The list object is kept as given and the whole list is redrawn, whether it is empty or
        // not.
        this.beans=list;
        notifyDataSetChanged();

    }

    public List<TmeKugouAlbumSong> getBeans() {
        return beans;
    }

    /**
     * A null list is swapped for an empty one so size() is always safe to call.
     */
    public TmeKugouAlbumSongAdapter(Context context, List<TmeKugouAlbumSong> beans, int layoutId) {
        this.layoutId = layoutId;
        this.mContext = context;
        if (beans==null){
            this.beans = new ArrayList<>();
        }else {
            this.beans = beans;
        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate=LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,int position) {
        View itemView=viewHolder.itemView;
        // Click listeners are attached only if one is registered when the row binds; one set later
        // applies only to rows bound afterwards.
        if (mOnItemClickListener!=null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the layout position at click time, rather than using the bind-time
                    // position, keeps it correct after items move.
                    int layoutPosition=viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView,layoutPosition);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition=viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView,layoutPosition);
                    return true;
                }
            });
        }
        TmeKugouAlbumSong data = beans.get(position);
        viewHolder.tv_song_name.setText(data.getSong_name());
        viewHolder.tv_singer.setText(data.getSinger_name());
        // The mini cover URL is used as it comes, with no size substitution.
        String img_url = data.getAlbum_img_mini();
        // The default song icon is the placeholder while loading and the fallback if loading
        // fails.
        Glide.with(viewHolder.itemView)
                .load(img_url)
                .error(R.drawable.ic_default_song_item)
                .placeholder(R.drawable.ic_default_song_item)
                .into(viewHolder.iv_pic);
        // Requiring the song id as well stops a stale playingIndex from highlighting whichever
        // song now occupies that position.
        if (playingIndex == position && playingSongId.equals(data.getSong_id()) ){
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.purple_149cff));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.teal_200));
        }else {
            // The normal colours are reset on every bind because recycled holders may still show
            // the highlight of an earlier row.
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
        }
        viewHolder.iv_add_song.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The listener is looked up at click time, so it can be registered after rows are
                // bound.
                if (mOnAddPlaySongClickListener!=null){
                    mOnAddPlaySongClickListener.onAddSongClick(v,viewHolder.getLayoutPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * 添加点击事件监听器
     */
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 添加歌曲的点击事件监听器
     */
    private OnAddPlaySongClickListener mOnAddPlaySongClickListener;
    public void setOnAddPlaySongClickListener(OnAddPlaySongClickListener listener){
        this.mOnAddPlaySongClickListener=listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView iv_pic;
        private ImageView iv_add_song;
        private TextView tv_song_name;
        private TextView tv_singer;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_add_song=itemView.findViewById(R.id.iv_add_song);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_song_name=itemView.findViewById(R.id.tv_song_name);
            tv_singer=itemView.findViewById(R.id.tv_singer);
        }
    }


}
