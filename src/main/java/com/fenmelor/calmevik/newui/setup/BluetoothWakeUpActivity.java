/*
 * Screen with a back button that is tied to the shared Bluetooth connection. On creation it
 * inflates its layout, gets the application-scoped BluetoothDeviceViewModel and registers
 * updateUIOnNotify on the shared notification LiveData for the activity's lifecycle. It sends no
 * frames. onResume closes it when the connecting device is not connected, and so does event code
 * 400.
 */
package com.fenmelor.calmevik.newui.setup;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityBluetoothWakeUpBinding;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothWakeUpActivity extends BaseActivity {

    private final String TAG = BluetoothWakeUpActivity.class.getSimpleName();

    private ActivityBluetoothWakeUpBinding binding;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * EventBus runs this on the main thread, so it can safely show a toast and finish. Code 400
     * closes the screen, and other codes only go to the base class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        switch (message.getEventCode()) {
            case 400:
                ToastUtils.show(getString(R.string.cd_main_1));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothWakeUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both view models are taken from the application's ViewModelStore, so they are the
        // instances the other Bluetooth screens use.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        initView();
        initData();
        initEvent();
    }

    private void initView() {

    }

    private void initData() {
        observeLiveData();
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on the first resume as well, so opening this screen without a connected
        // device shows the toast and closes it right away.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void observeLiveData() {
        // The observer is tied to this activity's lifecycle. It may receive the latest stored
        // frame as soon as it becomes active.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, bytes -> updateUIOnNotify(bytes));
    }

    private void updateUIOnNotify(byte[] bytes) {

    }

}
