/*
 * Home screen fragment that lists AI tools and shows the chosen Bluetooth device with its battery
 * levels and connection state. initData attaches observers and asks the fragment-scoped view model
 * for the tool list and the device list. The device list is copied into the application-scoped
 * CalmevikDeviceModel, whose observer picks the device to show and stores it in deviceMessage.
 * Connect, disconnect and notify events from the shared Bluetooth and charging-bin view models
 * switch views through setUIByState and post battery values, which the battery observers write to
 * the screen. EventBus delivery is active from onCreateView to onDestroyView.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PermissionDealwithFragment;
import com.fenmelor.calmevik.databinding.FragmentCalmevikHomeBinding;
import com.fenmelor.calmevik.network.result.AiToolListResult;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.newui.aibox.AiBoxActivity;
import com.fenmelor.calmevik.ui.device.BluetoothControlActivity;
import com.fenmelor.calmevik.ui.device.EarphoneWithChargingbinActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinControlActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.ui.search.SearchEarphoneNewActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.ui.aichat.AIChatActivity;
import com.calmevik.galaxy.ui.chat.AiChatGptXinActivity;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面，用于展示AI工具列表(AI对话、AI工具)，当前连接的设备信息等
 */
public class CalmevikHomeFragment extends PermissionDealwithFragment {
    /**
     * Created in initBinding, so initView must call initBinding before it touches the adapter.
     */
    private ToolsAdapter mAdapter;
    private CalmevikHomeViewModel viewModel;
    private ChargingbinViewModel chargingbinViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private CalmevikDeviceModel calmevikDeviceModel;
    private FragmentCalmevikHomeBinding binding;
    /**
     * Stays null until the device-list observer picks a device; the battery query, the notify
     * handler and the find-device click all check for null first.
     */
    private MyConnectedDevicesResult.DataDTO deviceMessage = null;
    private UIState currentState = UIState.doubleBattery;


    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_home;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and only while the fragment is
     * registered; every event code except 105 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        int eventCode = message.getEventCode();
        if (eventCode == 105) {
            //开始收集地理信息
            viewModel.getGeodeLocation();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        removeObserver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests battery levels again each time the fragment starts; this does nothing until a
        // device has been chosen and a connection exists.
        sendGetBatteryCMD();
    }

    /**
     * Chooses the query commands by product id: pid 39 sends two commands, pid 40 sends one, pids
     * 41, 42 and 44 send the first command that 39 uses, and any other pid sends nothing. Replies
     * come back as bytes through bluetoothDeviceNotifyLiveData and are handled by
     * updateUIOnNotify.
     */
    private void sendGetBatteryCMD() {
        if (deviceMessage == null) return;
        if (BluetoothDeviceViewModel.isConnected()) {
            switch (deviceMessage.getPid()) {
                case 39:
                    bluetoothDeviceViewModel.sendDataSafety("aa330100", true);
                    bluetoothDeviceViewModel.sendDataSafety("aa320100", true);
                    break;
                case 40:
                    bluetoothDeviceViewModel.sendDataSafety("aa280100", true);
                    break;
                case 41:
                case 42:
                case 44:
                    bluetoothDeviceViewModel.sendDataSafety("aa330100", true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        // The listener is set here, after initBinding, because initBinding is what creates
        // mAdapter.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> mAdapterOnItemClick(position));
        // Sets only the connection look; the device-specific layout is applied later, once
        // updateUIByDeviceMessage runs.
        if (BluetoothDeviceViewModel.isConnected()) {
            setUIByState(UIState.connected);
        } else {
            setUIByState(UIState.disconnected);
        }
        binding.ivCalmevikLogo.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

            }
        });
    }

