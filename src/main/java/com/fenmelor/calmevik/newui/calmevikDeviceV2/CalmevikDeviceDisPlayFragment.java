/*
 * Drives the detail screen for the connected Bluetooth device. Once the product catalogue resolves
 * the connected device's name to a product entry, its capability flags are copied into fields,
 * which decide which rows are shown and which status queries are sent. Device notifications arrive
 * as byte arrays, and updateUIOnNotify dispatches on the command byte reply[1] to refresh
 * switches, battery levels, noise mode, sleep mode and update hints. User taps go through one
 * shared OnClickEvent that sends toggle commands or opens other screens. A device-benefit banner
 * and its dialogs keep their state in SharedPreferences under keys built from the user id and the
 * connected MAC. Because the observers in observeLiveData use the binding and view models that
 * initView sets up, initView must have run before initData.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentCalmevikDeviceDisplayBinding;
import com.fenmelor.calmevik.newui.ota.BluetoothOtaUtil;
import com.fenmelor.calmevik.newui.ota.OtaBean;
import com.fenmelor.calmevik.newui.ota.OtaViewModel;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepClockMusicPlayActivity2;
import com.fenmelor.calmevik.newui.sanagdevice.DeviceFragmentContentActivity;
import com.fenmelor.calmevik.newui.sound.BluetoothAudioTrackActivity;
import com.fenmelor.calmevik.newui.spaceAudio.ImmersionAudioDialog;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.device.HealthSceneActivity;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideDialog;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.fenmelor.calmevik.ui.device.IntelligentVoiceActivity;
import com.fenmelor.calmevik.ui.device.CalmevikBLECommand;
import com.fenmelor.calmevik.ui.device.VoiceAssistantActivity;
import com.fenmelor.calmevik.ui.qrScan.QRScanChangeActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalmevikDeviceDisPlayFragment extends BaseFragment {
    /**
     * Public so other code can build the same key through buildDeviceBenefitStorageKey(mac,
     * prefix). A stored true under "device_benefit_guide_show_" + uid + "_" + mac makes
     * tryShowDeviceBenefitGuide skip the guide dialog for that user and device.
     */
    public static final String DEVICE_BENEFIT_GUIDE_SHOW_PREFIX = "device_benefit_guide_show_";
    /**
     * Prefix for the per-user, per-device "benefit claimed" flag. Once a true value is stored
     * under this key, shouldShowDeviceBenefitEntry returns false and the banner is not offered for
     * that device again.
     */
    private static final String DEVICE_BENEFIT_CLAIMED_PREFIX = "device_benefit_claimed_";
    private static final String TAG = "CalmevikDeviceDisPlayFragment";

    private FragmentCalmevikDeviceDisplayBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private WelcomeGuideViewModel welcomeGuideViewModel;
    /**
     * Product entry matched by the catalogue observer; it stays null until the catalogue arrives.
     * The benefit helpers accept null and then build an empty key, so they treat the benefit as
     * not claimed and not showable.
     */
    private CalmevikProductBean.ChildrenBean currentProduct;
    /**
     * Three-state value taken from memberClaimStatusLD; it is null until the first emission. Only
     * Boolean.FALSE turns on the membership variant of the banner in updateDeviceBenefitEntry, so
     * null behaves the same as true.
     */
    private Boolean currentMemberClaimStatus;
    /**
     * Holds whichever benefit dialog (guide or success) is current, so updateDeviceBenefitEntry
     * can hide the banner while it shows and onDestroyView can dismiss it. The success dialog
     * dismisses the previous one before it reuses this field.
     */
    private CommonDialog deviceBenefitDialog;
    /**
     * Last claimed-key seen by updateDeviceBenefitEntryKey. When the key changes (another uid or
     * another MAC), deviceBenefitEntryClosed is reset, so closing the banner only lasts for the
     * same user and device.
     */
    private String currentDeviceBenefitEntryKey;
    private boolean deviceBenefitEntryClosed;

    /**
     * pid comes from the product entry; updateQuantityUI updates the right battery from
     * notifications only when pid equals 39. supportThreeClick starts at 1 and the other two start
     * at 0.
     */
    private int pid, supportTf, supportThreeClick = 1, supportRadioStation;
    private String icon = "";
    private int displayPower = 1;
    /**
     * These capability flags all default to false and are overwritten in the catalogue observer.
     * Until the catalogue arrives, sendGetDeviceStatueCMD and the visibility code treat the device
     * as supporting none of these features.
     */
    private boolean isSupportVoiceAssistant = false, isSupportCallTranslation = false, isSupportNoiseControl = false, isSupportNoiseControlTransparencyMode = false;
    private boolean isSupportNoiseControlLevel = false, isSupportEarTranslation = false, isSupportAudioTranscription = false, isSupportFourBandEq = false;
    private boolean isSupportFindHeadphones = false, isSupportLightSetting = false, isSupportEarDetection = false, isSupportSpatialAudio = false;
    private boolean isNewReleaseDateDevice = false, isSupportAiTranslationAll = false;
    private boolean isSupportFocusMode = false, isSupportSpatialSoundEffects = false;
    private boolean isSupportSwimmingMode = false, isSupportSmartVoiceAssistant = false, isSupportZeroWakeVoiceCommand = false;
    private boolean isSupportGame = false;
    private boolean isSupportDoubleConnect = false;
    private boolean isSupportLongPress = false;
    private boolean isSupportCustomDsp = false;
    private boolean isSupportBassEnhance = false;
    private boolean isSupportImmersiveAudio = false;
    private boolean isSupportSportHealth = false;
    private boolean isSupportWearDetection = false;
    private boolean isSupportActiveNoiseReduction = false;
    private boolean isSupportCallPromptTone = false;
    private boolean isSupportAlarmSetting = false;

    /**
     * Both this flag and isSupportSportHealth must be true for the health row, the health guide,
     * pull-to-refresh for non-sleep devices and the device-detail request.
     */
    private boolean isSupportSnSingleBind = false;

    private String leftIconType = "", rightIconType = "";
    private String deviceType;
    private OtaViewModel otaViewModel;
    /**
     * 0 means no noise control. Any non-zero value makes sendGetDeviceStatueCMD query the noise
     * mode, but only the value 1 shows the noise layout in updateDeviceUIStatus.
     */
    private int mNoiseReductionType = 0;
    /**
     * When true, onResume sends an extra query. Notifications with command byte 0xA0 are passed to
     * checkUpdate, which asks the server whether an update exists.
     */
    private boolean isSupportOTA = false;
    /**
     * Last reply[3] reported for command 0x76, read as a signed byte. It is forwarded as the
     * "SoundType" extra when the 0x39 notification opens BluetoothAudioTrackActivity, and it stays
     * -1 until the device reports a value.
     */
    private int soundType = -1;// 设备上报的声音类型
    /**
     * Raised by updateWearDetectionUI around its own setChecked call. While it is true, the
     * switch_wear_status_check click branch returns without sending a command.
     */
    private boolean isUpdatingWearDetectionSwitch = false;

    /**
     * One listener serves every clickable view and branches on view id. Each navigation branch
     * first gets the host through safeActivity and returns when it is null, so a tap that lands
     * after the fragment detaches does nothing.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            // Page index 2 of DeviceFragmentContentActivityV2. Index 3 serves the key-function
            // row, 1 the title-bar icon, 4 dual connection, 6 call prompts, 7 alarm, 9 sleep
            // knowledge and 18 zero-wake voice.
            if (view.getId() == R.id.ll_eq_set) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 2);
            } else if (view.getId() == R.id.ll_key_function_set) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 3);
            } else if (view.getId() == R.id.iv_back) {
                safeFinishActivity();
            } else if (view.getId() == R.id.switch_game) {
                // The switch has already toggled when the click arrives, so isChecked is the new
                // state the user wants. One of two fixed command strings is sent, and the
                // displayed state is not rolled back if sending fails.
                boolean isOpen = binding.switchGame.isChecked();
                bluetoothDeviceViewModel.sendDataSafety(isOpen ? "aa290101" : "aa290100", true);
            } else if (view.getId() == R.id.switch_bass) {
                boolean isOpen = binding.switchBass.isChecked();
                bluetoothDeviceViewModel.sendDataSafety(isOpen ? "aad00101" : "aad00100", true);
            } else if (view.getId() == R.id.switch_focus) {
                boolean isOpen = binding.switchFocus.isChecked();
                bluetoothDeviceViewModel.sendDataSafety(isOpen ? "aa860101" : "aa860102", true);
            } else if (view.getId() == R.id.switch_ear_detection) {
                boolean isOpen = binding.switchEarDetection.isChecked();
                // The checked state sends the string ending in 00. This matches the 0x19
                // notification branch, where reply[3] == 0 means detection is on.
                bluetoothDeviceViewModel.sendDataSafety(isOpen ? "aa180100" : "aa180101", true);
            } else if (view.getId() == R.id.iv_title_right_2) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 1);
            } else if (view.getId() == R.id.ll_enter_ai) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                startActivity(new Intent(activity, VoiceAssistantActivity.class));
            } else if (view.getId() == R.id.ll_space_audio_mode) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                DeviceFragmentContentActivity.staDeviceFragmentContentActivity(activity, 4);
            } else if (view.getId() == R.id.ll_space_immersion_mode) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                ImmersionAudioDialog immersionAudioDialog = new ImmersionAudioDialog(activity, R.style.TrasnsparentBottomSheetDialog);
                immersionAudioDialog.show();
            } else if (view.getId() == R.id.ll_immersion_mode) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                ImmersionAudioDialog immersionAudioDialog = new ImmersionAudioDialog(activity, R.style.TrasnsparentBottomSheetDialog, true);
                immersionAudioDialog.show();
            } else if (view.getId() == R.id.ll_eq_set) {//EQ
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 2);
            } else if (view.getId() == R.id.ll_key_function_set) {//按键
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 3);
            } else if (view.getId() == R.id.ll_intelligent_voice) {//智能语音
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                startActivity(new Intent(activity, IntelligentVoiceActivity.class));
            } else if (view.getId() == R.id.ll_intelligent_voice_zero) {//零接触语音
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 18);
            } else if (view.getId() == R.id.ll_double_device) {//双设备连接
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 4);
            } else if (view.getId() == R.id.ll_chargingbin_quantity) {//仓电量
                showChargingBinDialogTips();
            } else if (view.getId() == R.id.ll_eq_customize) {//自定义EQ
                bluetoothDeviceViewModel.sendDataSafety("aa390107", true);
            }
            // 降噪
            else if (view.getId() == R.id.ll_denoise) {
                // The three mode rows and both level chips share a 1300 ms throttle. A rejected
                // tap returns before anything changes, so neither the UI nor the device sees it.
                if (!checkIsCanClickNoiseUI()) return;
                // Switching to noise reduction restores the last denoise level kept in
                // current_mode_denoise_level. The UI is updated before the command goes out, and
                // CALMEVIK_SEND_SET_NOISE_MODE_CMD packs mode and level into the bytes that are
                // sent.
                currentNoiseMode = 1;
                currentNoiseModeLevel = current_mode_denoise_level;
                updateNoiseUI();
                bluetoothDeviceViewModel.sendDataSafety(HexUtil.formatHexString(CalmevikBLECommand.CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
            } else if (view.getId() == R.id.ll_transparent) {
                if (!checkIsCanClickNoiseUI()) return;
                currentNoiseMode = 2;
                currentNoiseModeLevel = current_mode_transparent_level;
                updateNoiseUI();
                bluetoothDeviceViewModel.sendDataSafety(HexUtil.formatHexString(CalmevikBLECommand.CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
            } else if (view.getId() == R.id.ll_off) {
                if (!checkIsCanClickNoiseUI()) return;
                // Turning noise control off resets the remembered denoise level to 2 and sends
                // mode 0 with level 3. For example, the next tap on ll_denoise then sends mode 1
                // with level 2.
                current_mode_denoise_level = 2;
                currentNoiseMode = 0;
                currentNoiseModeLevel = 3;
                updateNoiseUI();
                bluetoothDeviceViewModel.sendDataSafety(HexUtil.formatHexString(CalmevikBLECommand.CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
            } else if (view.getId() == R.id.tv_noise_1) {
                // What the first chip means depends on the current mode: level 0 in denoise mode
                // and level 4 in transparent mode, and the choice is also stored as that mode's
                // remembered level. In mode 0 no level changes, but the command is still re-sent
                // with the current values.
                if (!checkIsCanClickNoiseUI()) return;
                if (currentNoiseMode == 1) {
                    currentNoiseModeLevel = 0;
                    current_mode_denoise_level = 0;
                } else if (currentNoiseMode == 2) {
                    currentNoiseModeLevel = 4;
                    current_mode_transparent_level = 4;
                }
                updateNoiseUI();
                bluetoothDeviceViewModel.sendDataSafety(HexUtil.formatHexString(CalmevikBLECommand.CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);

            } else if (view.getId() == R.id.tv_noise_2) {
                // Mirrors the first chip, with level 2 in denoise mode and 5 in transparent mode.
                // For example, with mode 2 a tap stores 5 in both currentNoiseModeLevel and
                // current_mode_transparent_level, and updateNoiseUI then highlights tvNoise2.
                if (!checkIsCanClickNoiseUI()) return;
                if (currentNoiseMode == 1) {
                    currentNoiseModeLevel = 2;
                    current_mode_denoise_level = 2;
                } else if (currentNoiseMode == 2) {
                    currentNoiseModeLevel = 5;
                    current_mode_transparent_level = 5;
                }
                updateNoiseUI();
                bluetoothDeviceViewModel.sendDataSafety(HexUtil.formatHexString(CalmevikBLECommand.CALMEVIK_SEND_SET_NOISE_MODE_CMD(currentNoiseMode, currentNoiseModeLevel)), true);
            } else if (view.getId() == R.id.ll_health) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                HealthSceneActivity.startActivity(activity);
            } else if (view.getId() == R.id.switch_wear_status_check) {
                // The row is hidden when the device does not support wear detection. The check
                // also stops a tap that arrives before the catalogue has set the flag from sending
                // a command.
                if (!isSupportWearDetection) return;
                if (isUpdatingWearDetectionSwitch) {
                    return;
                }
                // Sends the switch's new state through SportsDeviceCommandUtil. The switch is
                // confirmed later by the 0xBC notification with sub-command 19.
                boolean isOpen = binding.switchWearStatusCheck.isChecked();
                SportsDeviceCommandUtil.setWearDetection(isOpen);
            } else if (view.getId() == R.id.wear_status_check_img) {
                showWearDetectionDialogTips();
            }
            // 获取会员权益
            else if (view.getId() == R.id.cl_get_vip) {
                // The same banner does two jobs. When the device-benefit entry is active, a tap
                // starts the camera-permission check and QR scan; otherwise it opens the
                // membership guide at page 3. isDeviceBenefitEntryShowing is evaluated fresh here,
                // so a change of device or user takes effect immediately.
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_membership_benefit_banner_click");
                if (isDeviceBenefitEntryShowing(currentProduct)) {
                    startDeviceBenefitScan();
                } else {
                    openGuideDialogToGetVip();
                }
            } else if (view.getId() == R.id.iv_go) {
                // updateDeviceBenefitEntry shows a close icon here for the device-benefit variant.
                // Tapping it stores the claimed flag, which hides the banner for this uid and MAC
                // for good, and also sets the in-memory closed flag.
                if (isDeviceBenefitEntryShowing(currentProduct)) {
                    markDeviceBenefitClaimed(currentProduct);
                    deviceBenefitEntryClosed = true;
                } else {
                    openGuideDialogToGetVip();
                }
            }
            // 睡眠
            else if (view.getId() == R.id.ll_sleep_quick_entry
                    || view.getId() == R.id.ll_start_sleep) {
                // Both the quick-entry row and the start button go through the battery check in
                // openSleepClockActivity before any sleep command is sent.
                LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：点击开始睡眠，sleepModeIsOpen=" + sleepModeIsOpen);
                openSleepClockActivity();
            } else if (view.getId() == R.id.ll_sleep_report) {
                // 睡眠报告
                Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                // Opens an H5 route inside FragmentContentActivity with fragment_tag 22, the same
                // tag the benefit success dialog uses for its own page.
                intent.putExtra("h5_route", "/sleepStageIndexPage");
                intent.putExtra("fragment_tag", 22);
                startActivity(intent);
            } else if (view.getId() == R.id.ll_sleep_anc) {
                LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：点击主动降噪，功能待补充");
                // 睡眠主动降噪
                // 功能待定
            } else if (view.getId() == R.id.switch_sleep_anc) {
                LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：主动降噪开关=" + binding.switchSleepAnc.isChecked());
                // 睡眠主动降噪开关
                boolean isOpen = binding.switchSleepAnc.isChecked();
                // Checked sends the string ending in 00. This matches the 0xCA notification
                // branch, where reply[4] == 0 with sub-command 5 means active noise reduction is
                // on.
                bluetoothDeviceViewModel.sendDataSafety(isOpen ? "aaca020500" : "aaca020501", true);
            } else if (view.getId() == R.id.ll_call_prompt) {
                // 通话及提示音
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：点击通话及提示音");
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 6);
            } else if (view.getId() == R.id.ll_sleep_alarm) {
                // 闹钟设置
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：点击闹钟设置");
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(activity, 7);
            } else if (view.getId() == R.id.ll_sleep_knowledge) {
                // Unlike its neighbours this branch calls requireActivity directly instead of
                // checking safeActivity first.
                LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：点击睡眠知识，功能待补充");
                // 睡眠知识
                DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(requireActivity(), 9);
            } else if (view.getId() == R.id.game_mode_img) {
                // 游戏模式
                showGameDialogTips(getString(R.string.ota_device_29));
            } else if (view.getId() == R.id.game_bass_img) {
                // 低音增强
                showGameDialogTips(getString(R.string.cd_main_79));
            }
        }
    };

    /**
     * Receives code 400, which the onDisConnected observer posts. Delivery runs on the main thread
     * because the UI and the activity are touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap event) {
        if (event.getEventCode() == 400) {
            // If the device has reconnected by the time the event arrives, the screen stays open.
            if (BluetoothDeviceViewModel.isConnected()) {
                return;
            }
            // isShowToast keeps the disconnect toast to one per fragment instance, even when
            // several 400 events arrive before the activity finishes.
            if (!isShowToast) {
                isShowToast = true;
                ToastUtils.show(getString(R.string.cd_main_1));
            }
            safeFinishActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view lifecycle and is undone in onDestroyView, so a fragment
        // with no view never receives events.
        EventBusUtil.register(this);
    }

    /**
     * Shows the sports welcome guide, with three gates: nothing once "is_first_show_sport_guide"
     * is stored as false, at most once per 30 minutes, and at most 3 times per calendar day. For
     * example, after a show at 10:00, a call at 10:20 is rejected and one at 10:31 is allowed; a
     * fourth call on the same date is rejected.
     */
    private void showHealthGuideDialog() {
        if (!isAdded()) return;
        // 判断：是否是第一次弹（未设置过 SharedPreferences）
        boolean isFirstTime = (Boolean) SharePreferenceUtils.get(
                MyApplication.getInstance(), "is_first_show_sport_guide", true
        );
        if (!isFirstTime) {
            return;
        }
        // 获取上次弹窗时间
        long lastShowTime = (long) SharePreferenceUtils.get(
                MyApplication.getInstance(), "health_guide_last_show_time", 0L
        );

        // 30 分钟 = 30*60*1000 毫秒 = 1800000
        long THIRTY_MINUTES = 30 * 60 * 1000;

        long now = System.currentTimeMillis();

        // lastShowTime defaults to 0, so on first use the difference is the full epoch time and
        // this check passes.
        if (now - lastShowTime < THIRTY_MINUTES) {
            LogUtil.e("30 分钟内已弹过，不重复弹");
            return;
        }
        // ================================
        // 每日最多弹 3 次逻辑
        // ================================

        // 1. 获取当前日期 yyyy-MM-dd
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date());

        // 2. 读取今日记录日期和弹窗次数
        String recordDate = (String) SharePreferenceUtils.get(
                MyApplication.getInstance(), "health_guide_record_date", ""
        );

        int todayShowTimes = 0;
        // The date is compared as a "yyyy-MM-dd" string in the default locale. Any other stored
        // date counts as a new day, so the counter starts from 0 and is written back as 1 below.
        if (today.equals(recordDate)) {
            // 同一天，读取已弹次数
            todayShowTimes = (int) SharePreferenceUtils.get(
                    MyApplication.getInstance(), "health_guide_daily_count", 0
            );
        }

        if (todayShowTimes >= 3) {
            LogUtil.e("今日已达上限,不再弹窗");
            return;
        }
        // ================================
        // 更新状态存入 SharedPreferences
        // ================================
        SharePreferenceUtils.put(
                MyApplication.getInstance(),
                "health_guide_last_show_time",
                now
        );
        SharePreferenceUtils.put(
                MyApplication.getInstance(),
                "health_guide_record_date",
                today
        );
        SharePreferenceUtils.put(
                MyApplication.getInstance(),
                "health_guide_daily_count",
                todayShowTimes + 1
        );
        // All three preference writes above happen before this check, so an attempt that finds no
        // usable activity still uses up a slot and starts the 30-minute wait.
        FragmentActivity activity = safeActivity();
        if (activity == null) return;
        WelcomeGuideDialog.show(activity.getSupportFragmentManager(), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unRegister(this);
        welcomeGuideViewModel.clearGuideData();
        if (deviceBenefitDialog != null && deviceBenefitDialog.isShowing()) {
            deviceBenefitDialog.dismissDialog();
        }
        deviceBenefitDialog = null;
    }

    /**
     * Shared by every noise-control tap through checkIsCanClickNoiseUI.
     */
    private long lastClickTimestamp = 0;//上一次的点击时间戳

    /**
     * Returns true only when more than 1300 ms have passed since the last accepted tap, and
     * records that time. Rejected taps do not move the timestamp: taps at t=0, 1000 and 1400 ms
     * give true, false, true. The first tap passes because the timestamp starts at 0.
     */
    private boolean checkIsCanClickNoiseUI() {
        boolean isClick = false;
        if (System.currentTimeMillis() - lastClickTimestamp > 1300) {
            lastClickTimestamp = System.currentTimeMillis();
            isClick = true;
        }
        return isClick;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static foreground flag is set here and cleared in onPause, so it follows this
        // fragment's resumed state.
        MainActivity.isMainActivityForeground = true;
        getStateOnResume();
        checkToGoAIChat();
        updateQuantityUIByExistData();
        if (isSupportOTA) {
            bluetoothDeviceViewModel.sendDataSafety("aaa00100", true);
        }
        updateDeviceBenefitEntry(currentProduct);
    }

    /**
     * The active-noise-reduction query depends on a flag set by the catalogue observer, so on a
     * resume before the catalogue arrives only the first query is sent.
     */
    private void getStateOnResume() {
        bluetoothDeviceViewModel.sendDataSafety("aa760100", true);
        if (isSupportActiveNoiseReduction) {
            bluetoothDeviceViewModel.sendDataSafety("aaca0205ff", true);
        }
    }

    /**
     * One-shot request carried in a static flag. The flag is cleared before the delayed start, so
     * a second resume does not open the AI page again. After 800 ms the host is cast to
     * BaseActivity and skipped if the fragment has no activity by then.
     */
    private void checkToGoAIChat() {
        if (MainActivity.isS7SToShowAIChat) {
            MainActivity.isS7SToShowAIChat = false;
            binding.getRoot().postDelayed(() -> {
                BaseActivity activity = (BaseActivity) getActivity();
                if (null != activity) {
                    Intent aiIntent = activity.createCalmevikAiCallingIntent(1, true, false);
                    startActivity(aiIntent);
                }

            }, 800);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.isMainActivityForeground = false;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_device_display;
    }


    /**
     * Sets up the binding and the view models and wires every listener. The view models come from
     * a provider owned by the application, so their state is shared with other screens and
     * survives this fragment.
     */
    @Override
    protected void initView(View view) {
        binding = FragmentCalmevikDeviceDisplayBinding.bind(view);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        welcomeGuideViewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
        otaViewModel = new ViewModelProvider(MyApplication.getInstance()).get(OtaViewModel.class);

        binding.ivBack.setOnClickListener(onClickEvent);
        binding.llEqSet.setOnClickListener(onClickEvent);
        binding.llKeyFunctionSet.setOnClickListener(onClickEvent);
        binding.switchFocus.setOnClickListener(onClickEvent);
        binding.switchEarDetection.setOnClickListener(onClickEvent);
        binding.switchGame.setOnClickListener(onClickEvent);
        binding.switchBass.setOnClickListener(onClickEvent);
        // This switch uses a checked-change listener, which also fires when updateSpatialModel
        // sets the state to match the device. That setter raises isSetSpatialModel first, so the
        // echo is swallowed, and the flag is cleared after every callback. With no connected
        // device the toast is shown and nothing is sent.
        binding.switchSpaceStyle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (BluetoothDeviceViewModel.connectingDevice == null) {
                ToastUtils.show(getString(R.string.cd_main_2));
                return;
            }
            if (!isSetSpatialModel) {
                bluetoothDeviceViewModel.sendDataSafety(isChecked ? "aa880101" : "aa880100", true);
            }
            isSetSpatialModel = false;
        });
        binding.ivTitleRight2.setOnClickListener(onClickEvent);
        binding.llEnterAi.setOnClickListener(onClickEvent);
        binding.llSpaceAudioMode.setOnClickListener(onClickEvent);
        binding.llSpaceImmersionMode.setOnClickListener(onClickEvent);
        binding.llEqSet.setOnClickListener(onClickEvent);
        binding.llKeyFunctionSet.setOnClickListener(onClickEvent);
        binding.llIntelligentVoice.setOnClickListener(onClickEvent);
        binding.llIntelligentVoiceZero.setOnClickListener(onClickEvent);
        binding.llDoubleDevice.setOnClickListener(onClickEvent);
        binding.llChargingbinQuantity.setOnClickListener(onClickEvent);
        binding.llEqCustomize.setOnClickListener(onClickEvent);
        binding.llHealth.setOnClickListener(onClickEvent);
        binding.switchWearStatusCheck.setOnClickListener(onClickEvent);
        binding.wearStatusCheckImg.setOnClickListener(onClickEvent);
        binding.clGetVip.setOnClickListener(onClickEvent);
        binding.ivGo.setOnClickListener(onClickEvent);
        binding.llImmersionMode.setOnClickListener(onClickEvent);
        binding.llSleepQuickEntry.setOnClickListener(onClickEvent);
        binding.llStartSleep.setOnClickListener(onClickEvent);
        binding.llSleepReport.setOnClickListener(onClickEvent);
        binding.llSleepAnc.setOnClickListener(onClickEvent);
        binding.switchSleepAnc.setOnClickListener(onClickEvent);
        binding.llCallPrompt.setOnClickListener(onClickEvent);
        binding.llSleepAlarm.setOnClickListener(onClickEvent);
        binding.llSleepKnowledge.setOnClickListener(onClickEvent);
        binding.llDenoise.setOnClickListener(onClickEvent);
        binding.llTransparent.setOnClickListener(onClickEvent);
        binding.llOff.setOnClickListener(onClickEvent);
        binding.tvNoise1.setOnClickListener(onClickEvent);
        binding.tvNoise2.setOnClickListener(onClickEvent);
        binding.gameModeImg.setOnClickListener(onClickEvent);
        binding.gameBassImg.setOnClickListener(onClickEvent);
        // When checkIfFiveClicks reports true, two commands are sent back to back. Replies with
        // command byte 0x95 and sub-command 0x02 are decoded in updateUIOnNotify and shown as a
        // long toast.
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkIfFiveClicks(view)) {
                    bluetoothDeviceViewModel.sendDataSafety("AA950101", true);
                    bluetoothDeviceViewModel.sendDataSafety("AA950102", true);
                }
            }
        });
        // isSleepDevice is still false at this point, so pull-to-refresh starts disabled. The
        // catalogue observer and updateSportsHealthSwitch enable it later for the devices that
        // support it.
        initSwipeRefresh();
        observeSyncStatus();

        // The notification-permission prompt runs only when the host is a BaseActivity. Its
        // positive action opens the system notification settings for this app's package.
        FragmentActivity activity = safeActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        ((BaseActivity) activity).checkIsNotificationsEnabled(getString(R.string.cd_sleep_117), getString(R.string.cd_sleep_115), getString(R.string.cd_sleep_116), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                startActivity(intent);
            }
        }, null);
    }


    // ================= 设备睡眠相关 =================
    private boolean isSleepDevice = false;
    /**
     * Updated from the 0xCA notification with sub-command 0. While it is true on a sleep device,
     * updateSleepDeviceUI disables the game-mode controls.
     */
    private boolean sleepModeIsOpen = false;
    /**
     * Set by requestOpenSleepClockAfterSleepModeOpen and cleared either by the device confirming
     * sleep mode (0xCA) or by the 5-second timeout. Whether it is still set decides which start
     * method of SleepClockMusicPlayActivity2 is used.
     */
    private boolean waitingOpenSleepClockAfterSleepModeOpen = false;

    /**
     * Battery levels come from the cached device bean, with null read as 0 and 0 treated as an ear
     * being offline. With both ears online, each needs at least 30; a single ear needs more than
     * 30. For example, left 30 and right 50 goes straight through, while left 30 and right 0 shows
     * the low-battery dialog. With no bean, or both at 0, nothing happens.
     */
    private void openSleepClockActivity() {
        LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：打开设备睡眠Activity");
        // 获取电量
        CalmevikDeviceMessageBean bean = BluetoothDeviceViewModel.calmevikDeviceMessageBean;
        if (bean == null) {
            return;
        }
        int leftLevel = bean.getLeftBattery() == null ? 0 : bean.getLeftBattery();
        int lightLevel = bean.getRightBattery() == null ? 0 : bean.getRightBattery();
        if (leftLevel > 0 && lightLevel > 0) {
            LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：双耳在线");
            if (leftLevel >= 30 && lightLevel >= 30) {
                requestOpenSleepClockAfterSleepModeOpen();
            } else {
                showGoSleepClockAtyDialog();
            }
        } else if (leftLevel > 0) {
            LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：单耳左耳在线");
            if (leftLevel > 30) {
                requestOpenSleepClockAfterSleepModeOpen();
            } else {
                showGoSleepClockAtyDialog();
            }
        } else if (lightLevel > 0) {
            LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：单耳右耳在线");
            if (lightLevel > 30) {
                requestOpenSleepClockAfterSleepModeOpen();
            } else {
                showGoSleepClockAtyDialog();
            }
        }
    }

    /**
     * Lets the sleep activity start, marks that a start is pending, and sends the command to open
     * sleep mode. The page itself is opened from the 0xCA notification, not here, and the posted
     * timeout drops the pending state if no confirmation arrives within 5000 ms.
     */
    private void requestOpenSleepClockAfterSleepModeOpen() {
        SleepClockMusicPlayActivity2.allowSleepClockMusicPlayActStart();
        waitingOpenSleepClockAfterSleepModeOpen = true;
        // 点击开始后，先发送开启睡眠模式指令，等设备回包一次睡眠模式打开状态再打开睡眠页。
        bluetoothDeviceViewModel.sendDataSafety("aaca020001", true);
        LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：发送开启睡眠模式指令，等待设备回包后打开睡眠页");

        // If the device confirms after the timeout, the 0xCA branch still opens the page, through
        // the device-notify entry point instead.
        binding.getRoot().postDelayed(() -> {
            if (waitingOpenSleepClockAfterSleepModeOpen) {
                waitingOpenSleepClockAfterSleepModeOpen = false;
                LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：等待设备进入睡眠模式超时，取消打开睡眠页");
            }
        }, 5000);
    }

    /**
     * Low-battery confirmation. Cancel only closes the dialog; confirm goes ahead with the same
     * request the normal path uses.
     */
    private void showGoSleepClockAtyDialog() {
        View view = View.inflate(requireActivity(), R.layout.dialog_sport_common_tip, null);
        CommonDialog dialog = new CommonDialog(requireActivity(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showDialog();

        TextView tipSmallTitle = view.findViewById(R.id.tip_small_title);
        TextView tipDesc = view.findViewById(R.id.tip_desc);
        TextView tipBigTitle = view.findViewById(R.id.tip_big_title);
        tipSmallTitle.setVisibility(View.GONE);
        tipDesc.setVisibility(View.GONE);
        tipBigTitle.setVisibility(View.VISIBLE);
        tipBigTitle.setText(getContext().getString(R.string.calm_model_054));
        TextView tipConfirm = view.findViewById(R.id.btn_confirm);
        TextView tipCancel = view.findViewById(R.id.btn_cancel);
        tipCancel.setVisibility(View.VISIBLE);
        tipCancel.setTextColor(getContext().getColor(com.calmevik.common.R.color.check_dialog_text));
        tipCancel.setText(getContext().getString(R.string.cd_main_12));
        tipConfirm.setText(getContext().getString(R.string.cd_sleep_14));
        tipCancel.setOnClickListener(view1 -> dialog.dismissDialog());
        tipConfirm.setOnClickListener(view1 -> {
            requestOpenSleepClockAfterSleepModeOpen();
            dialog.dismissDialog();
        });
    }

    /**
     * Safe to call before the view exists or after it is gone because of the binding check. It is
     * called both from the catalogue observer and from each sleep-mode notification.
     */
    private void updateSleepDeviceUI() {
        if (binding == null) {
            return;
        }
        int visibility = isSleepDevice ? View.VISIBLE : View.GONE;
        binding.llSleepQuickEntry.setVisibility(visibility);
        binding.llSleepKnowledge.setVisibility(visibility);
        // 是否支持主动降噪
        binding.llSleepAnc.setVisibility(isSupportActiveNoiseReduction ? View.VISIBLE : View.GONE);
        // 是否支持通话及提示音
        binding.llCallPrompt.setVisibility(isSupportCallPromptTone ? View.VISIBLE : View.GONE);
        // 是否支持闹钟设置
        binding.llSleepAlarm.setVisibility(isSupportAlarmSetting ? View.VISIBLE : View.GONE);
        // The game-mode row and switch are disabled only when this is a sleep device and sleep
        // mode is currently open; on any other device they stay enabled.
        boolean enableSleepUi = !isSleepDevice || !sleepModeIsOpen;
        updateSleepModeItemState(binding.llGameModel, enableSleepUi);
        updateSleepModeItemState(binding.switchGame, enableSleepUi);
    }

    /**
     * A disabled item is drawn at half opacity and also stops taking clicks, so no game command
     * can be sent while it is disabled.
     */
    private void updateSleepModeItemState(View view, boolean enable) {
        if (view == null) {
            return;
        }
        view.setAlpha(enable ? 1.0f : 0.5f);
        view.setEnabled(enable);
        view.setClickable(enable);
    }


    /**
     * Returns null when the fragment is detached or the host is finishing or destroyed. Callers
     * treat null as a reason to do nothing instead of starting activities or dialogs on a dead
     * host.
     */
    private FragmentActivity safeActivity() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    private void safeFinishActivity() {
        FragmentActivity activity = safeActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Shows the benefit guide at most once per uid and MAC, and only for products whose
     * getSnUsageType() is 2. The caller passes a non-null product. The shown flag is stored before
     * the dialog opens, so a dialog that cannot open still counts as shown, and the banner is
     * hidden while the dialog is up.
     */
    private void tryShowDeviceBenefitGuide(CalmevikProductBean.ChildrenBean product) {
        if (!isAdded()) return;
        if (product.getSnUsageType() != 2) return;
        String guideShowKey = buildDeviceBenefitGuideShowKey(product);
        // The key is empty when no product or no connected device is available, and nothing is
        // shown in that case.
        if (TextUtils.isEmpty(guideShowKey)) return;
        LogUtil.d("test====>权益弹窗:key" + guideShowKey);
        Boolean hasShown = (Boolean) SharePreferenceUtils.get(MyApplication.getInstance(), guideShowKey, false);
        if (hasShown) return;
        SharePreferenceUtils.put(MyApplication.getInstance(), guideShowKey, true);
        showDeviceBenefitGuideDialog();
        binding.clGetVip.setVisibility(View.GONE);
    }

    /**
     * Key for "guide already shown"; see buildDeviceBenefitStorageKey for its format.
     */
    private static String buildDeviceBenefitGuideShowKey(CalmevikProductBean.ChildrenBean product) {
        return buildDeviceBenefitStorageKey(product, DEVICE_BENEFIT_GUIDE_SHOW_PREFIX);
    }

    private String buildDeviceBenefitClaimedKey(CalmevikProductBean.ChildrenBean product) {
        return buildDeviceBenefitStorageKey(product, DEVICE_BENEFIT_CLAIMED_PREFIX);
    }

    /**
     * The uid is read from preferences with 0 as the default and concatenated as an object. For
     * example, uid 57 and the claimed prefix give "device_benefit_claimed_57_" followed by the
     * MAC. The method is public and static so that other screens write the same keys.
     */
    public static String buildDeviceBenefitStorageKey(String mac, String prefix) {
        Object uid = SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        return prefix + uid + "_" + mac;
    }

    /**
     * The product is used only as a null check. The key itself comes from the currently connected
     * device's MAC, so the same product connected through another unit gets a separate key.
     */
    private static String buildDeviceBenefitStorageKey(CalmevikProductBean.ChildrenBean product, String prefix) {
        if (product == null || BluetoothDeviceViewModel.connectingDevice == null) return "";
        String deviceMac = BluetoothDeviceViewModel.connectingDevice.getMac();
        return buildDeviceBenefitStorageKey(deviceMac, prefix);
    }

    /**
     * Entry is offered for products whose getSnUsageType() is 2 while the claimed flag is not set.
     * It does not look at the in-memory closed flag; isDeviceBenefitEntryShowing adds that.
     */
    private boolean shouldShowDeviceBenefitEntry(CalmevikProductBean.ChildrenBean product) {
        return product != null && product.getSnUsageType() == 2 && !isDeviceBenefitClaimed(product);
    }

    /**
     * Has a side effect: it first refreshes the tracked key, which may reset
     * deviceBenefitEntryClosed. Every check of the banner therefore starts fresh when the user or
     * the device has changed.
     */
    private boolean isDeviceBenefitEntryShowing(CalmevikProductBean.ChildrenBean product) {
        updateDeviceBenefitEntryKey(product);
        return shouldShowDeviceBenefitEntry(product) && !deviceBenefitEntryClosed;
    }

    /**
     * TextUtils.equals treats two nulls as equal. On the first call the null starting key differs
     * from any built key, including an empty one, so the closed flag is reset then as well.
     */
    private void updateDeviceBenefitEntryKey(CalmevikProductBean.ChildrenBean product) {
        String entryKey = buildDeviceBenefitClaimedKey(product);
        if (!TextUtils.equals(currentDeviceBenefitEntryKey, entryKey)) {
            currentDeviceBenefitEntryKey = entryKey;
            deviceBenefitEntryClosed = false;
        }
    }

    /**
     * An empty key, meaning no product or no connected device, reads as not claimed.
     */
    private boolean isDeviceBenefitClaimed(CalmevikProductBean.ChildrenBean product) {
        String claimedKey = buildDeviceBenefitClaimedKey(product);
        if (TextUtils.isEmpty(claimedKey)) return false;
        return (Boolean) SharePreferenceUtils.get(MyApplication.getInstance(), claimedKey, false);
    }

    /**
     * 为当前连接的设备写入权益已领取状态
     */
    public static void markCurrentDeviceBenefitClaimed() {
        // Static entry point for code outside this fragment. It writes the same claimed key as
        // markDeviceBenefitClaimed but does not touch any view; the banner is recomputed on the
        // next updateDeviceBenefitEntry, for example in onResume.
        if (BluetoothDeviceViewModel.connectingDevice == null || TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getMac())) {
            return;
        }
        String claimedKey = buildDeviceBenefitStorageKey(BluetoothDeviceViewModel.connectingDevice.getMac(), DEVICE_BENEFIT_CLAIMED_PREFIX);
        SharePreferenceUtils.put(MyApplication.getInstance(), claimedKey, true);
        //这里不需要更新，在显示的时候会重新判断
    }

    /**
     * The banner is hidden even when no key could be built, so the view can differ from the stored
     * state until the next recompute.
     */
    private void markDeviceBenefitClaimed(CalmevikProductBean.ChildrenBean product) {
        String claimedKey = buildDeviceBenefitClaimedKey(product);
        if (!TextUtils.isEmpty(claimedKey)) {
            SharePreferenceUtils.put(MyApplication.getInstance(), claimedKey, true);
        }
        binding.clGetVip.setVisibility(View.GONE);
    }

    /**
     * Reached from the guide dialog's cancel button. Writing false keeps the benefit unclaimed and
     * shows the banner again, so the user can start the scan from the banner later.
     */
    private void unMarkDeviceBenefitClaimed(CalmevikProductBean.ChildrenBean product){
        String claimedKey = buildDeviceBenefitClaimedKey(product);
        if (!TextUtils.isEmpty(claimedKey)) {
            SharePreferenceUtils.put(MyApplication.getInstance(), claimedKey, false);
        }
        binding.clGetVip.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the banner while a benefit dialog is open. Otherwise it shows the banner when the
     * device-benefit entry is active or the membership claim status is FALSE on a sport-health
     * device. For example, usage type 2, unclaimed and not closed gives the close icon; usage type
     * 1 with sport health and status FALSE gives the arrow icon.
     */
    private void updateDeviceBenefitEntry(CalmevikProductBean.ChildrenBean product) {
        if (binding == null) return;
        if (isDeviceBenefitDialogShowing()) {
            binding.clGetVip.setVisibility(View.GONE);
            return;
        }
        boolean showDeviceBenefit = isDeviceBenefitEntryShowing(product);
        // Boolean.FALSE.equals treats a null status (not yet loaded) as "no need", so the
        // membership variant waits for the first status emission.
        boolean needGetVip = isSupportSportHealth && Boolean.FALSE.equals(currentMemberClaimStatus);
        if (!showDeviceBenefit && !needGetVip) {
            binding.clGetVip.setVisibility(View.GONE);
            return;
        }
        // The exposure event is sent on every call that ends with the banner visible, including
        // each resume and each status update.
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_membership_benefit_banner_exposure");
        binding.ivGo.setImageResource(showDeviceBenefit ? R.drawable.ic_close_dialog : com.calmevik.galaxy.R.drawable.ic_right_pic);
        binding.clGetVip.setVisibility(View.VISIBLE);
    }

    private boolean isDeviceBenefitDialogShowing() {
        return deviceBenefitDialog != null && deviceBenefitDialog.isShowing();
    }

    private void openGuideDialogToGetVip() {
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_membership_benefit_banner_click");
        FragmentActivity activity = safeActivity();
        if (activity == null) return;
        WelcomeGuideDialog.show(activity.getSupportFragmentManager(), 3);
    }

    /**
     * Request code matched in onActivityResult. The scan screen signals success with result code
     * 200, not with RESULT_OK.
     */
    private static final int REQUEST_DEVICE_BENEFIT_SCAN = 2001;

    /**
     * Casts the host to BaseActivity to ask for camera permission. On grant, the QR screen is
     * started for a result with the benefit extras; on denial, a toast is shown and nothing else
     * happens.
     */
    private void startDeviceBenefitScan() {
        FragmentActivity activity = safeActivity();
        if (activity == null) return;
        ((BaseActivity) activity).getCameraPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                Intent intent = new Intent(activity, QRScanChangeActivity.class);
                intent.putExtra("extra_device_benefit_mock", true);
                intent.putExtra("extra_device_benefit_source_page", "calmevik_device_display");
                // startActivityForResult is called on the fragment, so the result comes back to
                // this fragment's onActivityResult.
                startActivityForResult(intent, REQUEST_DEVICE_BENEFIT_SCAN);
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(activity, getString(R.string.permission_scan_error));
            }
        }, getString(R.string.common_permission_camera));
    }

    /**
     * Builds the one-time guide dialog and stores it in deviceBenefitDialog. It cannot be
     * dismissed by back or by an outside touch, so the user must choose cancel (benefit marked
     * unclaimed, banner shown) or exchange (scan started). The info icon opens a second dialog on
     * top.
     */
    private void showDeviceBenefitGuideDialog() {
        FragmentActivity activity = safeActivity();
        if (activity == null) return;
        View view = View.inflate(activity, R.layout.dialog_device_benefit_guide, null);
        deviceBenefitDialog = new CommonDialog(activity, view);
        view.findViewById(R.id.iv_info).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showDeviceBenefitInstructionDialog();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDeviceBenefitDialog();
                // The cancel path also brings back the banner that tryShowDeviceBenefitGuide hid
                // before the dialog opened.
                unMarkDeviceBenefitClaimed(currentProduct);
            }
        });
        view.findViewById(R.id.tv_exchange).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDeviceBenefitDialog();
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                startDeviceBenefitScan();
            }
        });
        deviceBenefitDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        deviceBenefitDialog.setGravity(Gravity.CENTER);
        deviceBenefitDialog.setCancelable(false);
        deviceBenefitDialog.showDialog();
        applyDeviceBenefitBlur(deviceBenefitDialog);
    }

    /**
     * Only a successful return from the benefit scan counts: the request code must be 2001 and the
     * result code 200. Then the benefit is marked claimed for the current uid and MAC and the
     * success dialog is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DEVICE_BENEFIT_SCAN && resultCode == 200) {
            markDeviceBenefitClaimed(currentProduct);
            showDeviceBenefitSuccessDialog();
        }
    }

    /**
     * Dismisses only; the field keeps pointing at the closed dialog until it is replaced or
     * onDestroyView clears it.
     */
    private void dismissDeviceBenefitDialog() {
        if (deviceBenefitDialog != null && deviceBenefitDialog.isShowing()) {
            deviceBenefitDialog.dismissDialog();
        }
    }

    /**
     * Closes any current benefit dialog first because this dialog takes over the shared
     * deviceBenefitDialog field. It cannot be cancelled, so the user picks viewing the benefit
     * page or later.
     */
    private void showDeviceBenefitSuccessDialog() {
        FragmentActivity activity = safeActivity();
        if (activity == null) return;
        dismissDeviceBenefitDialog();
        View view = View.inflate(activity, R.layout.dialog_device_benefit_success, null);
        deviceBenefitDialog = new CommonDialog(activity, view);
        view.findViewById(R.id.tv_view_benefit).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDeviceBenefitDialog();
                FragmentActivity activity = safeActivity();
                if (activity == null) return;
                Intent intent = new Intent(activity, FragmentContentActivity.class);
                intent.putExtra("h5_route", "/userEquityPage");
                intent.putExtra("fragment_tag", 22);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_later).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissDeviceBenefitDialog();
            }
        });
        deviceBenefitDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        deviceBenefitDialog.setGravity(Gravity.CENTER);
        deviceBenefitDialog.setCancelable(false);
        deviceBenefitDialog.showDialog();
        applyDeviceBenefitBlur(deviceBenefitDialog);
    }

    private void showDeviceBenefitInstructionDialog() {
        FragmentActivity activity = safeActivity();
        if (activity == null) return;
        View view = View.inflate(activity, R.layout.dialog_device_benefit_instruction, null);
        CommonDialog deviceBenefitInstructionDialog = new CommonDialog(activity, view);

        view.findViewById(R.id.iv_close).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (deviceBenefitInstructionDialog.isShowing()) {
                    deviceBenefitInstructionDialog.dismissDialog();
                }
            }
        });
        deviceBenefitInstructionDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        deviceBenefitInstructionDialog.setGravity(Gravity.CENTER);
        deviceBenefitInstructionDialog.setCanceledOnTouchOutside(false);
        deviceBenefitInstructionDialog.showDialog();
        applyDeviceBenefitBlur(deviceBenefitInstructionDialog);
    }

    /**
     * Styles a dialog's window and returns quietly when the dialog or its window is missing. Every
     * caller runs it after showDialog. Behind the dialog the screen is dimmed to 0.5, and on
     * Android 12 (API level 31) and later it is also blurred with radius 25; older versions get
     * the dim only.
     */
    private void applyDeviceBenefitBlur(CommonDialog dialog) {
        if (dialog == null || dialog.getDialog() == null || dialog.getDialog().getWindow() == null) {
            return;
        }
        Window window = dialog.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Attributes are copied, changed and written back because changing the returned object
        // alone does not update the window.
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setBackgroundBlurRadius(25);
        }
    }

    @Override
    protected void initData(Context context) {
        observeLiveData();
    }

    /**
     * Queries every status the product supports, and the replies come back through
     * updateUIOnNotify. It returns at once when nothing is connected. The capability flags it
     * checks must already be set from the product, which is why the catalogue observer calls it
     * last among its setup steps.
     */
    private void sendGetDeviceStatueCMD() {
        if (!BluetoothDeviceViewModel.isConnected()) return;
        // Writes a static send interval on BleManager, so the value applies to every later BLE
        // send in the app, not just to this screen. Devices whose name contains the given model
        // string get 600, all others 50.
        if (BluetoothDeviceViewModel.connectingDevice.getName().contains("calmevik T51S")) {
            BleManager.SEND_DATA_TIME_INTERVAL = 600;
        } else {
            BleManager.SEND_DATA_TIME_INTERVAL = 50;
        }
        bluetoothDeviceViewModel.sendDataSafety("aa320100", true);

        bluetoothDeviceViewModel.sendDataSafety("aa330100", true);
        if (isSupportFocusMode) {
            bluetoothDeviceViewModel.sendDataSafety("aa860100", true);
        }
        if (isSupportEarDetection) {
            bluetoothDeviceViewModel.sendDataSafety("aa1901ff", true);
        }
        if (isSupportGame) {
            bluetoothDeviceViewModel.sendDataSafety("aa410100", true);
        }
        if (isSupportBassEnhance) {
            bluetoothDeviceViewModel.sendDataSafety("aad001ff", true);
        }
        if (isSupportSpatialSoundEffects) {
            bluetoothDeviceViewModel.sendDataSafety("aa8801ff", true);
        }
        if (isNewReleaseDateDevice) {
            bluetoothDeviceViewModel.sendDataSafety("aa340100", true);
        }
        // Any non-zero noise type is queried, even though only type 1 shows the noise layout.
        if (mNoiseReductionType != 0) {
            bluetoothDeviceViewModel.sendDataSafety(HexUtil.formatHexString(CalmevikBLECommand.CALMEVIK_SEND_GET_NOISE_MODE_CMD()), true);
        }
        if (isSupportWearDetection) {
            SportsDeviceCommandUtil.getWearDetection();
        }

        // 设备睡眠相关
        if (isSleepDevice) {
            bluetoothDeviceViewModel.sendDataSafety("aaca0200ff", true);
        }
        // 睡眠主动降噪相关
        if (isSupportActiveNoiseReduction) {
            bluetoothDeviceViewModel.sendDataSafety("aaca0205ff", true);
        }
    }

    private boolean isSetSpatialModel = false;

    /**
     * A sleep device starts a sleep-report sync unless one is already running; any other device
     * starts a health-history sync or shows a "syncing" toast. The spinner is hidden right away in
     * both cases, and ongoing progress is shown through llSyncStatus.
     */
    private void initSwipeRefresh() {
        // 初始只有睡眠设备支持下拉刷新
        binding.swipeRefresh.setEnabled(isSleepDevice);
        binding.swipeRefresh.setColorSchemeResources(R.color.text_47a8ff); // 可根据需要自定义颜色
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (isSleepDevice) {
                // 1.设备为睡眠设备：下拉刷新同步睡眠报告，并显示同步中状态
                if (!bluetoothDeviceViewModel.isSleepReportSyncRunning) {
                    // The tip strings are set after the sync starts, in the same call on the main
                    // thread.
                    bluetoothDeviceViewModel.startSleepReportSync();
                    // 设置同步提示文案
                    bluetoothDeviceViewModel.setSyncDataStringTips(getString(R.string.sport_mode_81), "", getString(R.string.sport_mode_174), getString(R.string.sport_mode_173));
                }
            } else {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_data_sync_pull_to_refresh_from_device_detail");
                // The manager's own syncing state decides between starting a sync and the toast,
                // so a second pull during a running sync does not start another.
                if (HealthHistorySyncManager.getInstance().isSyncing()) {
                    ToastUtils.show(getString(R.string.sport_mode_174));
                } else {
                    HealthHistorySyncManager.getInstance().tryStartSync();
                }
            }
            binding.swipeRefresh.setRefreshing(false);
        });
    }

    /**
     * The value emitted by the LiveData is ignored; updateSyncStatusUI reads the manager singleton
     * as the source of truth. The direct call sets the initial state before any emission arrives.
     */
    private void observeSyncStatus() {
        commonViewModel.getHealthHistorySyncingLiveData().observe(getViewLifecycleOwner(), isSyncing -> {
            updateSyncStatusUI();
        });
        // Init UI
        updateSyncStatusUI();
    }

    /**
     * Shows the sync row with a spinning icon while the manager reports syncing, and hides it with
     * the animation cleared otherwise.
     */
    private void updateSyncStatusUI() {
        if (HealthHistorySyncManager.getInstance().isSyncing()) {
            binding.llSyncStatus.setVisibility(View.VISIBLE);
            startRotationAnimation(binding.ivSyncing);
        } else {
            binding.llSyncStatus.setVisibility(View.GONE);
            stopRotationAnimation(binding.ivSyncing);
        }
    }

    /**
     * Does nothing when an animation is already attached, so repeated syncing updates do not
     * restart the spin. One full turn takes 1000 ms around the image centre, repeats without end
     * and runs at constant speed.
     */
    private void startRotationAnimation(ImageView imageView) {
        if (imageView != null && imageView.getAnimation() == null) {
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(rotate);
        }
    }

    /**
     * clearAnimation also detaches the animation, so the next start passes the null check in
     * startRotationAnimation.
     */
    private void stopRotationAnimation(ImageView imageView) {
        if (imageView != null) {
            imageView.clearAnimation();
        }
    }

    /**
     * All observers are tied to the view lifecycle, so they stop when the view is destroyed and
     * are added again for a new view.
     */
    private void observeLiveData() {
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                // Any exception while handling a notification, such as an index past the end of a
                // short array, is logged and dropped, so a bad packet cannot crash the screen.
                try {
                    updateUIOnNotify(bytes);
                } catch (Exception ex) {
                    LogUtil.e("test==>非法数据（updateUIOnNotify）");
                }
            }
        });

        // Central setup step. It matches the connected device name to a product, copies every
        // capability flag, then applies cached state, updates the UI and the banner, sends queries
        // and updates the sleep UI, in that order. Without a connection it returns without
        // changes; when no product matches, the screen closes.
        commonViewModel.deviceListResultData.observe(getViewLifecycleOwner(), productBeans -> {
            if (!BluetoothDeviceViewModel.isConnected()) {
                LogUtil.e("CalmevikDeviceDisPlayFragment==Device is not connected!!!!");
                return;
            }
            String connectingDeviceName = BluetoothDeviceViewModel.connectingDevice.getName();
            CalmevikProductBean.ChildrenBean product = commonViewModel.findProductByName(connectingDeviceName, productBeans);
            if (product == null) {
                LogUtils.e("Can not find product in list!!!!");
                safeFinishActivity();
                return;
            }

            // Flags are read as "== 1", so any other server value, including 0 or unexpected
            // codes, counts as unsupported.
            pid = product.getPid();
            isSupportGame = product.getSupportGame() == 1;
            isSupportBassEnhance = product.getSupportBassEnhance() == 1;
            icon = product.getIcon();
            leftIconType = product.getLeftIconType();
            rightIconType = product.getRightIconType();
            displayPower = product.getDisplayPower();
            isSupportVoiceAssistant = product.getSupportVoiceAssistant() == 1;
            isSupportCallTranslation = product.getSupportCallTranslation() == 1;
            isSupportNoiseControl = product.getSupportNoiseControl() == 1;
            isSupportNoiseControlTransparencyMode = product.getSupportNoiseControlTransparencyMode() == 1;
            isSupportNoiseControlLevel = product.getSupportNoiseControlLevel() == 1;
            isSupportEarTranslation = product.getSupportEarTranslation() == 1;
            isSupportAudioTranscription = product.getSupportAudioTranscription() == 1;
            isSupportFourBandEq = product.getSupportFourBandEq() == 1;
            isSupportFindHeadphones = product.getSupportFindHeadphones() == 1;
            isSupportLightSetting = product.getSupportLightSetting() == 1;
            isSupportEarDetection = product.getSupportEarDetection() == 1;
            // 设备睡眠相关
            isSleepDevice = product.getSupportSleepMode() == 1;
            isSupportActiveNoiseReduction = product.getSupportActiveNoiseReduction() == 1;
            isSupportCallPromptTone = product.getSupportCallPromptTone() == 1;
            isSupportAlarmSetting = product.getSupportAlarmSetting() == 1;
            isSupportSpatialAudio = product.getSupportSpatialAudio() == 1;
            isSupportAiTranslationAll = product.getSupportAiTranslationAll() == 1;
            isSupportFocusMode = product.getSupportFocusMode() == 1;
            isSupportSpatialSoundEffects = product.getSupportSpatialSoundEffects() == 1;
            isSupportSwimmingMode = product.getSupportSwimmingMode() == 1;
            isSupportSmartVoiceAssistant = product.getSupportSmartVoiceAssistant() == 1;
            isSupportZeroWakeVoiceCommand = product.getSupportZeroWakeVoiceCommand() == 1;
            // Decided by DateUtil.isCurrentAfterTarget on the product's release date. The flag
            // gates both the charging-case battery query and the handling of the 0x34
            // notification.
            isNewReleaseDateDevice = DateUtil.isCurrentAfterTarget(product.getReleaseDate());
            isSupportCustomDsp = product.getSupportCustomDsp() == 1;
            isSupportDoubleConnect = product.getSupportDualDeviceConnection() == 1;
            mNoiseReductionType = product.getNoiseReductionType();
            isSupportOTA = product.getSupportOta() == 1;
            deviceType = product.getDeviceType();
            currentProduct = product;

            // Must run before updateDeviceUIStatus and updateDeviceBenefitEntry because it sets
            // the sport-health, immersive-audio, wear-detection and single-bind flags they read.
            updateSportsHealthSwitch(product);
            getCalmevikDeviceStatusToUpdateUI();
            updateDeviceUIStatus(product);
            updateDeviceBenefitEntry(product);
            tryShowDeviceBenefitGuide(product);
            sendGetDeviceStatueCMD();
            updateSleepDeviceUI();

            // Only ever enables refresh here; for non-sleep devices updateSportsHealthSwitch
            // decides, and nothing in this observer disables it again.
            if (isSleepDevice) {
                binding.swipeRefresh.setEnabled(true);
            }
        });

        // A non-null disconnected device closes the screen. If the connection is gone, a code-400
        // event is also posted, which every EventBus subscriber receives, including onGetMessage
        // here.
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice != null) {
                    safeFinishActivity();
                }
                if (!BluetoothDeviceViewModel.isConnected()) {
                    EventBus.getDefault().post(new MessageWrap(400, getString(R.string.h_main_11), BluetoothDeviceViewModel.connectingDevice));
                }
            }
        });

        // Each status change recomputes the banner with the current product, which is null until
        // the catalogue arrives.
        welcomeGuideViewModel.memberClaimStatusLD.observe(getViewLifecycleOwner(), status -> {
            currentMemberClaimStatus = status;
            updateDeviceBenefitEntry(currentProduct);
        });
        // Treated as a one-shot event: the value is set back to null right after it is read, so a
        // new observer does not repeat the toast. The null emission this causes is ignored by the
        // null check.
        commonViewModel.healthHistorySyncResultLiveData.observe(getViewLifecycleOwner(), healthHistorySyncResult -> {
            if (healthHistorySyncResult != null) {
                commonViewModel.healthHistorySyncResultLiveData.setValue(null);
                if (healthHistorySyncResult.isSuccess()) {
                    // A successful result with session id "1000" produces no toast; any other
                    // successful session shows the success message.
                    if (!healthHistorySyncResult.getSessionId().equals("1000")) {
                        ToastUtils.show(getString(R.string.sport_mode_223));
                    }
                } else {
                    ToastUtils.show(getString(R.string.sport_mode_173));
                }
            }
        });
        // Same one-shot pattern: the string-resource id is consumed and reset to null before its
        // toast is shown.
        commonViewModel.errorMsgRes.observe(getViewLifecycleOwner(), integer -> {
            if (integer != null) {
                commonViewModel.errorMsgRes.setValue(null);
                ToastUtils.show(getString(integer));
            }
        });

        // Setting the listener replaces any listener already on the shared OTA view model. A
        // result with data shows the red dot, a result without data hides it, and a failure leaves
        // it unchanged.
        otaViewModel.setCheckListener(new OtaViewModel.CheckListener() {
            @Override
            public void onSuccess(OtaBean otaBean) {
                if (otaBean != null && otaBean.getData() != null) {
                    binding.viewRed.setVisibility(View.VISIBLE);
                } else {
                    binding.viewRed.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Copies the sport-related capabilities. For sport-health devices with single SN binding, it
     * enables pull-to-refresh, tries the rate-limited health guide and requests the device detail
     * from the welcome-guide view model.
     */
    private void updateSportsHealthSwitch(CalmevikProductBean.ChildrenBean product) {
        LogUtil.d("test>>> product.isSupportSportHealth()>>" + product.isSupportSportHealth());
        isSupportImmersiveAudio = product.isSupportImmersiveAudio();
        isSupportSportHealth = product.isSupportSportHealth();
        isSupportWearDetection = product.isSupportWearDetection();

        isSupportSnSingleBind = product.getSupportSnSingleBind() == 1;

        if (isSupportSportHealth && isSupportSnSingleBind) {
            binding.swipeRefresh.setEnabled(true);
            showHealthGuideDialog();
            welcomeGuideViewModel.getDeviceDetail();
        }
    }


    /**
     * Hides every optional block first and then shows those the flags allow, so a product with
     * fewer features than the previous one leaves no stale rows. It also sets the title and device
     * images and redraws the noise controls.
     */
    private void updateDeviceUIStatus(CalmevikProductBean.ChildrenBean product) {
        //默认隐藏所有板块
        binding.llFocusModel.setVisibility(View.GONE);
        binding.llGameModel.setVisibility(View.GONE);
        binding.llEarDetection.setVisibility(View.GONE);
        binding.llIsSupportSpatialAudio.setVisibility(View.GONE);
        binding.llDoubleDevice.setVisibility(View.GONE);
        binding.llEqCustomize.setVisibility(View.GONE);
        binding.layoutNoise.setVisibility(View.GONE);

        // The title-bar icon appears when at least one of OTA, a manual URL, a maintenance-guide
        // URL or dual connection is available.
        if (product.getSupportOta() == 1 || !TextUtils.isEmpty(product.getManualUrl()) || !TextUtils.isEmpty(product.getMaintenanceGuideUrl()) || product.getSupportDualDeviceConnection() == 1) {
            binding.ivTitleRight2.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE keeps the icon's space, so the title layout does not shift
            // between products.
            binding.ivTitleRight2.setVisibility(View.INVISIBLE);
        }

        if (isSupportAiTranslationAll) {
            binding.llEnterAi.setVisibility(View.VISIBLE);
        } else {
            binding.llEnterAi.setVisibility(View.GONE);
        }

        if (isSupportSpatialAudio) {//空间音频
            binding.llIsSupportSpatialAudio.setVisibility(View.VISIBLE);
        }

        binding.llSpaceStyle.setVisibility(isSupportSpatialSoundEffects ? View.VISIBLE : View.GONE);

        if (isSupportFocusMode) {//支持专注模式
            binding.llFocusModel.setVisibility(View.VISIBLE);
        }

        if (isSupportGame) {//游戏模式
            binding.llGameModel.setVisibility(View.VISIBLE);
        } else {
            binding.llGameModel.setVisibility(View.GONE);
        }

        if (isSupportBassEnhance) {//低音增强
            binding.llBassBoost.setVisibility(View.VISIBLE);
        } else {
            binding.llBassBoost.setVisibility(View.GONE);
        }

        if (isSupportEarDetection) {//支持入耳检测
            binding.llEarDetection.setVisibility(View.VISIBLE);
        }
        //支持双设备连接
        if (isSupportDoubleConnect) {
            binding.llDoubleDevice.setVisibility(View.VISIBLE);
        }
        //支持 自定义EQ
        if (isSupportCustomDsp) {
            binding.llEqCustomize.setVisibility(View.VISIBLE);
        }
        //降噪设置
        if (mNoiseReductionType == 1) {
            // Only noise type 1 gets the three-mode noise layout.
            binding.layoutNoise.setVisibility(View.VISIBLE);
        }

        updateAISetting();
        updateSportSetting();

        // The title shows the product's Bluetooth name. A tap on the title feeds the five-click
        // check set up in initView.
        binding.tvTitle.setText(product.getBtName());
        // The icon-type strings are passed to Glide as image sources for the left and right device
        // pictures.
        Glide.with(this).load(leftIconType).into(binding.ivLeftDevice);
        Glide.with(this).load(rightIconType).into(binding.ivRightDevice);

        //更新降噪ui
        updateNoiseUI();
    }

    // 降噪模式：0 关闭，1 降噪，2 通透
    private byte currentNoiseMode = 1;
    /**
     * Mode is 0 off, 1 denoise, 2 transparent. Levels in use are 0 and 2 for denoise, 4 and 5 for
     * transparent, and 3 when off. The two per-mode fields remember each mode's last level so that
     * switching back to a mode restores it.
     */
    private byte currentNoiseModeLevel = 2;
    private byte current_mode_denoise_level = 2;
    private byte current_mode_transparent_level = 4;

    /**
     * The cached bean's noise data may be null before the device has reported any, and then
     * nothing is changed.
     */
    private void dealWithNoiseData(byte[] reply) {
        if (reply == null) {
            return;
        }
        setNoiseModeByCMD(reply);
        //更新ui
        updateNoiseUI();
    }

    /**
     * Reads the mode from reply[3] and the level from reply[4], so it expects at least five bytes.
     * Values outside the known ranges leave the previous field unchanged. Device-reported levels
     * do not update the remembered per-mode levels, so the next mode tap still restores the
     * locally remembered level.
     */
    private void setNoiseModeByCMD(byte[] reply) {
        switch (reply[3]) {
            case 0:
                currentNoiseMode = 0;
                break;
            case 1:
                currentNoiseMode = 1;
                break;
            case 2:
                currentNoiseMode = 2;
                break;
            default:
                break;
        }
        switch (reply[4]) {
            case 0:
                currentNoiseModeLevel = 0;
                break;
            case 1:
                currentNoiseModeLevel = 1;
                break;
            case 2:
                currentNoiseModeLevel = 2;
                break;
            case 3:
                currentNoiseModeLevel = 3;
                break;
            case 4:
                currentNoiseModeLevel = 4;
                break;
            case 5:
                currentNoiseModeLevel = 5;
                break;
            default:
                break;
        }
    }

    /**
     * Returns without drawing when the host is unusable. It resets every icon and chip to the
     * unselected look, then highlights the current mode and its level, so it can be called any
     * number of times.
     */
    private void updateNoiseUI() {
        FragmentActivity activity = safeActivity();
        if (activity == null) return;

        // Defaults go on first so that only the current mode shows its selected icon after any
        // change of mode.
        binding.ivNoiseAnc.setImageResource(R.drawable.jiangzao);
        binding.ivNoiseTransparent.setImageResource(R.drawable.tongtou);
        binding.ivNoiseOff.setImageResource(R.drawable.guanbi);
        binding.tvNoise1.setVisibility(View.VISIBLE);
        binding.tvNoise2.setVisibility(View.VISIBLE);
        binding.tvNoiseNull.setVisibility(View.GONE);
        switch (currentNoiseMode) {
            case 0:
                binding.ivNoiseOff.setImageResource(R.drawable.ic_noise_selected_off);
                binding.tvNoise1.setVisibility(View.GONE);
                binding.tvNoise2.setVisibility(View.GONE);
                binding.tvNoiseNull.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.tvNoise1.setText(getString(R.string.cd_main_71));
                binding.tvNoise2.setText(getString(R.string.cd_main_72));
                binding.ivNoiseAnc.setImageResource(R.drawable.ic_noise_selected_anc);
                break;
            case 2:
                binding.ivNoiseTransparent.setImageResource(R.drawable.ic_noise_selected_transparent);
                binding.tvNoise1.setText(getString(R.string.cd_main_73));
                binding.tvNoise2.setText(getString(R.string.cd_main_74));
                break;
            default:
                break;
        }


        // Both chips get the plain background first, then at most one is highlighted. Levels 0 and
        // 4 mark the first chip, 2 and 5 the second, and level 3 (off) or any other value marks
        // neither. For example, mode 2 with level 5 shows the transparent icon and a highlighted
        // second chip.
        binding.tvNoise1.setBackground(activity.getDrawable(com.calmevik.common.R.drawable.bg_app_three));
        binding.tvNoise2.setBackground(activity.getDrawable(com.calmevik.common.R.drawable.bg_app_three));
        switch (currentNoiseModeLevel) {
            case 0:
                binding.tvNoise1.setBackground(activity.getDrawable(R.drawable.ll_radios_bg_white_20_shape));
                break;
            case 2:
                binding.tvNoise2.setBackground(activity.getDrawable(R.drawable.ll_radios_bg_white_20_shape));
                break;
            case 4:
                binding.tvNoise1.setBackground(activity.getDrawable(R.drawable.ll_radios_bg_white_20_shape));
                break;
            case 5:
                binding.tvNoise2.setBackground(activity.getDrawable(R.drawable.ll_radios_bg_white_20_shape));
                break;
            default:
                break;
        }

    }

    /**
     * Applies the last known device state cached in the view model, so the switches are correct
     * before fresh query replies arrive. Nothing happens when no state has been cached yet.
     */
    private void getCalmevikDeviceStatusToUpdateUI() {
        if (BluetoothDeviceViewModel.calmevikDeviceMessageBean == null) return;
        updateFocusModel(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isFocusModel());
        updateEarDetectionUI(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isEarDetection());
        updateGameModel(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isGameModel());
        updateBassModel(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isSupportBassEnhance());
        updateSpatialModel(BluetoothDeviceViewModel.calmevikDeviceMessageBean.isSpatialModel());
        dealWithNoiseData(BluetoothDeviceViewModel.calmevikDeviceMessageBean.getNoiseData());
    }

    private void updateFocusModel(boolean isFocusModel) {
        binding.switchFocus.setChecked(isFocusModel);
    }

    private void updateEarDetectionUI(boolean isEarDetection) {
        binding.switchEarDetection.setChecked(isEarDetection);
    }

    private void updateGameModel(boolean isGameModel) {
        binding.switchGame.setChecked(isGameModel);
    }

    private void updateSleepAncModel(boolean isSleepAncModel) {
        binding.switchSleepAnc.setChecked(isSleepAncModel);
    }

    private void updateBassModel(boolean isBassModel) {
        binding.switchBass.setChecked(isBassModel);
    }

    /**
     * A checked-change listener fires only when the state really changes. The echo-suppression
     * flag is therefore raised only in that case, and the listener in initView clears it again.
     */
    private void updateSpatialModel(boolean isSpatialModel) {
        if (binding.switchSpaceStyle.isChecked() != isSpatialModel) {
            isSetSpatialModel = true;
        }
        binding.switchSpaceStyle.setChecked(isSpatialModel);
    }

    /**
     * The guard flag is raised only when the state actually changes, and it is lowered right after
     * setChecked returns, so it is raised only for the duration of that call.
     */
    private void updateWearDetectionUI(boolean isOpen) {
        if (binding.switchWearStatusCheck.isChecked() != isOpen) {
            isUpdatingWearDetectionSwitch = true;
        }
        binding.switchWearStatusCheck.setChecked(isOpen);
        isUpdatingWearDetectionSwitch = false;
    }


    /**
     * Draws both battery levels from the cached bean, reading null as 0 and clamping into 0..100.
     * For example, 120 is shown as 100%, and 0 shows "--" faded.
     */
    private void updateQuantityUIByExistData() {
        if (BluetoothDeviceViewModel.calmevikDeviceMessageBean == null) return;
        int leftQuantity = BluetoothDeviceViewModel.calmevikDeviceMessageBean.getLeftBattery() == null ? 0 : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getLeftBattery();
        int rightQuantity = BluetoothDeviceViewModel.calmevikDeviceMessageBean.getRightBattery() == null ? 0 : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getRightBattery();
        if (leftQuantity > 100) {
            leftQuantity = 100;
        } else if (leftQuantity < 0) {
            leftQuantity = 0;
        }
        setQuantityText(binding.tvLeftQuantity, binding.ivLeftDevice, leftQuantity, binding.ivLeftQuantity);
        if (rightQuantity > 100) {
            rightQuantity = 100;
        } else if (rightQuantity < 0) {
            rightQuantity = 0;
        }
        setQuantityText(binding.tvRightQuantity, binding.ivRightDevice, rightQuantity, binding.ivRightQuantity);
    }

    /**
     * reply[1] picks the side and reply[3] is the percentage as a signed byte. Values of 0x80 and
     * above read negative and are clamped to 0, so 0xC8 (-56) is shown as "--" while 0x64 is shown
     * as 100%.
     */
    private void updateQuantityUI(byte[] reply) {
        if (reply[1] == 0x32) {
            byte leftQuantity = reply[3];
            if (leftQuantity > 100) {
                leftQuantity = 100;
            } else if (leftQuantity < 0) {
                leftQuantity = 0;
            }
            setQuantityText(binding.tvLeftQuantity, binding.ivLeftDevice, leftQuantity, binding.ivLeftQuantity);
        } else if (reply[1] == 0x33) {
            byte rightQuantity = reply[3];
            if (rightQuantity > 100) {
                rightQuantity = 100;
            } else if (rightQuantity < 0) {
                rightQuantity = 0;
            }
            // Right-side notifications change the display only for pid 39; for other products the
            // right value keeps whatever updateQuantityUIByExistData last drew.
            if (pid == 39) {
                setQuantityText(binding.tvRightQuantity, binding.ivRightDevice, rightQuantity, binding.ivRightQuantity);
            }
        }
    }

    /**
     * 0 is treated as "no reading": the text becomes "--" and the text, the device image and the
     * battery icon are all faded to 0.25 alpha. Any other value restores full opacity.
     */
    private void setQuantityText(TextView textView, ImageView icon, int quantity, ImageView pic) {
        if (quantity == 0) {
            textView.setText("--");
            textView.setAlpha(0.25f);
            icon.setAlpha(0.25f);
            pic.setAlpha(0.25f);
        } else {
            textView.setText(quantity + "%");
            textView.setAlpha(1.0f);
            icon.setAlpha(1.0f);
            pic.setAlpha(1.0f);
        }
    }

    /**
     * Sets the two voice rows from the capability flags. The 0xB1 notification with reply[3] == 3
     * and reply[4] == 1 calls this again.
     */
    private void updateAISetting() {
        if (isSupportSmartVoiceAssistant) {
            binding.llIntelligentVoice.setVisibility(View.VISIBLE);
        } else {
            binding.llIntelligentVoice.setVisibility(View.GONE);
        }

        binding.llIntelligentVoiceZero.setVisibility(isSupportZeroWakeVoiceCommand ? View.VISIBLE : View.GONE);
    }

    /**
     * The health row needs both sport health and single SN binding; immersive audio and wear
     * detection each depend on their own flag.
     */
    private void updateSportSetting() {
        binding.llHealth.setVisibility((isSupportSportHealth && isSupportSnSingleBind) ? View.VISIBLE : View.GONE);
        binding.llImmersionMode.setVisibility(isSupportImmersiveAudio ? View.VISIBLE : View.GONE);
        binding.llWearStatusCheck.setVisibility(isSupportWearDetection ? View.VISIBLE : View.GONE);
    }

    /**
     * Information-only dialog with a single OK button, opened by a tap on the charging-case
     * battery row.
     */
    private void showChargingBinDialogTips() {
        FragmentActivity activity = safeActivity();
        if (activity == null) return;
        View view = View.inflate(activity, R.layout.dialog_chanbing_tips, null);
        CommonDialog dialog = new CommonDialog(activity, view);
        TextView ok = view.findViewById(R.id.tv_ok);
        ok.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });

        dialog.setWidth(R.dimen.dp_310);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
    }

    /**
     * Set once the disconnect toast has been shown; it is never reset, so the toast appears at
     * most once per fragment instance.
     */
    private boolean isShowToast = false;

    /**
     * Shared tip dialog used for game mode, bass boost and wear detection. It cannot be cancelled
     * by back, so only its OK button closes it.
     */
    private void showGameDialogTips(String content) {
        FragmentActivity activity = safeActivity();
        if (activity == null) return;
        View view = View.inflate(activity, R.layout.dialog_game_tips, null);
        CommonDialog dialog = new CommonDialog(activity, view);
        TextView ok = view.findViewById(R.id.game_tv_ok);
        TextView tips = view.findViewById(R.id.game_tips_tv);
        tips.setText(content);
        ok.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });

        dialog.setCancelable(false);
        dialog.setWidth(R.dimen.dp_310);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
    }

    private void showWearDetectionDialogTips() {
        showGameDialogTips(getString(R.string.sport_mode_92));
    }

    /**
     * Notification layout as used here: reply[1] is the command, reply[3] the first data byte and
     * reply[4] the second. Frames shorter than 4 bytes are dropped. Commands 0xB1 and 0xBA need 5
     * bytes and 0x95 needs 9, which keeps the fixed indexes in their branches inside the array.
     */
    private void updateUIOnNotify(byte[] reply) {
        if (reply == null || reply.length < 4) {
            return;
        }

        // ====== 重要：这里必须先 byte 比较 ======
        byte cmd = reply[1];
        // Java bytes are signed, so command values of 0x80 and above must be cast to byte before
        // comparing. Without the cast, reply[1] holding 0xB1 (read as -79) would never equal the
        // int 177; the switch cases below use the same casts.
        if ((cmd == (byte) 0xB1 || cmd == (byte) 0xBA)
                && reply.length < 5) return;
        if (cmd == (byte) 0x95
                && reply.length < 9) return;
        switch (cmd) {
            case 0x32:
                updateQuantityUI(reply);
                break;
            case 0x33:
                updateQuantityUI(reply);
                break;
            // When reply[3] is 0, the noise UI is redrawn from the current fields without changing
            // them.
            case 0x60:
                if (reply[3] == 0) {
                    updateNoiseUI();
                }
                break;
            case (byte) 0x86:
                boolean isFocusModel = reply[3] == 1;
                updateFocusModel(isFocusModel);
                break;
            case 0x19:
                boolean isEarDetection = reply[3] == 0;//注意：此处0x00表示开启
                updateEarDetectionUI(isEarDetection);
                break;
            case 0x41:
                boolean isGameModel = reply[3] == 1;
                updateGameModel(isGameModel);
                break;
            case (byte) 0xd0:
                boolean isBassModel = reply[3] == 1;
                updateBassModel(isBassModel);
                break;
            case (byte) 0x88:
                boolean isSpatialModel = reply[3] == 1;
                updateSpatialModel(isSpatialModel);
                break;
            case 0x61:
                dealWithNoiseData(reply);
                break;
            case 0x76:
                // Only stored here; it is used later when the 0x39 branch opens the audio track
                // screen.
                soundType = reply[3];
                break;
            // Pairs with the custom-EQ row, whose tap sends a 0x39 command. A reply with reply[3]
            // == 7 opens the audio track screen with the last reported sound type, but only while
            // a network connection is available; otherwise a network-error toast is shown.
            case (byte) 0x39:
                if (reply[3] == 7) {
                    FragmentActivity activity = safeActivity();
                    if (activity == null) return;
                    if (NetworkUtil.isNetDisconnected(MyApplication.getInstance())) {
                        ToastUtils.show(getString(R.string.net_unknown_error));
                        return;
                    }
                    Intent intent = new Intent(activity, BluetoothAudioTrackActivity.class);
                    intent.putExtra("SoundType", soundType);
                    startActivity(intent);
                }
                break;
            // Ignored unless the product counts as a newer release. A value within 1..100 is shown
            // and the charging-case row made visible; any other value only gets logged and leaves
            // the row as it was.
            case 0x34:
                if (isNewReleaseDateDevice) {
                    byte quantity = reply[3];
                    if (quantity <= 100 && quantity > 0) {
                        binding.tvChargingbinQuantity.setText(quantity + "%");
                        binding.llChargingbinQuantity.setVisibility(View.VISIBLE);
                    }
                    LogUtil.d("test====>仓电量(%)：" + quantity);
                }
                break;
            // Two bytes are combined into one version number and sent to the server check. The
            // answer arrives through the check listener set in observeLiveData and toggles the red
            // dot.
            case (byte) 0xA0:
                int btManagement = BluetoothOtaUtil.bigEndianToInt(reply[3], reply[4]);
                checkUpdate(deviceType, btManagement);
                break;
            case (byte) 0x95:
                // 版本信息：版本号(2字节) + 主/次/修订版本号
                if (reply[3] == 0x02) {
                    // The version number is big-endian across reply[4] and reply[5], and the name
                    // comes from bytes 6 to 8. For example, bytes 01 2C 01 02 03 give version
                    // number 300 and name "V1.2.3".
                    int versionNum = (reply[4] & 0xFF) << 8 | reply[5] & 0xFF;
                    int major = 0;
                    int minor = 0;
                    int patch = 0;
                    try {
                        major = reply[6] & 0xFF;
                        minor = reply[7] & 0xFF;
                        patch = reply[8] & 0xFF;
                    } catch (Exception e) {
                    }
                    String versionInfo = "版本获取(0x02)-版本号：" + versionNum
                            + " ==>版本名：" + String.format("V%d.%d.%d", major, minor, patch);
                    // The toast is posted to the root view's message queue instead of being shown
                    // inline in the notification handler.
                    binding.getRoot().post(() -> ToastUtils.showCustomLongToast(versionInfo));
                }
                break;
            case (byte) 0xB1:
                if (reply[3] == 1) {
                    byte state = reply[4];
                }
                // Only the combination reply[3] == 3 with reply[4] == 1 redraws the voice rows,
                // and it does so from the current flags.
                if (reply[3] == 3 && reply[4] == 1) {
                    updateAISetting();
                }
                break;
            // Result of a time synchronisation: reply[4] == 0 is logged as success, and any other
            // value is logged as an error code.
            case (byte) 0xBA:
                if (reply[3] == 0x01) {
                    int result = reply[4] & 0xFF;
                    if (result == 0x00) {
                        LogUtil.d("时间同步成功");
                    } else {
                        LogUtil.e("时间同步失败，错误码：" + result);
                    }
                }
                break;

            // Wear-detection state: with sub-command 19, reply[4] == 0 means on, the inverse of
            // the 1-means-on pattern other branches use.
            case (byte) 0xBC:
                if (reply[3] == 19 && reply.length >= 5) {
                    boolean isOpen = (reply[4] & 0xFF) == 0;
                    updateWearDetectionUI(isOpen);
                }
                break;

            // Sleep-device notifications, with reply[3] as the sub-command: 0 for sleep mode and 5
            // for active noise reduction during sleep.
            case (byte) 0xCA:
                // ================= 睡眠模式相关 =================
                if (reply[3] == 0) {
                    // reply[4] == 1 means sleep mode is open. The game-mode controls are
                    // re-enabled or disabled through updateSleepDeviceUI before any page is
                    // opened.
                    sleepModeIsOpen = reply[4] == 1;
                    updateSleepDeviceUI();
                    if (sleepModeIsOpen) {
                        if (waitingOpenSleepClockAfterSleepModeOpen) {
                            waitingOpenSleepClockAfterSleepModeOpen = false;
                            LogUtil.d("CalmevikDeviceDisPlayFragmenttest==>CalmevikAi-3.1.0：设备已进入睡眠模式，打开睡眠页");
                            // Confirms a start requested from this screen within the 5-second
                            // window; the pending flag is cleared first so a repeated notification
                            // takes the other path.
                            SleepClockMusicPlayActivity2.startSleepClockMusicPlayAct(requireActivity());
                        } else {
                            // Sleep mode opened with no request pending, for example after the
                            // timeout or when the device reports it unprompted, so the page is
                            // opened through the device-notify entry point.
                            SleepClockMusicPlayActivity2.startSleepClockMusicPlayActFromDeviceNotify(requireActivity());
                        }
                    }
                }
                // ================= 睡眠主动降噪相关 =================
                else if (reply[3] == 5) {
                    // As with the sleep noise-reduction switch's command, 0 here means on.
                    boolean isOpen = reply[4] == 0;
                    updateSleepAncModel(isOpen);
                }
                break;

        }
    }

    /**
     * Sends the product's device type and the reported version number as "deviceType" and
     * "otaVersionNum" to the OTA check. The result is not returned here; it is delivered to the
     * check listener registered in observeLiveData.
     */
    private void checkUpdate(String deviceType, int btManagement) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("otaVersionNum", btManagement);
        otaViewModel.getCheckOta(params);
    }
}
