/*
 * Shows the status and settings of one pair of earphones that may have a charging bin, talking to
 * the device through the shared BluetoothDeviceViewModel. onCreate reads the MAC and product title
 * from the intent, restores the cached EQ choice, then waits for the product list from
 * commonViewModel. It uses that list to set the capability flags, adjust the UI and, 500 ms later,
 * send a batch of hex status queries. Replies come back through ChargingbinViewModel and are
 * dispatched on their second byte to update battery, game mode and EQ state. Clicks in the page
 * and in the bottom-sheet dialogs all go through one MyOnClickEvent.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityEarphoneWithChargingbinBinding;
import com.fenmelor.calmevik.databinding.DialogDeviceEqSetBinding;
import com.fenmelor.calmevik.databinding.DialogDeviceGameModeSetBinding;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinControlActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.ui.device.device_enum.EQMode;
import com.fenmelor.calmevik.ui.device.device_enum.EarphoneMode;
import com.fenmelor.calmevik.ui.search.SearchEarphoneNewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EarphoneWithChargingbinActivity extends BaseActivity {
    private ActivityEarphoneWithChargingbinBinding binding;
    private DialogDeviceGameModeSetBinding gameModeSetBinding;
    private DialogDeviceEqSetBinding eqSetBinding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ChargingbinViewModel chargingbinViewModel;
    /**
     * One handler instance serves the page layout, the EQ dialog and the game-mode button, so
     * every click lands in the same switch on view id.
     */
    private final MyOnClickEvent onClickEvent = new MyOnClickEvent();
    /**
     * Created on first use and then reused; each show swaps its content between the game-mode view
     * and the EQ view.
     */
    private BottomSheetDialog earphoneSettingDialog;

    private String titleWithDeviceName;
    private String showDeviceName;
    private String deviceMac;

    /**
     * These hold the whole notify packet as a formatted hex string, written whenever a matching
     * reply arrives.
     */
    private String currentLeftDoubleKeyFunction;
    private String currentLeftTripleKeyFunction;
    private String currentRightDoubleKeyFunction;
    private String currentRightTripleKeyFunction;

    /**
     * Starting value until the cached command or a device reply sets the EQ mode.
     */
    private EQMode currentEQMode = EQMode.SSQVP;
    private boolean gameModeIsOpen = false; // Default is to turn off game mode

    /**
     * pid and code start at 0 and are filled from the product list; they decide which queries are
     * sent and whether the charging bin page opens.
     */
    private int pid;
    private int code;

    private int supportTf;
    private int supportRadioStation;
    private boolean isSupportGame;

    private int supportThreeClick = 1;//3连击，默认支持，0：不支持，1：支持

    private String icon = "";

    //耳机电量是0否显示大数字，0：否，1：是
    private int displayPower = 1;

    private boolean isSupportVoiceAssistant = false;  //是否支持语音助手
    private boolean isSupportCallTranslation = false;  //是否支持通话翻译
    private boolean isSupportNoiseControl = false; //是否支持主动降噪
    private boolean isSupportNoiseControlTransparencyMode = false; //是否支持降噪-通透模式
    private boolean isSupportNoiseControlLevel = false; //是否支持降噪等级调节
    private boolean isSupportEarTranslation = false;  //是否支持耳语
    private boolean isSupportAudioTranscription = false;  //是否支持讯飞听见
    private boolean isSupportFourBandEq = false;  //是否支持四段eq
    private boolean isSupportFindHeadphones = false;  //是否支持找耳机
    private boolean isSupportLightSetting = false;//是否支持灯效设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView, and getBundle must run before initView
        // because the EQ cache key is built from deviceMac.
        initBinding();
        setContentView(binding.getRoot());
        setPaddingBottom(this, binding.getRoot());
        getBundle();

        initView();

        setOnClickListener();

        // Both view models come from the application-scoped provider, so their state and LiveData
        // are shared with other screens rather than tied to this activity.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);

        // Called last because the observers use both view models fetched above.
        observe();
    }

    /**
     * Restores the EQ selection from preferences before the device answers, so the dialog already
     * shows the last choice made on this device.
     */
    private void initView(){
        //查询eq缓存记录
        String eq = (String)SharePreferenceUtils.get(MyApplication.getInstance(), "eq_"+ deviceMac, "");
        // An empty string is the stored default, meaning no EQ has been cached for this MAC yet.
        if (!eq.isEmpty())
            updateEQUIByCommand(HexUtil.hexStringToBytes(eq));
    }

    private void getBundle() {
        // With no extras the activity finishes, but onCreate still runs to its end, so the string
        // fields keep their null defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        titleWithDeviceName = bundle.getString("title", "title");
        showDeviceName = bundle.getString("show_name", "");
        deviceMac = bundle.getString("MAC", "");
    }

    /**
     * Builds a list of hex query commands from the capability flags and sends them in order. For
     * example, with pid 39, code 5 and only game support, five commands go out: the game query
     * followed by the four in the pid/code block.
     */
    private void getBluetoothStatus() {
        List<String> list = new ArrayList<>();
        if (isSupportEarTranslation) {
            list.add("aa510102");
        }

        if (isSupportAudioTranscription) {
            list.add("aa520102");
        }

        if (isSupportGame) {
            list.add("aa410100");
        }

        if (isSupportNoiseControl) {
            list.add("aa610100");
        }

        // This query is added only when code is 8, the same value that enables the charging bin
        // page.
        if (code == 8) {
            //充电仓电量
            list.add("aaa10100");
        }

        if (pid == 39 || code == 8) {

            //右耳电量
            list.add("aa330100");

            //左耳电量
            list.add("aa320100");

            list.add("aaae0100");

            //EQ
            list.add("aa760100");
        }



        // The checks are repeated before each send, so if the activity is destroyed or leaves the
        // foreground partway through, the remaining queries are dropped.
        for (int i = 0; i < list.size(); i++) {
            if (isDestroyed())
                return;

            if (!AppUtil.isForeground(EarphoneWithChargingbinActivity.this)) {
                return;
            }

            bluetoothDeviceViewModel.sendDataSafety(list.get(i), true);
        }
    }

    /**
     * The dialog bindings are inflated up front so their views can be updated by device replies
     * before any dialog is shown.
     */
    private void initBinding() {
        binding = ActivityEarphoneWithChargingbinBinding.inflate(getLayoutInflater());
        gameModeSetBinding = DialogDeviceGameModeSetBinding.inflate(getLayoutInflater());
        eqSetBinding = DialogDeviceEqSetBinding.inflate(getLayoutInflater());

        // Only the page and EQ layouts get the handler as a data-binding variable; the game-mode
        // button is wired directly in setOnClickListener.
        binding.setOnClick(onClickEvent);
        eqSetBinding.setOnClick(onClickEvent);

        // Hands the page binding to the base class field mBinding.
        mBinding = binding;
    }

    private void observe() {
        //Disconnection monitoring
        bluetoothDeviceViewModel.onDisConnected.observe(this, device -> {
            // A null value is ignored; any non-null device shows a toast and closes this page.
            if (device != null) {
                ToastUtils.show(getString(R.string.h_main_11));
                finish();
            }
        });

        //Device status monitoring
        chargingbinViewModel.calmevikChargingbinNotifyLiveData.observe(this, this::dealWithDeviceNotifyLiveData);

        // Each emission of the product list repeats the whole setup: flags, UI and a fresh delayed
        // query batch.
        commonViewModel.deviceListResultData.observe(this, datas -> {
            CalmevikProductBean.ChildrenBean deviceSetting = findProductByName(titleWithDeviceName, datas);
            // If the title from the intent matches no product, the page cannot know the device's
            // capabilities, so it closes.
            if (deviceSetting == null) {
                LogUtils.e("Can not find product in list!!!!");
                finish();
                return;
            }

            pid = deviceSetting.getPid();
            code = deviceSetting.getCode();
            supportTf = deviceSetting.getSupportTf();
            supportRadioStation = deviceSetting.getSupportRadioStation();
            isSupportGame = deviceSetting.getSupportGame() == 1;
            icon = deviceSetting.getIcon();
            supportThreeClick = deviceSetting.getSupportThreeClick();
            displayPower = deviceSetting.getDisplayPower();
            isSupportVoiceAssistant = deviceSetting.getSupportVoiceAssistant() == 1;  //是否支持语音助手
            isSupportCallTranslation = deviceSetting.getSupportCallTranslation() == 1;  //是否支持通话翻译
            isSupportNoiseControl = deviceSetting.getSupportNoiseControl() == 1; //是否支持主动降噪
            isSupportNoiseControlTransparencyMode = deviceSetting.getSupportNoiseControlTransparencyMode() == 1; //是否支持降噪-通透模式
            isSupportNoiseControlLevel = deviceSetting.getSupportNoiseControlLevel() == 1; //是否支持降噪等级调节
            isSupportEarTranslation = deviceSetting.getSupportEarTranslation() == 1;  //是否支持耳语
            isSupportAudioTranscription = deviceSetting.getSupportAudioTranscription() == 1;  //是否支持讯飞听见
            isSupportFourBandEq = deviceSetting.getSupportFourBandEq() == 1;  //是否支持四段eq
            isSupportFindHeadphones = deviceSetting.getSupportFindHeadphones() == 1;  //是否支持找耳机
            isSupportLightSetting = deviceSetting.getSupportLightSetting() == 1;


            updateUIByDeviceInfo();

            // The delay is posted on the root view, so the queries run on the main thread half a
            // second after the flags are set.
            binding.getRoot().postDelayed(() -> getBluetoothStatus(), 500);
        });
    }

    /**
     * Only hides the game-mode row and its spacer; nothing here makes them visible again if a
     * later list says game mode is supported.
     */
    private void updateUIByDeviceInfo() {
        Glide.with(EarphoneWithChargingbinActivity.this).load(icon).into(binding.ivDevicePic);
        binding.tvTitle.setText(showDeviceName);

        if (!isSupportGame) {
            binding.llGameModel.setVisibility(View.GONE);
            binding.spaceGameModel.setVisibility(View.GONE);
        }
    }

    /**
     * Find product from all devices
     *
     * @param productName target productName
     * @return product object
     */
    private CalmevikProductBean.ChildrenBean findProductByName(String productName, List<CalmevikProductBean> datas) {
        for (CalmevikProductBean product : datas) {
            for (CalmevikProductBean.ChildrenBean deviceText : product.getChildren()) {
                if (deviceText.getProductName().equals(productName))
                    return deviceText;
            }
        }

        // product not found
        return null;
    }

    //Process feedback commands from devices
    private void dealWithDeviceNotifyLiveData(byte[] result) {
        // Any exception while reading the packet is logged and the packet is dropped; for example,
        // an empty array throws on result[1] and is caught here.
        try {
            //A 5-byte packet with data[3] == 0xFF means the earphone is offline
            if (result.length == 5 && result[3] == (byte) 0xFF) {
                LogUtil.e("test==>耳机不在线");
                // Sets the static flag on DeviceBaseViewModel, which is shared beyond this page,
                // and skips the rest of the dispatch.
                DeviceBaseViewModel.earphoneIsOnline = false;
                return;
            }
            // The second byte says which kind of reply this is; unknown values fall through
            // without any effect.
            switch (result[1]) {
                //Dual bin power
                case (byte) 0xA1:
                    updateQuantityUI(result);
                    break;

                //Left bud power
                case (byte) 0x32:
                    updateQuantityUI(result);
                    break;

                //Right bud power
                case (byte) 0x33:
                    updateQuantityUI(result);
                    break;

                //Left bud double-click
                case (byte) 0x35:
                    // Stores the whole packet rather than one byte, so whatever reads these fields
                    // later gets the full reply text.
                    currentLeftDoubleKeyFunction = HexUtil.formatHexString(result);
                    break;

                //Right bud double-click
                case (byte) 0x36:
                    currentRightDoubleKeyFunction = HexUtil.formatHexString(result);
                    break;

                //Left bud triple-click
                case (byte) 0x37:
                    currentLeftTripleKeyFunction = HexUtil.formatHexString(result);
                    break;

                //Right bud triple-click
                case (byte) 0x38:
                    currentRightTripleKeyFunction = HexUtil.formatHexString(result);
                    break;

                //Game mode feedback
                case (byte) 0x41:
                    // Open game mode : aa4101
                    if (result[3] == 1)
                        gameModeIsOpen = true;
                    else
                        gameModeIsOpen = false;

                    // The button text follows the state reported by the device, which can
                    // overwrite a toggle made locally in the click handler.
                    updateGameModeUi();
                    break;

                //EQ feedback
                case (byte) 0x39:
                // Both reply types carry the EQ mode in byte 3 and share one handler.
                case (byte) 0x76:
                    updateEQUIByCommand(result);
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Picks the battery views by reply type. A single-bud reply carries its level in byte 3, while
     * a bin reply carries the bin, left and right levels in bytes 3, 4 and 5.
     */
    private void updateQuantityUI(byte[] result) {
        //update left bud power
        if (result[1] == (byte) 0x32) {
            // Java bytes are signed, so the level is held between 0 and 100: 0x64 shows 100%, 0x7F
            // (127) shows 100%, and 0x96 reads as -106 and shows 0%.
            byte lPower = result[3] > 100 ? (byte) 100 : result[3] > 0 ? result[3] : 0;
            binding.lProgressBar.setProgress(lPower);
            binding.tvLBattery.setText(lPower + "%");
        } else if (result[1] == (byte) 0x33) {
            byte rPower = result[3] > 100 ? (byte) 100 : result[3] > 0 ? result[3] : 0;
            binding.rProgressBar.setProgress(rPower);
            binding.tvRBattery.setText(rPower + "%");
        } else if (result[1] == (byte) 0xA1) {
            //update bin, left and right power
            byte bPower = result[3];//bin
            binding.chargingbinProgressBar.setProgress(bPower);
            binding.tvChargingbinBattery.setText(bPower + "%");

            byte lPower = result[4];//left
            binding.lProgressBar.setProgress(lPower);
            binding.tvLBattery.setText(lPower + "%");

            byte rPower = result[5];//right
            binding.rProgressBar.setProgress(rPower);
            binding.tvRBattery.setText(rPower + "%");
        }
    }

    /**
     * Wires the dialog views to the shared handler directly, since only eqSetBinding also has the
     * handler set as a data-binding variable.
     */
    private void setOnClickListener() {
        gameModeSetBinding.btnGameModeSet.setOnClickListener(onClickEvent);

        eqSetBinding.layoutSsqvp.setOnClickListener(onClickEvent);
        eqSetBinding.layoutRock.setOnClickListener(onClickEvent);
        eqSetBinding.layoutPop.setOnClickListener(onClickEvent);
        eqSetBinding.layoutClassical.setOnClickListener(onClickEvent);
        eqSetBinding.layoutLyric.setOnClickListener(onClickEvent);
        eqSetBinding.layoutSoft.setOnClickListener(onClickEvent);
    }


    /**
     * The click handler has already flipped gameModeIsOpen, so the command sends the new state and
     * the text updates at once, before any device reply.
     */
    private void setGameMode() {
        sendGameModeCommand();

        updateGameModeUi();
    }

    private void sendGameModeCommand() {
        // The two commands differ only in the last byte, chosen by the current flag.
        String gameMode = (gameModeIsOpen) ? "aa290101" : "aa290100";
        bluetoothDeviceViewModel.sendDataSafety(gameMode, true);
    }

    private void updateGameModeUi() {
        gameModeSetBinding.btnGameModeSet.setText(gameModeIsOpen ? getString(R.string.cgb_2n1_5) : getString(R.string.cgb_2n1_6));
    }

    /**
     * Sends and caches the command first, then moves the highlight to the mode already stored in
     * currentEQMode.
     */
    private void setEQ() {
        sendEQCommand();
        updateEQUI();
    }

    private void sendEQCommand() {
        // The string returned by sendDataSafety is what gets cached; initView later converts it
        // back to bytes and reads its byte 3 as the mode.
        String cmd = bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.CALMEVIK_SEND_SET_EQ_CMD(currentEQMode));

        //EQ data cache
        SharePreferenceUtils.put(MyApplication.getInstance(), "eq_"+ deviceMac, cmd);
    }

    /**
     * Maps byte 3 to a mode: 0 SSQVP, 1 POP, 2 ROCK, 3 CLASSICAL, 4 LYRIC, 5 SOFT. For example,
     * byte 3 = 2 selects ROCK. Any other value keeps the current mode, but the views are still
     * refreshed.
     */
    private void updateEQUIByCommand(byte[] result) {
        //Get EQ settings
        switch (result[3]) {
            case 0:
                currentEQMode = EQMode.SSQVP;
                break;
            case 1:
                currentEQMode = EQMode.POP;
                break;
            case 2:
                currentEQMode = EQMode.ROCK;
                break;
            case 3:
                currentEQMode = EQMode.CLASSICAL;
                break;
            case 4:
                currentEQMode = EQMode.LYRIC;
                break;
            case 5:
                currentEQMode = EQMode.SOFT;
                break;
        }

        updateEQUI();
    }

    /**
     * Clears all six options first and then highlights the current mode, so exactly one option
     * looks selected for any EQMode value listed here.
     */
    private void updateEQUI() {
        eqSetBinding.layoutSsqvp.setSelected(false);
        eqSetBinding.layoutRock.setSelected(false);
        eqSetBinding.layoutPop.setSelected(false);
        eqSetBinding.layoutClassical.setSelected(false);
        eqSetBinding.layoutLyric.setSelected(false);
        eqSetBinding.layoutSoft.setSelected(false);

        eqSetBinding.tvSsqvp.setTextColor(getColor(R.color.text_color_333333));
        eqSetBinding.tvRock.setTextColor(getColor(R.color.text_color_333333));
        eqSetBinding.tvPop.setTextColor(getColor(R.color.text_color_333333));
        eqSetBinding.tvClassical.setTextColor(getColor(R.color.text_color_333333));
        eqSetBinding.tvLyric.setTextColor(getColor(R.color.text_color_333333));
        eqSetBinding.tvSoft.setTextColor(getColor(R.color.text_color_333333));

        switch (currentEQMode) {
            case SSQVP:
                eqSetBinding.layoutSsqvp.setSelected(true);
                eqSetBinding.tvSsqvp.setTextColor(getColor(R.color.white));
                break;

            case ROCK:
                eqSetBinding.layoutRock.setSelected(true);
                eqSetBinding.tvRock.setTextColor(getColor(R.color.white));
                break;

            case POP:
                eqSetBinding.layoutPop.setSelected(true);
                eqSetBinding.tvPop.setTextColor(getColor(R.color.white));
                break;

            case CLASSICAL:
                eqSetBinding.layoutClassical.setSelected(true);
                eqSetBinding.tvClassical.setTextColor(getColor(R.color.white));
                break;

            case LYRIC:
                eqSetBinding.layoutLyric.setSelected(true);
                eqSetBinding.tvLyric.setTextColor(getColor(R.color.white));
                break;

            case SOFT:
                eqSetBinding.layoutSoft.setSelected(true);
                eqSetBinding.tvSoft.setTextColor(getColor(R.color.white));
                break;
        }
    }

    /**
     * Does nothing while the app is in the background. The one BottomSheetDialog is reused, and
     * its content is replaced on every call.
     */
    public synchronized void showEarphoneSettingDialog(EarphoneMode type) {
        if (!AppUtil.isForeground(this)) {
            return;
        }

        View view;
        switch (type) {
            //Game mode settings
            case GameModeSetting:
                view = gameModeSetBinding.getRoot();
                break;

            //EQ Settings
            case EQSetting:
                view = eqSetBinding.getRoot();
                // The EQ views are refreshed before showing; the game-mode text needs no refresh
                // here because updateGameModeUi keeps it current.
                updateEQUI();
                break;

            //Defaults to EQ
            default:
                view = eqSetBinding.getRoot();
                break;
        }

        if (earphoneSettingDialog == null) {
            // Created lazily with the activity as context and a custom bottom-sheet style.
            earphoneSettingDialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog);
        }

        earphoneSettingDialog.setContentView(view);
        earphoneSettingDialog.show();
    }

    /**
     * Receives clicks through OnClickEvent's singleClick callback and dispatches on view id.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;

                case R.id.ll_game_model:
                    showEarphoneSettingDialog(EarphoneMode.GameModeSetting);
                    break;

                case R.id.ll_find_device:
                    // Passes the MAC as "id" and the product title as "name" to the search page.
                    startActivity(new Intent(EarphoneWithChargingbinActivity.this, SearchEarphoneNewActivity.class)
                            .putExtra("id", deviceMac)
                            .putExtra("name", titleWithDeviceName)
                    );
                    break;

                case R.id.btn_game_mode_set:
                    // Flips the local flag before sending, so setGameMode sends the new state; a
                    // later 0x41 reply sets the flag to what the device reports.
                    gameModeIsOpen = !gameModeIsOpen;
                    setGameMode();
                    break;

                case R.id.ll_eq_set:
                    showEarphoneSettingDialog(EarphoneMode.EQSetting);
                    break;

                case R.id.layout_ssqvp:
                    // Each EQ option sets the mode first, because setEQ reads currentEQMode to
                    // build the command.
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

                case R.id.ll_key_function_set:
                    Intent key_page = new Intent(EarphoneWithChargingbinActivity.this, KeyFunctionSettingActivity.class);
                    Bundle key_bundle = new Bundle();
                    // Only the device icon URL is passed to the key-function page.
                    key_bundle.putString("device_icon", icon);
                    key_page.putExtras(key_bundle);
                    startActivity(key_page);
                    break;

                case R.id.ll_goto_chargingbin:
                    // Opens the charging bin page only for products whose code is 8; for any other
                    // code the click does nothing.
                    if (code == 8) {
                        // Chargingbin control
                        Intent page = new Intent(EarphoneWithChargingbinActivity.this, ChargingbinControlActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", titleWithDeviceName);
                        page.putExtras(bundle);
                        startActivity(page);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
