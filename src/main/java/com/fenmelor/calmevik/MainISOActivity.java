/*
 * Hosts the bottom-navigation main screen and acts as the BLE hub for its fragments. It exchanges
 * MessageWrap events with them over the default EventBus. Incoming codes start scans, connect or
 * disconnect a device, or write hex commands. Outgoing codes report scan, connect and disconnect
 * progress. A single connected device is kept in connectDevice, and the global Constant fields
 * mirror it for other screens. The activity also starts AIUIService. It fetches the system config,
 * and that config drives the version check and the self-update install flow.
 */
package com.fenmelor.calmevik;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.callback.BleGattCallback;
import com.fenmelor.fastblelib.callback.BleScanCallback;
import com.fenmelor.fastblelib.callback.BleWriteCallback;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.fastblelib.exception.BleException;
import com.fenmelor.fastblelib.scan.BleScanRuleConfig;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bluetooth.A2DPManager;
import com.fenmelor.calmevik.databinding.ActivityIsoMainBinding;
import com.fenmelor.calmevik.network.AutoUpdater;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.service.AIUIService;
import com.fenmelor.calmevik.ui.blindbox.BlindBoxActivity;
import com.fenmelor.calmevik.ui.device.DevicesShowActivity;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.fenmelor.calmevik.ui.music.MusicCommonViewModel;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.widget.ShowAIUITipsDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calmevik.common.base.OnA2DPConnectListener;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnPreinstallationListener;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.InstallUtil;
import com.calmevik.common.util.PermissionPageManagement;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen that reacts to EventBus codes, keeping at most one BLE connection
 * (setMaxConnectCount(1)). Its connect and disconnect callbacks are the only places that set or
 * clear connectDevice and the Constant device fields.
 */
