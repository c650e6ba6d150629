/*
 * Lets the user create a new alarm or edit an existing one for the connected Bluetooth device,
 * then stores it on the server and writes it to the device. onCreate reads the edited alarm and
 * the add-mode flag from the intent into SaveAlarmBody, which the time dialog, the ringtone dialog
 * and the save button all read or replace. Saving sends a save or modify request through
 * AlarmVoiceViewModel. Its listener callback then encodes SaveAlarmBody as a hex frame, sends it
 * through BluetoothDeviceViewModel and closes the screen. The screen also closes when the device
 * is found disconnected on resume or when event 400 arrives.
 */
package com.fenmelor.calmevik.newui.alarm;

import android.os.Bundle;
import android.widget.ImageView;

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
import com.fenmelor.calmevik.databinding.ActivityBluetoothAlarmDetailsBinding;
import com.fenmelor.calmevik.network.request.ModifyAlarmRequest;
import com.fenmelor.calmevik.network.request.SaveAlarmRequest;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闹钟详情页面：新增或修改一个闹钟
 */
public class BluetoothAlarmDetailsActivity extends BaseActivity {

    /**
     * Intent extra key under which the alarm being edited arrives as a Serializable AlarmDataBean;
     * without it SaveAlarmBody keeps its fresh default.
     */
    public static final String ALARM_BEAN = "alarmBean";
    /**
     * Serves as both the extra key and the expected value: isAddAlarm is read under the key "1"
     * and then compared with "1", so add mode holds only when that extra carries the string "1";
     * any other value or no extra means edit mode.
     */
    public static final String ALARM_ADD = "1";

    private final String TAG = BluetoothAlarmDetailsActivity.class.getSimpleName();

    private ActivityBluetoothAlarmDetailsBinding binding;
    private ImageView view;
    private AlarmAdapter mAdapter;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private AlarmVoiceViewModel alarmVoiceViewModel;
    private AlarmVoiceDialog alarmVoiceDialog;

    /**
     * The alarm being edited, shared by both dialogs, the voice list callback and the save
     * handlers; it starts as a new bean and is replaced by the intent's bean or by the time
     * dialog's result.
     */
    private AlarmDataBean SaveAlarmBody = new AlarmDataBean();
    /**
     * Product entry for the connected device, looked up only when a device is connected; otherwise
     * it stays null and the add request falls back to a fixed product name.
     */
    private CalmevikProductBean.ChildrenBean childrenDTO;
    /**
     * MAC stored as the last connected device, sent as the id of a new alarm.
     */
    private String deviceMac;
    private String isAddAlarm;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        // Event code 400 shows the same message onResume shows for a lost connection and closes
        // the screen; other codes are left to the base class.
        switch (message.getEventCode()) {
            case 400:
                ToastUtils.show(getString(R.string.cd_main_1));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothAlarmDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All three view models come from the application-wide owner, so they outlive this screen
        // and are shared with other screens; that is why the voice listener is cleared in
        // onDestroy.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        alarmVoiceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AlarmVoiceViewModel.class);

        // Falls back to the default given here when no device has been stored.
        deviceMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");

        // initView must run first: it creates alarmVoiceDialog, and initData skips attaching the
        // ringtone listener while that dialog is null; it also sets isAddAlarm and SaveAlarmBody,
        // which the later callbacks read.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        if (BluetoothDeviceViewModel.isConnected()) {
            childrenDTO = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }

        Bundle bundle = getIntent().getExtras();
        isAddAlarm = getIntent().getStringExtra(ALARM_ADD);
        if (bundle != null) {
            AlarmDataBean alarmDataBean = (AlarmDataBean) bundle.getSerializable(ALARM_BEAN);
            if (alarmDataBean != null) {
                SaveAlarmBody = alarmDataBean;
            }
        }
        alarmVoiceDialog = new AlarmVoiceDialog(this, R.style.TrasnsparentBottomSheetDialog);

