/*
 * Lists boxes as product cards with name, price and cover image. The list handed to the
 * constructor or to setBeans is the data the rows read, and an optional OnItemClickListener gets
 * taps and long presses with the row's current layout position. Prices are divided by 100 before
 * formatting and get a ¥ sign in front.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.BoxListResult;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassifyBoxAdapter extends RecyclerView.Adapter<ClassifyBoxAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<BoxListResult.DataDTO> beans;

    public void setBeans(List<BoxListResult.DataDTO> beans) {
        if(beans == null) return;
        // The new list replaces the current one and every row is redrawn.
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty list, which gives zero rows.
     */
    public ClassifyBoxAdapter(List<BoxListResult.DataDTO> beans) {
        if(beans == null){
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_box, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        View itemView = viewHolder.itemView;
        // Handlers are attached only when a listener exists at bind time; a listener set later
        // reaches a row once it is bound again.
        if(mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when tapped, so a row that has moved reports its
                    // current index.
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, layoutPosition);
                    // True consumes the long press, so no click is sent after it.
                    return true;
                }
            });
        }
        BoxListResult.DataDTO bean = beans.get(i);
        viewHolder.tvCommodityName.setText(bean.getBoxName());
        // The price is divided as a float: a stored 1299 becomes 12.99f before PriceUtil formats
        // it, and 50 becomes 0.5f; the ¥ sign goes in front of whatever string PriceUtil returns.
        viewHolder.tvCommodityPrice.setText("¥"+PriceUtil.getDoublePrice(bean.getPrice()/100f));
        // Unlike ChildrenRecommendListsAdapter, no placeholder or error drawable is given to Glide
        // here.
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.ivPic);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommodityName;
        TextView tvCommodityPrice;
        ImageView ivPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            tvCommodityPrice = itemView.findViewById(R.id.tv_commodity_price);
            ivPic = itemView.findViewById(R.id.iv_commodity_pic);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
