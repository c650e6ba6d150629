/*
 * Shows warehouse items waiting for pick-up as checkable rows with a cover image, name, price,
 * specification and count, and lets the user remove a row after confirming a dialog. The adapter
 * keeps the list it is given and edits it in place: the check toggle flips each bean's checked
 * flag, and a confirmed delete removes the entry and asks the MeViewModel to change that
 * commodity's collect state. Every bind pushes the whole list into the view model's pick-up
 * LiveData, so observers see the current checked state. Row, selection and specification taps go
 * to listeners set by the caller.
 */
package com.fenmelor.calmevik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.WarehouseListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MeViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemETClickListener;
import com.calmevik.common.base.OnSelectClickListener;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class PickUpAdapter extends RecyclerView.Adapter<PickUpAdapter.ViewHolder> {
    /**
     * Optional; if it is still null when a row binds, that row gets no click or long-click
     * handler, so set it before the list is laid out.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnSelectClickListener mOnSelectClickListener;
    private OnItemETClickListener mOnItemETClickListener;

    /**
     * Activity that inflates and hosts the delete confirmation dialog.
     */
    private Activity mContext;
    /**
     * The same list object the caller passed in and getBeans returns, so the check toggle and the
     * delete change the caller's data directly.
     */
    private List<WarehouseListResult.DataDTO> beans;
    private MeViewModel viewModel;

    /**
     * Null is ignored. Any other list replaces the held one and forces a full refresh.
     */
    public void setBeans(List<WarehouseListResult.DataDTO> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * A null list starts the adapter empty, so getItemCount returns zero instead of throwing.
     */
    public PickUpAdapter(List<WarehouseListResult.DataDTO> beans, Activity context, MeViewModel viewModel) {
        this.viewModel = viewModel;
        this.mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pick_up, parent, false);
        return new ViewHolder(view);
    }

    public List<WarehouseListResult.DataDTO> getBeans() {
        return beans;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    return true;
                }
            });
        }
        WarehouseListResult.DataDTO bean = beans.get(position);
        // The icon is set from the bean on every bind, because a recycled holder still shows the
        // icon of the row it last displayed.
        if (bean.isChecked()) {
            viewHolder.iv_check.setImageResource(R.mipmap.ic_address_checked);
        } else {
            viewHolder.iv_check.setImageResource(R.mipmap.ic_address_check);
        }
        // The toggle flips the bean flag and the icon in place without a rebind. The position is
        // read at click time, so it follows rows that moved up after a delete.
        viewHolder.iv_check.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                int position = viewHolder.getBindingAdapterPosition();
                if (bean.isChecked()) {
                    viewHolder.iv_check.setImageResource(R.mipmap.ic_address_check);
                    bean.setChecked(false);
                    if (mOnSelectClickListener != null) {
                        mOnSelectClickListener.onItemClick(v, position, false);
                    }
                } else {
                    viewHolder.iv_check.setImageResource(R.mipmap.ic_address_checked);
                    bean.setChecked(true);
                    if (mOnSelectClickListener != null) {
                        mOnSelectClickListener.onItemClick(v, position, true);
                    }
                }
                // Stores the same bean back at its current index; the checked flag has already
                // been changed on the object itself.
                beans.set(position, bean);

            }
        });
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.iv_order_pic);
        viewHolder.tv_order_commodity_name.setText(bean.getCommodityName());
        // The price is an integer count of hundredths, so 1999 divided by 100 gives 19.99 before
        // PriceUtil formats it behind the currency sign.
        viewHolder.tv_price.setText("¥" + PriceUtil.getDoublePrice((float) bean.getPrice() / 100));
        viewHolder.tv_show_window.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (mOnItemETClickListener != null) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemETClickListener.onItemETClick(viewHolder.itemView, position);
                }
            }
        });
        // Only a null specification shows the prompt text; an empty string is displayed as it is.
        if (bean.getSpecificationName() == null) {
            viewHolder.tv_show_window.setText("选择规格");
        } else {
            viewHolder.tv_show_window.setText(bean.getSpecificationName());
        }
        // The trade count follows an X, so a count of 3 shows as X3.
        viewHolder.tv_number.setText("X" + bean.getTradeCount());
        viewHolder.tv_del_collect.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The dialog gets the position at click time, so rows above it may have been
                // removed since the bind.
                int position = viewHolder.getBindingAdapterPosition();
                showConfirmDialog(position);
            }
        });
        beans.set(position, bean);
        // Runs on every bind, including binds caused by scrolling, so the LiveData gets the same
        // list many times; bind runs on the main thread, where setValue may be called.
        viewModel.getPickUpAdapterResultData().setValue(beans);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        mOnSelectClickListener = onSelectClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemETClickListener(OnItemETClickListener onItemETClickListener) {
        this.mOnItemETClickListener = onItemETClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_check;
        ImageView iv_order_pic;
        TextView tv_order_commodity_name;
        TextView tv_price;
        TextView tv_show_window;
        TextView tv_del_collect;
        TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
            iv_order_pic = (ImageView) itemView.findViewById(R.id.iv_order_pic);
            tv_order_commodity_name = (TextView) itemView.findViewById(R.id.tv_order_commodity_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_show_window = (TextView) itemView.findViewById(R.id.tv_show_window);
            tv_del_collect = (TextView) itemView.findViewById(R.id.tv_del_collect);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }

    /**
     * Inflates dialog_confirm into a centered CommonDialog. Confirm asks the view model to toggle
     * the collect state of the row's commodity, removes the row from the list and reports a single
     * removal; cancel only dismisses. The position is taken when the dialog opens, so it must
     * still point at the same row when confirm is tapped.
     */
    private void showConfirmDialog(int position) {
        View view = View.inflate(mContext, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(mContext, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        TextView view1 = view.findViewById(R.id.tv_confirm);
        TextView view2 = view.findViewById(R.id.tv_cancer);

        view1.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The commodity id is read before the removal, because afterwards the same index
                // points at the next row.
                viewModel.addOrCancelCollect(beans.get(position).getCommodityId());
                beans.remove(position);
                // Reporting one removal keeps the other rows' holders, and every row below moves
                // up by one, which is why the click handlers read positions at click time.
                notifyItemRemoved(position);
                dialog.dismissDialog();
            }
        });

        view2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }
}
