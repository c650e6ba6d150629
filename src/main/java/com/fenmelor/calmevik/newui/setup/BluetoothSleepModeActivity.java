/*
 * Shows and edits a sleep-time window (start and end hour and minute) on the connected Bluetooth
 * device. On creation it sends the "aa990100" frame and subscribes to the shared notification
 * LiveData, and notify frames whose second byte is 0x99 set the four time fields, the two time
 * labels and the switch. Tapping a time label opens SleepTimeDialog; an accepted pick updates the
 * fields and, while the switch is selected, resends the whole window as "aa980500" plus four hex
 * fields. Tapping the switch flips its selected state and sends either "aa980101" or that window
 * frame. The screen closes when onResume finds no connection or event code 400 arrives.
 */
package com.fenmelor.calmevik.newui.setup;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityBluetoothSleepModeBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothSleepModeActivity extends BaseActivity {

    private final String TAG = BluetoothSleepModeActivity.class.getSimpleName();

    private ActivityBluetoothSleepModeBinding binding;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private boolean time_setup = false;

    /**
     * Default window 22:00 to 07:00. A mode-0 notify frame or an accepted dialog pick replaces
     * these values, and every window frame this screen sends is built from them.
     */
    private int startTimeH = 22;
    private int startTimeM = 0;
    private int endTimeH = 7;
    private int endTimeM = 0;

    private String deviceMac;

    /**
     * EventBus calls this on the main thread, so it can show a toast and finish. Event code 400
     * gets the same response as a failed connection check in onResume; other codes only reach the
     * base class.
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
        binding = ActivityBluetoothSleepModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Using the application as the ViewModelStoreOwner gives every screen that asks the same
        // way one shared BluetoothDeviceViewModel, so its connection and notification stream
        // outlive this activity.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        deviceMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        bluetoothDeviceViewModel.sendDataSafety("aa990100", true);
    }

    private void initData() {
        observeLiveData();
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.sleepSwitch.setOnClickListener(v -> {
            // The switch's selected state is the only on/off flag. It is flipped before the frame
            // is sent and is not rolled back, so the UI shows the new state even if the write
            // never reaches the device.
            if (binding.sleepSwitch.isSelected()) {
                binding.sleepSwitch.setSelected(false);
                bluetoothDeviceViewModel.sendDataSafety("aa980101", true);
            } else {
                binding.sleepSwitch.setSelected(true);
                String str = FmUtils.toHexWithPadding(startTimeH);
                String str1 = FmUtils.toHexWithPadding(startTimeM);
                String str2 = FmUtils.toHexWithPadding(endTimeH);
                String str3 = FmUtils.toHexWithPadding(endTimeM);
                // Fields are joined in a fixed order: start hour, start minute, end hour, end
                // minute.
                bluetoothDeviceViewModel.sendDataSafety("aa980500" + str + str1 + str2 + str3, true);
            }
        });
        binding.startTimeTv.setOnClickListener(v -> {
            time_setup = false;
            // The label must hold "H:M" text. An empty label opens no dialog, and text without a
            // colon or with non-numbers throws while parsing.
            String str = binding.startTimeTv.getText().toString().trim();
            if (!TextUtils.isEmpty(str)) {
                String[] strs = str.split(":");
                int h = Integer.parseInt(strs[0]);
                int m = Integer.parseInt(strs[1]);
                SleepTimeDialog sleepTimeDialog = new SleepTimeDialog(this, R.style.TrasnsparentBottomSheetDialog);
                sleepTimeDialog.setTime(h, m, getString(R.string.more_settings_6));
                sleepTimeDialog.setSleepTimeChangeListener((h1, m1, t1) -> {
                    // A pick equal to the current end time is refused with a toast and nothing
                    // changes. For example, with the end at 07:00, picking 07:00 as the start
                    // leaves the start as it was. This keeps the two ends from matching.
                    if (h1 == endTimeH && m1 == endTimeM) {
                        ToastUtils.show(getString(R.string.more_settings_15));
                    } else {
                        startTimeH = h1;
                        startTimeM = m1;
                        binding.startTimeTv.setText(t1);
                        // While the switch is off, the new time is only stored. It reaches the
                        // device the next time the switch is turned on, because that branch builds
                        // its frame from the same fields.
                        if (binding.sleepSwitch.isSelected()) {
                            String str1 = FmUtils.toHexWithPadding(startTimeH);
                            String str1_1 = FmUtils.toHexWithPadding(startTimeM);
                            String str2 = FmUtils.toHexWithPadding(endTimeH);
                            String str3 = FmUtils.toHexWithPadding(endTimeM);
                            bluetoothDeviceViewModel.sendDataSafety("aa980500" + str1 + str1_1 + str2 + str3, true);
                        }
                    }
                });
                sleepTimeDialog.show();
            }
        });
        binding.endTimeTv.setOnClickListener(v -> {
            time_setup = true;
            String et = binding.endTimeTv.getText().toString().trim();
            if (!TextUtils.isEmpty(et)) {
                String[] strs = et.split(":");
                int h = Integer.parseInt(strs[0]);
                int m = Integer.parseInt(strs[1]);
                SleepTimeDialog sleepTimeDialog = new SleepTimeDialog(this, R.style.TrasnsparentBottomSheetDialog);
                sleepTimeDialog.setTime(h, m, getString(R.string.more_settings_7));
                sleepTimeDialog.setSleepTimeChangeListener((h12, m12, s) -> {
                    // Same guard as for the start time, but it compares against the current start
                    // fields.
                    if (h12 == startTimeH && m12 == startTimeM) {
                        ToastUtils.show(getString(R.string.more_settings_15));
                    } else {
                        endTimeH = h12;
                        endTimeM = m12;
                        binding.endTimeTv.setText(s);
                        if (binding.sleepSwitch.isSelected()) {
                            String str = FmUtils.toHexWithPadding(startTimeH);
                            String str1 = FmUtils.toHexWithPadding(startTimeM);
                            String str2 = FmUtils.toHexWithPadding(endTimeH);
                            String str3 = FmUtils.toHexWithPadding(endTimeM);
                            bluetoothDeviceViewModel.sendDataSafety("aa980500" + str + str1 + str2 + str3, true);
                        }
                    }
                });
                sleepTimeDialog.show();
            }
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
        // Checked on every resume, including the first one after onCreate, so a screen opened
        // without a connection closes at once.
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
        // The observer is tied to this activity's lifecycle. LiveData hands a new active observer
        // its latest value, so a frame received before this screen opened can pass through
        // updateUIOnNotify too. That is why the handler filters on the frame's second byte.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, bytes -> updateUIOnNotify(bytes));
    }

    private void updateUIOnNotify(byte[] bytes) {
        // Byte 3 selects the case: 1 shows the default 22:00 and 07:00 labels and clears the
        // switch, 0 reads the window from bytes 4 to 7, and any other value is ignored. A mode-0
        // frame shorter than 8 bytes would throw.
        if (bytes[1] == (byte) 0x99) {
            byte sleepMode = bytes[3];
            Log.e("test", "休眠模式==" + sleepMode);
            if (sleepMode == (byte) 1) {
                binding.startTimeTv.setText("22:00");
                binding.endTimeTv.setText("07:00");
                binding.sleepSwitch.setSelected(false);
            } else if (sleepMode == 0) {
                byte h = bytes[4];
                byte m = bytes[5];
                byte eh = bytes[6];
                byte em = bytes[7];
                // Bytes are signed, which is fine for hour and minute values up to 127.
                startTimeH = h;
                startTimeM = m;
                endTimeH = eh;
                endTimeM = em;
                // Single digits get a leading zero. For example, h = 7 and m = 5 give "07:05", and
                // 22 and 30 give "22:30".
                String start = "" + (h > 9 ? h + "" : "0" + h) + ":" + (m > 9 ? m + "" : "0" + m);
                String end = "" + (eh > 9 ? eh + "" : "0" + eh) + ":" + (em > 9 ? em + "" : "0" + em);
                binding.startTimeTv.setText(start);
                binding.endTimeTv.setText(end);
                Log.e("test", "休眠模式存在==" + h + "===" + m + "==" + eh + "==" + em);
                binding.sleepSwitch.setSelected(true);
            }
        }
    }

}
