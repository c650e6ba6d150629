/*
 * Shows a user's opened-box orders in a RecyclerView, one row per order with its cover, box name,
 * unit price, count, status label and a nested list of the commodities it included. The
 * constructor and setBeans keep the backing list non-null. Row clicks and long clicks go to an
 * optional OnItemClickListener. The delete button confirms in a dialog and then reports the row to
 * an optional OnItemRemoveListener, which does the actual removal. The create-again button posts a
 * MessageWrap on the default EventBus and finishes the host activity.
 */
package com.fenmelor.calmevik.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.network.result.UserOpenBoxListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemRemoveListener;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserOpenBoxAdapter extends RecyclerView.Adapter<UserOpenBoxAdapter.ViewHolder> {
    /**
     * Holds the caller's own list object, not a copy, so changes the caller makes to it appear
     * only after a notify call.
     */
    private List<UserOpenBoxListResult.DataDTO> beans;


    /**
     * A null list is ignored and the current list is kept. Any other list replaces the rows and
     * triggers a full refresh; the caller passes its own list with each new page already added.
     */
    public void setBeans(List<UserOpenBoxListResult.DataDTO> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list rather than a copy; edits made through it show in the view
     * only after a notify call.
     */
    public List<UserOpenBoxListResult.DataDTO> getBeans() {
        return beans;
    }

    /**
     * Used to inflate the nested commodity views and the confirm dialog, and finished after
     * create-again.
     */
    private AppCompatActivity mContext;
    private OnItemRemoveListener mOnItemRemoveListener;
    private OnItemClickListener mOnItemClickListener;

    private BlindBoxViewModel viewModel;

    /**
     * A null list becomes an empty ArrayList, so getItemCount and onBindViewHolder never index a
     * null list.
     */
    public UserOpenBoxAdapter(List<UserOpenBoxListResult.DataDTO> beans, AppCompatActivity context, BlindBoxViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_open_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // 如果设置了回调，则设置点击事件
        View view = viewHolder.itemView;
        // Listeners are attached only if a click listener was set before this bind; a listener set
        // later reaches a row only when that row is bound again.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time,
                    // because inserts and removals shift rows without rebinding them.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire for the same touch.
                    return true;
                }
            });
        }

        UserOpenBoxListResult.DataDTO bean = beans.get(position);
        viewHolder.tvCreateTime.setText(bean.getCreateTime());
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.iv_order_pic);
        viewHolder.tv_name.setText(bean.getBoxName());
        // The unit price is a float, so the division is fractional: 1999 becomes 19.99f before PriceUtil
        // formats it.
        viewHolder.tv_price.setText("¥" + PriceUtil.getDoublePrice(bean.getUnitPrice() / 100));

        // 设置商品数量
        viewHolder.tv_commodity_number.setText("X" + bean.getTradeCount());
        // Order status codes 1 to 5 map to pending payment, in progress, completed, cancelled and
        // refunded.
        switch (bean.getStatus()) {
            case 1:
                viewHolder.tvState.setText("待支付");
                break;
            case 2:
                viewHolder.tvState.setText("进行中");
                break;
            case 3:
                viewHolder.tvState.setText("已完成");
                break;
            case 4:
                viewHolder.tvState.setText("已取消");
                break;
            case 5:
                viewHolder.tvState.setText("已退款");
                break;
        }
        //再次创建
        viewHolder.btn_set_again.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Posts what code 4000 with this order's box name; the EventBus subscribers for
                // MessageWrap decide what it does. The activity is finished right after posting.
                publishMessageToChangeBlindBox(4000, bean.getBoxName());
                mContext.finish();
            }
        });
        //删除
        viewHolder.btn_del.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The adapter position is read at click time, so the dialog carries the row's
                // current index rather than the one it had at bind.
                showConfirmDialog(viewHolder.getAdapterPosition(),"确认删除该记录？");

            }
        });

        List<UserOpenBoxListResult.DataDTO.CommodityListDTO> includeCommodityList = bean.getCommodityList();
        // Rows are recycled, so the previous order's commodity views are cleared first; without
        // this a reused row would also show the old order's commodities.
        viewHolder.llInclude.removeAllViews();
        for (UserOpenBoxListResult.DataDTO.CommodityListDTO itemOrder : includeCommodityList) {
            // Each commodity gets a freshly inflated view appended in list order, so an order with
            // three commodities shows three nested views, each with a fixed quantity of X1.
            View orderView = View.inflate(mContext, R.layout.item_include_box, null);
            viewHolder.llInclude.addView(orderView);
            ImageView iv_box_pic = orderView.findViewById(R.id.iv_box_pic);
            TextView tv_name = orderView.findViewById(R.id.tv_name);
            TextView tv_number = orderView.findViewById(R.id.tv_number);
            TextView tv_price = orderView.findViewById(R.id.tv_price);
            TextView tv_order_state = orderView.findViewById(R.id.tv_order_state);
            tv_number.setText("X1");
            tv_name.setText(itemOrder.getCommodityName());
            tv_price.setText("¥" + PriceUtil.getDoublePrice(itemOrder.getPrice() / 100));
            Glide.with(viewHolder.itemView).load(itemOrder.getCoverImg()).into(iv_box_pic);
            // Goods status 1, 2, 3 and 5 map to not picked up, picked up, exchanged and refunded;
            // status 4 deliberately shows an empty label.
            switch (itemOrder.getGoodsStatus()) {
                case 1:
                    tv_order_state.setText("未提货");
                    break;
                case 2:
                    tv_order_state.setText("已提取");
                    break;
                case 3:
                    tv_order_state.setText("已兑换");
                    break;
                case 4:
                    tv_order_state.setText("");
                    break;
                case 5:
                    tv_order_state.setText("已退款");
                    break;
            }

        }


    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    // 创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views belong to the order row itself; each nested commodity view looks up its own
         * same-named ids inside item_include_box.
         */
        TextView tvCreateTime, tvState, tv_name, tv_price, tv_commodity_number;
        ImageView iv_order_pic;
        LinearLayout llInclude;
        AppCompatButton btn_set_again, btn_del;
        public ViewHolder(View itemView) {
            super(itemView);
            tvCreateTime = itemView.findViewById(R.id.tv_order_create_time);
            tvState = itemView.findViewById(R.id.tv_state);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_commodity_number = itemView.findViewById(R.id.tv_commodity_number);
            tv_price = itemView.findViewById(R.id.tv_price);
            llInclude = itemView.findViewById(R.id.ll_include_orders);
            btn_set_again= itemView.findViewById(R.id.btn_set_again);
            btn_del= itemView.findViewById(R.id.btn_del);
        }
    }

    // 设置回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    // 设置回调
    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        mOnItemRemoveListener = onItemRemoveListener;
    }

    /**
     * Opens a centred confirm dialog from dialog_confirm showing msg. Confirm dismisses it and
     * then hands the clicked view and the given position to the remove listener if one is set;
     * cancel only dismisses. No data is changed by the adapter here.
     */
    private void showConfirmDialog(int position,String msg) {
        View contentView = View.inflate(mContext, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(mContext, contentView);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = contentView.findViewById(R.id.tv_message);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView tv_cancer = contentView.findViewById(R.id.tv_cancer);
        tv_message.setText(msg);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();

                if (mOnItemRemoveListener != null) {
                    mOnItemRemoveListener.onItemRemoveClick(v,position);
                }
            }
        });

        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }


    // 往事件总线中发布消息
    private void publishMessageToChangeBlindBox(int what, String boxName) {
        // Wraps the code and box name in a MessageWrap and posts it on the default EventBus, which
        // delivers it to whatever subscribers are registered for that type.
        MessageWrap messageWrap = new MessageWrap(what, boxName);
        EventBus.getDefault().post(messageWrap);
    }


}
