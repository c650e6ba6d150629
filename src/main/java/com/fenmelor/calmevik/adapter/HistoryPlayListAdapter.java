/*
 * Shows the play-history queue as a numbered RecyclerView list, inflating rows from a layout the
 * caller passes in, and tints the row of the song now playing. The tint needs two values to agree:
 * playingIndex, which setPlayingIndex changes while refreshing the old and new rows, and
 * playingSongId, which binding compares with each row's item id. Taps and long presses go to the
 * item click listener. The delete icon goes to the separate remove listener.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.PlayListSong;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemRemoveListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryPlayListAdapter extends RecyclerView.Adapter<HistoryPlayListAdapter.ViewHolder> {

    //R.layout.xx
    private int layoutId;
    private Context mContext;
    //列表实体类
    private List<PlayListSong> beans;

    /**
     * -1 highlights no row, since no adapter position equals it.
     */
    private int playingIndex = -1;
    /**
     * Starts empty rather than null because onBindViewHolder calls equals on it for every row.
     */
    private String playingSongId = "";

    public HistoryPlayListAdapter(Context context, List<PlayListSong> beanList, int layoutId) {

        this.layoutId = layoutId;
        this.mContext = context;
        // A null list becomes an empty one so getItemCount and binding never dereference null; a
        // non-null list is kept by reference, not copied.
        if (beanList == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beanList;
        }

    }

    public String getPlayingSongId() {
        return playingSongId;
    }

    public void setPlayingSongId(String playingSongId) {
        // Null is ignored so the equals check in binding stays valid; no row is refreshed here, so
        // the change shows only after setPlayingIndex or another notify.
        if (playingSongId == null)
            return;
        this.playingSongId = playingSongId;
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        // Refreshes the previous and the new row, e.g. moving from 3 to 7 rebinds rows 3 and 7
        // only; passing the current index does nothing.
        if (this.playingIndex != playingIndex) {
            notifyItemChanged(this.playingIndex);
            this.playingIndex = playingIndex;
            notifyItemChanged(this.playingIndex);
        }
    }


    public void setBeans(List<PlayListSong> beans) {

        if (beans == null) return;

        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<PlayListSong> getBeans() {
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

        // Handlers are attached only if a click listener was set before this row was bound. The
        // position is read at click time, so it matches where the row is now, not where it was
        // when bound.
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

                    // Returning true consumes the long press so a plain click does not also fire.
                    return true;
                }
            });
        }

        final PlayListSong playListSong = beans.get(position);

        viewHolder.tv_song_name.setText(playListSong.getSongname());
        viewHolder.tv_singer.setText(playListSong.getSingernames());
        // 1-based number: position 0 shows "1".
        viewHolder.tv_number.setText((position + 1) + "");

        // Tinted only when both position and item id match; both branches set all three colors
        // because a recycled holder keeps its last row's colors.
        if (playingIndex == position && playingSongId.equals(playListSong.getItemid())) {
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.purple_149cff));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.teal_200));
            viewHolder.tv_number.setTextColor(mContext.getResources().getColor(R.color.purple_149cff));
        } else {
            viewHolder.tv_song_name.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
            viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.text_color_999999));
            viewHolder.tv_number.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
        }

        viewHolder.ivDel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The remove listener is checked when the icon is tapped, so one set after binding
                // still works.
                if (mOnItemRemoveListener != null) {
                    mOnItemRemoveListener.onItemRemoveClick(v, viewHolder.getLayoutPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivDel;
        private TextView tv_song_name;
        private TextView tv_singer;
        private TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
            ivDel = itemView.findViewById(R.id.iv_del);
            tv_song_name = itemView.findViewById(R.id.tv_song_name);
            tv_singer = itemView.findViewById(R.id.tv_singer);
            tv_number = itemView.findViewById(R.id.tv_number);
        }

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemRemoveListener mOnItemRemoveListener;

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.mOnItemRemoveListener = onItemRemoveListener;
    }
}
