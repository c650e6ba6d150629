/*
 * Runs a Bluetooth LE scan, matches each discovered device against the product catalogue in the
 * shared CommonViewModel, lists the matches, and connects to the row the user taps. initData
 * registers LiveData observers and calls scanDevices, which resets the lists, shows the Scanning
 * state, arms a 3000 ms message that lets the result list appear, and after a 2 or 3 second delay
 * asks the host activity for Bluetooth permission before starting the scan. Scan callbacks feed
 * onScanning, which dedupes by MAC, matches the catalogue and inserts rows, and onScanFinished,
 * which picks the empty or end state. A successful connection is uploaded through
 * ScanDeviceViewModel, whose response code closes the loading dialog and finishes the activity.
 * setScanUI is where view visibility and the wave animation are switched together.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentScanningDeviceBinding;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.newui.sanagdevice.ConnectedBean;
import com.fenmelor.calmevik.newui.sanagdevice.DeviceFragmentContentActivity;
import com.fenmelor.calmevik.newui.sanagdevice.ScanDeviceViewModel;
import com.fenmelor.calmevik.newui.sanagdevice.ScanResultAdapter;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.calmevik.common.R;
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

/**
 * 功能描述: 设备扫描页面
 */
public class ScanningFragment extends BaseFragment {
    /**
     * Scoped to the application instance in initBinding, so its LiveData outlives this fragment;
     * each observer below first sets its stream to null so the value from an earlier screen is not
     * replayed.
     */
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ChargingbinViewModel chargingbinViewModel;
    /**
     * Scoped to this fragment; it holds the list handed over by setCommonList and performs the
     * device upload whose result arrives in insertUserDeviceCode.
     */
    private ScanDeviceViewModel viewModel;
    private FragmentScanningDeviceBinding binding;
    /**
     * Supplies the catalogue in deviceListResultData and the product codes passed to connect and
     * disconnect.
     */
    public CommonViewModel commonViewModel;

    private ScanResultAdapter mAdapter;
    /**
     * Read from the "device_name" intent extra; a non-empty value selects the exact-name scan rule
     * and a 2000 ms delay, while null or empty selects the fuzzy rule and a 3000 ms delay.
     */
    private String targetDeviceName = "";
    /**
     * Written only at the end of setScanUI; onResume restarts the animation only while this is
     * Scanning.
     */
    private SCanState currentState = SCanState.Scanning;
    /**
     * Every device seen in the current scan, including unnamed and unmatched ones, kept only for
     * MAC dedupe so each device is examined once; cleared by scanDevices.
     */
    private List<BleDevice> scanningDevices = new ArrayList<>();
    /**
     * Catalogue-matched rows for the current scan; the same instance goes to
     * viewModel.setCommonList, and its emptiness decides between ScanEnd and ScanEmpty.
     */
    List<ConnectedBean> calmevikScanningDeviceList = new ArrayList<>();
    /**
     * Stays -1 until permission is granted and a scan is started, and both scan observers drop
     * events while it is -1; after that it stays 0.
     */
    private int scanStartTag = -1;
    private MyHandler myHandler;
    /**
     * TIMEOUT_TAG and SCANNING_UI_SHOW_TIME are Handler message codes; SCANNING_ANIMATION_TIME is
     * a delay in milliseconds, not a code.
     */
    private final int TIMEOUT_TAG = 1;
    private final int SCANNING_UI_SHOW_TIME = 2;
    private final int SCANNING_ANIMATION_TIME = 3000;
    /**
     * False until the SCANNING_UI_SHOW_TIME message arrives; rows found earlier are still added to
     * the adapter, but the switch to ScanResult waits, so the animation shows for at least 3000
     * ms.
     */
    private boolean isCanShowResult = false;
    /**
     * Lottie loads this file from the app's assets folder.
     */
    private static final String SCANNING_WAVE_ANIMATION_ASSET = "search-rings-lottie.json";

    /**
     * 扫描波纹动画视图Lottie动画对象
     */
    private LottieAnimationView waveAnimationView;

    /**
     * Created lazily in showLoadingDialog and made non-cancelable, so only hideLoadingDialog
     * closes it.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * States drawn by setScanUI: Scanning shows logo, wave and tips; ScanResult shows tips and
     * list while scanning continues; ScanEmpty shows a dimmed logo, retry button, help link and
     * empty text; ScanEnd shows list, retry button and help link.
     */
    enum SCanState {
        Scanning,
        ScanResult,
        ScanEmpty,
        ScanEnd,
    }

