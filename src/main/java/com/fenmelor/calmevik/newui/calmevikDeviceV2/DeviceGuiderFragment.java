/*
 * Static guide page for the device: its only behaviour is the back icon, which closes the hosting
 * activity, and initData loads nothing.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.Context;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.base.OnClickEvent;

/**
 * @ClassName DeviceGuiderFragment
 * @Description 设备页面 - 说明页面
 */
public class DeviceGuiderFragment extends BaseFragment {

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Finishing the whole activity acts as "back" because
                // DeviceFragmentContentActivityV2 hosts this fragment on its own.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_device_guider;
    }

    @Override
    protected void initData(Context context) {

    }
}
