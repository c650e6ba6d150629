/*
 * Shows a version number read from the connected Bluetooth device. On creation it sends the
 * "aa950102" frame and subscribes to the shared notification LiveData. Frames with 0x95 at index 1
 * and 0x02 at index 3 are decoded from bytes 4 and 5 into a number for the versionInfo label. The
 * screen closes when onResume finds no connection or event code 400 arrives, and the back icon
 * also closes it.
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
import com.fenmelor.calmevik.databinding.ActivityBluetoothVersionInfoBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothVersionInfoActivity extends BaseActivity {

    private final String TAG = BluetoothVersionInfoActivity.class.getSimpleName();

    private ActivityBluetoothVersionInfoBinding binding;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * EventBus delivers this on the main thread. Code 400 shows the cd_main_1 toast and closes the
     * screen, and any other code is left to the base class.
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
        binding = ActivityBluetoothVersionInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The application-scoped owner gives this screen the same BluetoothDeviceViewModel as the
        // other screens, so connectingDevice and the notify stream are shared.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        bluetoothDeviceViewModel.sendDataSafety("aa950102", true);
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
        // This runs on every resume, including right after onCreate, so without a connection the
        // screen closes before the reply can show.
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
        // Frames from other commands also reach this observer, including the last value held
        // before this screen opened, so the handler checks both marker bytes.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, bytes -> updateUIOnNotify(bytes));
    }

    private void updateUIOnNotify(byte[] bytes) {
        // Frames that fail either check leave the label as it is. A matching frame must have at
        // least 6 bytes.
        if (bytes[1] == (byte) 0x95 && bytes[3] == (byte) 0x02) {
            // Example: h = 0x01 and l = 0x2C give 0x012C, which is shown as 300.
            byte h = bytes[4];
            byte l = bytes[5];
            // The shown number joins the high byte and the low byte into one 16-bit value.
            int allversion = (FmUtils.toUnsignedInt(h) << 8) | FmUtils.toUnsignedInt(l);
            // The number is shown as plain decimal with no dots or separators.
            binding.versionInfo.setText(allversion + "");
        }
    }

}
