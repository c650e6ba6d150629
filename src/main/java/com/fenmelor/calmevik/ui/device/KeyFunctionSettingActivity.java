/*
 * Lets the user choose which function each earbud runs on a double or triple tap, and sends that
 * choice to the device over Bluetooth. onCreate inflates both the page binding and the
 * bottom-sheet binding, fills the four slot fields from a per-MAC SharedPreferences cache, and
 * draws the page. One second later it asks the device for each slot. Replies arrive through the
 * charging-bin notify LiveData and overwrite the matching slot. Tapping the double or triple row
 * opens the sheet with that slot's function preselected; tapping a function stores it in the slot,
 * sends the command, and caches the sent command under that slot's key.
 */
package com.fenmelor.calmevik.ui.device;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityKeyFunctionSettingBinding;
import com.fenmelor.calmevik.databinding.DialogDeviceKeyFunctionSetBinding;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.ui.device.device_enum.KeyFunction;
import com.fenmelor.calmevik.ui.device.device_enum.KeyFunctionClickMode;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 左右耳机双击、三击分别对应的按键功能设置
 */
public class KeyFunctionSettingActivity extends BaseActivity {
    /**
     * Obtained from the application-level ViewModelProvider, so it is the same instance any other
     * code gets from that provider, and it outlives this activity.
     */
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ChargingbinViewModel chargingbinViewModel;
    private ActivityKeyFunctionSettingBinding binding;
    /**
     * Inflated once in initBinding and reused as the bottom sheet's content on every open, so its
     * row listeners only need registering once.
     */
    private DialogDeviceKeyFunctionSetBinding keyFunctionSetBinding;

    /**
     * Created on first open and kept for later opens.
     */
    private BottomSheetDialog dialog;
    /**
     * Which earbud the page shows. It is switched by the left/right buttons and read when the
     * sheet opens and when a pick is stored.
     */
    private Earphone currentEarphone = Earphone.LEFT_EARPHONE;
    /**
     * Which row (double or triple) opened the sheet. Together with currentEarphone it selects one
     * of the four slot fields.
     */
    private ClickMode currentClickMode = ClickMode.DOUBLE_CLICK;
    /**
     * The working selection inside the sheet. It is loaded from the chosen slot when the sheet
     * opens, then replaced by the row the user taps before it is written back and sent.
     */
    private KeyFunction currentKeyFunction = KeyFunction.PLAY_OR_PAUSE;
    /**
     * Slot identifier passed to the send command. It is only set in
     * setCurrentKeyFunctionToClickMode, so that method must run before setKeyFunctionToDevice.
     */
    private KeyFunctionClickMode currentEarphoneWithClickMode = KeyFunctionClickMode.LEFT_DOUBLE_CLICK_MODE;
    /**
     * The four slot fields start with these defaults. getBundle replaces them with cached
     * commands, and dealWithDeviceNotifyLiveData replaces them with device replies.
     */
    private KeyFunction currentLeftDoubleKeyFunction = KeyFunction.PREV;
    private KeyFunction currentRightDoubleKeyFunction = KeyFunction.NEXT;
    private KeyFunction currentLeftTripleKeyFunction = KeyFunction.VOLUME_PLUS;
    private KeyFunction currentRightTripleKeyFunction = KeyFunction.VOLUME_DOWN;
    /**
     * One handler instance serves both the data-bound page views and the sheet's rows, dispatching
     * by view id.
     */
    private MyOnClickEvent onClickEvent = new MyOnClickEvent();
    /**
     * Value of the "device_icon" extra, handed to Glide in initView. It stays null if getBundle
     * returns before reading it.
     */
    private String deviceIcon;
    enum ClickMode {
        DOUBLE_CLICK,//双击
        TRIPLE_CLICK  //三击
    }

    enum Earphone {
        LEFT_EARPHONE,//左耳机
        RIGHT_EARPHONE //右耳机
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and setOnClickListener, since both use the bindings it
        // inflates.
        initBinding();
        setContentView(binding.getRoot());
        setPaddingBottom(KeyFunctionSettingActivity.this, binding.getRoot());
        setOnClickListener();

