/*
 * Shows the no-devices screen. Its add-device button requests Bluetooth permission through the
 * host activity and, once it is granted, opens DeviceFragmentContentActivity on the scan-device
 * fragment. A denial does nothing, and initData loads nothing.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.content.Context;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.PermissionDealwithFragment;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;

public class EmptyDeviceFragment extends PermissionDealwithFragment {
    @Override
    protected void initView(View mainView) {
        mainView.findViewById(R.id.btn_add_device).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // The host activity must be a PermissionManageActivity, or this cast throws
                // ClassCastException.
                PermissionManageActivity activity = (PermissionManageActivity) getActivity();
                activity.getBluetoothPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionType mPermissionType) {
                        // A new activity is pushed on top, so this screen stays beneath the scan
                        // screen.
                        DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), DeviceFragmentContentActivity.SCAN_DEVICE_FRAGMENT_TAG);
                    }

                    @Override
                    public void onPermissionDenied(PermissionType mPermissionType) {

                    }
                }, getString(R.string.blue_scan_permission_explain));
            }
        });
    }

    @Override
    protected void initData(Context context) {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_empty_device;
    }
}
