/*
 * Lists album songs and highlights the one playing. The highlight depends on two fields: a row is
 * coloured as playing only when its position equals playingIndex and its song_id equals
 * playingSongId. setPlayingIndex rebinds the old and new rows, but setPlayingSongId rebinds
 * nothing, so set the id first. Rows report clicks to an OnItemClickListener and add-button taps
 * to an OnAddPlaySongClickListener.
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

import java.util.ArrayList;
import java.util.List;

public class EverydayRecommendAdapter extends RecyclerView.Adapter<EverydayRecommendAdapter.ViewHolder> {

    /**
     * These start as empty and -1, so no row is highlighted until both are set.
     */
    private String playingSongId ="";
    private int playingIndex =-1;
    private List<TmeKugouAlbumSong> beans;

    public void setBeans(List<TmeKugouAlbumSong> beans) {
        if(beans==null){
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }
    /**
     * The caller chooses the layout, which must contain iv_pic, iv_add_song, tv_song_name and
     * tv_singer; the context is kept for colour lookups while binding.
     */
    public EverydayRecommendAdapter(Context context, List<TmeKugouAlbumSong> beans, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
        if(beans==null){
            this.beans = new ArrayList<>();
        }else{
            this.beans = beans;
        }
    }
    public String getPlayingSongId() {
        return playingSongId;
    }

    /**
     * No row is rebound here, so the change shows only once setPlayingIndex or a full refresh
     * rebinds the affected rows.
     */
    public void setPlayingSongId(String playingSongId) {
        this.playingSongId = playingSongId;
    }
    public int getPlayingIndex() {
        return playingIndex;
    }

    /**
     * Nothing happens if the index is unchanged. Example: moving from 2 to 5 rebinds row 2, which
     * loses its colour, and row 5, which is coloured if its song_id matches. A new song id at the
     * same index redraws no row.
     */
    public void setPlayingIndex(int playingIndex) {
        if(this.playingIndex!=playingIndex){
            int lastPlayingIndex =this. playingIndex;
            notifyItemChanged(lastPlayingIndex);
            this.playingIndex =playingIndex;
            notifyItemChanged(playingIndex);
        }
    }

    public List<TmeKugouAlbumSong> getBeans() {
        return beans;
    }

    private Context mContext;
    private int layoutId;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder，返回每一项的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Item handlers are attached only if a listener was set before this row was bound.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position at click time, so a moved row reports its current place.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });
        }
        TmeKugouAlbumSong bean = beans.get(position);
        Glide.with(viewHolder.itemView).load(bean.getAlbum_img_mini())
                .error(R.drawable.ic_default_song_item)
                .placeholder(R.drawable.ic_default_song_item)
                .into(viewHolder.iv_pic);
        viewHolder.tv_song_name.setText(bean.getSong_name());
        // Joins singer and album with "~", for example "Singer~Album".
        viewHolder.tv_singer.setText(bean.getSinger_name()+"~"+bean.getAlbum_name());
        // Both conditions must hold, so an index that now points at a different song after the
        // list changes leaves that row uncoloured.
        if(playingIndex==position&&playingSongId.equals(bean.getSong_id())){
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.purple_149cff));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.teal_200));
        }else{
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
        }

        // Unlike the item listener, this one is checked at tap time, so it may be set after the
        // rows are bound.
        viewHolder.iv_add_song.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if(mOnAddPlaySongClickListener!=null){
                    mOnAddPlaySongClickListener.onAddSongClick(v,viewHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        //返回Item总条数
        return beans.size();
    }


    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_song_name;
        ImageView iv_add_song;
        ImageView iv_pic;
        TextView tv_singer;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_add_song=itemView.findViewById(R.id.iv_add_song);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_song_name=itemView.findViewById(R.id.tv_song_name);
            tv_singer=itemView.findViewById(R.id.tv_singer);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    private OnItemClickListener mOnItemClickListener;
    public void setOnAddPlaySongClickListener(OnAddPlaySongClickListener onAddPlaySongClickListener){
        this.mOnAddPlaySongClickListener=onAddPlaySongClickListener;
    }
    private OnAddPlaySongClickListener mOnAddPlaySongClickListener;
}
