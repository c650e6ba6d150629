/*
 * Drives a Bluetooth speaker-style device from one screen: user actions become commands sent
 * through the app-wide BluetoothDeviceViewModel, and the device's notify packets come back through
 * its LiveData to update volume, play state and EQ highlights. The EQ choice is saved in shared
 * preferences under "eq_" plus the device MAC after each send and restored in initView. initData
 * uses the view models created by initBinding, so initView must already have run. Lyrics pushing
 * is switched on in onStart and off in onPause.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.DialogDeviceEqSetBinding;
import com.fenmelor.calmevik.databinding.FragmentAiBoxControlBinding;
import com.fenmelor.calmevik.network.result.UserDeviceSleepAlarmListResult;
import com.fenmelor.calmevik.newui.sanagdevice.DeviceFragmentContentActivity;
import com.fenmelor.calmevik.ui.device.CalmevikBLECommand;
import com.fenmelor.calmevik.ui.device.device_enum.EQMode;
import com.fenmelor.calmevik.ui.music.MusicFragmentContentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AiBoxControlFragment extends BaseFragment {
    private BluetoothBoxAlarmViewModel bluetoothBoxAlarmViewModel;//蓝牙闹钟
    private AiBoxViewModel aiBoxViewModel;
    private FragmentAiBoxControlBinding binding;
    private DialogDeviceEqSetBinding eqSetBinding;//EQ均衡员绑定
    /**
     * Starts as SSQVP until a saved command or a device packet says otherwise; it decides which EQ
     * row updateEQUI highlights.
     */
    private EQMode currentEQMode = EQMode.SSQVP;
    /**
     * Set from byte 3 of packets 0x07/0x08; 1 shows the play/pause icon unselected and makes a
     * click send the play command with true, any other value does the opposite.
     */
    private byte currentDevicePlayState = 1;
    /**
     * Mirrors byte 3 of a 0x00 packet, used directly as the seek bar progress.
     */
    private int currentDeviceVolume = 0;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;  //蓝牙数据
    private MyHandler myHandler;
    private CommonViewModel viewModel;
    private BottomSheetDialog earphoneSettingDialog;//耳机设置弹框
    /**
     * Read once in initView; stays null if no device was connecting then, and the preference key
     * becomes "eq_null".
     */
    private String deviceMac;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_box_control;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the false command in onPause.
        bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_SET_LYRICS_CMD(true));

    }

    @Override
    public void onPause() {
        super.onPause();
        bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_SET_LYRICS_CMD(false));
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        myHandler = new MyHandler(new WeakReference<>(this));
        // connectingDevice is static, so the MAC is taken from whatever device the view model
        // holds when the view is built.
        if (BluetoothDeviceViewModel.connectingDevice != null) {
            deviceMac = BluetoothDeviceViewModel.connectingDevice.getMac();
        }

        // An empty string means no EQ was saved; otherwise it is the hex text that sendEQCommand
        // stored, and updateEQUIByCommand reads its fourth byte.
        String eqCommand = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "eq_" + deviceMac, "");
        if (!eqCommand.isEmpty()) {
            updateEQUIByCommand(HexUtil.hexStringToBytes(eqCommand));
        }

        updatePlayStateUI();

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic setProgress as well, so device volume packets also
                // refresh the label.
                binding.tvVoice.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The command goes out only when the drag ends, so one gesture sends one volume value
            // rather than one per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //发送修改音量的指令
                bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_SET_VOLUME_CMD(seekBar.getProgress()));
            }
        });
    }

    @Override
    protected void initData(Context context) {
        // Queries go out only while connected; replies arrive later through
        // bluetoothDeviceNotifyLiveData and are handled in dealWithDeviceNotifyLiveData.
        if (BluetoothDeviceViewModel.isConnected()) {
            //获取回传一下数据
            sendDataToDevice("aa0001ff");
            sendDataToDevice("aa070100");
            sendDataToDevice("aa760100");
            bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.SYNC_BOX_TIME_CMD());
            String calmevikRobotName = BluetoothDeviceViewModel.connectingDevice.getName();
            // The alarm list fetched here later decides which page the alarm button opens.
            bluetoothBoxAlarmViewModel.getUserDeviceSleepAlarmList(calmevikRobotName, deviceMac);
        }
        // Observers are registered even when not connected, so packets after a later connection
        // are still handled.
        initObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initObserver() {

        // A null value is ignored; only a real device shows the disconnect toast.
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), device -> {
            if (device != null) {
                ToastUtils.show(getString(R.string.main_ble_disconnected));
            }
        });
        //devices liveData
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), this::dealWithDeviceNotifyLiveData);
    }


    private void initBinding(View view) {
        bluetoothBoxAlarmViewModel = new ViewModelProvider(this).get(BluetoothBoxAlarmViewModel.class);
        aiBoxViewModel = new ViewModelProvider(this).get(AiBoxViewModel.class);
        // Scoped to the application rather than this fragment, so connection state and notify data
        // are shared with other screens; the other two view models live only as long as this
        // fragment.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        binding = FragmentAiBoxControlBinding.bind(view);

        // Inflated once and reused as the dialog content every time the EQ sheet is shown.
        eqSetBinding = DialogDeviceEqSetBinding.inflate(getLayoutInflater());

        // Both layouts share one handler, so singleClick receives ids from the main screen and the
        // EQ sheet alike.
        binding.setOnClick(onClickEvent);
        eqSetBinding.setOnClick(onClickEvent);
    }



    /**
     * Routes each click by view id to a command, a page, a dialog or an EQ change.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.layout_bt:
                    DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 8);
                    break;
                case R.id.iv_last:
                    bluetoothDeviceViewModel.sendDataSafety("aa090100", true);//上一曲
                    break;
                case R.id.iv_next:
                    bluetoothDeviceViewModel.sendDataSafety("aa0a0100", true);//下一曲
                    break;

                case R.id.layout_ai_skill:
                    MusicFragmentContentActivity.staMusicFragmentContentActivity(getActivity(), 14);
                    break;
                case R.id.layout_aichat:
                    RobotSelectDialog robotSelectDialog = new RobotSelectDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog, aiBoxViewModel);
                    robotSelectDialog.show();
                    break;

                case R.id.iv_play_or_pause:
                    // Sends the command chosen by the last reported state; the icon changes only
                    // after the device answers with a 0x07/0x08 packet.
                    if (currentDevicePlayState == 1) {
                        bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_AUDIO_PLAY_CMD(true));
                    } else {
                        bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_AUDIO_PLAY_CMD(false));
                    }
                    break;

                case R.id.layout_alarm:
                    // The value is null until the fetch in initData returns, in which case page 9
                    // is opened just as for an empty list.
                    List<UserDeviceSleepAlarmListResult.DataDTO> data = bluetoothBoxAlarmViewModel.userDeviceSleepAlarmListLiveData.getValue();
                    if (data != null && data.size() > 0) {
                        DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 10);
                    } else {
                        DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 9);
                    }
                    break;

                case R.id.layout_eq:
                    showEarphoneSettingEQDialog();
                    break;

                //EQ均衡器绑定
                case R.id.layout_ssqvp:
                    // Each EQ row sets the mode first, because setEQ builds its command from
                    // currentEQMode.
                    currentEQMode = EQMode.SSQVP;
                    setEQ();
                    break;
                case R.id.layout_rock:
                    currentEQMode = EQMode.ROCK;

                    setEQ();
                    break;

                case R.id.layout_pop:
                    currentEQMode = EQMode.POP;

                    setEQ();
                    break;

                case R.id.layout_classical:
                    currentEQMode = EQMode.CLASSICAL;

                    setEQ();
                    break;

                case R.id.layout_lyric:
                    currentEQMode = EQMode.LYRIC;

                    setEQ();
                    break;

                case R.id.layout_soft:
                    currentEQMode = EQMode.SOFT;

                    setEQ();
                    break;

            }
        }
    }

    /**
     * A field initializer runs at construction, so the handler exists before initBinding attaches
     * it.
     */
    private MyOnClickEvent onClickEvent = new MyOnClickEvent();


    /**
     * EQ均衡器设置弹框
     */
    public synchronized void showEarphoneSettingEQDialog() {
        // Quietly does nothing when the activity is not in the foreground.
        if (!AppUtil.isForeground(getActivity()))
            return;

        View dialogview = eqSetBinding.getRoot();

        // Created once and reused; later calls only reattach the same content view and show it.
        if (earphoneSettingDialog == null) {
            earphoneSettingDialog = new BottomSheetDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog);

        }
        earphoneSettingDialog.setContentView(dialogview);

        earphoneSettingDialog.show();
        // Refreshed after showing so the sheet reflects the mode restored or reported since the
        // last time.
        updateEQUI();

    }

    /**
     * 设置EQ均衡器
     */
    private void setEQ() {
        sendEQCommand();
        updateEQUI();
    }

    /**
     * 发送EQ均衡器指令
     */
    private void sendEQCommand() {
        // sendDataSafety returns the command text, which is stored so initView can restore the
        // highlight on the next visit for this MAC.
        String command = bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_SET_BOX_EQ_CMD(currentEQMode));
        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + deviceMac, command);
    }

    /***
     * 通过返回的蓝牙指令EQ状态
     */
    private void updateEQUIByCommand(byte[] bytes) {

        // The mode code sits at index 3; note 0x01 is POP and 0x02 ROCK, unlike the row order. An
        // unknown code keeps the current mode but still refreshes the UI.
        switch (bytes[3]) {

            case 0x00:
                currentEQMode = EQMode.SSQVP;
                break;
            case 0x01:
                currentEQMode = EQMode.POP;
                break;
            case 0x02:
                currentEQMode = EQMode.ROCK;
                break;
            case 0x03:
                currentEQMode = EQMode.CLASSICAL;
                break;
            case 0x04:
                currentEQMode = EQMode.LYRIC;
                break;
            case 0x05:
                currentEQMode = EQMode.SOFT;
                break;
        }
        updateEQUI();
    }

    /**
     * 更新EQ均衡器
     */
    private void updateEQUI() {
        // Every row is cleared before one is set, so at most one EQ row is highlighted and
        // coloured white.
        eqSetBinding.layoutSsqvp.setSelected(false);
        eqSetBinding.layoutRock.setSelected(false);
        eqSetBinding.layoutPop.setSelected(false);
        eqSetBinding.layoutClassical.setSelected(false);
        eqSetBinding.layoutLyric.setSelected(false);
        eqSetBinding.layoutSoft.setSelected(false);

        eqSetBinding.tvSsqvp.setTextColor(getActivity().getColor(R.color.text_color_333333));
        eqSetBinding.tvRock.setTextColor(getActivity().getColor(R.color.text_color_333333));
        eqSetBinding.tvPop.setTextColor(getActivity().getColor(R.color.text_color_333333));
        eqSetBinding.tvClassical.setTextColor(getActivity().getColor(R.color.text_color_333333));
        eqSetBinding.tvLyric.setTextColor(getActivity().getColor(R.color.text_color_333333));
        eqSetBinding.tvSoft.setTextColor(getActivity().getColor(R.color.text_color_333333));

        switch (currentEQMode) {
            case SSQVP:
                eqSetBinding.layoutSsqvp.setSelected(true);
                eqSetBinding.tvSsqvp.setTextColor(getActivity().getColor(R.color.white));

                break;
            case ROCK:
                eqSetBinding.layoutRock.setSelected(true);
                eqSetBinding.tvRock.setTextColor(getActivity().getColor(R.color.white));
                break;

            case POP:
                eqSetBinding.layoutPop.setSelected(true);
                eqSetBinding.tvPop.setTextColor(getActivity().getColor(R.color.white));
                break;

            case CLASSICAL:
                eqSetBinding.layoutClassical.setSelected(true);
                eqSetBinding.tvClassical.setTextColor(getActivity().getColor(R.color.white));
                break;

            case LYRIC:
                eqSetBinding.layoutLyric.setSelected(true);
                eqSetBinding.tvLyric.setTextColor(getActivity().getColor(R.color.white));
                break;

            case SOFT:
                eqSetBinding.layoutSoft.setSelected(true);
                eqSetBinding.tvSoft.setTextColor(getActivity().getColor(R.color.white));
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Resolves the weak reference once in the constructor and keeps the fragment as a plain field.
     */
    public static class MyHandler extends Handler {
        private AiBoxControlFragment fragment;

        public MyHandler(WeakReference<AiBoxControlFragment> fragment) {
            this.fragment = fragment.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
        }
    }

    /**
     * Used for the startup queries; when not connected it only logs.
     */
    private void sendDataToDevice(String command) {
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(command, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }


    /**
     * Dispatches on the command byte at index 1, with the payload at index 3; e.g. {0xaa, 0x00,
     * 0x01, 0x32} sets the volume to 50 and shows "50%". Any exception, such as a packet shorter
     * than four bytes, is logged and dropped.
     */
    private void dealWithDeviceNotifyLiveData(byte[] bytes) {
        try {
            switch (bytes[1]) {

                case 0x00:
                    currentDeviceVolume = bytes[3];
                    binding.seekbar.setProgress(currentDeviceVolume);
                    binding.tvVoice.setText(currentDeviceVolume + "%");
                    break;

                case 0x07:
                case 0x08:
                    // Both codes report play state the same way.
                    currentDevicePlayState = bytes[3];
                    updatePlayStateUI();

                    break;

                // Both codes carry the EQ code at index 3, in the layout updateEQUIByCommand
                // expects.
                case 0x39:
                case 0x76:
                    updateEQUIByCommand(bytes);
                    break;
                // Cast needed because Java bytes are signed and 0x84 is outside -128..127.
                case (byte) 0x84:
                    byte b = bytes[3];
                    // 0x01 means the time sync sent in initData succeeded; any other value is
                    // logged as failure.
                    if (b == 0x01) {
                        LogUtil.d("test===>音箱时间同步完成");
                    } else {
                        LogUtil.e("test===>音箱时间同步失败");
                    }
                    break;
                case (byte) 0x80:
                    // Lyrics are decoded but only logged, not shown.
                    String lyrics = CalmevikBLECommand.getLyricsFromDevice(bytes);
                    LogUtil.d("test===>歌词获取：" + lyrics);
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    private void updatePlayStateUI() {
        // State 1 maps to the unselected icon; every other value selects it.
        if (currentDevicePlayState == 1) {
            binding.ivPlayOrPause.setSelected(false);
        } else {
            binding.ivPlayOrPause.setSelected(true);
        }
    }


}