    @Override
    protected void initView(View view) {
        // Must run first: every later step uses binding, mAdapter or the view models it assigns.
        initBinding(view);
        // Stops any scan left running in the application-scoped view model before this page draws
        // its own Scanning state.
        bluetoothDeviceViewModel.cancelScan();
        setScanUI(currentState);

        // A tap marks the row, enables the button and starts connecting to that row's device at
        // once.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mAdapter.setSelectedIndex(position);
            binding.btnClick.setAlpha(1);
            binding.btnClick.setEnabled(true);
            ConnectedBean bean = mAdapter.getData().get(position);
            connectNewDevice(bean.getBleDevice());
        });
        // scanDevices, showLoadingDialog and hideLoadingDialog all call myHandler, so they depend
        // on this assignment having run.
        myHandler = new MyHandler(new WeakReference<>(this));
        // 设置引导帮助文本下划线
        TextView tvGuideToHelp = binding.tvGuideToHelp;
        String text = tvGuideToHelp.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        tvGuideToHelp.setText(spannableString);
        binding.tvGuideToHelp.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 6);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is tied to the view lifecycle and undone in onDestroyView, so a recreated
        // view registers again without being registered twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseWaveAnimation();
        EventBus.getDefault().unregister(this);
        // Leaves null in the shared disconnect streams so a later observer does not receive the
        // last disconnect event.
        bluetoothDeviceViewModel.onDisConnected.setValue(null);
        chargingbinViewModel.onDisConnected.setValue(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复动画（如果处于扫描状态）
        if (currentState == SCanState.Scanning) {
            startWaveAnimation();
        }
    }

    /**
     * The cast needs the host to be a PermissionManageActivity, otherwise it throws
     * ClassCastException; both callbacks do nothing.
     */
    private void getBluetoothPermission() {
        ((PermissionManageActivity) getActivity()).getBluetoothPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {

            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {

            }
        }, getString(R.string.app_permission_15));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the animation view and stops scanning whenever the page leaves the foreground.
        releaseWaveAnimation();
        bluetoothDeviceViewModel.cancelScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideLoadingDialog also removes any pending timeout message.
        hideLoadingDialog();
    }

    private void initBinding(View view) {
        binding = FragmentScanningDeviceBinding.bind(view);
        // Only this view model is scoped to the fragment; the three below use the application
        // instance as their store, so their state is shared with other screens.
        viewModel = new ViewModelProvider(this).get(ScanDeviceViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);

        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        // Lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);

        mAdapter = new ScanResultAdapter();
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Hands the binding to the base class field as well.
        mBinding = binding;

    }

    @Override
    protected int layoutId() {
        return com.fenmelor.calmevik.R.layout.fragment_scanning_device;
    }

    @Override
    protected void initData(Context context) {
        initObserver();
        // A missing extra yields null, which scanDevices treats the same as an empty name.
        targetDeviceName = getActivity().getIntent().getStringExtra("device_name");
        LogUtil.d("test==>扫描目标为： targetDeviceName: " + targetDeviceName);
        scanDevices(targetDeviceName);
        // Passes the same list object that scanDevices clears and the onScanning observer fills.
        viewModel.setCommonList(calmevikScanningDeviceList);

    }

    /**
     * Linear search comparing MAC strings with equals; cost grows with the number of devices seen.
     */
    private boolean isScanExist(BleDevice bleDevice) {
        for (BleDevice device : scanningDevices) {
            if (device.getMac().equals(bleDevice.getMac())) {
                return true;
            }
        }
        return false;
    }

    private void initObserver() {
        // LiveData replays its latest value to a new observer, so clearing it first keeps a
        // previous scan's result from drawing this page's final state.
        bluetoothDeviceViewModel.onScanFinished.setValue(null);
        bluetoothDeviceViewModel.onScanFinished.observe(getViewLifecycleOwner(), bleDevices -> {
            if (bleDevices == null) {
                return;
            }
            if (scanStartTag == -1) {
                return;
            }
            LogUtil.d("test==>扫描到设备数:" + bleDevices.size());
            // Found devices that all fail the catalogue match still give ScanEmpty; for example, 5
            // devices found and 0 matched leads to ScanEmpty, not ScanEnd.
            if (bleDevices.isEmpty() || calmevikScanningDeviceList.isEmpty()) {
                setScanUI(SCanState.ScanEmpty);
            } else {
                setScanUI(SCanState.ScanEnd);
            }
        });
        bluetoothDeviceViewModel.onScanning.setValue(null);
        bluetoothDeviceViewModel.onScanning.observe(getViewLifecycleOwner(), bleDevice -> {
            if (bleDevice == null) {
                return;
            }
            if (scanStartTag == -1) {
                return;
            }
            // 已存在扫描设备list
            if (isScanExist(bleDevice)) {
                LogUtil.d(TAG + " test==>扫描的设备已存在");
            } else {
                // Recorded before the name check, so unnamed or unmatched devices are not examined
                // again.
                scanningDevices.add(bleDevice);
                String name = bleDevice.getName();
                if (name != null) {
                    LogUtil.d("test==>扫描到设备:" + bleDevice.getName() + " " + bleDevice.getMac());
                    // Null when the catalogue is not loaded yet or no entry matches, and the
                    // device is then not listed.
                    ConnectedBean connectedBean = getDataBeanFromProduce(name);
                    if (connectedBean != null) {
                        connectedBean.setDeviceMac(bleDevice.getMac());
                        connectedBean.setBleDevice(bleDevice);
                        // Posted to the root view's queue, so the list and adapter change together
                        // on the main thread.
                        binding.getRoot().post(() -> {
                            calmevikScanningDeviceList.add(connectedBean);
                            mAdapter.getData().add(connectedBean);
                            mAdapter.notifyItemInserted(mAdapter.getData().size() - 1);
                            // Before the 3000 ms gate opens, rows pile up without a state change;
                            // after it opens, only the first new row redraws the UI, because later
                            // ones find ScanResult already set.
                            if (!isCanShowResult) {
                                return;
                            }
                            if (currentState == SCanState.ScanResult) {
                                return;
                            }
                            setScanUI(SCanState.ScanResult);
                        });
                    }
                }
            }
        });
        viewModel.insertUserDeviceCode.observe(getViewLifecycleOwner(), integer -> {
            // Any of these three codes closes the dialog and finishes the activity after 2500 ms;
            // other codes leave the dialog for the 20000 ms timeout to close.
            if (integer == 200 || integer == 500 || integer == 20001) {
                binding.getRoot().postDelayed(() -> {
                    hideLoadingDialog();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }, 2500);
            }
        });
        bluetoothDeviceViewModel.onConnectSuccess.setValue(null);
        // Observed with the fragment as owner rather than the view owner, unlike the scan streams
        // above.
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, bleDevice -> {
            if (bleDevice == null) {
                return;
            }
            // A scan still running when the connection succeeds is stopped before the upload.
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            connectSuccessDealWith(bleDevice);
        });

        // Success from either view model triggers the same upload.
        chargingbinViewModel.onConnectSuccess.setValue(null);
        chargingbinViewModel.onConnectSuccess.observe(this, bleDevice -> {
            if (bleDevice == null) {
                return;
            }
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            connectSuccessDealWith(bleDevice);
        });
        bluetoothDeviceViewModel.onStartConnect.setValue(null);
        bluetoothDeviceViewModel.onStartConnect.observe(this, integer -> {
            if (integer == null) {
                return;
            }

                showLoadingDialog();
                ToastUtils.show(getString(com.fenmelor.calmevik.R.string.ad_main_10));
                // Resetting to null calls this observer once more with null, which returns early,
                // and keeps a new observer from replaying the start event.
                bluetoothDeviceViewModel.onStartConnect.setValue(null);

        });
        chargingbinViewModel.onStartConnect.setValue(null);
        chargingbinViewModel.onStartConnect.observe(this, integer -> {
            if (integer == null) {
                return;
            }
            showLoadingDialog();
            ToastUtils.show(getString(com.fenmelor.calmevik.R.string.ad_main_10));
            chargingbinViewModel.onStartConnect.setValue(null);

        });
    }


    /**
     * Walks every product group's children and returns a new bean for the first child whose
     * productName equals the advertised name and whose supportBroadcastMac is 0; a child that
     * matches the name with any other supportBroadcastMac value is skipped, and the search goes
     * on.
     */
    private ConnectedBean getDataBeanFromProduce(String name) {
        List<CalmevikProductBean> data = commonViewModel.deviceListResultData.getValue();
        if (data == null) {
            return null;
        }
        for (CalmevikProductBean bean : commonViewModel.deviceListResultData.getValue()) {
            List<CalmevikProductBean.ChildrenBean> list = bean.getChildren();
            for (CalmevikProductBean.ChildrenBean childrenBean : list) {
                if (childrenBean.getProductName().equals(name)) {
                    if (childrenBean.getSupportBroadcastMac() == 0) {
                        return new ConnectedBean(childrenBean.getBtName(), "", childrenBean.getIcon());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the upload from the connected device's MAC and name; the server's answer comes back
     * through the insertUserDeviceCode observer.
     */
    private void connectSuccessDealWith(BleDevice device) {
        // 上传SANAG设备数据
        InsertUserDevice insertUserDevice = new InsertUserDevice(device.getMac(), device.getName());
        viewModel.insertUserDevice(insertUserDevice);
        LogUtil.d("test==>insertUserDevice连接成功上传服务器");
    }

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, so these
     * messages run where initView ran.
     */
    private class MyHandler extends Handler {
        ScanningFragment scanningFragment;
        public MyHandler(WeakReference<ScanningFragment> weakReference) {
            scanningFragment = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent 20000 ms after showLoadingDialog; it fires only if hideLoadingDialog did
                // not remove it first.
                case TIMEOUT_TAG:
                    ToastUtils.show(com.fenmelor.calmevik.R.string.ad_main_11);
                    hideLoadingDialog();
                    break;
                case SCANNING_UI_SHOW_TIME:
                    // Opens the gate for the result list; with no matches yet the page stays in
                    // Scanning until a match arrives or the scan finishes.
                    isCanShowResult = true;
                    if (!calmevikScanningDeviceList.isEmpty()) {
                        setScanUI(SCanState.ScanResult);

                    }

                    break;
            }
        }
    }

    /**
     * Bound to the layout through setOnClick and dispatched by view id.
     */
    private class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case com.fenmelor.calmevik.R.id.iv_back:
                    getActivity().finish();
                    break;
                case com.fenmelor.calmevik.R.id.iv_title_right_1:
                    reScan();
                    break;
                // Stops scanning before opening the other activity with the value 3.
                case com.fenmelor.calmevik.R.id.iv_title_right_2:
                    bluetoothDeviceViewModel.cancelScan();
                    DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 3);
                    break;
                case com.fenmelor.calmevik.R.id.btn_click:
                    reScan();
                    break;
                // Stops scanning, opens DevicesShowActivity and finishes this screen, so back does
                // not return here.
                case com.fenmelor.calmevik.R.id.ll_add_devices: {
                    bluetoothDeviceViewModel.cancelScan();
                    Intent intent = new Intent(getActivity(), DevicesShowActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            }
        }
    }

    /**
     * Restarts the whole scan cycle, then clears the row selection with -1.
     */
    private void reScan() {
        scanDevices(targetDeviceName);
        mAdapter.setSelectedIndex(-1);
    }

    /**
     * Builds the view at most once per release cycle and does not restart it while it is already
     * playing, so repeated calls are harmless.
     */
    private void startWaveAnimation() {
        if (binding == null) return;

        // 1. 如果 LottieAnimationView 不存在，则创建并添加到容器中
        if (waveAnimationView == null) {
            waveAnimationView = new LottieAnimationView(requireContext());

            // 设置宽高（基于容器）
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;  // 内部居中
            waveAnimationView.setLayoutParams(params);

            // 配置 Lottie 属性
            waveAnimationView.setAnimation(SCANNING_WAVE_ANIMATION_ASSET);
            waveAnimationView.setRepeatCount(LottieDrawable.INFINITE);  // 无限循环

            // 添加到容器中
            binding.waveContainer.addView(waveAnimationView);
            LogUtil.d(TAG + "test==>CalmevikAi：初始化扫描波纹动画View");
        }

        // 2. 开始播放动画
        if (!waveAnimationView.isAnimating()) {
            waveAnimationView.playAnimation();
            LogUtil.d(TAG + "test==>CalmevikAi：启动扫描波纹动画");
        }
    }

    /**
     * 释放并停止波纹动画
     */
    private void releaseWaveAnimation() {
        // Nulling the reference makes the next startWaveAnimation create and add a fresh view.
        if (binding == null || waveAnimationView == null) return;
        waveAnimationView.cancelAnimation();  // 停止动画
        binding.waveContainer.removeView(waveAnimationView);  // 从容器中移除
        waveAnimationView = null;  // 清空引用
        LogUtil.d(TAG + "test==>CalmevikAi：释放扫描波纹动画View");
    }

    /**
     * Hides every control first, so switching from any state leaves nothing from the previous one,
     * then shows the controls for the new state; the animation runs only in Scanning.
     */
    private void setScanUI(SCanState state) {
        // 所有控件默认隐藏
        binding.btnClick.setVisibility(View.GONE);
        binding.tvGuideToHelp.setVisibility(View.GONE);
        binding.ivLogo.setVisibility(View.GONE);
        binding.waveContainer.setVisibility(View.GONE);  // 隐藏波纹容器
        binding.llScanResult.setVisibility(View.GONE);
        binding.llScanningTips.setVisibility(View.GONE);
        binding.tvEmptyText.setVisibility(View.GONE);

        switch (state) {
            case Scanning:
                // Restores full opacity because ScanEmpty dims the logo to 0.36.
                binding.ivLogo.setAlpha(1.0f);
                binding.ivLogo.setVisibility(View.VISIBLE);
                binding.waveContainer.setVisibility(View.VISIBLE);  // 显示波纹容器
                binding.llScanningTips.setVisibility(View.VISIBLE);
                break;
            case ScanResult:
                binding.llScanningTips.setVisibility(View.VISIBLE);  // 保持提示显示
                binding.llScanResult.setVisibility(View.VISIBLE);
                break;
            case ScanEmpty:
                binding.ivLogo.setAlpha(0.36f);
                binding.ivLogo.setVisibility(View.VISIBLE);
                binding.btnClick.setVisibility(View.VISIBLE);
                binding.tvGuideToHelp.setVisibility(View.VISIBLE);
                binding.tvEmptyText.setVisibility(View.VISIBLE);
                break;
            case ScanEnd:
                binding.llScanResult.setVisibility(View.VISIBLE);
                binding.btnClick.setVisibility(View.VISIBLE);
                binding.tvGuideToHelp.setVisibility(View.VISIBLE);
                break;
        }

        // 启动或停止动画
        if (state == SCanState.Scanning) {
            startWaveAnimation();
        } else {
            releaseWaveAnimation();
        }

        currentState = state;  // 更新当前状态
    }

    /**
     * Each call queues another TIMEOUT_TAG message, and all of them are removed together by
     * hideLoadingDialog; exceptions while showing are ignored.
     */
    private void showLoadingDialog() {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity());
                mLoadingDialog.setCancelable(false);
            }
            mLoadingDialog.show();
            myHandler.sendEmptyMessageDelayed(TIMEOUT_TAG, 20000);
        } catch (Exception ignored) {
        }
    }

    private void hideLoadingDialog() {
        try {
            // Removing the timeout first keeps the timeout toast from appearing after a normal
            // close.
            myHandler.removeMessages(TIMEOUT_TAG);
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("hideLoadingDialog ==>IllegalArgumentException:" + e.toString());
        }
    }

    /**
     * EventBus delivers these on the main thread; code 104 draws ScanEmpty and code 301 shows the
     * same toast and hides the dialog as the timeout does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 104:
                setScanUI(SCanState.ScanEmpty);
                break;
            case 200:
                message.getMessage();
                break;
            case 301:
                ToastUtils.show(com.fenmelor.calmevik.R.string.ad_main_11);
                hideLoadingDialog();
                break;
        }
    }

    private void scanDevices(String targetDeviceName) {
        // Returns before any state change if the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        isCanShowResult = false;
        calmevikScanningDeviceList.clear();
        scanningDevices.clear();
        viewModel.setCommonList(calmevikScanningDeviceList);

        setScanUI(SCanState.Scanning);
        // Removing the old gate message first means a rescan at 2000 ms into a previous scan does
        // not open the gate 1000 ms later; the new message fires 3000 ms after this call.
        myHandler.removeMessages(SCANNING_UI_SHOW_TIME);
        myHandler.sendEmptyMessageDelayed(SCANNING_UI_SHOW_TIME, SCANNING_ANIMATION_TIME);
        // The delayed task and permission callbacks reach the fragment only through this reference
        // and return early when it is gone or detached.
        WeakReference weakThis = new WeakReference(this);
        try {
            // 延迟申请蓝牙权限后开始扫描
            new Handler().postDelayed(() -> {
                ScanningFragment fragment = (ScanningFragment) weakThis.get();
                if (fragment ==null || !fragment.isAdded()) {
                    return;
                }
                PermissionManageActivity activity = (PermissionManageActivity) fragment.getActivity();
                if (activity == null) {
                    return;
                }
                activity.getBluetoothPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionType permissionType) {
                        ScanningFragment fragment = (ScanningFragment) weakThis.get();
                        if (fragment ==null || !fragment.isAdded()) {
                            return;
                        }
                        // Stops any running scan so the new name rule applies to a fresh scan.
                        fragment.bluetoothDeviceViewModel.cancelScan();
                        if (targetDeviceName != null && !targetDeviceName.isEmpty()) {
                            fragment.bluetoothDeviceViewModel.setNameScanRule(targetDeviceName);
                            fragment.bluetoothDeviceViewModel.startScan();
                        } else {
                            fragment.bluetoothDeviceViewModel.setFuzzyNameScanRule();
                            fragment.bluetoothDeviceViewModel.startScan();
                        }
                        // Lets the onScanning and onScanFinished observers start handling events.
                        scanStartTag = 0;
                    }

                    @Override
                    public void onPermissionDenied(PermissionType permissionType) {
                        // On denial a toast is shown and the activity is finished.
                        ScanningFragment fragment = (ScanningFragment) weakThis.get();
                        if (fragment ==null || !fragment.isAdded()) {
                            return;
                        }
                        ToastUtils.show(fragment.getContext(), R.string.app_permission_07);
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().finish();
                        }

                    }
                }, fragment.getString(R.string.app_permission_15));
            }, targetDeviceName != null && !targetDeviceName.isEmpty() ? 2000L : 3000L);
        } catch (Exception e) {
            LogUtil.d("异常捕获：" + e.toString());
        }
    }

    /**
     * Shows the dialog, stops scanning and disconnects the device held in the static
     * connectingDevice, using its catalogue product code; the connect request follows 1200 ms
     * later.
     */
    private void connectNewDevice(BleDevice bleDevice) {
        showLoadingDialog();
        bluetoothDeviceViewModel.cancelScan();
        if (BluetoothDeviceViewModel.connectingDevice != null) {
            LogUtil.d(TAG + " test==>执行蓝牙连接动作:先断开：" + BluetoothDeviceViewModel.connectingDevice.getName());
            bluetoothDeviceViewModel.disconnect(BluetoothDeviceViewModel.connectingDevice, commonViewModel.getCodeByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()));
        }
        new Handler().postDelayed(() -> {
            LogUtil.d(TAG + " 执行蓝牙连接动作:再连接：" + bleDevice.getName());
            bluetoothDeviceViewModel.connect(bleDevice, commonViewModel.getCodeByProductListName(bleDevice.getName()));
        }, 1200);
    }

    /**
     * Same sequence as the other overload plus a connecting toast, but the row is read from the
     * adapter's selected index when the delayed task runs, not when this is called.
     */
    private void connectNewDevice() {
        showLoadingDialog();
        ToastUtils.show(getString(com.fenmelor.calmevik.R.string.main_aty_connecting));
        bluetoothDeviceViewModel.cancelScan();
        if (BluetoothDeviceViewModel.connectingDevice != null) {
            LogUtil.d(TAG + " test==>执行蓝牙连接动作:先断开：" + BluetoothDeviceViewModel.connectingDevice.getName());
            bluetoothDeviceViewModel.disconnect(BluetoothDeviceViewModel.connectingDevice, commonViewModel.getCodeByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()));
        }
        new Handler().postDelayed(() -> {
            int index = mAdapter.getSelectedIndex();
            ConnectedBean data = mAdapter.getData().get(index);

            BleDevice bleDevice = data.getBleDevice();
            LogUtil.d(TAG + " 执行蓝牙连接动作:再连接：" + bleDevice.getName());
            bluetoothDeviceViewModel.connect(bleDevice, commonViewModel.getCodeByProductListName(bleDevice.getName()));
        }, 1200);
    }
}