@Deprecated
public class MainISOActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    private ActivityIsoMainBinding binding;
    private BottomNavigationView navView;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always counts as "too long ago".
     */
    private long exitTime = 0;
    private static final long INTERNAL_TIME = 2000;
    //蓝牙相关
    public static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Only REQUEST_ENABLE_BT is used in the shown code, as the request code for the system
     * enable-Bluetooth prompt in onResume.
     */
    private static final  int REQUEST_CODE_PERMISSION_LOCATION=0x02;
    private static final int REQUEST_ENABLE_BT =0x03;
    /**
     * The device currently connected over BLE. It is set in onConnectSuccess and cleared in
     * bleDisConnectDealWith only when the MAC matches. The disconnect, write and reconnect events
     * all act on it.
     */
    private BleDevice connectDevice =null;
    /**
     * Assigned once in initBT. If it is null there, the activity finishes before onResume can read
     * it.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Records the last device that matched during a scan, by name in startScan or by MAC in
     * startScanAndConnect.
     */
    private BleDevice scanningCompletedDevice;
    /**
     * Created only when checkUpdate finds a newer online version. onActivityResult falls back to
     * its download dialog.
     */
    private AutoUpdater updater;
    /**
     * Created lazily on the first "start listening" event, then reused so that repeated 7001
     * events show the same dialog.
     */
    private ShowAIUITipsDialog showAIUITipsDialog;
    /**
     * Maps the A2DP state codes 10001 (connected) and 10002 (failed) to log lines only. Other
     * codes are ignored.
     */
    private OnA2DPConnectListener onA2DPConnectListener = new OnA2DPConnectListener() {
        @Override
        public void onState(int state) {
            switch (state){
                case 10001://A2DP连接成功
                    Log.d(TAG,"A2DP连接成功");
                    break;
                case 10002://A2DP连接失败
                    Log.d(TAG,"A2DP连接失败");
                    break;
            }
        }
    };

    /**
     * Set only after the updater reports a downloaded file. Its presence decides what
     * onActivityResult does on return from the install-permission screen.
     */
    private InstallUtil mInstallUtil;
    /**
     * Both come from the system config result and feed checkUpdate and the AutoUpdater.
     */
    private String mAppVersion;
    private String mDownloadUrl;
    private Dialog dialog;
    /**
     * Builds a bottom-anchored dialog that shows the given device name. Each call replaces the
     * dialog field with a new instance.
     */
    public void onDialog(String deviceName){
        dialog = new Dialog(this);
        View dig = View.inflate(this, R.layout.bottom_sheet_dialog, null);
        dialog.setContentView(dig);
        TextView title = dig.findViewById(R.id.tv_device_name);
        title.setText(deviceName);
        dig.findViewById(R.id.tv_connect_dialog).setOnClickListener(v -> {

        });


        // Pins the window to the bottom edge with wrap-content height and a fixed width taken from
        // the y400 dimension resource.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.gravity = Gravity.BOTTOM;
        localLayoutParams.height =ViewGroup.LayoutParams.WRAP_CONTENT;
        localLayoutParams.width =getResources().getDimensionPixelOffset(R.dimen.y400);
        window.setAttributes(localLayoutParams);
        // Clearing the window background lets the inflated layout's own background show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.show();
    }

    /**
     * Guards showBTDialog so that only one Bluetooth-settings prompt is on screen at a time. The
     * dialog's dismiss listener resets it.
     */
    boolean bTDialogIsShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the application instance rather than this activity, so every screen using the
        // same owner gets the same MusicCommonViewModel.
        musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        binding = ActivityIsoMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initBT must run before onResume because onResume reads mBluetoothAdapter.
        initView();
        initBT();
        commonViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.d(TAG,"共享数据："+ s);
            }
        });
        // Triggers the config fetch. The observer below receives the result, even if it arrives
        // before registration, because LiveData replays its latest value to new observers.
        commonViewModel.getSystemConfig();
        commonViewModel.getSystemConfigResultData().observe(this, new Observer<SystemConfigResult>() {
            @Override
            public void onChanged(SystemConfigResult systemConfigResult) {
                // Stores the service phone and the online version and URL. It then runs
                // checkUpdate, which needs mAppVersion, so the update check happens only after a
                // config result arrives.
                Constant.SERVICE_TEL = systemConfigResult.getData().getCustomerServicePhone();
                mAppVersion = systemConfigResult.getData().getAndVersion();
                mDownloadUrl = systemConfigResult.getData().getAndDownloadUrl();
                Log.d(TAG,"app版本号："+mAppVersion+" Url:"+mDownloadUrl);
                checkUpdate();
            }
        });

        // The voice service runs independently of this activity. Its listening start and stop
        // appear here as events 7001 and 7002.
        startService(new Intent(this, AIUIService.class));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the system enable-Bluetooth prompt reappears each time the user
        // returns while Bluetooth is still off.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every BLE link and tears down the BleManager singleton. A later initBT call must
        // init it again before scanning or connecting.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }
    @Override
    public void onBackPressed() {
        // Double-press to exit. A press at t=10000 shows the toast and stores 10000. A second
        // press at 11500 (gap 1500 ≤ 2000) finishes the activity. A press at 12500 instead (gap
        // 2500) would show the toast again.
        long currentTime = System.currentTimeMillis();
        if (currentTime - exitTime > INTERNAL_TIME) {
            Toast.makeText(this, R.string.main_aty_double_click_exit, Toast.LENGTH_SHORT).show();
            exitTime = currentTime;
        } else {
            this.finish();
        }
    }

    /**
     * Checks for BLE hardware, obtains the adapter, and configures the shared BleManager. If the
     * adapter is null it finishes and skips the BleManager setup.
     */
    private void initBT() {
        // 判断设备支持的蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "ble_not_supported", Toast.LENGTH_SHORT).show();
            finish();
        }
        // 初始化蓝牙适配器。
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is read from the system BluetoothManager. Null means the device has no
        // Bluetooth.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // 确保设备有蓝牙
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "error_bluetooth_not_supported");
            finish();
            return;
        }
        //由此可以看出BleManager也是用单例模式实现的
        BleManager.getInstance().init(this.getApplication());
        // One connection at a time, library logging off, and 10 s limits for connecting and for
        // each GATT operation.
        BleManager.getInstance()
                .setMaxConnectCount(1)
                .enableLog(false)
                .setConnectOverTime(10000L)
                .setOperateTimeout(10000);
    }
    private MusicCommonViewModel musicCommonViewModel;
    /**
     * Wires the bottom navigation. The home, box and settings items consume long presses, the box
     * item gets its own click handling, and the remaining items follow the nav graph.
     */
    private void initView(){
        navView = binding.navView;
        // Returning true marks the long press as handled, so nothing else responds to a long press
        // on this item.
        navView.getChildAt(0).findViewById(R.id.navigation_home).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        View childAt = navView.getChildAt(0);
        childAt.findViewById(R.id.navigation_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box screen is opened only when the network is available; otherwise a toast
                // is shown and nothing is launched.
                if (AppUtil.isNetDisconnected()) {
                    ToastUtils.show(getString(R.string.main_aty_net_unavailable));
                }else{
                    int receiveMember = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "receiveMember", 0);
                    int firstConnect = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "firstConnect", 0);
                    Intent intent = new Intent(MainISOActivity.this, BlindBoxActivity.class);
                    MainISOActivity.this.startActivity(intent);
                }
            }
        });
        childAt.findViewById(R.id.navigation_box).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        navView.getChildAt(0).findViewById(R.id.navigation_setting).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // Binds item selection in the bottom bar to destinations of the nav host fragment.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);

    }
    /**
     * 配置扫描规则
     */
    private void setScanRule() {
        // Applies a 10 s scan timeout to BleManager. Only the plain scan path calls this;
        // startScanAndConnect scans with whatever rule is already set.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(SCAN_TIME)// 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Scan timeout in milliseconds, used by setScanRule.
     */
    private static final long SCAN_TIME = 10000L;
    /**
     * 扫描设备
     */
    private void startScan() {
        // Discovery scan. It posts 100 when the scan starts and 200 with the device for each
        // device whose name contains "calmevik" or "Calmevik". If the finished result list has no
        // such device, it posts 104 with the not-found message.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                publishMessageToHomeFragment(100, R.string.main_aty_scaning);
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                try {
                    // Devices without a name are skipped. The match is a substring check in two
                    // casings, so a name like "MyCalmevik01" also matches.
                    if (bleDevice.getName() != null && (bleDevice.getName().contains("calmevik") || bleDevice.getName().contains("Calmevik"))) {
                        publishMessageToHomeFragment(new MessageWrap(200, bleDevice.getName(),bleDevice));
                        // Overwritten on every match, so it ends up holding the last matching
                        // device seen.
                        scanningCompletedDevice=bleDevice;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                try {
                    boolean isNotFound = true;
                    // Same name test as onScanning, applied to the full result list once the scan
                    // ends.
                    for (BleDevice bleDevice : scanResultList) {
                        if (bleDevice.getName() != null && (bleDevice.getName().contains("calmevik") || bleDevice.getName().contains("Calmevik"))) {
                            isNotFound = false;
                        }
                    }
                    Log.d("test", "扫描结束");
                    // 扫描完毕后未发现sanag设备，则通知未扫描到设备
                    if (isNotFound) {
                        MessageWrap msg = new MessageWrap(104, R.string.main_aty_can_not_scaned_device);
                        publishMessageToHomeFragment(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 扫描设备，并连接
     * @param timeout
     */
    private void startScanAndConnect(String timeout) {
        // Scans for the device whose MAC equals the given string. On the first match it stops the
        // scan and connects. If the scan ends without that MAC, it posts 104 with the
        // connect-timeout message.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                publishMessageToHomeFragment(100, R.string.main_aty_scaning);
            }
            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Only named devices are considered. The parameter is compared with the MAC
                // address, not the name.
                if (bleDevice.getName() != null && bleDevice.getMac().equals(timeout)) {
                    scanningCompletedDevice = bleDevice;
                    // The scan is cancelled before connecting, so onScanFinished later sees the
                    // matched device and does not report a timeout.
                    BleManager.getInstance().cancelScan();
                    connect(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Declared outside the try, so an exception while looping leaves it true and still
                // produces the timeout message.
                boolean isNotFound = true;
                try {
                    for (BleDevice bleDevice : scanResultList) {
                        if (bleDevice.getName() != null && (bleDevice.getMac().equals(timeout))) {
                            isNotFound = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("test", "扫描结束");
                // 扫描完毕后未发现指定设备，则通知连接超时
                if (isNotFound) {
                    MessageWrap msg = new MessageWrap(104, R.string.main_aty_connect_timeout);
                    publishMessageToHomeFragment(msg);
                }
            }
        });
    }
    /**
     * 提示用户进入蓝牙设置
     */
    private void showBTDialog(String title){
        // If a prompt is already showing, the call returns without creating a second dialog.
        if (bTDialogIsShow){
            return;
        }
        bTDialogIsShow = true;
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        CommonDialog dialog = new CommonDialog(this,view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancer = view.findViewById(R.id.tv_cancer);
        tv_message.setText(title);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                // Opens the system Bluetooth settings screen in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainISOActivity.this.startActivity(intent);
            }
        });
        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();

            }
        });
        //对话框消失监听事件
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Both buttons dismiss the dialog, so this listener reopens the guard on either
                // choice.
                bTDialogIsShow = false;
            }
        });

    }
    /**
     * 蓝牙连接成功后的判断处理
     */
    private void bleConnectedDealWith(BleDevice bleDevice){
        // 设备名称不为空，则视为连接成功
        if (bleDevice.getName() != null) {
            // Records that a connection has succeeded at least once, under the "firstConnect"
            // preference key.
            SharePreferenceUtils.put(MyApplication.getInstance(), "firstConnect",1);
            Log.d("test", "BLE蓝牙连接成功："+bleDevice.getName()+" "+bleDevice.getMac());
            Constant.CONNECTING_DEVICE_NAME = bleDevice.getName();
            Constant.CONNECTING_DEVICE =bleDevice;
            //查看a2dp是否是已经绑定配对成功的设备，如果还没有绑定配对设备，执行引导连接动作
            if(bleDevice.getName()!=null&&!A2DPManager.getInstance().isBondedDevicesByName(this,bleDevice.getName())){
                showGuideConnectDialog(2000,bleDevice.getName());
            }
            Toast.makeText(MainISOActivity.this, this.getString(R.string.main_aty_ble_connected_success), Toast.LENGTH_SHORT).show();
        } else {
            //设备名称为空，不提示连接成功，要断开DISCONNECT
            BleManager.getInstance().disconnect(bleDevice);
            // Reuses the failure callback with a null exception, so a nameless device produces the
            // same 301 "connect fail" event as a real failure.
            gattCallback.onConnectFail(bleDevice,null);
        }
    }
    /**
     * 蓝牙断开连接后的相应反应
     */
    private void bleDisConnectDealWith(BleDevice bleDevice){
        // Clears the global device state first, so any screen reacting to event 400 already sees
        // no connected device.
        Constant.CONNECTING_DEVICE_NAME="";
        Constant.CONNECTING_DEVICE =null;
        // Event 400 carries the disconnected device, so listeners can tell which device dropped.
        publishMessageToHomeFragment(new MessageWrap(400, getString(R.string.main_ble_disconnected), bleDevice));
        BleManager.getInstance().disconnectAllDevice();
        // connectDevice is cleared only when it is the same device by MAC. A disconnect reported
        // for another device leaves the current one in place.
        if (connectDevice != null && connectDevice.getMac().equals(bleDevice.getMac())) {
            connectDevice = null;
        }
    }
    /**
     * 显示引导连接A2DP对话框
     */
    private void showGuideConnectDialog(int delayTime,String deviceName){
        // Only the settings prompt is shown, without a delay. A call made while a prompt is up is
        // dropped by showBTDialog's guard.
        showBTDialog(getString(R.string.main_aty_first_connect_initiative_setting));
    }


    /**
     * 连接设备
     * @param bleDevice
     */
    private void connect(final BleDevice bleDevice) {
        // A null device is ignored silently. Event 201 can pass a MessageWrap without a device.
        if (bleDevice == null) {
            return;
        }
        // Progress and results arrive through gattCallback, which posts events 100 and 301 and
        // updates connectDevice.
        BleManager.getInstance().connect(bleDevice, gattCallback);
    }

    // 实现蓝牙连接结果回调
    private BleGattCallback gattCallback = new BleGattCallback() {
        // Each stage of the connection is reported to listeners: 100 (connecting), 301 (failed),
        // or success and disconnect handling.
        @Override
        public void onStartConnect() {
            publishMessageToHomeFragment(100, R.string.main_aty_connecting);
        }

        // Also called directly by bleConnectedDealWith with a null exception, so this must not
        // rely on exception being non-null.
        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            //连接失败会进走该方法
            publishMessageToHomeFragment(301, R.string.main_aty_connect_fail);
        }
        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // A connect started outside startScanAndConnect may overlap a running discovery scan,
            // so any scan still running is stopped here.
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            // Set before bleConnectedDealWith. A nameless device is therefore stored, then
            // disconnected; bleDisConnectDealWith clears it when the disconnect callback arrives.
            connectDevice = bleDevice;
            bleConnectedDealWith(bleDevice);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // Both user-initiated and unexpected disconnects take the same cleanup path.
            bleDisConnectDealWith(bleDevice);
        }
    };

    /**
     * 发送相应的数据
     * @param bleDevice
     * @param content
     * @param isAddCheckSum 是否由此方法完成校验：如果为ture，则在数据内容content后面，加上checksum数据
     */

    private void sendData(BleDevice bleDevice, String content,boolean isAddCheckSum){
        //如果发送内容为空，或者蓝牙未连接，直接返回
        if(content.isEmpty()|| bleDevice==null){
            Log.e("sendData","数据未通过验证，不发送");
            return;
        };
        //如果长度不是偶数，则在开始前+字符0
        if(content.length()%2!=0){
            // Hex text must pair into whole bytes, so an odd length gets a leading zero: "1A2"
            // becomes "01A2", which yields bytes 0x01 0xA2.
            content = "0"+content;
        }
        //完善好数据
        String sendData = isAddCheckSum? content + BluetoothUtil.CheckSum(HexUtil.hexStringToBytes(content)):content;
        // The checksum from BluetoothUtil.CheckSum is appended as text before conversion. The two
        // fixed UUID strings select the GATT endpoint that is written, and writeCallback only logs
        // the outcome.
        BleManager.getInstance().write(
                bleDevice,
                "0000faa0-0000-1000-8000-00805f9b34fb",
                "0000faa1-0000-1000-8000-00805f9b34fb",
                HexUtil.hexStringToBytes(sendData),
                writeCallback);
    }
    /**
     * 发送相应的数据几次
     * @param bleDevice
     * @param content
     * @param isAddCheckSum 是否由此方法完成校验：如果为ture，则在数据内容content后面，加上checksum数据
     * @param times 发送几次
     */

    private void sendForData(BleDevice bleDevice, String content,boolean isAddCheckSum,int times){
        //如果发送内容为空，或者蓝牙未连接，直接返回
        if(content.isEmpty()|| bleDevice==null){
            // Same validation, padding and checksum rules as sendData, but this path does not log
            // when it returns early.
            return;
        };
        //如果长度不是偶数，则在开始前+字符0
        if(content.length()%2!=0){
            content = "0"+content;
        }
        //完善好数据
        String sendData = isAddCheckSum? content + BluetoothUtil.CheckSum(HexUtil.hexStringToBytes(content)):content;

        String finalSendData = sendData;
        // Writes run on a new background thread so the 200 ms pauses never block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The pause comes before each write. With times=3 there are three writes about 600
                // ms in total; times ≤ 0 writes nothing.
                for (int i = 0; i < times; i++) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //执行发送数据
                    BleManager.getInstance().write(
                            bleDevice,
                            "0000faa0-0000-1000-8000-00805f9b34fb",
                            "0000faa1-0000-1000-8000-00805f9b34fb",
                            HexUtil.hexStringToBytes(finalSendData),
                            writeCallback);
                }
            }
        }).start();

    }

    /**
     * Shared by sendData and sendForData. It only logs the bytes written or the failure, and it
     * does not retry.
     */
    private BleWriteCallback writeCallback=new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            Log.d("MainActivity_test","发送成功:"+HexUtil.formatHexString(justWrite));
        }

        @Override
        public void onWriteFailure(BleException exception) {
            Log.d("MainActivity_test","发送失败。");
        }
    };

    //region EventBus 消息发射和接收处理
    private void publishMessageToHomeFragment(int eventCode, int messageId) {
        // Wraps a code and a string resource id, and goes through the same EventBus post as the
        // MessageWrap overload.
        MessageWrap messageWrap = new MessageWrap(eventCode, messageId);
        publishMessageToHomeFragment(messageWrap);
    }

    private void publishMessageToHomeFragment(MessageWrap messageWrap) {
        // Posts to the default bus. This activity's own onGetMessage also receives these events,
        // but the codes posted here (100, 200, 104, 301, 400) fall into its default branch.
        EventBus.getDefault().post(messageWrap);
    }

    /**
     * 接收并处理消息
     */

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // Delivered on the main thread, so the dialogs, toasts and Handler() calls below run on
        // the main looper.
        switch (message.getEventCode()) {
            case 101:
                //执行扫描动作
                scanDevices("");
                break;
            case 250:
                //扫描并连接指定设备
                if (connectDevice != null) {
                    // The old link is dropped and cleaned up immediately. The rescan waits 1.5 s,
                    // giving the stack time to release the previous connection.
                    BleManager.getInstance().disconnect(connectDevice);
                    bleDisConnectDealWith(connectDevice);
                }
                // The message text here is the target MAC, which scanDevices passes on to
                // startScanAndConnect.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanDevices(message.getMessage());
                    }
                }, 1500);
                break;
            case 401:
                //断开当前设备
                BleManager.getInstance().disconnect(connectDevice);
                bleDisConnectDealWith(connectDevice);
                break;
            case 260:
                //写指定数据
                if (message.getMessage().isEmpty()) {
                    // With an empty payload, the fixed command "11002214" is sent. In both cases
                    // sendData appends the checksum, and nothing is sent when connectDevice is
                    // null.
                    sendData(connectDevice, "11002214", true);
                } else {
                    sendData(connectDevice, message.getMessage(), true);
                }
                break;
            case 201://实际设备连接处理
                // Connects directly to the device carried in the message, without scanning. Any
                // current device is disconnected first, and the connect is delayed by 1.5 s.
                if (connectDevice != null) {
                    Log.d(TAG,"执行蓝牙连接动作:先断开："+connectDevice.getName());
                    BleManager.getInstance().disconnect(connectDevice);
                    bleDisConnectDealWith(connectDevice);
                }
                //间隔1.5s再发连接蓝牙动作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG,"执行蓝牙连接动作:再连接："+message.getDevice().getName());
                        connect(message.getDevice());
                    }
                }, 1500);
                break;
            case 7001://开始倾听
                // The tips dialog is shown only while the app is in the foreground. Stop events
                // still dismiss it whenever it exists.
                if (AppUtil.isForeground(this)) {
                    if (showAIUITipsDialog == null) {
                        showAIUITipsDialog = new ShowAIUITipsDialog(this);
                    }
                    showAIUITipsDialog.showDialog();
                }
                break;
            case 7002://停止倾听
                if (showAIUITipsDialog != null) {
                    showAIUITipsDialog.dismissDialog();
                }
                break;
            case 4011://退出账号成功后，返回登录页
                ToastUtils.show(getString(R.string.main_aty_logout_succeed));
                startActivity(new Intent(this, GuideActivity.class));
                // Opens the guide screen, then finishes every other tracked activity, so back
                // navigation cannot return to the logged-out screens.
                ActivityCollector.finishOtherActivity("GuideActivity");
                break;
            case 4012:
                ToastUtils.show(getString(R.string.main_aty_account_login_other));
                startActivity(new Intent(this, GuideActivity.class));
                ActivityCollector.finishOtherActivity("GuideActivity");
                break;
            default:

                break;
        }
    }

    /**
     * Shows a centered prompt whose button opens the device list screen and then dismisses the
     * prompt.
     */
    private void showConnectNowDialog() {
        View view = View.inflate(this, R.layout.dialog_connect_device_please, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        AppCompatButton btn_connect_now = view.findViewById(R.id.btn_connect_now);
        btn_connect_now.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(MainISOActivity.this, DevicesShowActivity.class);
                MainISOActivity.this.startActivity(intent);
                dialog.dismissDialog();
            }
        });

    }
    //endregion

    private void scanDevices(String message) {
        //1、先判断是否有设备扫描和连接权限，如果没有则通知用户
        if (checkDeviceScanConnectPermissions()) {
            // With permission, an empty message means a discovery scan and anything else is
            // treated as a MAC to scan for and connect. Without permission, a plain scan request
            // is dropped silently.
            if (message.isEmpty()) {
                setScanRule();
                startScan();
            } else {
                startScanAndConnect(message);
            }
        } else {
            //没有权限的情况，不执行扫描和连接
            if(!message.isEmpty()) {
                // The user is told that no device was found and is sent to the app's permission
                // settings page.
                MessageWrap msg = new MessageWrap(104, R.string.main_aty_can_not_scaned_device);
                publishMessageToHomeFragment(msg);
                ToastUtils.show(getString(R.string.guide_not_have_permission));
                PermissionPageManagement.goToSetting(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the install-permission request, this shows the updater's download dialog
        // if no file is ready yet; otherwise it retries installing the downloaded file.
        if(requestCode == InstallUtil.UNKNOWN_CODE && mInstallUtil == null) {
            updater.ShowDownloadDialog();
        } else if(requestCode == InstallUtil.UNKNOWN_CODE){
            mInstallUtil.install();
        }
    }

    private void checkUpdate() {
        // Dots are removed and the digits compared as integers: online "1.2.4" gives 124,
        // installed "1.2.3" gives 123, so an update starts. A version containing anything but
        // digits and dots makes parseInt throw.
        if( Integer.parseInt(mAppVersion.replace(".", ""))
                > Integer.parseInt(AppUtil.getVerName(MainISOActivity.this).replace(".", ""))) {
            Log.d(TAG, "线上有更新版本，更新。");
            // The preinstall listener is attached after checkUpdate(mAppVersion) is called on the
            // updater.
            updater = new AutoUpdater(MainISOActivity.this, mDownloadUrl);
            updater.checkUpdate(mAppVersion);
            updater.setOnPreinstallationListener(onPreinstallationListener);
        } else {
            Log.d(TAG, "该APP已经是最新版本。");
        }
    }

    /**
     * Called by the updater with the downloaded package. It keeps the InstallUtil so that
     * onActivityResult can run install again after the permission screen returns.
     */
    private OnPreinstallationListener onPreinstallationListener = new OnPreinstallationListener() {
        @Override
        public void onPreinstallation(File file) {
            mInstallUtil = new InstallUtil(MainISOActivity.this, file.getPath());
            mInstallUtil.install();
        }
    };
}
