/*
 * Fills the rows of an order dialog with commodities from a first-draw box order result. Each row
 * shows a cover image, a name, a whole-unit price and a labelled badge for probabilityName. The
 * list is set in the constructor or replaced through setBeans, which redraws every row.
 * onBindViewHolder binds by position and attaches click and long-click handlers that pass the
 * current layout position to an OnItemClickListener, when one is set before the row binds.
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

public class BoxOrderDialogAdapter extends RecyclerView.Adapter<BoxOrderDialogAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<CreateFirstDrawBoxOrderResult.BoxCommodityList> beans;
    
    /**
     * Null input is ignored, keeping the previous list. A non-null list replaces it by reference,
     * and all rows are refreshed.
     */
    public void setBeans(List<CreateFirstDrawBoxOrderResult.BoxCommodityList> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Null turns into an empty list, so the adapter always has a list to count and index.
     */
    public BoxOrderDialogAdapter(List<CreateFirstDrawBoxOrderResult.BoxCommodityList> beans){
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_box_order_dialog,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final View itemView = viewHolder.itemView;

        // The listener must be set before rows bind. Rows bound while it was null get no handlers.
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
                    // The position is looked up when the long press happens rather than at bind
                    // time. Returning true marks the press as handled, so no click follows.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });
        }

        CreateFirstDrawBoxOrderResult.BoxCommodityList bean = beans.get(position);
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.iv_cover_img);
        viewHolder.tv_commodity_name.setText(bean.getCommodityName());
        // Whole units only, by integer division: 2550 is shown as ¥25, and anything under 100 as
        // ¥0.
        viewHolder.tv_price.setText("¥" + bean.getPrice().intValue() / 100);
        // The values 1 to 5 each set a label and a matching badge background. Any other value sets
        // nothing, so a reused row keeps its earlier badge.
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
     * Stores the badge, name, cover and price views of one row, each found once by id.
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
