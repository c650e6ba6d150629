/*
 * Binds each saved device to a data-bound row with its name, icon, delete and find-device buttons,
 * and a connected or disconnected look. On every bind, the connection state is worked out again by
 * comparing the MAC in the shared BluetoothDeviceViewModel.connectingDevice with the bean id. That
 * state is then written back into the bean. A long press toggles the delete icon and stores the
 * choice in the bean's gone flag, so a rebind shows the same state.
 */
package com.fenmelor.calmevik.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemMyDevicesBinding;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class HomeConnectedDeviceAdapter extends BaseDidoQuickAdapter<MyConnectedDevicesResult.DataDTO, BaseDidoDataBindingHolder<ItemMyDevicesBinding>> {

    public int selectedPosition = 0;

    public HomeConnectedDeviceAdapter() {
        super(R.layout.item_my_devices);
        // Registers the delete and find-device icons with the base adapter's child-click handling.
        addChildClickViewIds(R.id.iv_del,R.id.iv_find_device);
    }


    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemMyDevicesBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemMyDevicesBinding> holder, MyConnectedDevicesResult.DataDTO bean) {
        final ItemMyDevicesBinding dataBinding = holder.getDataBinding();

        if (bean.isGone()) {
            dataBinding.ivDel.setVisibility(View.GONE);
        } else {
            dataBinding.ivDel.setVisibility(View.VISIBLE);
        }

        // When the name contains "calmevik" or "Calmevik" anywhere, its first six characters are
        // dropped. For example, "Calmevik A5" shows as "A5".
        if (bean.getName().contains("calmevik") || bean.getName().contains("Calmevik")) {
            dataBinding.tvDeviceName.setText(bean.getName().substring(6, bean.getName().length()));
        } else {
            dataBinding.tvDeviceName.setText(bean.getName());
        }

        if (bean.getSupportFindHeadphones() == 1) {
            dataBinding.ivFindDevice.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift between devices
            // that can and cannot be found.
            dataBinding.ivFindDevice.setVisibility(View.INVISIBLE);
        }

        final BleDevice bleDevice =
                BluetoothDeviceViewModel.connectingDevice;

        // Only the bean whose id equals the connecting device's MAC gets 1; every other bean,
        // including all of them when nothing is connecting, gets 2, overwriting its previous
        // value.
        if (bleDevice != null && bleDevice.getMac().equals(bean.getId())) {
            bean.setConnect(1);
        } else {
            bean.setConnect(2);
        }

        switch (bean.isConnect()) {
            case 0:
            case 2:
                // Rows that are not connected are drawn at half opacity with the disconnect icon;
                // the connected row is drawn at full opacity with the connected icon.
                dataBinding.tvDeviceName.setAlpha(0.5f);
                dataBinding.ivDeviceState.setAlpha(0.5f);
                dataBinding.ivDevicePic.setAlpha(0.5f);
                dataBinding.ivDeviceState.setImageResource(R.drawable.ic_home_disconnect);
                break;
            case 1:
                dataBinding.tvDeviceName.setAlpha(1f);
                dataBinding.ivDeviceState.setAlpha(1f);
                dataBinding.ivDevicePic.setAlpha(1f);
                dataBinding.ivDeviceState.setImageResource(R.drawable.ic_home_conncted);
                break;
        }

        Glide.with(dataBinding.getRoot()).load(bean.getIcon()).into(dataBinding.ivDevicePic);
        holder.getDataBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Flips the icon and the bean flag together so both stay in step.
                if (bean.isGone()) {
                    dataBinding.ivDel.setVisibility(View.VISIBLE);
                    bean.setGone(false);
                } else {
                    dataBinding.ivDel.setVisibility(View.GONE);
                    bean.setGone(true);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Applies pending bindings now, so bound fields are set before the row is measured instead
        // of on the next frame.
        dataBinding.setVariable(18, bean);
        dataBinding.executePendingBindings();

    }



}
