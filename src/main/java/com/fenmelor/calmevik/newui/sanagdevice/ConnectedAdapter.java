/*
 * Binds each entry of the user's saved device list to a grid cell. GlideUtil loads the icon, the
 * name is shortened when it carries the brand word, and the cell is drawn at full opacity only for
 * a connected device. Connection state is read from static members of BluetoothDeviceViewModel at
 * bind time, so rows only change when the owning screen asks the adapter to rebind.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemConnectedDeviceBinding;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class ConnectedAdapter extends BaseDidoQuickAdapter<MyConnectedDevicesResult.DataDTO, BaseDidoDataBindingHolder<ItemConnectedDeviceBinding>> {

    public ConnectedAdapter() {
        super(R.layout.item_connected_device);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemConnectedDeviceBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemConnectedDeviceBinding> holder, MyConnectedDevicesResult.DataDTO info) {
        ItemConnectedDeviceBinding binding = holder.getDataBinding();
        GlideUtil.loadImg(binding.getRoot(), info.getIcon(), (ImageView)holder.getView(R.id.iv_device_image));
        // If "calmevik" or "Calmevik" appears anywhere in the name, the first six characters are dropped
        // for display. For example, "Calmevik X1" is shown as "X1".
        if (info.getName().contains("calmevik")||info.getName().contains("Calmevik")){
            holder.setText(R.id.tv_device_name,info.getName().substring(6,info.getName().length()));
        }else {
            holder.setText(R.id.tv_device_name,info.getName());
        }
        // A row counts as connected when a Bluetooth link is up and its id equals the MAC of
        // connectingDevice, or when a ring with that id is connected. Every other row is dimmed to
        // 45% opacity.
        if ((BluetoothDeviceViewModel.isConnected()&&info.getId().equals(BluetoothDeviceViewModel.connectingDevice.getMac()))
                || BluetoothDeviceViewModel.isRingConnected(info.getId())){
            binding.getRoot().setAlpha(1f);
        }else {
            binding.getRoot().setAlpha(0.45f);
        }

        binding.executePendingBindings();
    }

}