        // Runs before the first UI update, so cached slot values are in place when
        // updateSelectedKeyFunctionUI draws the page. It may call finish(), but onCreate still
        // continues to the end.
        getBundle();

        // Both view models are scoped to the application instance, so they are shared rather than
        // created per activity.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);

        initView();
        // Draws the left earbud state first, matching the left button selected in initBinding.
        updateEarphoneUI();
        updateSelectedKeyFunctionUI();
        observe();

        // The device query is posted on the root view with a one-second delay, so it runs on the
        // main thread after layout. getBluetoothStatus itself checks that the activity is still
        // alive and in the foreground.
        binding.getRoot().postDelayed(() -> {
            getBluetoothStatus();
        }, 1000);
    }//end onCreate


    private void observe() {
       // Any non-null disconnect value closes the screen with a toast; null is ignored. The
       // observer is tied to this activity's lifecycle.
       bluetoothDeviceViewModel.onDisConnected.observe(this, aLong -> {
           if (aLong != null){
               ToastUtils.show(getString(R.string.h_main_11));
               finish();
           }
       });
       // Every notify packet from the device comes here. Packets whose second byte is not one of
       // the four slot ids pass through the switch without effect.
       chargingbinViewModel.calmevikChargingbinNotifyLiveData.observe(this, bytes -> dealWithDeviceNotifyLiveData(bytes));
    }

    private void dealWithDeviceNotifyLiveData(byte[] bytes) {
        try {
            // A five-byte packet whose fourth byte is 0xFF (-1 as a signed byte) is skipped. The
            // query commands sent by getBluetoothStatus also carry 0xFF at that position.
            if (bytes.length == 5 && bytes[3] == -1) {
                return;
            }

            // The second byte names the slot: 0x35 left double, 0x36 right double, 0x37 left
            // triple, 0x38 right triple. The fourth byte is decoded by getInitFunction. For
            // example, bytes[1] = 0x36 with bytes[3] = 0x02 sets the right double tap to NEXT and
            // refreshes the labels.
            switch (bytes[1]) {
                case 0x35:
                    currentLeftDoubleKeyFunction = getInitFunction(bytes);
                    updateSelectedKeyFunctionUI();
                    break;
                case 0x36:
                    currentRightDoubleKeyFunction = getInitFunction(bytes);
                    updateSelectedKeyFunctionUI();
                    break;
                case 0x37:
                    currentLeftTripleKeyFunction = getInitFunction(bytes);
                    updateSelectedKeyFunctionUI();
                    break;
                case 0x38:
                    currentRightTripleKeyFunction = getInitFunction(bytes);
                    updateSelectedKeyFunctionUI();
                    break;
            }

        } catch (Exception e) {
            // Null or too-short packets throw on the index access and are only logged here,
            // leaving every slot unchanged.
            LogUtils.e(e.toString());
        }
    }

    /**
     * Asks the device for the current function of each of the four slots. The replies arrive
     * through calmevikChargingbinNotifyLiveData and are handled in dealWithDeviceNotifyLiveData.
     */
    private void getBluetoothStatus() {
        // Commands are hex text. The second byte of each (35 to 38) matches a case label in
        // dealWithDeviceNotifyLiveData, so each reply updates exactly one slot.
        List<String> commands = new ArrayList<>();
        commands.add("aa3501ff");
        commands.add("aa3601ff");
        commands.add("aa3701ff");
        commands.add("aa3801ff"); //四个按键功能

        for (int i = 0; i < commands.size(); i++) {
            // Checked before every send, so leaving the screen partway through the loop stops the
            // remaining queries.
            if (this.isDestroyed()) return;
            if (!AppUtil.isForeground(this)) return;
            bluetoothDeviceViewModel.sendDataSafety(commands.get(i), true);
        }
    }

