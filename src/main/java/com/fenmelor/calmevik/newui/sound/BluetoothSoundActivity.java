/*
 * Lets the user pick the device's ringtone over Bluetooth and highlights the one in use. initData
 * sends a query command and then observes the device's notify LiveData. Each tap on a choice
 * stores its number in SoundType and sends the matching select command. updateUIOnNotify reads
 * each reply: for code 118 it highlights the choice named in byte 3, and for code 119 a zero in
 * byte 3 means success, so the button recorded in SoundType is highlighted. After a successful
 * custom choice it also opens BluetoothAudioTrackActivity.
 */
package com.fenmelor.calmevik.newui.sound;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityBluetoothSoundBinding;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc AA 76/77
 */
public class BluetoothSoundActivity extends BaseActivity  {

    private final String TAG = BluetoothSoundActivity.class.getSimpleName();
    private ActivityBluetoothSoundBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ImageView view;
    /**
     * Holds the choice from the most recent tap so a 119 reply can be matched to a button, since
     * that branch reads only a success flag from the data; -1 matches no branch.
     */
    private int SoundType = -1;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        super.onGetMessage(wrap);
        if (wrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothSoundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        initView();//初始化界面
        initData();//初始化数据
        initEvent();//初始化事件
    }

    private void initView() {

    }

    private void initData() {
        // Because the LiveData belongs to an application-scoped view model, a new observer first
        // receives whatever value it already holds, and updateUIOnNotify handles that like any
        // reply.
        getSound();
        observeLiveData();
    }

    private void getSound() {
        // 获取当前铃声
        bluetoothDeviceViewModel.sendDataSafety("aa760100", true);
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Each handler sets SoundType before sending, because updateUIOnNotify reads it when the
        // reply arrives; no handler uses the number 6.
        binding.txtConfirm.setOnClickListener(view -> { // 默认
            SoundType = 0;
            bluetoothDeviceViewModel.sendDataSafety("aa770100", true);
        });
        binding.soundUltrasonicUse.setOnClickListener(view -> {
            SoundType = 1;
            bluetoothDeviceViewModel.sendDataSafety("aa770101", true);
        });
        binding.soundCarnivalUse.setOnClickListener(view -> {//嘉年华
            SoundType = 2;
            bluetoothDeviceViewModel.sendDataSafety("aa770102", true);
        });
        binding.soundClassicalUse.setOnClickListener(view -> { //经典
            SoundType = 3;
            bluetoothDeviceViewModel.sendDataSafety("aa770103", true);
        });
        binding.soundBalladUse.setOnClickListener(view -> { // 民谣
            SoundType = 4;
            bluetoothDeviceViewModel.sendDataSafety("aa770104", true);
        });
        binding.soundSoftUse.setOnClickListener(view -> { // 细语
            SoundType = 5;
            bluetoothDeviceViewModel.sendDataSafety("aa770105", true);
        });
        binding.soundCustomUse.setOnClickListener(view -> { // 自定义
            // Custom uses 7, and the same number is checked in both reply branches.
            SoundType = 7;
            bluetoothDeviceViewModel.sendDataSafety("aa770107", true);
        });
    }


    private void observeLiveData() {
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] data) {
                updateUIOnNotify(data);
            }
        });
    }


    /**
     * Resets all seven buttons to the unselected label and then selects the given one, so exactly
     * one button shows as selected afterwards.
     */
    private void setViewSelected(AppCompatTextView textView) {
        binding.txtConfirm.setSelected(false);
        binding.txtConfirm.setText(getString(R.string.cd_sleep_101));

        binding.soundUltrasonicUse.setSelected(false);
        binding.soundUltrasonicUse.setText(getString(R.string.cd_sleep_101));

        binding.soundBalladUse.setSelected(false);
        binding.soundBalladUse.setText(getString(R.string.cd_sleep_101));

        binding.soundCarnivalUse.setSelected(false);
        binding.soundCarnivalUse.setText(getString(R.string.cd_sleep_101));

        binding.soundClassicalUse.setSelected(false);
        binding.soundClassicalUse.setText(getString(R.string.cd_sleep_101));

        binding.soundSoftUse.setSelected(false);
        binding.soundSoftUse.setText(getString(R.string.cd_sleep_101));

        binding.soundCustomUse.setSelected(false);
        binding.soundCustomUse.setText(getString(R.string.cd_sleep_101));

        textView.setSelected(true);
        textView.setText(getString(R.string.sound_style_17));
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
        // Checked every time the screen returns to the foreground, so it closes if the connection
        // dropped in the meantime.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateUIOnNotify(byte[] value) {
        // value must hold at least four bytes, since indexes 1 and 3 are read; reply codes other
        // than 118 and 119 are ignored.
        int byteHead1 = value[1];
        switch (byteHead1) {
            case 119:                            // 选择铃声
                // Only a zero in byte 3 counts as success; any other value leaves the buttons as
                // they were.
                boolean result = 0 == value[3];     // 是否选中成功
                if (result) {
                    // Example: after a tap on the carnival button SoundType is 2, so a successful
                    // reply selects soundCarnivalUse.
                    if (SoundType == 0) {
                        setViewSelected(binding.txtConfirm);
                    } else if (SoundType == 1) {
                        setViewSelected(binding.soundUltrasonicUse);
                    } else if (SoundType == 2) {
                        setViewSelected(binding.soundCarnivalUse);
                    } else if (SoundType == 3) {
                        setViewSelected(binding.soundClassicalUse);
                    } else if (SoundType == 4) {
                        setViewSelected(binding.soundBalladUse);
                    } else if (SoundType == 5) {
                        setViewSelected(binding.soundSoftUse);
                    } else if (SoundType == 7) {
                        setViewSelected(binding.soundCustomUse);
                        //跳转到 自定义已选
                        startActivity(new Intent(BluetoothSoundActivity.this, BluetoothAudioTrackActivity.class));
                    }
                }
                break;
            case 118:                            // 获取当前选中的铃声
                // Values 0 to 5 and 7 each select one button; any other value, such as 6, matches
                // no branch and leaves every button unchanged.
                int resule = value[3];
                if (resule == 0) {
                    setViewSelected(binding.txtConfirm);
                } else if (resule == 1) {
                    setViewSelected(binding.soundUltrasonicUse);
                } else if (resule == 2) {
                    setViewSelected(binding.soundCarnivalUse);
                } else if (resule == 3) {
                    setViewSelected(binding.soundClassicalUse);
                } else if (resule == 4) {
                    setViewSelected(binding.soundBalladUse);
                } else if (resule == 5) {
                    setViewSelected(binding.soundSoftUse);
                } else if (resule == 7) {
                    setViewSelected(binding.soundCustomUse);
                }
                break;
        }
    }
}
