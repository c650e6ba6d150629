/*
 * Lists the commodities from a first-draw box order result. Each row shows a cover image, a name,
 * a price in whole units and a text badge chosen by probabilityName. Data comes in through the
 * constructor or setBeans, and onBindViewHolder copies each item onto the cached views of its
 * ViewHolder. Clicks and long clicks are forwarded to an OnItemClickListener with the row's layout
 * position, but only for rows bound after the listener was set.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.CreateFirstDrawBoxOrderResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BoxOrderAdapter extends RecyclerView.Adapter<BoxOrderAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<CreateFirstDrawBoxOrderResult.BoxCommodityList> beans;
    
    /**
     * A null argument leaves the current list in place. Otherwise the reference is kept as is and
     * the whole list is redrawn.
     */
    public void setBeans(List<CreateFirstDrawBoxOrderResult.BoxCommodityList> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Starts with an empty list when given null, so size and lookups stay valid.
     */
    public BoxOrderAdapter(List<CreateFirstDrawBoxOrderResult.BoxCommodityList> beans){
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_box_order,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final View itemView = viewHolder.itemView;

        // No handlers are attached when the listener is still null at bind time. Such rows stay
        // without click handling until they are bound again.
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
                    // Reads the position when the press happens, so rows that moved since binding
                    // report their current place. Returning true stops a normal click from firing
                    // afterwards.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });
        }

        CreateFirstDrawBoxOrderResult.BoxCommodityList bean = beans.get(position);
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.iv_cover_img);
        viewHolder.tv_commodity_name.setText(bean.getCommodityName());
        // Integer division keeps only whole units. A price of 1999 shows as ¥19, and 99 shows as
        // ¥0.
        viewHolder.tv_price.setText("¥" + bean.getPrice().intValue() / 100);
        // Each of the values 1 to 5 sets both a label and a matching background. Other values
        // change neither, leaving whatever a recycled row showed before.
        int probabilityName = bean.getProbabilityName();
        switch (probabilityName) {
            case 1 :
                viewHolder.tv_probability_name.setText("青铜款");
                viewHolder.tv_probability_name.setBackgroundResource(R.drawable.v1_bq_qingtong);
            break;
            case 2 :
                viewHolder.tv_probability_name.setText("白银款");
                viewHolder.tv_probability_name.setBackgroundResource(R.drawable.v1_bq_baiyin);
                break;
            case 3 :
                viewHolder.tv_probability_name.setText("黄金款");
                viewHolder.tv_probability_name.setBackgroundResource(R.drawable.v1_bq_huangjin);
                break;
            case 4 :
                viewHolder.tv_probability_name.setText("白金款");
                viewHolder.tv_probability_name.setBackgroundResource(R.drawable.v1_bq_bojin);
                break;
            case 5 :
                viewHolder.tv_probability_name.setText("钻石款");
                viewHolder.tv_probability_name.setBackgroundResource(R.drawable.v1_bq_zhuanshi);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Holds the row's four views, looked up by id once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_probability_name;
        TextView tv_commodity_name;
        ImageView iv_cover_img;
        TextView tv_price;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_probability_name = itemView.findViewById(R.id.tv_probability_name);
            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            iv_cover_img = itemView.findViewById(R.id.iv_cover_img);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
