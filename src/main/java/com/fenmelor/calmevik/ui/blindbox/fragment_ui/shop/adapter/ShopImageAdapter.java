/*
 * Shows banner images in a RecyclerView: each row inflates item_shop_banner, and Glide loads the
 * bean's imageUrl into it with rounded corners. The list is never null, because the constructor
 * swaps a null list for an empty one and setBeans ignores null, so getItemCount and get(position)
 * can rely on it. Click handling is optional and is wired on each bind from the listener given to
 * setOnItemClickListener.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.DataBean;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopImageAdapter extends RecyclerView.Adapter<ShopImageAdapter.ViewHolder> {

    private List<DataBean> beans;
    private Context mContext;

    /**
     * Keeps the caller's list reference and redraws every row; a null argument leaves the current
     * list in place.
     */
    public void setBeans(List<DataBean> beans) {
        if (beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();

    }

    public List<DataBean> getBeans() {
        return beans;
    }

    private OnItemClickListener mOnItemClickListener;

    public ShopImageAdapter(Context context, List<DataBean> mBeans) {
        mContext = context;
        if (mBeans == null) {
            beans = new ArrayList<>();
        } else {
            beans = mBeans;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        public ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_banner_pic);

        }
    }


    @NonNull
    @Override
    public ShopImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_banner, parent, false);
        ShopImageAdapter.ViewHolder viewHolder = new ShopImageAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopImageAdapter.ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        //item 点击
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener((View v) -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(viewHolder.itemView, position);

            });

            itemView.setOnLongClickListener((View v) -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                // Returning true consumes the long press, so no normal click follows it.
                return true;

            });

        }
        DataBean bean = beans.get(position);
        // RoundedCorners takes its radius in pixels, so the corners are 9 px on every screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(9));
        Glide.with(mContext)
                .load(bean.imageUrl)
                .apply(options)
                .into(viewHolder.ivPic);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
