/*
 * Manages the paired device's dual-connection feature: it turns the mode on or off, lists the
 * hosts the device remembers, and connects, disconnects or deletes them. Commands go out over the
 * shared BLE view model. Replies arrive as notification packets that updateUIOnNotify dispatches
 * on byte 1, and the parsed results are pushed through DoubleConnectViewModel LiveData, which the
 * observers turn into visible UI. Alongside BLE, the fragment opens a classic SPP link to a bonded
 * device matched by MAC or name. When that link succeeds, it sends the first state query
 * (aa8901ff), and the list query (aa8a01ff) follows once the device reports the mode as open.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.AdvertisingField;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bluetooth.spp.BLESPPUtils;
import com.fenmelor.calmevik.bluetooth.spp.OnBluetoothAction;
import com.fenmelor.calmevik.databinding.DialogDoubleConnectResetBinding;
import com.fenmelor.calmevik.databinding.FragmentDoubleConnectManagerBinding;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.ui.device.CalmevikBLECommand;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.fenmelor.calmevik.widget.AiFunctionCustomItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 双连管理
 * 查询双连状态：aa8901ff，查询已连接设备列表：aa8a01ff
 * 双连状态开启后，自动查询一下已连接设备列表
 */
public class DoubleConnectManagerFragment extends BaseFragment {

    private FragmentDoubleConnectManagerBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel viewModel;
    private String deviceBtName = "Test BT Name";//设备蓝牙名称
    private String deviceTips = "";//重新连接新设备的提示
    private DoubleConnectViewModel doubleConnectViewModel;
    /**
     * Entries parsed from 0x8A packets, kept across packets of one listing; this same instance is
     * what gets set on the list LiveData, so the observer and the parser share it.
     */
    private List<DoubleConnectDeviceBean> currentDoubleConnectDeviceBeanList = new ArrayList<>();//当前设备列表
    /**
     * Gates list packets: while false, any 0x8A packet is ignored. Set both from 0x89
     * notifications and optimistically when the user flips the switch.
     */
    private boolean currentDoubleManagerStateIsOpen = false;//当前设备是否开启双连
    /**
     * One-shot flag raised by the reset dialog's disconnect button; the next 0x8C success (status
     * 0x01) clears it, opens the device guide and closes the dialog.
     */
    private boolean isNeedGoToDeviceGuide = false;

