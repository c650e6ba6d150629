/*
 * Shows a user's coupons in a RecyclerView, one row per DataDTO. The coupon state picks the row
 * background and status label, and the row also shows the discount, the expiry time and the box
 * name. The list is held by reference, and setBeans replaces it and redraws all rows. An optional
 * OnItemClickListener receives click and long-click positions.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.UserCouponListResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CouponListDialogAdapter extends RecyclerView.Adapter<CouponListDialogAdapter.ViewHolder> {

    /**
     * Never null: the constructor turns null into an empty list and setBeans ignores null, so
     * getItemCount and onBindViewHolder can read it directly.
     */
    private List<UserCouponListResult.DataDTO> beans;

    public List<UserCouponListResult.DataDTO> getBeans() {
        return beans;
    }

    /**
     * A null argument is ignored, which keeps the current list and skips the redraw.
     */
    public void setBeans(List<UserCouponListResult.DataDTO> beans) {
        if(beans==null){
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }
    public CouponListDialogAdapter(List<UserCouponListResult.DataDTO> beans) {
        if(beans==null){
            this.beans = new ArrayList<>();
        }else{
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder，返回每一项的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Click handlers are attached only if a listener was set before this row was bound; a
        // listener set later reaches only rows bound afterwards.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than capturing the bound position,
                    // so a row that has moved reports where it is now.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });
        }
        UserCouponListResult.DataDTO bean = beans.get(position);
        // State 1 is labelled unused and gets the first background; 2 (used) and 3 (expired) share
        // the second background. Any other value sets neither, so a reused holder keeps what it
        // last showed.
        switch (bean.getCouponState()){
            case 1:
                viewHolder.itemView.setBackgroundResource(R.mipmap.ic_couponbg);
                viewHolder.tv_use_state.setText("未使用");
                break;
            case 2:
                viewHolder.itemView.setBackgroundResource(R.mipmap.ic_couponbg2);
                viewHolder.tv_use_state.setText("已使用");
                break;
            case 3:
                viewHolder.itemView.setBackgroundResource(R.mipmap.ic_couponbg2);
                viewHolder.tv_use_state.setText("已过期");
                break;
        }
        // Integer division drops the remainder: an amount of 1550 displays as "15", and 99 as "0".
        viewHolder.tv_limit.setText(""+bean.getDiscountsAmount().intValue()/100);
        viewHolder.tv_end_time.setText("有效期至："+bean.getExpirationTime());
        // Both tips come from the box name: tip1 wraps it in an "only for this blind box"
        // sentence, tip2 shows it bare, and tip3 is a fixed "category coupon" label.
        viewHolder.tv_tip1.setText("仅限"+bean.getBoxName()+"盲盒使用");

        viewHolder.tv_tip2.setText(bean.getBoxName());
        viewHolder.tv_tip3.setText("品类优惠券");
    }

    @Override
    public int getItemCount() {
        //返回Item总条数
        return beans.size();
    }


    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tip1;
        TextView tv_tip2;
        TextView tv_tip3;
        TextView tv_limit;
        TextView tv_end_time;
        TextView tv_use_state;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_limit=itemView.findViewById(R.id.tv_limit);
            tv_tip1=itemView.findViewById(R.id.tv_tip1);
            tv_tip2=itemView.findViewById(R.id.tv_tip2);
            tv_tip3=itemView.findViewById(R.id.tv_tip3);
            tv_end_time=itemView.findViewById(R.id.tv_end_time);
            tv_use_state=itemView.findViewById(R.id.tv_use_state);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;
}
