/*
 * Lets the user pick an auto-shutdown value of 5, 20, 30 or 60, passed to FmUtils.setTime, or
 * switch auto-shutdown off, and sends the choice to the connected device through the shared
 * BluetoothDeviceViewModel. The clicked option is marked by showing only its check image, and
 * isSetTime records which kind of command went out. When the device replies on the notify
 * LiveData, a time choice leads on to BluetoothSetShutdownActivity to show the stored value, and
 * the off choice just closes the screen. The isSet extra from the launching screen only decides
 * whether the off option starts marked.
 */
package com.fenmelor.calmevik.newui.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityBluetoothShutdownBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothShutdownActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBluetoothShutdownBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private final String TAG = BluetoothShutdownActivity.class.getSimpleName();
    /**
     * Taken from the isSet intent extra, which defaults to false when absent.
     */
    private boolean isSet;
    /**
     * Empty until a choice is made, then "1" after a time command and "2" after the off command.
     * The reply handler ignores replies while it is empty, including a value the LiveData replays
     * when observation starts.
     */
    private String isSetTime = "";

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
        binding = ActivityBluetoothShutdownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        isSet = getIntent().getBooleanExtra("isSet", false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // With no stored time, the off option is shown as the current choice.
        if (!isSet) {
            setViewVisibility(binding.shutdownNotIv);
        }
    }

    private void initData() {
        observeLiveData();
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.shutdown5.setOnClickListener(this);
        binding.shutdown20.setOnClickListener(this);
        binding.shutdown30.setOnClickListener(this);
        binding.shutdown60.setOnClickListener(this);
        binding.shutdownNot.setOnClickListener(this);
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
        // This screen sends no query on resume; it only checks the connection and closes if the
        // device is gone.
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
        // Any reply with this second byte counts as confirmation. When isSetTime is "1", this
        // screen is replaced by BluetoothSetShutdownActivity, which queries again and shows the
        // new time.
        if (values[1] == (byte) 0x8e) {
            if (isSetTime.equals("1")) {
                startActivity(new Intent(BluetoothShutdownActivity.this, BluetoothSetShutdownActivity.class));
                finish();
            } else if (isSetTime.equals("2")) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each time option builds its command from a fixed prefix plus FmUtils.setTime of its
        // value, for example 20 for the second option. The success toast appears when the command
        // is sent, before any reply arrives.
        switch (v.getId()) {
            case R.id.shutdown_5 -> {
                setViewVisibility(binding.shutdown5Iv);
                String time = FmUtils.setTime(5);
                bluetoothDeviceViewModel.sendDataSafety("aa8e0601" + time, true);
                isSetTime = "1";
                ToastUtils.show(getString(R.string.set_success));
            }
            case R.id.shutdown_20 -> {
                setViewVisibility(binding.shutdown20Iv);
                String time = FmUtils.setTime(20);
                bluetoothDeviceViewModel.sendDataSafety("aa8e0601" + time, true);
                isSetTime = "1";
                ToastUtils.show(getString(R.string.set_success));
            }
            case R.id.shutdown_30 -> {
                setViewVisibility(binding.shutdown30Iv);
                String time = FmUtils.setTime(30);
                bluetoothDeviceViewModel.sendDataSafety("aa8e0601" + time, true);
                isSetTime = "1";
                ToastUtils.show(getString(R.string.set_success));
            }
            case R.id.shutdown_60 -> {
                setViewVisibility(binding.shutdown60Iv);
                String time = FmUtils.setTime(60);
                bluetoothDeviceViewModel.sendDataSafety("aa8e0601" + time, true);
                isSetTime = "1";
                ToastUtils.show(getString(R.string.set_success));
            }
            // The off option sends a separate fixed command with no time part and sets isSetTime
            // to "2", so the reply simply closes the screen.
            case R.id.shutdown_not -> {
                setViewVisibility(binding.shutdownNotIv);
                bluetoothDeviceViewModel.sendDataSafety("aa8e0102", true);
                isSetTime = "2";
                ToastUtils.show(getString(R.string.set_success));
            }
        }
    }

    /**
     * Hides all five check images and then shows the given one, so when one of the five is passed,
     * exactly one option appears selected.
     */
    private void setViewVisibility(ImageView iv) {
        binding.shutdown5Iv.setVisibility(View.GONE);
        binding.shutdown20Iv.setVisibility(View.GONE);
        binding.shutdown30Iv.setVisibility(View.GONE);
        binding.shutdown60Iv.setVisibility(View.GONE);
        binding.shutdownNotIv.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
    }
}
