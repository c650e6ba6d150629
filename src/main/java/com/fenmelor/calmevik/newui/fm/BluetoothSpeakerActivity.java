/*
 * Control screen for a connected Bluetooth speaker. User actions become hex command strings sent
 * through the application-scoped BluetoothDeviceViewModel. Byte arrays arriving on its notify
 * LiveData go to updateUIOnNotify, which refreshes the volume bar, the play button, the sound-type
 * label and the four mode icons. onResume sends state commands each time the screen returns. Mode
 * icons change only through notifications, not through the taps themselves. Message event 400, or
 * finding the device disconnected on resume, closes the screen.
 */
package com.fenmelor.calmevik.newui.fm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityBluetoothSpeakerBinding;
import com.fenmelor.calmevik.newui.alarm.BluetoothAlarmActivity;
import com.fenmelor.calmevik.newui.setup.BluetoothSetUpActivity;
import com.fenmelor.calmevik.newui.setup.BluetoothWakeUpActivity;
import com.fenmelor.calmevik.newui.sound.BluetoothSoundActivity;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothSpeakerActivity extends BaseActivity {
    private ActivityBluetoothSpeakerBinding binding;
    private String title, showDeviceName;
    private CommonViewModel commonViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private final String TAG = BluetoothSpeakerActivity.class.getSimpleName();
    private boolean isSeek=false;
    /**
     * Set by an FM tap. It lets the next mode-0x02 notification open BluetoothFMActivity even when
     * FM is already selected, and it is cleared once that launch happens.
     */
    private boolean fmRequested=false;
    /**
     * The mode icon last chosen. Both the mode taps and the mode notifications assign it, but only
     * the notification path passes it to setViewSelected.
     */
    private ImageView view;


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        // Event 400 shows the same toast that onResume uses when the device is not connected, then
        // closes the screen.
        if (message.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothSpeakerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both ViewModels come from the application as ViewModelStoreOwner, so their state,
        // including the notify stream, is shared with other screens that use the same provider.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        Bundle bundle = getIntent().getExtras();
        // Without extras, title and showDeviceName stay null and the title view keeps its layout
        // text.
        if (bundle != null) {
            title = bundle.getString("title", "title");
            showDeviceName = bundle.getString("show_name", "");
            binding.tvTitle.setText(showDeviceName);
        }
        initView();
        initData();
        initEvent();
        // The listener passed here opens the system notification settings page for this app's
        // package.
        checkIsNotificationsEnabled(getString(R.string.cd_sleep_117), getString(R.string.update_record_12), getString(R.string.setting_8), view -> {
            startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));

        }, null);
    }

    private void initView() {
        // The product icon is loaded only when a device is connected, the product list has an
        // entry for its name and that entry's icon is non-empty. Otherwise the layout's image
        // stays.
        if (BluetoothDeviceViewModel.isConnected()) {
            CalmevikProductBean.ChildrenBean deviceMessageByProductListName = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            if (deviceMessageByProductListName != null) {
                if (!TextUtils.isEmpty(deviceMessageByProductListName.getIcon())){
                    GlideUtil.loadCircleImg(this,deviceMessageByProductListName.getIcon(),binding.deviceBg,10);
                }

            }
        }
    }

    private void initData() {
        observeLiveData();
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                isSeek=true;
                bluetoothDeviceViewModel.sendData("aa0001"+FmUtils.toHexWithPadding(progress),true);

            }
        });
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.previousSong.setOnClickListener(v -> {
            bluetoothDeviceViewModel.sendData("aa090100",true);
        });
        binding.nextSong.setOnClickListener(v -> {
            bluetoothDeviceViewModel.sendData("aa0a0100",true);
        });
        binding.play.setOnClickListener(v -> {
            // The selected state comes from notifications with command bytes 7 to 10 (selected
            // when the fourth byte is zero). When selected, aa080102 is sent; otherwise aa080101.
            if (binding.play.isSelected()){
                bluetoothDeviceViewModel.sendData("aa080102",true);
            }else{
                bluetoothDeviceViewModel.sendData("aa080101",true);
            }

        });
        // Mode taps only send the request and remember the icon. The icons change when the
        // device's 0x8f notification arrives.
        binding.bleMode.setOnClickListener(v -> {
            bluetoothDeviceViewModel.sendData("aa8f0101",true);
            view=binding.bleImg;
        });
        // fmRequested is set before sending, so the confirming notification opens
        // BluetoothFMActivity.
        binding.fmMode.setOnClickListener(v -> {
            view=binding.fmImg;
            fmRequested=true;
            bluetoothDeviceViewModel.sendData("aa8f0102",true);
        });
        binding.tfMode.setOnClickListener(v -> {
           view=binding.tfImg;
            bluetoothDeviceViewModel.sendData("aa8f0103",true);
        });
        binding.auxMode.setOnClickListener(v -> {
            view=binding.auxImg;
            bluetoothDeviceViewModel.sendData("aa8f0104",true);
        });
        binding.soundLl.setOnClickListener(v -> {
            startActivity(new Intent(this, BluetoothSoundActivity.class));
        });
        binding.alarmLl.setOnClickListener(v -> {
            startActivity(new Intent(this,BluetoothAlarmActivity.class));
        });
        binding.setup.setOnClickListener(v -> {
            startActivity(new Intent(this,BluetoothSetUpActivity.class));
        });
        binding.wakeupLl.setOnClickListener(v -> {
            startActivity(new Intent(this,BluetoothWakeUpActivity.class));
        });


    }

    private void observeLiveData() {
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });
    }


    /**
     * Keeps the mode icons exclusive: clears all four, then selects the given one.
     */
    private void setViewSelected(ImageView view) {
        binding.bleImg.setSelected(false);
        binding.fmImg.setSelected(false);
        binding.tfImg.setSelected(false);
        binding.auxImg.setSelected(false);
        view.setSelected(true);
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
        // The second bytes of these commands (0x76, 0x07, 0x00, 0x8f) match the cases 118, 7, 0
        // and the signed 0x8f in updateUIOnNotify. Notifications carrying them refresh the sound
        // type, play state, volume and mode on every resume.
        bluetoothDeviceViewModel.sendDataSafety("aa760100",true);
        bluetoothDeviceViewModel.sendDataSafety("aa070100",true);
        //初始化界面
        bluetoothDeviceViewModel.sendData("aa0001ff",true);
        // Posted 200 ms later on the main looper, so the mode command goes out after the three
        // immediate sends.
        new Handler(Looper.getMainLooper()).postDelayed(() -> bluetoothDeviceViewModel.sendData("aa8f01ff",true),200L);
        // The connection check runs after the commands are queued; on failure a toast is shown and
        // the screen finishes.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            // 提示
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateUIOnNotify(byte[] data) {
        // Only data[1] (the command) and data[3] (the value) are read, so every notification must
        // hold at least four bytes. The switch compares the signed byte: 118 is 0x76 and stays
        // positive, while 0x8f needs the cast below.
        int cmd = (int) data[1];
        switch (cmd){
            case 0:
                // Setting the progress from code does not trigger onStopTrackingTouch, so no
                // volume command is echoed back.
                int volumn = FmUtils.toUnsignedInt(data[3]);
                binding.seekbar.setProgress(volumn);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                // A zero value selects the play button; any other value deselects it.
                if (data[3]==0x00){
                    binding.play.setSelected(true);
                }else{
                    binding.play.setSelected(false);
                }
                break;
            case 118:
                // Values 0 to 5 and 7 set the label; 0x06 or any other value leaves the previous
                // text.
                if (data[3]==0x00){
                   binding.soundTypeTv.setText("SSQVP");
                }else if (data[3]==0x01){
                    binding.soundTypeTv.setText(getString(R.string.xml_text_eq_pop));
                }else if (data[3]==0x02){
                    binding.soundTypeTv.setText(getString(R.string.xml_text_eq_rock));
                }else if (data[3]==0x03){
                    binding.soundTypeTv.setText(getString(R.string.xml_text_eq_classical));
                }else if (data[3]==0x04){
                    binding.soundTypeTv.setText(getString(R.string.xml_text_eq_lyric));
                }else if (data[3]==0x05){
                    binding.soundTypeTv.setText(getString(R.string.xml_text_eq_soft));
                }else if (data[3]==0x07){
                    binding.soundTypeTv.setText(getString(R.string.sound_style_12));
                }
                break;
            // the command byte is signed, so 0x8f arrives as -113
            case (byte) 0x8f:
                if (data[3]==0x01){
                    binding.bleImg.setSelected(true);
                    view = binding.bleImg;
                    setViewSelected(view);
                }else if (data[3]==0x02){
                    // wasFm is read before the icon is selected. Example: on return from
                    // BluetoothFMActivity, onResume's mode command brings 0x02 while fmImg is
                    // still selected and fmRequested is false, so FM is not opened again. After an
                    // FM tap, fmRequested forces the launch and is then reset.
                    boolean wasFm = binding.fmImg.isSelected();
                    binding.fmImg.setSelected(true);
                    view=binding.fmImg;
                    setViewSelected(view);
                    // Mode 0x02 starts BluetoothFMActivity when FM was not already shown or the user tapped FM.
                    if (!wasFm || fmRequested) {
                        fmRequested=false;
                        Intent intent=new Intent(this,BluetoothFMActivity.class);
                        startActivity(intent);
                    }
                }else if (data[3]==0x03){
                    binding.tfImg.setSelected(true);
                    view= binding.tfImg;
                    setViewSelected(view);
                }else if (data[3]==0x04){
                    binding.auxImg.setSelected(true);
                    view=binding.auxImg;
                    setViewSelected(view);
                }else if (data[3]==0x00){
                    binding.bleImg.setSelected(false);
                    binding.fmImg.setSelected(false);
                    binding.tfImg.setSelected(false);
                    binding.auxImg.setSelected(false);
                }
                break;
        }
    }
}
