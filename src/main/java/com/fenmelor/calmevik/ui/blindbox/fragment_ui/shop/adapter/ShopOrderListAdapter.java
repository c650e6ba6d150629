/*
 * Binds each order to a row with a status label, two action buttons whose text and visibility
 * depend on the order status, the paid total, and a container holding one product sub-row per
 * order line. An order without a spec list is drawn as a single box row from its BoxOrderVo, with
 * a struck-through original price beside the paid price. Both buttons are child click targets, so
 * the screen's click handler gets them and must check the order status to know which action the
 * label shows.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.BoxOrderVo;
import com.fenmelor.calmevik.network.result.OrderListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.PriceUtil;

import java.util.List;

public class ShopOrderListAdapter extends BaseDidoQuickAdapter<OrderListResult.DataDTO, BaseDidoViewHolder> {

    /**
     * These fields are reassigned for each sub-row inflated in convert, so between calls they
     * point only at the views of the last sub-row built.
     */
    TextView tv_specification, tv_order_commodity_name, tv_price, tv_commodity_number, tv_price_unser;
    ImageView imageView;
    LinearLayout llInclude;

    public ShopOrderListAdapter() {
        super(R.layout.item_buy_order);
        // Registering both ids sends their clicks to the adapter's child click listener; convert
        // sets their text per status, so the id alone does not say which action was tapped.
        addChildClickViewIds(R.id.btn_cancel_pay, R.id.btn_continue_pay);
    }


    @Override
    protected void convert(BaseDidoViewHolder holder, OrderListResult.DataDTO item) {


        // Amounts are integer cents; dividing by 100f gives yuan, e.g. a received total of 1990
        // becomes 19.9 before PriceUtil formats it.
        holder.setText(R.id.tv_real_price, "¥" + PriceUtil.getDoublePrice(item.getReceivedTotal() / 100f));

        // Statuses 1 to 5 each set the label and both buttons; for status 1 the view
        // btn_continue_pay reads 取消订单 and btn_cancel_pay reads 去支付. Any other status sets nothing,
        // so a recycled holder keeps the label and buttons of the order it last showed.
        switch (item.getOrderStatus()) {
            case 1:
                //待付款
                holder.setText(R.id.tv_pay_state, "待付款");
                holder.setText(R.id.btn_continue_pay, "取消订单");
                holder.setText(R.id.btn_cancel_pay, "去支付");
                holder.setVisible(R.id.btn_continue_pay, true);
                holder.setVisible(R.id.btn_cancel_pay, true);
                break;
            case 2:
                //已支付，待收货
                holder.setText(R.id.tv_pay_state, "待收货");
                // With a payment type present, an empty logistics number leaves only 联系客服,
                // otherwise both 查看物流 and 确认收货 show; a null payment type shows only 开盒.
                if (item.getPayOrderType() !=null) {
                    if (TextUtils.isEmpty(item.getLogisticsNo())) {
                        holder.setVisible(R.id.btn_continue_pay, false);
                        holder.setVisible(R.id.btn_cancel_pay, true);
                        holder.setText(R.id.btn_cancel_pay, "联系客服");
                    }else {
                        holder.setVisible(R.id.btn_continue_pay, true);
                        holder.setVisible(R.id.btn_cancel_pay, true);
                        holder.setText(R.id.btn_continue_pay, "查看物流");
                        holder.setText(R.id.btn_cancel_pay, "确认收货");
                    }
                }else {
                    holder.setVisible(R.id.btn_continue_pay, false);
                    holder.setVisible(R.id.btn_cancel_pay, true);
                    holder.setText(R.id.btn_cancel_pay, "开盒");
                }
                break;
            case 3:
                //已完成
                holder.setText(R.id.tv_pay_state, "已完成");
                holder.setVisible(R.id.btn_continue_pay, true);
                holder.setText(R.id.btn_continue_pay, "删除订单");
                holder.setVisible(R.id.btn_cancel_pay, true);
                holder.setText(R.id.btn_cancel_pay, "联系客服");
                break;
            case 4:
                //已取消
                holder.setText(R.id.tv_pay_state, "已取消");
                holder.setText(R.id.btn_continue_pay, "删除订单");
                holder.setVisible(R.id.btn_continue_pay, true);
                holder.setVisible(R.id.btn_cancel_pay, true);
                holder.setText(R.id.btn_cancel_pay, "联系客服");
                break;
            case 5:
                //已退款
                holder.setText(R.id.tv_pay_state, "已退款");
                holder.setText(R.id.btn_continue_pay, "删除订单");
                holder.setVisible(R.id.btn_continue_pay, true);
                // Refunded orders offer only 删除订单.
                holder.setVisible(R.id.btn_cancel_pay, false);
                break;
        }

        llInclude = holder.getView(R.id.ll_include_orders);
        List<OrderListResult.DataDTO.OrderSpecListDTO> orderSpecList = item.getOrderSpecList();
        // Holders are recycled, so without this clear the previous order's sub-rows would stay in
        // the container.
        llInclude.removeAllViews();
        // A null spec list selects the single box row, so such an order must carry a BoxOrderVo;
        // an empty but non-null list takes the else branch and leaves the container empty.
        if (orderSpecList == null){
            BoxOrderVo boxOrderVO = item.getBoxOrderVO();
            View inflate = View.inflate(getContext(), R.layout.item_myorder_commodity_new, null);
            llInclude.addView(inflate);
            tv_specification = inflate.findViewById(R.id.tv_specification);
            tv_specification.setVisibility(View.GONE);
            imageView = inflate.findViewById(R.id.iv_order_pic);
            tv_order_commodity_name = inflate.findViewById(R.id.tv_order_commodity_name);
            tv_price = inflate.findViewById(R.id.tv_price);
            tv_commodity_number = inflate.findViewById(R.id.tv_commodity_number);
            tv_price_unser = inflate.findViewById(R.id.tv_price_unser);
            tv_price_unser.setVisibility(View.VISIBLE);
            // The strike-through flag is added to the paint's flags, keeping anti-aliasing.
            tv_price_unser.getPaint().setFlags(tv_price_unser.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            tv_commodity_number.setText("x"+boxOrderVO.getTradeCount());
            tv_order_commodity_name.setText(boxOrderVO.getBoxName());

            // The original price is the unit price cut to an int times the trade count, in cents:
            // price 990 and count 3 give 2970 / 100f = 29.7; the product is integer arithmetic
            // done before the float division.
            tv_price_unser.setText("¥" + PriceUtil.getDoublePrice(boxOrderVO.getPrice().intValue() * boxOrderVO.getTradeCount() / 100f));
            tv_price.setText("¥" + PriceUtil.getDoublePrice(boxOrderVO.getReceivedTotal() / 100f));
            Glide.with(getContext()).load(boxOrderVO.getCoverImg()).into(imageView);
            Glide.with(getContext()).load(boxOrderVO.getCoverImg()).into(imageView);
        }else {

            for (OrderListResult.DataDTO.OrderSpecListDTO orderSpecListDTO: orderSpecList){
                View inflate = View.inflate(getContext(), R.layout.item_myorder_commodity_new, null);
                llInclude.addView(inflate);
                tv_specification = inflate.findViewById(R.id.tv_specification);
                tv_specification.setVisibility(View.VISIBLE);
                imageView = inflate.findViewById(R.id.iv_order_pic);
                tv_order_commodity_name = inflate.findViewById(R.id.tv_order_commodity_name);
                tv_price = inflate.findViewById(R.id.tv_price);
                tv_commodity_number = inflate.findViewById(R.id.tv_commodity_number);
                tv_price_unser = inflate.findViewById(R.id.tv_price_unser);
                tv_price_unser.setVisibility(View.GONE);
                tv_commodity_number.setText("x"+orderSpecListDTO.getTradeCount());
                tv_order_commodity_name.setText(orderSpecListDTO.getCommodityName());
                tv_specification.setText(orderSpecListDTO.getSpecificationName());

                // Types 1 and 2 show the unit price in yuan, not times the count, which has its
                // own "x" label; type 3 shows the integral cost after 金砖:; any other type leaves
                // the layout's own text in tv_price.
                if (item.getPayOrderType() == 1){
                    tv_price.setText("¥" + PriceUtil.getDoublePrice(orderSpecListDTO.getUnitPrice() / 100f));
                }else if (item.getPayOrderType() ==3){
                    tv_price.setText("金砖:" + orderSpecListDTO.getIntegrals());
                }else if (item.getPayOrderType() ==2){
                    tv_price.setText("¥" + PriceUtil.getDoublePrice(orderSpecListDTO.getUnitPrice() / 100f));
                }
                Glide.with(getContext()).load(orderSpecListDTO.getCoverImg()).into(imageView);
            }
        }
    }
}
