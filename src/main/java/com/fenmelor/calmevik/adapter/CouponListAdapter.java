/*
 * Shows the user's coupons as item_coupon rows. A background and a status text are chosen from the
 * coupon state, and then the amount, validity period and box name are filled in. The list given to
 * the constructor, or a new empty one for null, is kept as is and replaced only by setBeans, which
 * redraws every row. Taps and long presses on a row are forwarded to OnItemClickListener with the
 * row's position at tap time.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.UserCouponListResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {
    private List<UserCouponListResult.DataDTO> beans;//1未使用2已使用3已过期
    private OnItemClickListener mOnItemClickListener;

    /**
     * Returns the stored list itself, the same object given to the constructor or to setBeans.
     */
    public List<UserCouponListResult.DataDTO> getBeans() {
        return beans;
    }

    public void setBeans(List<UserCouponListResult.DataDTO> beans) {
        if (beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();
    }

    public CouponListAdapter(List<UserCouponListResult.DataDTO> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public CouponListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new CouponListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponListAdapter.ViewHolder viewHolder, final int position) {
        View view = viewHolder.itemView;
        // Listeners are attached only if one was registered before this row binds, and later rows
        // pick up a listener set afterwards.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    // The position is read at tap time so it follows the row if items before it
                    // have changed since it bound.
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    return true;
                }
            });
        }

        UserCouponListResult.DataDTO bean = beans.get(position);

        int state = bean.getCouponState();
        // States 1 to 3 each set both the background and the label, and states 2 and 3 share
        // ic_couponbg2, differing only in text. Any other value matches no case, so the recycled
        // row keeps the background and label it last had.
        switch (state) {
            case 1://未使用
                viewHolder.itemView.setBackgroundResource(R.mipmap.ic_couponbg);
                viewHolder.tv_use_state.setText("未使用");
                break;
            case 2://已使用
                viewHolder.itemView.setBackgroundResource(R.mipmap.ic_couponbg2);
                viewHolder.tv_use_state.setText("已使用");
                break;
            case 3://已过期
                viewHolder.itemView.setBackgroundResource(R.mipmap.ic_couponbg2);
                viewHolder.tv_use_state.setText("已过期");
                break;
        }
        // Integer division by 100 drops the remainder, so 1050 shows as 10 and 99 shows as 0, with
        // no currency sign in this view.
        viewHolder.tv_limit.setText("" + bean.getDiscountsAmount().intValue() / 100);
        // The period is createTime~expirationTime, joined exactly as the bean returns them with no
        // date formatting.
        viewHolder.tv_end_time.setText("有效期:" + bean.getCreateTime() + "~" + bean.getExpirationTime());
        viewHolder.tv_tip1.setText("仅限" + bean.getBoxName() + "盲盒使用");
        viewHolder.tv_tip2.setText(bean.getBoxName());
        // The third tip is the same fixed text, 品类优惠券, on every row.
        viewHolder.tv_tip3.setText("品类优惠券");
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_limit, tv_tip1, tv_tip2, tv_tip3, tv_end_time, tv_use_state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_limit = itemView.findViewById(R.id.tv_limit);
            tv_tip1 = itemView.findViewById(R.id.tv_tip1);
            tv_tip2 = itemView.findViewById(R.id.tv_tip2);
            tv_tip3 = itemView.findViewById(R.id.tv_tip3);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_use_state = itemView.findViewById(R.id.tv_use_state);
        }
    }
}
