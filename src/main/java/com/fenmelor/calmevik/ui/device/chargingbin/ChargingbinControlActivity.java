/*
 * Drives a charging-case control screen. It reads a device title from the launching intent and
 * looks that title up in the shared product list to get the code, pid, icon and power-display
 * flag. It then shows the battery level and up to three themes, both fed by view models scoped to
 * the application. A firmware update runs as a chain: a click checks the battery, the view model
 * fills otaResult, checkVersionNum picks a name or number comparison by code, and a confirm dialog
 * sets the MTU and starts a download. After that, switchingStatus and dialSwitchingPushProgress
 * drive a progress dialog. While isOTAIng is set, disconnect events are only logged; otherwise a
 * disconnect stops file pushing and closes the screen.
 */
package com.fenmelor.calmevik.ui.device.chargingbin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.ChargingbinThemeAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityChargingbinControlBinding;
import com.fenmelor.calmevik.network.result.DeviceThemeListResult;
import com.fenmelor.calmevik.network.result.GetProductResult;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Both view models come from the application's ViewModelProvider, so their LiveData and state
 * outlive this activity and are shared with any screen using the same store.
 */
public class ChargingbinControlActivity extends BaseActivity {
    private ActivityChargingbinControlBinding binding;

    private ChargingbinViewModel chargingbinViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    ChargingbinThemeAdapter adapter;

    private String deviceName_title;//蓝牙设备列表获取到的设备标题
    /**
     * code selects the version-check rule and the MTU choice for an update, and pid 43 turns on
     * the single-device power panel; both stay 0 until the product list observer fills them.
     */
    private int pid, code;
    private String icon = "";
    /**
     * A value of 0 hides the power center for pid 43; the default 1 leaves it as laid out.
     */
    private int displayPower = 1;//是否显示电量
    private int centerQuantity = 0;//中心电量

    /**
     * Holds at most three themes from the latest list; it is cleared and refilled on each
     * non-empty update and handed to the adapter.
     */
    List<DeviceThemeListResult.DataDTO> chargingbinThemeBeans = new ArrayList<>();

    /**
     * True from showOTAIngDialog until that dialog is dismissed.
     */
    private boolean isOTAIng = false;
    /**
     * These views belong to the most recent update dialog and stay null until showOTAIngDialog
     * first runs, which is why the status and progress observers test for null.
     */
    private LinearLayout ll_updating, ll_result;
    private TextView tv_pushing_text, tv_pushing_progress, tv_result_text;
    private ProgressBar progress_bar;
    private ImageView iv_result_pic;
    CommonDialog myDialog;

    /**
     * Handler 部分
     */
    public static final int SET_MTU = 1;//设置MTU
    /**
     * Handles SET_MTU messages by asking the view model to set the MTU.
     */
    private MyHandler myHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargingbinControlBinding.inflate(getLayoutInflater());

        myHandler = new MyHandler(new WeakReference<>(this));
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        // Passes the localized low-battery message to the shared view model.
        chargingbinViewModel.setLowBatterTips(getString(R.string.cgb_main_23));
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        setContentView(binding.getRoot());

