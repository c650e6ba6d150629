/*
 * Edits ten-band equalizer presets for the connected Bluetooth device and keeps the device, the
 * sliders and a server-side preset list in step. On each resume it fetches the list through
 * AudioTrackViewModel. The result selects a preset, loads its gains and Q values into
 * soundList/soundEqList, and pushes them to the device as hex frames through
 * BluetoothDeviceViewModel.sendDataSafety. Slider drags, reset and the advanced-settings result
 * change only the live lists and set isEditCustomName. While that flag is set, switching, adding
 * or leaving goes through a save-or-discard dialog. Saving writes the lists into the adapter item
 * and the pushDSPToString/pushEQToString snapshot, then calls useAudio and modifyAudio; leaving
 * resends that snapshot.
 */
package com.fenmelor.calmevik.newui.sound;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityBluetoothAudioTrackBinding;
import com.fenmelor.calmevik.network.request.AddAudioRequest;
import com.fenmelor.calmevik.network.request.DeleteAudioRequest;
import com.fenmelor.calmevik.network.request.ModifyAudioRequest;
import com.fenmelor.calmevik.newui.fm.FmCollectDialog;
import com.fenmelor.calmevik.newui.fm.FmExitDialog;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothAudioTrackActivity extends BaseActivity {

    private ActivityBluetoothAudioTrackBinding binding;
    private final String TAG = BluetoothAudioTrackActivity.class.getSimpleName();
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private AudioTrackViewModel audioTrackViewModel;
    private CommonViewModel commonViewModel;
    private AudioTracksAdapter audioTrackAdapter;
    /**
     * Product entry for the connected device, looked up once in initView; it stays null if no
     * device was connected then, and requests then fall back to a fixed default product name.
     */
    private CalmevikProductBean.ChildrenBean childrenDTO;
    private FmCollectDialog fmCollectDialog;
    private FmExitDialog FmExitDialog;
    /**
     * Address of the last connected device read from preferences, with an empty string as the
     * default; it is sent as deviceUuid when listing and adding presets.
     */
    private String deviceMac;
    /**
     * Copies of the gains and Q values as last loaded by setSound; reset, slider and advanced
     * edits never touch them, so a rename saves the loaded values rather than unsaved edits.
     */
    private List<Float> oldSoundList = new ArrayList<>();
    private List<Float> oldsoundEqList = new ArrayList<>();
    /**
     * Live gains and Q values for the ten bands, index 0 being 32 and index 9 being 16k; each
     * slider handler requires exactly 10 entries before it writes or sends.
     */
    private List<Float> soundList = new ArrayList<>();
    private List<Float> soundEqList = new ArrayList<>();
    /**
     * Server id of the selected preset, used in every modify and use request, so it must change
     * only after the old preset has been saved.
     */
    private int soundId;
    /**
     * Last loaded or saved band and Q strings; setList resends these on exit, so the device goes
     * back to the saved state and not to unsaved slider positions.
     */
    private String pushDSPToString = "";
    private String pushEQToString = "";
    /**
     * Set when an add succeeds so the next list result selects the last item instead of the
     * current one; setSound clears it once it has applied 10 gains.
     */
    private boolean isAddCustom = false;
    /**
     * Set by any local change to gains or Q values and cleared by a save, a discard or a modify
     * result; while true, taps, add and back open the save-or-discard dialog, and onResume skips
     * the reload.
     */
    private boolean isEditCustomName = false;
    private String soundCustomName;
    private List<AudioDataBean> data;
    /**
     * Index of the selected preset in the adapter list; it stays -1 until a list result or a tap
     * selects one.
     */
    private int currentPostion = -1;
    private ImageView view;
    /**
     * True when the matched product reports Q support; it gates the Q frames and the
     * advanced-settings and Q rows.
     */
    private boolean isQValueList = false;

    /**
     * Sound type passed by the caller as the "SoundType" extra, -1 when absent; sendSoundCmd sends
     * it on exit.
     */
    private int soundType = -1;
    /**
     * Set by the first successful modify result; after that, leaving the screen no longer sends
     * the sound-type command.
     */
    private boolean isModify = false;


    /**
     * Runs on the main thread through EventBus; event code 400 closes the screen, and every other
     * code is only handled by the base class.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        final int status = message.getEventCode();
        switch (status) {
            case 400:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view models come from the application-scoped ViewModelProvider, so this screen
        // shares their state and LiveData with other screens.
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothAudioTrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        soundType = getIntent().getIntExtra("SoundType", -1);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        audioTrackViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AudioTrackViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        deviceMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");

        // Each time the product list is delivered, the entry whose name matches the connected
        // device is found; an unmatched device closes the screen, and a disconnected one leaves
        // the UI unchanged.
        commonViewModel.deviceListResultData.observe(this, calmevikProductBeans -> {
            if (!BluetoothDeviceViewModel.isConnected()) {
                LogUtil.e(TAG + "==Device is not connected!!!!");
                return;
            }
            String deviceName = BluetoothDeviceViewModel.connectingDevice.getName();
            CalmevikProductBean.ChildrenBean targetProduct = commonViewModel.findProductByName(deviceName, calmevikProductBeans);
            if (targetProduct == null) {
                LogUtils.e("Can not find product in list!!!!");
                finish();
                return;
            }

            targetProduct.getDeviceType();
            // Q support is a product flag equal to 1; any other value hides both the
            // advanced-settings entry and the Q row.
            isQValueList = targetProduct.getSupportQValueSetting() == 1;

            binding.advancedSettings.setVisibility(isQValueList ? View.VISIBLE : View.GONE);
            binding.trackQ.setVisibility(!isQValueList ? View.GONE : View.VISIBLE);
        });

        // Order matters: initView creates the adapter that initData attaches its listener to, and
        // initEvent reads the binding views.
        initView();
        initData();
        initEvent();
    }

    /**
     * Product lookup happens only while connected, so childrenDTO can stay null; the preset strip
     * scrolls horizontally.
     */
    private void initView() {
        if (BluetoothDeviceViewModel.isConnected()) {
            childrenDTO = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        audioTrackAdapter = new AudioTracksAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.audioTrackRy.setLayoutManager(layoutManager);
        binding.audioTrackRy.setAdapter(audioTrackAdapter);
    }

    /**
     * Wires the list, add and modify callbacks, whose results arrive through AudioTrackViewModel,
     * and the tap handlers for presets and the add tile.
     */
    private void initData() {
        observeLiveData();
        audioTrackViewModel.setAudioListener(new AudioTrackViewModel.AudioTrackListener() {
            @Override
            public void onUseAudioResult() {

            }

            @Override
            public void onAudioTrackList(SoundBean soundBean) {
                // The list callback both selects a preset and refreshes the adapter; with
                // isAddCustom false it picks the first item whose isCurrent is 1, and otherwise it
                // picks the last item, taken as the new one.
                data = soundBean.getData();
                // An empty list skips selection and sending, so the sliders keep their previous
                // values, but the adapter below is still refreshed.
                if (!data.isEmpty()) {
                    if (!isAddCustom) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getIsCurrent() == 1) {
                                String bandList = data.get(i).getBandList();
                                String qValueList = data.get(i).getqValueList();

                                // The current preset's strings also become the saved snapshot that
                                // setList resends on exit.
                                pushDSPToString = bandList;
                                pushEQToString = qValueList;

                                soundId = data.get(i).getId();
                                soundCustomName = data.get(i).getCustomName();
                                audioTrackAdapter.currentPos = i;
                                currentPostion = i;

                                binding.soundEditPromptTv.setVisibility(View.GONE);
                                binding.soundEditTv.setTextColor(getColor(R.color.white));
                                binding.soundEditTv.setText(soundCustomName);
                                setSound(bandList, qValueList);
                                // Delayed scroll, so the list can lay out the new data before the
                                // selected tile is scrolled into view.
                                scrollToPosition(i);
                                break;
                            }
                        }

                        // Sent after the loop whether or not an item had isCurrent set, so the
                        // device gets whatever soundList holds at this point.
                        String soundString = FmUtils.listToHexString(soundList);
                        bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                        if (isQValueList) {
                            String soundStrings = FmUtils.listToHexStrings(soundEqList);
                            bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + soundStrings, true);
                        }
                    } else {
                        // After an add, the newest preset is taken to be at the end of the list,
                        // for example index 3 when four presets come back.
                        int postion = data.size() - 1;
                        soundId = data.get(postion).getId();
                        soundCustomName = data.get(postion).getCustomName();
                        audioTrackAdapter.currentPos = postion;
                        currentPostion = postion;

                        binding.soundEditPromptTv.setVisibility(View.GONE);
                        binding.soundEditTv.setTextColor(getColor(R.color.white));
                        binding.soundEditTv.setText(soundCustomName);
                        String bandList = data.get(postion).getBandList();
                        String qValueList = data.get(postion).getqValueList();
                        setSound(bandList, qValueList);
                        String soundString = FmUtils.listToHexString(soundList);
                        bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                        if (isQValueList) {
                            String soundStrings = FmUtils.listToHexStrings(soundEqList);
                            bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + soundStrings, true);
                        }
                    }
                }
                if (audioTrackAdapter != null) {
                    audioTrackAdapter.setAudioList(BluetoothAudioTrackActivity.this, data);
                    List<AudioDataBean> audioList = audioTrackAdapter.getItemDataList();
                    // The add tile shows only while fewer than 6 presets exist: 5 presets keep it,
                    // a sixth hides it.
                    audioTrackAdapter.isAddView = audioList.size() < 6;
                    audioTrackAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onAddAudioResult() {
                // Flag first, then refetch, so the resulting onAudioTrackList call selects the
                // newly added last item.
                isAddCustom = true;
                getAudioList();
            }

            @Override
            public void onModifyAudioResult(String data) {
                // A modify result clears the unsaved flag and records that a save happened; the
                // server message is shown as a toast.
                binding.audioProgress.setVisibility(View.GONE);
                isEditCustomName = false;
                isModify = true;
                ToastUtils.show(data);
            }

            @Override
            public void onModifyPartAudioResult() {
                binding.audioProgress.setVisibility(View.GONE);
            }

            @Override
            public void onModifyFailed() {
                binding.audioProgress.setVisibility(View.GONE);
            }
        });

        audioTrackAdapter.setListener(new AudioTracksAdapter.MyCustomListener() {

            @Override
            public void onItemClick(AudioDataBean item, int postion) {
                // With unsaved edits, a tap opens the dialog in mode 2, which switches to the
                // tapped preset after saving or discarding.
                if (isEditCustomName) {
                    showPayDialog(2, getString(R.string.more_settings_19), item, postion);
                } else {
                    // With no unsaved edits the switch is immediate: selection, name label and
                    // sliders update, and the gains, plus Q values if supported, go to the device.
                    soundId = item.getId();
                    soundCustomName = item.getCustomName();
                    audioTrackAdapter.currentPos = postion;
                    currentPostion = postion;
                    audioTrackAdapter.notifyDataSetChanged();
                    binding.soundEditPromptTv.setVisibility(View.GONE);
                    binding.soundEditTv.setTextColor(getColor(R.color.white));
                    binding.soundEditTv.setText(soundCustomName);
                    String bandList = item.getBandList();
                    String qValueList = item.getqValueList();
                    setSound(bandList, qValueList);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                    if (isQValueList) {
                        String soundStrings = FmUtils.listToHexStrings(soundEqList);
                        bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + soundStrings, true);
                    }
                }
            }


            @Override
            public void onItemAddClick() {
                // Mode 3 of the dialog adds a preset after saving or discarding the current edits.
                if (isEditCustomName) {
                    showPayDialog(3, getString(R.string.more_settings_19), null, -1);
                } else if (audioTrackAdapter != null) {
                    // The new preset's name is a string resource plus the count plus one, for
                    // example suffix 4 when three presets exist; its gains and Q values are the
                    // same defaults the reset button uses.
                    int position = audioTrackAdapter.getItemDataList().size() + 1;
                    audioTrackViewModel.addAudio(new AddAudioRequest(childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S", TextUtils.isEmpty(deviceMac) ? "" : deviceMac, getString(R.string.sound_style_12) + position, "[1.0, 3.5, 2.5, -1.5, -4.0, -1.0, 3.0, -7.5, -5.0, -6.5]", "[0.7, 0.7, 0.8, 0.9, 1.0, 1.3, 1.5, 1.5, 1.0, 1.0]"));
                }
            }

        });
    }


    /**
     * Replaces the live and snapshot lists with the parsed strings; if both strings are empty,
     * nothing changes and the lists keep the previous preset's values.
     */
    private void setSound(String bandList, String qValueList) {
        if (!TextUtils.isEmpty(bandList) || !TextUtils.isEmpty(qValueList)) {

            List<Float> floatList = FmUtils.stringToList(bandList);

            soundList.clear();
            oldSoundList.clear();
            soundEqList.clear();
            oldsoundEqList.clear();

            soundList.addAll(floatList);
            oldSoundList.addAll(floatList);

            // Q values are parsed only when present, so a preset without them leaves both Q lists
            // empty.
            if (!TextUtils.isEmpty(qValueList)) {
                List<Float> floatEqList = FmUtils.stringToList(qValueList);
                soundEqList.addAll(floatEqList);
                oldsoundEqList.addAll(floatEqList);
                // Q labels update only for exactly 10 values; any other count leaves the old
                // labels.
                if (floatEqList.size() == 10) {
                    binding.seekbarQ32Tv.setText(String.valueOf(floatEqList.get(0)));
                    binding.seekbarQ63Tv.setText(String.valueOf(floatEqList.get(1)));
                    binding.seekbarQ125Tv.setText(String.valueOf(floatEqList.get(2)));
                    binding.seekbarQ250Tv.setText(String.valueOf(floatEqList.get(3)));
                    binding.seekbarQ500Tv.setText(String.valueOf(floatEqList.get(4)));
                    binding.seekbarQ1kTv.setText(String.valueOf(floatEqList.get(5)));
                    binding.seekbarQ2kTv.setText(String.valueOf(floatEqList.get(6)));
                    binding.seekbarQ4kTv.setText(String.valueOf(floatEqList.get(7)));
                    binding.seekbarQ8kTv.setText(String.valueOf(floatEqList.get(8)));
                    binding.seekbarQ16kTv.setText(String.valueOf(floatEqList.get(9)));
                }
            }

            for (Float value : floatList) {
                Log.e("aaaa", "转成-10到10的音效数据" + value);
            }
            // Sliders update only for exactly 10 gains, and only then is isAddCustom cleared.
            if (floatList.size() == 10) {
                binding.seekbar32.setProgress(floatList.get(0));
                binding.seekbar63.setProgress(floatList.get(1));
                binding.seekbar125.setProgress(floatList.get(2));
                binding.seekbar250.setProgress(floatList.get(3));
                binding.seekbar500.setProgress(floatList.get(4));
                binding.seekbar1k.setProgress(floatList.get(5));
                binding.seekbar2k.setProgress(floatList.get(6));
                binding.seekbar4k.setProgress(floatList.get(7));
                binding.seekbar8k.setProgress(floatList.get(8));
                binding.seekbar16k.setProgress(floatList.get(9));
                isAddCustom = false;
            }
        }
    }

    private void initEvent() {
        // With unsaved edits, back asks whether to save (mode 1); otherwise it resends the saved
        // snapshot, sends the sound-type command unless a modify already succeeded, and closes.
        binding.ivBack.setOnClickListener(view -> {
            if (isEditCustomName) {
                showPayDialog(1, getString(R.string.more_settings_20), null, -1);
            } else {
                setList();
                if(!isModify){
                    sendSoundCmd();
                }
                finish();
            }
        });

        // The toolbar back button and the system back share the same logic; this enabled callback
        // stops the default back, which would close without resending.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isEditCustomName) {
                    showPayDialog(1, getString(R.string.more_settings_20), null, -1);
                } else {
                    setList();
                    if(!isModify){
                        sendSoundCmd();
                    }
                    finish();
                }
            }
        });


        // When the delete screen returns, onResume refetches the list, unless unsaved edits exist.
        binding.audioDeleteIv.setOnClickListener(v -> {
            Intent intent = new Intent(BluetoothAudioTrackActivity.this, BluetoothDeleteSoundActivity.class);
            startActivity(intent);
        });


        // Each slider shows its value live while dragging; only on release does it write its band
        // into soundList and send the full ten-value gain frame, marking the preset as edited.
        binding.seekbar32.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {

            @Override
            public void onProgressChanged(float progress) {
                binding.seekbar32Tv.setText(String.valueOf(progress));
            }

            @Override
            public void onProgressStop(float progress) {

                // The size check means drags do nothing before a preset with 10 gains is loaded.
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(0, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        binding.seekbar63.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                binding.seekbar63Tv.setText(String.valueOf(progress));
            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    // Index 1 is the 63 band; the following sliders use indices 2 through 9 up to
                    // the 16k band.
                    soundList.set(1, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        binding.seekbar125.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {

                binding.seekbar125Tv.setText(String.valueOf(progress));

            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(2, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }

            }
        });

        binding.seekbar250.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                binding.seekbar250Tv.setText(String.valueOf(progress));
            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(3, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        binding.seekbar500.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                binding.seekbar500Tv.setText(String.valueOf(progress));
            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(4, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        binding.seekbar1k.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                binding.seekbar1kTv.setText(String.valueOf(progress));
            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(5, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        binding.seekbar2k.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                binding.seekbar2kTv.setText(String.valueOf(progress));
            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(6, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        binding.seekbar4k.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                binding.seekbar4kTv.setText(String.valueOf(progress));
            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(7, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        binding.seekbar8k.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                binding.seekbar8kTv.setText(String.valueOf(progress));
            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(8, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        binding.seekbar16k.setOnProgressChangeListener(new VerticalSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {

                binding.seekbar16kTv.setText(String.valueOf(progress));

            }

            @Override
            public void onProgressStop(float progress) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    soundList.set(9, progress);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                }
            }
        });

        // Reset applies only once a preset is loaded; it replaces the live gains with the
        // defaults, and the Q values too when Q is supported, marks the preset as edited and sends
        // the frames, while the snapshot lists stay as loaded.
        binding.soundEditReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundList.size() == 10) {
                    isEditCustomName = true;
                    String arr = "[1.0, 3.5, 2.5, -1.5, -4.0, -1.0, 3.0, -7.5, -5.0, -6.5]";
                    List<Float> floatList = FmUtils.stringToList(arr);
                    soundList.clear();
                    soundList.addAll(floatList);
                    String soundString = FmUtils.listToHexString(soundList);
                    bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);

                    if (isQValueList) {
                        String arr2 = "[0.7, 0.7, 0.8, 0.9, 1.0, 1.3, 1.5, 1.5, 1.0, 1.0]";
                        List<Float> floatEqList = FmUtils.stringToList(arr2);
                        soundEqList.clear();
                        soundEqList.addAll(floatEqList);
                        String soundStrings = FmUtils.listToHexStrings(soundEqList);
                        bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + soundStrings, true);
                        if (floatEqList.size() == 10) {
                            binding.seekbarQ32Tv.setText(String.valueOf(floatEqList.get(0)));
                            binding.seekbarQ63Tv.setText(String.valueOf(floatEqList.get(1)));
                            binding.seekbarQ125Tv.setText(String.valueOf(floatEqList.get(2)));
                            binding.seekbarQ250Tv.setText(String.valueOf(floatEqList.get(3)));
                            binding.seekbarQ500Tv.setText(String.valueOf(floatEqList.get(4)));
                            binding.seekbarQ1kTv.setText(String.valueOf(floatEqList.get(5)));
                            binding.seekbarQ2kTv.setText(String.valueOf(floatEqList.get(6)));
                            binding.seekbarQ4kTv.setText(String.valueOf(floatEqList.get(7)));
                            binding.seekbarQ8kTv.setText(String.valueOf(floatEqList.get(8)));
                            binding.seekbarQ16kTv.setText(String.valueOf(floatEqList.get(9)));
                        }
                    }

                    if (floatList.size() == 10) {
                        binding.seekbar32.setProgress(floatList.get(0));
                        binding.seekbar63.setProgress(floatList.get(1));
                        binding.seekbar125.setProgress(floatList.get(2));
                        binding.seekbar250.setProgress(floatList.get(3));
                        binding.seekbar500.setProgress(floatList.get(4));
                        binding.seekbar1k.setProgress(floatList.get(5));
                        binding.seekbar2k.setProgress(floatList.get(6));
                        binding.seekbar4k.setProgress(floatList.get(7));
                        binding.seekbar8k.setProgress(floatList.get(8));
                        binding.seekbar16k.setProgress(floatList.get(9));
                        isAddCustom = false;
                    }
                }
            }
        });

        // The web page receives the live gains and Q values in an AdvancedEQBean, and the language
        // picks which page variant to load; its answer is handled by resultLauncher.
        binding.advancedSettings.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(BluetoothAudioTrackActivity.this, SoundWebViewActivity.class);
                Bundle bundle = new Bundle();
                if (LanguageUtil.isZh(BluetoothAudioTrackActivity.this)) {
                    bundle.putString("URL", "https://app.audio-vendor.example/audio_equalizer/index.html");
                } else {
                    bundle.putString("URL", "https://app.audio-vendor.example/audio_equalizer/index_en.html");
                }

                bundle.putSerializable("soundList", new AdvancedEQBean(soundList, soundEqList));
                intent.putExtras(bundle);
                resultLauncher.launch(intent);
            }
        });


        binding.soundEditIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldName = binding.soundEditTv.getText().toString().trim();
                // Both the edit icon and the name label open the rename dialog prefilled with the
                // stored name, not the label text, which may show a placeholder.
                showRenameDialog(soundCustomName);
            }
        });

        binding.soundEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldName = binding.soundEditTv.getText().toString().trim();
                showRenameDialog(soundCustomName);
            }
        });

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save is refused while offline, so no server request starts and no progress
                // indicator is left showing.
                if (NetworkUtil.isNetDisconnected(BluetoothAudioTrackActivity.this)) {
                    ToastUtils.show(getString(R.string.net_unknown_error));
                    return;
                }
                binding.audioProgress.setVisibility(View.VISIBLE);
                String string = FmUtils.listToString(soundList);
                String string2 = FmUtils.listToString(soundEqList);

                // The adapter item is updated in place, so a later tap on it loads the saved
                // values without a refetch.
                if (audioTrackAdapter != null) {
                    List<AudioDataBean> audioWaveBeanList = audioTrackAdapter.getItemDataList();
                    if (audioWaveBeanList != null && !audioWaveBeanList.isEmpty()) {
                        if (currentPostion >= 0 && currentPostion < audioWaveBeanList.size()) {
                            AudioDataBean audioDataBean = audioWaveBeanList.get(currentPostion);
                            audioDataBean.setBandList(string);
                            audioDataBean.setqValueList(string2);

                        }
                    }
                }
                // The saved strings become the snapshot that setList resends on exit.
                pushDSPToString = string;
                pushEQToString = string2;

                // useAudio runs after a 200 ms delay, so the modify request is issued first;
                // isEditCustomName is cleared only when onModifyAudioResult arrives.
                useAudio(soundId);
                audioTrackViewModel.modifyAudio(new ModifyAudioRequest(soundId, soundCustomName, string, string2), 1);
            }
        });

    }


    private void observeLiveData() {
        // Device notifications are observed for as long as this activity's lifecycle lasts and go
        // to updateUIOnNotify.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });

    }


    /**
     * The list query uses the keys productName and deviceUuid, and its result arrives in
     * onAudioTrackList.
     */
    private void getAudioList() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("productName", childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S");
        hashMap.put("deviceUuid", deviceMac);
        audioTrackViewModel.getAudioList(hashMap);
    }


    /**
     * A one-off scheduler runs the use request 200 ms later on a background thread; shutdown right
     * after scheduling still lets that delayed task run, because the default policy keeps existing
     * delayed tasks.
     */
    private void useAudio(int id) {
        ScheduledExecutorService scheduo = Executors.newSingleThreadScheduledExecutor();
        scheduo.schedule(() -> {
            audioTrackViewModel.useAudio(new DeleteAudioRequest(id));
        }, 200, TimeUnit.MILLISECONDS);
        scheduo.shutdown();
    }


    /**
     * The scroll waits 300 ms on a background scheduler and then moves back to the UI thread,
     * since the RecyclerView may only be touched there.
     */
    private void scrollToPosition(int pos) {
        ScheduledExecutorService scheduo = Executors.newSingleThreadScheduledExecutor();
        scheduo.schedule(() -> {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.audioTrackRy.smoothScrollToPosition(pos);
                }
            });
        }, 300, TimeUnit.MILLISECONDS);
        scheduo.shutdown();
    }

    private void setViewSelected(ImageView imageView) {
        imageView.setSelected(true);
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
        // Skipping the reload while edits are unsaved keeps a return from the advanced page or the
        // delete screen from overwriting the sliders.
        if (!isEditCustomName) {
            getAudioList();
        }

        // A disconnected device closes the screen on every resume, so sends from this screen
        // always assume a connection.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateUIOnNotify(byte[] bytes) {
        int command = bytes[1];
        switch (command) {
            case 8:
            case 9:
            case 10:
                byte value = bytes[3];
                break;
            default:
                break;
        }
    }


    /**
     * The dialog is reused, but its listener is replaced on each call, so it always sees the
     * current fields.
     */
    private void showRenameDialog(String customName) {
        if (fmCollectDialog == null) {
            fmCollectDialog = new FmCollectDialog(this);
        }
        fmCollectDialog.setOnConfirmListener(new FmCollectDialog.OnCollectListener() {

            @Override
            public void onCancel() {
                fmCollectDialog.dismissDialog();
            }

            @Override
            public void onConfirm(String data) {
                soundCustomName = data;
                // An empty name only shows the placeholder and prompt and sends nothing; a
                // non-empty name renames the selected adapter item.
                if (TextUtils.isEmpty(data)) {
                    binding.soundEditTv.setTextColor(getColor(R.color.text_color_999999));
                    binding.soundEditTv.setText(getString(R.string.sound_style_21));
                    binding.soundEditPromptTv.setVisibility(View.VISIBLE);
                } else {
                    binding.soundEditTv.setTextColor(getColor(R.color.white));
                    binding.soundEditTv.setText(data);
                    binding.soundEditPromptTv.setVisibility(View.GONE);

                    if (audioTrackAdapter != null) {
                        List<AudioDataBean> audioWaveBeanList = audioTrackAdapter.getItemDataList();
                        if (currentPostion >= 0 && currentPostion < audioWaveBeanList.size()) {
                            AudioDataBean audioDataBean = audioWaveBeanList.get(currentPostion);
                            audioDataBean.setCustomName(data);
                            audioTrackAdapter.notifyDataSetChanged();


                            // Rename saves the snapshot lists, so unsaved slider edits are neither
                            // saved by it nor cleared, and isEditCustomName stays as it was.
                            String string = FmUtils.listToString(oldSoundList);
                            String string2 = FmUtils.listToString(oldsoundEqList);

                            // Mode 2 of modifyAudio reports through the part-modify callback,
                            // which only hides the progress indicator.
                            audioTrackViewModel.modifyAudio(new ModifyAudioRequest(soundId, soundCustomName, string, string2), 2);
                        }
                    }
                }
            }
        });
        fmCollectDialog.showDialog();
        fmCollectDialog.setTitle(getString(R.string.fm_mode_10));
        fmCollectDialog.setEditText(customName);
        fmCollectDialog.setConfirmTxt(getString(R.string.cd_main_53));
        fmCollectDialog.setCancelTxt(getString(R.string.cancel));
    }

    /**
     * isExit picks the action after the user answers: 1 leaves the screen, 2 switches to
     * audioWaveBean at mPostion, and any other value adds a preset; cancel discards the edits and
     * confirm saves them first, and both then clear isEditCustomName.
     */
    private void showPayDialog(final int isExit, String message, AudioDataBean audioWaveBean, int mPostion) {
        if (FmExitDialog == null) {
            FmExitDialog = new FmExitDialog(this);
        }
        FmExitDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                if (isExit == 1) {
                    // Discard and exit: the device gets the saved snapshot back, then the screen
                    // closes.
                    setList();
                    if(!isModify){
                        sendSoundCmd();
                    }
                    finish();
                } else if (isExit == 2) {/*不保存则是直接换界面*/
                    // Discard and switch: the tapped preset is loaded and pushed with no server
                    // request, so the edits to the old preset are lost.
                    if (audioTrackAdapter != null && audioWaveBean != null) {
                        soundId = audioWaveBean.getId();
                        soundCustomName = audioWaveBean.getCustomName();
                        audioTrackAdapter.currentPos = mPostion;
                        currentPostion = mPostion;
                        audioTrackAdapter.notifyDataSetChanged();

                        binding.soundEditPromptTv.setVisibility(View.GONE);
                        binding.soundEditTv.setTextColor(getColor(R.color.white));
                        binding.soundEditTv.setText(soundCustomName);

                        String bandList = audioWaveBean.getBandList();
                        String qValueList = audioWaveBean.getqValueList();
                        setSound(bandList, qValueList);
                        Log.e("aaaa", "点击切换后存在局部修改的音效数据==" + bandList);
                        String soundString = FmUtils.listToHexString(soundList);
                        bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                        if (isQValueList) {
                            String soundStrings = FmUtils.listToHexStrings(soundEqList);
                            bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + soundStrings, true);
                        }
                    }
                } else {/*添加音效*/
                    // Discard and add: the add request follows, and its result selects the new
                    // preset.
                    if (audioTrackAdapter != null) {
                        int position = audioTrackAdapter.getItemDataList().size() + 1;
                        audioTrackViewModel.addAudio(new AddAudioRequest(childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S", TextUtils.isEmpty(deviceMac) ? "" : deviceMac, getString(R.string.sound_style_12) + position, "[1.0, 3.5, 2.5, -1.5, -4.0, -1.0, 3.0, -7.5, -5.0, -6.5]", "[0.7, 0.7, 0.8, 0.9, 1.0, 1.3, 1.5, 1.5, 1.0, 1.0]"));
                    }
                }
                isEditCustomName = false;
            }

            @Override
            public void onConfirm() {
                if (isExit == 1) {
                    // Save and exit: the preset is written locally and on the server, and finish
                    // follows at once without waiting for either result.
                    String s = FmUtils.listToString(soundList);
                    String s2 = FmUtils.listToString(soundEqList);
                    if (audioTrackAdapter != null) {
                        List<AudioDataBean> audioWaveBeanList = audioTrackAdapter.getItemDataList();
                        if (currentPostion < audioWaveBeanList.size()) {
                            AudioDataBean audioDataBean = audioWaveBeanList.get(currentPostion);
                            audioDataBean.setBandList(s);
                            audioDataBean.setqValueList(s2);
                        }
                    }

                    useAudio(soundId);
                    audioTrackViewModel.modifyAudio(new ModifyAudioRequest(soundId, soundCustomName, s, s2), 1);

                    finish();
                } else if (isExit == 2) {/*保存则是直接换界面*/
                    // Save and switch: the edited preset is saved under the current soundId before
                    // the selection moves.
                    String s = FmUtils.listToString(soundList);
                    String s2 = FmUtils.listToString(soundEqList);
                    if (audioTrackAdapter != null) {
                        List<AudioDataBean> audioWaveBeanList = audioTrackAdapter.getItemDataList();
                        if (currentPostion < audioWaveBeanList.size()) {
                            AudioDataBean audioDataBean = audioWaveBeanList.get(currentPostion);
                            audioDataBean.setBandList(s);
                            audioDataBean.setqValueList(s2);
                        }
                    }

                    pushDSPToString = s;
                    pushEQToString = s2;

                    audioTrackViewModel.modifyAudio(new ModifyAudioRequest(soundId, soundCustomName, s, s2), 1);
                    if (audioTrackAdapter != null && audioWaveBean != null) {

                        // useAudio receives the old soundId by value before it is reassigned, so
                        // the delayed use request targets the preset just saved, not the tapped
                        // one.
                        useAudio(soundId);
                        soundId = audioWaveBean.getId();
                        soundCustomName = audioWaveBean.getCustomName();
                        audioTrackAdapter.currentPos = mPostion;
                        currentPostion = mPostion;
                        audioTrackAdapter.notifyDataSetChanged();

                        binding.soundEditPromptTv.setVisibility(View.GONE);
                        binding.soundEditTv.setTextColor(getColor(R.color.white));
                        binding.soundEditTv.setText(soundCustomName);
                        String bandList = audioWaveBean.getBandList();
                        String qValueList = audioWaveBean.getqValueList();
                        setSound(bandList, qValueList);
                        Log.e("aaaa", "点击切换后存在局部修改的音效数据==" + bandList);
                        String soundString = FmUtils.listToHexString(soundList);
                        bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);
                        if (isQValueList) {
                            String soundStrings = FmUtils.listToHexStrings(soundEqList);
                            bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + soundStrings, true);
                        }
                    }
                } else {/*添加音效*/
                    // Save and add: the current preset is saved first, then a new default preset
                    // is requested.
                    String s = FmUtils.listToString(soundList);
                    String s2 = FmUtils.listToString(soundEqList);
                    if (audioTrackAdapter != null) {
                        List<AudioDataBean> audioWaveBeanList = audioTrackAdapter.getItemDataList();
                        if (currentPostion < audioWaveBeanList.size()) {
                            AudioDataBean audioDataBean = audioWaveBeanList.get(currentPostion);
                            audioDataBean.setBandList(s);
                            audioDataBean.setqValueList(s2);
                        }
                    }

                    pushDSPToString = s;
                    pushEQToString = s2;

                    audioTrackViewModel.modifyAudio(new ModifyAudioRequest(soundId, soundCustomName, s, s2), 1);

                    if (audioTrackAdapter != null) {
                        int position = audioTrackAdapter.getItemDataList().size() + 1;
                        audioTrackViewModel.addAudio(new AddAudioRequest(childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S", TextUtils.isEmpty(deviceMac) ? "" : deviceMac, getString(R.string.sound_style_12) + position, "[1.0, 3.5, 2.5, -1.5, -4.0, -1.0, 3.0, -7.5, -5.0, -6.5]", "[0.7, 0.7, 0.8, 0.9, 1.0, 1.3, 1.5, 1.5, 1.0, 1.0]"));
                    }

                }
                isEditCustomName = false;
            }
        });
        // The dialog is shown before its texts are set; the confirm button saves and the cancel
        // button discards.
        FmExitDialog.showDialog();
        FmExitDialog.setTitle("");
        FmExitDialog.setMessage(message, true);
        FmExitDialog.setMessageTypeface();
        FmExitDialog.setConfirmTxt(getString(R.string.more_settings_22));
        FmExitDialog.setCancelTxt(getString(R.string.more_settings_21));
    }

    /**
     * Resends the saved snapshot strings, not the live lists, so leaving restores the device to
     * the last loaded or saved preset; the Q frame goes only when Q is supported.
     */
    private void setList() {
        if (!TextUtils.isEmpty(pushDSPToString) || !TextUtils.isEmpty(pushEQToString)) {
            List<Float> floatList = FmUtils.stringToList(pushDSPToString);
            String soundString = FmUtils.listToHexString(floatList);
            bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);

            if (isQValueList) {
                List<Float> floatEqList = FmUtils.stringToList(pushEQToString);
                String soundStrings = FmUtils.listToHexStrings(floatEqList);
                bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + soundStrings, true);
            }
        }
    }

    private void sendSoundCmd() {
        // No command is sent when the caller gave no type (-1) or gave 7.
        if (soundType == -1 || soundType == 7) return;

        String type = String.valueOf(soundType);
        // The type is padded to two digits, so 3 becomes "03" and 12 stays "12".
        if (type.length() == 1) {
            type = "0" + type;
        }
        bluetoothDeviceViewModel.sendDataSafety("aa3901" + type, true);
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only RESULT_OK with a non-null intent is handled; the gains and Q values come from
            // the "listResult" extra.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    AdvancedEQBean advancedEQ = (AdvancedEQBean) intent.getExtras().getSerializable("listResult");
                    if (advancedEQ != null) {
                        // The flag is raised before the save below, and it stays raised until
                        // onModifyAudioResult clears it.
                        isEditCustomName = true;
                        List<Float> gains = advancedEQ.getGains();
                        List<Float> qValues = advancedEQ.getqValues();
                        // Both lists must be non-empty, or nothing is applied or saved.
                        if (!gains.isEmpty() && !qValues.isEmpty()) {
                            soundList.clear();
                            soundEqList.clear();
                            soundList.addAll(gains);
                            soundEqList.addAll(qValues);

                            if (gains.size() == 10) {
                                binding.seekbar32.setProgress(gains.get(0));
                                binding.seekbar63.setProgress(gains.get(1));
                                binding.seekbar125.setProgress(gains.get(2));
                                binding.seekbar250.setProgress(gains.get(3));
                                binding.seekbar500.setProgress(gains.get(4));
                                binding.seekbar1k.setProgress(gains.get(5));
                                binding.seekbar2k.setProgress(gains.get(6));
                                binding.seekbar4k.setProgress(gains.get(7));
                                binding.seekbar8k.setProgress(gains.get(8));
                                binding.seekbar16k.setProgress(gains.get(9));
                            }
                            if (qValues.size() == 10) {
                                binding.seekbarQ32Tv.setText(String.valueOf(qValues.get(0)));
                                binding.seekbarQ63Tv.setText(String.valueOf(qValues.get(1)));
                                binding.seekbarQ125Tv.setText(String.valueOf(qValues.get(2)));
                                binding.seekbarQ250Tv.setText(String.valueOf(qValues.get(3)));
                                binding.seekbarQ500Tv.setText(String.valueOf(qValues.get(4)));
                                binding.seekbarQ1kTv.setText(String.valueOf(qValues.get(5)));
                                binding.seekbarQ2kTv.setText(String.valueOf(qValues.get(6)));
                                binding.seekbarQ4kTv.setText(String.valueOf(qValues.get(7)));
                                binding.seekbarQ8kTv.setText(String.valueOf(qValues.get(8)));
                                binding.seekbarQ16kTv.setText(String.valueOf(qValues.get(9)));
                            }
                            String soundString = FmUtils.listToHexString(soundList);
                            bluetoothDeviceViewModel.sendDataSafety("aa9a0a" + soundString, true);

                            // The Q frame here is sent without checking Q support.
                            String soundStrings = FmUtils.listToHexStrings(soundEqList);
                            bluetoothDeviceViewModel.sendDataSafety("aa9b0a" + soundStrings, true);

                            String s = FmUtils.listToString(soundList);
                            String s2 = FmUtils.listToString(soundEqList);
                            if (audioTrackAdapter != null) {
                                List<AudioDataBean> audioWaveBeanList = audioTrackAdapter.getItemDataList();
                                if (audioWaveBeanList != null) {
                                    if (currentPostion < audioWaveBeanList.size()) {
                                        AudioDataBean audioDataBean = audioWaveBeanList.get(currentPostion);
                                        audioDataBean.setBandList(s);
                                        audioDataBean.setqValueList(s2);

                                    }
                                }
                            }
                            // The advanced result is saved at once: snapshot, adapter item, use
                            // request and modify request, the same steps as the confirm button.
                            pushDSPToString = s;
                            pushEQToString = s2;

                            useAudio(soundId);

                            audioTrackViewModel.modifyAudio(new ModifyAudioRequest(soundId, soundCustomName, s, s2), 1);
                        }
                    }
                }
            }
        }
    });

}
