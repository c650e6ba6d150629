/*
 * Binds the user's collected commodities into item_my_collect rows and lets the user check rows,
 * open a specification picker and remove a row from the collection. The adapter stores the
 * caller's list, or a new empty one for null, and makes every change (check flags, removals) on
 * that same list. Row taps go to OnItemClickListener, checkbox taps go to OnSelectClickListener
 * with the new state, and taps on the specification text go to OnItemETClickListener. Each bind
 * also pushes the list to MeViewModel's live data. A confirmed removal calls addOrCancelCollect on
 * the view model before the row is dropped.
 */
package com.fenmelor.calmevik.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.fenmelor.calmevik.network.result.CollectListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MeViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemETClickListener;
import com.calmevik.common.base.OnSelectClickListener;
import com.calmevik.common.util.PriceUtil;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.ViewHolder> {
    private List<CollectListResult.DataDTO> beans;
    /**
     * The activity is used only by the removal dialog, which inflates its layout and builds a
     * CommonDialog with it.
     */
    private Activity mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnSelectClickListener mOnSelectClickListener;
    private OnItemETClickListener mOnItemETClickListener;
    private MeViewModel viewModel;

    /**
     * Null is ignored and the current list is kept. Any other list, empty or not, replaces the
     * field and triggers a full refresh.
     */
    public void setBeans(List<CollectListResult.DataDTO> beans) {
        if (beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Every bind uses the view model, and the removal dialog uses both the view model and the
     * activity.
     */
    public CollectListAdapter(List<CollectListResult.DataDTO> beans, Activity context, MeViewModel viewModel) {
        this.viewModel = viewModel;
        mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            // The stored list is the caller's own object, so the check flags and removals below
            // also appear in the caller's list.
            this.beans = beans;
        }
    }

    @NonNull
    @Override
    public CollectListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collect, parent, false);
        return new CollectListAdapter.ViewHolder(view);
    }

    /**
     * Returns the stored list itself, with any check flags set by taps, so a caller can read which
     * rows are checked.
     */
    public List<CollectListResult.DataDTO> getBeans() {
        return beans;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectListAdapter.ViewHolder viewHolder, final int position) {
        View view = viewHolder.itemView;
        // Click listeners are attached only when a listener was registered before this row bound.
        // A listener set later reaches only rows bound after that.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because a removal calls
                    // notifyItemRemoved, which shifts later rows without rebinding them, so the
                    // bind-time position could be stale.
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

        CollectListResult.DataDTO bean = beans.get(position);
        // Both branches set the image and the tint because the holder is recycled and may still
        // show the previous row's state.
        if (bean.isChecked()) {
            viewHolder.iv_check.setImageResource(R.mipmap.ic_address_checked);
            viewHolder.iv_check.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        } else {
            viewHolder.iv_check.setImageResource(R.mipmap.ic_address_check);
            viewHolder.iv_check.setImageTintList(ColorStateList.valueOf(Color.parseColor("#BEBEBE")));
        }
        // A tap flips the icon, tint and the bean's flag in place, without a rebind. The select
        // listener receives the row's position read at click time.
        viewHolder.iv_check.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                int position = viewHolder.getLayoutPosition();
                if (bean.isChecked()) {
                    viewHolder.iv_check.setImageResource(R.mipmap.ic_address_check);
                    viewHolder.iv_check.setImageTintList(ColorStateList.valueOf(Color.parseColor("#BEBEBE")));
                    bean.setChecked(false);
                    if (mOnSelectClickListener != null)
                        mOnSelectClickListener.onItemClick(v, position, false);
                } else {
                    viewHolder.iv_check.setImageResource(R.mipmap.ic_address_checked);
                    viewHolder.iv_check.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                    bean.setChecked(true);
                    if (mOnSelectClickListener != null)
                        mOnSelectClickListener.onItemClick(v, position, true);
                }
                beans.set(position, bean);
            }
        });
        Glide.with(viewHolder.itemView).load(bean.getCoverImg()).into(viewHolder.iv_order_pic);
        viewHolder.tv_order_commodity_name.setText(bean.getCommodityName());
        // intValue drops any fraction, then the value is divided by 100 as a float: 1999 becomes
        // 19.99F before PriceUtil formats it, and ¥ is put in front.
        viewHolder.tv_price.setText("¥" + PriceUtil.getDoublePrice(bean.getPrice().intValue() / 100.0F));
//        点击选择规格
        viewHolder.tv_show_window.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (mOnItemETClickListener != null) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemETClickListener.onItemETClick(viewHolder.itemView, position);
                }
            }
        });
        // A null specification shows the prompt 选择规格 ("choose specification") instead of a name.
        if (bean.getSpecificationName() == null) {
            viewHolder.tv_show_window.setText("选择规格");
        } else {
            viewHolder.tv_show_window.setText(bean.getSpecificationName());
        }
        viewHolder.tv_number.setText("X" + bean.getTradeCount());
        // The count text is filled in, but the view is hidden on every bind.
        viewHolder.tv_number.setVisibility(View.GONE);
//        点击取消收藏
        viewHolder.tv_del_collect.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The dialog receives the position at tap time, and the row is removed only if the
                // user confirms.
                showConfirmDialog(viewHolder.getLayoutPosition());
            }
        });
        // The same bean object goes back into its slot, and then the whole list is published
        // through setValue. This runs again every time any row is bound or rebound, including
        // while scrolling.
        beans.set(position, bean);
        viewModel.getCollectListAdapterResultData().setValue(beans);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The select listener is read at tap time, so unlike the row listener it still takes effect
     * when set after rows are bound.
     */
    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.mOnSelectClickListener = onSelectClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemETClickListener(OnItemETClickListener onItemETClickListener) {
        this.mOnItemETClickListener = onItemETClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_check, iv_order_pic;
        TextView tv_order_commodity_name, tv_price, tv_del_collect, tv_show_window, tv_number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_check = itemView.findViewById(R.id.iv_check);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_order_commodity_name = itemView.findViewById(R.id.tv_order_commodity_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_show_window = itemView.findViewById(R.id.tv_show_window);
            tv_del_collect = itemView.findViewById(R.id.tv_del_collect);
            tv_number = itemView.findViewById(R.id.tv_number);
        }
    }

    /**
     * 确认删除的dialog
     */
    private void showConfirmDialog(int position) {
        // The layout is inflated with no parent and handed to CommonDialog, and the confirm and
        // cancel views are looked up on that same inflated view.
        View inflate = View.inflate(mContext, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(mContext, inflate);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancer);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The commodity id is read before remove, because removal shifts later rows down
                // by one: removing index 2 of 5 turns old index 3 into the new index 2.
                // notifyItemRemoved then animates only that row instead of refreshing the whole
                // list.
                viewModel.addOrCancelCollect(beans.get(position).getCommodityId().intValue());
                beans.remove(position);
                notifyItemRemoved(position);
                dialog.dismissDialog();
            }
        });
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Cancel only closes the dialog and leaves the list and the view model as they
                // were.
                dialog.dismissDialog();
            }
        });
    }
}
