/*
 * Shows playlist entries as rows with a cover image and intro text. The adapter keeps the list it
 * is given as its data, and getBeans returns that same list object. Taps and long presses go to an
 * optional OnItemClickListener with the row's current layout position.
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
import com.calmevik.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ChildrenRecommendListsAdapter extends RecyclerView.Adapter<ChildrenRecommendListsAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<TmeKugouPlaylist> beans;

    public void setBeans(List<TmeKugouPlaylist> beans) {
       // A null list is ignored and the current rows stay; any other list, empty included,
       // replaces them and all rows are redrawn.
       if(beans == null){
           return;
       }
      this.beans = beans;
      notifyDataSetChanged();
    }

    public List<TmeKugouPlaylist> getBeans() {
        return beans;
    }

    public ChildrenRecommendListsAdapter(List<TmeKugouPlaylist> beans) {
        // A null argument becomes an empty list, so getItemCount and onBindViewHolder never see
        // null.
        if(beans == null){
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_children_recommended_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        View itemView = viewHolder.itemView;
        // Handlers are attached only if a listener exists when the row is bound; a listener set
        // later reaches rows as they are bound again.
        if(mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of using i, so it follows the
                    // row's place in the current layout even after items move.
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, layoutPosition);
                    // Returning true consumes the long press, so no plain click is sent after it.
                    return true;
                }
            });
        }
        TmeKugouPlaylist bean = beans.get(i);
        // The same default drawable is shown while loading and when the load fails, for example
        // when pic is missing or can't be fetched.
        Glide.with(viewHolder.itemView).load(bean.getPic()).error(R.drawable.ic_default_song_item).placeholder(R.drawable.ic_default_song_item).into(viewHolder.iv_pic);
        viewHolder.tv_info.setText(bean.getIntro());
        // Gravity is set on every bind so each reused view ends up left aligned.
        viewHolder.tv_info.setGravity(Gravity.LEFT);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_info;
        private RoundImageView iv_pic;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_info = itemView.findViewById(R.id.tv_info);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
