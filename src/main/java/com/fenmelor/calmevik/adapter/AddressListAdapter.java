/*
 * Shows a list of addresses, each row with contact and phone, the joined address, a default-state
 * icon, an edit link and a delete link. The adapter holds the list it is given and reads from it
 * both at bind time and when a click happens; setBeans swaps that list and redraws every row. Row
 * clicks and long clicks go to an OnItemClickListener. Tapping the icon flips the bean's default
 * state and reports to an OnItemDetailedClickListener. Edit opens AddressSettingActivity with the
 * address fields as extras, and delete asks for confirmation before calling
 * AddressViewModel.delAddress.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.AddressListResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address.AddressSettingActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address.AddressViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    /**
     * Never null: the constructor and setBeans both refuse a null list, so getItemCount can call
     * size() directly.
     */
    private List<AddressListResult.DataDTO> beans;
    private OnItemClickListener mOnItemClickListener;
    private OnItemDetailedClickListener mOnItemDetailedClickListener;
    /**
     * Receives the delete request once the user confirms it in the dialog.
     */
    private AddressViewModel viewModel;
    /**
     * Holds the activity from the constructor, which starts the edit screen and hosts the confirm
     * dialog.
     */
    private Context mContext;

    /**
     * A null argument is ignored and the current list is kept. Otherwise the caller's list object
     * itself is stored, so later changes to it appear after the next notify.
     */
    public void setBeans(List<AddressListResult.DataDTO> changeBeans) {
        if (changeBeans == null) {
            return;
        }
        beans = changeBeans;
        notifyDataSetChanged();
    }

    public List<AddressListResult.DataDTO> getBeans() {
        return beans;
    }

    /**
     * A null list becomes a new empty ArrayList. A non-null one is kept by reference, exactly as
     * setBeans does.
     */
    public AddressListAdapter(List<AddressListResult.DataDTO> beans, AppCompatActivity context, AddressViewModel viewModel) {
        this.viewModel = viewModel;
        mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Click handlers are attached only if a listener was already set when the row binds. Rows
        // bound before setOnItemClickListener stay without one until they are bound again. The
        // position is read when the click happens, so it reflects moves made since binding.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, layoutPosition);
                    // Returning true consumes the long press, so a plain click is not fired after
                    // it.
                    return true;
                }
            });
        }

        AddressListResult.DataDTO bean = beans.get(position);
        viewHolder.tv_name_phone.setText(bean.getContactPerson() + " " + bean.getPhone());
        // The four parts are joined with no separator, for example province "A", city "B", region
        // "C" and detail "No.1" give "ABCNo.1".
        viewHolder.tv_address_street.setText(bean.getProvinceName() + bean.getCityName() + bean.getRegionName() + bean.getDetailedAddress());
        // The icon is reset first so that a state other than 1 or 2 still replaces whatever image
        // a recycled row was showing.
        viewHolder.iv_default.setImageResource(R.mipmap.ic_address_check);
        Log.d("test", "" + bean.getDefaultState());
        switch (bean.getDefaultState()) {
            case 1:
                viewHolder.iv_default.setImageResource(R.mipmap.ic_address_check);
                break;
            case 2:
                viewHolder.iv_default.setImageResource(R.mipmap.ic_address_checked);
                break;
        }

        // Flips the in-memory state: 1 becomes 2, and any other value becomes 1. The icon itself
        // is not redrawn here, only on the next bind of this row. The listener receives the row's
        // current adapter position.
        viewHolder.iv_default.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (bean.getDefaultState() == 1) {
                    bean.setDefaultState(2);
                } else {
                    bean.setDefaultState(1);
                }
                beans.set(viewHolder.getAdapterPosition(), bean);
                if (mOnItemDetailedClickListener != null) {
                    mOnItemDetailedClickListener.onItemDetailedClick(v, viewHolder.getAdapterPosition());
                }
            }
        });


        // The bean is looked up again by the current adapter position, so the edit screen gets the
        // item now at this row. Each field goes under a key of the same name, with ids, codes and
        // states passed as ints.
        viewHolder.ll_edit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(mContext, AddressSettingActivity.class);
                Bundle bundle = new Bundle();
                AddressListResult.DataDTO bean = beans.get(viewHolder.getAdapterPosition());
                bundle.putInt("provinceCode", bean.getProvinceCode());
                bundle.putInt("cityCode", bean.getCityCode());
                bundle.putInt("regionCode", bean.getRegionCode());
                bundle.putString("contactPerson", bean.getContactPerson());
                bundle.putString("phone", bean.getPhone());
                bundle.putString("provinceName", bean.getProvinceName());
                bundle.putString("cityName", bean.getCityName());
                bundle.putString("regionName", bean.getRegionName());
                bundle.putString("detailedAddress", bean.getDetailedAddress());
                bundle.putInt("defaultState", bean.getDefaultState());
                bundle.putInt("addressId", bean.getAddressId());
                bundle.putInt("state", bean.getState());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Deletion goes through a confirm dialog, and the position is taken at the moment of the
        // tap.
        viewHolder.tv_del.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showConfirmDialog(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding never has to search the view
     * tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name_phone;
        TextView tv_address_street;
        ImageView iv_default;
        TextView tv_edit;
        TextView tv_del;
        LinearLayout ll_edit;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_name_phone = itemView.findViewById(R.id.tv_name_phone);
            tv_address_street = itemView.findViewById(R.id.tv_address_street);
            iv_default = itemView.findViewById(R.id.iv_default);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_del = itemView.findViewById(R.id.tv_del);
            ll_edit = itemView.findViewById(R.id.ll_edit);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemDetailedClickListener(OnItemDetailedClickListener onItemDetailedClickListener) {
        mOnItemDetailedClickListener = onItemDetailedClickListener;
    }

    /**
     * Called after a tap on the default icon, once the bean's state has been flipped, with the
     * row's adapter position.
     */
    public interface OnItemDetailedClickListener {
        void onItemDetailedClick(View view, int position);
    }


    /**
     * Inflates dialog_confirm into a centred CommonDialog. Confirm reads the bean at the position
     * captured when the dialog opened and passes its addressId to the view model, then closes the
     * dialog. This method does not change the adapter's list; the displayed rows change only
     * through setBeans or notify calls. Cancel just closes the dialog.
     */
    private void showConfirmDialog(int position) {
        View view = View.inflate(mContext, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(mContext, view);
        dialog.setGravity(Gravity.CENTER);

        // The buttons are looked up on the inflated view, so wiring them after showDialog still
        // works: the dialog holds that same view.
        dialog.showDialog();
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancer = (TextView) view.findViewById(R.id.tv_cancer);

        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                AddressListResult.DataDTO bean = beans.get(position);
                viewModel.delAddress(bean.getAddressId());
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
}
