/*
 * Shows recommended playlists with a cover, a play count and an intro in a layout chosen by the
 * caller, with both title views hidden. Each new list given to setBeans replaces the data and
 * redraws every row. Clicks and long clicks go by position to one listener.
 */
package com.fenmelor.calmevik.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.iflytek.aiui.player.players.TmeKugouPlaylist;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendPlaylistsAdapter extends RecyclerView.Adapter<RecommendPlaylistsAdapter.ViewHolder> {
    /**
     * Never null: the constructor replaces null with an empty list, and setBeans ignores null.
     */
    private List<TmeKugouPlaylist> beans;
    private int layoutId;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Null is ignored; otherwise the passed list becomes the data and every row is redrawn, even
     * rows that did not change.
     */
    public void setBeans(List<TmeKugouPlaylist> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<TmeKugouPlaylist> getBeans() {
        return beans;
    }

    public RecommendPlaylistsAdapter(List<TmeKugouPlaylist> beans, int layoutId) {
        this.layoutId = layoutId;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it matches the row shown even
                    // after the data changes.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    return true;
                }
            });
        }
        TmeKugouPlaylist bean = beans.get(position);
        // The same default drawable is shown while the image loads and stays if loading fails.
        Glide.with(viewHolder.itemView).load(bean.getPic()).error(R.drawable.ic_default_song_item).
                placeholder(R.drawable.ic_default_song_item).into(viewHolder.iv_pic);
        // Both title views are hidden on every bind, so the intro is the only text besides the
        // play count.
        viewHolder.tv_title.setVisibility(View.GONE);
        viewHolder.tv_en_title.setVisibility(View.GONE);
        // There is no empty check here: every play count must be an integer string, or parseInt
        // throws NumberFormatException during the bind.
        int play_count = Integer.parseInt(bean.getPlay_count());
        viewHolder.tv_play_number.setText(AppUtil.int2FloatString(play_count) + "万");
        viewHolder.tv_info.setText(bean.getIntro());
        // Gravity is set on every bind, so the intro is left-aligned whatever the layout declares.
        viewHolder.tv_info.setGravity(Gravity.LEFT);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_info;
        private TextView tv_play_number;
        private TextView tv_title;
        private TextView tv_en_title;
        private RoundImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_play_number = (TextView) itemView.findViewById(R.id.tv_play_number);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_en_title = (TextView) itemView.findViewById(R.id.tv_en_title);
            iv_pic = (RoundImageView) itemView.findViewById(R.id.iv_pic);
        }
    }
}
