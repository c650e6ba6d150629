/*
 * Shows music playlists, each with a cover, a name, an optional play count and an intro, in a
 * layout chosen by the caller. The caller can append pages through setBeans, which reports only
 * the new tail as inserted when the old rows are kept as a prefix. Clicks and long clicks go by
 * position to one listener.
 */
package com.fenmelor.calmevik.adapter;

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

public class PlaylistByCategoryAdapter extends RecyclerView.Adapter<PlaylistByCategoryAdapter.ViewHolder> {
    /**
     * Never null: the constructor replaces null with an empty list, and setBeans ignores null.
     */
    private List<TmeKugouPlaylist> beans;
    /**
     * Layout inflated for every row; it must contain every view id the ViewHolder looks up, or the
     * bind fails when it sets those views.
     */
    private int layoutId;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Null is ignored. A list that extends the held rows reports the added tail as inserted; any
     * other list forces a full refresh. The passed list then becomes the data.
     */
    public void setBeans(List<TmeKugouPlaylist> beans) {
        if (beans == null) {
            return;
        }
        int oldSize = this.beans.size();
        // Example: with 20 rows held and a new list of 30 whose first 20 items equal the old ones,
        // appended is true and rows 20 to 29 are reported as inserted. A list that is shorter, the
        // same length or has a different prefix gets a full refresh. If the caller passes the list
        // it already holds after adding to it, oldSize already counts the new rows, so the check
        // fails and a full refresh runs.
        boolean appended = beans.size() > oldSize && beans.subList(0, oldSize).equals(this.beans);
        this.beans = beans;
        if (beans.size() == 0 || !appended) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(oldSize, beans.size() - oldSize);
        }
    }

    public List<TmeKugouPlaylist> getBeans() {
        return beans;
    }

    public PlaylistByCategoryAdapter(List<TmeKugouPlaylist> beans, int layoutId) {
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
                    // The position is read when the tap happens, not captured at bind, so it stays
                    // correct after rows are inserted above.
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
        Glide.with(viewHolder.itemView).load(bean.getPic()).error(R.drawable.ic_default_v1_play_list).
                placeholder(R.drawable.ic_default_v1_play_list).into(viewHolder.iv_pic);
        // Visibility is reset on every bind because holders are reused between rows.
        viewHolder.tv_title.setVisibility(View.VISIBLE);
        viewHolder.tv_title.setText(bean.getPlaylist_name());
        viewHolder.tv_en_title.setVisibility(View.GONE);
        // An empty play count hides the counter row. Any other value must parse as an integer; it
        // goes through AppUtil.int2FloatString and gets the 万 (ten thousand) unit.
        if(bean.getPlay_count().isEmpty()){
            viewHolder.ll_play_number.setVisibility(View.GONE);
        }else {
            viewHolder.ll_play_number.setVisibility(View.VISIBLE);
            int play_count = Integer.parseInt(bean.getPlay_count());
            viewHolder.tv_play_number.setText(AppUtil.int2FloatString(play_count) + "万");
        }
        viewHolder.tv_info.setText(bean.getIntro());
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
        private View  ll_play_number;
        private RoundImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_play_number = (TextView) itemView.findViewById(R.id.tv_play_number);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_en_title = (TextView) itemView.findViewById(R.id.tv_en_title);
            iv_pic = (RoundImageView) itemView.findViewById(R.id.iv_pic);
            ll_play_number = itemView.findViewById(R.id.ll_play_number);
        }
    }


}
