/*
 * Drives an earbud button-mapping screen. It loads the connected model's capabilities, restores
 * the last sent commands from shared preferences, queries the device over BLE, and lets the user
 * choose what double click, triple click and long press do on each ear. Device replies arrive
 * through the notify LiveData and are parsed by dealWithDeviceNotifyLiveData, which rewrites the
 * static per-ear function fields and redraws the labels. A choice in the bottom-sheet dialog goes
 * through setKeyFunctionClick, which stores it, builds and sends a command, and saves that command
 * under a key derived from its bytes. Touch and button modes keep separate long-press settings, so
 * a mode switch resends the mode and re-reads every key.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.DialogDeviceKeyFunctionSetBinding;
import com.fenmelor.calmevik.databinding.FragmentKeyFunctionSettingV2Binding;
import com.fenmelor.calmevik.network.result.ProductSkuKeyFunctionListResult;
import com.fenmelor.calmevik.ui.device.CalmevikBLECommand;
import com.fenmelor.calmevik.ui.device.device_enum.KeyFunction;
import com.fenmelor.calmevik.ui.device.device_enum.KeyFunctionClickMode;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class KeyFunctionV2Fragment extends BaseFragment {
    /**
     * Ear whose settings the page and dialog currently show. The ear buttons and device pictures
     * change it, and it decides which per-ear field is shown, stored or sent.
     */
    private Earphone currentEarphone = Earphone.LEFT_EARPHONE;
    /**
     * Gesture row that opened the dialog. It is set just before showKeyFunctionSettingDialog and
     * read afterwards by setKeyFunctionToDevice to choose the command format.
     */
    private ClickMode currentClickMode = ClickMode.DOUBLE_CLICK;
    /**
     * Function highlighted in the dialog. It is loaded from the per-ear field when the dialog
     * opens, overwritten when the user taps an option, then copied back into that field by
     * setCurrentKeyFunctionToClickMode.
     */
    private KeyFunction currentKeyFunction = KeyFunction.PLAY_OR_PAUSE;
    /**
     * The six per-ear function fields are static, so they outlive this fragment and are shared by
     * every instance. A new page starts from the last values seen in this process until saved
     * commands or device replies replace them.
     */
    private static KeyFunction currentLeftDoubleKeyFunction = KeyFunction.PREV;
    private static KeyFunction currentRightDoubleKeyFunction = KeyFunction.NEXT;
    private static KeyFunction currentLeftTripleKeyFunction = KeyFunction.VOLUME_PLUS;
    private static KeyFunction currentRightTripleKeyFunction = KeyFunction.VOLUME_DOWN;
    private static KeyFunction currentLeftLongKeyFunction = KeyFunction.PHONE_AI;
    private static KeyFunction currentRightLongKeyFunction = KeyFunction.CALMEVIK_AI;
    /**
     * Ear-and-gesture pair passed to CalmevikBLECommand. Only setCurrentKeyFunctionToClickMode
     * updates it, and setKeyFunctionClick runs that step before sending, so each command targets
     * the slot just edited.
     */
    private KeyFunctionClickMode currentEarphoneWithClickMode = KeyFunctionClickMode.LEFT_DOUBLE_CLICK_MODE;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private BottomSheetDialog dialog;
    /**
     * True when the product record reports knock mode 1. Such devices show the two-picture layout,
     * wait behind a loading dialog for the 0xb5 mode reply, and have their long keys queried only
     * after that reply.
     */
    private boolean isSupprotFourClicks = false;
    /**
     * Starts as touch mode and changes when the user taps an operation tab or a 0xb5 reply
     * arrives. It chooses between the 0x42 and 0x43 long-key commands and decides whether the
     * long-press and sensitivity rows are shown.
     */
    private boolean isTouchModel = true;
    private FragmentKeyFunctionSettingV2Binding binding;
    private DialogDeviceKeyFunctionSetBinding keyFunctionSetBinding;
    /**
     * Server groups of selectable functions, null until productSkuKeyFunctionListResultData fires.
     * updateKeyFunctionUI reads group 0 for double click, 1 for triple click, 2 for touch long
     * press and 3 for button long press.
     */
    private List<ProductSkuKeyFunctionListResult.DataBean> keyFunctionList;
    private CommonViewModel commonViewModel;
    /**
     * Product record matched by the connected device's name. It is null when no device is
     * connected or no record matches; sensitivity support then reads as false and the capability
     * fields keep their defaults.
     */
    private CalmevikProductBean.ChildrenBean childrenBean;
    private String deviceIcon;
    private String deviceIconLeft;
    private String deviceIconRight;

    /**
     * Static on/off states of the long-press switch for long-press types 4 and 5.
     * setKeyFunctionToDevice reads them to build the aa40 commands, and device 0x40 replies
     * rewrite them through getInitLongKeySwitchFunction.
     */
    private static boolean currentLeftLongPressFunctionSwitch = false;
    private static boolean currentRightLongPressFunctionSwitch = false;
    private int mLongPressType; // 0-不支持长按设置；2、3-支持长按功能设置，3时左右耳功能相同；4-左右耳分别设置长按开关；5-左右耳共用长按开关
    private int mLongPressTriggerType; // 1-仅触摸模式显示长按设置；2-仅按键模式显示长按设置；其他-都显示
    /**
     * Normalized sensitivity level from 0 to 3; every write goes through
     * normalizeSensitivityProgress. It is also the value that method returns when it gets an input
     * it does not recognise.
     */
    private int currentSensitivityProgress = 0;
    /**
     * Raised only while updateSensitivitySeekBar moves the bar itself. If the view reports that
     * change back during setProgress, onProgressChanged ignores it.
     */
    private boolean isUpdatingSensitivitySeekBar = false;
    private boolean isSleepDevice = false;
    /**
     * Hex suffixes indexed by level 0 to 3. The index is always normalized first, so level 2
     * becomes the command aad10102.
     */
    private static final String[] SENSITIVITY_CMD_VALUES = new String[]{"00", "01", "02", "03"};

    /**
     * Builds one list of queries from the model's capabilities and sends them in order. Four-click
     * devices ask for the mode first. Long-key queries depend on mLongPressType, sensitivity is
     * queried only when its row is shown, and the four double/triple queries always go last. The
     * loop stops at the first command that finds the activity gone, destroyed or in the
     * background, so the rest are dropped, not postponed. Example: a type 5 touch device without
     * four clicks or sensitivity sends aa4001ff, then the four aa35 to aa38 queries.
     */
    private void getBluetoothStatus() {
        List<String> cmdList = new ArrayList<>();

        if (isSupprotFourClicks) {
            cmdList.add("aab501ff");
            // These button-mode long-key queries go out here only if isTouchModel is already
            // false. With the default true they are left to getLongKeyStatus, which the 0xb5 reply
            // triggers.
            if (!isTouchModel) {
                cmdList.add("aa430200ff");
                cmdList.add("aa430201ff");
            }
        }

        // Long-key queries for touch mode use 0x42; button mode uses 0x43. For four-click devices
        // they are sent once the 0xb5 reply gives the mode. The trailing 00/01 selects the ear.
        if ((mLongPressType == 2 || mLongPressType == 3) && isTouchModel && !isSupprotFourClicks) {
            cmdList.add("aa420200ff");
            cmdList.add("aa420201ff");
        }

        // Type 4 has a separate long-press switch on each ear, so two switch queries are sent;
        // type 5 shares one switch and sends a single query below.
        if (mLongPressType == 4) {
            cmdList.add("aa4001fa");
            cmdList.add("aa4001fb");
        }

        if (mLongPressType == 5) {
            cmdList.add("aa4001ff");
        }

        // Sensitivity is queried only when its row is visible, which needs button mode and a
        // product that supports knock sensitivity.
        if (shouldShowSensitivityLayout()) {
            cmdList.add("aad101ff");
        }

        // These four queries cover double and triple click on both ears. Their replies carry type
        // bytes 0x35 to 0x38, which dealWithDeviceNotifyLiveData switches on.
        cmdList.add("aa3501ff");
        cmdList.add("aa3601ff");
        cmdList.add("aa3701ff");
        cmdList.add("aa3801ff");
        for (int i = 0; i < cmdList.size(); i++) {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                // Checked on every pass, so the queue of queries is abandoned as soon as the app
                // leaves the foreground.
                if (!AppUtil.isForeground(getActivity())) {
                    return;
                }
                bluetoothDeviceViewModel.sendDataSafety(cmdList.get(i), true);
            } else {
                return;
            }
        }
    }

    /**
     * Hides the sensitivity row until getDataToUpdateUI or setIsTouchModelUI decides whether to
     * show it. Dragging the bar only updates the local level; releasing it sends that level to the
     * device.
     */
    private void initSensitivitySeekBar() {
        binding.layoutSensitivity.setVisibility(View.GONE);
        binding.seekbarSensitivity.setOnSensitivityChangeListener(new SensitivitySeekBarView.OnSensitivityChangeListener() {
            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                // Ignores changes the code makes itself, so only the user's drag moves
                // currentSensitivityProgress. Unknown positions keep the previous level through
                // the normalize fallback.
                if (!fromUser || isUpdatingSensitivitySeekBar) {
                    return;
                }
                currentSensitivityProgress = normalizeSensitivityProgress(progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                // A release on an unsupported product does nothing. Otherwise the bar snaps to the
                // normalized level before the aad101 command goes out; a release reported as 80
                // snaps to 2 and sends aad10102.
                if (!isSupportSensitivity()) {
                    return;
                }
                int svSensitivityProgress = normalizeSensitivityProgress(progress);
                updateSensitivitySeekBar(svSensitivityProgress);
                sendSensitivityLevel(svSensitivityProgress);
            }
        });
    }

    private boolean isSupportSensitivity() {
        return childrenBean != null && childrenBean.getSupportKnockSensitivity() == 1;
    }

    private boolean shouldShowSensitivityLayout() {
        return !isTouchModel && isSupportSensitivity();
    }

    private boolean shouldShowLongClickLayout() {
        return shouldShowLongClickLayout(mLongPressType, mLongPressTriggerType, isTouchModel);
    }

    /**
     * Decides long-press row visibility from the product's two settings. Type 0 always hides it,
     * trigger type 1 shows it only in touch mode, 2 only in button mode, and any other trigger
     * shows it in both modes. Example: type 4 with trigger 2 in touch mode returns false.
     */
    private static boolean shouldShowLongClickLayout(int longPressType, int longPressTriggerType, boolean isTouchModel) {
        if (longPressType == 0) {
            return false;
        }
        if (longPressTriggerType == 1) {
            return isTouchModel;
        }
        if (longPressTriggerType == 2) {
            return !isTouchModel;
        }
        return true;
    }

    /**
     * Both layout updaters run again from setIsTouchModelUI whenever the mode changes, because
     * each depends on isTouchModel.
     */
    private void updateLongClickLayout() {
        binding.layoutLongClick.setVisibility(shouldShowLongClickLayout() ? View.VISIBLE : View.GONE);
    }

    private void updateSensitivityLayout() {
        binding.layoutSensitivity.setVisibility(shouldShowSensitivityLayout() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs after a 0xb5 reply has set the mode, so this query follows the device's real mode
     * rather than the default.
     */
    private void getSensitivityStatus() {
        if (!shouldShowSensitivityLayout()) {
            return;
        }
        bluetoothDeviceViewModel.sendDataSafety("aad101ff", true);
    }

    /**
     * Follow-up to a 0xb5 reply. Button mode queries both ears' 0x43 long keys for every
     * long-press type; touch mode sends the 0x42 queries only for types 2 and 3.
     */
    private void getLongKeyStatus() {
        if (!isTouchModel) {
            bluetoothDeviceViewModel.sendDataSafety("aa430200ff", true);
            bluetoothDeviceViewModel.sendDataSafety("aa430201ff", true);
        } else if (mLongPressType == 2 || mLongPressType == 3) {
            bluetoothDeviceViewModel.sendDataSafety("aa420200ff", true);
            bluetoothDeviceViewModel.sendDataSafety("aa420201ff", true);
        }
    }

    /**
     * Accepts either a raw level 0 to 3 or one of the bar positions 40, 60, 80 and 100, and
     * returns a level from 0 to 3. Any other value, such as 50 or a device byte above 3, returns
     * the current level unchanged, so the bar never lands between steps. Example: 100 gives 3, and
     * 55 with current level 1 gives 1.
     */
    private int normalizeSensitivityProgress(int progress) {
        switch (progress) {
            case 0:
            case 40:
                return 0;
            case 1:
            case 60:
                return 1;
            case 2:
            case 80:
                return 2;
            case 3:
            case 100:
                return 3;
            default:
                return currentSensitivityProgress;
        }
    }

    /**
     * Used both on release and for device 0xd1 replies. The flag is set around setProgress so the
     * listener does not treat the change as a user drag.
     */
    private void updateSensitivitySeekBar(int progress) {
        currentSensitivityProgress = normalizeSensitivityProgress(progress);
        isUpdatingSensitivitySeekBar = true;
        binding.seekbarSensitivity.setProgress(currentSensitivityProgress);
        isUpdatingSensitivitySeekBar = false;
    }

    private void sendSensitivityLevel(int progress) {
        bluetoothDeviceViewModel.sendDataSafety("aad101"
                + SENSITIVITY_CMD_VALUES[normalizeSensitivityProgress(progress)], true);
    }

    /**
     * Re-reads every key after an operation-mode change: the four double/triple queries, then the
     * long-key pair for the new mode (0x42 in touch mode, 0x43 in button mode). Unlike
     * getBluetoothStatus, it only checks that the activity still exists, not that it is in the
     * foreground.
     */
    private void getBluetoothKeyFunctionStatus() {
        List<String> cmdList = new ArrayList<>();
        cmdList.add("aa3501ff");
        cmdList.add("aa3701ff");
        cmdList.add("aa3601ff");
        cmdList.add("aa3801ff");

        if (isTouchModel) {
            cmdList.add("aa420200ff");
            cmdList.add("aa420201ff");
        } else {
            cmdList.add("aa430200ff");
            cmdList.add("aa430201ff");
        }

        for (int i = 0; i < cmdList.size(); i++) {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                bluetoothDeviceViewModel.sendDataSafety(cmdList.get(i), true);
            } else {
                return;
            }
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_key_function_setting_v2;
    }

    /**
     * One instance handles clicks from the page, passed in through binding.setOnClick, and from
     * the dialog views wired in setOnClickListener.
     */
    private MyOnClickEvent onClickEvent = new MyOnClickEvent();

    /**
     * Order matters. initBinding must run first because every later step touches binding or the
     * view models. getDataToUpdateUI must come before updateEarphoneUI and setIsTouchModelUI,
     * since they read the icons and long-press type it loads.
     */
    @Override
    protected void initView(View rootView) {
        initBinding(rootView);

        // The back button gets its own handler here; the layout's other clicks go through
        // onClickEvent via binding.setOnClick.
        rootView.findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });

        setOnClickListener();

        initSensitivitySeekBar();

        getDataToUpdateUI();

        updateEarphoneUI();

        setIsTouchModelUI();
    }


    private void initBinding(View rootView) {
        // Both view models use the application as their store owner, so they live as long as the
        // application and are the same instances other screens use. LiveData hands its latest
        // value to new observers, so observe() can receive data set before this page opened.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        binding = FragmentKeyFunctionSettingV2Binding.bind(rootView);
        // The dialog content is inflated once and its root is reused for every showing of the
        // bottom sheet, so its views and listeners persist between openings.
        keyFunctionSetBinding = DialogDeviceKeyFunctionSetBinding.inflate(getLayoutInflater());
        binding.setOnClick(onClickEvent);
        mBinding = binding;
        // Preselects the left buttons to match the default currentEarphone before updateEarphoneUI
        // runs.
        binding.btnLeftEarphone.setSelected(true);
        binding.btnLeftNewEarphone.setSelected(true);
    }

    /**
     * Subscribes before requesting the server function list so the result is not missed, then
     * waits 500 ms before querying the device. It relies on initView having already created
     * binding and the view models.
     */
    @Override
    protected void initData(Context context) {
        observe();
        commonViewModel.getProductSkuKeyFunctionList();
        binding.getRoot().postDelayed(() -> {
            getBluetoothStatus();
        }, 500);//页面数据初始化完成后，通过获取蓝牙状态刷新ui
    }

    /**
     * Sets the shared foreground flag on every resume and clears it in onPause, then checks the
     * one-shot request to open AI chat.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity.isMainActivityForeground = true;
        checkToGoAIChat();
    }

    /**
     * Clears the shared one-shot flag before scheduling, so each request opens the AI calling
     * screen at most once. The 800 ms delay is posted on the root view, and the runnable checks
     * again that the fragment still has an activity.
     */
    private void checkToGoAIChat() {
        if (!MainActivity.isS7SToShowAIChat) {
            return;
        }
        MainActivity.isS7SToShowAIChat = false;
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivity activity = (BaseActivity) KeyFunctionV2Fragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                Intent aiCallingIntent = activity.createCalmevikAiCallingIntent(1, true, false);
                KeyFunctionV2Fragment.this.startActivity(aiCallingIntent);
            }
        }, 800L);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.isMainActivityForeground = false;
    }

    /**
     * All three observers are tied to the view lifecycle and stop when the view is destroyed. A
     * non-null disconnect event closes the page, each notify packet goes to
     * dealWithDeviceNotifyLiveData, and the server function list is kept for the dialog and its
     * labels.
     */
    private void observe() {
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice != null) {
                    ToastUtils.show(getString(R.string.h_main_11));
                    getActivity().finish();
                }
            }
        });
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                //读取蓝牙操作状态
                dealWithDeviceNotifyLiveData(bytes);
            }
        });

        commonViewModel.productSkuKeyFunctionListResultData.observe(getViewLifecycleOwner(), new Observer<List<ProductSkuKeyFunctionListResult.DataBean>>() {
            @Override
            public void onChanged(List<ProductSkuKeyFunctionListResult.DataBean> dataBeans) {
                // Stored before anything else, so later dialog openings and label lookups see the
                // list.
                KeyFunctionV2Fragment.this.keyFunctionList = dataBeans;
                setUIByKeyFunctionListData(dataBeans);
            }
        });

    }

    private void setUIByKeyFunctionListData(List<ProductSkuKeyFunctionListResult.DataBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            LogUtils.e("test===>initUIText===>接口数据不匹配");
            return;
        }
    }

    /**
     * Loads capabilities from the product record, restores the per-ear functions from commands
     * saved by setKeyFunctionToDevice, and sets which layouts are visible. With no connected
     * device or no matching record it returns early, leaving the defaults and mLongPressType 0, so
     * the long-press row stays hidden.
     */
    private void getDataToUpdateUI() {
        if (BluetoothDeviceViewModel.connectingDevice == null) {
            ToastUtils.show(getString(R.string.h_main_11));
            return;
        }
        //获取设备信息
        childrenBean = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        if (childrenBean == null) {
            LogUtil.e("test===>initUIText===>未找到该设备信息");
            return;
        }
        // Capability flags use 1 for supported; any other value, including 0, counts as
        // unsupported. updateSensitivityLayout runs while isTouchModel is still its default true,
        // so the row starts hidden and is checked again once the mode is known.
        isSupprotFourClicks = 1 == childrenBean.getSupportKnockMode();
        mLongPressType = childrenBean.getLongPressType();
        mLongPressTriggerType = childrenBean.getLongPressTriggerType();
        updateSensitivityLayout();
        deviceIcon = childrenBean.getIcon();
        deviceIconLeft = childrenBean.getLeftIconType();
        deviceIconRight = childrenBean.getRightIconType();
        isSleepDevice = 1 == childrenBean.getSupportSleepMode();

        // 获取保存的指令
        String spKey_LeftCurrentDoubleKeyCmd = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_35" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        // Each key is key_ plus the command's type byte in hex, plus the ear byte for long-press
        // commands, plus the device MAC, exactly as setKeyFunctionToDevice writes it. An empty
        // default means nothing was saved for this device.
        String spKey_RightCurrentDoubleKeyCmd = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_36" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String spKey_LeftCurrentTripleKeyCmd = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_37" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String spKey_RightCurrentTripleKeyCmd = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_38" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String spKey_LeftCurrentLongKeyCmd = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_420" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String spKey_RightCurrentLongKeyCmd = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_421" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String spKey_LeftCurrentLongSwitchKeyCmd = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_430" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String spKey_RightCurrentLongSwitchKeyCmd = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_431" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");

        //获取到的保存的指令不为空，执行这些指令
        if (!spKey_LeftCurrentDoubleKeyCmd.isEmpty()) {
            // Each saved value is the full hex command. getInitFunction reads the function from
            // index 3, the same position it reads in a device reply.
            currentLeftDoubleKeyFunction = getInitFunction(HexUtil.hexStringToBytes(spKey_LeftCurrentDoubleKeyCmd));
        }

        if (!spKey_RightCurrentDoubleKeyCmd.isEmpty()) {
            currentRightDoubleKeyFunction = getInitFunction(HexUtil.hexStringToBytes(spKey_RightCurrentDoubleKeyCmd));
        }

        if (!spKey_LeftCurrentTripleKeyCmd.isEmpty()) {
            currentLeftTripleKeyFunction = getInitFunction(HexUtil.hexStringToBytes(spKey_LeftCurrentTripleKeyCmd));
        }

        if (!spKey_RightCurrentTripleKeyCmd.isEmpty()) {
            currentRightTripleKeyFunction = getInitFunction(HexUtil.hexStringToBytes(spKey_RightCurrentTripleKeyCmd));
        }

        if (!spKey_LeftCurrentLongKeyCmd.isEmpty()) {
            // Long-press commands carry the ear at index 3, so getInitLongKeyFunction reads the
            // function from index 4.
            currentLeftLongKeyFunction = getInitLongKeyFunction(HexUtil.hexStringToBytes(spKey_LeftCurrentLongKeyCmd));
        }

        if (!spKey_RightCurrentLongKeyCmd.isEmpty()) {
            currentRightLongKeyFunction = getInitLongKeyFunction(HexUtil.hexStringToBytes(spKey_RightCurrentLongKeyCmd));
        }
        if (!spKey_LeftCurrentLongSwitchKeyCmd.isEmpty()) {
            // The button-mode entries (key_430, key_431) are applied after the touch-mode ones and
            // write the same fields, so when both are saved the button-mode value is shown.
            currentLeftLongKeyFunction = getInitLongKeyFunction(HexUtil.hexStringToBytes(spKey_LeftCurrentLongSwitchKeyCmd));
        }
        if (!spKey_RightCurrentLongSwitchKeyCmd.isEmpty()) {
            currentRightLongKeyFunction = getInitLongKeyFunction(HexUtil.hexStringToBytes(spKey_RightCurrentLongSwitchKeyCmd));
        }

        updateLongClickLayout();

        // Types 3 and 5 apply the long-press setting to both ears, so the tip row is shown only
        // for them.
        if (mLongPressType == 3 || mLongPressType == 5) {
            binding.tvLongTextTips.setVisibility(View.VISIBLE);
        } else {
            binding.tvLongTextTips.setVisibility(View.GONE);
        }


        // Four-click devices switch to the picture layout and hide its content behind a loading
        // dialog until the 0xb5 mode reply or the timeout. Other devices show the plain layout and
        // never wait.
        if (isSupprotFourClicks) {
            binding.defaultModelLayout.setVisibility(View.GONE);
            binding.clickModelLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(deviceIconLeft).into(binding.ivLeftDevicePic);//加载设备图片
            Glide.with(this).load(deviceIconRight).into(binding.ivRightDevicePic);//加载设备图片
            showLoadingDialog();
        } else {
            binding.defaultModelLayout.setVisibility(View.VISIBLE);
            binding.clickModelLayout.setVisibility(View.GONE);
        }
        binding.tvSleepDeviceTips.setVisibility(isSleepDevice ? View.VISIBLE : View.GONE);

    }

    /**
     * Maps the function byte at index 3 to a KeyFunction, with 0 to 9 in the same order as the
     * server function ids in setFunctionVisibility. Any other value, including a negative byte,
     * leaves the starting value NEXT. Example: index 3 equal to 4 yields VOLUME_DOWN. An array
     * shorter than four bytes throws, which the reply handler catches.
     */
    private KeyFunction getInitFunction(byte[] array) {
        KeyFunction keyFunction = KeyFunction.NEXT;
        switch (array[3]) {
            case 0:
                keyFunction = KeyFunction.PLAY_OR_PAUSE;
                break;
            case 1:
                keyFunction = KeyFunction.PREV;
                break;
            case 2:
                keyFunction = KeyFunction.NEXT;
                break;
            case 3:
                keyFunction = KeyFunction.VOLUME_PLUS;
                break;
            case 4:
                keyFunction = KeyFunction.VOLUME_DOWN;
                break;
            case 5:
                keyFunction = KeyFunction.NULL;
                break;
            case 6:
                keyFunction = KeyFunction.PHONE_AI;
                break;
            case 7:
                keyFunction = KeyFunction.CALMEVIK_AI;
                break;
            case 8:
                keyFunction = KeyFunction.NOISE_CONTROL;
                break;
            case 9:
                keyFunction = KeyFunction.SWITCH_ACTIVE_NOISE;
                break;
            default:
        }
        return keyFunction;
    }

    /**
     * Same table as getInitFunction, but read from index 4, because long-press commands and
     * replies put the ear selector at index 3.
     */
    private KeyFunction getInitLongKeyFunction(byte[] array) {
        KeyFunction keyFunction = KeyFunction.NEXT;
        switch (array[4]) {
            case 0:
                keyFunction = KeyFunction.PLAY_OR_PAUSE;
                break;
            case 1:
                keyFunction = KeyFunction.PREV;
                break;
            case 2:
                keyFunction = KeyFunction.NEXT;
                break;
            case 3:
                keyFunction = KeyFunction.VOLUME_PLUS;
                break;
            case 4:
                keyFunction = KeyFunction.VOLUME_DOWN;
                break;
            case 5:
                keyFunction = KeyFunction.NULL;
                break;
            case 6:
                keyFunction = KeyFunction.PHONE_AI;
                break;
            case 7:
                keyFunction = KeyFunction.CALMEVIK_AI;
                break;
            case 8:
                keyFunction = KeyFunction.NOISE_CONTROL;
                break;
            case 9:
                keyFunction = KeyFunction.SWITCH_ACTIVE_NOISE;
                break;
            default:
        }
        return keyFunction;
    }

    /**
     * Turns the switch byte at index 3 into LONG_CLICK_FUNCTION_ON or OFF and also updates the
     * static switch flags. Bytes 0 and 1 set both ears, the 0xa0 pair only the left, and the 0xb0
     * pair only the right. Java bytes are signed, so 0xa0 arrives as -96 and 0xb1 as -79. An
     * unknown byte leaves the flags untouched and returns NEXT.
     */
    private KeyFunction getInitLongKeySwitchFunction(byte[] array) {
        KeyFunction keyFunction = KeyFunction.NEXT;
        switch (array[3]) {
            case 0: //长按开关：左右耳开
                keyFunction = KeyFunction.LONG_CLICK_FUNCTION_ON;
                currentLeftLongPressFunctionSwitch = true;
                currentRightLongPressFunctionSwitch = true;
                break;
            case 1: //长按开关：左右耳关
                keyFunction = KeyFunction.LONG_CLICK_FUNCTION_OFF;
                currentLeftLongPressFunctionSwitch = false;
                currentRightLongPressFunctionSwitch = false;
                break;
            case -96: //0xa0-左耳开-右耳不处理
                keyFunction = KeyFunction.LONG_CLICK_FUNCTION_ON;
                currentLeftLongPressFunctionSwitch = true;
                break;
            case -95: //0xa1-左耳关 - 右耳不处理
                keyFunction = KeyFunction.LONG_CLICK_FUNCTION_OFF;
                currentLeftLongPressFunctionSwitch = false;
                break;
            case -80: //0xb0-右耳开- 左耳不处理
                keyFunction = KeyFunction.LONG_CLICK_FUNCTION_ON;
                currentRightLongPressFunctionSwitch = true;
                break;
            case -79: //0xb1-右耳关- 左耳不处理
                keyFunction = KeyFunction.LONG_CLICK_FUNCTION_OFF;
                currentRightLongPressFunctionSwitch = false;
                break;
            default:

        }
        return keyFunction;
    }

    /**
     * The dialog binding is inflated separately from binding, so its views are wired here by hand
     * to the same onClickEvent the page uses.
     */
    private void setOnClickListener() {
        keyFunctionSetBinding.ivDismiss.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutSwitchNoise.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutPlayOrPause.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutPrev.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutNext.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutAddVoice.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutDownVoice.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutNull.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutPhoneAi.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutCalmevikAi.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutNoiseControl.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutLongKeyOn.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutLongKeyOff.setOnClickListener(onClickEvent);
    }

    /**
     * Redraws everything that depends on the selected ear: button states on both layouts, the
     * gesture labels, the single device picture and the long-press label for the current mode. For
     * types 3 and 5 the long label is then replaced by a shared one, because one setting covers
     * both ears. It ends by running the picture animation for curSelectedType.
     */
    private void updateEarphoneUI() {
        switch (currentEarphone) {
            case LEFT_EARPHONE:
                binding.btnLeftEarphone.setSelected(true);
                binding.btnRightEarphone.setSelected(false);
                binding.btnLeftNewEarphone.setSelected(true);
                binding.btnRightNewEarphone.setSelected(false);
                //分别为short click triple click long key
                binding.tvDoubleText.setText(getString(R.string.cgb_2n1_9));
                binding.tvTripleText.setText(getString(R.string.cgb_2n1_10));
                binding.tvLongText.setText(isTouchModel ? getString(R.string.cd_main_67) : getString(R.string.sport_mode_180));

                // An empty or null per-ear icon falls back to the product icon; TextUtils.isEmpty
                // treats null as empty.
                if (TextUtils.isEmpty(deviceIconLeft)) {
                    Glide.with(this).load(deviceIcon).into(binding.ivDevicePic);//加载设备图片
                } else {
                    Glide.with(this).load(deviceIconLeft).into(binding.ivDevicePic);//加载设备图片
                }

                break;
            case RIGHT_EARPHONE:
                binding.btnLeftEarphone.setSelected(false);
                binding.btnRightEarphone.setSelected(true);
                binding.btnLeftNewEarphone.setSelected(false);
                binding.btnRightNewEarphone.setSelected(true);
                binding.tvDoubleText.setText(getString(R.string.cgb_2n1_11));
                binding.tvTripleText.setText(getString(R.string.cgb_2n1_12));
                binding.tvLongText.setText(isTouchModel ? getString(R.string.cd_main_68) : getString(R.string.sport_mode_181));
                if (TextUtils.isEmpty(deviceIconRight)) {
                    Glide.with(this).load(deviceIcon).into(binding.ivDevicePic);//加载设备图片
                } else {
                    Glide.with(this).load(deviceIconRight).into(binding.ivDevicePic);//加载设备图片
                }

                break;
            default:
        }

        if (mLongPressType == 3 || mLongPressType == 5) {
            String leftLongString = getString(R.string.cd_main_65);
            String rightLongString = getString(R.string.ota_device_74);
            // The shared label depends only on the mode, whichever ear is selected: touch mode
            // shows cd_main_65 and button mode shows ota_device_74.
            binding.tvLongText.setText(!isTouchModel ? rightLongString : leftLongString);
            binding.tvLongTextTips.setVisibility(View.VISIBLE);

        } else {
            binding.tvLongTextTips.setVisibility(View.GONE);
        }

        // Called on every redraw. setSelectedDeviceAnimation skips repeats itself, so only real
        // ear changes animate.
        setSelectedDeviceAnimation(curSelectedType);
    }

    private int curSelectedType = 0; //默认0左耳  1右耳
    /**
     * Starts at -1, a value neither branch uses, so the first animation is never skipped.
     */
    private int lastSelectedType = -1;

    /**
     * Animates the two device pictures of the four-click layout: 0 enlarges the left and shrinks
     * the right, and 1 does the reverse. Any other value animates nothing but is still recorded.
     * The plain-layout ear buttons change currentEarphone but not curSelectedType, so they leave
     * the pictures as they were.
     */
    private void setSelectedDeviceAnimation(int selectedType) {
        if (lastSelectedType == selectedType) {
            LogUtil.d("test==>重复动画不用执行");
            return;
        }
        if (selectedType == 0) {
            doSelectAnimation(binding.ivLeftDevicePic, false);
            doUnSelectAnimation(binding.ivRightDevicePic, true);
        } else if (selectedType == 1) {
            doSelectAnimation(binding.ivRightDevicePic, true);
            doUnSelectAnimation(binding.ivLeftDevicePic, false);
        }
        lastSelectedType = selectedType;
    }

    /**
     * Grows the picture from 1.0 to 1.2, fades it from 0.6 to full opacity and slides it 20 dp
     * from a translation of 0, all together over 500 ms. The slide goes left when isLeftMove is
     * true. Because the slide starts from 0, a picture that was moved aside first jumps back to 0.
     * Example: on a 3.0-density screen 20 dp is 60 px, so the right picture, passed true, ends at
     * -60 px.
     */
    private void doSelectAnimation(ImageView imageView, boolean isLeftMove) {
        if (imageView == null) {
            return;
        }
        // 创建放大动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.2f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.2f);

        // 创建平移动画
        float translationValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0f, isLeftMove ? -translationValue : translationValue);

        // 创建变色动画（透明度从 0.6 到 1f）
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.6f, 1f);

        // 设置缩放动画的持续时间
        scaleXAnimator.setDuration(500); // 动画持续时间，单位毫秒
        scaleYAnimator.setDuration(500); // 动画持续时间

        // 设置平移动画的持续时间
        translationAnimator.setDuration(500); // 动画持续时间

        // 设置变色动画的持续时间
        alphaAnimator.setDuration(500); // 动画持续时间

        // 将动画组合到一个 AnimatorSet 中
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationAnimator, alphaAnimator); // 同时执行缩放、平移和变色动画

        animatorSet.start(); // 启动动画
    }

    /**
     * Shrinks the picture from 1.2 to 0.8, fades it to 0.6 and slides it 20 dp from its current
     * translation rather than from 0. The direction is the reverse of doSelectAnimation:
     * isLeftMove false moves left. Example: the left picture, passed false while at 0 px on a
     * 2.0-density screen, ends at -40 px.
     */
    private void doUnSelectAnimation(ImageView imageView, boolean isLeftMove) {
        if (imageView == null) {
            return;
        }
        // 创建缩小动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1.2f, 0.8f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1.2f, 0.8f);

        // 创建平移动画
        float translationValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(imageView, "translationX",
                imageView.getTranslationX(), imageView.getTranslationX() + (!isLeftMove ? -translationValue : translationValue));

        // 创建变色动画（透明度从 1f 到 0.6）
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.6f);

        // 设置缩放动画的持续时间
        scaleXAnimator.setDuration(500); // 动画持续时间，单位毫秒
        scaleYAnimator.setDuration(500); // 动画持续时间

        // 设置平移动画的持续时间
        translationAnimator.setDuration(500); // 动画持续时间

        // 设置变色动画的持续时间
        alphaAnimator.setDuration(500); // 动画持续时间

        // 将动画组合到一个 AnimatorSet 中
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationAnimator, alphaAnimator); // 同时执行缩放、平移和变色动画

        animatorSet.start(); // 启动动画
    }


    /**
     * Single dispatcher for the page and the dialog, keyed by view id. Ear buttons and pictures
     * switch currentEarphone and redraw. Gesture rows set currentClickMode and open the dialog.
     * The operation tabs change the mode, and each dialog option sets currentKeyFunction and runs
     * setKeyFunctionClick.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                // The plain-layout ear buttons leave curSelectedType alone; the new-layout buttons
                // and the pictures set it, and it drives the picture animation.
                case R.id.btn_left_earphone:
                    currentEarphone = Earphone.LEFT_EARPHONE;
                    updateEarphoneUI();
                    updateSelectedKeyFunctionUI();
                    break;
                case R.id.btn_left_new_earphone:
                    currentEarphone = Earphone.LEFT_EARPHONE;
                    curSelectedType = 0;
                    updateEarphoneUI();
                    updateSelectedKeyFunctionUI();
                    break;
                case R.id.btn_right_earphone:
                    currentEarphone = Earphone.RIGHT_EARPHONE;
                    updateEarphoneUI();
                    updateSelectedKeyFunctionUI();
                    break;
                case R.id.btn_right_new_earphone:
                    currentEarphone = Earphone.RIGHT_EARPHONE;
                    curSelectedType = 1;
                    updateEarphoneUI();
                    updateSelectedKeyFunctionUI();
                    break;
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                case R.id.layout_double_click:
                    currentClickMode = ClickMode.DOUBLE_CLICK;
                    showKeyFunctionSettingDialog();
                    break;
                case R.id.layout_triple_click:
                    currentClickMode = ClickMode.TRIPLE_CLICK;
                    showKeyFunctionSettingDialog();
                    break;
                case R.id.layout_long_click:
                    // Types 4 and 5 configure an on/off switch rather than a function, so the
                    // dialog opens in switch mode and offers only the two switch options.
                    if (mLongPressType == 4 || mLongPressType == 5) {
                        currentClickMode = ClickMode.LONG_CLICK_FUNCTION_SWITCH;
                    } else {
                        currentClickMode = ClickMode.LONG_CLICK;
                    }

                    showKeyFunctionSettingDialog();
                    break;
                case R.id.iv_dismiss:
                    dismissDialog();
                    break;
                case R.id.tv_touch_operation:
                    // The mode flag changes first so the redraws pick the right labels and rows.
                    // Then the mode command goes out, and all keys are read again because
                    // long-press settings differ per mode.
                    isTouchModel = true;
                    setIsTouchModelUI();
                    updateEarphoneUI();
                    sendChangeModelCMD();
                    getBluetoothKeyFunctionStatus();

                    break;
                case R.id.tv_click_operation:
                    isTouchModel = false;
                    setIsTouchModelUI();
                    updateEarphoneUI();
                    sendChangeModelCMD();
                    getBluetoothKeyFunctionStatus();

                    break;
                case R.id.layout_switch_noise:
                    currentKeyFunction = KeyFunction.SWITCH_ACTIVE_NOISE;
                    setKeyFunctionClick();
                    break;
                case R.id.layout_play_or_pause:
                    currentKeyFunction = KeyFunction.PLAY_OR_PAUSE;
                    setKeyFunctionClick();
                    break;
                case R.id.layout_prev:
                    currentKeyFunction = KeyFunction.PREV;
                    setKeyFunctionClick();
                    break;
                case R.id.layout_next:
                    currentKeyFunction = KeyFunction.NEXT;
                    setKeyFunctionClick();
                    break;
                case R.id.layout_add_voice:
                    currentKeyFunction = KeyFunction.VOLUME_PLUS;
                    setKeyFunctionClick();
                    break;
                case R.id.layout_down_voice:
                    currentKeyFunction = KeyFunction.VOLUME_DOWN;
                    setKeyFunctionClick();
                    break;
                case R.id.layout_null:
                    currentKeyFunction = KeyFunction.NULL;
                    setKeyFunctionClick();
                    break;
                // After the choice is applied, a tip dialog explains the chosen gesture. For long
                // press the text depends on the mode; no tip is shown for
                // LONG_CLICK_FUNCTION_SWITCH, since no branch matches it.
                case R.id.layout_phone_ai:
                    currentKeyFunction = KeyFunction.PHONE_AI;
                    setKeyFunctionClick();
                    //弹窗提示用户
                    if (currentClickMode == ClickMode.LONG_CLICK) {
                        String string = getString(R.string.ota_device_72);
                        showDialogTips(isTouchModel ? getString(R.string.ota_device_42) : string);
                    } else if (currentClickMode == ClickMode.DOUBLE_CLICK) {
                        String string = getString(R.string.ota_device_67);
                        showDialogTips(string);
                    } else if (currentClickMode == ClickMode.TRIPLE_CLICK) {
                        String string = getString(R.string.ota_device_68);
                        showDialogTips(string);
                    }
                    break;
                case R.id.layout_calmevik_ai:
                    currentKeyFunction = KeyFunction.CALMEVIK_AI;
                    setKeyFunctionClick();
                    //弹窗提示用户
                    if (currentClickMode == ClickMode.LONG_CLICK) {
                        String string = getString(R.string.ota_device_73);
                        showDialogTips(isTouchModel ? getString(R.string.ota_device_41) : string);
                    } else if (currentClickMode == ClickMode.DOUBLE_CLICK) {
                        String string = getString(R.string.ota_device_65);
                        showDialogTips(string);
                    } else if (currentClickMode == ClickMode.TRIPLE_CLICK) {
                        String string = getString(R.string.ota_device_66);
                        showDialogTips(string);
                    }
                    break;
                case R.id.layout_noise_control:
                    currentKeyFunction = KeyFunction.NOISE_CONTROL;
                    setKeyFunctionClick();
                    break;
                case R.id.layout_long_key_on:
                    currentKeyFunction = KeyFunction.LONG_CLICK_FUNCTION_ON;
                    setKeyFunctionClick();
                    break;
                case R.id.layout_long_key_off:
                    currentKeyFunction = KeyFunction.LONG_CLICK_FUNCTION_OFF;
                    setKeyFunctionClick();
                    break;


                case R.id.iv_left_device_pic:
                    curSelectedType = 0;
                    currentEarphone = Earphone.LEFT_EARPHONE;
                    updateEarphoneUI();
                    updateSelectedKeyFunctionUI();
                    break;
                case R.id.iv_right_device_pic:
                    curSelectedType = 1;
                    currentEarphone = Earphone.RIGHT_EARPHONE;
                    updateEarphoneUI();
                    updateSelectedKeyFunctionUI();
                    break;


            }
        }
    }

    /**
     * Copies the stored function for the current ear and gesture into currentKeyFunction so the
     * dialog highlights it. Switch mode reads the long-press field, which holds
     * LONG_CLICK_FUNCTION_ON or OFF after a switch reply or a switch choice.
     */
    private void setDefaultDialogKeyFunction() {
        if (currentEarphone == Earphone.LEFT_EARPHONE) {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentKeyFunction = currentLeftDoubleKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentKeyFunction = currentLeftTripleKeyFunction;
                    break;
                case LONG_CLICK:
                    currentKeyFunction = currentLeftLongKeyFunction;
                    break;
                case LONG_CLICK_FUNCTION_SWITCH:
                    currentKeyFunction = currentLeftLongKeyFunction;
                    break;
                default:
            }
        } else {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentKeyFunction = currentRightDoubleKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentKeyFunction = currentRightTripleKeyFunction;
                    break;
                case LONG_CLICK:
                    currentKeyFunction = currentRightLongKeyFunction;
                    break;
                case LONG_CLICK_FUNCTION_SWITCH:
                    currentKeyFunction = currentRightLongKeyFunction;
                    break;
                default:
            }
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The steps run in a fixed order: refresh the dialog ticks, store the choice and set
     * currentEarphoneWithClickMode, redraw the page labels, close the dialog, then send. Sending
     * must come after the store step, because the command is built from
     * currentEarphoneWithClickMode and the switch flags that step writes.
     */
    private void setKeyFunctionClick() {
        updateKeyFunctionUI();
        setCurrentKeyFunctionToClickMode();
        updateSelectedKeyFunctionUI();
        dismissDialog();
        setKeyFunctionToDevice();
    }

    /**
     * Writes currentKeyFunction into the field for the selected ear and gesture and records the
     * matching KeyFunctionClickMode. Type 3 copies long-press functions to the other ear, and type
     * 5 copies switch states and functions to both ears, so either side shows the same value. In
     * switch mode, a function other than ON or OFF changes only the recorded mode.
     */
    private void setCurrentKeyFunctionToClickMode() {
        if (currentEarphone == Earphone.LEFT_EARPHONE) {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.LEFT_DOUBLE_CLICK_MODE;
                    currentLeftDoubleKeyFunction = currentKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.LEFT_TRIPLE_CLICK_MODE;
                    currentLeftTripleKeyFunction = currentKeyFunction;
                    break;
                case LONG_CLICK:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.LEFT_LONG_CLICK_MODE;
                    currentLeftLongKeyFunction = currentKeyFunction;
                    if (mLongPressType == 3) {  //3-左右耳长按功能相同
                        currentRightLongKeyFunction = currentKeyFunction;
                    }
                    break;
                case LONG_CLICK_FUNCTION_SWITCH:  //只有4，5 会使用这个模式
                    currentEarphoneWithClickMode = KeyFunctionClickMode.LEFT_LONG_KEY_SWITCH_MODE;
                    if (currentKeyFunction == KeyFunction.LONG_CLICK_FUNCTION_ON) {  //开状态
                        currentLeftLongPressFunctionSwitch = true;
                        currentLeftLongKeyFunction = currentKeyFunction;
                        if (mLongPressType == 5) {   //5 - 左右耳共用长按开关
                            currentRightLongPressFunctionSwitch = true;
                            currentRightLongKeyFunction = currentKeyFunction;
                        }
                    } else if (currentKeyFunction == KeyFunction.LONG_CLICK_FUNCTION_OFF) { //关状态
                        currentLeftLongPressFunctionSwitch = false;
                        currentLeftLongKeyFunction = currentKeyFunction;
                        if (mLongPressType == 5) {
                            currentRightLongPressFunctionSwitch = false;
                            currentRightLongKeyFunction = currentKeyFunction;
                        }
                    }

                    break;
                default:
            }
        } else { //右耳
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.RIGHT_DOUBLE_CLICK_MODE;
                    currentRightDoubleKeyFunction = currentKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.RIGHT_TRIPLE_CLICK_MODE;
                    currentRightTripleKeyFunction = currentKeyFunction;
                    break;
                case LONG_CLICK:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.RIGHT_LONG_CLICK_MODE;
                    currentRightLongKeyFunction = currentKeyFunction;
                    if (mLongPressType == 3) {  //3-左右耳长按功能相同
                        currentLeftLongKeyFunction = currentKeyFunction;
                    }
                    break;
                case LONG_CLICK_FUNCTION_SWITCH:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.RIGHT_LONG_KEY_SWITCH_MODE;
                    if (currentKeyFunction == KeyFunction.LONG_CLICK_FUNCTION_ON) {  //开状态
                        currentRightLongPressFunctionSwitch = true;
                        currentRightLongKeyFunction = currentKeyFunction;
                        if (mLongPressType == 5) {  //5 - 左右耳共用长按开关
                            currentLeftLongPressFunctionSwitch = true;
                            currentLeftLongKeyFunction = currentKeyFunction;
                        }
                    } else if (currentKeyFunction == KeyFunction.LONG_CLICK_FUNCTION_OFF) { //关状态
                        currentRightLongPressFunctionSwitch = false;
                        currentRightLongKeyFunction = currentKeyFunction;
                        if (mLongPressType == 5) {  //5 - 左右耳共用长按开关
                            currentLeftLongPressFunctionSwitch = false;
                            currentLeftLongKeyFunction = currentKeyFunction;
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Shows the three stored functions for the selected ear. Labels come from setKeyFunctionText,
     * so they change to server names once keyFunctionList has arrived and this method runs again.
     */
    private void updateSelectedKeyFunctionUI() {
        if (currentEarphone == Earphone.LEFT_EARPHONE) {
            binding.tvKeyFunction1.setText(setKeyFunctionText(currentLeftDoubleKeyFunction));
            binding.tvKeyFunction2.setText(setKeyFunctionText(currentLeftTripleKeyFunction));
            binding.tvKeyFunction3.setText(setKeyFunctionText(currentLeftLongKeyFunction));
        } else {
            binding.tvKeyFunction1.setText(setKeyFunctionText(currentRightDoubleKeyFunction));
            binding.tvKeyFunction2.setText(setKeyFunctionText(currentRightTripleKeyFunction));
            binding.tvKeyFunction3.setText(setKeyFunctionText(currentRightLongKeyFunction));
        }
    }

    /**
     * Builds and sends the command for the current gesture, then saves its hex under a preferences
     * key so getDataToUpdateUI can restore the label next time. Long press uses the long-key
     * format in touch mode and the four-click format in button mode. Double and triple click use
     * the key-function format, and switch mode sends fixed aa40 commands. For type 3 both ears are
     * sent explicitly, and only the right ear's returned command is saved.
     */
    private void setKeyFunctionToDevice() {
        String commitResultStr = "";
        if (currentClickMode == ClickMode.LONG_CLICK) {
            if (mLongPressType == 3) {
                bluetoothDeviceViewModel.sendDataSafety(isTouchModel ? CalmevikBLECommand.CALMEVIK_SEND_LONG_KEY_FUNCTION_CMD(KeyFunctionClickMode.LEFT_LONG_CLICK_MODE, currentKeyFunction) : CalmevikBLECommand.CALMEVIK_SEND_FOUR_CLICK_FUNCTION_CMD(KeyFunctionClickMode.LEFT_LONG_CLICK_MODE, currentKeyFunction));
                commitResultStr = bluetoothDeviceViewModel.sendDataSafety(isTouchModel ? CalmevikBLECommand.CALMEVIK_SEND_LONG_KEY_FUNCTION_CMD(KeyFunctionClickMode.RIGHT_LONG_CLICK_MODE, currentKeyFunction) : CalmevikBLECommand.CALMEVIK_SEND_FOUR_CLICK_FUNCTION_CMD(KeyFunctionClickMode.RIGHT_LONG_CLICK_MODE, currentKeyFunction));
            } else {
                commitResultStr = bluetoothDeviceViewModel.sendDataSafety(isTouchModel ? CalmevikBLECommand.CALMEVIK_SEND_LONG_KEY_FUNCTION_CMD(currentEarphoneWithClickMode, currentKeyFunction) : CalmevikBLECommand.CALMEVIK_SEND_FOUR_CLICK_FUNCTION_CMD(currentEarphoneWithClickMode, currentKeyFunction));
            }
        } else if (currentClickMode == ClickMode.DOUBLE_CLICK || currentClickMode == ClickMode.TRIPLE_CLICK) {
            commitResultStr = bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_KEY_FUNCTION_CMD(currentEarphoneWithClickMode, currentKeyFunction));
        } else if (currentClickMode == ClickMode.LONG_CLICK_FUNCTION_SWITCH) { //设置长按开关状态
            // Type 5 has one shared switch, and setCurrentKeyFunctionToClickMode keeps both flags
            // equal for it, so reading the right flag gives the shared state.
            if (mLongPressType == 5) {
                commitResultStr = bluetoothDeviceViewModel.sendDataSafety(currentRightLongPressFunctionSwitch ? "aa400100" : "aa400101", true);
            } else if (mLongPressType == 4) {
                if (currentEarphone == Earphone.LEFT_EARPHONE) { //左耳 aa 40 01 a0 右耳不处理      开 aa 40 01 a0 关 aa 40 01 a1
                    commitResultStr = bluetoothDeviceViewModel.sendDataSafety(currentLeftLongPressFunctionSwitch ? "aa4001a0" : "aa4001a1", true);
                } else { //右耳 aa 40 01 b0 左耳不处理       开 aa 40 01 b0 关 aa 40 01 b1
                    commitResultStr = bluetoothDeviceViewModel.sendDataSafety(currentRightLongPressFunctionSwitch ? "aa4001b0" : "aa4001b1", true);
                }
            }

        }
        //保存下发的指令，再次进入页面时用于恢复显示
        if (TextUtils.isEmpty(commitResultStr) || HexUtil.hexStringToBytes(commitResultStr) == null) return;
        // Nothing is saved when sendDataSafety returned an empty or unparseable string. The key
        // uses the command's index 1 in hex; for example, 0x35 gives 35. Integer.toHexString drops
        // leading zeros, so a long-press ear byte of 0 or 1 gives a single digit.
        String spKey_CmdRightSecond = Integer.toHexString(HexUtil.hexStringToBytes(commitResultStr)[1]);
        // 长按指令的key还要带上左右耳标识
        String spKey_CmdFourth = currentClickMode == ClickMode.LONG_CLICK ? Integer.toHexString(HexUtil.hexStringToBytes(commitResultStr)[3]) : "";

        // Example: a long-press command with 0x42 at index 1 and 0x01 at index 3 is saved as
        // key_421 plus the MAC, the same key getDataToUpdateUI reads. A switch command with 0x40
        // at index 1 gets no ear suffix and is saved as key_40 plus the MAC.
        String key = "key_" + spKey_CmdRightSecond + spKey_CmdFourth + BluetoothDeviceViewModel.connectingDevice.getMac();
        LogUtils.d("savaSPKey=" + key);
        SharePreferenceUtils.put(MyApplication.getInstance(), key, commitResultStr);
    }

    /**
     * Searches every group of keyFunctionList and returns the name of the first function with this
     * id. It returns an empty string when the list is null or empty or no id matches, and callers
     * then use their local string.
     */
    private String getKeyFunctionTextByID(int id) {
        if (keyFunctionList == null || keyFunctionList.isEmpty()) return "";
        for (ProductSkuKeyFunctionListResult.DataBean dataBean : keyFunctionList) {
            List<ProductSkuKeyFunctionListResult.DataBean.FunctionListBean> functionList = dataBean.getFunctionList();
            for (ProductSkuKeyFunctionListResult.DataBean.FunctionListBean functionListBean : functionList) {
                if (functionListBean.getFunctionId() == id) {
                    return functionListBean.getFunctionName();
                }
            }
        }
        return "";
    }

    /**
     * Uses the server's name for the function id (0 to 9, in the same order as getInitFunction)
     * and falls back to a local string resource when none is found. For PHONE_AI the last
     * assignment is always the local string. The switch values ON and OFF only have local strings.
     * Example: with no server list, NEXT shows cd_main_12.
     */
    private String setKeyFunctionText(KeyFunction keyFunction) {
        String text = "";
        switch (keyFunction) {
            case PLAY_OR_PAUSE:
                text = getString(R.string.cd_main_10);
                text = getKeyFunctionTextByID(0).isEmpty() ? getString(R.string.cd_main_10) : getKeyFunctionTextByID(0);
                break;
            case PREV:
                text = getString(R.string.cd_main_11);
                text = getKeyFunctionTextByID(1).isEmpty() ? getString(R.string.cd_main_11) : getKeyFunctionTextByID(1);
                break;
            case NEXT:
                text = getString(R.string.cd_main_12);
                text = getKeyFunctionTextByID(2).isEmpty() ? getString(R.string.cd_main_12) : getKeyFunctionTextByID(2);
                break;
            case VOLUME_PLUS:
                text = getString(R.string.cd_main_13);
                text = getKeyFunctionTextByID(3).isEmpty() ? getString(R.string.cd_main_13) : getKeyFunctionTextByID(3);
                break;
            case VOLUME_DOWN:
                text = getString(R.string.cd_main_14);
                text = getKeyFunctionTextByID(4).isEmpty() ? getString(R.string.cd_main_14) : getKeyFunctionTextByID(4);
                break;
            case NULL:
                text = getString(R.string.cd_main_56);
                text = getKeyFunctionTextByID(5).isEmpty() ? getString(R.string.cd_main_56) : getKeyFunctionTextByID(5);
                break;
            case PHONE_AI:
                text = getString(R.string.cd_main_69);
                text = getKeyFunctionTextByID(6).isEmpty() ? getString(R.string.cd_main_69) : getKeyFunctionTextByID(6);
                text = getString(R.string.cd_main_69);
                break;
            case CALMEVIK_AI:
                text = getString(R.string.voice_mode_5);
                text = getKeyFunctionTextByID(7).isEmpty() ? getString(R.string.voice_mode_5) : getKeyFunctionTextByID(7);
                break;
            case NOISE_CONTROL:
                text = getString(R.string.cd_main_54);
                text = getKeyFunctionTextByID(8).isEmpty() ? getString(R.string.cd_main_54) : getKeyFunctionTextByID(8);
                break;
            case SWITCH_ACTIVE_NOISE:
                text = "切换主动降噪开关";
                text = getKeyFunctionTextByID(9).isEmpty() ? "切换主动降噪开关" : getKeyFunctionTextByID(9);
                break;
            case LONG_CLICK_FUNCTION_ON:
                text = getString(R.string.cd_main_62);
                break;
            case LONG_CLICK_FUNCTION_OFF:
                text = getString(R.string.cd_main_56);
                break;
            default:
        }

        return text;
    }

    /**
     * Rebuilds the dialog in two passes. First it hides every option, then it reveals those listed
     * in the server group for this gesture (index 0 double, 1 triple, 2 touch long press, 3 button
     * long press), or the on/off pair in switch mode. Last it clears all selections and marks the
     * option for currentKeyFunction. If keyFunctionList has not arrived or lacks that group, no
     * function options are shown.
     */
    private void updateKeyFunctionUI() {
        //region 初始化keyFunctionSetBinding
        keyFunctionSetBinding.ivDismiss.setVisibility(View.VISIBLE);
        keyFunctionSetBinding.layoutSwitchNoise.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutPlayOrPause.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutPrev.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutNext.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutAddVoice.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutDownVoice.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutNoiseControl.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutPhoneAi.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutCalmevikAi.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutNull.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutLongKeyOn.setVisibility(View.GONE);
        keyFunctionSetBinding.layoutLongKeyOff.setVisibility(View.GONE);

        if (currentClickMode == ClickMode.LONG_CLICK) {
            keyFunctionSetBinding.tvDialogTip.setText(isTouchModel ? getString(R.string.voice_mode_4) : getString(R.string.sport_mode_182));
            if (isTouchModel) {
                if (keyFunctionList != null && keyFunctionList.size() > 2) {
                    setFunctionVisibility(keyFunctionList.get(2));
                }
            } else {
                if (keyFunctionList != null && keyFunctionList.size() > 3) {
                    setFunctionVisibility(keyFunctionList.get(3));
                }
            }
        } else if (currentClickMode == ClickMode.LONG_CLICK_FUNCTION_SWITCH) {
            keyFunctionSetBinding.tvDialogTip.setText(isTouchModel ? getString(R.string.voice_mode_4) : getString(R.string.sport_mode_182));
            keyFunctionSetBinding.layoutLongKeyOn.setVisibility(View.VISIBLE);
            keyFunctionSetBinding.layoutLongKeyOff.setVisibility(View.VISIBLE);
        } else if (currentClickMode == ClickMode.DOUBLE_CLICK) {
            if (currentEarphone == Earphone.LEFT_EARPHONE) {
                keyFunctionSetBinding.tvDialogTip.setText(getString(R.string.ota_device_37));
            } else {
                keyFunctionSetBinding.tvDialogTip.setText(getString(R.string.ota_device_39));

            }
            if (keyFunctionList != null && !keyFunctionList.isEmpty()) {
                setFunctionVisibility(keyFunctionList.get(0));
            }
        } else if (currentClickMode == ClickMode.TRIPLE_CLICK) {
            if (currentEarphone == Earphone.LEFT_EARPHONE) {
                keyFunctionSetBinding.tvDialogTip.setText(getString(R.string.ota_device_38));
            } else {
                keyFunctionSetBinding.tvDialogTip.setText(getString(R.string.ota_device_40));
            }
            if (keyFunctionList != null && keyFunctionList.size() > 1) {
                setFunctionVisibility(keyFunctionList.get(1));
            }
        }


        keyFunctionSetBinding.ivSwitchNoise.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivPlayOrPause.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivPrev.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivNext.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivAddVoice.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivDownVoice.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivNull.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivNoiseControl.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivPhoneAi.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivCalmevikAi.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivLongKeyOn.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivLongKeyOff.setVisibility(View.INVISIBLE);


        keyFunctionSetBinding.layoutSwitchNoise.setSelected(false);
        keyFunctionSetBinding.layoutPlayOrPause.setSelected(false);
        keyFunctionSetBinding.layoutPrev.setSelected(false);
        keyFunctionSetBinding.layoutNext.setSelected(false);
        keyFunctionSetBinding.layoutAddVoice.setSelected(false);
        keyFunctionSetBinding.layoutDownVoice.setSelected(false);
        keyFunctionSetBinding.layoutNull.setSelected(false);
        keyFunctionSetBinding.layoutNoiseControl.setSelected(false);
        keyFunctionSetBinding.layoutPhoneAi.setSelected(false);
        keyFunctionSetBinding.layoutCalmevikAi.setSelected(false);
        keyFunctionSetBinding.layoutLongKeyOn.setSelected(false);
        keyFunctionSetBinding.layoutLongKeyOff.setSelected(false);
        //endregion
        switch (currentKeyFunction) {
            case PLAY_OR_PAUSE:
                keyFunctionSetBinding.ivPlayOrPause.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutPlayOrPause.setSelected(true);
                break;
            case PREV:
                keyFunctionSetBinding.ivPrev.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutPrev.setSelected(true);
                break;
            case NEXT:
                keyFunctionSetBinding.ivNext.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutNext.setSelected(true);
                break;
            case VOLUME_PLUS:
                keyFunctionSetBinding.ivAddVoice.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutAddVoice.setSelected(true);
                break;
            case VOLUME_DOWN:
                keyFunctionSetBinding.ivDownVoice.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutDownVoice.setSelected(true);
                break;
            case NULL:
                keyFunctionSetBinding.ivNull.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutNull.setSelected(true);
                break;
            case PHONE_AI:
                keyFunctionSetBinding.ivPhoneAi.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutPhoneAi.setSelected(true);
                break;
            case CALMEVIK_AI:
                keyFunctionSetBinding.ivCalmevikAi.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutCalmevikAi.setSelected(true);
                break;
            case NOISE_CONTROL:
                keyFunctionSetBinding.ivNoiseControl.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutNoiseControl.setSelected(true);
                break;
            case SWITCH_ACTIVE_NOISE:
                keyFunctionSetBinding.ivSwitchNoise.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutSwitchNoise.setSelected(true);
                break;
            case LONG_CLICK_FUNCTION_ON:
                keyFunctionSetBinding.ivLongKeyOn.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutLongKeyOn.setSelected(true);
                break;
            case LONG_CLICK_FUNCTION_OFF:
                keyFunctionSetBinding.ivLongKeyOff.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutLongKeyOff.setSelected(true);
                break;
            default:
        }
    }

    //Dialog：short click, triple click, long key操作使用提示
    private void showDialogTips(String tips) {
        // Builds a new CommonDialog for every tip, so nothing carries over between tips; the OK
        // button only closes it.
        View customView = View.inflate(getContext(), R.layout.dialog_long_key_tips, null);
        CommonDialog dialog = new CommonDialog(getActivity(), customView);
        TextView tvOk = customView.findViewById(R.id.tv_ok);
        TextView tvTips = customView.findViewById(R.id.tv_tips);
        tvTips.setText(tips);
        tvOk.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.setWidth(R.dimen.dp_320);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
    }

    /**
     * Opens the shared bottom sheet only while the app is in the foreground. The dialog is created
     * once, and setContentView is called with the same content root on every opening. It then
     * loads the stored function for the current ear and gesture into currentKeyFunction and
     * redraws the options with that one selected.
     */
    public synchronized void showKeyFunctionSettingDialog() {
        if (!AppUtil.isForeground(getActivity())) {
            return;
        }
        LinearLayout rootView = keyFunctionSetBinding.getRoot();
        if (dialog == null) {
            dialog = new BottomSheetDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog);
        }
        dialog.setContentView(rootView);
        dialog.show();
        if (currentEarphone == Earphone.LEFT_EARPHONE) {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentKeyFunction = currentLeftDoubleKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentKeyFunction = currentLeftTripleKeyFunction;
                    break;
                case LONG_CLICK:
                    currentKeyFunction = currentLeftLongKeyFunction;
                    break;
                case LONG_CLICK_FUNCTION_SWITCH:
                    currentKeyFunction = currentLeftLongKeyFunction;
                    break;
                default:
            }
        } else {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentKeyFunction = currentRightDoubleKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentKeyFunction = currentRightTripleKeyFunction;
                    break;
                case LONG_CLICK:
                    currentKeyFunction = currentRightLongKeyFunction;
                    break;
                case LONG_CLICK_FUNCTION_SWITCH:
                    currentKeyFunction = currentRightLongKeyFunction;
                    break;
                default:
            }
        }
        setDefaultDialogKeyFunction();
        updateKeyFunctionUI();
    }

    /**
     * Reveals and labels each option whose id appears in the group, using ids 0 to 9 in the same
     * order as getInitFunction and setKeyFunctionText; unknown ids are ignored. It never hides an
     * option, so it relies on updateKeyFunctionUI having hidden them all first.
     */
    private void setFunctionVisibility(ProductSkuKeyFunctionListResult.DataBean dataBean) {
        if (dataBean == null) return;
        List<ProductSkuKeyFunctionListResult.DataBean.FunctionListBean> functionList = dataBean.getFunctionList();
        for (ProductSkuKeyFunctionListResult.DataBean.FunctionListBean bean : functionList) {
            switch (bean.getFunctionId()) {
                case 0:
                    keyFunctionSetBinding.layoutPlayOrPause.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvPlayOrPause.setText(bean.getFunctionName());
                    break;
                case 1:
                    keyFunctionSetBinding.layoutPrev.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvPrev.setText(bean.getFunctionName());
                    break;
                case 2:
                    keyFunctionSetBinding.layoutNext.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvNext.setText(bean.getFunctionName());
                    break;
                case 3:
                    keyFunctionSetBinding.layoutAddVoice.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvAddVoice.setText(bean.getFunctionName());
                    break;
                case 4:
                    keyFunctionSetBinding.layoutDownVoice.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvDownVoice.setText(bean.getFunctionName());
                    break;
                case 5:
                    keyFunctionSetBinding.layoutNull.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvNull.setText(bean.getFunctionName());
                    break;
                case 6:
                    keyFunctionSetBinding.layoutPhoneAi.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvPhoneAi.setText(bean.getFunctionName());
                    break;
                case 7:
                    keyFunctionSetBinding.layoutCalmevikAi.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvCalmevikAi.setText(bean.getFunctionName());
                    break;
                case 8:
                    keyFunctionSetBinding.layoutNoiseControl.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvNoiseControl.setText(bean.getFunctionName());
                    break;
                case 9:
                    keyFunctionSetBinding.layoutSwitchNoise.setVisibility(View.VISIBLE);
                    keyFunctionSetBinding.tvSwitchNoise.setText(bean.getFunctionName());
                    break;
            }
        }
    }

    /**
     * Matches the two tab buttons to isTouchModel and re-evaluates the rows that depend on the
     * mode.
     */
    private void setIsTouchModelUI() {
        binding.tvTouchOperation.setSelected(isTouchModel);
        binding.tvClickOperation.setSelected(!isTouchModel);
        updateLongClickLayout();
        updateSensitivityLayout();
    }

    /**
     * Sends the current isTouchModel value, so callers must set the flag first.
     */
    private void sendChangeModelCMD() {
        bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_TOUCH_MODEL_CMD(isTouchModel));
    }

    /**
     * Hides the picture layout's content and shows the activity's loading dialog with 1500 as its
     * timeout value. If the timeout fires, the content is shown anyway; otherwise hideLoadingUI
     * reveals it when the 0xb5 reply arrives.
     */
    private void showLoadingDialog() {
        binding.llClickModelLayout.setVisibility(View.INVISIBLE);
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) return;
        activity.showMyLoadingDialog(false, 1500);
        activity.setOnMyLoadingDialogShowTimeOutListener(() -> {
            LogUtil.i("test==>showMyLoadingDialog状态超时，直接显示状态");
            binding.llClickModelLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Called from inside the reply handler's try block, so a failure here is caught and logged.
     */
    private void hideLoadingUI() {
        binding.llClickModelLayout.setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).dismissMyLoadingDialog();
    }

    /**
     * Parses one device packet by its type byte at index 1 and updates the static fields and the
     * UI. Every index read is inside the try, so a short or null packet only produces a log entry.
     * Double and triple replies carry the function at index 3; long-key replies carry the ear at
     * index 3 and the function at index 4; switch replies carry the switch byte at index 3.
     */
    private void dealWithDeviceNotifyLiveData(byte[] bytes) {
        //解析指令，更新UI
        try {
            byte mValueType = bytes[1];
            switch (mValueType) {
                case 0x35:  //左耳双击
                    currentLeftDoubleKeyFunction = getInitFunction(bytes);
                    updateSelectedKeyFunctionUI();
                    break;
                case 0x36: //右耳双击
                    currentRightDoubleKeyFunction = getInitFunction(bytes);
                    updateSelectedKeyFunctionUI();
                    break;
                case 0x37: //左耳三击
                    currentLeftTripleKeyFunction = getInitFunction(bytes);
                    updateSelectedKeyFunctionUI();
                    break;
                case 0x38: //右耳三击
                    currentRightTripleKeyFunction = getInitFunction(bytes);
                    updateSelectedKeyFunctionUI();
                    break;
                case 0x42:  //长按功能 - 触摸模式
                case 0x43:  //长按功能 - 按键模式
                    // Ear byte 0 is left and 1 is right, and type 3 copies the value to the other
                    // ear. Example: a 0x43 reply with index 3 equal to 1 and index 4 equal to 6
                    // sets the right long press to PHONE_AI.
                    if (bytes[3] == 0) {  //左耳
                        currentLeftLongKeyFunction = getInitLongKeyFunction(bytes);
                        if (mLongPressType == 3) {
                            currentRightLongKeyFunction = getInitLongKeyFunction(bytes);
                        }
                    } else if (bytes[3] == 1) { //右耳
                        currentRightLongKeyFunction = getInitLongKeyFunction(bytes);
                        if (mLongPressType == 3) {
                            currentLeftLongKeyFunction = getInitLongKeyFunction(bytes);
                        }
                    }
                    updateSelectedKeyFunctionUI();
                    break;
                case 0x40: //长按开关：00/01-左右耳开/关，a0/a1-左耳开/关，b0/b1-右耳开/关
                    // Bytes 0 and 1 apply to both ears, so both fields get the result; the helper
                    // runs twice but writes the same flags each time.
                    if (bytes[3] == 0 || bytes[3] == 1) {
                        currentLeftLongKeyFunction = getInitLongKeySwitchFunction(bytes);
                        currentRightLongKeyFunction = getInitLongKeySwitchFunction(bytes);
                    } else if (bytes[3] == (byte) 0xa0 || bytes[3] == (byte) 0xa1) {

                        currentLeftLongKeyFunction = getInitLongKeySwitchFunction(bytes);
                    } else if (bytes[3] == (byte) 0xb0 || bytes[3] == (byte) 0xb1) {

                        currentRightLongKeyFunction = getInitLongKeySwitchFunction(bytes);
                    }

                    updateSelectedKeyFunctionUI();
                    break;
                // The type byte is signed, so 0xd1 needs a byte cast to match. The level is read
                // unsigned, so 0x02 gives 2, and a value above 3 keeps the current level through
                // normalization.
                case (byte) 0xd1:  //灵敏度
                    if (bytes.length > 3 && isSupportSensitivity()) {
                        updateSensitivitySeekBar(bytes[3] & 0xFF);
                    }
                    break;
                case (byte) 0xb5:  //左右耳触摸模式
                    // Index 3 equal to 0 means touch mode; any other value means button mode. The
                    // follow-up queries depend on the mode just learned, and the loading UI is
                    // cleared last.
                    isTouchModel = bytes[3] == 0;
                    setIsTouchModelUI();
                    updateEarphoneUI();
                    getSensitivityStatus();
                    getLongKeyStatus();
                    hideLoadingUI();
                    break;
                default:
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Earphone，左/右耳机选择
     */
    enum Earphone {
        LEFT_EARPHONE,
        RIGHT_EARPHONE
    }

    /**
     * ClickMode，点击模式
     * DOUBLE_CLICK：双击
     * TRIPLE_CLICK：三击
     * LONG_CLICK：长按
     * LONG_CLICK_FUNCTION_SWITCH：长按开关
     */
    enum ClickMode {
        /**
         * LONG_CLICK_FUNCTION_SWITCH is chosen only for long-press types 4 and 5; the other three
         * values match the gesture rows on the page.
         */
        DOUBLE_CLICK, TRIPLE_CLICK, LONG_CLICK, LONG_CLICK_FUNCTION_SWITCH
    }
}
