/*
 * Shows music categories as tiles using a layout the caller chooses. Each tile loads the category
 * icon and shows the category name, and hides the title, English title and play-count row that the
 * layout also carries. The list is kept by reference and replaced through setBeans. An optional
 * OnItemClickListener receives click and long-click positions.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.iflytek.aiui.player.players.TmeKugouCategory;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class GetTopCategoryAdapter extends RecyclerView.Adapter<GetTopCategoryAdapter.ViewHolder> {

    /**
     * Never null: the constructor turns null into an empty list and setBeans ignores null.
     */
    private List<TmeKugouCategory> beans;

    public void setBeans(List<TmeKugouCategory> beans) {
        if(beans==null){
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }
    public List<TmeKugouCategory> getBeans() {
        return beans;
    }
    /**
     * The layout must contain tv_info, tv_title, tv_en_title, iv_pic and ll_play_number, because
     * onBindViewHolder uses each of them directly.
     */
    public GetTopCategoryAdapter(List<TmeKugouCategory> beans, int layoutId) {
        this.layoutId = layoutId;
        if(beans==null){
            this.beans = new ArrayList<>();
        }else{
            this.beans = beans;
        }
    }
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
        // Handlers are attached only when the listener was set before binding. The position is
        // read at click time, so a moved tile reports its current place.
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
                public boolean onLongClick(View view) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });
        }
        TmeKugouCategory bean = beans.get(position);
        // The default playlist image shows while the icon loads and replaces it if the load fails.
        Glide.with(viewHolder.itemView).load(bean.getCategory_icon())
                .error(R.drawable.ic_default_v1_play_list)
                .placeholder(R.drawable.ic_default_v1_play_list).into(viewHolder.iv_pic);
        // These are hidden on every bind rather than once in the holder, so each reused holder
        // ends up the same whichever row it last showed.
        viewHolder.tv_title.setVisibility(View.GONE);
        viewHolder.tv_en_title.setVisibility(View.GONE);
        viewHolder.tv_info.setText(bean.getCategory_name());
        viewHolder.ll_play_number.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        //返回Item总条数
        return beans.size();
    }


    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_info;
        private TextView tv_play_number;
        private TextView tv_title;
        private TextView tv_en_title;
        private RoundImageView iv_pic;
        private LinearLayout ll_play_number;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_info=itemView.findViewById(R.id.tv_info);
            tv_play_number=itemView.findViewById(R.id.tv_play_number);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_en_title=itemView.findViewById(R.id.tv_en_title);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            ll_play_number=itemView.findViewById(R.id.ll_play_number);
        }
    }


    /**
     * Must be called before rows are bound for them to get click handlers.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    private OnItemClickListener mOnItemClickListener;
}
