/*
 * Shows the commodities of a first-draw popup result as RecyclerView rows, each with a
 * Glide-loaded cover image, a name and a ¥ price. Rows come from the list given to the constructor
 * or setBeans. That list is never left null, so getItemCount and onBindViewHolder read it without
 * checks. Taps and long presses go to an optional OnItemClickListener, but only on rows bound
 * after it is set, because the listener is checked at bind time.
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
import com.fenmelor.calmevik.network.result.FirstDrawPopupResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewUserDialogAdapter extends RecyclerView.Adapter<NewUserDialogAdapter.ViewHolder> {
    private List<FirstDrawPopupResult.CommodityList> beans;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null argument is ignored and the current rows stay. Any other list, even an empty one, is
     * stored itself and every row is redrawn.
     */
    public void setBeans(List<FirstDrawPopupResult.CommodityList> beans) {
        if(beans==null){
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty ArrayList, so getItemCount can always call size.
     */
    public NewUserDialogAdapter(List<FirstDrawPopupResult.CommodityList> beans) {
        if(beans==null) {
            this.beans = new ArrayList<>();
        }else{
            this.beans = beans ;
        }
    }

    @NonNull
    @Override
    public NewUserDialogAdapter.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_new_user_commodity, parent,false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( @NonNull NewUserDialogAdapter.ViewHolder viewHolder, int i) {
        View itemView = viewHolder.itemView;
        // Listeners are attached again on each bind and read getLayoutPosition when tapped, so the
        // reported position is the holder's current place rather than the index i it was bound
        // with.
        if(mOnItemClickListener!=null){
            // 单击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView,position);
                }
            });
            // 长按事件
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView,position);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        FirstDrawPopupResult.CommodityList bean = beans.get(i);
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.iv_commodity_pic);
        viewHolder.tv_commodity_name.setText(bean.getCommodityName());
        // The stored price is divided by 100 before the ¥ prefix, so it holds hundredths of the
        // shown amount.
        viewHolder.tv_price.setText("¥"+bean.getPrice()/100);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price;
        TextView tv_commodity_name;
        ImageView iv_commodity_pic;

        public ViewHolder(View inflate) {
            super(inflate);
            tv_price = inflate.findViewById(R.id.tv_price);
            tv_commodity_name = inflate.findViewById(R.id.tv_commodity_name);
            iv_commodity_pic = inflate.findViewById(R.id.iv_commodity_pic);
        }
    }
}
