/*
 * Runs the Bluetooth device-scan screen. It starts a scan once Bluetooth permission is granted. It
 * keeps only devices whose advertised name equals a product name in the shared product list, and
 * shows them in a selectable list. When a listed device connects, it registers that device with
 * the server and closes the activity. The shared state is `scanStartTag` (gates the scan
 * observers), `isCanShowResult` (set by a 4-second timer) and `currentState` (the visible panel).
 * The matched-device list feeds both the adapter and the empty/result decision. `myHandler` must
 * be created in `initView` before `initData` calls `scanDevices`, because `scanDevices` posts
 * messages to it.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PermissionDealwithFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentScanDeviceBinding;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.ui.device.DevicesShowActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.widget.CircleWaveView;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanDeviceFragment extends PermissionDealwithFragment {
    private FragmentScanDeviceBinding binding;
    private ScanDeviceViewModel viewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ChargingbinViewModel chargingbinViewModel;
    /**
     * Read from the "device_mac" intent extra. Null or empty selects an open scan with the fuzzy
     * name rule; any other value makes the scan look for and connect to that address.
     */
    private String targetMac = "";//扫描目标设备的mac字符串;
    /**
     * Records the last state passed to `setScanUI`. The bottom button uses it to choose between
     * rescanning and connecting.
     */
    private SCanState currentState = SCanState.Scanning;
    private ScanResultAdapter mAdapter;
    /**
     * Holds every device reported in the current round, whether or not its name matched, so repeat
     * reports of the same MAC are dropped. `scanDevices` clears it.
     */
    private List<BleDevice> scanningDevices = new ArrayList<>();
    /**
     * Holds only the devices whose name matched a product. Both the 4-second timer and the
     * scan-finished observer read it to choose between the result panel and the empty panel.
     */
    List<ConnectedBean> calmevikScanningDeviceList = new ArrayList<>();
    public CommonViewModel commonViewModel;
    /**
     * Stays -1 until the permission callback starts a scan, and the scan observers ignore every
     * value while it is -1. After it is set to 0, nothing in this class sets it back.
     */
    private int scanStartTag = -1;
    /**
     * These message codes match the literal cases 1 and 2 in `MyHandler.handleMessage`.
     */
    private final int TIMEOUT_TAG = 1;
    private final int SCANNING_UI_SHOW_TIME = 2;
    private MyHandler myHandler;
    private LoadingDialog mLoadingDialog;
    /**
     * Each scan round resets this to false, and the 4-second timer sets it to true. Until then,
     * matches are added to the list without leaving the scanning panel, so the animation shows for
     * at least 4 s.
     */
    private boolean isCanShowResult = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in `onDestroyView`. `onGetMessage` receives events on the
        // main thread.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_scan_device;
    }

    @Override
    protected void initView(View contentView) {
        initBinding(contentView);
        // Stops any scan still running in the application-scoped view model before this screen
        // starts its own round.
        bluetoothDeviceViewModel.cancelScan();
        initWaveView();
        setScanUI(currentState);
        // Picking a row enables the button that the ScanResult state greys out at 0.3 alpha.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectedIndex(position);
            binding.btnClick.setAlpha(1f);
            binding.btnClick.setEnabled(true);
        });
        myHandler = new MyHandler(new WeakReference<>(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending timeout and show-result messages, so they do not run against a destroyed
        // view.
        myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // These view models are application-scoped and outlive this fragment. Clearing the value
        // stops LiveData from redelivering a stale disconnect to the next observer.
        bluetoothDeviceViewModel.onDisConnected.setValue(null);
        chargingbinViewModel.onDisConnected.setValue(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkConnectPermissions();
    }

    @Override
    public void onPause() {
        super.onPause();
        bluetoothDeviceViewModel.cancelScan();
    }

    private void initBinding(View contentView) {
        binding = FragmentScanDeviceBinding.bind(contentView);
        viewModel = new ViewModelProvider(this).get(ScanDeviceViewModel.class);
        // Scoping to the application instance shares these view models across screens.
        // `ScanDeviceViewModel` is scoped to this fragment alone.
        bluetoothDeviceViewModel =
                new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        mAdapter = new ScanResultAdapter();
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding = binding;
    }

    /**
     * Each state is one of three mutually exclusive panels that `setScanUI` switches between.
     */
    enum SCanState {
        Scanning, ScanResult, ScanEmpty
    }

    @Override
    protected void initData(Context applicationContext) {
        initObserver();
        // A missing extra yields null, which `scanDevices` treats as an open scan.
        targetMac = getActivity().getIntent().getStringExtra("device_mac");
        LogUtil.d("test==>扫描目标为：" + targetMac);
        scanDevices(targetMac);
        viewModel.setCommonList(calmevikScanningDeviceList);
    }

    /**
     * Linear comparison of MAC strings against every device already seen in this round.
     */
    private boolean isScanExist(BleDevice bleDevice) {
        for (BleDevice device : scanningDevices) {
            if (device.getMac().equals(bleDevice.getMac())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 初始化观察者
     */
    private void initObserver() {
        // Each shared LiveData is reset to null before it is observed. Otherwise the last value
        // left by another screen would be delivered at once; every observer here ignores null.
        bluetoothDeviceViewModel.onScanFinished.setValue(null);
        bluetoothDeviceViewModel.onScanFinished.observe(getViewLifecycleOwner(), (List<BleDevice> devices) -> {
            if (devices == null || scanStartTag == -1) {
                return;
            }
            LogUtil.d("test==>扫描到设备数:" + devices.size());
            // Shows the empty panel if the scan ends with no devices or no name matches. When
            // matches exist, the timer or the scanning observer switches to results instead.
            if (devices.isEmpty() || calmevikScanningDeviceList.isEmpty()) {
                setScanUI(SCanState.ScanEmpty);
            }
        });

        bluetoothDeviceViewModel.onScanning.setValue(null);
        bluetoothDeviceViewModel.onScanning.observe(getViewLifecycleOwner(), (BleDevice bleDevice) -> {
            if (bleDevice == null || scanStartTag == -1) {
                return;
            }
            // The MAC check runs before the name check, so unnamed devices are also recorded and
            // ignored on later reports.
            if (isScanExist(bleDevice)) {
                LogUtil.d(TAG + " test==>扫描的设备已存在");
                return;
            }
            scanningDevices.add(bleDevice);

            String name = bleDevice.getName();
            if (name == null) {
                return;
            }
            LogUtil.d("test==>扫描到设备:" + bleDevice.getName() + " " + bleDevice.getMac());
            // Only an exact match of the device name against a product name lets the device into
            // the list.
            ConnectedBean dataBeanFromProduce = getDataBeanFromProduce(name);
            if (dataBeanFromProduce == null) {
                return;
            }
            dataBeanFromProduce.setDeviceMac(bleDevice.getMac());
            dataBeanFromProduce.setBleDevice(bleDevice);
            // The matched list and the adapter data grow together inside one posted runnable, and
            // the new row is notified at the last index.
            binding.getRoot().post(() -> {
                calmevikScanningDeviceList.add(dataBeanFromProduce);
                mAdapter.getData().add(dataBeanFromProduce);
                mAdapter.notifyItemInserted(mAdapter.getData().size() - 1);

                // Switches to results only after the 4-second timer has set `isCanShowResult`.
                // Before that, `MyHandler` case 2 makes the switch.
                if (isCanShowResult && currentState != SCanState.ScanResult) {
                    setScanUI(SCanState.ScanResult);
                }
            });
        });
        viewModel.insertUserDeviceCode.observe(getViewLifecycleOwner(), integer -> {
            // These four codes count as success: after 2500 ms the dialog closes, a toast shows
            // and the activity finishes. Any other code leaves the dialog to its 20-second
            // timeout.
            if (integer == 200 || integer == 500 || integer == 10001 || integer == 20001) {
                binding.getRoot()
                        .postDelayed(() -> {
                            hideLoadingDialog();
                            ToastUtils.show(getString(R.string.home_connect_successed));
                            getActivity().finish();
                        }, 2500);
            }
        });

        /**
         * 蓝牙设备--连接成功
         */
        bluetoothDeviceViewModel.onConnectSuccess.setValue(null);
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, device -> {
            if (device == null) {
                return;
            }
            // A scan still running is cancelled before the connected device is reported to the
            // server.
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            connectSuccessDealWith(device);
        });

        /**
         * 充电仓--连接成功
         */
        chargingbinViewModel.onConnectSuccess.setValue(null);
        chargingbinViewModel.onConnectSuccess.observe(this, device -> {
            if (device == null) {
                return;
            }
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            connectSuccessDealWith(device);
        });

        /**
         * 蓝牙设备--开始连接
         */
        bluetoothDeviceViewModel.onStartConnect.setValue(null);
        bluetoothDeviceViewModel.onStartConnect.observe(this, integer -> {
            if (integer == null) {
                return;
            }
            // This shows the dialog and arms the 20-second timeout. Setting the value back to null
            // stops the same start event from reopening the dialog when the observer is attached
            // again.
            showLoadingDialog();
            ToastUtils.show(getString(R.string.main_aty_connecting));
            bluetoothDeviceViewModel.onStartConnect.setValue(null);
        });
        /**
         * 充电仓--开始连接
         */
        chargingbinViewModel.onStartConnect.setValue(null);
        chargingbinViewModel.onStartConnect.observe(this, integer -> {
            if (integer == null) {
                return;
            }
            showLoadingDialog();
            ToastUtils.show(getString(R.string.main_aty_connecting));
            chargingbinViewModel.onStartConnect.setValue(null);
        });
    }

    /**
     * Searches every category's children for a product whose name equals the given name, and
     * builds a row bean with its name and icon. Returns null if the product list is not loaded yet
     * or no child matches.
     */
    private ConnectedBean getDataBeanFromProduce(String name) {
        if (commonViewModel.deviceListResultData.getValue() == null) {
            return null;
        }
        for (CalmevikProductBean productBean :
                commonViewModel.deviceListResultData.getValue()) {
            for (CalmevikProductBean.ChildrenBean produceChildren :
                    productBean.getChildren()) {
                if (produceChildren.getProductName().equals(name)) {
                    return new ConnectedBean(produceChildren.getProductName(), "", produceChildren.getIcon());
                }
            }
        }
        return null;
    }

    private void connectSuccessDealWith(BleDevice device) {
        // The server's reply arrives through the `insertUserDeviceCode` observer in
        // `initObserver`.
        InsertUserDevice insertUserDevice = new InsertUserDevice(device.getMac(), device.getName());
        viewModel.insertUserDevice(insertUserDevice);
        LogUtil.d("test==>insertUserDevice连接成功上传服务器");
    }

    /**
     * 初始水波纹
     */
    private void initWaveView() {
        // Configures the ripple animation behind the scanning panel and starts it.
        CircleWaveView waveView = binding.waveView;
        waveView.setDuration(2000);
        waveView.setSpeed(1200);
        waveView.setInitialRadius(250);
        waveView.setStyle(Paint.Style.FILL);
        waveView.setColor(Color.parseColor("#E0EBF6"));
        waveView.setInterpolator(new AccelerateInterpolator());
        waveView.start();
    }

    /**
     * Hides every panel and the button first, then shows only the parts for the requested state.
     * ScanEmpty shows an enabled rescan button; ScanResult shows a disabled add button until a row
     * is picked.
     */
    private void setScanUI(SCanState uiState) {
        binding.ivTitleRight1.setVisibility(View.INVISIBLE);
        binding.btnClick.setVisibility(View.GONE);
        binding.fragmentScanning.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.GONE);
        binding.llScanResult.setVisibility(View.GONE);
        switch (uiState) {
            case Scanning:
                binding.fragmentScanning.setVisibility(View.VISIBLE);
                break;
            case ScanEmpty:
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.btnClick.setVisibility(View.VISIBLE);
                binding.btnClick.setText("重新扫描");
                binding.btnClick.setAlpha(1f);
                binding.btnClick.setEnabled(true);
                break;
            case ScanResult:
                binding.llScanResult.setVisibility(View.VISIBLE);
                binding.ivTitleRight1.setVisibility(View.VISIBLE);
                binding.btnClick.setVisibility(View.VISIBLE);
                binding.btnClick.setText("添加设备");
                binding.btnClick.setEnabled(false);
                binding.btnClick.setAlpha(0.3f);
                break;
        }
        currentState = uiState;
    }

    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
        // After 20000 ms, `MyHandler` case 1 shows a toast and hides the dialog.
        // `hideLoadingDialog` removes every pending message with this code, including ones queued
        // by repeated calls.
        myHandler.sendEmptyMessageDelayed(TIMEOUT_TAG, 20000);
    }

    private void hideLoadingDialog() {
        myHandler.removeMessages(TIMEOUT_TAG);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        int code = messageWrap.getEventCode();
        switch (code) {
            // Code 104 forces the empty panel. Code 301 shows the same toast as the connect
            // timeout and closes the dialog.
            case 104:
                setScanUI(SCanState.ScanEmpty);
                break;
            case 200:
                messageWrap.getMessage();

                break;
            case 301:
                ToastUtils.show(R.string.ad_main_11);
                hideLoadingDialog();
            default:
                break;
        }
    }

    private void reScan() {
        scanDevices(targetMac);
        // The selection is cleared after the new round starts, so the old row index is not kept
        // for the new list.
        mAdapter.setSelectedIndex(-1);
    }

    private void scanDevices(String targetMac) {
        // Skipped when the fragment is not attached, because the round needs its activity and
        // views.
        if (!isAdded()) return;
        isCanShowResult = false;
        // Resets the round state: both lists, the show-result gate, the scanning panel and the
        // 4-second timer. The timer is re-armed after removing any pending one, so a rescan
        // restarts the full window.
        calmevikScanningDeviceList.clear();
        scanningDevices.clear();
        viewModel.setCommonList(calmevikScanningDeviceList);
        setScanUI(SCanState.Scanning);
        myHandler.removeMessages(SCANNING_UI_SHOW_TIME);
        myHandler.sendEmptyMessageDelayed(SCANNING_UI_SHOW_TIME, 4000);
        // Scanning starts 1000 ms later for an open scan, or 2000 ms later for a given MAC. It
        // only starts after the permission callback grants Bluetooth access, and not once the
        // screen has been left in the meantime.
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            ((PermissionManageActivity) getActivity()).getBluetoothPermission(new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType permissionType) {
                    if (targetMac == null || targetMac.isEmpty())//如果是扫描设备
                    {
                        bluetoothDeviceViewModel.setFuzzyNameScanRule();
                        bluetoothDeviceViewModel.startScan();
                    } else
                        bluetoothDeviceViewModel.startScanAndConnect(targetMac);
                    // Opens the gate checked by the onScanning and onScanFinished observers.
                    scanStartTag = 0;
                }

                @Override
                public void onPermissionDenied(PermissionType permissionType) {
                    ToastUtils.show(R.string.main_aty_can_not_scaned_device);
                }
            }, getString(R.string.blue_scan_permission_explain));

        }, targetMac == null || targetMac.isEmpty() ? 1000 : 2000);

    }

    private void connectNewDevice() {
        // Shows the dialog and arms its 20-second timeout before the disconnect and connect steps
        // start.
        showLoadingDialog();
        ToastUtils.show(getString(R.string.main_aty_connecting));
        //步骤 1、停止扫描
        bluetoothDeviceViewModel.cancelScan();
        //步骤 2、断开连接已连接的设备
        if (BluetoothDeviceViewModel.connectingDevice != null) {
            LogUtil.d(TAG + " test==>执行蓝牙连接动作:先断开：" + BluetoothDeviceViewModel.connectingDevice.getName());
            bluetoothDeviceViewModel.disconnect(BluetoothDeviceViewModel.connectingDevice,
                    commonViewModel.getCodeByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()));
        }
        //步骤 3、连接新设备
        new Handler().postDelayed(() -> {
            // The selected index is read when the runnable runs, not when the button was pressed.
            int selectedIndex = mAdapter.getSelectedIndex();
            BleDevice device = mAdapter.getData().get(selectedIndex).getBleDevice();
            LogUtil.d(TAG + " 执行蓝牙连接动作:再连接：" + device.getName());
            bluetoothDeviceViewModel.connect(device,
                    commonViewModel.getCodeByProductListName(device.getName())
            );
        }, 1200);
    }

    /**
     * Case 1 is the connect timeout. Case 2 ends the minimum scanning display.
     */
    private static class MyHandler extends Handler {
        ScanDeviceFragment scanDeviceFragment;

        public MyHandler(WeakReference<ScanDeviceFragment> scanDeviceFragmentWeakReference) {
            this.scanDeviceFragment = scanDeviceFragmentWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://超时连接
                    ToastUtils.show(R.string.ad_main_11);
                    scanDeviceFragment.hideLoadingDialog();
                    break;
                case 2://超时结束扫描UI
                    scanDeviceFragment.isCanShowResult = true;
                    // With no matches yet, the scanning panel stays until a later match arrives or
                    // the scan finishes.
                    if (!scanDeviceFragment.calmevikScanningDeviceList.isEmpty()) {
                        scanDeviceFragment.setScanUI(SCanState.ScanResult);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * `btn_click` has two roles: it rescans in the empty state, and otherwise it connects the
     * selected row.
     */
    private class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    getActivity().finish();
                    break;

                case R.id.iv_title_right_1:
                    reScan();
                    break;

                case R.id.iv_title_right_2:
                    // The scan is cancelled before the other activity opens.
                    bluetoothDeviceViewModel.cancelScan();
                    DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 3);
                    break;

                case R.id.btn_click:
                    if (currentState == SCanState.ScanEmpty) {
                        reScan();
                    } else {
                        connectNewDevice();
                    }
                    break;

                case R.id.ll_add_devices:
                    // Cancels the scan, opens `DevicesShowActivity` and finishes the activity that
                    // hosts this screen.
                    bluetoothDeviceViewModel.cancelScan();
                    Intent intent = new Intent(getActivity(), DevicesShowActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    break;
            }
        }

    }
}