        // initView must run first because it creates the adapter that the theme observer in
        // initData fills, and initData must run before the lookup because it sets
        // deviceName_title.
        initView();
        initData();
        initDeviceConfigurationParameterAndView(deviceName_title);
        // Called last, after every observer has been registered.
        chargingbinViewModel.setNotify();

    }


    /**
     * Builds a call-alert push command and queues it for sending to the device.
     */
    private void callingTest() {//推送来电
        chargingbinViewModel.sendDataToQueue(BluetoothUtil.SEND_MESSAGE_PUSH_CALLING_CMD("来电提示", "陌生人来电"));
    }

    /**
     * 消息推送单包（1）数据
     */
    private void sendMessageTest() {
        // The arguments 1 and 0 match the single-packet form; the multi-packet method below uses a
        // count of 2 with indexes 0 and 1.
        chargingbinViewModel.sendDataToQueue(BluetoothUtil.SEND_MESSAGE_PUSH_CMD(1, 0, (byte) 16, "对耳翻译", "你好，你叫什么名字？"));
    }

    /**
     * 消息推送多包数据
     */
    private void sendMessageTest2() {
        // Runs on a background thread so that the 200 ms pause between packets does not block the
        // UI thread.
        new Thread(() -> {
            chargingbinViewModel.sendDataToQueue(BluetoothUtil.SEND_MESSAGE_PUSH_CMD(2, 0, (byte) 16, "对耳翻译", "这是第一包数据"));
            try {
                Thread.sleep(200);//延迟200MS再发第二包
            } catch (InterruptedException e) {
                // An interruption is rethrown unchecked, which ends the thread before the second
                // packet is queued.
                throw new RuntimeException(e);
            }
            chargingbinViewModel.sendDataToQueue(BluetoothUtil.SEND_MESSAGE_PUSH_CMD(2, 1, (byte) 16, "对耳翻译", "这是第二包数据"));
        }).start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacksAndMessages(null);//保证activity退出时清除handler中所有的runnable和message对象
    }

    private void initData() {
        // Without extras the screen finishes at once and none of the observers below are
        // registered.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            LogUtil.e(TAG + " bundle == null");
            finish();
            return;
        }
        // Falls back to "title" when the key is absent.
        deviceName_title = bundle.getString("title", "title");
        chargingbinViewModel.liveDateQuantity.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) updateQuantityUI(integer);//centerQuantity
            }
        });
        // The request goes out before the observer is attached; LiveData delivers its latest value
        // to an observer when it is registered, so an early response still reaches the grid.
        chargingbinViewModel.getDeviceThemeList(deviceName_title, ChargingbinViewModel.themeType);//充电仓主题类型
        chargingbinViewModel.deviceThemeList.observe(this, new Observer<List<DeviceThemeListResult.DataDTO>>() {
            @Override
            public void onChanged(List<DeviceThemeListResult.DataDTO> dataDTOS) {
                // An empty list leaves the current grid untouched.
                if (dataDTOS.size() > 0) {
                    chargingbinThemeBeans.clear();
                    // For example, a list of 5 yields items 0 to 2, and a list of 2 yields both
                    // items because the size check skips i = 2.
                    for (int i = 0; i < 3; i++) {//控制台显示前3个
                        if (dataDTOS.size() > i) {
                            DeviceThemeListResult.DataDTO themeBean = dataDTOS.get(i);
                            themeBean.setShowReplace(false);///控制台显示的不显示＋
                            chargingbinThemeBeans.add(themeBean);
                        }
                    }
                    adapter.setList(chargingbinThemeBeans);
                }
            }
        });
        // Both view models report disconnects, and both routes lead to the same handler.
        chargingbinViewModel.onDisConnected.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                dealWithDisConnectEvent(bleDevice);
            }
        });
        bluetoothDeviceViewModel.onDisConnected.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                dealWithDisConnectEvent(bleDevice);
            }
        });
        chargingbinViewModel.otaResult.observe(this, new Observer<GetProductResult.DataDTO>() {
            @Override
            public void onChanged(GetProductResult.DataDTO result) {
                if (result != null) {
                    LogUtil.d("服务端版本信息==> getSoftwareVersionNum:" + result.getSoftwareVersionNum() + " getSoftwareVersionName:" + result.getSoftwareVersionName());
                    checkVersionNum(result);
                    // Clearing the shared value stops the same result from reaching a later
                    // observer, and the null check above skips the callback caused by this reset.
                    chargingbinViewModel.otaResult.setValue(null);
                }
            }
        });
        chargingbinViewModel.switchingStatus.observe(this, status -> {
            // Status changes that arrive before the first update dialog exists are ignored.
            if (ll_updating == null) return;

            // fileDownFail, filePushSucceed and filePushFail swap to the result view and make the
            // dialog cancelable; filePushSucceed keeps the result text from the layout.
            switch (status) {
                case defaultStatus:
                    ll_updating.setVisibility(View.VISIBLE);
                    ll_result.setVisibility(View.GONE);
                    tv_pushing_text.setText(getString(R.string.cgb_main_15));
                    break;
                case fileDownStart:
                    tv_pushing_text.setText(getString(R.string.cgb_main_16));
                    break;
                case fileDownSucceed:
                    tv_pushing_text.setText(getString(R.string.cgb_main_17));
                    break;
                case fileDownFail:
                    ll_updating.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                    tv_result_text.setText(getString(R.string.cgb_main_18));
                    // myDialog is assigned in showOTAIngDialog, the same call that assigns
                    // ll_updating, so it is set whenever this line is reached.
                    myDialog.setCancelable(true);
                    break;
                case filePush:
                    tv_pushing_text.setText(R.string.cgb_main_19);
                    break;
                case filePushSucceed:
                    ll_updating.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                    myDialog.setCancelable(true);
                    break;
                case filePushFail:
                    ll_updating.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);
                    tv_result_text.setText(getString(R.string.cgb_main_20));
                    myDialog.setCancelable(true);
                    break;
            }

        });
        // The progress value is shown both as a percentage label and on the bar.
        chargingbinViewModel.dialSwitchingPushProgress.observe(this, integer -> {
            if (tv_pushing_progress != null) {
                tv_pushing_progress.setText(integer + "%");
                progress_bar.setProgress(integer);
            }
        });
    }

    private void dealWithDisConnectEvent(BleDevice bleDevice) {
        // While an update dialog is up, the event is only logged, so the screen and dialog stay in
        // place.
        if (isOTAIng) {
            LogUtils.d("蓝牙断开了，固件升级中...");
            return;
        }
        // A null device is ignored; otherwise pushing stops before the screen closes.
        if (bleDevice != null) {
            chargingbinViewModel.stopPushFile();//有必要也立刻停止文件推送
            finish();
        }
    }


    /**
     * 校验固件更新
     */
    private void checkVersionNum(GetProductResult.DataDTO result) {
        // When both version fields are null, the same message is shown as when no newer version
        // exists.
        if (result.getSoftwareVersionNum() == null && result.getSoftwareVersionName() == null) {
            ToastUtils.show(getString(R.string.cgb_main_21));
        } else {
            // Code 5 compares names; codes 6, 7 and 8 compare numbers, which gives the same result
            // as the default branch.
            switch (code) {
                default:
                    checkOtaNum(result);
                    break;
                case 5: //用名称比较
                    checkOtaName(result);
                    break;
                case 6:
                case 7:
                case 8:
                    checkOtaNum(result);
                    break;
            }
        }
    }

    private void checkOtaName(GetProductResult.DataDTO result) {
        // An update is offered only when the server name exists and does not contain the local
        // SOFTWARE_VERSION_NAME.
        if (result.getSoftwareVersionName() == null || result.getSoftwareVersionName().contains(ChargingbinViewModel.SOFTWARE_VERSION_NAME)) {
            ToastUtils.show(getString(R.string.cgb_main_21));
        } else {
            showOTACheckDialog(getString(R.string.cgb_main_22), result.getOtaFileUrl());
        }
    }

    private void checkOtaNum(GetProductResult.DataDTO result) {
        //服务端返回:升级版本号 比 当前软件版本号大
        if ((result.getSoftwareVersionNum() != null && Integer.parseInt(result.getSoftwareVersionNum()) > ChargingbinViewModel.SOFTWARE_VERSION) || (code == 8)) {//code为8时总是提示升级
            showOTACheckDialog(getString(R.string.cgb_main_22), result.getOtaFileUrl());
        } else {
            ToastUtils.show(getString(R.string.cgb_main_21));
        }
    }

    /**
     * 根据设备搜索页面传入的设备名定位到设备参数
     */
    private void initDeviceConfigurationParameterAndView(String name) {
        // Runs on each emission of the shared device list, re-reading the product fields and
        // reapplying the UI every time.
        commonViewModel.deviceListResultData.observe(this, list -> {
            CalmevikProductBean.ChildrenBean deviceBean = commonViewModel.findProductByName(name, list);
            // A title that matches no product closes the screen.
            if (deviceBean == null) {
                LogUtils.e("Can not find product in list!!!!");
                finish();
                return;
            }
            code = deviceBean.getCode();
            pid = deviceBean.getPid();
            icon = deviceBean.getIcon();
            displayPower = deviceBean.getDisplayPower();//是否显示电量
            updateDeviceUI();

            // Only code 5 requests device details, which fits the name-based version check that
            // code uses.
            if (code == 5) {
                chargingbinViewModel.getDeviceDetails();//获取设备详情
            }
        });
    }

    private void updateDeviceUI() {
        // Only pid 43 shows the single-device panel and icon; every device gets the title.
        if (pid == 43) {
            // A later nonzero reading in updateQuantityUI makes this panel visible again.
            if (displayPower == 0) binding.llShowQuantityCenter.setVisibility(View.GONE);
            binding.llSingleDevice.setVisibility(View.VISIBLE);//电量中心
            Glide.with(this).load(icon).into(binding.ivCenterDevice);
        }
        binding.tvTitle.setText(deviceName_title);//显示标题
    }


    private void initView() {
        binding.tvMore.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                startActivity(new Intent(ChargingbinControlActivity.this, ChargingbinThemeActivity.class));
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                finish();
            }
        });
        // The switch starts from the stored preference, and the listener is attached only after
        // that, so setting the start state does not write back.
        binding.switchWeather.setChecked(DidoUserManager.getInstance().isWeatherPush());
        binding.switchWeather.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The preference is saved on every toggle, but a time and weather sync is
                // triggered only when the switch is turned on.
                DidoUserManager.getInstance().setWeatherPush(b);
                if (b) chargingbinViewModel.syncTimeAndWeather();//重新开启天气同步功能时，立刻刷新一次时间
            }
        });

        RecyclerView recyTheme = binding.recyTheme;
        // Three columns hold the three themes shown here.
        recyTheme.setLayoutManager(new GridLayoutManager(this, 3));
        recyTheme.setAdapter(adapter = new ChargingbinThemeAdapter());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                startActivity(new Intent(ChargingbinControlActivity.this, ChargingbinThemeActivity.class));
            }
        });
        binding.llUpdateSoftware.setOnClickListener(new OnClickEvent() {//固件更新
            @Override
            public void singleClick(View view) {
                // An update check is requested only if the view model does not report the battery
                // as unusable.
                if (chargingbinViewModel.checkQuantityUnUsable()) {
                    ToastUtils.show(getString(R.string.cgb_main_23));
                    return;
                }
                chargingbinViewModel.checkSoftwareUpdates();
            }
        });

        binding.tvChargingbin.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
            }
        });
        binding.tvChargingbin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only code 6 opens the test update dialog; returning false leaves the long press
                // unconsumed, and the click listener is empty.
                if (code == 6) {
                    showConfirmDialog("测试OTA升级ota_test，内部充电仓，确认OTA？", 1);
                }


                return false;
            }
        });
    }

    /**
     * 控制中心显示电量逻辑
     */
    private void updateQuantityUI(int quantity) {
        // A reading of zero hides the center, and any other reading shows it.
        if (quantity == 0) binding.llShowQuantityCenter.setVisibility(View.GONE);
        else binding.llShowQuantityCenter.setVisibility(View.VISIBLE);
        binding.tvCenterQuantity.setText(quantity + "%");
        centerQuantity = quantity;
        // The icon bands are 16 wide: 0 to 15 gives icon 1, 16 to 31 icon 2, and so on, and 80 or
        // more gives icon 6; for example, 45 falls below 48 and gets icon 3.
        if (quantity < 16) {
            binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_1);
        } else if (quantity < 32) {
            binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_2);
        } else if (quantity < 48) {
            binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_3);
        } else if (quantity < 64) {
            binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_4);
        } else if (quantity < 80) {
            binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_5);
        } else {
            binding.ivCenterQuantity.setImageResource(R.mipmap.ic_quantity_6);
        }
    }

    /**
     * Type 0 pushes a theme from a test path, type 1 pushes an update file from a test path, and
     * any other type only dismisses.
     */
    private void showConfirmDialog(String str, int type) {
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText(str);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancer = view.findViewById(R.id.tv_cancer);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (type == 0) {
                    chargingbinViewModel.pushJieliThemeCheck("dial/jieli_watch11_test_t");
                } else if (type == 1) {
                    chargingbinViewModel.pushJieliOTACheck("ota/jieli_ota_test_t.ufw");
                }
                dialog.dismissDialog();
            }
        });
        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Uses the same confirm layout as showConfirmDialog, but the confirm button starts a real
     * download of fileUrl.
     */
    private void showOTACheckDialog(String str, String fileUrl) {
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText(str);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancer = view.findViewById(R.id.tv_cancer);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Code 7 caps the MTU at 23 and every other code calls setMtu; in both cases this
                // happens before the download starts.
                if (code == 7) {
                    LogUtil.i("星禾设备OTA不能开启MTU，容易升级失败");
                    chargingbinViewModel.setMaxMtu23();//限制MTU为23
                } else chargingbinViewModel.setMtu();
                // The progress dialog is built before downloadFile so its views exist when status
                // updates start arriving.
                showOTAIngDialog();
                chargingbinViewModel.downloadFile(fileUrl, 2);
                dialog.dismissDialog();
            }
        });
        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    private void showOTAIngDialog() {
        // The screen stays on until the dismiss listener clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//显示升级进度页面 底屏常亮 keep screen on, never-lock
        View view = View.inflate(this, R.layout.dialog_theme_push, null);
        myDialog = new CommonDialog(this, view);
        // On dismissal the shared status goes back to defaultStatus and the progress to 0, the
        // update flag is cleared and the keep-on flag is removed. The defaultStatus observer then
        // shows the updating layout again on these same views.
        myDialog.setOnDismissListener(dialogInterface -> {//回到默认界面 init default status
            chargingbinViewModel.switchingStatus.setValue(PushStatus.defaultStatus);
            chargingbinViewModel.dialSwitchingPushProgress.setValue(0);
            isOTAIng = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//退出仓固件升级结果页面后
        });
        myDialog.setGravity(Gravity.CENTER);
        myDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled until one of the end statuses makes it cancelable.
        myDialog.setCancelable(false);
        myDialog.showDialog();
        // The flag is set right after the dialog is shown, so any disconnect from here on is only
        // logged.
        isOTAIng = true;
        ll_updating = view.findViewById(R.id.ll_updating);
        ll_result = view.findViewById(R.id.ll_result);
        tv_pushing_text = view.findViewById(R.id.tv_pushing_text);
        tv_pushing_progress = view.findViewById(R.id.tv_pushing_progress);
        progress_bar = view.findViewById(R.id.progress_bar);
        // Progress starts at zero because the dialog layout is freshly inflated on each update.
        progress_bar.setProgress(0);
        tv_pushing_progress.setText("0%");
        iv_result_pic = view.findViewById(R.id.iv_result_pic);
        tv_result_text = view.findViewById(R.id.tv_result_text);
        TextView tv_result_know = view.findViewById(R.id.tv_result_know);
        // This button sits in the result view that the end statuses reveal.
        tv_result_know.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                myDialog.dismissDialog();
                if (isOTAIng) {
                    finish();//升级结束后，退出当前页面
                }
            }
        });
    }

    /**
     * Handler 部分
     */
    public static class MyHandler extends Handler {
        ChargingbinControlActivity chargingbinControlActivity;

        /**
         * Reads the activity from the weak reference once, at construction, and keeps it in the
         * field above.
         */
        public MyHandler(WeakReference<ChargingbinControlActivity> SettingsFragmentWeakReference) {
            chargingbinControlActivity = SettingsFragmentWeakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only SET_MTU is handled, and other message codes are ignored.
            if (msg.what == SET_MTU) {
                chargingbinControlActivity.chargingbinViewModel.setMtu();//设置MTU
            }
        }
    }

}
