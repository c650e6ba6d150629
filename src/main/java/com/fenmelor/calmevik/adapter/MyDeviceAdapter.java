/*
 * Lists the user's known headphone devices in a RecyclerView and reflects the live Bluetooth link
 * on each row. During binding, the static BluetoothDeviceViewModel.connectingDevice is compared by
 * MAC with the item's id. The result rewrites the item's connect value, and that value drives the
 * row's opacity and state icon. A per-item gone flag decides whether the delete icon shows; a long
 * press toggles it, and tapping the icon reports removal. Item clicks, long clicks, removals and
 * find-device taps go to three optional listeners.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemRemoveListener;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceAdapter extends RecyclerView.Adapter<MyDeviceAdapter.ViewHolder> {

    private                                  OnItemClickListener       mOnItemClickListener;
    private                                  OnItemRemoveListener      mOnItemRemoveListener;
    private                                  OnItemChildClickListener  onItemChildClickListener;
    private                                  Context                   mContext;
    /**
     * Never null after construction; setBeans ignores null, and the list is shared with the caller
     * rather than copied.
     */
    private                                  List<MyConnectedDevicesResult.DataDTO> beans;

    public List<MyConnectedDevicesResult.DataDTO> getBeans() {
        return beans;
    }

    public void setBeans(List<MyConnectedDevicesResult.DataDTO> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced by an empty one so getItemCount can return 0.
     */
    public MyDeviceAdapter(Context context, List<MyConnectedDevicesResult.DataDTO> beans) {
        this.mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<MyConnectedDevicesResult.DataDTO>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_my_devices, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,  int currentPosition) {

        View view                     = viewHolder.itemView;
        // Captured at bind time; the long-press handler below keeps toggling this item even if the
        // row later shows another position.
        final MyConnectedDevicesResult.DataDTO bleDeviceStatus = beans.get(currentPosition);
        // Item click and long-click handlers are only attached when an item listener was
        // registered before this bind.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);

                    // The delete icon's visibility is switched first, then the flag is flipped to
                    // match. Starting with gone true, the icon becomes visible and the flag
                    // becomes false; a second long press hides it again.
                    if (bleDeviceStatus.isGone()) {
                        viewHolder.ivDel.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivDel.setVisibility(View.GONE);
                    }
                    bleDeviceStatus.setGone(!bleDeviceStatus.isGone());
                    return true;
                }
            });
        }

        // The delete icon is wired on every bind, independent of the item listener, but does
        // nothing unless a remove listener is set.
        viewHolder.ivDel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (mOnItemRemoveListener != null) {
                    int position = viewHolder.getLayoutPosition();
                    // Guards against a layout position past the end of the list before marking
                    // that item gone and notifying the remove listener; the icon itself is only
                    // hidden on the next rebind.
                    if (beans.size() > position) {
                        beans.get(position).setGone(true);
                        mOnItemRemoveListener.onItemRemoveClick(v, position);
                    }
                }
            }
        });

        // Find taps report the position at tap time, and only when an OnItemChildClickListener is
        // set.
        viewHolder.ivFind.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onClickFind(v, viewHolder.getLayoutPosition());
                }
            }
        });

        // Rebinds apply the flag again so a recycled holder does not keep the delete icon state of
        // its last item.
        if (bleDeviceStatus.isGone()) {
            viewHolder.ivDel.setVisibility(View.GONE);
        } else {
            viewHolder.ivDel.setVisibility(View.VISIBLE);
        }

        // When the name contains either spelling, the first six characters are dropped wherever
        // the match occurs; other names are shown unchanged.
        if (bleDeviceStatus.getName().contains("calmevik") || bleDeviceStatus.getName().contains("Calmevik")){
            viewHolder.tvDeviceName.setText(bleDeviceStatus.getName().substring(6, bleDeviceStatus.getName().length()));
        }else {
            viewHolder.tvDeviceName.setText(bleDeviceStatus.getName());
        }

        // Only the value 1 shows the find button; any other value makes it INVISIBLE, so it still
        // keeps its layout space.
        if (bleDeviceStatus.getSupportFindHeadphones() == 1) {
            viewHolder.ivFind.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivFind.setVisibility(View.INVISIBLE);
        }

        BleDevice connectingDevice = BluetoothDeviceViewModel.connectingDevice;
        // The item is marked connected (1) only when a device is currently held and its MAC equals
        // the item's id; otherwise it is set to 2, overwriting any earlier value on every bind.
        if (connectingDevice != null && connectingDevice.getMac().equals(bleDeviceStatus.getId())){
            bleDeviceStatus.setConnect(1);
        }else {
            bleDeviceStatus.setConnect(2);
        }

        // States 0 and 2 dim the name, state icon and picture to half opacity with the
        // disconnected icon, and state 1 restores full opacity with the connected icon. The
        // default branch only loads the picture.
        switch (bleDeviceStatus.isConnect()) {
            case 0:
            case 2:
                viewHolder.tvDeviceName.setAlpha(0.5f);
                viewHolder.iv_device_state.setAlpha(0.5f);
                viewHolder.ivDevicePic.setAlpha(0.5f);
                viewHolder.iv_device_state.setImageResource(R.drawable.ic_home_disconnect);
                Glide.with(viewHolder.itemView)
                    .load(bleDeviceStatus.getIcon())
                    .into(viewHolder.ivDevicePic);
                break;

            case 1:
                viewHolder.tvDeviceName.setAlpha(1.0f);
                viewHolder.iv_device_state.setAlpha(1.0f);
                viewHolder.ivDevicePic.setAlpha(1.0f);
                viewHolder.iv_device_state.setImageResource(R.drawable.ic_home_conncted);
                Glide.with(viewHolder.itemView)
                    .load(bleDeviceStatus.getIcon())
                    .into(viewHolder.ivDevicePic);
                break;

            default:
                Glide.with(viewHolder.itemView)
                    .load(bleDeviceStatus.getIcon())
                    .into(viewHolder.ivDevicePic);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.mOnItemRemoveListener = onItemRemoveListener;
    }

    /**
     * Holds the name, state icon, device picture, delete and find views looked up in
     * item_my_devices.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeviceName;
        ImageView iv_device_state;
        ImageView ivDevicePic;
        ImageView ivDel;

        ImageView ivFind;

        public ViewHolder(View v) {
            super(v);
            tvDeviceName = (TextView) v.findViewById(R.id.tv_device_name);
            iv_device_state = (ImageView) v.findViewById(R.id.iv_device_state);
            ivDevicePic = (ImageView) v.findViewById(R.id.iv_device_pic);
            ivDel = (ImageView) v.findViewById(R.id.iv_del);
            ivFind = (ImageView) v.findViewById(R.id.iv_find_device);
        }
    }

    /**
     * Receives taps on a row's find-device button together with the row's layout position at tap
     * time.
     */
    public interface OnItemChildClickListener {
        void onClickFind(View v, int position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemClickListener) {
        this.onItemChildClickListener = onItemClickListener;
    }
}
