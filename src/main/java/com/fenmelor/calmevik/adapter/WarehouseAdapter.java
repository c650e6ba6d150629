/*
 * Lists warehouse items in a RecyclerView, one row per item with its creation time, goods status,
 * two action buttons and one nested commodity view. Goods status decides the buttons: status 1
 * shows exchange-for-gold-bricks and pick-up, statuses 2 to 5 show only delete. Exchange and
 * delete go through a confirm dialog that calls the WarehouseViewModel with the item id and then
 * reports the row to an optional OnItemRemoveListener. Pick-up starts PickUpGoodsActivity with the
 * commodity id and finishes the host activity.
 */
package com.fenmelor.calmevik.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.WarehouseListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse.PickUpGoodsActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse.WarehouseViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemRemoveListener;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class WarehouseAdapter extends RecyclerView.Adapter<WarehouseAdapter.ViewHolder> {
    /**
     * Holds the caller's own list object rather than a copy.
     */
    private List<WarehouseListResult.DataDTO> beans;

    /**
     * Returns the live list, so changes made through it reach the adapter but show only after a
     * notify call.
     */
    public List<WarehouseListResult.DataDTO> getBeans() {
        return beans;
    }

    /**
     * A null list is ignored. Any other list replaces the rows and triggers a full refresh; the
     * caller passes its own list with each new page already added.
     */
    public void setBeans(List<WarehouseListResult.DataDTO> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Must be an Activity, since pick-up calls startActivity and finish on it.
     */
    private Activity mContext;
    private OnItemRemoveListener mOnItemRemoveClick;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the exchange and delete requests sent from the confirm dialog.
     */
    private WarehouseViewModel viewModel;

    public WarehouseAdapter(List<WarehouseListResult.DataDTO> beans, Activity context, WarehouseViewModel viewModel) {
        this.viewModel = viewModel;
        mContext = context;
        // A null list becomes an empty ArrayList, so getItemCount and the bind never index a null
        // list.
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // 如果设置了回调，则设置点击事件
        View view = viewHolder.itemView;
        // Listeners are attached only if a click listener was set before this bind; one set later
        // reaches a row only when it is bound again.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because inserts and removals shift rows
                    // without rebinding them.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire.
                    return true;
                }
            });
        }

        WarehouseListResult.DataDTO bean = beans.get(position);
        viewHolder.tvCreateTime.setText("创建时间："+bean.getCreateTime());
        // A recycled holder may still carry the highlighted status-1 style, so the button is reset
        // to btn_unbuy_shape with text_cccccc text first, and only status 1 overrides it.
        viewHolder.btn_cancel_pay.setBackgroundResource(R.drawable.btn_unbuy_shape);
        viewHolder.btn_cancel_pay.setTextColor(mContext.getResources().getColor(R.color.text_cccccc));
        // Status 1 is not yet picked up, 2 picked up, 3 exchanged; 4 and 5 both show the refunded
        // label.
        switch (bean.getGoodsStatus()) {
            case 1:
                viewHolder.tvOrderState.setText("未提取");
                viewHolder.btn_continue_pay.setVisibility(View.VISIBLE);
                viewHolder.btn_cancel_pay.setVisibility(View.VISIBLE);
                viewHolder.btn_cancel_pay.setBackgroundResource(R.drawable.btn_buy_shape);
                viewHolder.btn_cancel_pay.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.btn_cancel_pay.setText("兑换金砖");
                viewHolder.btn_continue_pay.setText("提取商品");
                break;
            case 2:
                viewHolder.tvOrderState.setText("已提取");
                viewHolder.btn_continue_pay.setVisibility(View.GONE);
                viewHolder.btn_cancel_pay.setVisibility(View.VISIBLE);
                viewHolder.btn_cancel_pay.setText("删除订单");
                break;
            case 3:
                viewHolder.tvOrderState.setText("已兑换");
                viewHolder.btn_continue_pay.setVisibility(View.GONE);
                viewHolder.btn_cancel_pay.setVisibility(View.VISIBLE);
                viewHolder.btn_cancel_pay.setText("删除订单");
                break;
            case 4:
                viewHolder.tvOrderState.setText("已退款");
                viewHolder.btn_cancel_pay.setText("删除订单");
                viewHolder.btn_cancel_pay.setVisibility(View.VISIBLE);
                viewHolder.btn_continue_pay.setVisibility(View.GONE);
                break;
            case 5:
                viewHolder.tvOrderState.setText("已退款");
                viewHolder.btn_cancel_pay.setText("删除订单");
                viewHolder.btn_cancel_pay.setVisibility(View.VISIBLE);
                viewHolder.btn_continue_pay.setVisibility(View.GONE);
                break;

        }

        //兑换金砖或删除订单
        viewHolder.btn_cancel_pay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A holder being removed or not yet laid out reports NO_POSITION; the click is
                // dropped then instead of indexing the list with -1.
                int pos = viewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Status is read from the bean captured at bind; for status 1 the prompt names the
                // item's integral, so an integral of 50 asks to exchange for 50 gold bricks, and
                // any other status asks to delete.
                if (bean.getGoodsStatus() == 1) {
                    showConfirmDialog(pos, "确认将商品兑换为" + bean.getIntegral()+"金砖吗？");
                }else{
                    showConfirmDialog(pos, "确认删除该订单？");
                }


            }
        });

        //提取商品
        viewHolder.btn_continue_pay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Acts only for status 1; it passes commodityId as an extra, starts
                // PickUpGoodsActivity and finishes this activity, which removes it from the back
                // stack.
                if (bean.getGoodsStatus() == 1) {
                    Intent intent = new Intent(mContext, PickUpGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("commodityId", bean.getCommodityId()) ;
                    intent.putExtras(bundle) ;
                    mContext.startActivity(intent);
                    mContext.finish();
                }
            }
        });

        // Rows are recycled, so the old nested view is cleared first; exactly one commodity view
        // is added per row.
        viewHolder.llInclude.removeAllViews();
            // This is the same element as bean, so the nested view shows the row's own commodity
            // name, price and cover, with the specification hidden and the quantity fixed at X1.
            WarehouseListResult.DataDTO itemOrder = beans.get(position);
            View orderView = View.inflate(mContext, R.layout.item_myorder_commodity, null);
            viewHolder.llInclude.addView(orderView);
            ImageView iv_order_pic = orderView.findViewById(R.id.iv_order_pic);
            TextView tv_order_commodity_name = orderView.findViewById(R.id.tv_order_commodity_name);
            TextView tv_price = orderView.findViewById(R.id.tv_price);
            TextView tv_commodity_number = orderView.findViewById(R.id.tv_commodity_number);
            TextView tv_specification = orderView.findViewById(R.id.tv_specification);
            tv_specification.setVisibility(View.GONE);
            tv_commodity_number.setText("X1");
            tv_order_commodity_name.setText(itemOrder.getCommodityName());
            // The float cast makes the division fractional even for an integer price: 1999 becomes
            // 19.99f before PriceUtil formats it.
            tv_price.setText("¥" + PriceUtil.getDoublePrice((float) itemOrder.getPrice() / 100));
            Glide.with(viewHolder.itemView).load(itemOrder.getCoverImg()).into(iv_order_pic);


    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    // 创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCreateTime, tvOrderState, tv_order_commodity_name, tv_price, tv_commodity_number, iv_order_tip;
        ImageView iv_order_pic;
        AppCompatButton btn_cancel_pay, btn_continue_pay;
        LinearLayout llInclude;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCreateTime = itemView.findViewById(R.id.tv_order_create_time);
            tvOrderState = itemView.findViewById(R.id.tv_pay_state);
            tv_order_commodity_name = itemView.findViewById(R.id.tv_order_commodity_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_commodity_number = itemView.findViewById(R.id.tv_commodity_number);
            iv_order_tip = itemView.findViewById(R.id.iv_order_tip);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            btn_cancel_pay = itemView.findViewById(R.id.btn_cancel_pay);
            btn_continue_pay = itemView.findViewById(R.id.btn_continue_pay);
            llInclude = itemView.findViewById(R.id.ll_include_orders);

        }
    }


    /**
     * The row is captured when the dialog opens and found again in the list on confirm; if it is
     * gone, nothing is done. Status 1 converts the item to gold bricks by id;
     * any other status deletes it. The remove listener is notified before dismiss.
     */
    private void showConfirmDialog(int position, String msg) {
        View contentView = View.inflate(mContext, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(mContext, contentView);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = contentView.findViewById(R.id.tv_message);
        // Keeping the item rather than the index lets confirm find its current place: captured at
        // index 3 with an earlier row removed meanwhile, indexOf returns 2.
        final WarehouseListResult.DataDTO item = beans.get(position);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView tv_cancer = contentView.findViewById(R.id.tv_cancer);
        tv_message.setText(msg);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                int current = beans.indexOf(item);
                if (current < 0) {
                    dialog.dismissDialog();
                    return;
                }
                // The status is read again at confirm time, from the captured item.
                if (item.getGoodsStatus() == 1){
                    viewModel.conversionIntegral(item.getId());
                }else{
                    viewModel.deleteWarehouse(item.getId());
                }
                if (mOnItemRemoveClick != null) {
                    // Reports the index found at confirm time, not the one the dialog was opened
                    // with.
                    mOnItemRemoveClick.onItemRemoveClick(v,current);
                }
                dialog.dismissDialog();
            }
        });

        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }


    // 设置回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    // 设置回调
    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        mOnItemRemoveClick = onItemRemoveListener;
    }


}
