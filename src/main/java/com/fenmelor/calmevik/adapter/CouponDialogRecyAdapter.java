/*
 * Lists box coupons in a dialog as item_coupon_dialog rows, each showing the box name, a usage
 * note and the discount, with a claim button. Row taps and long presses go to OnItemClickListener.
 * Claim button taps go to OnItemETClickListener with the button as the view and the row's current
 * position. The adapter keeps the caller's list, or an empty one for null, and does not change it,
 * while setBeans replaces it and redraws all rows. The constructor stores the activity and
 * HomepageViewModel, but no code here reads them.
 */
package com.fenmelor.calmevik.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.CouponDialogRecyBean;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.HomepageViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemETClickListener;

import java.util.ArrayList;
import java.util.List;

public class CouponDialogRecyAdapter extends RecyclerView.Adapter<CouponDialogRecyAdapter.ViewHolder> {
    private List<CouponDialogRecyBean> beans;
    private Activity mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemETClickListener mOnItemETClickListener;
    private HomepageViewModel viewModel;

    public void setBeans(List<CouponDialogRecyBean> beans) {
        if (beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();
    }

    public CouponDialogRecyAdapter(List<CouponDialogRecyBean> beans, Activity context, HomepageViewModel viewModel) {
        this.viewModel = viewModel;
        mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public CouponDialogRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_dialog, parent, false);
        return new CouponDialogRecyAdapter.ViewHolder(view);
    }

    /**
     * Returns the stored list itself, the same object given to the constructor or to setBeans.
     */
    public List<CouponDialogRecyBean> getBeans() {
        return beans;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponDialogRecyAdapter.ViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        // Row listeners are attached only if a listener is registered when the row binds.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at tap time follows the row if items above it have
                    // changed since it bound.
                    int position = viewHolder.getLayoutPosition();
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

        CouponDialogRecyBean bean = beans.get(position);

        viewHolder.tv_coupon_dialog_name.setText(bean.getBoxName());
        // The box name appears twice: alone as the title and inside the 仅限…盲盒使用 note.
        viewHolder.tv_coupon_dialog_explain.setText("仅限"+bean.getBoxName()+"盲盒使用");
        // Integer division by 100 drops the remainder, so 1050 shows as ¥10 and 99 shows as ¥0.
        viewHolder.tv_coupon_dialog_price.setText("¥"+bean.getDiscountsAmount().intValue()/100);
        //        点击领取
        viewHolder.btn_coupon_dialog_get.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (mOnItemETClickListener != null) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemETClickListener.onItemETClick(viewHolder.btn_coupon_dialog_get, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemETClickListener(OnItemETClickListener onItemETClickListener) {
        this.mOnItemETClickListener = onItemETClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coupon_dialog_name,tv_coupon_dialog_explain,tv_coupon_dialog_price;
        AppCompatButton btn_coupon_dialog_get;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_coupon_dialog_name = itemView.findViewById(R.id.tv_coupon_dialog_name);
            tv_coupon_dialog_explain = itemView.findViewById(R.id.tv_coupon_dialog_explain);
            tv_coupon_dialog_price = itemView.findViewById(R.id.tv_coupon_dialog_price);
            btn_coupon_dialog_get = itemView.findViewById(R.id.btn_coupon_dialog_get);
        }
    }
}
