/*
 * Runs the control screen for one connected BLE audio device. It loads the device's feature flags
 * from the product list, shows only the sections those flags enable, and turns user actions into
 * hex command frames written to one service and write characteristic. Device replies arrive as
 * byte arrays, from a notify callback or a shared LiveData, and updateUIOnNotify dispatches them
 * by byte 1 to switches, battery readouts, EQ, noise control and light mode. sendData allows one
 * write in flight through the dataSending flag and parks commands in the shared instructs list
 * while busy; a scheduled task drains that list every six seconds. Several switches use one-shot
 * guard flags so that state applied from the device or cache does not echo a command back, and
 * some choices are stored per device MAC in shared preferences and replayed when the views are
 * built.
 */
package com.fenmelor.calmevik.ui.device;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.callback.BleGattCallback;
import com.fenmelor.fastblelib.callback.BleMtuChangedCallback;
import com.fenmelor.fastblelib.callback.BleNotifyCallback;
import com.fenmelor.fastblelib.callback.BleWriteCallback;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.exception.BleException;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.LightSettingAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityBluetoothControlBinding;
import com.fenmelor.calmevik.newui.sanagdevice.DeviceFragmentContentActivity;
import com.fenmelor.calmevik.newui.spaceAudio.ImmersionAudioDialog;
import com.fenmelor.calmevik.ui.recorder.FunctionListActivity;
import com.fenmelor.calmevik.ui.sleephelp.SleepClockMusicPlayActivity;
import com.fenmelor.calmevik.ui.sleephelp.SleepPlanActivity;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepPlanVM;
import com.fenmelor.calmevik.ui.translate.AudioTranslatingActivity;
import com.fenmelor.calmevik.ui.translate.TranslateExplainActivity;
import com.fenmelor.calmevik.util.CarouselMarginPostLayoutListener;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.widget.TranslatingDialog;
import com.mig35.carousellayoutmanager.CarouselLayoutManager;
import com.mig35.carousellayoutmanager.CenterScrollListener;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.floatinglayerview.FloatingLayerViewCreator;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.fenmelor.fastblelib.utils.HexUtil.formatHexString;
import static com.fenmelor.fastblelib.utils.HexUtil.hexStringToBytes;
import static com.fenmelor.calmevik.BluetoothDeviceViewModel.connectingDevice;
import static com.fenmelor.calmevik.ui.device.CalmevikBLECommand.CALMEVIK_SEND_SET_NOISE_MODE_CMD;
import static com.fenmelor.calmevik.util.BluetoothUtil.CheckSum;

public class BluetoothControlActivity extends BaseActivity {
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private SleepPlanVM sleepPlanVM;

    /**
     * 布局文件变量
     */
    private ActivityBluetoothControlBinding binding;

    private final String TAG = BluetoothControlActivity.class.getSimpleName();

    private String showDeviceName;
    /**
     * Fallback MAC for when the intent carries no "MAC" extra; initBLE compares each connected
     * device's MAC against this value to pick the device to control.
     */
    private String targetDeviceMac = "15:2B:2F:63:50:2D";

    /**
     * 不同设备功能设置
     */
    private static final String UUID_SERVICE = "0000faa0-0000-1000-8000-00805f9b34fb";
    /**
     * Write characteristic under UUID_SERVICE; both sendData and sendForData write every frame to
     * this service and characteristic pair.
     */
    private static final String UUID_WRITE = "0000faa1-0000-1000-8000-00805f9b34fb";
    private static final String UUID_READ = "0000faa2-0000-1000-8000-00805f9b34fb";
    /**
     * Integer feature flags copied from the product bean, where 1 means supported.
     * supportThreeClick starts at 1 so the triple-click row stays visible until the product config
     * says 0.
     */
    private int supportTf, supportRadioStation, supportGame, supportThreeClick = 1;
    private String icon = "";
    private String leftIconType = "", rightIconType = "";
    /**
     * Product id from the config. 39 selects the two-earbud layout with separate left and right
     * batteries; 40 uses the case-battery opcode 0x28 and the 0x77 EQ opcode; 41, 42 and 44 are
     * grouped by isBluetoothProtocol3.
     */
    private int pid;
    /**
     * Battery percentages from the last notify, clamped to 0..100. A value of 0 makes
     * startSchedule queue a fresh battery query on its next tick.
     */
    private int leftQuantity;
    private int centerQuantity;
    private int rightQuantity;
    /**
     * 0 hides the battery readouts in initView; any other value leaves them shown.
     */
    private int displayPower = 1;
    private String title;
    private String deviceName = "";
    private Dialog dialog;
    private boolean isSupportVoiceAssistant;
    private boolean isSupportCallTranslation;
    private boolean isSupportNoiseControl;
    private boolean isSupportNoiseControlTransparencyMode;
    private boolean isSupportNoiseControlLevel;
    private boolean isSupportEarTranslation;
    private boolean isSupportAudioTranscription;
    private boolean isSupportFourBandEq;
    private boolean isSupportFindHeadphones;
    private boolean isSupportLightSetting;
    private boolean issupportEarDetection;
    private boolean isSupportSleepMode;
    private boolean isSupportSpatialAudio;
    /**
     * Set from DateUtil.isCurrentAfterTarget on the product's release date and left false when no
     * date is given. It switches volume keys off, selects single versus repeated key-function
     * writes, adds the 0x76 and 0x34..0x38 queries, and enables handling of the 0x34..0x38
     * replies.
     */
    private boolean isNewReleaseDateDevice;
    private boolean isSupportAiTranslationAll;
    private boolean isSupportFocusMode;
    private boolean isSupportSpatialSoundEffects;
    private boolean isSupportSwimmingMode;
    private TranslatingDialog translatingDialog;