    /**
     * The tapped row's tool id, not its position, picks the destination: 1 opens voice chat, 2
     * opens the drawing tool, 3 opens the chat screen, and any other id does nothing.
     */
    private void mAdapterOnItemClick(int position) {
        AiToolListResult.DataDTO item = mAdapter.getData().get(position);
        int id = item.getId();
        switch (id) {
            case 1:
                // AI对话
                goAIChatActivity();
                break;
            case 2:
                //AI生图工具
                CreativeDrawingActivity.intentToCreativeDrawing(getActivity(), "");
                break;
            case 3:
                goToChat("");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a classify item of type 1 and id 1 that carries the question, and sends it as the
     * "data" extra; the tool list passes an empty question.
     */
    private void goToChat(String question) {
        GetChatGptClassifyIdListResult.DataDTO dataDTO = new GetChatGptClassifyIdListResult.DataDTO();
        dataDTO.setType(1);
        dataDTO.setId(1);
        dataDTO.setExtrasQuestion(question);
        Intent intent = new Intent(getContext(), AiChatGptXinActivity.class);
        intent.putExtra("data", dataDTO);
        startActivity(intent);
    }

    private void initBinding(View view) {
        binding = FragmentCalmevikHomeBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(CalmevikHomeViewModel.class);
        // These view models come from the application-level provider, so their values are shared
        // with other screens and outlive this fragment; only CalmevikHomeViewModel is scoped to the
        // fragment.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);

        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        calmevikDeviceModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceModel.class);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        mAdapter = new ToolsAdapter();
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Also stored in the base class field so the shared fragment code works on the same
        // binding.
        mBinding = binding;
    }

    @Override
    protected void initData(Context context) {
        // Observers are attached before the two requests are sent.
        initObserver();
        viewModel.getAiToolList();
        viewModel.getConnectedDevicesList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initObserver() {
        // Null or empty lists are dropped, so an empty server result leaves the previously chosen
        // device shown. postValue hands the list to the application-scoped model, where the
        // observer further down picks the device.
        viewModel.mConnectedDevicesResultLiveData.observe(getViewLifecycleOwner(), dataDTOS -> {
            if (dataDTOS != null && dataDTOS.size() > 0) {
                LogUtil.d("test====>mConnectedDevicesResultLiveData.observe");
                calmevikDeviceModel.appConnectedDevicesResultLiveData.postValue(dataDTOS);
            }
        });
        viewModel.mAiToolListResultLiveData.observe(getViewLifecycleOwner(), dataDTOS -> {
            if (dataDTOS != null && dataDTOS.size() > 0) {
                viewModel.setCommonList(dataDTOS);
            }
        });
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), data -> {
            updateUIOnNotify(data);
        });
        // Owned by the view, like the observers above.
        bluetoothDeviceViewModel.onConnectSuccess.observe(getViewLifecycleOwner(), device1 -> {
            if (device1 == null) return;
            LogUtil.d("test====>bluetoothDeviceViewModel.onConnectSuccess");
            // The UI switch is posted to the next pass of the main loop. The device list is
            // fetched again, and the battery query runs 2000 ms later instead of at once.
            binding.getRoot().post(() -> setUIByState(UIState.connected));
            viewModel.getConnectedDevicesList();
            binding.getRoot().postDelayed(this::sendGetBatteryCMD, 2000);
        });
        // LiveData hands its stored value to each new observer, so clearing it here stops a
        // disconnect recorded earlier from re-running the location insert and the disconnected UI
        // each time the view is created; the observer skips the null.
        bluetoothDeviceViewModel.onDisConnected.setValue(null);
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), device1 -> {
            if (device1 == null) return;
            LogUtil.d("test====>bluetoothDeviceViewModel.onDisConnected");
            // The last known location is saved against the disconnected device, and the save is
            // skipped if no location has been stored yet.
            AMapLocation aMapLocation = viewModel.aMapLocationMutableLiveData.getValue();
            if (aMapLocation != null) {
                viewModel.insertDeviceLocation(aMapLocation, device1);
            }
            // The connection is checked again after 1000 ms, so a reconnect within that second
            // keeps the screen in its connected look.
            binding.getRoot().postDelayed(() -> {
                if (!BluetoothDeviceViewModel.isConnected()) {
                    setUIByState(UIState.disconnected);
                }
            }, 1000);
        });
        // The charging-case level is shown in the centre battery text.
        chargingbinViewModel.liveDateQuantity.observe(getViewLifecycleOwner(), integer -> {
            calmevikDeviceModel.CBatteryLiveData.postValue(integer);
        });
        // Unlike the Bluetooth connect path, this path does not schedule a battery query.
        chargingbinViewModel.onConnectSuccess.observe(getViewLifecycleOwner(), device1 -> {
            if (device1 == null) return;
            LogUtil.d("test====>chargingbinViewModel.onConnectSuccess");
            binding.getRoot().post(() -> setUIByState(UIState.connected));
            viewModel.getConnectedDevicesList();
        });
        chargingbinViewModel.onDisConnected.setValue(null);
        chargingbinViewModel.onDisConnected.observe(getViewLifecycleOwner(), device1 -> {
            if (device1 == null) return;
            LogUtil.d("test====>chargingbinViewModel.onDisConnected");
            binding.getRoot().postDelayed(() -> {
                // The delayed check reads the Bluetooth connection state, not any charging-case
                // state.
                if (!BluetoothDeviceViewModel.isConnected()) {
                    setUIByState(UIState.disconnected);
                }
            }, 1000);
        });
        // A new view receives the value already held in the application-scoped model once it
        // starts, so the last known level is shown, 0 before any report.
        calmevikDeviceModel.CBatteryLiveData.observe(getViewLifecycleOwner(), battery -> {
            if (battery != null) {
                binding.tvCBattery.setText(battery + "%");
            }
        });
        calmevikDeviceModel.LBatteryLiveData.observe(getViewLifecycleOwner(), battery -> {
            if (battery != null) {
                binding.tvLBattery.setText(battery + "%");
            }
        });
        calmevikDeviceModel.RBatteryLiveData.observe(getViewLifecycleOwner(), battery -> {
            if (battery != null) {
                binding.tvRBattery.setText(battery + "%");
            }
        });
        // Picks the device to show. It reads the MAC saved under "last_connected_device" (default
        // empty string) and looks it up in the list; if nothing is saved or the MAC is not in the
        // list, it uses the first entry's id. Example: two devices are returned and the saved MAC
        // matches neither, so the device at index 0 is used. requireNonNull throws if the
        // preference lookup returns null.
        calmevikDeviceModel.appConnectedDevicesResultLiveData.observe(getViewLifecycleOwner(), dataDTOS -> {
            if (dataDTOS == null || dataDTOS.size() == 0) {
                return;
            }
            String macAddress = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
            if (Objects.requireNonNull(macAddress).isEmpty()) {
                deviceMessage = viewModel.getDeviceMessageByConnectedMac(dataDTOS, dataDTOS.get(0).getId());
            } else {
                deviceMessage = viewModel.getDeviceMessageByConnectedMac(dataDTOS, macAddress);
                if (deviceMessage == null) {
                    deviceMessage = viewModel.getDeviceMessageByConnectedMac(dataDTOS, dataDTOS.get(0).getId());
                }
            }
            updateUIByDeviceMessage(deviceMessage);
        });
    }

    /**
     * Order matters, because later calls override earlier ones: find icon, then battery layout,
     * then hiding all battery views when displayPower is 0, then the connection state last.
     * Example: pid 39 with supportFindHeadphones 1 and displayPower 0 shows the find icon,
     * switches to the two-battery layout, then hides both layouts and the icon, and finally sets
     * alpha and the "--" texts for the connection state.
     */
    private void updateUIByDeviceMessage(MyConnectedDevicesResult.DataDTO deviceMessage) {
        if (deviceMessage == null) return;
        LogUtil.d("test====>updateUIByDeviceMessage");
        if (deviceMessage.getSupportFindHeadphones() == 1) {
            setUIByState(UIState.findDevice);
        } else {
            setUIByState(UIState.unFindDevice);
        }
        if (deviceMessage.getPid() == 39) {
            setUIByState(UIState.doubleBattery);
        } else {
            setUIByState(UIState.centerBattery);
        }
        if (deviceMessage.getDisplayPower() == 0) {
            setUIByState(UIState.unSupporBattery);
        }
        if (BluetoothDeviceViewModel.isConnected()) {
            setUIByState(UIState.connected);
        } else {
            setUIByState(UIState.disconnected);
        }
        GlideUtil.loadImg(this, deviceMessage.getIcon(), binding.ivConnectedDevice);
        binding.tvDeviceName.setText(deviceMessage.getName());
    }

    /**
     * data[1] selects the field and data[3] is the level, widened from a signed byte, so raw
     * values above 127 become negative. Arrays shorter than four bytes throw, and any other value
     * of data[1] is ignored.
     */
    private void updateUIOnNotify(byte[] data) {
        switch (data[1]) {
            case 0x28:
                int battery = data[3];
                calmevikDeviceModel.CBatteryLiveData.postValue(battery);
                break;
            case 0x32:
                int Lbattery = data[3];
                calmevikDeviceModel.LBatteryLiveData.postValue(Lbattery);
                break;
            case 0x33:
                int Rbattery = data[3];
                // Pid 39 is the only product shown with the left/right layout, so for every other
                // pid this value goes to the centre text.
                if (deviceMessage != null && deviceMessage.getPid() == 39) {
                    calmevikDeviceModel.RBatteryLiveData.postValue(Rbattery);
                } else {
                    calmevikDeviceModel.CBatteryLiveData.postValue(Rbattery);
                }
                break;
        }
    }

    private void toDeviceDetailActivity() {
        if (BluetoothDeviceViewModel.isConnected() && deviceMessage != null) {
            BleManager.getInstance().cancelScan();
            Intent intent;
            if (deviceMessage.getCode() == 5 || deviceMessage.getCode() == 6 || deviceMessage.getCode() == 7){
                intent = new Intent(getActivity(), ChargingbinControlActivity.class);
            }else if(deviceMessage.getCode() == 8){
                intent = new Intent(getActivity(), EarphoneWithChargingbinActivity.class);
            } else if (deviceMessage.getSupportAiControl() == 1) {
                intent = new Intent(getActivity(), AiBoxActivity.class);
            } else {
                intent = new Intent(getActivity(), BluetoothControlActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", deviceMessage.getName());
            bundle.putString("MAC", deviceMessage.getId());
            bundle.putString("show_name", deviceMessage.getBtName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            if (deviceMessage != null) {
                bluetoothDeviceViewModel.startScanAndConnect(deviceMessage.getId());
            }else{
                ToastUtils.show(getString(R.string.ununited));
            }
        }
    }

    /**
     * Each value is an instruction to setUIByState rather than a single screen state; several are
     * applied one after another to build the final look.
     */
    enum UIState {
        doubleBattery,
        centerBattery,
        connected,
        disconnected,
        findDevice,
        unFindDevice,
        unSupporBattery,
    }

    /**
     * Each case changes only its own views, so calls can be combined; disconnected also resets all
     * three battery texts to "--", and a later battery update overwrites them.
     */
    private synchronized void setUIByState(UIState state) {
        switch (state) {
            case doubleBattery:
                LogUtil.d("test===>更新Ui doubleBattery");
                binding.llCenterBattery.setVisibility(View.GONE);
                binding.llDefBattery.setVisibility(View.VISIBLE);
                break;
            case centerBattery:
                LogUtil.d("test===>更新Ui centerBattery");
                binding.llCenterBattery.setVisibility(View.VISIBLE);
                binding.llDefBattery.setVisibility(View.GONE);
                break;
            case connected:
                LogUtil.d("test===>更新Ui connected");
                binding.frameLayoutDevice.setAlpha(1f);
                binding.tvDeviceName.setAlpha(1f);
                binding.ivConnectState.setAlpha(1f);
                binding.llDefBattery.setAlpha(1f);
                binding.llCenterBattery.setAlpha(1f);
                binding.ivConnectState.setSelected(true);
                break;
            case disconnected:
                LogUtil.d("test===>更新Ui disconnected");
                binding.ivConnectState.setSelected(false);
                binding.frameLayoutDevice.setAlpha(0.5f);
                binding.tvDeviceName.setAlpha(0.5f);
                binding.ivConnectState.setAlpha(0.5f);
                binding.llDefBattery.setAlpha(0.5f);
                binding.llCenterBattery.setAlpha(0.5f);
                binding.tvRBattery.setText("--");
                binding.tvLBattery.setText("--");
                binding.tvCBattery.setText("--");
                break;
            case findDevice:
                LogUtil.d("test===>更新Ui findDevice");
                binding.ivFindDevice.setVisibility(View.VISIBLE);
                break;
            case unFindDevice:
                LogUtil.d("test===>更新Ui unFindDevice");
                binding.ivFindDevice.setVisibility(View.INVISIBLE);
                break;
            // Also hides the find icon, overriding an earlier findDevice call.
            case unSupporBattery:
                LogUtil.d("test===>更新Ui unSupporBattery");
                binding.llCenterBattery.setVisibility(View.GONE);
                binding.llDefBattery.setVisibility(View.GONE);
                binding.ivFindDevice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every button first asks for Bluetooth permission with an explanation string, and a denial
     * shows the same toast. The host activity must be a PermissionManageActivity, or the cast
     * throws. Find-device acts only when the fragment is attached and a device has been chosen;
     * the list button opens page 2 of DeviceFragmentContentActivity and the add button opens page
     * 1.
     */
    private class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            PermissionManageActivity activity = (PermissionManageActivity) getActivity();
            switch (v.getId()) {
                case R.id.iv_find_device:
                    if (isAdded() && deviceMessage != null) {
                        activity.getBluetoothPermission(new OnPermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionType permissionType) {
                                Intent intent = new Intent(requireContext(), SearchEarphoneNewActivity.class);
                                intent.putExtra("id",deviceMessage.getId());
                                intent.putExtra("name",deviceMessage.getName());
                                requireContext().startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied(PermissionType permissionType) {
                                ToastUtils.show(R.string.main_aty_can_not_scaned_device);
                            }
                        },getString(R.string.blue_scan_permission_explain));
                    }
                    break;
                case R.id.iv_connected_list:
                    activity.getBluetoothPermission(new OnPermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionType permissionType) {
                            DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 2);
                        }

                        @Override
                        public void onPermissionDenied(PermissionType permissionType) {
                            ToastUtils.show(R.string.main_aty_can_not_scaned_device);
                        }
                    },getString(R.string.blue_scan_permission_explain));
                    break;
                case R.id.iv_add_device:
                    activity.getBluetoothPermission(new OnPermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionType permissionType) {
                            DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 1);
                        }

                        @Override
                        public void onPermissionDenied(PermissionType permissionType) {
                            ToastUtils.show(R.string.main_aty_can_not_scaned_device);
                        }
                    },getString(R.string.blue_scan_permission_explain));
                    break;
            }
        }
    }

    /**
     * Opens voice chat at once if microphone permission is held; otherwise it asks for it and
     * opens the screen only when every requested permission is granted. A permanent denial sends
     * the user to the app's system permission settings, and any other denial only shows a toast.
     */
    private void goAIChatActivity() {
        if (XXPermissions.isGranted(getActivity(), "android.permission.RECORD_AUDIO")) {
            startActivity(new Intent(getActivity(), AIChatActivity.class));
        } else {
            XXPermissions.with(getActivity())
                    .permission("android.permission.RECORD_AUDIO")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                startActivity(new Intent(getActivity(), AIChatActivity.class));
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                ToastUtils.show(getString(R.string.translate_denied_permissions));
                                XXPermissions.startPermissionActivity(getActivity(), permissions);
                            } else {
                                ToastUtils.show(getString(R.string.translate_get_permission_fail));
                            }
                        }
                    });
        }
    }


    private void removeObserver() {

    }

}
