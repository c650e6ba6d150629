/*
 * Renders a user's orders as RecyclerView rows and drives each order's actions: paying,
 * cancelling, opening a box, confirming receipt, viewing logistics and deleting. Each bind sets
 * the status label and the text and visibility of two buttons from orderStatus and payOrderType.
 * It then fills an inner LinearLayout with one commodity view per spec, or a single box view when
 * the spec list is null. Buttons either start an activity with a Bundle of order values, or open a
 * confirm dialog that calls OrderViewModel and then the optional OnItemRemoveListener.
 */
package com.fenmelor.calmevik.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.BoxOrderVo;
import com.fenmelor.calmevik.network.result.OrderListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.OpenBoxActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order.LogisticsInformationActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order.OrderViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopPayActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemRemoveListener;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    /**
     * Row data, kept non-null by the constructor and setBeans, and read again by position when a
     * dialog is confirmed.
     */
    private List<OrderListResult.DataDTO> beans;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Notified after a confirmed dialog action has been handed to the view model, with the
     * position the dialog was opened for.
     */
    private OnItemRemoveListener mOnItemRemoveClick;
    /**
     * Receives the cancel, confirm-receipt and delete requests built in showConfirmDialog.
     */
    private OrderViewModel viewModel;

    /**
     * Returns the list the adapter draws from, not a copy.
     */
    public List<OrderListResult.DataDTO> getBeans() {
        return beans;
    }

    /**
     * A null list is ignored. Any other list, empty or not, replaces the rows and triggers a full
     * redraw.
     */
    public void setBeans(List<OrderListResult.DataDTO> beans) {
        if (beans == null) {
            return;
        }
        this.beans =beans;
        notifyDataSetChanged();
    }
    /**
     * An activity is needed rather than a plain Context, because the pay and open-box paths call
     * finish() on it after starting the next screen.
     */
    private AppCompatActivity mContext;
    public OrderListAdapter(List<OrderListResult.DataDTO> beans, AppCompatActivity context, OrderViewModel viewModel) {
        mContext=context;
        this.viewModel=viewModel;

        // A null list becomes an empty ArrayList, so getItemCount and onBindViewHolder never read
        // null.
        if(beans==null){
            this.beans = new ArrayList<>();
        }else{
            this.beans =beans;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        View itemView = viewHolder.itemView;
        // Listeners are attached again on each bind. They read getLayoutPosition when tapped, so
        // the position reflects where the holder is now.
        if(mOnItemClickListener!=null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView,position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView,position);
                    return true;
                }
            });
        }
        OrderListResult.DataDTO bean = beans.get(i);
        viewHolder.tvCreateTime.setText("创建时间："+bean.getCreateTime());
        // Statuses 1 to 5 mean pending payment, in progress, completed, cancelled and refunded.
        // Any other value matches no case, so the label, button texts and visibility keep whatever
        // this holder last showed.
        switch (bean.getOrderStatus()){
            case 1:
                viewHolder.tvOrderState.setText("待支付");
                viewHolder.btn_continue_pay.setVisibility(View.VISIBLE);
                viewHolder.btn_cancel_pay.setVisibility(View.VISIBLE);

                viewHolder.btn_cancel_pay.setText("取消交易");
                viewHolder.btn_continue_pay.setText("立即支付");
                break;
            case 2:
                viewHolder.tvOrderState.setText("进行中");
                viewHolder.btn_continue_pay.setVisibility(View.VISIBLE);
                // A null payOrderType marks a box order. Only the open-box button shows, and the
                // hidden left button still gets the logistics label.
                if(bean.getPayOrderType()==null) {//开箱
                    viewHolder.btn_cancel_pay.setVisibility(View.GONE);
                    viewHolder.btn_cancel_pay.setText("查看物流");
                    viewHolder.btn_continue_pay.setText("开盒");
                }else {
                    viewHolder.btn_cancel_pay.setVisibility(View.VISIBLE);
                    viewHolder.btn_cancel_pay.setText("查看物流");
                    viewHolder.btn_continue_pay.setText("确认收货");
                }
                break;
            case 3:
                viewHolder.tvOrderState.setText("已完成");
                viewHolder.btn_continue_pay.setVisibility(View.VISIBLE);
                viewHolder.btn_continue_pay.setText("删除订单");
                // Completed box orders show only the delete button; other completed orders also
                // offer logistics.
                if(bean.getPayOrderType()==null) {//开箱
                    viewHolder.btn_cancel_pay.setVisibility(View.GONE);
                    viewHolder.btn_cancel_pay.setText("查看物流");
                }else {
                    viewHolder.btn_cancel_pay.setVisibility(View.VISIBLE);
                    viewHolder.btn_cancel_pay.setText("查看物流");
                }
                break;
            case 4:
                viewHolder.tvOrderState.setText("已取消");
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
        // Both click handlers capture the bean bound now and branch on its status at bind time.
        // The dialog, by contrast, gets the holder's current adapter position and looks the order
        // up again.
        viewHolder.btn_cancel_pay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Dispatch mirrors the labels set above: statuses 4 and 5 delete, 2 and 3 open
                // logistics, and 1 cancels. Box orders return early on the logistics paths, since
                // that button is hidden for them.
                if(bean.getOrderStatus()==4||bean.getOrderStatus()==5) { // 删除订单
                    showConfirmDialog(viewHolder.getAdapterPosition(), "确认删除该信息吗");
                }else if(bean.getOrderStatus()==3){ // 查看物流
                    if(bean.getPayOrderType()==null)return;
                    Intent intent = new Intent(mContext, LogisticsInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId",bean.getOrderId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else if(bean.getOrderStatus()==2) { // 查看物流
                    if(bean.getPayOrderType()==null)return;
                    Intent intent = new Intent(mContext, LogisticsInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId",bean.getOrderId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else if(bean.getOrderStatus()==1){ // 取消交易
                    showConfirmDialog(viewHolder.getAdapterPosition(), "确认取消该订单吗");
                }
            }
        });
        viewHolder.btn_continue_pay.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Status 3 deletes, status 2 opens the box or confirms receipt depending on
                // payOrderType, and status 1 works out the amount to pay.
                if(bean.getOrderStatus()==3){ // 删除订单
                    showConfirmDialog(viewHolder.getAdapterPosition(), "确认删除该信息吗");
                }else if(bean.getOrderStatus()==2){
                    if(bean.getPayOrderType()==null) { // 开盒
                        Intent intent = new Intent(mContext, OpenBoxActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("open_type", 1);
                        bundle.putInt("orderId",bean.getOrderId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        // The list activity is finished once the box screen starts, so it leaves
                        // the back stack.
                        mContext.finish();
                    }else { // 确认收货
                        showConfirmDialog(viewHolder.getAdapterPosition(), "确认收货？");
                    }
                }else if(bean.getOrderStatus()==1){

                    // price is in hundredths and is divided by 100f below. postage is in whole
                    // units and is added after that division.
                    int price = 0;
                    int postage = 0;
                    List<OrderListResult.DataDTO.OrderSpecListDTO> orderSpecList = bean.getOrderSpecList();
                    // A box order pays its receivedTotal, and postage stays 0.
                    if(orderSpecList==null){ // 开箱
                        price =bean.getBoxOrderVO().getReceivedTotal();
                    }else{
                        int count =0;
                        for(OrderListResult.DataDTO.OrderSpecListDTO après:orderSpecList){
                            price +=après.getUnitPrice()*après.getTradeCount();
                            count+=après.getTradeCount();
                            // Postage is reassigned after each spec from the running item count,
                            // so only the final total counts: 1 item gives 9, 2 give 5, and 0 or 3
                            // or more give 0. Example: specs (unitPrice 1000, count 1) and (500,
                            // count 2) give price 2000, count 3 and postage 0.
                            if(count==1){   // 运费
                                postage = 9;
                            }else if(count==2){
                                postage = 5;
                            }else{
                                postage = 0;
                            }
                        }
                    }
                    Intent intent = new Intent(mContext, ShopPayActivity.class);
                    Bundle bundle = new Bundle();
                    Log.d("test","price:"+price+" 运费"+postage);
                    // For orderType 2, payOrderType 1 pays goods plus postage and any other pay
                    // type pays postage alone. Every other order type pays both. With price 2000
                    // and postage 5, the first case passes 2000/100f + 5 = 25.0 to
                    // PriceUtil.getDoublePrice.
                    if(bean.getOrderType()==2){
                        if(bean.getPayOrderType()==1){
                            bundle.putString("prices", PriceUtil.getDoublePrice(price/100f+postage));
                        }else{
                            bundle.putString("prices",PriceUtil.getDoublePrice(postage));
                        }
                    }else {
                        bundle.putString("prices", PriceUtil.getDoublePrice(price/100f+postage));
                    }
                    bundle.putInt("orderId", bean.getOrderId());
                    // payType carries orderType, not payOrderType.
                    bundle.putInt("payType", bean.getOrderType());
                    bundle.putString("payTime",bean.getCreateTime());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    mContext.finish();
                }
            }
        });

        // The tip view is hidden on every bind.
        viewHolder.iv_order_tip.setVisibility(View.GONE);

        List<OrderListResult.DataDTO.OrderSpecListDTO> orderSpecList = bean.getOrderSpecList();
        // Holders are reused for other orders, so earlier commodity views must be cleared or they
        // would pile up in this row.
        viewHolder.llInclude.removeAllViews();
        if(orderSpecList==null) {// 开箱
            BoxOrderVo box =bean.getBoxOrderVO();
            // Inflated without a parent, so the item root's layout_* attributes are dropped and
            // addView gives it LinearLayout's default layout params.
            @SuppressLint("InflateParams") View view= View.inflate(mContext,R.layout.item_myorder_commodity,null);
            viewHolder.llInclude.addView(view);

            TextView tv_specification = view.findViewById(R.id.tv_specification);
            tv_specification.setVisibility(View.GONE);
            ImageView iv_order_pic = view.findViewById(R.id.iv_order_pic);
            TextView tv_order_commodity_name = view.findViewById(R.id.tv_order_commodity_name);
            TextView tv_price = view.findViewById(R.id.tv_price);
            TextView tv_commodity_number = view.findViewById(R.id.tv_commodity_number);
            // tv_price_unser is found on the whole row, not the inflated child, so one view per
            // row carries the struck-through original price. Box orders show it and spec orders
            // hide it.
            TextView tv_price_unser = itemView.findViewById(R.id.tv_price_unser);
            tv_price_unser.setVisibility(View.VISIBLE);
            // The strike-through flag is OR'd into the paint's existing flags, so the other flags
            // are kept.
            tv_price_unser.getPaint().setFlags(tv_price_unser.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tv_commodity_number.setText("X"+box.getTradeCount());
            tv_order_commodity_name.setText(box.getBoxName());
            // The original price is unit price times count. For example, price 990 and count 2
            // give 1980 / 100f = 19.8, shown beside the paid receivedTotal / 100f.
            tv_price_unser.setText("¥"+ PriceUtil.getDoublePrice((box.getPrice()*box.getTradeCount())/100f));
            tv_price.setText("¥"+PriceUtil.getDoublePrice(box.getReceivedTotal()/100f));
            Glide.with(viewHolder.itemView).load(box.getCoverImg()).into(iv_order_pic);

        }else {
            // One commodity view is added per spec; an empty list leaves the include area empty.
            for(OrderListResult.DataDTO.OrderSpecListDTO spec: orderSpecList) {
                @SuppressLint("InflateParams") View view= View.inflate(mContext,R.layout.item_myorder_commodity,null);
                viewHolder.llInclude.addView(view);
                TextView tv_specification = view.findViewById(R.id.tv_specification);
                tv_specification.setVisibility(View.GONE);

                ImageView iv_order_pic = view.findViewById(R.id.iv_order_pic);
                TextView tv_order_commodity_name = view.findViewById(R.id.tv_order_commodity_name);
                TextView tv_price = view.findViewById(R.id.tv_price);
                TextView tv_commodity_number = view.findViewById(R.id.tv_commodity_number);
                TextView tv_price_unser = itemView.findViewById(R.id.tv_price_unser);
                tv_price_unser.setVisibility(View.GONE);

                tv_commodity_number.setText("X"+spec.getTradeCount());
                tv_order_commodity_name.setText(spec.getCommodityName());

                // Pay types 1 and 2 show the unit price in ¥ (1999 becomes 1999 / 100f = 19.99).
                // Type 3 shows integrals with the 金砖 label instead of money. Any other type leaves
                // tv_price as inflated.
                if(bean.getPayOrderType()==1){
                    tv_price.setText("¥"+PriceUtil.getDoublePrice(spec.getUnitPrice()/100f));
                }else if(bean.getPayOrderType()==3){ //  金砖
                    tv_price.setText("金砖："+spec.getIntegrals());
                }else if(bean.getPayOrderType()==2){
                    tv_price.setText("¥"+PriceUtil.getDoublePrice(spec.getUnitPrice()/100f));
                }
                Glide.with(viewHolder.itemView).load(spec.getCoverImg()).into(iv_order_pic);
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_commodity_name,tvOrderState,tv_commodity_number,
                tv_price,tvCreateTime,iv_order_tip ;
        ImageView iv_order_pic;
        AppCompatButton btn_cancel_pay,btn_continue_pay;
        LinearLayout llInclude;

        public ViewHolder( View inflate) {
            super(inflate);
            tvCreateTime = inflate.findViewById(R.id.tv_order_create_time);
            tvOrderState = inflate.findViewById(R.id.tv_pay_state);
            tv_order_commodity_name = inflate.findViewById(R.id.tv_order_commodity_name);
            tv_price = inflate.findViewById(R.id.tv_price);
            tv_commodity_number = inflate.findViewById(R.id.tv_commodity_number);
            iv_order_tip = inflate.findViewById(R.id.iv_order_tip);
            iv_order_pic = inflate.findViewById(R.id.iv_order_pic);
            btn_cancel_pay = inflate.findViewById(R.id.btn_cancel_pay);
            btn_continue_pay = inflate.findViewById(R.id.btn_continue_pay);
            llInclude = inflate.findViewById(R.id.ll_include_orders);
        }
    }

    /**
     * Shows a centred confirm dialog with the given message. On confirm, the action is chosen from
     * the order's status at that moment, not from the message.
     */
    private void showConfirmDialog(int position,String tip) {

        View inflate = View.inflate(mContext, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(mContext, inflate);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = inflate.findViewById(R.id.tv_message);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        TextView tv_cancer = inflate.findViewById(R.id.tv_cancer);
        tv_message.setText(tip);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The list can change while the dialog is open, so a position past the end is
                // ignored.
                if(position>=beans.size()){
                    return;
                }
                OrderListResult.DataDTO dto = beans.get(position);
                // Status 1 cancels, status 2 confirms receipt, and every other status deletes.
                // Cancel and delete send orderId and orderType as strings; confirm receipt sends
                // only the orderId.
                if(dto.getOrderStatus()==1){ // 取消订单
                    Map<String,String> map = new HashMap<>();
                    map.put("orderId",dto.getOrderId()+"");
                    map.put("orderType",dto.getOrderType()+"");
                    viewModel.cancelOrder(map);
                    dialog.dismissDialog();
                }else if(dto.getOrderStatus()==2){ // 确认收货
                    viewModel.confirmReceipt(dto.getOrderId()+"");
                    dialog.dismissDialog();
                }else{
                    Map<String,String> map = new HashMap<>();
                    map.put("orderId",dto.getOrderId()+"");
                    map.put("orderType",dto.getOrderType()+"");
                    viewModel.deleteOrder(map);
                    dialog.dismissDialog();
                }
                // The remove listener fires after all three actions, not only deletion, with the
                // position passed when the dialog opened.
                if (mOnItemRemoveClick != null) {
                    mOnItemRemoveClick.onItemRemoveClick(v, position);
                }
            }
        });
        // Cancel only closes the dialog; nothing reaches the view model.
        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Read when a dialog is confirmed, so it must be set before then for the callback to run.
     */
    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener){
        this.mOnItemRemoveClick=onItemRemoveListener;
    }
}