    /**
     * Characteristic notifications are passed straight to updateUIOnNotify, the same handler the
     * LiveData observer in observeLiveData uses; the success and failure callbacks only log.
     */
    private BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            Log.d(TAG, "onNotifySuccess");
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            Log.d(TAG, "onNotifyFailure");
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            updateUIOnNotify(data);
        }
    };

    /**
     * On a successful reconnect this re-runs initBLE to refresh connectingDevice and the
     * disconnect observer. Both success and failure clear isConnecting.
     */
    private BleGattCallback gattCallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {

        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            isConnecting = false;
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Log.d(TAG, "蓝牙重连接完成");
            initBLE();
            isConnecting = false;
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

        }
    };
    /**
     * Single-thread scheduler created in startSchedule and shut down in onDestroy. Shutting it
     * down also cancels the periodic drain task.
     */
    private ScheduledExecutorService scheduledThreadPool;

    /**
     * Pause in milliseconds before each queued write. It also caps each drain pass in
     * startSchedule: index i is sent only while i * 300 <= 5000, so at most 17 entries (i = 0..16)
     * go out per pass.
     */
    private static final long SEND_TIME = 300;
    private final int notifyWaitTime = 500;
    /**
     * Synchronized because sendData and sendForData append to it while RxJava IO threads iterate
     * and clear it in startSchedule.
     */
    private List<String> instructs = Collections.synchronizedList(new ArrayList<>());

    /**
     * 睡眠模式变量
     */
    private int timeStemp = 30 * 60 * 1000;
    /**
     * Cancelled in onDestroy when set, so a running countdown cannot outlive the screen.
     */
    private CountDownTimer timer;

    /**
     * 模式开关变量
     */
    private boolean isSetDefFocusModel;
    /**
     * One-shot guards for the focus, spatial and game switches. An update* helper sets one just
     * before a programmatic setChecked that will change state; the listener then skips sending and
     * clears it. A genuine user toggle therefore finds it false and sends.
     */
    private boolean isSetSpatialModel;
    private boolean isSetDefGameModel;
    private boolean isSetDefSleepModel;

    /**
     * Same one-shot guard for the ear-detection switch; its listener returns early and resets it
     * instead of sending.
     */
    private boolean isNeverCallOnCheckedChanged;

    /**
     * Noise mode as the UI knows it: 0 off, 1 noise reduction, 2 transparent. Clicks set it before
     * sending, and 0x61 replies overwrite it.
     */
    private byte currentNoiseMode;
    /**
     * Volatile because it is set on the sender's thread and cleared in the BLE write callback.
     * True means a write is in flight, and new commands go to instructs instead.
     */
    private volatile boolean dataSending;
    /**
     * Cleared by both connect outcomes in gattCallback.
     */
    private boolean isConnecting;

    /**
     * AI音频助手 变量
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        // Shared by the four assistant switches. switch_ai_transcription and
        // switch_speak_translating both map to the AI transcription order, so either one toggles
        // the same device state.
        switch (buttonView.getId()) {
            case R.id.switch_voice_assistant:
                sendOpenAudioAssistantOrder(isChecked);
                break;
            case R.id.switch_speak_translation:
                sendSpeakTranslationOrder(isChecked);
                break;
            case R.id.switch_ai_transcription:
            case R.id.switch_speak_translating:
                sendAiTranscriptionOrder(isChecked);
                break;
        }
    };

    /**
     * Only logs the result; openAudioAssistant is the caller that requests the MTU change with
     * this callback.
     */
    private BleMtuChangedCallback bleMtuChangedCallback = new BleMtuChangedCallback() {
        @Override
        public void onSetMTUFailure(BleException exception) {
            Log.e("test", "mtu set:" + exception.toString());
        }

        @Override
        public void onMtuChanged(int mtu) {
            Log.d("test", "mtu set:" + mtu);
        }
    };

    /**
     * Noise level 0 mild, 1 medium, 2 severe. The starting value 3 matches no case in
     * updateNoiseMode, so no level button is highlighted until a level is chosen or reported.
     */
    private byte currentNoiseModeLevel = 3;

    /**
     * isOutFM becomes true on a 0x71 reply with byte 3 equal to 0. isFmModel mirrors the 0x69
     * reply and drives the FM switch.
     */
    private boolean isOutFM = false;
    private boolean isFmModel = false;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        final int eventCode = message.getEventCode();

        // Event code 400 from the EventBus closes the screen after a toast, the same reaction as
        // finding the device disconnected in onResume.
        if (eventCode == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }

    }

    /**
     * Groups pids 41, 42 and 44. They share the center battery readout on opcode 0x33 and the
     * TF/Bluetooth mode query.
     */
    private boolean isBluetoothProtocol3() {
        return pid == 41 || pid == 42 || pid == 44;
    }

    @SuppressLint("CheckResult")
    private void startSchedule() {
        // The first run is 3 s after start, then every 6 s. Each tick first queues battery queries
        // for readouts still at 0, then drains instructs on an IO thread.
        scheduledThreadPool = Executors.newScheduledThreadPool(1);
        scheduledThreadPool.scheduleAtFixedRate(() -> {
            Log.d(TAG, "倒计时");
            // pid 39 re-queries both earbuds when either reads 0, pid 40 re-queries the case
            // opcode 0x28, and protocol-3 devices re-query 0x33 for the center readout.
            if (pid == 39) {
                if (leftQuantity == 0 || rightQuantity == 0) {
                    instructs.add("aa330100");
                    instructs.add("aa320100");
                }
            } else if (pid == 40) {
                if (centerQuantity == 0) {
                    instructs.add("aa280100");
                }
            } else {
                if (isBluetoothProtocol3()) {
                    if (centerQuantity == 0) {
                        instructs.add("aa330100");
                    }
                }
            }

            // Drains the queue in order with SEND_TIME between writes and stops early when the
            // screen is destroyed or no longer in the foreground. Whatever remains is then
            // discarded by clear().
            register(Observable.create(emitter -> {
                if (instructs.size() > 0) {
                    for (int i = 0; i < instructs.size(); i++) {
                        if (isDestroyed()) {
                            return;
                        }
                        if (AppUtil.isForeground(this)) {

                            // Caps one pass at about five seconds of sends. With SEND_TIME 300, i
                            // = 16 gives 4800 and still sends, while i = 17 gives 5100 and ends
                            // the pass, so the pass finishes before the next 6-second tick.
                            if ((long) i * SEND_TIME <= 5000) {
                                try {
                                    Thread.sleep(SEND_TIME);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                Log.d(TAG, "倒计时发送数据中");
                                // A drain from an overlapping tick can clear the list during the
                                // sleep above, so the index is checked against the current size
                                // before get.
                                if (instructs.size() < i + 1) {
                                    break;
                                }
                                // If a write is still in flight, sendData appends this command to
                                // the end of instructs again. The loop can then reach that copy
                                // later in the same pass, within the 17-entry cap.
                                sendData(connectingDevice, instructs.get(i), true);
                            } else {
                                break;
                            }

                        } else {
                            break;
                        }

                    }
                    // Empties the queue after every pass, including passes cut short by the cap or
                    // by the foreground check.
                    instructs.clear();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

            }, e -> {

            }));
        }, 3, 6, TimeUnit.SECONDS);

    }

    private void setStreamVolume(int index) {
        am.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * Media volume read from AudioManager in onCreate and re-read before each volume button press;
     * maxVoice holds the stream maximum read at the same time.
     */
    private int voice = 15;
    private int maxVoice = 30;
    private AudioManager am;

    /**
     * Raises the phone's music stream one step and shows the system volume UI. It does nothing for
     * new-release devices or when AudioManager is null; reduceVoice below mirrors it downward.
     */
    private void addVoice() {
        if (isNewReleaseDateDevice) {
            return;
        }
        if (am != null) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    private void reduceVoice() {
        if (isNewReleaseDateDevice) {
            return;
        }
        if (am != null) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * Creates the dialog lazily on first use and reuses the same instance on later calls.
     */
    private void showTranslatingDialog() {
        if (translatingDialog == null) {
            translatingDialog = new TranslatingDialog(this);
        }
        translatingDialog.showDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBluetoothControlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The device view model is scoped to the application, so its LiveData and static fields
        // are shared with other screens. SleepPlanVM is scoped to this activity.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        sleepPlanVM = new ViewModelProvider(this).get(SleepPlanVM.class);

        Bundle bundle = getIntent().getExtras();
        // The screen needs the product title and MAC from the extras, so it closes when none were
        // passed.
        if (bundle == null) {
            LogUtil.e("test==>bundle为空，结束界面");
            finish();
            return;
        }
        title = bundle.getString("title", "title");
        showDeviceName = bundle.getString("show_name", "");
        // Keeps the field's default when the intent has no "MAC" extra.
        targetDeviceMac = bundle.getString("MAC", targetDeviceMac);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVoice = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        voice = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.i("service", "音乐音量值：" + maxVoice + "-" + voice);

        // Five seconds after creation, reads the "switchAd" preference (default true) and, when it
        // is true, calls LanguageUtil.isZh. Exceptions from either call are caught and printed.
        new Handler().postDelayed(() -> {
            try {
                boolean isShowAd = (boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "switchAd", true);
                if (isShowAd) {
                    LanguageUtil.isZh(BluetoothControlActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 5000);

        setPaddingBottom(this, binding.getRoot());
        // Registers the product-list observer; all BLE setup and view wiring waits until that list
        // arrives.
        initDeviceConfigurationParameterAndView(title);

        observeLiveData();

        // Prompts about notification permission. The positive action opens this app's notification
        // settings page through the APP_NOTIFICATION_SETTINGS intent and package extra.
        checkIsNotificationsEnabled(getString(R.string.cd_sleep_117), getString(R.string.open_notification_services_tips),
                getString(R.string.not_open_notification_services_tips), view -> {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    startActivity(intent);


                }, null);

    }

    private void observeLiveData() {


        // Replies that reach the shared view model are handled by the same dispatcher as direct
        // notifications.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });

        sleepPlanVM.isVip.observe(this, isVIP -> {
            // Hides the VIP badge on the sleep card for VIP users, or when the user manager allows
            // sleep aid on connected devices.
            if (isVIP || DidoUserManager.getInstance().isSupportSleepAidInConnectedDevice()) {
                binding.includeSleep.ivIsVip.setVisibility(View.GONE);
            }
        });
    }

    private void initDeviceConfigurationParameterAndView(String title) {
        // Runs each time the product list emits. A title that matches no product closes the
        // screen; otherwise every feature flag is copied before any view is built.
        commonViewModel.deviceListResultData.observe(this, list -> {
            CalmevikProductBean.ChildrenBean productBean = findProductByName(title, list);
            if (productBean == null) {
                LogUtils.e("Can not find product in list!!!!");
                finish();
                return;

            }

            pid = productBean.getPid();
            supportTf = productBean.getSupportTf();
            supportRadioStation = productBean.getSupportRadioStation();
            supportGame = productBean.getSupportGame();
            icon = productBean.getIcon();
            leftIconType = productBean.getLeftIconType();
            rightIconType = productBean.getRightIconType();
            supportThreeClick = productBean.getSupportThreeClick();
            displayPower = productBean.getDisplayPower();
            isSupportVoiceAssistant = productBean.getSupportVoiceAssistant() == 1;
            isSupportCallTranslation = productBean.getSupportCallTranslation() == 1;
            isSupportNoiseControl = productBean.getSupportNoiseControl() == 1;
            isSupportNoiseControlTransparencyMode = productBean.getSupportNoiseControlTransparencyMode() == 1;
            isSupportNoiseControlLevel = productBean.getSupportNoiseControlLevel() == 1;
            isSupportEarTranslation = productBean.getSupportEarTranslation() == 1;
            isSupportAudioTranscription = productBean.getSupportAudioTranscription() == 1;
            isSupportFourBandEq = productBean.getSupportFourBandEq() == 1;
            isSupportFindHeadphones = productBean.getSupportFindHeadphones() == 1;
            isSupportLightSetting = productBean.getSupportLightSetting() == 1;
            issupportEarDetection = productBean.getSupportEarDetection() == 1;
            isSupportSleepMode = productBean.getSupportSleepAid() == 1;
            isSupportSpatialAudio = productBean.getSupportSpatialAudio() == 1;
            isSupportAiTranslationAll = productBean.getSupportAiTranslationAll() == 1;
            isSupportFocusMode = productBean.getSupportFocusMode() == 1;
            isSupportSpatialSoundEffects = productBean.getSupportSpatialSoundEffects() == 1;
            isSupportSwimmingMode = productBean.getSupportSwimmingMode() == 1;


            // With no release date, isNewReleaseDateDevice keeps its previous value, false on the
            // first emission.
            if (productBean.getReleaseDate() != null) {
                isNewReleaseDateDevice = DateUtil.isCurrentAfterTarget(productBean.getReleaseDate());
            } else {
                LogUtils.i("test==>设备发布日期较晚 isNewReleaseDateDevice:" + isNewReleaseDateDevice);
            }

            // Order matters. initBLE sets connectingDevice, which initView reads for preference
            // keys and listeners. The cached status is applied last so the listeners and their
            // guard flags are already installed.
            initBLE();
            startSchedule();
            initView();
            getCalmevikDeviceStatusToUpdateUI();
        });

    }

    /**
     * 根据已缓存的设备状态更新UI
     */
    private void getCalmevikDeviceStatusToUpdateUI() {
        // The cached status bean is shared and static; before any device status has been cached it
        // is null, and nothing is applied.
        if (BluetoothDeviceViewModel.calmevikDeviceMessageBean == null) {
            return;
        }
        updateEqUI(BluetoothDeviceViewModel.calmevikDeviceMessageBean.getEQData());
        updateKeyFunctionUI(BluetoothDeviceViewModel.calmevikDeviceMessageBean.getKeyFunctionData());
        updateModelUI(BluetoothDeviceViewModel.calmevikDeviceMessageBean.getTF_BTModelData());
        updateGameModel(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isGameModel());
        dealWithNoiseData(BluetoothDeviceViewModel.calmevikDeviceMessageBean.getNoiseData());
        updateEarDetectionUI(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isEarDetection());
        updateFocusModel(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isFocusModel());
        updateSpatialModel(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isSpatialModel());
        updateSleepModeUI(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isSleepModel());
        // fmSwitch has a click listener, not a checked-change listener, so setting it here sends
        // nothing.
        binding.fmSwitch.setChecked(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isFMModel());
    }

    /**
     * Walks each product group's children and returns the first child whose product name equals
     * name exactly. Returns null when no child matches, including for an empty list.
     */
    private CalmevikProductBean.ChildrenBean findProductByName(String name, List<CalmevikProductBean> productBeans) {
        for (CalmevikProductBean productBean : productBeans) {
            List<CalmevikProductBean.ChildrenBean> children = productBean.getChildren();
            for (CalmevikProductBean.ChildrenBean bean : children) {
                if (bean.getProductName().equals(name)) {
                    return bean;
                }
            }
        }
        return null;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause so that other screens see 0 for an earbud whose readout shows "--".
        checkBatteryOutLine();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sends the status queries on every resume while the shared device is connected;
        // otherwise shows a toast and closes.
        if (BleManager.getInstance().isConnected(connectingDevice)) {
            getBluetoothStatus();
        } else {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Stops the six-second drain task; a pass already running on an IO thread stops itself
        // through its isDestroyed check.
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdown();
        }
    }

    //主动更新耳机断开时电量
    private void checkBatteryOutLine() {
        // setQuantityText writes "--" when a level of 0 arrives, so the text is used here as the
        // marker for an earbud with no reading.
        if (binding.tvLeftQuantity.getText().toString().contains("--")) {
            BluetoothDeviceViewModel.calmevikDeviceMessageBean.setLeftBattery(0);
        }
        if (binding.tvRightQuantity.getText().toString().contains("--")) {
            BluetoothDeviceViewModel.calmevikDeviceMessageBean.setRightBattery(0);
        }
        // Re-publishes the shared bean so observers see the zeroed batteries, then posts event
        // 8009 on the EventBus.
        bluetoothDeviceViewModel.calmevikDeviceMessageBeanLiveData.setValue(BluetoothDeviceViewModel.calmevikDeviceMessageBean);
        EventBusUtil.postMessage(new MessageWrap(8009, ""));
    }

    @SuppressLint("SetTextI18n")
    private void getBluetoothStatus() {
        // Builds the list of status queries from the feature flags and pid, then sends them one by
        // one. Each reply comes back through updateUIOnNotify under the same opcode in byte 1.
        List<String> strings = new ArrayList<>();
        if (isSupportSleepMode) {
            strings.add("aa640100");
        }

        if (isNewReleaseDateDevice) {
            strings.add("aa760100");
        }

        if (pid == 39) {
            strings.add("aa330100");//查询右耳电量
            strings.add("aa320100");//查询左耳电量

            if (isNewReleaseDateDevice) {//新的设备
                strings.add("aa340100");//查询仓电量
                strings.add("aa3501ff");//查询双击状态
                strings.add("aa3601ff");//查询双击状态
                strings.add("aa3701ff");//查询三击
                strings.add("aa3801ff");//查询三击状态

            } else {
                // Older pid 39 devices are not queried for key bindings. A binding never stored
                // for this MAC gets its default command sent, and the label is set from that
                // command right away.
                String key35 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_35" + connectingDevice.getMac(), "");
                String key36 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_36" + connectingDevice.getMac(), "");
                String key37 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_37" + connectingDevice.getMac(), "");
                String key38 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_38" + connectingDevice.getMac(), "");

                // Defaults by key: 35 gets value 01, 36 gets 02, 37 gets 03 and 38 gets 04.
                // setTextForKeyFun maps those value bytes to the labels cd_main_11..cd_main_14.
                if (key35.isEmpty()) {
                    strings.add("aa350101");
                    updateKeyFunctionUI(HexUtil.hexStringToBytes("aa350101"));
                }
                if (key36.isEmpty()) {
                    strings.add("aa360102");
                    updateKeyFunctionUI(HexUtil.hexStringToBytes("aa360102"));
                }
                if (key37.isEmpty()) {
                    strings.add("aa370103");
                    updateKeyFunctionUI(HexUtil.hexStringToBytes("aa370103"));
                }
                if (key38.isEmpty()) {
                    strings.add("aa380104");
                    updateKeyFunctionUI(HexUtil.hexStringToBytes("aa380104"));
                }
            }

        } else if (pid == 40) {
            // pid 40 queries the case battery (0x28), TF/Bluetooth mode (0x48) and FM state
            // (0x69).
            strings.add("aa280100");//仓电量
            strings.add("aa480100");//TF 蓝牙模式
            strings.add("aa690100");
        } else {
            // Protocol-3 pids query battery on 0x33, shown in the center readout, and the 0x48
            // TF/Bluetooth mode.
            if (isBluetoothProtocol3()) {
                //查询电量
                strings.add("aa330100");  //电量
                strings.add("aa480100");  //TF 蓝牙模式
            }

        }

        if (supportGame == 1) {
            strings.add("aa410100");
        }

        if (isSupportNoiseControl) {//查询当前噪音模式
            strings.add("aa610100");
        }

        if (issupportEarDetection) {
            strings.add("aa1901ff");
        }

        if (isSupportFocusMode) {//查询专注模式
            strings.add("aa860100");
        }

        if (isSupportSpatialSoundEffects) {//查询空间音效
            strings.add("aa8801ff");
        }

        if (isSupportSwimmingMode) {//查询游泳模式
            strings.add("aa8d01ff");
        }

        // Sends on an IO thread, sleeping SEND_TIME before each command, so a 6-entry list takes
        // about 1.8 s. A command that finds a write still in flight is parked in instructs by
        // sendData.
        register(Observable.create(emitter -> {
            for (int i = 0; i < strings.size(); i++) {
                if (isDestroyed()) {
                    return;
                }
                // Leaving the foreground abandons the rest of the list; onResume rebuilds and
                // re-sends it on return.
                if (AppUtil.isForeground(BluetoothControlActivity.this)) {
                    try {
                        Thread.sleep(SEND_TIME);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendData(connectingDevice, strings.get(i), true);

                } else {
                    return;
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
        }, e -> {
        }));

    }


    /**
     * 初始化设备
     */
    @SuppressLint("SetTextI18n")
    private void initBLE() {

        // Resolves the device to control. Returns with a toast when the BLE manager reports no
        // connected list.
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();

        if (allConnectedDevice == null) {
            ToastUtils.show(getString(R.string.cd_main_2));
            return;
        }

        for (BleDevice bleDevice :
                allConnectedDevice) {
            // Stops at the first connected device whose MAC equals targetDeviceMac; the match is
            // stored in the shared static connectingDevice.
            if (bleDevice.getMac().equals(targetDeviceMac)) {
                connectingDevice = bleDevice;
                break;
            }
        }

        if (connectingDevice != null) {
            deviceName = connectingDevice.getName();
        } else {
            deviceName = null;
        }

        // When no device name was found, falls back to the name and device in Constant, leaving
        // connectingDevice unchanged if that device is also null.
        if (deviceName == null) {
            deviceName = Constant.CONNECTING_DEVICE_NAME;
            if (Constant.CONNECTING_DEVICE != null) {
                connectingDevice = Constant.CONNECTING_DEVICE;
            } else {
                Log.e(TAG, "设备为空！！！！！！！");
            }
        }

        // Without a device no disconnect observer is registered, and the user is told to reset.
        if (connectingDevice == null) {
            ToastUtils.show(getString(R.string.reset_please));
            return;
        }

        Log.d("BluetoothControActivity", "蓝牙设备名：" + deviceName);

        // For the two titles on this line, a media volume of 0 is replaced by 15 in the local
        // voice field only; the phone volume is not changed.
        if (title.equals("Calmevik M13S Pro") || title.equals("Calmevik M13S Pro Max")) {
            if (voice == 0) {
                voice = 15;
            }
        }

        // Closes the screen on any non-null disconnect event published by the shared view model.
        bluetoothDeviceViewModel.onDisConnected.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice != null) {
                    LogUtil.e("test==>onDisConnected,设备断开，结束界面");
                    finish();
                }
            }
        });

    }

    /**
     * Passes raw audio bytes to AiuiEngine unchanged.
     */
    private void dealWithAudioData(byte[] data) {
        AiuiEngine.dealWithAudioData(data);

    }


    private LightSettingAdapter mLightSettingAdapter;
    private CarouselLayoutManager mLayoutManager;
    /**
     * mLightMode holds the last light mode confirmed by the device, from a 0x6B query or a
     * successful 0x6A set. tempLightModePosition holds the position centered in the carousel; the
     * set button compares the two.
     */
    int mLightMode = 0;//彩灯模式
    int tempLightModePosition = 0;//临时彩灯档位

    /**
     * Builds the whole control surface. It hides every optional section, re-shows those the flags
     * enable, wires listeners, then replays per-MAC preferences so the screen shows the last known
     * settings before replies arrive.
     */
    private void initView() {
        showUseAiGuide();

        binding.llEnterAi.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(BluetoothControlActivity.this, FunctionListActivity.class);
                intent.putExtra("isSupportCallTranslation", isSupportCallTranslation);
                intent.putExtra("isSupportEarTranslation", isSupportEarTranslation);
                intent.putExtra("isSupportAudioTranscription", isSupportAudioTranscription);
                startActivity(intent);
            }
        });

        // Repeats the MAC search when initBLE left no device; returns with a toast before any
        // listener or preference that needs the device is set up.
        if (connectingDevice == null) {
            List<BleDevice> allConnectedDevice =
                    BleManager.getInstance().getAllConnectedDevice();
            if (allConnectedDevice != null && allConnectedDevice.size() > 0) {
                for (BleDevice bleDevice :
                        BleManager.getInstance().getAllConnectedDevice()) {
                    if (bleDevice.getMac().equals(targetDeviceMac)) {
                        connectingDevice = bleDevice;
                        break;
                    }
                }
            }
            if (connectingDevice == null) {
                ToastUtils.show(getString(R.string.cd_main_2));
                return;
            }
        }

        // The raw test row stays hidden; its send button writes the typed hex exactly as entered,
        // without the checksum suffix.
        binding.llTestView.setVisibility(View.GONE);
        binding.tvTestSend.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                try {

                    sendData(connectingDevice, binding.etTestInput.getText().toString().trim(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.tvTitle.setText(showDeviceName);

        // Every optional row is hidden first, so the checks below decide visibility alone.
        binding.llLeftRightQuantity.setVisibility(View.GONE);
        binding.llSingleDevice.setVisibility(View.GONE);
        binding.llGameModel.setVisibility(View.GONE);
        binding.llEarDetection.setVisibility(View.GONE);
        binding.llLeftRightPic.setVisibility(View.GONE);
        binding.llMusicControl.setVisibility(View.GONE);
        binding.tvKeyOperation0.setVisibility(View.GONE);
        binding.llTfBluetoothModel.setVisibility(View.GONE);
        binding.tvKeyOperation.setVisibility(View.GONE);
        binding.tablelayout.setVisibility(View.GONE);
        binding.tvModelSet.setVisibility(View.GONE);
        binding.llFmTitle.setVisibility(View.GONE);
        binding.llFmControl.setVisibility(View.GONE);
        binding.llIsSupportSpatialAudio.setVisibility(View.GONE);
        binding.llSwimmingModel.setVisibility(View.GONE);


        // Every pid except 39 uses the single-device layout with one image and music controls. pid
        // 39 shows left and right images and the key-binding table.
        if (pid != 39) {//单设备
            if (displayPower == 0) {
                binding.llShowQuantityCenter.setVisibility(View.GONE);
            }
            binding.llSingleDevice.setVisibility(View.VISIBLE);
            Glide.with(this).load(icon).into(binding.ivCenterDevice);
            binding.llMusicControl.setVisibility(View.VISIBLE);
            binding.tvKeyOperation0.setVisibility(View.VISIBLE);
        } else {
            if (displayPower == 0) {
                binding.llLeftRightQuantity.setVisibility(View.GONE);
            } else {
                binding.llLeftRightQuantity.setVisibility(View.VISIBLE);
            }
            binding.llLeftRightPic.setVisibility(View.VISIBLE);
            Glide.with(this).load(leftIconType).into(binding.ivLeftDevice);
            Glide.with(this).load(rightIconType).into(binding.ivRightDevice);
            binding.tablelayout.setVisibility(View.VISIBLE);
            binding.tvKeyOperation.setVisibility(View.VISIBLE);
        }


        // The title compared here keeps the TF/Bluetooth row hidden even when TF is supported.
        if (supportTf == 1) {
            if (this.title.equals("Calmevik M13S Pro")) {
                binding.llTfBluetoothModel.setVisibility(View.GONE);
            } else {
                binding.tvModelSet.setVisibility(View.VISIBLE);
                binding.llTfBluetoothModel.setVisibility(View.VISIBLE);
            }
        }

        if (isSupportFocusMode) {
            binding.llFocusModel.setVisibility(View.VISIBLE);
            binding.tvFocusModelSet.setVisibility(View.VISIBLE);
        }

        if (isSupportSpatialSoundEffects) {//展示空间音效
            binding.llSpatialModel.setVisibility(View.VISIBLE);
        }

        if (supportGame == 1) {
            binding.llGameModel.setVisibility(View.VISIBLE);
        }

        if (issupportEarDetection) {
            binding.llEarDetection.setVisibility(View.VISIBLE);
        }

        if (supportRadioStation == 1) {
            binding.llFmTitle.setVisibility(View.VISIBLE);
            binding.llFmControl.setVisibility(View.VISIBLE);
        }

        // Only an explicit 0 hides the triple-click row; the field starts at 1.
        if (supportThreeClick == 0) {
            binding.tableRowThree.setVisibility(View.GONE);
        }

        if (isSupportSpatialAudio) {//空间音效展示
            binding.llIsSupportSpatialAudio.setVisibility(View.VISIBLE);
        }

        if (isSupportSwimmingMode) {//游泳模式
            binding.llSwimmingModel.setVisibility(View.VISIBLE);
        }


        binding.ivBack.setOnClickListener(onClickEvent);
        binding.tvSsqvp.setOnClickListener(onClickEvent);
        binding.tvClassical.setOnClickListener(onClickEvent);
        binding.tvPop.setOnClickListener(onClickEvent);
        binding.tvRock.setOnClickListener(onClickEvent);
        binding.tvLyric.setOnClickListener(onClickEvent);
        binding.tvSoft.setOnClickListener(onClickEvent);
        binding.tvLeftDoubleClick.setOnClickListener(onClickEvent);
        binding.tvLeftThreeShot.setOnClickListener(onClickEvent);
        binding.tvRightDoubleClick.setOnClickListener(onClickEvent);
        binding.tvRightThreeShot.setOnClickListener(onClickEvent);

        // With the device missing, the listener only shows a toast and returns, leaving the guard
        // flag as it was. Otherwise a user toggle sends 01 for on and 02 for off on opcode 0x86.
        binding.switchFocus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (connectingDevice == null) {
                ToastUtils.show(getString(R.string.cd_main_2));
                return;
            }
            if (!isSetDefFocusModel) {
                if (isChecked) {
                    sendData(connectingDevice, "aa860101", true);
                } else {
                    sendData(connectingDevice, "aa860102", true);
                }
            }
            // Cleared unconditionally, so a guard set by updateFocusModel suppresses exactly one
            // callback.
            isSetDefFocusModel = false;


        });

        binding.mySwitchSpatial.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (connectingDevice == null) {
                ToastUtils.show(getString(R.string.cd_main_2));
                return;
            }
            if (!isSetSpatialModel) {
                if (isChecked) {
                    sendData(connectingDevice, "aa880101", true);
                } else {
                    sendData(connectingDevice, "aa880100", true);
                }
            }
            isSetSpatialModel = false;
        });

        // Game mode is also stored per MAC under "Game_", and initView replays it on the next
        // visit even before the device answers 0x41.
        binding.switchGame.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (connectingDevice == null) {
                ToastUtils.show(getString(R.string.cd_main_2));
                return;
            }
            if (!isSetDefGameModel) {
                if (isChecked) {
                    sendData(connectingDevice, "aa290101", true);
                    SharePreferenceUtils.put(MyApplication.getInstance(), "Game_" + connectingDevice.getMac(), "aa290101");
                } else {
                    sendData(connectingDevice, "aa290100", true);
                    SharePreferenceUtils.put(MyApplication.getInstance(), "Game_" + connectingDevice.getMac(), "aa290100");
                }
            }
            isSetDefGameModel = false;
        });

        // The device uses inverted values here. Turning the switch on sends byte 00 on opcode
        // 0x18, and a 0x19 reply with byte 3 equal to 0 shows as checked.
        binding.switchEarDetection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isNeverCallOnCheckedChanged) {
                isNeverCallOnCheckedChanged = false;
                return;
            }

            if (connectingDevice == null) {
                ToastUtils.show(getString(R.string.cd_main_2));
                return;
            }

            if (isChecked) {
                sendData(connectingDevice, "aa180100", true);
            } else {
                sendData(connectingDevice, "aa180101", true);
            }

        });

        // Swimming is handled on click in onClickEvent, so updateSwimmingModelUI can set the
        // switch without sending anything.
        binding.switchSwimming.setOnClickListener(onClickEvent);
        binding.ivPrev.setOnClickListener(onClickEvent);
        binding.ivPlayPause.setOnClickListener(onClickEvent);
        binding.ivNext.setOnClickListener(onClickEvent);
        binding.tvVoiceDown.setOnClickListener(onClickEvent);
        binding.tvVoiceUp.setOnClickListener(onClickEvent);
        binding.tvTfModel.setOnClickListener(onClickEvent);
        binding.tvBluetoothModel.setOnClickListener(onClickEvent);
        // FM uses a click listener, not a checked-change listener. The programmatic setChecked
        // calls in updateUIOnNotify and getCalmevikDeviceStatusToUpdateUI therefore never send a
        // command.
        binding.fmSwitch.setOnClickListener(new OnClickLongTimeEvent() {
            @Override
            public void singleClick(View v) {
                if (binding.fmSwitch.isChecked()) {
                    sendData(connectingDevice, "aa700100", true);
                } else {
                    sendData(connectingDevice, "aa710100", true);
                }

            }
        });

        // Sends a single fixed command on opcode 0x74 with no local state change.
        binding.tvIsFm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendData(connectingDevice, "aa740100", true);
            }
        });

        binding.tvLeftFm.setOnClickListener(onClickEvent);
        binding.tvRightFm.setOnClickListener(onClickEvent);
        binding.tvVoiceSwitch.setOnClickListener(onClickEvent);

        // 初始化 Eq
        String eq = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "");
        // Restores the EQ highlight from the last command stored for this MAC; updateEqUI reads
        // only byte 3 of it.
        if (!eq.isEmpty()) {
            updateEqUI(HexUtil.hexStringToBytes(eq));
        }

        // 初始化 Game
        String game = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "Game_" + connectingDevice.getMac(), "");
        // Restores game mode from preferences. Any stored value other than the off command counts
        // as on.
        if (!game.isEmpty()) {
            if (game.equals("aa290100")) {
                // The guard is set only when the switch will really flip, because setChecked with
                // an unchanged value fires no listener and would leave the guard set for the next
                // user tap.
                if (binding.switchGame.isChecked()) {
                    isSetDefGameModel = true;
                }
                updateGameModel(false);

            } else {
                if (!binding.switchGame.isChecked()) {
                    isSetDefGameModel = true;
                }
                updateGameModel(true);
            }
        }

        // 初始化双击、三击按键
        String key35 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_35" + connectingDevice.getMac(), "");
        String key36 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_36" + connectingDevice.getMac(), "");
        String key37 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_37" + connectingDevice.getMac(), "");
        String key38 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_38" + connectingDevice.getMac(), "");

        // Replays stored key bindings; each stored string is a full command whose byte 1 picks the
        // label.
        if (!key35.isEmpty()) {
            updateKeyFunctionUI(HexUtil.hexStringToBytes(key35));
        }
        if (!key36.isEmpty()) {
            updateKeyFunctionUI(HexUtil.hexStringToBytes(key36));
        }
        if (!key37.isEmpty()) {
            updateKeyFunctionUI(HexUtil.hexStringToBytes(key37));
        }
        if (!key38.isEmpty()) {
            updateKeyFunctionUI(HexUtil.hexStringToBytes(key38));
        }

        // 初始化 TF 蓝牙模式
        String mode = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "devmodel_" + connectingDevice.getMac(), "");
        // When no mode is stored, the Bluetooth-mode command is used, so the Bluetooth button
        // starts highlighted.
        if (!mode.isEmpty()) {
            updateModelUI(HexUtil.hexStringToBytes(mode));
        } else {
            updateModelUI(HexUtil.hexStringToBytes("aa460100"));
        }

        //降噪
        initNoiseModeViewListener();

        //四段式Eq
        if (isSupportFourBandEq) {
            // Four-band EQ devices hide two of the six presets but keep their layout space, since
            // INVISIBLE is used rather than GONE.
            binding.flLyric.setVisibility(View.INVISIBLE);
            binding.flSoft.setVisibility(View.INVISIBLE);
        }

        // Fixed opcode 0x53 with value 01 for start and 00 for stop.
        binding.includeAudioAssistant.btnStartPut.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendData(BluetoothDeviceViewModel.connectingDevice, "AA530101", true);
            }
        });
        binding.includeAudioAssistant.btnStopPut.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                sendData(BluetoothDeviceViewModel.connectingDevice, "AA530100", true);
            }
        });
        // All four switches share one listener; each order method returns early when the static
        // flag already matches, so syncing a switch from a reply sends nothing.
        binding.includeAudioAssistant.switchVoiceAssistant.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.includeAudioAssistant.switchSpeakTranslation.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.includeAudioAssistant.switchAiTranscription.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.includeAudioAssistant.switchSpeakTranslating.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.includeAudioAssistant.llAiTranscriptionModelInser.setOnClickListener(onClickEvent);
        binding.includeAudioAssistant.llSpeakTranslatingModelInser.setOnClickListener(onClickEvent);
        binding.includeAudioAssistant.llSpeakTranslationModelInser.setOnClickListener(onClickEvent);

        // The set button stays disabled for 800 ms and is re-enabled when the 0x6B light query is
        // sent. The reply scrolls the carousel to the device's current mode.
        if (isSupportLightSetting) {
            binding.llLightSetting.setVisibility(View.VISIBLE);
            binding.tvSetLight.setEnabled(false);
            new Handler().postDelayed(() -> {
                binding.tvSetLight.setEnabled(true);
                sendData(BluetoothDeviceViewModel.connectingDevice, "aa6b0100", true);
            }, 800);
            useBanner(binding.lightSetting);
            binding.tvSetLight.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    //已处于查询到的档位
                    if (tempLightModePosition == mLightMode) {
                        ToastUtils.show(BluetoothControlActivity.this, getString(R.string.cd_main_3));
                        return;
                    } else {
                        binding.lightSetting.stopScroll();
                        binding.tvSetLight.setEnabled(false);
                        binding.tvSetLight.setAlpha(0.8f);
                        // Carousel positions run 0..5, so the single digit gets a leading zero to
                        // form one hex byte: position 3 gives the frame "aa6a0103". The button
                        // stays disabled until the 0x6A reply re-enables it.
                        String position = "0" + tempLightModePosition;
                        sendData(BluetoothDeviceViewModel.connectingDevice, "aa6a01" + position, true);
                    }
                }
            });
        } else {
            binding.llLightSetting.setVisibility(View.GONE);
        }


        // Sleep support loads user info, sets up the blur and queries the sleep state again after
        // 400 ms, in addition to the query in getBluetoothStatus.
        if (isSupportSleepMode) {
            sleepPlanVM.getUserInfo();
            initBlurView(binding.includeSleep.blurView);
            binding.llSleepModel.postDelayed(() -> {

                sendData(BluetoothDeviceViewModel.connectingDevice, "aa640100", true);//延时重发一次

            }, 400);
            binding.llSleepModel.setVisibility(View.VISIBLE);
            binding.includeSleep.card.setVisibility(View.VISIBLE);
            binding.includeSleep.card.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    SleepPlanActivity.startSleepPlanAct(BluetoothControlActivity.this, 2);
                }
            });
            // Uses a click listener, so updateSleepModeUI can set the switch from replies without
            // sending. Switching on also opens the sleep music screen.
            binding.switchSleep.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    if (binding.switchSleep.isChecked()) {
                        sendData(BluetoothDeviceViewModel.connectingDevice, "aa630101", true);
                        enterSleepClockMusicAct();
                    } else {
                        sendData(BluetoothDeviceViewModel.connectingDevice, "aa630100", true);
                    }
                }
            });
            binding.llSleepModel.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    enterSleepClockMusicAct();
                }
            });
        } else {
            binding.llSleepModel.setVisibility(View.GONE);
            binding.includeSleep.card.setVisibility(View.GONE);
        }


        //空间音效
        binding.llSpaceAudioMode.setOnClickListener(onClickEvent);
        //空间沉浸音频
        binding.llSpaceImmersionMode.setOnClickListener(onClickEvent);

    }

    /**
     * Opens the sleep clock music screen for the MAC of the shared connected device.
     */
    private void enterSleepClockMusicAct() {
        SleepClockMusicPlayActivity.startSleepClockMusicPlayAct(BluetoothControlActivity.this, connectingDevice.getMac());
    }

    /**
     * Blurs the activity's content root behind the sleep card at radius 20, clearing frames with
     * the window background.
     */
    private void initBlurView(BlurView blurView) {
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        blurView.setupWith(viewGroup, new RenderScriptBlur(BluetoothControlActivity.this))
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(20f);
    }

    /**
     * AI entry shows only when all AI translation is supported; the tip text shows only for a
     * Chinese locale. The guide overlay appears once, and its onShow records that it was shown.
     */
    private void showUseAiGuide() {
        if (isSupportAiTranslationAll) {
            binding.llEnterAi.setVisibility(View.VISIBLE);
            boolean zh = LanguageUtil.isZh(BluetoothControlActivity.this);
            if (zh) {
                binding.tvAiTips.setVisibility(View.VISIBLE);
            } else {
                binding.tvAiTips.setVisibility(View.GONE);
            }
            Glide.with(BluetoothControlActivity.this).load(BluetoothControlActivity.this.getDrawable(R.drawable.ai_function)).into(binding.ivShowFunctionGif);

            if (DidoUserManager.getInstance().isFirstShowAiGuideDialog()) {
                FloatingLayerViewCreator floatingLayerViewCreator = FloatingLayerViewCreator.create(BluetoothControlActivity.this);
                View inflate = LayoutInflater.from(BluetoothControlActivity.this).inflate(R.layout.layout_use_ai_guide, null);
                inflate.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        floatingLayerViewCreator.close();
                    }
                });

                floatingLayerViewCreator.setContentView(inflate).setOnFloatStateListener(new FloatingLayerViewCreator.OnFloatStateListener() {
                    @Override
                    public void onShow() {
                        DidoUserManager.getInstance().isFirstShowAiGuideDialogSet();
                    }

                    @Override
                    public void onClose() {

                    }
                }).show();
            }

        } else {
            binding.llEnterAi.setVisibility(View.GONE);
        }
    }

    /**
     * Horizontal looping carousel of six light modes, positions 0..5, with two items visible and
     * snapping to center on scroll.
     */
    private void useBanner(RecyclerView recyclerView) {
        mLightSettingAdapter = new LightSettingAdapter();
        mLayoutManager = new CarouselLayoutManager(
                CarouselLayoutManager.HORIZONTAL, true);
        mLayoutManager.setPostLayoutListener(new CarouselMarginPostLayoutListener(0.156f, SizeUtils.dip2px(this, 20)));
        mLayoutManager.setMaxVisibleItems(2);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        recyclerView.setHasFixedSize(true);

        List<Pair<Integer, String>> list = new ArrayList<>();
        list.add(Pair.create(R.drawable.bg_light_00, getString(R.string.cd_main_4)));
        list.add(Pair.create(R.drawable.bg_light_01, getString(R.string.cd_main_5)));
        list.add(Pair.create(R.drawable.bg_light_02, getString(R.string.cd_main_6)));
        list.add(Pair.create(R.drawable.bg_light_03, getString(R.string.cd_main_7)));
        list.add(Pair.create(R.drawable.bg_light_04, getString(R.string.cd_main_8)));
        list.add(Pair.create(R.drawable.bg_light_05, getString(R.string.cd_main_9)));

        mLightSettingAdapter.setList(list);
        recyclerView.setAdapter(mLightSettingAdapter);

        // Tracks the centered item as the pending choice; position -1, reported when no item is
        // centered, is ignored.
        mLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(int adapterPosition) {
                if (-1 != adapterPosition) {
                    tempLightModePosition = adapterPosition;
                    binding.tvCurrentLight.setText(list.get(adapterPosition).second);
                }
            }
        });
    }

    /**
     * The static flag holds the state last sent or reported. Returning when it already equals
     * checked stops updateAudioAssistantUI's setChecked from echoing a command back. The flag is
     * updated after sending.
     */
    private void sendOpenAudioAssistantOrder(boolean checked) {
        if (CalmevikDeviceCommunicationViewModel.isAudioAssistantOpen == checked) {
            return;
        }

        if (checked) {//打开音频助手
            sendData(BluetoothDeviceViewModel.connectingDevice, "AA500101", true);
        } else {//关闭音频助手
            sendData(BluetoothDeviceViewModel.connectingDevice, "AA500100", true);
        }
        CalmevikDeviceCommunicationViewModel.isAudioAssistantOpen = checked;
    }

    /**
     * Same echo guard as above for talk translation, using opcode 0x51.
     */
    private void sendSpeakTranslationOrder(boolean checked) {
        if (CalmevikDeviceCommunicationViewModel.isSpeakTranslationOpen == checked) {
            return;
        }

        if (checked) {//打开对谈模式
            sendData(BluetoothDeviceViewModel.connectingDevice, "AA510101", true);
        } else {//关闭对谈模式
            sendData(BluetoothDeviceViewModel.connectingDevice, "AA510100", true);
        }
        CalmevikDeviceCommunicationViewModel.isSpeakTranslationOpen = checked;
    }

    /**
     * Same echo guard for AI transcription, opcode 0x52, reached from two switches.
     */
    private void sendAiTranscriptionOrder(boolean checked) {
        if (CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen == checked) {
            return;
        }

        if (checked) {//开启ai转录
            sendData(BluetoothDeviceViewModel.connectingDevice, "AA520101", true);
        } else {//关闭ai转录
            sendData(BluetoothDeviceViewModel.connectingDevice, "AA520100", true);
        }
        CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen = checked;
    }

    //打开关闭蓝牙音频助手
    private void openAudioAssistant(boolean checked) {
        // Records the assistant state and asks the BLE manager for an MTU of 512 when on or 23
        // when off; the outcome only reaches the logging callback.
        CalmevikDeviceCommunicationViewModel.isAudioAssistantOpen = checked;

        int mtu = !checked ? 23 : 512;//普通连接mtu:23 连接蓝牙音频助手mtu:512
        BleManager.getInstance().setMtu(connectingDevice, mtu, bleMtuChangedCallback);
    }

    private void updateFocusModel(boolean isOpen) {
        // Sets the guard only when the state will change, since an unchanged setChecked fires no
        // listener; updateSpatialModel and updateGameModel follow the same rule.
        if (binding.switchFocus.isChecked() != isOpen) {
            isSetDefFocusModel = true;
        }
        binding.switchFocus.setChecked(isOpen);
    }

    private void updateSpatialModel(boolean isOpen) {
        if (binding.mySwitchSpatial.isChecked() != isOpen) {
            isSetSpatialModel = true;
        }
        binding.mySwitchSpatial.setChecked(isOpen);
    }

    /**
     * No guard is needed because the swimming switch sends only from its click handler.
     */
    private void updateSwimmingModelUI(boolean isOpen) {
        binding.switchSwimming.setChecked(isOpen);
    }

    /**
     * 游戏模式
     *
     * @param isOpen 是否开启
     */

    private void updateGameModel(boolean isOpen) {
        if (binding.switchGame.isChecked() != isOpen) {
            isSetDefGameModel = true;
        }
        binding.switchGame.setChecked(isOpen);
    }

    /**
     * 更新睡眠模式UI
     */
    private void updateSleepModeUI(boolean isOpen) {
        binding.switchSleep.setChecked(isOpen);
    }

    /**
     * Uses isNeverCallOnCheckedChanged as the one-shot guard, set only when the switch will
     * actually flip.
     */
    private void updateEarDetectionUI(boolean isOpen) {
        if (binding.switchEarDetection.isChecked() != isOpen) {
            isNeverCallOnCheckedChanged = true;
        }

        binding.switchEarDetection.setChecked(isOpen);
    }

    /**
     * Resets both mode buttons to normal, then highlights one based on opcode and value. 0x45 with
     * 00 or 0x48 with 00 marks TF; 0x46 with 00 or 0x48 with 01 marks Bluetooth. Other values
     * leave both normal.
     */
    private void updateModelUI(byte[] data) {
        if (data == null) {
            return;
        }

        binding.tvTfModel.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_normal_bg));
        binding.tvTfModel.setTextColor(getResources().getColor(R.color.black));
        binding.tvBluetoothModel.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_normal_bg));
        binding.tvBluetoothModel.setTextColor(getResources().getColor(R.color.black));

        switch (data[1]) {
            case 0x45:
                switch (data[3]) {
                    case 0x00:
                        binding.tvTfModel.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                        binding.tvTfModel.setTextColor(getResources().getColor(R.color.white));

                        break;
                }

                break;
            case 0x46:
                switch (data[3]) {
                    case 0x00:
                        binding.tvBluetoothModel.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                        binding.tvBluetoothModel.setTextColor(getResources().getColor(R.color.white));

                        break;
                }

                break;
            case 0x48:
                switch (data[3]) {
                    case 0x00:
                        binding.tvTfModel.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                        binding.tvTfModel.setTextColor(getResources().getColor(R.color.white));

                        break;
                    case 0x01:
                        binding.tvBluetoothModel.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                        binding.tvBluetoothModel.setTextColor(getResources().getColor(R.color.white));

                        break;
                }

                break;

        }

    }

    /**
     * Maps a key-function value in byte 3 (00..04) to the label strings cd_main_10..cd_main_14,
     * the same order as the five dialog options. Unknown values leave the text unchanged.
     */
    private void setTextForKeyFun(TextView textView, byte[] data) {
        switch (data[3]) {
            case 0x00:
                textView.setText(getResources().getText(R.string.cd_main_10));
                break;
            case 0x01:
                textView.setText(getResources().getText(R.string.cd_main_11));
                break;
            case 0x02:
                textView.setText(getResources().getText(R.string.cd_main_12));
                break;
            case 0x03:
                textView.setText(getResources().getText(R.string.cd_main_13));
                break;
            case 0x04:
                textView.setText(getResources().getText(R.string.cd_main_14));
                break;
            default:
                break;

        }
    }

    /**
     * Byte 1 chooses the key row: 0x35 left double, 0x36 right double, 0x37 left triple, 0x38
     * right triple. The 35..38 codes passed to onDialog follow the same order.
     */
    private void updateKeyFunctionUI(byte[] data) {
        if (data == null) {
            return;
        }
        switch (data[1]) {
            case 0x35:
                setTextForKeyFun(binding.tvLeftDoubleClick, data);
                break;
            case 0x36:
                setTextForKeyFun(binding.tvRightDoubleClick, data);
                break;
            case 0x37:
                setTextForKeyFun(binding.tvLeftThreeShot, data);
                break;
            case 0x38:
                setTextForKeyFun(binding.tvRightThreeShot, data);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all six presets, then highlights one by byte 3 alone, so both the 0x39 and 0x77
     * command families can drive it. 0 is the custom preset, 1 pop, 2 rock, 3 classical, 4 lyric
     * and 5 soft; other values leave none highlighted.
     */
    private void updateEqUI(byte[] data) {
        if (data == null) {
            return;
        }
        binding.tvSsqvp.setBackground(getResources().getDrawable(R.drawable.ic_calmevik_normal));
        binding.tvClassical.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_normal_bg));
        binding.tvPop.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_normal_bg));
        binding.tvRock.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_normal_bg));
        binding.tvLyric.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_normal_bg));
        binding.tvSoft.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_normal_bg));

        binding.tvSsqvp.setTextColor(getResources().getColor(R.color.black));
        binding.tvClassical.setTextColor(getResources().getColor(R.color.black));
        binding.tvPop.setTextColor(getResources().getColor(R.color.black));
        binding.tvRock.setTextColor(getResources().getColor(R.color.black));
        binding.tvLyric.setTextColor(getResources().getColor(R.color.black));
        binding.tvSoft.setTextColor(getResources().getColor(R.color.black));

        switch (data[3]) {
            case 0x00:
                binding.tvSsqvp.setBackground(getResources().getDrawable(R.drawable.ic_calmevik_vip_huang));
                binding.tvSsqvp.setTextColor(getResources().getColor(R.color.black));

                break;
            case 0x01:
                binding.tvPop.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                binding.tvPop.setTextColor(getResources().getColor(R.color.white));

                break;
            case 0x02:
                binding.tvRock.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                binding.tvRock.setTextColor(getResources().getColor(R.color.white));

                break;
            case 0x03:
                binding.tvClassical.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                binding.tvClassical.setTextColor(getResources().getColor(R.color.white));

                break;
            case 0x04:
                binding.tvLyric.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                binding.tvLyric.setTextColor(getResources().getColor(R.color.white));

                break;
            case 0x05:
                binding.tvSoft.setBackground(getResources().getDrawable(R.drawable.btn_eq_select_checked));
                binding.tvSoft.setTextColor(getResources().getColor(R.color.white));

                break;
            default:
                break;
        }

    }

    /**
     * 更新Ai音频助手开启和关闭UI
     */
    private void updateAudioAssistantUI(byte[] data) {
        // The static flag is updated before setChecked, so the shared listener sees a matching
        // value and sends nothing. Values other than 00 and 01 keep the previous state.
        switch (data[3]) {
            case 0x00:
                CalmevikDeviceCommunicationViewModel.isAudioAssistantOpen = false;
                break;
            case 0x01:
                CalmevikDeviceCommunicationViewModel.isAudioAssistantOpen = true;
                break;
        }
        binding.includeAudioAssistant.switchVoiceAssistant.setChecked(CalmevikDeviceCommunicationViewModel.isAudioAssistantOpen);
    }

    /**
     * Also shows or hides the entry row for talk translation to match the reported state.
     */
    private void updateSpeakTranslationUI(byte[] data) {
        switch (data[3]) {
            case 0x00:
                CalmevikDeviceCommunicationViewModel.isSpeakTranslationOpen = false;
                break;
            case 0x01:
                CalmevikDeviceCommunicationViewModel.isSpeakTranslationOpen = true;
                break;
        }
        binding.includeAudioAssistant.llSpeakTranslationModelInser.setVisibility(CalmevikDeviceCommunicationViewModel.isSpeakTranslationOpen ? View.VISIBLE : View.GONE);
        binding.includeAudioAssistant.switchSpeakTranslation.setChecked(CalmevikDeviceCommunicationViewModel.isSpeakTranslationOpen);
    }

    /**
     * One reported state drives both the AI transcription switch and the speaking-translation
     * switch, plus their entry rows, since both switches share opcode 0x52.
     */
    private void updateAiTranscriptionUI(byte[] data) {
        switch (data[3]) {
            case 0x00:
                CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen = false;
                break;
            case 0x01:
                CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen = true;
                break;
        }
        binding.includeAudioAssistant.llAiTranscriptionModelInser.setVisibility(CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen ? View.VISIBLE : View.GONE);
        binding.includeAudioAssistant.switchAiTranscription.setChecked(CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen);

        binding.includeAudioAssistant.llSpeakTranslatingModelInser.setVisibility(CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen ? View.VISIBLE : View.GONE);
        binding.includeAudioAssistant.switchSpeakTranslating.setChecked(CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen);
    }

    /**
     * Battery replies are routed by opcode and pid. 0x32 is the left earbud, 0x33 is the center
     * readout for protocol-3 pids or the right earbud for pid 39, and 0x28 is the case. Each value
     * is clamped and shown, then mapped to a six-step icon.
     */
    @SuppressLint("SetTextI18n")
    private void updateQuantityUI(byte[] data) {
        switch (data[1]) {
            case 0x32:
                // Bytes are signed, so a raw 0xFF reads as -1 and is clamped to 0, which then
                // displays as "--".
                byte bf = data[3];
                if (bf > 100) {
                    bf = 100;
                } else if (bf < 0) {
                    bf = 0;
                }
                //左耳
                setQuantityText(binding.tvLeftQuantity, binding.ivLeftDevice, bf, binding.tvLeftEar, binding.ivLeftQuantity);
                leftQuantity = bf;
                // Icon steps are below 16, 32, 48, 64 and 80, then the rest. A reading of 47 gets
                // ic_quantity_3, and 80 gets ic_quantity_6.
                if (leftQuantity < 16) {
                    binding.ivLeftQuantity.setImageResource(R.mipmap.ic_quantity_1);
                } else if (leftQuantity < 32) {
                    binding.ivLeftQuantity.setImageResource(R.mipmap.ic_quantity_2);
                } else if (leftQuantity < 48) {
                    binding.ivLeftQuantity.setImageResource(R.mipmap.ic_quantity_3);
                } else if (leftQuantity < 64) {
                    binding.ivLeftQuantity.setImageResource(R.mipmap.ic_quantity_4);
                } else if (leftQuantity < 80) {
                    binding.ivLeftQuantity.setImageResource(R.mipmap.ic_quantity_5);
                } else {
                    binding.ivLeftQuantity.setImageResource(R.mipmap.ic_quantity_6);
                }
                break;
            case 0x33:
                // For pids that are neither protocol-3 nor 39, a 0x33 reply updates nothing.
                if (isBluetoothProtocol3()) {
                    int buf = data[3];
                    if (buf > 100) {
                        buf = 100;
                    } else if (buf < 0) {
                        buf = 0;
                    }
                    setQuantityText(binding.tvCenterQuantity, binding.ivCenterDevice, buf, binding.tvCenterEar, binding.ivCenterQuantity);
                    centerQuantity = buf;
                    if (centerQuantity < 16) {
                        binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_1);


                    } else if (centerQuantity < 32) {
                        binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_2);
                    } else if (centerQuantity < 48) {
                        binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_3);

                    } else if (centerQuantity < 64) {
                        binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_4);

                    } else if (centerQuantity < 80) {
                        binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_5);

                    } else {
                        binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_6);

                    }
                } else if (pid == 39) {
                    byte bu = data[3];
                    if (bu > 100) {
                        bu = 100;
                    } else if (bu < 0) {
                        bu = 0;
                    }
                    //右耳
                    setQuantityText(binding.tvRightQuantity, binding.ivRightDevice, bu, binding.tvRightEar, binding.ivRightQuantity);
                    rightQuantity = bu;
                    if (rightQuantity < 16) {
                        binding.ivRightQuantity.setImageResource(R.mipmap.ic_quantity_1_r);


                    } else if (rightQuantity < 32) {
                        binding.ivRightQuantity.setImageResource(R.mipmap.ic_quantity_2_r);
                    } else if (rightQuantity < 48) {
                        binding.ivRightQuantity.setImageResource(R.mipmap.ic_quantity_3_r);

                    } else if (rightQuantity < 64) {
                        binding.ivRightQuantity.setImageResource(R.mipmap.ic_quantity_4_r);

                    } else if (rightQuantity < 80) {
                        binding.ivRightQuantity.setImageResource(R.mipmap.ic_quantity_5_r);

                    } else {
                        binding.ivRightQuantity.setImageResource(R.mipmap.ic_quantity_6_r);

                    }
                }
                break;

            // The case battery uses the center readout and the same six-step icon thresholds.
            case 0x28:     //中间仓电量
                byte dat = data[3];
                if (dat > 100) {
                    dat = 100;
                } else if (dat < 0) {
                    dat = 0;
                }
                setQuantityText(binding.tvCenterQuantity, binding.ivCenterDevice, dat, binding.tvCenterEar, binding.ivCenterQuantity);
                centerQuantity = dat;
                if (centerQuantity < 16) {
                    binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_1);


                } else if (centerQuantity < 32) {
                    binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_2);
                } else if (centerQuantity < 48) {
                    binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_3);

                } else if (centerQuantity < 64) {
                    binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_4);

                } else if (centerQuantity < 80) {
                    binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_5);

                } else {
                    binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_6);

                }

                break;
            default:
                break;
        }
    }

    /**
     * 根据电量改变UI状态
     *
     * @param quantity  电量数字TextView
     * @param earQuant  耳机图标ImageView
     * @param quant     电量值
     * @param earPic    耳机文字TextView
     * @param earQuantU 电量图标ImageView
     */
    private void setQuantityText(TextView quantity, ImageView earQuant, int quant, TextView earPic, ImageView earQuantU) {
        // A level of 0 means no reading: the text becomes "--", the views fade to 25% and the icon
        // hides. checkBatteryOutLine later detects that "--".
        if (quant == 0) {
            quantity.setText("--");
            quantity.setAlpha(0.25f);
            earPic.setAlpha(0.25f);
            earQuant.setAlpha(0.25f);
            earQuantU.setVisibility(View.GONE);
        } else {
            quantity.setText(quant + "%");
            quantity.setAlpha(1f);
            earPic.setAlpha(1f);
            earQuant.setAlpha(1f);
            earQuantU.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the three mode buttons and three level buttons to onClickEvent, then paints the
     * initial state.
     */
    private void initNoiseModeViewListener() {
        binding.includeNoiseControl.llDenoise.setOnClickListener(onClickEvent);
        binding.includeNoiseControl.llTransparent.setOnClickListener(onClickEvent);
        binding.includeNoiseControl.llOff.setOnClickListener(onClickEvent);

        binding.includeNoiseControl.tvNoiseModeLevelMild.setOnClickListener(onClickEvent);
        binding.includeNoiseControl.tvNoiseModeLevelMedium.setOnClickListener(onClickEvent);
        binding.includeNoiseControl.tvNoiseModeLevelSevere.setOnClickListener(onClickEvent);
        updateNoiseMode();
    }

    /**
     * Section visibility follows the three noise flags. The images reset to normal and only the
     * current mode's image is swapped in; likewise for the three level buttons.
     */
    private void updateNoiseMode() {

        binding.includeNoiseControl.getRoot().setVisibility(isSupportNoiseControl ? View.VISIBLE : View.GONE);
        binding.includeNoiseControl.llNoiseModeLevel.setVisibility(isSupportNoiseControlLevel ? View.VISIBLE : View.GONE);
        binding.includeNoiseControl.llTransparent.setVisibility(isSupportNoiseControlTransparencyMode ? View.VISIBLE : View.GONE);

        binding.includeNoiseControl.ivNoiseAnc.setImageResource(R.drawable.ic_noise_anc);
        binding.includeNoiseControl.ivNoiseTransparent.setImageResource(R.drawable.ic_noise_transparent);
        binding.includeNoiseControl.ivNoiseOff.setImageResource(R.drawable.ic_noise_off);
        switch (currentNoiseMode) {
            case 1:
                binding.includeNoiseControl.ivNoiseAnc.setImageResource(R.drawable.ic_noise_selected_anc);
                break;
            case 2:
                binding.includeNoiseControl.ivNoiseTransparent.setImageResource(R.drawable.ic_noise_selected_transparent);
                break;
            case 0:
                binding.includeNoiseControl.ivNoiseOff.setImageResource(R.drawable.ic_noise_selected_off);
                break;
        }

        binding.includeNoiseControl.tvNoiseModeLevelMild.setTextColor(getColor(R.color.text_color_333333));
        binding.includeNoiseControl.tvNoiseModeLevelMedium.setTextColor(getColor(R.color.text_color_333333));
        binding.includeNoiseControl.tvNoiseModeLevelSevere.setTextColor(getColor(R.color.text_color_333333));
        binding.includeNoiseControl.tvNoiseModeLevelMild.setBackground(getDrawable(R.drawable.ll_radius_50_bg_gray_shape));
        binding.includeNoiseControl.tvNoiseModeLevelMedium.setBackground(getDrawable(R.drawable.ll_radius_50_bg_gray_shape));
        binding.includeNoiseControl.tvNoiseModeLevelSevere.setBackground(getDrawable(R.drawable.ll_radius_50_bg_gray_shape));

        // Level 3 matches no case, which is how off mode shows no level selected.
        switch (currentNoiseModeLevel) {
            case 0:
                binding.includeNoiseControl.tvNoiseModeLevelMild.setBackground(getDrawable(R.drawable.ll_radius_100_text_bg_black_shape));
                binding.includeNoiseControl.tvNoiseModeLevelMild.setTextColor(getColor(R.color.white));

                break;
            case 1:
                binding.includeNoiseControl.tvNoiseModeLevelMedium.setBackground(getDrawable(R.drawable.ll_radius_100_text_bg_black_shape));
                binding.includeNoiseControl.tvNoiseModeLevelMedium.setTextColor(getColor(R.color.white));

                break;
            case 2:
                binding.includeNoiseControl.tvNoiseModeLevelSevere.setBackground(getDrawable(R.drawable.ll_radius_100_text_bg_black_shape));
                binding.includeNoiseControl.tvNoiseModeLevelSevere.setTextColor(getColor(R.color.white));
                break;
        }

    }

    /**
     * 发送蓝牙数据
     *
     * @param connectingDevice 目标设备
     * @param hexData          十六进制数据
     * @param isAddEndBytes    是否添加后面的校验位+结束位
     */
    private synchronized void sendData(BleDevice connectingDevice, String hexData, boolean isAddEndBytes) {

        // Synchronized on the activity, the same monitor sendForData uses, so checking and setting
        // dataSending cannot interleave. Empty input or a null device returns without queuing.
        if (hexData.isEmpty() || connectingDevice == null) {
            return;
        }
        // Connection is checked on the shared static device, not on the parameter.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            Log.e(TAG, "蓝牙未连接");
            return;
        }

        // While a write is in flight the command is appended to instructs unchanged, without
        // padding or checksum, and startSchedule resends it through this method later.
        if (dataSending) {
            instructs.add(hexData);
            Log.e(TAG, "数据发送中,请稍后");
            return;
        }

        // An odd-length string gets a leading zero so it parses into whole bytes: "abc" becomes
        // "0abc".
        if (hexData.length() % 2 != 0) {
            hexData = "0" + hexData;
        }

        String checkSumData;

        // When requested, the hex string from CheckSum over the frame's bytes is appended before
        // writing.
        if (isAddEndBytes) {
            checkSumData = hexData + CheckSum(hexStringToBytes(hexData));
        } else {
            checkSumData = hexData;
        }

        Log.d("sendData", "hexString=" + checkSumData);
        // Set before the write; writeCallback clears it on success or failure, and only then can
        // the next command go out.
        dataSending = true;
        BleManager.getInstance().write(connectingDevice, UUID_SERVICE, UUID_WRITE, hexStringToBytes(checkSumData), writeCallback);

    }

    /**
     * 按次数发送蓝牙数据
     *
     * @param connectingDevice 目标设备
     * @param hexData          十六进制数据
     * @param isAddEndBytes    是否添加后面的校验位+结束位
     * @param times            发送次数
     */
    private void sendForData(BleDevice connectingDevice, String hexData, boolean isAddEndBytes, int times) {

        // Sends the same command times times on an IO thread, sleeping SEND_TIME before each, so 5
        // repeats span about 1.5 s. It stops at the first pass that finds the screen destroyed or
        // in the background.
        if (hexData.isEmpty() || connectingDevice == null) {
            return;
        }

        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            Log.e(TAG, "蓝牙未连接");
            return;
        }

        if (hexData.length() % 2 != 0) {
            hexData = "0" + hexData;
        }

        String finalHexData = hexData;
        register(Observable.create(emitter -> {
            for (int i = 0; i < times; i++) {
                if (isDestroyed()) {
                    return;
                }
                if (AppUtil.isForeground(this)) {

                    try {
                        Thread.sleep(SEND_TIME);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    String checkSumData;

                    // Shares sendData's monitor so the busy check and flag set are atomic. A busy
                    // repeat is queued to instructs and skipped here rather than retried.
                    synchronized (BluetoothControlActivity.this) {
                        if (dataSending) {
                            instructs.add(finalHexData);
                            Log.e(TAG, "数据发送中，请稍后");
                            continue;
                        }
                        dataSending = true;
                    }

                    if (isAddEndBytes) {
                        checkSumData = finalHexData + CheckSum(hexStringToBytes(finalHexData));
                    } else {
                        checkSumData = finalHexData;
                    }
                    BleManager.getInstance().write(connectingDevice, UUID_SERVICE, UUID_WRITE, hexStringToBytes(checkSumData), writeCallback);

                } else {
                    return;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

        }, e -> {

        }));

    }

    /**
     * Both outcomes clear dataSending. On success the written bytes also go to the view model
     * through saveStatusInWriteData.
     */
    private BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            dataSending = false;
            bluetoothDeviceViewModel.saveStatusInWriteData(justWrite);
            Log.d("test", "发送成功:" + formatHexString(justWrite));
        }

        @Override
        public void onWriteFailure(BleException exception) {
            Log.d("test", "发送失败。");
            dataSending = false;
        }
    };

    /**
     * Key-function code being built by onDialog. It starts as the key code plus "01", and one
     * option code is appended when an option is picked.
     */
    private String KEY_FUNCTION_TAB = "";

    /**
     * 双击、三击功能弹窗
     *
     * @param title 弹窗标题
     */
    public void onDialog(String title, String tab, TextView tv_show_tip) {
        // Builds a dialog of five binding options for one key. Choosing an option sends "aa" + key
        // + "01" + option, shows the label, stores the command under "key_" + key + MAC and
        // closes. Example: key 36 with the third option sends "aa360102".
        KEY_FUNCTION_TAB = tab + "01";
        dialog = new Dialog(this);
        View view = View.inflate(this, R.layout.key_function_dialog, null);
        dialog.setContentView(view);
        TextView t = (TextView) view.findViewById(R.id.tv_title_dialog);

        t.setText(title);
        final TextView tvPlayPause = (TextView) view.findViewById(R.id.tv_play_pause);
        tvPlayPause.setTextColor(getResources().getColor(R.color.text_3c4f31));
        tvPlayPause.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Each option appends its two-digit code once; the dialog closes right after, so a
                // second pick on the same dialog cannot occur.
                KEY_FUNCTION_TAB = KEY_FUNCTION_TAB + "00";

                tvPlayPause.setTextColor(getResources().getColor(R.color.black));
                tv_show_tip.setText(R.string.cd_main_10);
                // New-release devices get one write; others get the same frame five times through
                // sendForData.
                if (isNewReleaseDateDevice) {
                    sendData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true);
                } else {
                    sendForData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true, 5);
                }
                // This key matches the "key_35" + MAC style reads in getBluetoothStatus and
                // initView, so the choice is replayed on the next visit.
                SharePreferenceUtils.put(MyApplication.getInstance(), "key_" + tab + connectingDevice.getMac(), "aa" + KEY_FUNCTION_TAB);
                dialog.cancel();
            }
        });


        final TextView tvPREV = (TextView) view.findViewById(R.id.tv_prev);
        tvPREV.setTextColor(getResources().getColor(R.color.text_3c4f31));
        tvPREV.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                KEY_FUNCTION_TAB = KEY_FUNCTION_TAB + "01";
                tvPREV.setTextColor(getResources().getColor(R.color.black));
                tv_show_tip.setText(R.string.cd_main_11);
                String deviceName = BluetoothControlActivity.this.deviceName;
                if (isNewReleaseDateDevice) {
                    sendData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true);
                } else {
                    sendForData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true, 5);
                }

                SharePreferenceUtils.put(MyApplication.getInstance(), "key_" + tab + connectingDevice.getMac(), "aa" + KEY_FUNCTION_TAB);
                dialog.cancel();
            }
        });


        final TextView tv_next = (TextView) view.findViewById(R.id.tv_next);
        tv_next.setTextColor(getResources().getColor(R.color.text_3c4f31));
        tv_next.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                KEY_FUNCTION_TAB = KEY_FUNCTION_TAB + "02";
                tv_next.setTextColor(getResources().getColor(R.color.black));
                tv_show_tip.setText(R.string.cd_main_12);

                if (isNewReleaseDateDevice) {
                    sendData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true);
                } else {
                    sendForData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true, 5);
                }
                SharePreferenceUtils.put(MyApplication.getInstance(), "key_" + tab + connectingDevice.getMac(), "aa" + KEY_FUNCTION_TAB);
                dialog.cancel();
            }
        });

        final TextView tv_volume_add = (TextView) view.findViewById(R.id.tv_volume_add);
        tv_volume_add.setTextColor(getResources().getColor(R.color.text_3c4f31));
        tv_volume_add.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                KEY_FUNCTION_TAB = KEY_FUNCTION_TAB + "03";
                tv_volume_add.setTextColor(getResources().getColor(R.color.black));
                tv_show_tip.setText(R.string.cd_main_13);

                if (isNewReleaseDateDevice) {
                    sendData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true);
                } else {
                    sendForData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true, 5);
                }

                SharePreferenceUtils.put(MyApplication.getInstance(), "key_" + tab + connectingDevice.getMac(), "aa" + KEY_FUNCTION_TAB);
                dialog.cancel();
            }
        });

        final TextView tv_volume_drop = (TextView) view.findViewById(R.id.tv_volume_drop);
        tv_volume_drop.setTextColor(getResources().getColor(R.color.text_3c4f31));
        tv_volume_drop.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                KEY_FUNCTION_TAB = KEY_FUNCTION_TAB + "04";
                tv_volume_drop.setTextColor(getResources().getColor(R.color.black));
                tv_show_tip.setText(R.string.cd_main_14);

                if (isNewReleaseDateDevice) {
                    sendData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true);
                } else {
                    sendForData(connectingDevice, "aa" + KEY_FUNCTION_TAB, true, 5);
                }

                SharePreferenceUtils.put(MyApplication.getInstance(), "key_" + tab + connectingDevice.getMac(), "aa" + KEY_FUNCTION_TAB);
                dialog.cancel();
            }
        });

        // Centers the dialog, wraps its height, sets its width from the y350 dimension and removes
        // the window background so the layout's own background shows.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int y400 = getResources().getDimensionPixelOffset(R.dimen.y350);
        attributes.width = y400;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.show();

    }

    /**
     * Single click handler for most buttons, dispatched by view id. A missing device closes the
     * screen before any command is built.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (connectingDevice == null) {
                ToastUtils.show(getString(R.string.cd_main_15));// 设备为空
                finish();
                return;
            }
            switch (v.getId()) {
                case R.id.iv_prev:
                    sendData(connectingDevice, "aa090100", true);
                    break;
                case R.id.iv_play_pause:
                    sendData(connectingDevice, "aa080100", true);
                    break;
                case R.id.iv_next:
                    sendData(connectingDevice, "aa0a0100", true);
                    break;
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_ssqvp:
                    // pid 40 uses EQ opcode 0x77, all others 0x39. The sent command is stored per
                    // MAC under "eq_" for initView to replay.
                    if (pid == 40) {
                        sendData(connectingDevice, "aa770100", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa770100");
                    } else {
                        sendData(connectingDevice, "aa390100", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa390100");
                    }

                    // The highlight is refreshed from an "aa77" string whatever the pid, since
                    // updateEqUI looks only at byte 3.
                    updateEqUI(HexUtil.hexStringToBytes("aa770100"));
                    break;
                case R.id.tv_classical:
                    if (pid == 40) {
                        sendData(connectingDevice, "aa770103", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa770103");
                    } else {
                        sendData(connectingDevice, "aa390103", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa390103");
                    }
                    updateEqUI(HexUtil.hexStringToBytes("aa770103"));
                    break;
                case R.id.tv_pop:
                    if (pid == 40) {
                        sendData(connectingDevice, "aa770101", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa770101");
                    } else {
                        sendData(connectingDevice, "aa390101", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa390101");
                    }

                    updateEqUI(HexUtil.hexStringToBytes("aa770101"));
                    break;
                case R.id.tv_rock:
                    if (pid == 40) {
                        sendData(connectingDevice, "aa770102", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa770102");
                    } else {
                        sendData(connectingDevice, "aa390102", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa390102");
                    }
                    updateEqUI(HexUtil.hexStringToBytes("aa770102"));
                    break;
                case R.id.tv_lyric:
                    if (pid == 40) {
                        sendData(connectingDevice, "aa770104", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa770104");
                    } else {
                        sendData(connectingDevice, "aa390104", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa390104");
                    }

                    updateEqUI(HexUtil.hexStringToBytes("aa770104"));
                    break;
                case R.id.tv_soft:
                    if (pid == 40) {
                        sendData(connectingDevice, "aa770105", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa770105");
                    } else {
                        sendData(connectingDevice, "aa390105", true);
                        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_" + connectingDevice.getMac(), "aa390105");
                    }

                    updateEqUI(HexUtil.hexStringToBytes("aa770105"));
                    break;
                case R.id.tv_left_double_click:
                    // Key codes 35..38 are passed as the tab, matching the byte-1 codes
                    // updateKeyFunctionUI uses to pick the label row.
                    onDialog(getString(R.string.cd_main_16), "35", (TextView) v);
                    break;
                case R.id.tv_right_double_click:
                    onDialog(getString(R.string.cd_main_18), "36", (TextView) v);
                    break;
                case R.id.tv_left_three_shot:
                    onDialog(getString(R.string.cd_main_17), "37", (TextView) v);
                    break;
                case R.id.tv_right_three_shot:
                    onDialog(getString(R.string.cd_main_19), "38", (TextView) v);
                    break;
                case R.id.tv_voice_down:
                    // For the two titles and protocol-3 pids, the phone's media volume is also
                    // stepped (skipped on new-release devices). The device command is sent for
                    // every product.
                    voice = am.getStreamVolume(AudioManager.STREAM_MUSIC);

                    if (title.equals("Calmevik M13S Pro") || title.equals("Calmevik M13S Pro Max") || isBluetoothProtocol3()) {
                        voice--;
                        if (voice < 0) {
                            voice = 0;
                        }
                        reduceVoice();
                    }
                    sendData(connectingDevice, "aa01011e", true);
                    break;
                case R.id.tv_voice_up:
                    voice = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (title.equals("Calmevik M13S Pro") || title.equals("Calmevik M13S Pro Max") || isBluetoothProtocol3()) {
                        voice++;
                        if (voice > 15) {
                            voice = 15;
                        }
                        addVoice();
                    }
                    sendData(connectingDevice, "aa02011e", true);
                    break;
                // The mode choice is sent, stored per MAC under "devmodel_" and highlighted at
                // once without waiting for a reply.
                case R.id.tv_tf_model:
                    sendData(connectingDevice, "aa450100", true);
                    SharePreferenceUtils.put(MyApplication.getInstance(), "devmodel_" + connectingDevice.getMac(), "aa450100");
                    updateModelUI(HexUtil.hexStringToBytes("aa450100"));
                    break;
                case R.id.tv_bluetooth_model:
                    sendData(connectingDevice, "aa460100", true);
                    SharePreferenceUtils.put(MyApplication.getInstance(), "devmodel_" + connectingDevice.getMac(), "aa460100");
                    updateModelUI(HexUtil.hexStringToBytes("aa460100"));
                    break;
                case R.id.tv_voice_switch:
                    sendData(connectingDevice, "aa750100", true);
                    break;
                case R.id.tv_left_fm:
                    sendData(connectingDevice, "aa720100", true);
                    break;
                case R.id.tv_right_fm:
                    sendData(connectingDevice, "aa730100", true);
                    break;

                case R.id.ll_space_audio_mode:
                    DeviceFragmentContentActivity.staDeviceFragmentContentActivity(BluetoothControlActivity.this, 4);
                    break;
                case R.id.ll_space_immersion_mode:
                    new ImmersionAudioDialog(BluetoothControlActivity.this, R.style.TrasnsparentBottomSheetDialog).show();
                    break;

                // The switch has already toggled when the click arrives, so its new state picks 01
                // or 00. It is disabled for 600 ms to space out repeated taps.
                case R.id.switch_swimming:
                    boolean isChecked = binding.switchSwimming.isChecked();
                    sendData(connectingDevice, isChecked ? "aa8d0101" : "aa8d0100", true);
                    binding.switchSwimming.setEnabled(false);
                    binding.getRoot().postDelayed(() -> {
                        if (!isDestroyed()) {
                            binding.switchSwimming.setEnabled(true);
                        }
                    }, 600);
                    break;
                case R.id.tv_noise_mode_level_mild: {
                    // With noise control off, level taps are ignored and no command is sent.
                    if (currentNoiseMode == 0) {//关闭降噪模式时 不可以调整噪音档位
                        return;
                    }
                    currentNoiseModeLevel = 0;
                    // The frame comes from CALMEVIK_SEND_SET_NOISE_MODE_CMD with the current mode
                    // and level, then is formatted as hex for sendData. The buttons are repainted
                    // only when a 0x61 reply arrives.
                    sendData(connectingDevice, formatHexString(CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
                    break;
                }
                case R.id.tv_noise_mode_level_medium: {
                    if (currentNoiseMode == 0) {//关闭降噪模式时 不可以调整噪音档位
                        return;
                    }
                    currentNoiseModeLevel = 1;
                    sendData(connectingDevice, formatHexString(CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
                    break;
                }
                case R.id.tv_noise_mode_level_severe: {
                    if (currentNoiseMode == 0) {//关闭降噪模式时 不可以调整噪音档位
                        return;
                    }
                    currentNoiseModeLevel = 2;
                    sendData(connectingDevice, formatHexString(CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
                    break;
                }
                case R.id.ll_off:
                    // Switching off also sets level 3, the value that leaves no level button
                    // highlighted.
                    currentNoiseMode = 0;
                    currentNoiseModeLevel = 3;
                    sendData(connectingDevice, formatHexString(CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
                    break;
                case R.id.ll_denoise:
                    currentNoiseMode = 1;
                    sendData(connectingDevice, formatHexString(CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
                    break;
                case R.id.ll_transparent:
                    currentNoiseMode = 2;
                    sendData(connectingDevice, formatHexString(CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
                    break;
                case R.id.ll_ai_transcription_model_inser:
                    startActivity(new Intent(BluetoothControlActivity.this, MagicVoiceHomeActivity.class));
                    break;
                case R.id.ll_speak_translating_model_inser:
                    startActivity(new Intent(BluetoothControlActivity.this, AudioTranslatingActivity.class));
                    break;
                case R.id.ll_speak_translation_model_inser:
                    startActivity(new Intent(BluetoothControlActivity.this, TranslateExplainActivity.class));
                    break;
            }
        }
    };

    /**
     * Formats the constant 30 as two-digit hex, giving "1e".
     */
    private String getVoiceHexString(int voice) {
        String s = Integer.toHexString(30);
        if (s.length() == 1) {
            s = "0" + s;
        }

        return s;
    }

    /**
     * 处理降噪数据
     *
     * @param data
     */
    private void dealWithNoiseData(byte[] data) {
        // Reads mode and level from the reply, then repaints the noise section.
        if (data == null) {
            return;
        }
        setNoiseModeByCMD(data);
        updateNoiseMode();

    }


    /**
     * Byte 3 carries the mode (0..2) and byte 4 the level (0..3); values outside those ranges keep
     * the previous state. The frame must be at least 5 bytes long.
     */
    private void setNoiseModeByCMD(byte[] data) {
        switch (data[3]) {
            case 0x00:
                currentNoiseMode = 0;
                break;
            case 0x01:
                currentNoiseMode = 1;
                break;
            case 0x02:
                currentNoiseMode = 2;
                break;
        }
        switch (data[4]) {
            case 0x00:
                currentNoiseModeLevel = 0;
                break;
            case 0x01:
                currentNoiseModeLevel = 1;
                break;
            case 0x02:
                currentNoiseModeLevel = 2;
                break;
            case 0x03:
                currentNoiseModeLevel = 3;
                break;
        }
    }

    /**
     * 处理彩灯数据
     *
     * @param data
     */
    private void dealWithLightModeData(byte[] data) {
        // Byte 3 is capped at 5, the last carousel position. Scrolling happens only when light
        // setting is supported and the value fits the adapter range; a raw 0xFF reads -1, which is
        // stored but causes no scroll.
        Log.d("getData", "hexString=" + data[3]);
        int lightMode = Math.min(data[3], 5);//彩灯模式 取最小值
        mLightMode = lightMode;
        if (isSupportLightSetting && lightMode >= 0 && lightMode <= mLightSettingAdapter.getData().size() - 1) {
            binding.lightSetting.smoothScrollToPosition(mLightMode);
        }
    }

    /**
     * 蓝牙回调更新回调信息
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    private void updateUIOnNotify(byte[] data) {
        // Dispatches every device reply on byte 1. Opcodes above 0x7F are cast to byte because
        // Java bytes are signed and 0x86 is read as -122.
        switch (data[1]) {
            case (byte) 0x86://专注模式
                updateFocusModel(data[3] == 0x01);
                break;
            case (byte) 0x88://空间音效
                updateSpatialModel(data[3] == 0x01);
                break;
            case (byte) 0x8D://游泳模式
                updateSwimmingModelUI(data[3] == 0x01);
                break;
            // Ear detection is inverted on the wire: byte 3 of 0 means on.
            case 0x19:
                updateEarDetectionUI(data[3] == 0x00);
                break;
            case 0x28://仓的电量返回
            case 0x32://左耳机电量
            case 0x33://右耳机或单设备电量
                updateQuantityUI(data);
                break;
            case 0x34:
                // Replies above 100 are dropped; others are only logged.
                if (isNewReleaseDateDevice) {
                    byte prob = data[3];
                    if (prob > 0x64) {
                        return;
                    }
                    LogUtil.d("test====>仓电量(%)：" + prob);
                }
                break;
            case 0x35:
            case 0x36:
            case 0x37:
            case 0x38:
                // Key-binding replies are applied only for new-release devices; older ones rely on
                // stored preferences.
                if (isNewReleaseDateDevice) {
                    updateKeyFunctionUI(data);
                }
                break;
            case 0x39:
            // Both the 0x39 and 0x76 replies carry the EQ value in byte 3.
            case 0x76:
                updateEqUI(data);
                break;
            case 0x41://游戏模式
                updateGameModel(data[3] == 0x01);
                break;
            case 0x45:
            case 0x46:
            case 0x48://TF/蓝牙模式
                updateModelUI(data);
                break;
            case 0x50://AI音频助手开启返回
                updateAudioAssistantUI(data);
                break;
            case 0x51://对谈模式开启返回
                updateSpeakTranslationUI(data);
                break;
            case 0x52://AI转录开启返回
                updateAiTranscriptionUI(data);
                break;
            // A 0x60 reply with byte 3 equal to 0 only repaints the noise section from the current
            // local state.
            case 0x60:
                if (data[3] == 0x00) {

                    updateNoiseMode();
                }
                break;
            case 0x61://降噪模式
                dealWithNoiseData(data);
                break;
            case 0x64:
                LogUtil.d("睡眠模式" + data[3]);
                updateSleepModeUI(data[3] != 0x00);
                break;
            // fmSwitch sends only on click, so setting it here does not write back.
            case 0x69://FM模式
                isFmModel = data[3] != 0x00;
                binding.fmSwitch.setChecked(isFmModel);
                break;
            // A light-set reply re-enables the set button. Byte 3 of 0 confirms the pending
            // carousel choice as mLightMode; any other value keeps the old mode and shows the
            // failure toast.
            case 0x6A://彩灯选中档位
                binding.tvSetLight.setEnabled(true);
                binding.tvSetLight.setAlpha(1f);
                binding.lightSetting.setNestedScrollingEnabled(true);
                if (data[3] == 0x00) {
                    //设置档位成功
                    mLightMode = tempLightModePosition;
                    ToastUtils.show(BluetoothControlActivity.this, getString(R.string.cd_main_20));
                } else {
                    ToastUtils.show(BluetoothControlActivity.this, getString(R.string.cd_main_21));
                }
                break;
            case 0x6B://查询彩灯档位状态notify
                dealWithLightModeData(data);
                break;
            // Only a value of 0 changes isOutFM; other values leave it as it was.
            case 0x71:
                if (data[3] == 0x00) {
                    isOutFM = true;
                }
                break;
        }
    }

}
