/*
 * Shows commodities as item_commodity rows with name, price, integrals, sales count and cover
 * image. The adapter keeps the list it is given, or a new empty list for null, and setBeans swaps
 * in a replacement and redraws every row. Taps and long presses on a whole row are forwarded to an
 * OnItemClickListener with the row's current position. The adapter itself never changes the list.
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
import com.fenmelor.calmevik.network.result.CommodityListResult;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
    private List<CommodityListResult.DataDTO> beans;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Null is ignored. Any other list replaces the rows and triggers a full refresh; the caller
     * passes its own list with each new page already added.
     */
    public void setBeans(List<CommodityListResult.DataDTO> beans) {
        if (beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * The caller's list object is held as is, so later changes to it show only after a notify call
     * such as the one in setBeans.
     */
    public CommodityAdapter(List<CommodityListResult.DataDTO> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        View view = viewHolder.itemView;
        // The listener is read when the row binds. Rows bound before setOnItemClickListener is
        // called have no click handlers until they are rebound.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition at tap time gives where the row is now, not where it was
                    // when it bound.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }

        CommodityListResult.DataDTO bean = beans.get(position);
        viewHolder.tvCommodityName.setText(bean.getCommodityName());
        // The price is cut to an int and then divided by 100.0F, so 2550 reaches PriceUtil as
        // 25.5F. The integrals follow the 金砖： label, and the sales count comes before 人兑换.
        viewHolder.tvCommodityPrice.setText("¥" + PriceUtil.getDoublePrice(bean.getPrice().intValue() / 100.0F));
        viewHolder.tvCommodityIntegrals.setText("金砖：" + bean.getIntegrals());
        viewHolder.tvCommoditySalesVolume.setText(bean.getSalesVolume() + "人兑换");
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.ivPic);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommodityName, tvCommodityPrice, tvCommodityIntegrals, tvCommoditySalesVolume;
        ImageView ivPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            tvCommodityIntegrals = itemView.findViewById(R.id.tv_commodity_integrals);
            tvCommodityPrice = itemView.findViewById(R.id.tv_commodity_price);
            tvCommoditySalesVolume = itemView.findViewById(R.id.tv_commodity_sales_volume);
            ivPic = itemView.findViewById(R.id.iv_commodity_pic);
        }
    }
}
