/*
 * Holds two observable values, a list of dual-connection devices and a Boolean that starts as
 * false, for observers to share.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect;

import androidx.lifecycle.MutableLiveData;

import com.calmevik.common.base.BaseDidoViewModel;

import java.util.List;

public class DoubleConnectViewModel extends BaseDidoViewModel {

    public MutableLiveData<List<DoubleConnectDeviceBean>> doubleConnectDeviceBeanListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> doubleManagerSwitchLiveData = new MutableLiveData<>(false);
}
