/*
 * Lists commodities as cards with name, price and cover image, drawn in a custom font loaded from
 * the assets of the activity passed to the constructor. The given list is the adapter's data, with
 * null turned into an empty list, and setBeans swaps it for a new one. Taps and long presses go to
 * an optional OnItemClickListener with the row's layout position at tap time.
 */
package com.fenmelor.calmevik.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.CommodityListResult;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassifyCommodityAdapter extends RecyclerView.Adapter<ClassifyCommodityAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<CommodityListResult.DataDTO> beans;
    /**
     * Used only to reach the app's assets for the font, so it must be non-null before the first
     * row is bound.
     */
    private AppCompatActivity mContext;

    public void setBeans(List<CommodityListResult.DataDTO> beans) {
        if(beans == null){
            return;
        }
        // Any list, empty or not, replaces the current rows and triggers a full refresh.
        this.beans = beans;
        notifyDataSetChanged();
    }

    public ClassifyCommodityAdapter(List<CommodityListResult.DataDTO> beans, AppCompatActivity context) {
        if(beans == null){
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_commodity, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        View itemView = viewHolder.itemView;
        // Click handlers exist only on rows bound after a listener has been set; later listeners
        // reach a row when it is bound again.
        if(mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time so the reported index matches the row's current place in
                    // the layout.
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, layoutPosition);
                    // Returning true means the long press is consumed and no click follows.
                    return true;
                }
            });
        }
        CommodityListResult.DataDTO bean = beans.get(i);
        // The font file is read from assets on every bind. createFromAsset throws if
        // calmevik_text.ttf is absent.
        final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "calmevik_text.ttf");
        // Both text views get the same typeface, so name and price share the custom font.
        viewHolder.tvCommodityName.setTypeface(typeface);
        viewHolder.tvCommodityPrice.setTypeface(typeface);
        // The price set next is getPrice() divided by 100f, so a stored 2500 becomes 25.0f and 99
        // becomes 0.99f before PriceUtil formats it, and ¥ goes in front of the result.
        viewHolder.tvCommodityName.setText(bean.getCommodityName());
        // price is stored in cents
        viewHolder.tvCommodityPrice.setText("¥"+PriceUtil.getDoublePrice(bean.getPrice()/100f));
        // The cover image loads with no placeholder or error drawable, as in ClassifyBoxAdapter.
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.ivPic);
    }

    @Override
    public int getItemCount() {
        // The count comes from the list held, so direct changes to it show only after a notify
        // call.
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
