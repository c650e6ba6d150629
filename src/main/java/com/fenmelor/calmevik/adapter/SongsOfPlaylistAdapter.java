/*
 * Shows a playlist's songs in a RecyclerView, one row per song with its name, its singer and a
 * cover image loaded through Glide. The playing song is drawn in highlight colours, and only when
 * the row's position equals playingIndex and its song id equals playingSongId. Callers set both
 * values through the setters. Row clicks and long clicks go to an OnItemClickListener, and taps on
 * the add button go to an OnAddPlaySongClickListener, each with the position the row holds at the
 * moment of the click.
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
import com.iflytek.aiui.player.players.TmeKugouPlaylistSong;
import com.calmevik.common.base.OnAddPlaySongClickListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SongsOfPlaylistAdapter extends RecyclerView.Adapter<SongsOfPlaylistAdapter.ViewHolder> {

    private List<TmeKugouPlaylistSong> beans;
    private int layoutId;
    private Context mContext;//上下文
    /**
     * Starts at -1, which matches no position, so no row is highlighted until setPlayingIndex is
     * called.
     */
    private int playingIndex=-1;//记录正在播放的位置
    /**
     * Compared with equals in onBindViewHolder, so it must not be null; changing it through
     * setPlayingSongId redraws nothing by itself, and rows see the new id only when they are next
     * bound.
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
        // Only the old and new rows are rebound, not the whole list: going from 3 to 5 notifies
        // row 3, stores 5, then notifies row 5, so row 3 loses its colours and row 5 gains them.
        if (playingIndex!=newPlayingIndex){
            notifyItemChanged(playingIndex);
            playingIndex=newPlayingIndex;
            notifyItemChanged(playingIndex);
        }
    }

    public void setBeans(List<TmeKugouPlaylistSong> list){
        if (list==null){
            return;
        }
        // An empty list, or one that replaces existing items, triggers a full refresh. A non-empty
        // one replacing an empty list is announced as an insertion that starts at position 0.
        int oldSize=beans.size();
        this.beans=list;
        if (list.size()==0 || oldSize!=0)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(0,list.size());
    }

    public List<TmeKugouPlaylistSong> getBeans() {
        return beans;
    }

    /**
     * A null list becomes an empty one so getItemCount and setBeans can call size() without a null
     * check.
     */
    public SongsOfPlaylistAdapter(Context context, List<TmeKugouPlaylistSong> beans, int layoutId) {
        this.layoutId = layoutId;
        this.mContext = context;
        if (beans==null){
            this.beans = new ArrayList<>();
        }else {
            this.beans = beans;
        }
    }


    @Override
    public SongsOfPlaylistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate=LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SongsOfPlaylistAdapter.ViewHolder viewHolder,int position) {
        View itemView=viewHolder.itemView;
        // Listeners are attached only if one is registered when the row binds; a listener set
        // later reaches a row only once that row is bound again.
        if (mOnItemClickListener!=null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays correct after items move; the long-click handler below
                    // does the same.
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
        TmeKugouPlaylistSong data = beans.get(position);
        viewHolder.tv_song_name.setText(data.getSong_name());
        viewHolder.tv_singer.setText(data.getSinger_name());
        // Fills the size placeholder in the URL template, e.g. a URL ending in {size}/cover.jpg
        // becomes one ending in 720/cover.jpg; the template must not be null.
        String img_url = data.getAlbum_sizable_img().replace("{size}", "720");
        // The default song icon shows while the image loads and stays if the load fails.
        Glide.with(viewHolder.itemView)
                .load(img_url)
                .error(R.drawable.ic_default_song_item)
                .placeholder(R.drawable.ic_default_song_item)
                .into(viewHolder.iv_pic);
        // Both checks must pass, so a playingIndex left over after the list changes does not
        // highlight a different song that now sits at that position.
        if (playingIndex == position && playingSongId.equals(data.getSong_id()) ){
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.purple_149cff));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.teal_200));
        }else {
            // The normal colours are set explicitly because a recycled holder may still carry the
            // highlight from the row it showed before.
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
        }
        viewHolder.iv_add_song.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Checked at click time, so this listener may be registered after rows are already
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
            iv_add_song=itemView.findViewById(R.id.iv_add_song);//歌词后面的添加按钮
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_song_name=itemView.findViewById(R.id.tv_song_name);
            tv_singer=itemView.findViewById(R.id.tv_singer);
        }
    }


}
