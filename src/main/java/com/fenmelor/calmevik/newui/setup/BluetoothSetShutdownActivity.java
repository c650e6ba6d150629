/*
 * Shows the auto-shutdown time stored on the connected Bluetooth device and lets the user go on to
 * change it. Each time the screen resumes it sends a fixed query command through the shared
 * BluetoothDeviceViewModel, and it closes if the device is not connected. Replies arrive on the
 * view model's notify LiveData, and updateUIOnNotify turns them into an h:mm label. Tapping the
 * time row opens BluetoothShutdownActivity in change mode and closes this screen; that screen
 * reopens this one after a new time is sent.
 */
package com.fenmelor.calmevik.newui.setup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityBluetoothSetShutdownBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothSetShutdownActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBluetoothSetShutdownBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private final String TAG = BluetoothSetShutdownActivity.class.getSimpleName();

    /**
     * Event code 400 from the event bus closes the screen with the same message shown when the
     * device is not connected.
     */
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
        binding = ActivityBluetoothSetShutdownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The application is the ViewModelStoreOwner, so every activity that asks it gets the same
        // BluetoothDeviceViewModel and observes the same notify stream.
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
        binding.ivBack.setOnClickListener(v -> finish());
        binding.shutdownTimeRl.setOnClickListener(this);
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
        // The query is sent before the connection check, and the activity then finishes if the
        // device is no longer connected.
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
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, this::updateUIOnNotify);
    }


    private void updateUIOnNotify(byte[] values) {
        // The cast is needed because the int literal 0x8e is 142, outside the byte range; (byte)
        // 0x8e equals -114, which matches the signed array element.
        if (values[1] == (byte) 0x8e) {
            byte type = values[3];
            byte isClosed = values[4];
            // Masking maps the signed byte to 0 to 255, so a raw byte of -1 becomes 255 and
            // matches 0xff here.
            int closeStatus = (isClosed & 0xFF);
            if (closeStatus == 0xff) {
                Log.e("aaaa", "没有设置过"+"=="+type+"=="+isClosed);
            } else {
                // Hour and minute sit at indexes 7 and 8, so at least nine bytes are required; an
                // hour byte of 1 and a minute byte of 5 show as "1:05".
                if (values.length>8){
                    byte closeTimeHour = values[7];
                    byte closeTimeMin = values[8];
                    int h = FmUtils.toUnsignedInt(closeTimeHour);
                    int m = FmUtils.toUnsignedInt(closeTimeMin);
                    binding.shutdownTime.setText(h + ":" + String.format("%02d", m));
                    Log.e("aaaa", "获取关机状态====" + h+"==="+m);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shutdown_time_rl) {
            Intent intent = new Intent(BluetoothSetShutdownActivity.this, BluetoothShutdownActivity.class);
            // Passing true tells the next screen that a time already exists, so it does not
            // pre-mark the no-shutdown option.
            intent.putExtra("isSet", true);
            startActivity(intent);
            finish();
        }
    }
}
