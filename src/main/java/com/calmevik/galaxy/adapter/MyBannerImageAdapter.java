/*
 * Shows a RecyclerView of banner pictures, one item_banner_pic_show row per DataBean in the list.
 * onBindViewHolder loads the bean's imageUrl into the row's ImageView through Glide, with rounded
 * corners. If a listener has been set, it also wires the row's clicks and long clicks to it. The
 * adapter keeps the caller's list itself rather than a copy, so getItemCount follows later changes
 * to that list.
 */
package com.calmevik.galaxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.DataBean;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyBannerImageAdapter extends RecyclerView.Adapter<MyBannerImageAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context              mContext;

    private List<DataBean> beans;

    /**
     * The radius is 20 pixels, not dp. One static instance is shared by every row and every
     * adapter.
     */
    private static final RequestOptions ROUNDED_CORNERS_OPTIONS =
        RequestOptions.bitmapTransform(new RoundedCorners(20));

    public MyBannerImageAdapter(Context context, List<DataBean> beans) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 and beans.get is never
        // reached.
        if (beans == null) {
            this.beans = new ArrayList<DataBean>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_banner_pic_show, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        View view = viewHolder.itemView;

        // Rows bound while no listener is set get no click handlers until they are bound again. A
        // listener set later is read at click time only by rows that already have handlers.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.getLayoutPosition();
                    // the click reports the position the item was bound at
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This reads the holder's position at the moment of the long click, so it can
                    // differ from the bound position if items have moved without a rebind.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    return true;
                }
            });
        }

        DataBean dataBean = beans.get(position);

        // Glide ties the request to the item view, so loading into a recycled ivPic replaces that
        // view's earlier request. imageUrl may be a String URL or a drawable id.
        Glide.with(viewHolder.itemView)
            .load(dataBean.imageUrl)
            .apply(ROUNDED_CORNERS_OPTIONS)
            .into(viewHolder.ivPic);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The ImageView is looked up once per holder and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        public ViewHolder(View v) {
            super(v);
            ivPic = (ImageView) v.findViewById(R.id.iv_banner_pic);
        }
    }
}
