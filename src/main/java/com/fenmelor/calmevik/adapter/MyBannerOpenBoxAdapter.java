/*
 * Shows open-box banner cards in a RecyclerView: each OpenBoxBannerBean supplies a picture URL
 * loaded by Glide and a level that picks a badge drawable. The bean list is kept by reference,
 * replaced through setBeans with a full refresh, and never null. Click and long-click on a row are
 * forwarded to an OnItemClickListener set before binding, with the position read from the holder
 * at the moment of the press.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.OpenBoxBannerBean;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyBannerOpenBoxAdapter extends RecyclerView.Adapter<MyBannerOpenBoxAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context             mContext;

    /**
     * Null is ignored so the adapter keeps showing its current list; any other list replaces it
     * and all rows are rebound.
     */
    public void setBeans(List<OpenBoxBannerBean> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    private List<OpenBoxBannerBean> beans;

    /**
     * A null list becomes an empty ArrayList so getItemCount and binding work from the start.
     */
    public MyBannerOpenBoxAdapter(Context context, List<OpenBoxBannerBean> beans) {
        this.mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<OpenBoxBannerBean>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_banner_open_box, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        View view = viewHolder.itemView;

        // Both handlers look up getLayoutPosition when pressed, so a row that moved since binding
        // reports where it now sits.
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
                    // True consumes the long press so the plain click handler does not also fire.
                    return true;
                }
            });
        }

        OpenBoxBannerBean dataBean = beans.get(position);

        // Glide ties the load to the item view, so it follows that view's lifecycle.
        Glide.with(viewHolder.itemView)
            .load(dataBean.getPicUrl())
            .into(viewHolder.iv_show_pic);

        // Levels 1 to 5 each choose one badge drawable; any other value leaves iv_level showing
        // whatever it held before, which on a recycled holder is the previous item's badge.
        switch (dataBean.getLevel()) {
            case 1:
                viewHolder.iv_level.setImageResource(R.drawable.v1_qingtong);
                break;

            case 2:
                viewHolder.iv_level.setImageResource(R.drawable.v1_baiyin);
                break;

            case 3:
                viewHolder.iv_level.setImageResource(R.drawable.v1_huangjin);
                break;

            case 4:
                viewHolder.iv_level.setImageResource(R.drawable.v1_bojin);
                break;

            case 5:
                viewHolder.iv_level.setImageResource(R.drawable.v1_zuanshi);
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the picture and badge views looked up in item_banner_open_box.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_show_pic;
        ImageView iv_level;

        public ViewHolder(View v) {
            super(v);
            iv_show_pic = (ImageView) v.findViewById(R.id.iv_show_pic);
            iv_level = (ImageView) v.findViewById(R.id.iv_level);
        }
    }
}
