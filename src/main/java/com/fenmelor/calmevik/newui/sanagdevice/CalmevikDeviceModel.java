/*
 * Holds the charging-case, left and right battery levels (each starting at 0) and the device list,
 * so that any screen using the same provider can read and observe these shared values.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.List;

public class CalmevikDeviceModel extends BaseDidoViewModel {
    public MutableLiveData<Integer> CBatteryLiveData  = new MutableLiveData<>(0);

    public MutableLiveData<Integer> LBatteryLiveData  = new MutableLiveData<>(0);

    public MutableLiveData<Integer> RBatteryLiveData  = new MutableLiveData<>(0);

    public MutableLiveData<List<MyConnectedDevicesResult.DataDTO>> appConnectedDevicesResultLiveData = new MutableLiveData<>(null);

}
