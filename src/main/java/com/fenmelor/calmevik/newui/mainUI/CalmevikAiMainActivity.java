/*
 * Hosts the main screen: a ViewPager of six fragments switched by a custom bottom tab bar, plus
 * app-wide reactions to Bluetooth connections, EventBus events and server config. Lifecycle
 * callbacks drive a repeating timer. While the device home page is shown and no device is
 * connected, the timer rescans for the last connected device. onPause stops the timer and any
 * scan. Connection results from the shared Bluetooth view models trigger a popup request on the
 * blind box view model, and its reply flows back through an observer into guide dialogs. Locale
 * and config decide which tabs are visible, and logout events clear user state and return to the
 * guide screen.
 */
package com.fenmelor.calmevik.newui.mainUI;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocationClient;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MainViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bluetooth.A2DPManager;
import com.fenmelor.calmevik.databinding.ActivityCalmevikAiMainBinding;
import com.fenmelor.calmevik.network.result.GetActivePopupResult;
import com.fenmelor.calmevik.network.result.OpenActivePopupBean;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.newui.aibox.AiBoxActivity;
import com.fenmelor.calmevik.newui.aishop.CalmevikAiFragment_Tab;
import com.fenmelor.calmevik.newui.mine.CloudSpaceViewModel;
import com.fenmelor.calmevik.newui.mine.MineNewUIFragment;
import com.fenmelor.calmevik.newui.sanagdevice.EmptyDeviceFragment;
import com.fenmelor.calmevik.newui.sanagdevice.CalmevikHomeFragment;
import com.fenmelor.calmevik.ui.blindbox.BlindBoxActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.BoxDetailsActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopHomeFragment;
import com.fenmelor.calmevik.ui.device.BluetoothControlActivity;
import com.fenmelor.calmevik.ui.device.EarphoneWithChargingbinActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinControlActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.fenmelor.calmevik.ui.music.AIUIServiceEventDealwithActivity;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.util.HideUtil;
import com.fenmelor.calmevik.widget.DeviceUserGuideDialog;
import com.fenmelor.calmevik.widget.MarchLimitDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.CommonUserManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.magic_voice.database.DatabaseHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聚合app 主页面
 */
public class CalmevikAiMainActivity extends AIUIServiceEventDealwithActivity {
    private static final String TAG = CalmevikAiMainActivity.class.getSimpleName();

    /**
     * Window in milliseconds within which a second back press closes the screen; see
     * onBackPressed.
     */
    private static final long INTERNAL_TIME = 2000L;

    /**
     * Time of the last back press that showed the exit toast. It is 0 until then, so the first
     * press always toasts.
     */
    private long exitTime = 0;

    private BluetoothAdapter mBluetoothAdapter;


    /**
     * ViewPager position last set by changeFragment. It starts at the empty-home page and is
     * compared with the INDEX_TAB constants by the timer, setHomeFragment and the tab listener.
     */
    private int currentIndex = 0;

    /**
     * ViewPager positions, matching the order in which initView adds the fragments. The bottom bar
     * has no slot for the empty-home page, so bar slot i maps to position i + 1.
     */
    private final static int INDEX_TAB_EMPTY_HOME = 0;
    private final static int INDEX_TAB_HOME = 1;
    private final static int INDEX_TAB_SLEEP_MUSIC = 2;
    private final static int INDEX_TAB_CHAT = 3;
    private final static int INDEX_TAB_BOX = 4;
    private final static int INDEX_TAB_SETTING = 5;


    private MainViewModel mMainViewModel;//viewModel
    /**
     * Set by moduleShow. It is true only for a Chinese locale when HideUtil does not ask to hide
     * modules.
     */
    public boolean mIsShowBlind;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;//蓝牙控制model
    private BlindBoxViewModel blindBoxViewModel;//盲盒model
    private CloudSpaceViewModel cloudSpaceViewModel;//云空间model

    private ChargingbinViewModel chargingbinViewModel;//充电仓控制model
    /**
     * Guards showBTDialog so that only one Bluetooth-settings prompt is open at a time.
     */
    private boolean bTDialogIsShow = false;// 提示弹窗是否在显示

    private ActivityCalmevikAiMainBinding binding;

    private BottomNavigationView navView;


    private MarchLimitDialog marchLimitDialog;//3月活动弹窗