    private void initView() {
        // Uses the value read from the extras, or an empty string if the extra was missing.
        Glide.with(this).load(deviceIcon).into(binding.ivDevicePic);

    }
    private void getBundle() {
        Bundle mBundle = this.getIntent().getExtras();
        // Without extras the screen closes and nothing else is loaded.
        if (mBundle == null) {
            finish();
            return;
        }
        // With no connected device there is no MAC to build cache keys from. The slots keep their
        // defaults and deviceIcon stays null.
        if (BluetoothDeviceViewModel.connectingDevice == null) {
            ToastUtils.show(getString(R.string.h_main_11));
            return;
        }
        deviceIcon = mBundle.getString("device_icon","");

        // Cache keys are "key_" plus the slot byte in hex plus the device MAC, the same keys
        // setKeyFunctionToDevice writes, so each device keeps its own choices. For example, slot
        // 0x35 on a device with MAC M is read from "key_35M".
        String cmd35 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_35" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String cmd36 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_36" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String cmd37 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_37" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");
        String cmd38 = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "key_38" + BluetoothDeviceViewModel.connectingDevice.getMac(), "");

        // An empty value means nothing was cached for this slot, so its default stays.
        if (!cmd35.isEmpty()) {
            currentLeftDoubleKeyFunction = getInitFunction(HexUtil.hexStringToBytes(cmd35));
        }
        if (!cmd36.isEmpty()) {
            currentRightDoubleKeyFunction = getInitFunction(HexUtil.hexStringToBytes(cmd36));
        }
        if (!cmd37.isEmpty()) {
            currentLeftTripleKeyFunction = getInitFunction(HexUtil.hexStringToBytes(cmd37));
        }
        if (!cmd38.isEmpty()) {
            currentRightTripleKeyFunction = getInitFunction(HexUtil.hexStringToBytes(cmd38));
        }

    }
    private KeyFunction getInitFunction(byte[] bytes) {
        // Any fourth byte outside 0x00 to 0x04 leaves this as NEXT, so an unknown code is shown as
        // next track.
        KeyFunction keyFunction = KeyFunction.NEXT;
        // Only the fourth byte is read, so callers must pass at least four bytes.
        switch (bytes[3]){
            case (byte)0x00:
                keyFunction = KeyFunction.PLAY_OR_PAUSE ;
                break;
            case (byte)0x01:
                keyFunction = KeyFunction.PREV;
                break;
            case (byte)0x02:
                keyFunction = KeyFunction.NEXT;
                break;
            case (byte)0x03:
                keyFunction = KeyFunction.VOLUME_PLUS;
                break;
            case (byte)0x04:
                keyFunction = KeyFunction.VOLUME_DOWN;
                break;
        }
        return keyFunction;
    }
    private void initBinding() {
        binding = ActivityKeyFunctionSettingBinding.inflate(getLayoutInflater());
        keyFunctionSetBinding = DialogDeviceKeyFunctionSetBinding.inflate(getLayoutInflater());
        // Hands the click handler to the layout's data binding; this is how the page's own buttons
        // reach singleClick.
        binding.setOnClick(onClickEvent);
        mBinding = binding;

        // The left earbud is the starting selection, matching currentEarphone's default.
        binding.btnLeftEarphone.setSelected(true);
        binding.btnLeftEarphone.setTextColor(getColor(R.color.white));
    }

    private void setOnClickListener() {
        // The sheet's rows are wired by hand, because the dialog binding is not given the handler
        // through data binding.
        keyFunctionSetBinding.layoutPlayOrPause.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutPrev.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutNext.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutAddVoice.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.layoutDownVoice.setOnClickListener(onClickEvent);
        keyFunctionSetBinding.ivDismiss.setOnClickListener(onClickEvent);
    }
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            // Page ids switch the earbud or open the sheet. Sheet row ids set currentKeyFunction
            // and commit it through setKeyFunctionClick.
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                // Switching earbud redraws both the buttons and the two function labels from the
                // other earbud's slots.
                case R.id.btn_left_earphone:
                    currentEarphone = Earphone.LEFT_EARPHONE;
                    updateEarphoneUI();
                    updateSelectedKeyFunctionUI();
                    break;
                case R.id.btn_right_earphone:
                    currentEarphone = Earphone.RIGHT_EARPHONE;
                    updateEarphoneUI();
                    updateSelectedKeyFunctionUI();
                    break;
                // Records which row was tapped before opening, because the sheet loads its
                // preselection from currentClickMode.
                case R.id.layout_double_click:
                    currentClickMode = ClickMode.DOUBLE_CLICK;
                    showKeyFunctionSettingDialog();
                    break;
                case R.id.layout_triple_click:
                    currentClickMode = ClickMode.TRIPLE_CLICK;
                    showKeyFunctionSettingDialog();
                    break;
                case R.id.layout_switch_noise:
                    currentKeyFunction = KeyFunction.SWITCH_ACTIVE_NOISE;
                    setKeyFunctionClick();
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
                // Closes the sheet without changing any slot or sending anything.
                case R.id.iv_dismiss:
                    dismissDialog();
                    break;
            }
        }
    }
    /**
     * 更新左右耳机视图
     */
    private void updateEarphoneUI() {
        // Also swaps the double and triple captions to the texts for that earbud.
        switch (currentEarphone) {
            case LEFT_EARPHONE:
                binding.btnLeftEarphone.setSelected(true);
                binding.btnRightEarphone.setSelected(false);
                binding.tvDoubleText.setText(getString(R.string.cgb_2n1_9));
                binding.tvTripleText.setText(getString(R.string.cgb_2n1_10));
                break;
            case RIGHT_EARPHONE:
                binding.btnLeftEarphone.setSelected(false);
                binding.btnRightEarphone.setSelected(true);
                binding.tvDoubleText.setText(getString(R.string.cgb_2n1_11));
                binding.tvTripleText.setText(getString(R.string.cgb_2n1_12));
                break;
        }
    }

    /**
     * 展示按键功能设置弹窗，并选中当前点击方式的功能
     */
    public synchronized void showKeyFunctionSettingDialog() {
        // Nothing is shown while the app is not in the foreground.
        if (!AppUtil.isForeground(this)) return;
        LinearLayout dialogView = keyFunctionSetBinding.getRoot();
        // The same dialog object is reused on later opens.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
        }
        // The same root view is set as content on every open.
        dialog.setContentView(dialogView);
        dialog.show();

        // Loads the slot for the current earbud and tap count into currentKeyFunction so the sheet
        // can highlight it. For example, the right earbud with TRIPLE_CLICK loads
        // currentRightTripleKeyFunction.
        if (currentEarphone == Earphone.LEFT_EARPHONE) {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentKeyFunction = currentLeftDoubleKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentKeyFunction = currentLeftTripleKeyFunction;
                    break;
            }
        } else {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentKeyFunction = currentRightDoubleKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentKeyFunction = currentRightTripleKeyFunction;
                    break;
            }
        }
        // setDefaultDialogKeyFunction selects the same slot again, then updateKeyFunctionUI marks
        // its row.
        setDefaultDialogKeyFunction();
        updateKeyFunctionUI();
    }

    /**
     * 设置默认值
     */
    private void setDefaultDialogKeyFunction() {
        // Uses the same earbud and click-mode mapping as showKeyFunctionSettingDialog to load
        // currentKeyFunction from the four slots.
        if (currentEarphone == Earphone.LEFT_EARPHONE) {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentKeyFunction = currentLeftDoubleKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentKeyFunction = currentLeftTripleKeyFunction;
                    break;
            }
        } else {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentKeyFunction = currentRightDoubleKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentKeyFunction = currentRightTripleKeyFunction;
                    break;
            }
        }
    }

    private void dismissDialog() {
        // Does nothing if the sheet has never been created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 将当前选择的功能更新到功能和点击方式绑定
     */
    private void setCurrentKeyFunctionToClickMode() {
        // The reverse of the loading mapping: writes currentKeyFunction into the slot and records
        // the matching KeyFunctionClickMode for the send command.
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
            }
        } else {
            switch (currentClickMode) {
                case DOUBLE_CLICK:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.RIGHT_DOUBLE_CLICK_MODE;
                    currentRightDoubleKeyFunction = currentKeyFunction;
                    break;
                case TRIPLE_CLICK:
                    currentEarphoneWithClickMode = KeyFunctionClickMode.RIGHT_TRIPLE_CLICK_MODE;
                    currentRightTripleKeyFunction = currentKeyFunction;
                    break;
            }
        }
    }

    /**
     * 更新已选择的功能
     */
    private void updateSelectedKeyFunctionUI() {
        // The page has only two labels, so they are filled from whichever earbud is selected.
        if (currentEarphone == Earphone.LEFT_EARPHONE) {
            binding.tvKeyFunction1.setText(setKeyFunctionText(currentLeftDoubleKeyFunction));
            binding.tvKeyFunction2.setText(setKeyFunctionText(currentLeftTripleKeyFunction));
        } else {
            binding.tvKeyFunction1.setText(setKeyFunctionText(currentRightDoubleKeyFunction));
            binding.tvKeyFunction2.setText(setKeyFunctionText(currentRightTripleKeyFunction));
        }
    }

    /**
     * 设置功能到设备
     */
    private void setKeyFunctionToDevice() {
        // The command is built from the slot recorded by setCurrentKeyFunctionToClickMode and the
        // function just picked. The string sendDataSafety returns is parsed as hex and becomes the
        // cache value.
        String command = bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_KEY_FUNCTION_CMD(currentEarphoneWithClickMode, currentKeyFunction));
        // If the returned text does not parse, nothing is cached.
        if (HexUtil.hexStringToBytes(command) != null) {
            // Integer.toHexString on the second byte rebuilds the slot part of the key. For
            // example, 0x37 gives "37", so the command is stored under "key_37" plus the MAC,
            // which getBundle reads on the next visit.
            String key = Integer.toHexString(HexUtil.hexStringToBytes(command)[1]);
            SharePreferenceUtils.put(MyApplication.getInstance(),"key_" + key + BluetoothDeviceViewModel.connectingDevice.getMac(), command);
        }
    }

    private String setKeyFunctionText(KeyFunction keyFunction) {
        // Returns an empty string for any function not listed below.
        String keyText = "";
        switch (keyFunction) {
            case PLAY_OR_PAUSE:
                keyText = getString(R.string.cd_main_10);
                break;
            case PREV:
                keyText = getString(R.string.cd_main_11);
                break;
            case NEXT:
                keyText = getString(R.string.cd_main_12);
                break;
            case VOLUME_PLUS:
                keyText = getString(R.string.cd_main_13);
                break;
            case VOLUME_DOWN:
                keyText = getString(R.string.cd_main_14);
                break;
            case SWITCH_ACTIVE_NOISE:
                keyText = "切换主动降噪开关";
                break;
        }
        return keyText;
    }

    private void updateKeyFunctionUI() {
        // Every row is first reset to unselected, so at most one of these rows shows as chosen
        // afterwards.
        keyFunctionSetBinding.ivDismiss.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivPlayOrPause.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivPrev.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivNext.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivAddVoice.setVisibility(View.INVISIBLE);
        keyFunctionSetBinding.ivDownVoice.setVisibility(View.INVISIBLE);

        keyFunctionSetBinding.layoutPlayOrPause.setSelected(false);
        keyFunctionSetBinding.layoutPrev.setSelected(false);
        keyFunctionSetBinding.layoutNext.setSelected(false);
        keyFunctionSetBinding.layoutAddVoice.setSelected(false);
        keyFunctionSetBinding.layoutDownVoice.setSelected(false);

        // Then only the row matching currentKeyFunction is marked selected.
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
            case SWITCH_ACTIVE_NOISE:
                keyFunctionSetBinding.ivSwitchNoise.setVisibility(View.INVISIBLE);
                keyFunctionSetBinding.layoutSwitchNoise.setSelected(true);
                break;
        }
    }

    private void setKeyFunctionClick() {
        // The order matters: the sheet shows the pick, the slot and click-mode id are written, the
        // page labels refresh, the sheet closes, and only then is the command sent, because the
        // send reads currentEarphoneWithClickMode, which is set two steps earlier.
        updateKeyFunctionUI();
        setCurrentKeyFunctionToClickMode();
        updateSelectedKeyFunctionUI();
        dismissDialog();
        setKeyFunctionToDevice();
    }


}
