/*
 * Shows the pairing help screen for one product, built from the intent extras: title, help
 * animation, an optional tip and manual link, and a button that hands off to
 * ScanningInProductActivity. It shares an application-scoped BluetoothDeviceViewModel with the
 * rest of the app, clears its stale success event, and closes itself when a new connection success
 * is posted. The scan-and-connect handlers match scan results against the expected device name and
 * offer a bottom sheet to connect. A connection triggers a server upload; an accepted result
 * records the device in Constant and preferences, chooses a popup, and opens MainActivity.
 * EventBus messages toggle the loading indicator.
 */
package com.fenmelor.calmevik.ui.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bluetooth.A2DPManager;
import com.fenmelor.calmevik.databinding.ActivityAddDeviceBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.AutoReconnectBlockManager;
import com.fenmelor.calmevik.util.Constant;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceActivity extends BaseActivity {
    private BottomSheetDialog dialog;
    private ActivityAddDeviceBinding binding;

    private BluetoothAdapter mBluetoothAdapter;

    private static final int REQUEST_ENABLE_BT = 3;
    private BlindBoxViewModel blindBoxViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ChargingbinViewModel chargingbinViewModel;

    /**
     * Connect button of the most recently shown bottom sheet; it is null until onDialog runs, so
     * every handler null-checks it before toggling its enabled state.
     */
    private TextView tvDialog;
    /**
     * Name a scan result must equal exactly; while it is null the scanning observer ignores every
     * result.
     */
    private String deviceName;
    private String gif_url;
    private String showName;
    private int pid;
    private CalmevikProductBean.ChildrenBean calmevikProductBeanChildren;
    /**
     * Default tip text, replaced by the ad_main_16 string in initView when the product supports
     * broadcast MAC.
     */
    private String oneClickDeviceTips = "1、在系统蓝牙中连接您的设备\n" +
            "2、将耳机靠近手机\n" +
            "3、如已连接系统蓝牙，可到首页等待设备连接";

    /**
     * Stays empty unless the product bean supplies a manual URL; an empty value hides the manual
     * link and makes its click do nothing.
     */
    String manualUrl = "";

    //扫描到的设备
    private BleDevice scanningCompletedDevice = null;
    //蓝牙设备连接成功传递过来的设备
    private BleDevice connectDevice = null;


    /**
     * Runs on the main thread, so the views can be touched directly; event codes other than 100,
     * 300 and 301 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 100:
                LogUtil.d("test===>BT_COMMUNICATION_CODE_100");
                // Code 100 shows the loading view only for the ad_main_10 message; both 300 and
                // 301 hide it again.
                if (message.getMessageId() == R.string.ad_main_10){
                    binding.ivLoading.setVisibility(View.VISIBLE);
                }
                break;
            case 300:
                LogUtil.d("test===>BT_COMMUNICATION_CODE_300_SUCCESS");
                binding.ivLoading.setVisibility(View.INVISIBLE);
                break;
            case 301:
                LogUtil.d("test===>BT_COMMUNICATION_CODE_301");
                binding.ivLoading.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setPaddingBottom(this, binding.getRoot());

        //连接成功后关闭页面
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance())
                .get(BluetoothDeviceViewModel.class);
        // LiveData replays its current value to a new observer, so clearing it first stops a
        // success left over from an earlier connection from closing this screen as soon as it
        // opens.
        bluetoothDeviceViewModel.onConnectSuccess.setValue(null);
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, (BleDevice device) -> {
            if (device == null) {
                return;
            }
            finish();
        });

        // Clears the AutoReconnectBlockManager state each time this screen is created.
        clearAutoReconnectBlock();
    }

    private void clearAutoReconnectBlock() {
        AutoReconnectBlockManager.clear();
    }

    /**
     * Each observer here ignores null, handles the event, and then sets the LiveData back to null,
     * so an event is consumed once and is not replayed when the observer reattaches.
     */
    private void initBLECallback() {

        //开始连接回调
        bluetoothDeviceViewModel.onStartConnect.observe(this, (Integer integer) -> {
            if (integer == null) {
                return;
            }
            binding.tvShowBtMessage.setText("");
            if (tvDialog != null) {
                tvDialog.setEnabled(false);
            }

            bluetoothDeviceViewModel.onStartConnect.setValue(null);
        });

        //电能仓连接成功回调
        chargingbinViewModel.onConnectSuccess.setValue(null);
        chargingbinViewModel.onConnectSuccess.observe(this, (BleDevice device) -> {
            if (device == null) {
                return;
            }
            LogUtil.d("test===>chargingbinViewModel.onConnectSuccess doOnConnected");

            // Both charging-bin and earbud connections go through the same server upload path.
            doOnConnected(device);
        });

        //连接成功操作
        bluetoothDeviceViewModel.onConnectSuccess.setValue(null);
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, (BleDevice device) -> {
            if (device == null) {
                return;
            }
            LogUtil.d("test===>bluetoothDeviceViewModel.onConnectSuccess doOnConnected");
            doOnConnected(device);


        });


        //断开连接回调
        bluetoothDeviceViewModel.onDisConnected.observe(this, (BleDevice device) -> {
            if (device == null) {
                return;
            }
            // Clears the global connecting-device markers that insertUserDevice sets, so other
            // code no longer sees this device as connected.
            Constant.CONNECTING_DEVICE_NAME = "";
            Constant.CONNECTING_DEVICE = null;
            if (tvDialog != null) {
                tvDialog.setEnabled(true);
            }
            bluetoothDeviceViewModel.onDisConnected.setValue(null);
        });

        //连接失败回调
        bluetoothDeviceViewModel.onConnectFail.observe(this, (BleDevice device) -> {
            if (device == null) {
                return;
            }
            if (tvDialog != null) {
                // The failure text only appears once a bottom sheet exists, because it shares the
                // tvDialog null check.
                binding.tvShowBtMessage.setText(getString(R.string.ad_main_13));
                tvDialog.setEnabled(true);
            }
            bluetoothDeviceViewModel.onConnectFail.setValue(null);

        });

        //开始扫描
        bluetoothDeviceViewModel.onScanStarted.observe(this, (Boolean success) -> {
            if (success == null) {
                return;
            }
            binding.tvShowBtMessage.setText(getString(R.string.ad_main_12));
            bluetoothDeviceViewModel.onScanStarted.setValue(null);
        });

        //扫描回调 匹配扫描的名字和对应设备的名字是否一样
        bluetoothDeviceViewModel.onScanning.observe(this, (BleDevice bleDevice) -> {
            if (bleDevice == null || deviceName == null) {
                return;
            }
            // Case-sensitive exact match; a result with a null name never matches.
            if (bleDevice.getName() != null && bleDevice.getName().equals(deviceName)) {
                scanningCompletedDevice = bleDevice;
                //如果设备已经找到，取消扫描
                BleManager.getInstance().cancelScan();
                onDialog(bleDevice.getName());
            }
            // Reset whether or not the name matched, so every result is handled only once.
            bluetoothDeviceViewModel.onScanning.setValue(null);
        });

        //扫描结束回调
        bluetoothDeviceViewModel.onScanFinished.observe(this, (List<BleDevice> scanResultList) -> {
            if (scanResultList == null) {
                return;
            }
            // With no matched device the scan-end message stays; a match clears the status text.
            if (scanningCompletedDevice == null) {
                binding.tvShowBtMessage.setText(getString(R.string.ad_main_8));
            } else {
                binding.tvShowBtMessage.setText("");
            }
            bluetoothDeviceViewModel.onScanFinished.setValue(null);
        });


        //电能仓断开连接回调
        chargingbinViewModel.onDisConnected.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice == null) {
                    return;
                }
                if (tvDialog != null) {
                    tvDialog.setEnabled(true);
                }
                Constant.CONNECTING_DEVICE_NAME = "";
                Constant.CONNECTING_DEVICE = null;
                chargingbinViewModel.onDisConnected.setValue(null);
            }
        });

    }

    /**
     * 蓝牙连接建立的回调
     *
     * @param device
     */
    private void doOnConnected(BleDevice device) {
        //上报设备到服务端
        insertUserDevice(new InsertUserDevice(device.getMac(), device.getName()), device);

    }


    /**
     * Reads the launch parameters that the caller put in the intent extras and configures the help
     * views from them.
     */
    private void initView() {
        Bundle extras = getIntent().getExtras();
        gif_url = extras.getString("url_gif");
        deviceName = extras.getString("device_name");
        showName = extras.getString("show_name");
        // getInt returns 0 when the caller did not pass pid.
        pid = extras.getInt("pid");
        calmevikProductBeanChildren = (CalmevikProductBean.ChildrenBean) extras.getSerializable("CalmevikProductBeanChildren");

        binding.tvTitle.setText(showName);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GlideUtil.loadWebpRounded(binding.ivShowHelpGif, gif_url, binding.ivShowHelpGif, 40);

        binding.tvGoNext.setOnClickListener(new OnClickLongTimeEvent() {
            @Override
            public void singleClick(View v) {
                // Forwards pid, animation URL and device name so the next screen can run the scan
                // itself.
                Intent intent = new Intent(AddDeviceActivity.this, ScanningInProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", pid);
                bundle.putString("url_gif", gif_url);
                bundle.putString("device_name", deviceName);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so going back from the
                // scan screen skips it.
                finish();
            }
        });
        // Only product id 39 shows the tip by default; the broadcast-MAC check below can still
        // show it for other products.
        if (pid == 39) {
            binding.tvShowTip.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowTip.setVisibility(View.GONE);
        }
        if (calmevikProductBeanChildren != null) {

            // A value of 1 replaces the tip text and hides the next button, so this screen offers
            // no in-app scan path for such products.
            if (calmevikProductBeanChildren.getSupportBroadcastMac() == 1) {
                oneClickDeviceTips = getString(R.string.ad_main_16);
                binding.tvShowTip.setVisibility(View.VISIBLE);
                binding.tvShowTip.setText(oneClickDeviceTips);
                binding.tvGoNext.setVisibility(View.GONE);
            }

        }

        if (calmevikProductBeanChildren != null) {
            // Picks the Chinese manual URL for a Chinese locale and the English one otherwise;
            // with no product bean manualUrl stays empty.
            if (LanguageUtil.isZh(this)) {
                manualUrl = calmevikProductBeanChildren.getManualUrl();
            } else {
                manualUrl = calmevikProductBeanChildren.getManualUrlEn();
            }
        }
        if (!TextUtils.isEmpty(manualUrl)) {
            binding.tvDeviceDes.setVisibility(View.VISIBLE);
        } else {
            binding.tvDeviceDes.setVisibility(View.GONE);
        }

        // ORs in the underline flag, which keeps the view's existing paint flags.
        binding.tvDeviceDes.setPaintFlags(binding.tvDeviceDes.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvDeviceDes.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // Checked again at click time so an empty URL never opens the web view.
                if (!TextUtils.isEmpty(manualUrl)) {
                    Intent intent = new Intent(AddDeviceActivity.this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", manualUrl);
                    bundle.putString("title", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void initObserver() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * 将已连接的设备上报到服务端
     */
    public void insertUserDevice(InsertUserDevice insertUserDevice, BleDevice bleDevice) {
        // Uploads the connected device's MAC and name; the UI work in the handler runs only for an
        // accepted result code.
        RetrofitRequest.insertUserDevice(insertUserDevice, MyConnectedDevicesResult.class, new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(MyConnectedDevicesResult result) {
                int code = result.getCode();
                // Four result codes count as accepted: the two Constant values, 20001 and 10001.
                // Any other code returns silently with no message.
                if (!(Constant.NETWORK_RESULT_OK.equals(code) || Constant.NETWORK_RESULT_500.equals(code)
                        || 20001 == (code) || 10001 == (code))) {
                    return;
                }
                LogUtil.d("test==>已添加设备到服务端成功");

                // Only a named device is stored as the current connection and its MAC saved under
                // "last_connected_device".
                if (bleDevice.getName() != null) {
                    Constant.CONNECTING_DEVICE_NAME = bleDevice.getName();
                    Constant.CONNECTING_DEVICE = bleDevice;
                    SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", bleDevice.getMac());

                }


                // A named device that A2DPManager does not report as bonded by name picks one of
                // two popup flag sets by its product code; for example, code 5 or higher passes
                // (false, true) and lower codes pass (true, false). A bonded or unnamed device
                // passes (false, false).
                if (bleDevice.getName() != null && !A2DPManager.getInstance().isBondedDevicesByName(AddDeviceActivity.this, bleDevice.getName())) {
                    if (commonViewModel.getCodeByProductListName(bleDevice.getName()) >= 5) {
                        blindBoxViewModel.getActivePopup(false, true, bleDevice);
                    } else {
                        blindBoxViewModel.getActivePopup(true,false, bleDevice);
                    }
                } else {
                    blindBoxViewModel.getActivePopup(false,false, bleDevice);
                }
                // The response arrives asynchronously, so after the globals and popup are updated,
                // UI work stops if the activity has already been destroyed.
                if (isDestroyed()) {
                    return;
                }
                binding.tvShowBtMessage.setText(getString(R.string.h_main_8));
                if (dialog != null) {
                    dialog.cancel();
                }
                if (tvDialog != null) {
                    tvDialog.setEnabled(true);
                }
                // MainActivity is started without finishing this screen; closing it is left to the
                // shared success observer.
                startActivity(new Intent(AddDeviceActivity.this, MainActivity.class));
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                // A network failure only shows a toast; the connect button is not re-enabled here.
                ToastUtils.show(getString(R.string.ad_main_11));

            }


        });
    }

    //弹出连接设备的底部弹窗
    public synchronized void onDialog(String title) {

        // Does nothing when AppUtil.isForeground reports this activity as not in the foreground.
        if (!AppUtil.isForeground(this)) {
            return;
        }
        View view = View.inflate(this, R.layout.bottom_sheet_dialog_singledevice, null);
        // The field keeps the newest sheet so that a successful upload can cancel it.
        dialog = new BottomSheetDialog(this, R.style.TrasnsparentBottomSheetDialog_device);
        dialog.setContentView(view);
        dialog.show();
        ImageView ivGif = view.findViewById(R.id.iv_gif);
        Glide.with(this).load(gif_url).into(ivGif);
        TextView tv_device_name = view.findViewById(R.id.tv_device_name);
        tv_device_name.setText(title);
        tvDialog = view.findViewById(R.id.tv_connect_dialog);
        tvDialog.setOnClickListener((v) -> {
            // Disabled until a failure, disconnect or accepted upload re-enables it, which blocks
            // repeated connect calls.
            tvDialog.setEnabled(false);
            // Connects to the device stored by the scanning observer, passing the product code
            // that commonViewModel looks up from its name.
            bluetoothDeviceViewModel.connect(scanningCompletedDevice, commonViewModel.getCodeByProductListName(scanningCompletedDevice.getName()));

        });
    }

    private void startScanDevice() {

        // Scanning starts only after the Bluetooth permission is granted; h_main_9 is passed with
        // the request, and a denial is only logged.
        getBluetoothPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                //清空扫描规则，扫描出所有设备
                bluetoothDeviceViewModel.setEmptyScanRule();
                // Results arrive through the onScanning and onScanFinished observers, which do the
                // name match.
                bluetoothDeviceViewModel.startScan();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                LogUtil.e("手机蓝牙权限不足");
            }
        }, getString(R.string.h_main_9));
    }
}
