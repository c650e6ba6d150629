/*
 * Lists the commodities of a box detail result. Each row shows a name, a price, a cover image
 * loaded by Glide and a level image picked from probabilityName. The list is replaced as a whole
 * through setBeans. onBindViewHolder maps each item onto its holder's cached views. Clicks and
 * long clicks go to an OnItemClickListener with the layout position, if one was set before
 * binding.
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
import com.fenmelor.calmevik.network.result.BoxDetailsResult;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class BoxDetailsAdapter extends RecyclerView.Adapter<BoxDetailsAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<BoxDetailsResult.DataDTO.CommodityListDTO> beans;
    
    /**
     * Null is ignored and the current list is kept. A non-null list is stored as the same
     * reference, and every row is redrawn.
     */
    public void setBeans(List<BoxDetailsResult.DataDTO.CommodityListDTO> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing.
     */
    public BoxDetailsAdapter(List<BoxDetailsResult.DataDTO.CommodityListDTO> beans){
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_box_details,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final View itemView = viewHolder.itemView;

        // Listeners are attached only when one is already set at bind time. The position is taken
        // from the holder when the click happens, not captured during the bind.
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
                    // Returning true consumes the long press, so no ordinary click follows it.
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });
        }

        BoxDetailsResult.DataDTO.CommodityListDTO  bean = beans.get(position);
        // 更新对应UI
        viewHolder.tv_name.setText(bean.getCommodityName());
        // The price arrives in hundredths. intValue drops any fraction, then dividing by 100.0F
        // gives whole units. For example, 1999 becomes 19.99F, which PriceUtil turns into the text
        // shown after the ¥ sign.
        viewHolder.tv_price.setText("¥" + PriceUtil.getDoublePrice(bean.getPrice().intValue() / 100.0F));
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.iv_box_pic);
        // Each value from 1 to 5 maps to its own level drawable. Any other value sets no image, so
        // a recycled row keeps the badge it showed before.
        int probabilityName = bean.getProbabilityName();
        switch (probabilityName) {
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
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Caches the four child views, found by id once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_price;
        TextView tv_name;
        ImageView iv_level;
        ImageView iv_box_pic;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_level = itemView.findViewById(R.id.iv_level);
            iv_box_pic = itemView.findViewById(R.id.iv_box_pic);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
