/*
 * Binds each sleep alarm item to a row showing its time, on/off switch and repeat rule text, and
 * registers clicks on the content, delete, right and switch views so the host can handle them by
 * id.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.widget.Switch;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemBluetoothAlarmBinding;
import com.fenmelor.calmevik.network.result.UserDeviceSleepAlarmListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class BluetoothBoxAlarmAdapter extends BaseDidoQuickAdapter<UserDeviceSleepAlarmListResult.DataDTO, BaseDidoDataBindingHolder<ItemBluetoothAlarmBinding>> {
    public BluetoothBoxAlarmAdapter() {
        super(R.layout.item_bluetooth_alarm);
        addChildClickViewIds(R.id.content);
        addChildClickViewIds(R.id.iv_delete);
        addChildClickViewIds(R.id.right);
        addChildClickViewIds(R.id.iv_switch);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemBluetoothAlarmBinding> holder, UserDeviceSleepAlarmListResult.DataDTO bean) {
        ItemBluetoothAlarmBinding dataBinding = holder.getDataBinding();
        // Keeps only hours and minutes, so "07:30:00" is shown as "07:30".
        holder.setText(R.id.tv_time, bean.getTime().split(":")[0] + ":" + bean.getTime().split(":")[1]);
        Switch ss = holder.getView(R.id.iv_switch);
        ss.setChecked(bean.getToggle()==1);
        holder.setText(R.id.tv_day, bean.getRepeatRule());
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        dataBinding.executePendingBindings();
    }
}
