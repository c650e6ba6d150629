/*
 * Binds matched devices to list rows, tracks a single selected row, and draws a five-bar signal
 * meter from each device's RSSI.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.view.View;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemConnectedBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class ScanResultAdapter extends BaseDidoQuickAdapter<ConnectedBean, BaseDidoDataBindingHolder<ItemConnectedBinding>> {
    private int mSelectedIndex = -1;
    private int lastPosition = -1;

    public ScanResultAdapter() {
        super(R.layout.item_connected);
    }

    /**
     * If a row was highlighted before, it is rebound with no selection to clear it, and then the
     * new index is highlighted. `lastPosition` is set in `onBindViewHolder` whenever the selected
     * row binds.
     */
    public void setSelectedIndex(int index) {
        if (lastPosition != -1) {
            mSelectedIndex = -1;
            notifyItemChanged(lastPosition);
        }
        mSelectedIndex = index;
        notifyItemChanged(index);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }



    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemConnectedBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mSelectedIndex == position) {
            holder.getView(R.id.iv_select).setSelected(true);
            lastPosition = position;
        } else {
            holder.getView(R.id.iv_select).setSelected(false);
        }
    }



    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemConnectedBinding> holder, ConnectedBean item) {

        ItemConnectedBinding binding = holder.getDataBinding();

        GlideUtil.loadImg(binding.getRoot(), item.getDeviceIcon(), holder.getView(R.id.iv_device_pic));
        holder.setText(R.id.tv_device_name, item.getDeviceName());
        holder.getView(R.id.tv_device_mac).setVisibility(View.GONE);

        // `convert` reads RSSI from the attached device, so every item needs a non-null device.
        int rssi = item.getBleDevice().getRssi();

        // All bars are reset to full alpha first, because recycled holders keep the previous row's
        // dimming.
        holder.getView(R.id.rssi_view_1).setAlpha(1f);
        holder.getView(R.id.rssi_view_2).setAlpha(1f);
        holder.getView(R.id.rssi_view_3).setAlpha(1f);
        holder.getView(R.id.rssi_view_4).setAlpha(1f);
        holder.getView(R.id.rssi_view_5).setAlpha(1f);
        // The cases fall through on purpose. Level 0 dims bars 2–5, level 1 dims bars 3–5, and
        // level 4 dims none. For example, RSSI -60 gives level 2, so bars 4 and 5 are dimmed.
        switch (getSignalLevel(rssi)) {
            case 0:
                holder.getView(R.id.rssi_view_2).setAlpha(0.5f);
            case 1:
                holder.getView(R.id.rssi_view_3).setAlpha(0.5f);
            case 2:
                holder.getView(R.id.rssi_view_4).setAlpha(0.5f);
            case 3:
                holder.getView(R.id.rssi_view_5).setAlpha(0.5f);
            case 4:
            default:
        }

        binding.executePendingBindings();
    }

    /**
     * Thresholds step down by 10 dBm: -45 or more gives 4, and below -75 gives 0.
     */
    private static int getSignalLevel(int signal) {
        if (signal >= -45) {
            return 4; // 信号极强
        } else if (signal >= -55) {
            return 3; // 信号很强
        } else if (signal >= -65) {
            return 2; // 信号较强
        } else if (signal >= -75) {
            return 1; // 信号弱
        } else {
            return 0; // 信号很弱
        }
    }
}