    @Override
    protected int layoutId() {
        return R.layout.fragment_double_connect_manager;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentDoubleConnectManagerBinding.bind(view);
        // The two device-wide view models come from the application-scoped provider, so their
        // state and connection events are shared with other screens; the double-connect view model
        // below is scoped to this fragment and discarded with it.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance())
                .get(BluetoothDeviceViewModel.class);
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        doubleConnectViewModel = new ViewModelProvider(this).get(DoubleConnectViewModel.class);
        // Inflated once and reused by every showing of the reset bottom sheet; its dismiss and
        // disconnect buttons are wired to the shared click handler at the end of this method.
        resetBinding = DialogDoubleConnectResetBinding.inflate(getLayoutInflater());
        binding.setVm(doubleConnectViewModel);
        binding.setLifecycleOwner(this);
        mAdapter = new DoubleConnectAdapter();
        //连接开关与删除设备
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Toggling a row sends a connect or disconnect for the opposite of what the switch
            // shows, and records the row position with its prior selected state so the 0x8C
            // replies know which row to update and what status to restore.
            if (view1.getId() == R.id.switch_connect) {
                boolean selected = view1.isSelected();
                String mac = mAdapter.getData().get(position).getMac();
                mPositionData = new Pair<>(position, selected);
                sendCMD(CalmevikBLECommand.DOUBLE_CONNECT_CONNECT_OR_DISCONNECT_CMD(mac, !selected));
            } else if (view1.getId() == R.id.iv_del) {
                // Deletion goes through a confirmation dialog; the MAC is read only when the user
                // confirms.
                showDelDialog(position);
            }
        });
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recy.addItemDecoration(new AiFunctionCustomItemDecoration(getContext()));
        binding.setOnClick(onClickEvent);
        mBinding = binding;
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.switchDoubleConnectFunction.setOnClickListener(onClickEvent);
        binding.tvEditOrFinish.setOnClickListener(onClickEvent);
        binding.btnConnectNewDevice.setOnClickListener(onClickEvent);
        binding.tvTest.setOnClickListener(onClickEvent);
        resetBinding.ivDismiss.setOnClickListener(onClickEvent);
        resetBinding.btnDisconnect.setOnClickListener(onClickEvent);
    }

    /**
     * When returning to the screen with rows already shown, the list is re-queried so rows reflect
     * connections made or dropped elsewhere; an empty list is left to the normal state-then-list
     * flow.
     */
    @Override
    public void onResume() {
        super.onResume();
        //列表不为空时，APP主动更新一下设备的状态
        if (null != mAdapter && !mAdapter.getData().isEmpty()) {
            LogUtil.d("test==>" + "界面刷新，APP主动更新一下设备当前状态" + "-updateDataByDevice");
            updateDataByDevice();
        }
    }

    /**
     * Startup order: show a loading dialog, schedule the SPP connection, read the product's BT
     * name, then register observers. Replies to any query are only handled after observeLiveData
     * has run.
     */
    @Override
    protected void initData(Context context) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (null != activity) {
            // If the loading dialog times out after 1500 ms without an SPP success having
            // dismissed it, the dual-connection state is queried over BLE anyway, so the screen
            // does not depend on SPP to get started.
            activity.showMyLoadingDialog(false, 1500);
            //显示加载UI超时，直接尝试获取设备状态
            activity.setOnMyLoadingDialogShowTimeOutListener(() -> {
                sendCMD("aa8901ff");
                LogUtil.i("test==>" + "showMyLoadingDialog状态超时，直接尝试获取设备状态");
            });
        }
        bluetoothDeviceViewModel.setMtu512();
        try {
            sppConnectRunnable = () -> {
                //SPP连接
                initSppConnect();
                //延迟尝试检测SPP连接
                setTryConnectSPPAgain();
            };
            // The first SPP attempt runs 300 ms after startup; setTryConnectSPPAgain then
            // schedules a single retry 800 ms later that does nothing if a connection already
            // succeeded. Both runnables are removed in onDestroyView.
            binding.getRoot().postDelayed(sppConnectRunnable, 300);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        getData();
        observeLiveData();
    }

    /**
     * Bound to the test label's click: replaces the shared list with four sample rows, two
     * connected (status 1), one disconnected (0) and one connecting (2), with indices 0 to 3
     * matching their positions.
     */
    private void testData() {
        currentDoubleConnectDeviceBeanList.clear();
        DoubleConnectDeviceBean doubleConnectDeviceBean1 = new DoubleConnectDeviceBean();
        doubleConnectDeviceBean1.setDeviceName("本机设备");
        doubleConnectDeviceBean1.setConnectStatus(1);
        doubleConnectDeviceBean1.setIndex(0);
        doubleConnectDeviceBean1.setMac("000000000000");
        currentDoubleConnectDeviceBeanList.add(doubleConnectDeviceBean1);

        DoubleConnectDeviceBean doubleConnectDeviceBean2 = new DoubleConnectDeviceBean();
        doubleConnectDeviceBean2.setDeviceName("已连接设备2");
        doubleConnectDeviceBean2.setConnectStatus(1);
        doubleConnectDeviceBean2.setIndex(1);
        doubleConnectDeviceBean2.setMac("010101010101");
        currentDoubleConnectDeviceBeanList.add(doubleConnectDeviceBean2);

        DoubleConnectDeviceBean doubleConnectDeviceBean3 = new DoubleConnectDeviceBean();
        doubleConnectDeviceBean3.setDeviceName("未连接设备3");
        doubleConnectDeviceBean3.setConnectStatus(0);
        doubleConnectDeviceBean3.setIndex(2);
        doubleConnectDeviceBean3.setMac("020202020202");
        currentDoubleConnectDeviceBeanList.add(doubleConnectDeviceBean3);

        DoubleConnectDeviceBean doubleConnectDeviceBean4 = new DoubleConnectDeviceBean();
        doubleConnectDeviceBean4.setDeviceName("连接中设备4");
        doubleConnectDeviceBean4.setConnectStatus(2);
        doubleConnectDeviceBean4.setIndex(3);
        doubleConnectDeviceBean4.setMac("030303030303");
        currentDoubleConnectDeviceBeanList.add(doubleConnectDeviceBean4);

        doubleConnectViewModel.doubleConnectDeviceBeanListLiveData.postValue(currentDoubleConnectDeviceBeanList);
    }

    /**
     * Created in initView; the row positions stored in mPositionData and the fixed index 1 used by
     * the reset flow refer to this adapter's data list.
     */
    private DoubleConnectAdapter mAdapter;

    /**
     * 监听数据变化
     */
    private void observeLiveData() {
        //监听通知
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), new Observer<byte[]>() {
            // Every BLE notification is handed to updateUIOnNotify; all observers here are tied to
            // the view lifecycle, so they stop delivering once the view is destroyed.
            @Override
            public void onChanged(byte[] bytes) {
                //解析通知
                updateUIOnNotify(bytes);
            }
        });
        //断开连接的操作：关闭当前界面
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                // Any non-null disconnect event closes the whole hosting activity, since no
                // command can be sent without the BLE link.
                if (null != bleDevice) {
                    getActivity().finish();
                }
            }
        });
        //刷新UI
        doubleConnectViewModel.doubleConnectDeviceBeanListLiveData.observe(getViewLifecycleOwner(), new Observer<List<DoubleConnectDeviceBean>>() {
            @Override
            public void onChanged(List<DoubleConnectDeviceBean> doubleConnectDeviceBeans) {
                // A non-empty list shows the header and the RecyclerView; an empty one hides both.
                // In either case the list is then handed to the view model's common list.
                if (!doubleConnectDeviceBeans.isEmpty()) {//有设备记录

                    binding.llRecordTitle.setVisibility(View.VISIBLE);
                    binding.recy.setVisibility(View.VISIBLE);

                    // Each refresh leaves edit mode and resets the label text, so delete icons
                    // never stay visible over rows that have been replaced.
                    mAdapter.setEditMode(false);//每次刷新默认下不为编辑模式
                    binding.tvEditOrFinish.setText(mAdapter.isEditMode() ? getString(R.string.fd_main_35) : getString(R.string.fd_main_36));

                    // Editing is offered only when more than one row exists; with a single row the
                    // edit label is hidden.
                    if (doubleConnectDeviceBeans.size() > 1) {//大于一条才允许编辑功能
                        binding.tvEditOrFinish.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvEditOrFinish.setVisibility(View.GONE);
                    }

                } else {//无设备记录
                    binding.llRecordTitle.setVisibility(View.GONE);
                    binding.recy.setVisibility(View.GONE);
                }
                doubleConnectViewModel.setCommonList(doubleConnectDeviceBeans);
            }
        });

        // 双连管理开关
        doubleConnectViewModel.doubleManagerSwitchLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The switch is set from the LiveData value rather than from the click, so a later
                // 0x89 notification from the device can override what the user toggled.
                binding.switchDoubleConnectFunction.setChecked(aBoolean);//双连管理开关状态
                setSwitchDoubleManagerUI(aBoolean);//根据开关是否开启进行UI布局显示
            }
        });
    }

    /**
     * 设置双连开关UI
     */
    private void setSwitchDoubleManagerUI(boolean aBoolean) {
        // When the mode is on, the connect-new-device button appears and the list shows only if
        // the adapter already holds rows; when off, all three views are hidden regardless of data.
        if (aBoolean) {
            binding.btnConnectNewDevice.setVisibility(View.VISIBLE);
            if (mAdapter.getData().isEmpty()) {
                binding.llRecordTitle.setVisibility(View.GONE);
                binding.recy.setVisibility(View.GONE);
            } else {
                binding.llRecordTitle.setVisibility(View.VISIBLE);
                binding.recy.setVisibility(View.VISIBLE);
            }
        } else {
            binding.btnConnectNewDevice.setVisibility(View.GONE);
            binding.llRecordTitle.setVisibility(View.GONE);
            binding.recy.setVisibility(View.GONE);
        }
    }

    /**
     * 判断当前设备是否已添加
     *
     * @param deviceBean
     * @return true - 存在   false-不存在
     */
    private synchronized boolean checkIsInList(DoubleConnectDeviceBean deviceBean) {
        // A match is found by MAC, and the new bean replaces the slot at the stored entry's own
        // index. This assumes each entry's index equals its list position, as when packets arrive
        // in index order after the first one cleared the list. For example, a second packet for
        // MAC 010101010101 whose old entry has index 1 overwrites slot 1.
        for (DoubleConnectDeviceBean doubleConnectDeviceBean : currentDoubleConnectDeviceBeanList) {
            if (doubleConnectDeviceBean.getMac().equals(deviceBean.getMac())) {
                //替换原数据信息
                currentDoubleConnectDeviceBeanList.set(doubleConnectDeviceBean.getIndex(), deviceBean);
                return true;
            }
        }
        return false;
    }

    /**
     * 解析通知，更新UI
     *
     * @param bytes
     */
    private void updateUIOnNotify(byte[] bytes) {
        // Called from a LiveData observer, so it runs on the main thread; that is why the list
        // case can call setValue directly. Byte 3 carries the per-command status: 0xA0 means the
        // device has started the action, and 0x00 and 0x01 are final results.
        try {
            // Byte 1 is the command id; a packet shorter than four bytes throws inside this try
            // and is dropped with only a log.
            switch (bytes[1]) {
                //双连状态通知
                case (byte) 0x89:
                    // Byte 3 equal to 0 means the mode is open, and any other value means closed.
                    // The switch uses the same convention: aa890100 opens and aa890101 closes.
                    currentDoubleManagerStateIsOpen = !(bytes[3] != 0);//0-开启  1-关闭
                    doubleConnectViewModel.doubleManagerSwitchLiveData.postValue(currentDoubleManagerStateIsOpen);
                    if (currentDoubleManagerStateIsOpen) {
                        // Once the device reports the mode open, the remembered-device list is
                        // queried, so the screen fills without a separate user action.
                        updateDataByDevice();//默认查询一次已连接设备数据
                    }
                    break;
                //设备列表信息
                case (byte) 0x8A:
                    // List packets arriving while the mode is closed are discarded without
                    // touching the current rows.
                    if (!currentDoubleManagerStateIsOpen) {
                        return;
                    }
                    // A listing arrives as one packet per device; the packet with byte 3 equal to
                    // 0 starts a new listing and clears the old rows, and later packets add or
                    // replace entries.
                    if (bytes[3] == 0x00) {//第一包
                        currentDoubleConnectDeviceBeanList.clear();
                    }
                    DoubleConnectDeviceBean doubleConnectDeviceBean =
                            CalmevikBLECommand.getDoubleConnectDeviceBean(bytes);
                    // Packets that parse to nothing or to a nameless device are skipped, and no
                    // LiveData update is sent for them.
                    if (null != doubleConnectDeviceBean && !TextUtils.isEmpty(doubleConnectDeviceBean.getDeviceName())) {
                        if (!checkIsInList(doubleConnectDeviceBean)) {
                            currentDoubleConnectDeviceBeanList.add(doubleConnectDeviceBean);
                        }
                        // The same list instance is set after each accepted packet, so the
                        // observer re-runs once per device as the listing grows.
                        doubleConnectViewModel.doubleConnectDeviceBeanListLiveData.setValue(currentDoubleConnectDeviceBeanList);
                    }
                    break;
                case (byte) 0x8B:
                    // A 0xA0 status shows a loading dialog; 0x00 only hides it; 0x01 hides it and
                    // re-queries the list so the rows reflect the change.
                    if (bytes[3] == (byte) 0xA0) {
                        LogUtil.d("test==>" + "收到指令，开始执行");
                        showLoadingUI(getString(R.string.fd_main_37));
                    } else if (bytes[3] == 0x00) {
                        hideLoadingUI();
                    } else if (bytes[3] == 0x01) {
                        hideLoadingUI();
                        updateDataByDevice();
                    }
                    break;
                //设备连接或断开
                case (byte) 0x8C:
                    // While the device works on a connect or disconnect, the reset dialog's button
                    // is disabled and the recorded row is shown as connecting (status 2).
                    if (bytes[3] == (byte) 0xA0) {
                        resetBinding.btnDisconnect.setEnabled(false);
                        LogUtil.d("test==>" + "收到指令，开始执行");
                        setAdapterLoadingUI(2);
                    } else if (bytes[3] == 0x00) {
                        resetBinding.btnDisconnect.setEnabled(true);
                        // The recorded row's status is set from the switch state saved at click
                        // time: a row clicked while selected becomes 1, otherwise 0. For example,
                        // a click on unselected row 2 records (2, false), so the row is set to 0
                        // on this reply.
                        if (mPositionData.second) {
                            setAdapterLoadingUI(1);
                        } else {
                            setAdapterLoadingUI(0);
                        }
                        ToastUtils.show(getString(R.string.ad_main_11));
                    } else if (bytes[3] == 0x01) {
                        resetBinding.btnDisconnect.setEnabled(true);
                        if (mPositionData.second) {
                            setAdapterLoadingUI(1);
                        } else {
                            setAdapterLoadingUI(0);
                        }
                        // This branch only runs after the reset dialog's disconnect: once the
                        // second host is dropped, the user is taken to the device guide (page 5)
                        // and the bottom sheet is closed.
                        if (isNeedGoToDeviceGuide) {
                            isNeedGoToDeviceGuide = false;
                            //跳转设备引导
                            DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(getActivity(), 5);
                            if (null != bottomSheetDialog) {
                                bottomSheetDialog.dismiss();
                            }
                        }
                        updateDataByDevice();
                    }
                    break;
                //配对状态
                case (byte) 0x8D:
                    // Only a successful pairing (0xA1) changes data, by re-querying the list; the
                    // start, timeout and abort codes are only logged.
                    if (bytes[3] == (byte) 0xA0) {
                        LogUtil.d("test==>" + "设备开启广播");
                    } else if (bytes[3] == (byte) 0xA1) {
                        LogUtil.d("test==>" + "设备连接成功,重新获取设备列表");
                        updateDataByDevice();
                    } else if (bytes[3] == (byte) 0xA2) {
                        LogUtil.d("test==>" + "配对超时（设备端定义1分钟超时）");
                    } else if (bytes[3] == (byte) 0xA3) {
                        LogUtil.d("test==>" + "设备端主动终止");
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("updateUIOnNotify==>" + e.getMessage());
        }
    }

    /**
     * 主动更新一下设备当前状态
     */
    private void updateDataByDevice() {
        //更新双连管理数据
        sendCMD("aa8a01ff");
    }

    /**
     * Replaces the default name with the product list's BT name when a BLE device is connected and
     * its name is found in that list; otherwise the default is kept.
     */
    private void getData() {
        if (BluetoothDeviceViewModel.isConnected()) {
            CalmevikProductBean.ChildrenBean deviceMessageByProductListName =
                    viewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            if (null != deviceMessageByProductListName) {
                deviceBtName = deviceMessageByProductListName.getBtName();
            }
        }
    }


    /**
     * First value is the adapter position of the row being changed, or -1 when none; second is
     * that row's selected or connected state at the moment the command was sent.
     * setAdapterLoadingUI ignores replies while the position is -1.
     */
    private Pair<Integer, Boolean> mPositionData = new Pair<>(-1, false);//点击状态，pos position isConnect

    /**
     * Shared click handler for the page views and the reset dialog's buttons; OnClickEvent routes
     * taps through singleClick.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                getActivity().finish();
            } else if (v.getId() == R.id.switch_double_connect_function) {

                // Flipping the mode leaves edit mode and resets the label before any command is
                // sent.
                mAdapter.setEditMode(false);//开关切换后，重置为非编辑非删除当前选中状态
                binding.tvEditOrFinish.setText(mAdapter.isEditMode() ?
                                getString(R.string.fd_main_35) : getString(R.string.fd_main_36));

                //开启关闭双连功能
                boolean checked = binding.switchDoubleConnectFunction.isChecked();
                //开启关闭双连功能
                sendCMD(checked ? "aa890100" : "aa890101");
                // The local state and the switch LiveData are updated immediately, without waiting
                // for the device; a later 0x89 notification replaces this value if it differs.
                currentDoubleManagerStateIsOpen = checked;
                doubleConnectViewModel.doubleManagerSwitchLiveData.postValue(currentDoubleManagerStateIsOpen);
            } else if (v.getId() == R.id.tv_edit_or_finish) {
                //设置编辑或者完成编辑
                mAdapter.setEditMode(!mAdapter.isEditMode());
                binding.tvEditOrFinish.setText(mAdapter.isEditMode() ?
                        getString(R.string.fd_main_35) : getString(R.string.fd_main_36));
            } else if (v.getId() == R.id.btn_connect_new_device) {
                mAdapter.setEditMode(false);//页面默认关闭移除删除项的功能
                binding.tvEditOrFinish.setText(mAdapter.isEditMode() ?
                        getString(R.string.fd_main_35) : getString(R.string.fd_main_36));
                // With at least two rows and the second one connected (status 1), a new host can
                // only be added after that one is dropped, so the reset dialog is shown. Otherwise
                // the user goes straight to the device guide page.
                if (mAdapter.getData().size() >= 2 && mAdapter.getData().get(1).getConnectStatus() == 1) {//状态-已连接
                    //重置连接的对话框
                    showDisConnectToResetDialog(mAdapter.getData().get(1));
                } else {//第二台设备未连接
                    //跳转连接设备界面
                    DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(getActivity(), 5);
                }
            } else if (v.getId() == R.id.tv_test) {
                testData();
            } else if (v.getId() == R.id.iv_dismiss) {//关闭重置连接弹窗
                if (null != bottomSheetDialog) {
                    bottomSheetDialog.dismiss();
                }
            } else if (v.getId() == R.id.btn_disconnect) {//断开其中一条连接设备
                // Always targets the second row, which is the row the reset dialog was opened for.
                // Position 1 and its current connection state are recorded so the 0x8C replies can
                // update that row.
                DoubleConnectDeviceBean doubleConnectDeviceBean = mAdapter.getData().get(1);//断开列表中的第二台设备
                boolean isConnected = doubleConnectDeviceBean.getConnectStatus() == 1;//是否已连接  true-已连接 false-未连接
                String mac = doubleConnectDeviceBean.getMac();
                mPositionData = new Pair<>(1, isConnected);
                sendCMD(CalmevikBLECommand.DOUBLE_CONNECT_CONNECT_OR_DISCONNECT_CMD(mac, false));//断开指定设备
                // Raised after the command is queued, so the 0x01 reply for this disconnect
                // triggers the guide navigation.
                isNeedGoToDeviceGuide = true;
            }
        }
    };


    /**
     * Shows a centred confirmation dialog; confirm sends the delete command for the row's MAC and
     * closes it, cancel only closes it. The row itself is not removed here.
     */
    private void showDelDialog(int position) {
        View view = View.inflate(getActivity(), R.layout.dialog_del_device, null);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText(getString(R.string.ota_device_54));
        TextView btn_confirm = view.findViewById(R.id.btn_confirm);
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        CommonDialog dialog = new CommonDialog(getActivity(), view);
        dialog.setWidth(R.dimen.dp_370);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        btn_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The position was captured when the icon was tapped, so the MAC is looked up
                // against the adapter data as it stands at confirmation time.
                String mac = mAdapter.getData().get(position).getMac();
                sendCMD(CalmevikBLECommand.DOUBLE_CONNECT_DEL_CMD(mac));
                dialog.dismissDialog();
            }
        });
        btn_cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Created on first use and then reused; each showing sets the same reset layout as its
     * content.
     */
    private BottomSheetDialog bottomSheetDialog;
    private DialogDoubleConnectResetBinding resetBinding;

    /**
     * 弹出重置新设备连接的对话框
     *
     * @param doubleConnectDeviceBean 需要断开连接的设备信息
     */
    public synchronized void showDisConnectToResetDialog(DoubleConnectDeviceBean doubleConnectDeviceBean) {
        // Returns without showing anything when the activity is not in the foreground.
        if (!AppUtil.isForeground(getActivity())) {
            return;
        }
        LinearLayout root = resetBinding.getRoot();
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog);
        }
        bottomSheetDialog.setContentView(root);
        //content 的 tv
        deviceTips = getString(R.string.fd_main_34);
        // The resource text's integer placeholder is swapped for a string placeholder so the
        // device name can be formatted into it.
        deviceTips = deviceTips.replace("%d", "%s");
        resetBinding.tvDisconnectTip.setText(String.format(deviceTips, doubleConnectDeviceBean.getDeviceName()));
        bottomSheetDialog.show();
    }

    /**
     * 发送指令通用方法
     */
    protected void sendCMD(String cmdStr) {
        // Both overloads drop the command silently when no BLE device is connected, so callers get
        // no error and the UI waits for a reply that never comes.
        if (!BluetoothDeviceViewModel.isConnected()) {
            return;
        }
        bluetoothDeviceViewModel.sendDataSafety(cmdStr, true);
    }


    /**
     * 发送指令通用方法
     */
    protected void sendCMD(byte[] cmd) {
        if (!BluetoothDeviceViewModel.isConnected()) {
            return;
        }
        bluetoothDeviceViewModel.sendDataSafety(cmd);
    }

    /**
     * 显示加载UI
     */
    private void showLoadingUI(String content) {
        ((BaseActivity) getActivity()).showMyLoadingDialog(content);
    }

    /**
     * 隐藏加载UI
     */
    private void hideLoadingUI() {
        ((BaseActivity) getActivity()).dismissMyLoadingDialog();
    }

    /**
     * 设置列表item的UI
     *
     * @param loadStates 0-未连接，1-已连接，2-连接中
     */
    private void setAdapterLoadingUI(int loadStates) {
        // Changes only the row recorded in mPositionData, then refreshes that row and pushes the
        // whole list to the view model. A stale or out-of-range position throws inside the try and
        // is logged.
        try {
            if (null != mAdapter && mPositionData.first != -1) {// 有位置信息才允许刷新
                DoubleConnectDeviceBean item = mAdapter.getData().get(mPositionData.first);//获取这个位置的item
                item.setConnectStatus(loadStates);
                mAdapter.getData().set(mPositionData.first, item);//刷新这个位置的item
                mAdapter.notifyItemChanged(mPositionData.first);
                doubleConnectViewModel.mCommonList.setValue(mAdapter.getData());//完成全局数据刷新
            }
        } catch (Exception e) {
            LogUtil.e("更新UI失败，setAdapterLoadingUI==》" + e.getMessage());
        }
    }

    /**
     * Set by the SPP success callback and reset at the start of every attempt; the delayed retry
     * reads it to decide whether to try again.
     */
    private boolean isonConnectSuccess = false;//双连管理界面SPP是否连接成功？
    private Runnable sppConnectRunnable;
    private Runnable sppRetryRunnable;
    /**
     * 延迟一段时间去尝试连接SPP
     */
    private void setTryConnectSPPAgain() {
        try {
            // Runs once, 800 ms after it is posted, and attempts a new SPP connection only if the
            // previous attempt has not reported success.
            sppRetryRunnable = () -> {
                if (isonConnectSuccess) {
                    return;
                } else {
                    initSppConnect();
                }
            };
            binding.getRoot().postDelayed(sppRetryRunnable, 800);
        } catch (Exception e) {
            LogUtil.e("SPP连接- setTryConnectSPPAgain 终止==>" + e.getMessage());
        }
    }

    /**
     * SPP手动连接
     */
    private void initSppConnect() {
        // Each attempt starts by clearing the success flag and tearing down any previous helper,
        // so at most one helper is alive at a time.
        isonConnectSuccess = false;
        onDestroySPP();
        mBLESPPUtils = new BLESPPUtils(getActivity(), onBluetoothAction);
        // Incoming SPP data is split at CRLF.
        mBLESPPUtils.setStopString("\r\n");// 设置结束符
        // A new helper is created on every attempt, after the previous one is torn down.
        mBLESPPUtils.onCreate();//初始化蓝牙
        if (BluetoothDeviceViewModel.isConnected() && null != BluetoothDeviceViewModel.connectingDevice) {
            CalmevikProductBean.ChildrenBean deviceMessageByProductListName =
                    viewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            String deviceForBTList = "";
            if (null != deviceMessageByProductListName && !TextUtils.isEmpty(deviceMessageByProductListName.getBtName())) {
                deviceForBTList = deviceMessageByProductListName.getBtName();
            }
            BleDevice bleDevice = BluetoothDeviceViewModel.connectingDevice;
            if (null == bleDevice) {
                LogUtil.e(TAG + "未连接设备");
                return;
            }
            // AD type 0xFF is the manufacturer-specific data field in the BLE advertising payload;
            // the device's classic Bluetooth MAC is read from it.
            List<AdvertisingField> advertisingFields = BluetoothUtil.parseAdvertisingData(bleDevice.getScanRecord());
            byte[] bytesData = getDataByType(0xFF, advertisingFields);//获取BLE广播数据的设备SPP MAC地址
            String broadcastBTMac = BluetoothUtil.getBTMacFromData(bytesData);
            Set<BluetoothDevice> bondedDevices = BLESPPUtils.getBondedDevices();
            if (null != bondedDevices && !bondedDevices.isEmpty()) {
                //检查已配对列表中是否存在同MAC或同名设备
                for (final BluetoothDevice dev : bondedDevices) {
                    if (dev != null) {
                        LogUtil.d("test==>" + "SPP连接-initSppConnect-getAddress:" + dev.getAddress() + "  broadcastBTMac：" + broadcastBTMac);
                        // A bonded device is picked if its address equals the advertised MAC or
                        // its name equals the product list's BT name. The first bonded device that
                        // matches is connected, and the method returns.
                        boolean isContainBTMac = !TextUtils.isEmpty(broadcastBTMac) && broadcastBTMac.equals(dev.getAddress());
                        //已配对里面包含BLE广播的SPP地址
                        boolean isContainBTName = !TextUtils.isEmpty(dev.getName()) && dev.getName().equals(deviceForBTList);//已配对列表
                        if (isContainBTMac || isContainBTName) {
                            mBLESPPUtils.connect(dev);
                            return;
                        }
                    }
                }
            }
            // Reached when no bonded device matches, including when there are no bonded devices;
            // the user sees a toast and no connection is attempted.
            ToastUtils.show(getString(R.string.fd_main_38));
        } else {
            LogUtil.e(TAG + "未连接设备");
        }
    }

    /**
     * 获取广播数据中指定类型的数据
     */
    private byte[] getDataByType(int type, List<AdvertisingField> advertisingFields) {
        // Returns the data of the first field whose type matches, or null when there is none.
        for (AdvertisingField field : advertisingFields) {
            if (field.getType() == type) {
                return field.getData();
            }
        }
        return null;
    }


    private BLESPPUtils mBLESPPUtils;
    /**
     * 定义蓝牙回调事件
     */
    private OnBluetoothAction onBluetoothAction = new OnBluetoothAction() {

        // Callbacks of the SPP helper: the discovery callbacks do nothing, the failure and data
        // callbacks only log, and only connect success changes state.
        @Override
        public void onFoundDevice(BluetoothDevice device) {

        }

        @Override
        public void onFinishFoundDevice() {

        }

        /**
         * 蓝牙连接成功
         * @param device
         */
        @Override
        public void onConnectSuccess(BluetoothDevice device) {//获取一次双连状态
            // Raised first, so a retry still pending sees the success and skips its reconnect.
            isonConnectSuccess = true;
            LogUtil.d("test==>" + "SPP连接-onConnectSuccess");
            try {
                // 300 ms after the link comes up, the dual-connection state is queried over BLE
                // and the startup loading dialog is closed. The 0x89 reply then drives the rest of
                // the screen.
                binding.getRoot().postDelayed(()->{
                    sendCMD("aa8901ff");
                    if (null != getActivity()) {
                        ((BaseActivity)getActivity()).dismissMyLoadingDialog();
                    }
                }, 300);
            } catch (Exception e) {
                LogUtil.e("SPP连接-onConnectFailed==>" + e.getMessage());
            }
        }

        @Override
        public void onConnectFailed(String error) {
            LogUtil.d("test==>" + "SPP连接已断开-onConnectFailed");
        }

        @Override
        public void onReceiveBytes(byte[] bytes) {
            LogUtil.d("test==>" + "SPP连接-onReceiveBytes" + HexUtil.encodeHexStr(bytes));
        }

        @Override
        public void onSendBytes(byte[] data) {
            LogUtil.d("test==>" + "SPP连接-onSendBytes:" + HexUtil.encodeHexStr(data));
        }
    };

    /**
     * Pending SPP runnables are removed before the view goes away so none runs after destruction;
     * the SPP helper is then torn down.
     */
    @Override
    public void onDestroyView() {
        binding.getRoot().removeCallbacks(sppConnectRunnable);
        binding.getRoot().removeCallbacks(sppRetryRunnable);
        super.onDestroyView();
        //取消SPP连接
        onDestroySPP();
    }

    /**
     * Used both before each new connection attempt and when the view is destroyed; nothing happens
     * if no helper was created.
     */
    private void onDestroySPP() {
        if (null != mBLESPPUtils) {
            mBLESPPUtils.onDestroy();
        }
    }

    /**
     * 延迟通过SPP发送测试数据
     */
    private void sendTest() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mBLESPPUtils) {
                    mBLESPPUtils.send(HexUtil.hexStringToBytes("00112233445566"));
                }
            }
        }, 5000);
    }

    /**
     * 获取手机蓝牙MAC地址
     */
    private void getPhoneBtMac() {
        try {
            if (getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    LogUtil.d("Phone BT MAC: " + bluetoothAdapter.getAddress());
                }
            }
        } catch (Exception e) {
            LogUtil.e("Failed to get phone BT MAC address: " + e.getMessage());
        }
    }

}
