/*
 * Device settings hub that links to the sleep mode, auto-shutdown and version info screens for the
 * connected Bluetooth device. On each resume it sends a fixed query and closes if the device is
 * not connected. The reply comes through the shared BluetoothDeviceViewModel notify LiveData; it
 * hides the progress view and records in isSetUp whether a shutdown time has been set. The
 * auto-shutdown entry reads that flag to choose between the screen that shows the current time and
 * the screen that picks a new one.
 */
package com.fenmelor.calmevik.newui.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityBluetoothSetupBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothSetUpActivity extends BaseActivity {
    private ActivityBluetoothSetupBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private final String TAG = BluetoothSetUpActivity.class.getSimpleName();

    /**
     * Stays false until a matching reply arrives, so a tap before then opens the selection screen
     * with isSet false.
     */
    private boolean isSetUp = false;
    /**
     * Read from preferences in onCreate, with an empty string as the default when nothing was
     * stored.
     */
    private String deviceMac;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        if (messageWrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothSetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Uses the application as the owner, so this is the same view model instance the shutdown
        // screens use.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        deviceMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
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
        binding.ivBack.setOnClickListener(v -> finish());
        binding.sleepMode.setOnClickListener(v -> startActivity(new Intent(BluetoothSetUpActivity.this, BluetoothSleepModeActivity.class)));
        // With a stored time, opens BluetoothSetShutdownActivity to show it; otherwise opens
        // BluetoothShutdownActivity directly, where isSet false pre-marks the no-shutdown option.
        binding.autoShutdownMode.setOnClickListener(v -> {
            if (isSetUp) {
                startActivity(new Intent(BluetoothSetUpActivity.this, BluetoothSetShutdownActivity.class));
            } else {
                Intent intent = new Intent(BluetoothSetUpActivity.this, BluetoothShutdownActivity.class);
                intent.putExtra("isSet", false);
                startActivity(intent);
            }
        });
        binding.versionInfoMode.setOnClickListener(v -> startActivity(new Intent(BluetoothSetUpActivity.this, BluetoothVersionInfoActivity.class)));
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
        // Sent on every resume, so returning from a shutdown screen refreshes isSetUp; the screen
        // then closes if the device is disconnected.
        bluetoothDeviceViewModel.sendDataSafety("aa8e0104", true);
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
        // Observing with this activity as the lifecycle owner stops delivery once it is destroyed
        // and holds updates while it is stopped.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, this::updateUIOnNotify);
    }


    private void updateUIOnNotify(byte[] values) {
        if (values[1] == (byte) 0x8e) {
            byte type = values[3];
            byte isClosed = values[4];
            // The progress view is hidden on any reply with this second byte, whether or not a
            // time has been set.
            binding.setupProgress.setVisibility(View.GONE);
            // A status byte of -1 masks to 255 and is treated as no time set; any other value
            // marks a time as stored.
            int closeStatus = (isClosed & 0xFF);
            if (closeStatus == 0xff) {
                isSetUp = false;
            } else {
                isSetUp = true;
                if (values.length>8){
                    byte closeTimeHour = values[7];
                    byte closeTimeMin = values[8];
                    int h = FmUtils.toUnsignedInt(closeTimeHour);
                    int m = FmUtils.toUnsignedInt(closeTimeMin);
                }
            }
        }
    }

}
