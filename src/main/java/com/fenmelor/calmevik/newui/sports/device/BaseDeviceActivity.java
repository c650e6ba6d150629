/*
 * Base for device screens. On create it fetches the Bluetooth device view model and sets up the
 * navigation bar. It offers a guard that blocks actions while a health history sync runs, and it
 * closes the screen with a toast when a connection-change event finds the device disconnected.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDeviceActivity extends BaseActivity {

    /**
     * Taken from the application as owner, so subclass screens share one instance and its LiveData
     * with the rest of the app.
     */
    protected BluetoothDeviceViewModel deviceViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDeviceViewModel();
        initPageNavigationBar();
    }

    private void initDeviceViewModel() {
        deviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    /**
     * Shows a toast and returns true while a history sync runs; callers treat true as a reason to
     * drop the action they were about to send.
     */
    public boolean checkIsSyncing() {
        if (HealthHistorySyncManager.getInstance().isSyncing()) {
            ToastUtils.show(getString(R.string.sport_mode_174));
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        // 400: Bluetooth connection state changed
        if (message.getEventCode() == 400) {
            // Only a disconnected state closes the screen; a device that is still connected leaves
            // it open with no toast.
            if (BluetoothDeviceViewModel.isConnected()) {
                return;
            } else {
                ToastUtils.show(getString(R.string.h_main_11));
            }
            finish();
        }
    }
}