        updateUi(SaveAlarmBody);
    }

    private void updateUi(AlarmDataBean mSaveAlarmBody) {
        if (mSaveAlarmBody == null) return;

        // Expects a colon-separated time and shows only its first two parts, so "07:30:00" appears
        // as "07:30"; a time without a colon makes split[1] throw.
        String[] split = mSaveAlarmBody.getTime().split(":");
        String hour = split[0];
        String mins = split[1];

        binding.alarmTime.setText(hour + ":" + mins);
    }

    private void initData() {
        observeLiveData();
        getAlarmVoiceList();
        alarmVoiceViewModel.setAlarmVoiceListener(new AlarmVoiceViewModel.AlarmVoiceListener() {
            @Override
            public void onVoiceGetList(AlarmVoice alarmVoice) {
                // An empty or missing list changes nothing: the label keeps its text and the
                // dialog gets no entries.
                List<AlarmVoiceData> data = alarmVoice.getData();
                if (data == null || data.isEmpty()) {
                    return;
                }
                // 默认选择列表的第一个铃声
                if (ALARM_ADD.equals(isAddAlarm)) {
                    AlarmVoiceData alarmVoiceData = data.get(0);
                    String ringtoneName = alarmVoiceData.getName();
                    int ringtoneId = alarmVoiceData.getId();

                    if (SaveAlarmBody != null) {
                        SaveAlarmBody.setRingtoneName(ringtoneName);
                        SaveAlarmBody.setRingtoneId(ringtoneId);
                        binding.voiceName.setText(ringtoneName);
                        if (alarmVoiceDialog != null) {
                            // Index 0 marks the first entry as selected, matching the ringtone
                            // just stored in the alarm.
                            alarmVoiceDialog.setAlarmVoiceList(data, 0);
                        }
                    }
                } else {
                    // 否则需要展示该闹钟指定的铃声名字，且默认选择该项
                    int listPos = getListPos(data, SaveAlarmBody.getRingtoneId());
                    if (listPos < data.size()) {
                        binding.voiceName.setText(data.get(listPos).getName());
                    }
                    if (alarmVoiceDialog != null) {
                        alarmVoiceDialog.setAlarmVoiceList(data, listPos);
                    }
                }
            }

            @Override
            public void onSaveAlarm(SaveAlarmBean saveAlarmBean) {
                // The server's protocolAlarmId must be copied in before setAlarm, because it
                // becomes the alarm id field of the device frame; finish() follows the send
                // without waiting for any device reply.
                SaveAlarmBody.setProtocolAlarmId(saveAlarmBean.getData().getProtocolAlarmId());
                setAlarm(SaveAlarmBody);
                finish();
            }

            @Override
            public void onModifyAlarm(ModifyAlarmBean modifyAlarmBean) {
                // The response body is not read; the frame is built from the local SaveAlarmBody
                // and the protocol alarm id it already holds.
                setAlarm(SaveAlarmBody);
                finish();
            }
        });

        if (alarmVoiceDialog != null) {
            // Choosing a ringtone updates both the pending alarm and the label; the server learns
            // of it only when the user saves.
            alarmVoiceDialog.setOnAlarmVoiceChangeListener(alarmVoiceBean -> {
                if (SaveAlarmBody != null) {
                    SaveAlarmBody.setRingtoneName(alarmVoiceBean.getName());
                    SaveAlarmBody.setRingtoneId(alarmVoiceBean.getId());
                    binding.voiceName.setText(alarmVoiceBean.getName());
                }
            });
        }
    }

    /**
     * Encodes the alarm as one hex string: the fixed prefix "aa81" and "07", then alarm id,
     * toggle, hour, minutes, the repeat-day value, volume and ringtone id, in that order. Each
     * number goes through FmUtils, so the field widths come from those helpers.
     */
    private void setAlarm(AlarmDataBean alarmDataBean) {

        String alarmId = FmUtils.toHexWithPadding(alarmDataBean.getProtocolAlarmId());

        int toggle = alarmDataBean.getToggle();
        String toggleHex = FmUtils.toHexWithPadding(toggle);

        Pair<String, String> pairTime = FmUtils.parseTime(alarmDataBean.getTime());
        String timeHour = pairTime.component1();
        String timeMins = pairTime.component2();

        // Days are passed Monday first through Sunday, and a day counts as repeating only when its
        // flag is exactly 1.
        String replyHex = FmUtils.convertToHex(
                alarmDataBean.getRepeatMonday() == 1,
                alarmDataBean.getRepeatTuesday() == 1,
                alarmDataBean.getRepeatWednesday() == 1,
                alarmDataBean.getRepeatThursday() == 1,
                alarmDataBean.getRepeatFriday() == 1,
                alarmDataBean.getRepeatSaturday() == 1,
                alarmDataBean.getRepeatSunday() == 1
        );

        int volume = alarmDataBean.getVolume();
        String volumeHex = FmUtils.toHexWithPadding(volume);
        int ringtoneId = alarmDataBean.getRingtoneId();
        String ringtoneIdHex = FmUtils.toHexWithPadding(ringtoneId);
        String dataHex = "aa81" +
                "07" +
                alarmId +
                toggleHex +
                timeHour +
                timeMins +
                replyHex +
                volumeHex +
                ringtoneIdHex;

        bluetoothDeviceViewModel.sendDataSafety(dataHex, true);
    }

    /**
     * Returns the index of the first entry whose id matches, or 0 when none does, so an unknown
     * ringtone shows and selects the first entry: ids [5, 9, 12] with ringtoneId 9 give 1, and
     * with 7 give 0. Callers pass only non-empty lists, so 0 is a valid index.
     */
    private int getListPos(List<AlarmVoiceData> alarmVoiceList, int ringtoneId) {
        int pos = 0;
        for (int i = 0; i < alarmVoiceList.size(); i++) {
            if (alarmVoiceList.get(i).getId() == ringtoneId) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.alarmTime.setOnClickListener(view -> {
            // A fresh dialog is built per click and starts from the current SaveAlarmBody; its
            // result replaces the field wholesale and refreshes the time label.
            AlarmDialog dialog = new AlarmDialog(this, R.style.TrasnsparentBottomSheetDialog);
            dialog.setAlarmBody(SaveAlarmBody);
            dialog.setOnAlarmBodyChangeListener(alarmDataBean -> {
                SaveAlarmBody = alarmDataBean;
                updateUi(alarmDataBean);
            });
            dialog.show();
        });

        // 闹钟铃声转换
        binding.voiceName.setOnClickListener(view -> {
            alarmVoiceDialog.show();
        });

        // Only the request is sent here; the device write and finish happen in onSaveAlarm or
        // onModifyAlarm once the view model reports back.
        binding.saveAlarm.setOnClickListener(v -> {
            if (ALARM_ADD.equals(isAddAlarm)) {
                SaveAlarmRequest saveAlarmRequest = new SaveAlarmRequest();
                saveAlarmRequest.setProductName(childrenDTO == null ? "calmevik X7S" : childrenDTO.getProductName());
                // A new alarm is identified to the server by device MAC and product name; its
                // device-side id comes back in the save response.
                saveAlarmRequest.setId(deviceMac);
                saveAlarmRequest.setTime(SaveAlarmBody.getTime());
                saveAlarmRequest.setRepeatMonday(SaveAlarmBody.getRepeatMonday());
                saveAlarmRequest.setRepeatTuesday(SaveAlarmBody.getRepeatTuesday());
                saveAlarmRequest.setRepeatWednesday(SaveAlarmBody.getRepeatWednesday());
                saveAlarmRequest.setRepeatThursday(SaveAlarmBody.getRepeatThursday());
                saveAlarmRequest.setRepeatFriday(SaveAlarmBody.getRepeatFriday());
                saveAlarmRequest.setRepeatSaturday(SaveAlarmBody.getRepeatSaturday());
                saveAlarmRequest.setRepeatSunday(SaveAlarmBody.getRepeatSunday());
                saveAlarmRequest.setRingtoneId(SaveAlarmBody.getRingtoneId());

                alarmVoiceViewModel.saveAlarm(saveAlarmRequest);
            } else {
                // Edit mode addresses the server's alarmId and, unlike the add request, also sends
                // volume, voice message and toggle.
                ModifyAlarmRequest modifyAlarmRequest = new ModifyAlarmRequest();
                modifyAlarmRequest.setAlarmId(SaveAlarmBody.getAlarmId());
                modifyAlarmRequest.setTime(SaveAlarmBody.getTime());
                modifyAlarmRequest.setVolume(SaveAlarmBody.getVolume());
                modifyAlarmRequest.setVoiceMessage(SaveAlarmBody.getVoiceMessage());
                modifyAlarmRequest.setRepeatMonday(SaveAlarmBody.getRepeatMonday());
                modifyAlarmRequest.setRepeatTuesday(SaveAlarmBody.getRepeatTuesday());
                modifyAlarmRequest.setRepeatWednesday(SaveAlarmBody.getRepeatWednesday());
                modifyAlarmRequest.setRepeatThursday(SaveAlarmBody.getRepeatThursday());
                modifyAlarmRequest.setRepeatFriday(SaveAlarmBody.getRepeatFriday());
                modifyAlarmRequest.setRepeatSaturday(SaveAlarmBody.getRepeatSaturday());
                modifyAlarmRequest.setRepeatSunday(SaveAlarmBody.getRepeatSunday());
                modifyAlarmRequest.setRingtoneId(SaveAlarmBody.getRingtoneId());
                modifyAlarmRequest.setToggle(SaveAlarmBody.getToggle());

                alarmVoiceViewModel.modifyAlarm(modifyAlarmRequest);
            }
        });
    }

    private void getAlarmVoiceList() {
        alarmVoiceViewModel.getVoiceList();
    }

    private void observeLiveData() {
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] data) {
                updateUIOnNotify(data);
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
        // Checked on every resume, including the first one after onCreate, so opening or returning
        // to the screen while the device is disconnected closes it at once.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The application-scoped view model would otherwise keep this listener, and with it the
        // finished activity, so later list or save results would still call into this screen and
        // its binding.
        alarmVoiceViewModel.setAlarmVoiceListener(null);
    }

    private void updateUIOnNotify(byte[] data) {
        // data[1] is promoted to int with sign extension, so the byte 0x81 (-127) equals
        // 0xFFFFFF81; comparing with plain 0x81 would never match.
        if (data[1] == 0xFFFFFF81) { // 0x81 作为有符号字节

            byte opByte = data[3];
        }
    }
}