    /**
     * Created at the end of onCreate. The timer posts to it, so startTimer in onStart relies on it
     * already existing.
     */
    private MyHandler myHandler;

    /**
     * Message code the timer sends so that the handler reschedules the next tick.
     */
    private final int TIMER_TAG = 3;
    /**
     * Keeps onStart and onResume, which both call startTimer, from posting the runnable twice.
     */
    private boolean isTimerRunning = false;//记录定时器是否启动

    /**
     * Main-thread EventBus subscriber for the common module's events. Event 4012 clears the saved
     * devices and starts GuideActivity as a new task, clearing the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap message) {
        if (message.getEventCode() == 4012) {
            BluetoothDeviceViewModel.clearDevicesForLogout();
            ToastUtils.show(getString(R.string.main_aty_logout_succeed));
            startActivity(new Intent(this, GuideActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Dispatches app events by code after the parent has handled them. Code 300 opens the device
     * screen only if the connected device is also bonded by name in system Bluetooth. Codes 4011
     * and 4012 both clear devices, close the database, wipe both user managers and go to
     * GuideActivity; they differ only in the toast. Code 8002 switches to the chat page.
     */
    @Override
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        switch (message.getEventCode()) {
            case 300:
                if (BluetoothDeviceViewModel.isConnected() && A2DPManager.getInstance().isBondedDevicesByName(this, BluetoothDeviceViewModel.connectingDevice.getName())) {
                    toDeviceDetailActivity();
                }
                break;
            case 4011:
                BluetoothDeviceViewModel.clearDevicesForLogout();
                DatabaseHelper.getInstance().close();
                DidoUserManager.getInstance().clearUserInfo();
                CommonUserManager.getInstance().clear();
                ToastUtils.show(getString(R.string.main_aty_logout_succeed));
                startActivity(new Intent(this, GuideActivity.class));
                // Finishes every activity except GuideActivity, so the guide screen is left alone
                // on the stack.
                ActivityCollector.finishOtherActivity("GuideActivity");
                break;
            case 4012:
                BluetoothDeviceViewModel.clearDevicesForLogout();
                DatabaseHelper.getInstance().close();
                DidoUserManager.getInstance().clearUserInfo();
                CommonUserManager.getInstance().clear();
                ToastUtils.show(getString(R.string.main_aty_account_login_other));
                startActivity(new Intent(this, GuideActivity.class));
                ActivityCollector.finishOtherActivity("GuideActivity");
                break;
            case 8002:
                // Switches after a 50 ms delay. The bar slot is the fragment position minus one,
                // so chat position 3 selects slot 2.
                binding.getRoot().postDelayed(() -> {
                    changeFragment(INDEX_TAB_CHAT);
                    binding.navCustom.setSelectorByIndex(INDEX_TAB_CHAT - 1);
                }, 50);

                break;
        }
    }

    /**
     * Picks the control screen from the product code that matches the connected device's name.
     * Codes 5, 6 and 7 open the charging-bin control and 8 the earphone-with-bin screen. Other
     * codes open the AI box screen when supportAiControl is 1, else the plain Bluetooth control.
     * The device name, MAC and product display name go in as extras.
     */
    private void toDeviceDetailActivity() {
        if (BluetoothDeviceViewModel.isConnected()) {
            Intent intent;
            Bundle bundle = new Bundle();
            CalmevikProductBean.ChildrenBean deviceMessage = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            switch (deviceMessage.getCode()) {
                case 5:
                case 6:
                case 7:
                    intent = new Intent(this, ChargingbinControlActivity.class);
                    break;
                case 8:
                    intent = new Intent(this, EarphoneWithChargingbinActivity.class);
                    break;
                default:
                    if (deviceMessage.getSupportAiControl() == 1) {
                        intent = new Intent(this, AiBoxActivity.class);
                    } else {
                        intent = new Intent(this, BluetoothControlActivity.class);
                    }
            }
            bundle.putString("title", BluetoothDeviceViewModel.connectingDevice.getName());
            bundle.putString("MAC", BluetoothDeviceViewModel.connectingDevice.getMac());
            bundle.putString("show_name", deviceMessage.getBtName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("test==>onCreate" + TAG);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


        EventBusUtil.register(this);
        // initBinding must come first, because it creates the binding and the view models that
        // setContentView, initView, initObserver and initBluetooth use.
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();

        initObserver();
        initBluetooth();
        initMapLocation();//初始化高德地图
        setPaddingBottom(this, binding.getRoot());

        myHandler = new MyHandler(new WeakReference<>(this));
    }


    @Override
    protected void onStart() {
        super.onStart();
        //启动定时器
        startTimer();
        // Re-evaluates the home page each time the screen becomes visible, so the current
        // IS_SHOW_HOME preference is applied on return when a home page is showing.
        setHomeFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //启动定时器
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //关闭定时器
        pauseTimer();
        // Stops any Bluetooth scan the timer started, so scanning does not continue while the
        // screen is not in front.
        bluetoothDeviceViewModel.cancelScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
        // The Bluetooth view model lives in the application's store, so this activity's own store
        // does not clear it; it is torn down explicitly here.
        bluetoothDeviceViewModel.destroy();
    }

    @Override
    public void onBackPressed() {
        //退出程序
        long curTime = System.currentTimeMillis();
        // Example: a press at t = 10000 ms toasts and records 10000. A press at 11500 ms is 1500 ≤
        // 2000 after it, so the screen finishes. A press at 12100 ms instead is 2100 > 2000, so it
        // toasts again and resets the time.
        if (curTime - exitTime > INTERNAL_TIME) {
            Toast.makeText(this, R.string.main_aty_double_click_exit, Toast.LENGTH_SHORT).show();
            exitTime = curTime;
        } else {
            finish();
        }

    }

    private void initBinding() {
        binding = ActivityCalmevikAiMainBinding.inflate(getLayoutInflater());
        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The Bluetooth, charging-bin and blind box view models come from the application's store,
        // so other screens share the same instances and LiveData. The main and cloud space models
        // belong to this activity.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        blindBoxViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BlindBoxViewModel.class);
        cloudSpaceViewModel = new ViewModelProvider(this).get(CloudSpaceViewModel.class);
    }


    private void initData() {
        // Runs before initObserver, but the system config LiveData still delivers its latest value
        // to the observer that otherObserver adds later.
        commonViewModel.getSystemConfig();
        cloudSpaceViewModel.getUserCloudDetails();
        //蓝牙的权限没给的话不冷启动酷狗音乐的SDK
        if (checkAIUIMusicPermission() && DidoUserManager.getInstance().isLoginKuGou()) {
            initKuGouMusic();
        }


    }


    private void initView() {

        // Sets tab visibility before the listener and pages are set up; it runs again whenever
        // config or blind box data arrives.
        setMyCustomTabViewVisibility();
        initMyCustomTabView();

        // The order of this list defines the INDEX_TAB positions. Adding or moving a fragment
        // requires updating those constants and the bar-slot mapping.
        List<Fragment> list = new ArrayList<>();
        list.add(new EmptyDeviceFragment());
        list.add(new CalmevikHomeFragment());
        list.add(new MusicTabFragment());
        list.add(new CalmevikAiFragment_Tab());
        list.add(new ShopHomeFragment());
        list.add(new MineNewUIFragment());

        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);

    }

    private void initObserver() {
        bluetoothObserver();
        otherObserver();
    }

    private void bluetoothObserver() {
        // Both connection sources share the same handling: request the popup flow for the device,
        // then refresh the home page. Null values are ignored.
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, device -> {
            if (device == null) {
                return;
            }
            bleConnectedDealWith(device);
            setHomeFragment();
        });
        chargingbinViewModel.onConnectSuccess.observe(this, device -> {
            if (device == null) {
                return;
            }
            bleConnectedDealWith(device);
            setHomeFragment();
        });
        bluetoothDeviceViewModel.onDisConnected.observe(this, device -> {
        });
        chargingbinViewModel.onDisConnected.observe(this, device -> {
        });
    }

    /**
     * 根据连接的状态 显示当前的fragmment的页面
     */
    private void setHomeFragment() {
        // Switches only when a home page is already showing, so a connection does not pull the
        // user off another tab. changeFragment then chooses between the empty and the device home
        // page.
        if (currentIndex == INDEX_TAB_EMPTY_HOME || currentIndex == INDEX_TAB_HOME) {
            changeFragment(INDEX_TAB_HOME);
        }
    }


    private void otherObserver() {
        // Stores the chat member pay flag, the customer service phone and the whole config in the
        // user manager, then recomputes tab visibility.
        commonViewModel.getSystemConfigResultData().observe(this, result -> {
            if (result == null) {
                return;
            }
            CommonUserManager.getInstance().setShowChatgptMemberPay(result.getData().getChatgptMemberPay());
            //获取客服电话
            Constant.SERVICE_TEL = result.getData().getCustomerServicePhone();
            //保存系统配置数据
            SystemConfigResult.DataDTO data = result.getData();
            DidoUserManager.getInstance().saveUser(data);
            setMyCustomTabViewVisibility();
        });

        //获取活动弹窗数据
        blindBoxViewModel.getWrapBindBoxData().observe(this, wrapBlindBoxBean -> {
            if (wrapBlindBoxBean == null) {
                return;
            }
            //更新盲盒模块等显示
            setMyCustomTabViewVisibility();
            if (wrapBlindBoxBean.getType().equals("getActivePopup")) {
                OpenActivePopupBean bean = wrapBlindBoxBean.getData();
                if (bean == null) {
                    return;
                }
                if (bean.getDataDTO() != null) {
                    showDeviceDialog(bean);
                } else {
                    // 首次连接引导弹窗|耳机连接充电屏提醒弹窗
                    showDeviceDialog(bean);
                }
            }
        });


        // 获取设备使用引导图集合并弹窗
        commonViewModel.deviceGuideImageListResultData.observe(this, deviceGuideImageListResult -> {
            // Acts only on a non-empty list. Recording the device name afterwards makes
            // showChargingDialogCheck skip the picture request for that device next time.
            if (deviceGuideImageListResult != null && deviceGuideImageListResult.size() > 0) {
                DeviceUserGuideDialog.getInstance().showDeviceUserGuideDialog(this, deviceGuideImageListResult);
                if (BluetoothDeviceViewModel.connectingDevice != null && BluetoothDeviceViewModel.connectingDevice.getName() != null) {
                    DidoUserManager.getInstance().setDisplayedChargingGuideDialog(BluetoothDeviceViewModel.connectingDevice.getName());
                }
            }
        });
    }

    /**
     * Hands the adapter to the shared Bluetooth view model. Without an adapter the activity
     * finishes and returns before that step.
     */
    private void initBluetooth() {
        // 使用此检查确定此设备是否支持 BLE
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "ble_not_supported", Toast.LENGTH_SHORT).show();
            finish();
        }

        // 初始化蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "error_bluetooth_not_supported");
            finish();
            return;
        }
        bluetoothDeviceViewModel.setBluetoothAdapter(mBluetoothAdapter);
    }

    private void initMapLocation() {
        //隐私合规须在高德地图使用前调用此方法
        AMapLocationClient.updatePrivacyShow(MyApplication.getInstance(), true, true);
        AMapLocationClient.updatePrivacyAgree(MyApplication.getInstance(), true);
        //关闭高德SDK的数据采集
        AMapUtilCoreApi.setCollectInfoEnable(false);
    }

    private void goBindBoxActivity() {
        if (AppUtil.isNetDisconnected()) {
            ToastUtils.show(getString(R.string.main_aty_net_unavailable));
            return;
        }
        startActivity(new Intent(this, BlindBoxActivity.class));
    }


    /**
     * 改变fragment
     *
     * @param index 底部tab的index
     */
    private void changeFragment(final int index) {
        // Maps the home position to the empty-home page unless the IS_SHOW_HOME preference is
        // true. For example, index 1 becomes 0 when the preference is false or missing, while 3
        // stays 3. Switching is not animated, and currentIndex stores the mapped value.
        int fragmentIndex = index;
        if (!(boolean) SharePreferenceUtils.get(this, "IS_SHOW_HOME", false)) {
            if (fragmentIndex == INDEX_TAB_HOME) {
                fragmentIndex = INDEX_TAB_EMPTY_HOME;
            }
        }

        binding.viewPager.setCurrentItem(fragmentIndex, false);
        currentIndex = fragmentIndex;
    }

    /**
     * 刷新盲盒和AI相关tab状态
     */
    private void setMyCustomTabViewVisibility() {
        // moduleShow must run first because it sets mIsShowBlind. The AI, sleep and store slots
        // all follow that one flag, so with a Japanese locale they stay hidden even though the AI
        // flag sent to the view model is true.
        moduleShow();
        if (mIsShowBlind && !HideUtil.isNeedHide()) {
            //盲盒模块展示
            binding.navCustom.setAIVisibility(true);
            binding.navCustom.setSleepVisibility(true);
            binding.navCustom.setStoreVisibility(true);
        } else {
            binding.navCustom.setAIVisibility(false);
            binding.navCustom.setSleepVisibility(false);
            binding.navCustom.setStoreVisibility(false);
        }
    }

    /**
     * Derives two module flags from the locale and HideUtil and publishes them to the main view
     * model: blind box for Chinese only, AI for Chinese or Japanese.
     */
    private void moduleShow() {
        //  确定 盲盒 等相关分享的是否显示
        boolean isChinese = LanguageUtil.isZh(this);
        boolean isJapanese = LanguageUtil.isJan(this);
        mIsShowBlind = isChinese && !HideUtil.isNeedHide();
        boolean mIsShowAI = (isChinese || isJapanese) && !HideUtil.isNeedHide();
        mMainViewModel.setShowBlindBoxModule(mIsShowBlind);
        mMainViewModel.setShowAIModule(mIsShowAI);
    }

    /**
     * 初始化自定义CustomTab 控件
     */
    private void initMyCustomTabView() {

        // Bar slot 0 maps to the home position, and each later slot i maps to fragment position i
        // + 1.
        binding.navCustom.setSelectorByIndex(0);

        binding.navCustom.setOnTabSelectorListener(index -> {
            switch (index) {
                case 0:
                    changeFragment(INDEX_TAB_HOME);
                    break;
                case 1:
                    // Music slot: it switches only when music permission is granted and the stored
                    // login result is 200. When a non-200 result exists it restarts the remote
                    // music SDK. In every case that does not switch, the selector is put back on
                    // the current page.
                    if (checkAIUIMusicPermission()) {
                        //登录模块中是否获取过userId ，是否获取过
                        if (musicCommonViewModel.getLoginRequest().getValue() != null) {
                            if (200 == musicCommonViewModel.getLoginRequest().getValue()) {
                                changeFragment(INDEX_TAB_SLEEP_MUSIC);
                                return;
                            } else initSDKTMEMusicRemote();
                        }
                        //获取一个还没设置还是默认第一个，正好和现在Fragment对应
                        binding.navCustom.setSelectorByIndex(currentIndex == 0 ? 0 : currentIndex - 1);
                    } else {
                        //未获取AIUI的相关权限才进行提示
                        showRequestAIUIMusicPermissionDialog();
                        //获取一个还没设置还是默认第一个，正好和现在Fragment对应
                        binding.navCustom.setSelectorByIndex(currentIndex == 0 ? 0 : currentIndex - 1);
                    }
                    break;
                case 2:
                    changeFragment(INDEX_TAB_CHAT);
                    break;
                case 3:
                    changeFragment(INDEX_TAB_BOX);
                    break;
                case 4:
                    changeFragment(INDEX_TAB_SETTING);
                    break;
                default:
                    break;
            }
        });
    }


    // 展示 充电引导充电屏 连接引导提示
    private void showDeviceDialog(OpenActivePopupBean bean) {
        //首次连接
        if (bean.isShowGuideConnectDialog()) {
            // The connection guide needs the device name. Returning here also skips the charging
            // check below.
            if (bean.getBleDevice() == null) {
                return;
            }
            showGuideConnectDialog(2000, bean.getBleDevice().getName());
        }
        // 弹窗类型和连接类别一样，互斥的
        if (bean.isShowChargingGuideDialog()) {
            // Independent of the check above, so one bean can lead to both prompts.
            showChargingDialogCheck();
        }
    }


    /**
     * 引导弹窗
     */
    private void showGuideConnectDialog(int time, String name) {
        // Prompts only for a non-empty name of a device that is not yet bonded in system
        // Bluetooth.
        if (name != null && !name.isEmpty()) {
            if (!A2DPManager.getInstance().isBondedDevicesByName(CalmevikAiMainActivity.this, name)) {
                showBTDialog(getString(R.string.main_aty_first_connect_initiative_setting));
            }
        }
    }

    private void showBTDialog(String message) {
        // Returns early while a prompt is already open. The cancel button and the dismiss listener
        // both clear the flag; the confirm button only dismisses, so it relies on the listener.
        if (bTDialogIsShow) return;
        bTDialogIsShow = true;
        // 自定义的确认弹窗
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView cancer = view.findViewById(R.id.tv_cancer);
        tv_message.setText(message);

        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
                // Opens the system Bluetooth settings so the user can pair the device.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                bTDialogIsShow = false;
                dialog.dismissDialog();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bTDialogIsShow = false;
            }
        });
    }

    private void showChargingDialogCheck() {
        // Requests guide pictures for the connected device only when nothing is stored for its
        // name. The reply arrives in the deviceGuideImageListResultData observer, which shows the
        // guide and records it.
        if (BluetoothDeviceViewModel.connectingDevice != null && BluetoothDeviceViewModel.connectingDevice.getName() != null) {
            String charge_name = BluetoothDeviceViewModel.connectingDevice.getName();
            String charge_path = DidoUserManager.getInstance().getDisplayedChargingGuideDialog(charge_name);
            if (charge_path.isEmpty())
                commonViewModel.getDeviceUsageGuidePic(charge_name);
        }
    }

    /**
     * 3月 无极活动弹窗
     */
    private void showMarchLimitDialog(boolean showConnectDialog, boolean showChargingDialog, BleDevice bleDevice, GetActivePopupResult.DataDTO dataDTO) {
        binding.getRoot().postDelayed(() -> {
            //1 当前在首页
            if (currentIndex != INDEX_TAB_HOME) {
                return;
            }
            //2 activity 未销毁
            if (isDestroyed()) {
                return;
            }

            if (marchLimitDialog == null) {
                marchLimitDialog = new MarchLimitDialog(this);
            }
            marchLimitDialog.setHomePagePopupImg(dataDTO.getHomePagePopupImg());
            marchLimitDialog.showDialog();

            // 三月活动弹窗和首次连接弹窗同时弹出的情况
            if (showConnectDialog) {
                marchLimitDialog.setOnDismissListener(dialog ->
                {
                    if (bleDevice != null) {
                        showGuideConnectDialog(2000, bleDevice.getName());
                    }
                });
            }
            if (showChargingDialog) {
                marchLimitDialog.setOnDismissListener(dialog -> showChargingDialogCheck());
            }


            marchLimitDialog.setOnStartActivityListener(() -> {
                //去盲盒详情页面
                goToBoxDetails(dataDTO);
                //关闭弹窗
                binding.getRoot().postDelayed(() -> marchLimitDialog.dismissDialog(), 500);
            });
        }, 2000);
    }

    private void goToBoxDetails(GetActivePopupResult.DataDTO dataDTO) {
        //去盲盒详情页面
        Intent intent = new Intent(this, BoxDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("boxId", 18);
        bundle.putBoolean("isMarch", true);
        bundle.putBoolean("isMain", true);
        //底部弹窗下载图片
        bundle.putString("detailBottomPopupImg", dataDTO.getDetailBottomPopupImg());
        //底部弹窗顶部标题
        bundle.putString("detailBottomPopupText", dataDTO.getDetailBottomPopupText());
        //底部弹窗价格
        bundle.putString("detailBottomPopupPrice", dataDTO.getDetailBottomPopupPrice());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 蓝牙的连接状态的通用处理
     */
    private void bleConnectedDealWith(BleDevice bleDevice) {
        // A device without a name is disconnected. For a named device, the popup flags depend on
        // bond state and product code. Unbonded devices with code 5, 6, 7 or 8 use (false, true),
        // other unbonded devices use (true, false), and bonded devices use (false, false). The
        // reply comes back through the blind box observer.
        if (bleDevice.getName() != null) {
            //判断设备是否已配对
            if (bleDevice.getName() != null && !A2DPManager.getInstance().isBondedDevicesByName(this, bleDevice.getName())) {
                //获取设备的code
                int code = commonViewModel.getCodeByProductListName(bleDevice.getName());
                // 获取活动弹窗
                if (code == 5 || code == 7 || code == 6 || code == 8) {
                    // 充电屏类设备：充电引导提示
                    blindBoxViewModel.getActivePopup(false, true, bleDevice);
                } else {
                    // 其他设备：连接引导提示
                    blindBoxViewModel.getActivePopup(true, false, bleDevice);
                }
            } else {
                blindBoxViewModel.getActivePopup(false, false, bleDevice);
            }
        } else {
            //设备名为空，断开连接
            bluetoothDeviceViewModel.disconnect(bleDevice, commonViewModel.getCodeByProductListName(bleDevice.getName()));
        }
    }

    private void publishMessageToHomeFragment(MessageWrap messageWrap) {
        EventBus.getDefault().post(messageWrap);
    }

    // 定义一个定时器任务
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick queues TIMER_TAG first so the handler posts the next tick, then runs the
            // connection check. The first tick comes 1 s after startTimer, and later ones every 8
            // s through updateTimer.
            myHandler.sendEmptyMessage(TIMER_TAG);
            // 检测蓝牙是否连接 如果没有连接的话重新连接
            checkConnect();
        }
    };


    /**
     * 启动定时器 isTimeRunning 来表示是否在执行
     */
    private void startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true;
            // Resets the reconnect counter each time the timer starts.
            times_tag = 0;
            myHandler.postDelayed(timerRunnable, 1 * 1000);
        }
    }


    private void pauseTimer() {
        if (isTimerRunning) {
            isTimerRunning = false;
            // Removes pending ticks; clearing the flag lets the next startTimer post again.
            myHandler.removeCallbacks(timerRunnable);
        }
    }


    /**
     * 更新定时器
     */
    private void updateTimer() {
        // 重新设置定时器
        myHandler.postDelayed(timerRunnable, 8 * 1000);
    }

    /**
     * Runs on the thread that created it, the main thread in onCreate. It resolves the activity
     * reference once at construction and keeps the result.
     */
    private class MyHandler extends Handler {
        CalmevikAiMainActivity calmevikAiMainActivity;

        public MyHandler(WeakReference<CalmevikAiMainActivity> calmevikAiMainActivityRef) {
            calmevikAiMainActivity = calmevikAiMainActivityRef.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER_TAG) {
                calmevikAiMainActivity.updateTimer();
            }

        }
    }

    /**
     * Counts consecutive disconnected checks on the device home page. It is reset when a device is
     * connected or when the timer restarts.
     */
    private int times_tag = 0;

    /**
     * 检查连接
     */
    private void checkConnect() {
        //发现蓝牙非正常断开
        if (currentIndex == INDEX_TAB_HOME) {
            // Checks only while the device home page is shown.
            if (BluetoothDeviceViewModel.isConnected()) {
                times_tag = 0;
                LogUtil.d("test===>定时检测蓝牙连接情况：当前已连接");
            } else {
                // Gives up after more than 1,000,000 failed checks. At one check per 8 s, that is
                // about 92 days of continuous disconnection.
                if (times_tag > 1000000) {
                    LogUtil.d("test===>定时检测蓝牙连接情况：重连次数过多，无意义回连，已关闭自动回连");
                    return;
                }
                checkToAutoSendScan();
                times_tag++;
            }
        }
    }


    /**
     * 检查是否需要自动触发蓝牙扫描操作
     */
    private void checkToAutoSendScan() {
        // Skips when a device is already being connected. The last connected device comes from
        // shared preferences, and an empty value means there is nothing to reconnect.
        if (BluetoothDeviceViewModel.connectingDevice == null) {
            String lastDeviceMsg = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
            if (!Objects.requireNonNull(lastDeviceMsg).isEmpty()) {
                scanDevices(lastDeviceMsg);
            }
        }
    }

    /**
     * 扫描周边设备，无论如何都重新扫描一次，需要在主线程中调用
     */
    private void scanDevices(final String lastDeviceMsg) {
        // Asks for Bluetooth permission after 500 ms. It then connects to the saved device or, for
        // an empty value, runs a fuzzy-name scan. The Handler binds to the calling thread's
        // looper, which is why this must run on the main thread.
        new Handler().postDelayed(() -> getBluetoothPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                if (lastDeviceMsg == null || lastDeviceMsg.isEmpty()) {
                    bluetoothDeviceViewModel.setFuzzyNameScanRule();
                    bluetoothDeviceViewModel.startScan();
                } else {
                    bluetoothDeviceViewModel.startScanAndConnect(lastDeviceMsg);
                }
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(R.string.main_aty_can_not_scaned_device);
            }
        }, getString(R.string.blue_scan_permission_explain)), 500);
    }
}
