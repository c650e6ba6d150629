/*
 * Lists the user's saved devices in a two-column grid, lets a row be opened, connected or deleted,
 * and keeps the grid in step with connection changes. initData asks CalmevikConnectedViewModel for
 * the list, and its LiveData drives the empty state and is mirrored into the shared
 * CalmevikDeviceModel. Tapping a connected row opens a control screen chosen by product code.
 * Tapping any other row scans and connects, after first disconnecting a current device. Deletion
 * takes two steps: the dialog records removePos and calls delDevice, and the row is removed only
 * when delDeviceCode later reports 200.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.RingDeviceFragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PermissionDealwithFragment;
import com.fenmelor.calmevik.databinding.FragmentConnectedBinding;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.newui.aibox.AiBoxActivity;
import com.fenmelor.calmevik.ui.device.BluetoothControlActivity;
import com.fenmelor.calmevik.ui.device.EarphoneWithChargingbinActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinControlActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectedFragment extends PermissionDealwithFragment {
    private FragmentConnectedBinding binding;
    private CalmevikConnectedViewModel viewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ChargingbinViewModel chargingbinViewModel;
    private CommonViewModel commonViewModel;
    private CalmevikDeviceModel calmevikDeviceModel;


    private ConnectedAdapter mAdapter;
    /**
     * Adapter position waiting for the server to confirm a delete; -1 means none is pending. The
     * delete dialog sets it, and it is cleared only after a successful removal.
     */
    private int removePos = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so onGetMessage receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View mainView) {
        initBinding(mainView);
        // The delete icon must be registered as a child click view, or the child click listener
        // below is never called for it.
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) showDelDialog(position);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyConnectedDevicesResult.DataDTO dataDTO = mAdapter.getItem(position);
            if (dataDTO == null) return;
            // Connected rows open a control screen; any other row goes through
            // showConnectNewTipsDialog to connect.
            if (isConnected(dataDTO.getId())) {
                // Any running scan is stopped before the control screen opens.
                bluetoothDeviceViewModel.cancelScan();
                Intent intent;
                // A null product code becomes -1, which matches none of the code branches, so the
                // row falls through to the AI check and then to BluetoothControlActivity.
                int code = dataDTO.getCode() == null ? -1 : dataDTO.getCode();
                // Codes 5, 6 and 7 open ChargingbinControlActivity, and code 8 opens
                // EarphoneWithChargingbinActivity. The code checks come before the AI check, so
                // code 7 with supportAiControl 1 still goes to ChargingbinControlActivity.
                if (code == 5 || code == 6 || code == 7) {
                    intent = new Intent(MyApplication.getInstance(), ChargingbinControlActivity.class);
                } else if (code == 8) {
                    intent = new Intent(MyApplication.getInstance(), EarphoneWithChargingbinActivity.class);
                } else if (code == 11) {
                    // Code 11 starts the ring screen with fragment value 6 and returns, so it gets
                    // none of the title, MAC or show_name extras.
                    RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(requireActivity(), 6);
                    return;

                } else if (dataDTO.getSupportAiControl() == 1) {
                    intent = new Intent(getActivity(), AiBoxActivity.class);
                } else {
                    intent = new Intent(MyApplication.getInstance(), BluetoothControlActivity.class);
                }
                // Every control screen except the ring one receives the display name, the MAC
                // stored as the item id, and the Bluetooth name.
                Bundle bundle = new Bundle();
                bundle.putString("title", dataDTO.getName());
                bundle.putString("MAC", dataDTO.getId());
                bundle.putString("show_name", dataDTO.getBtName());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                showConnectNewTipsDialog(dataDTO);


            }
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {

            // Returning true marks the long press as handled, so it triggers nothing else.
            return true;
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData(Context context) {
        // The request goes out before the observers are attached; LiveData delivers its latest
        // value when an observer starts, so an early result is still seen.
        viewModel.getConnectedDevicesList();
        initObserver();
    }


    private void initObserver() {
        viewModel.mConnectedDevicesResultLiveData.observe(getViewLifecycleOwner(), new Observer<List<MyConnectedDevicesResult.DataDTO>>() {
            @Override
            public void onChanged(List<MyConnectedDevicesResult.DataDTO> data) {
                // The shared model receives the list even when it is null or empty, so other
                // screens see the same state as this one.
                calmevikDeviceModel.appConnectedDevicesResultLiveData.setValue(data);
                if (data != null && data.size() > 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.ivEmptyResult.setVisibility(View.GONE);
                    // This observer does not fill mAdapter directly; the list is handed to the
                    // view model instead.
                    viewModel.setCommonList(data);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.ivEmptyResult.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.delDeviceCode.observe(getViewLifecycleOwner(), pair -> {
            // Only result code 200 removes the row; any other code leaves the list and removePos
            // as they are.
            if (pair.first.equals(200)) {
                // The bounds check skips a removePos that does not fit the current list, such as
                // -1 when no delete is pending.
                if (removePos >= 0 && removePos < mAdapter.getData().size()) {
                    mAdapter.getData().remove(removePos);
                    mAdapter.notifyItemRemoved(removePos);
                    removePos = -1;
                    ToastUtils.show(getString(R.string.home_del_success));
                    // The shortened list is published again so the shared model matches the grid
                    // after the removal.
                    calmevikDeviceModel.appConnectedDevicesResultLiveData.setValue(mAdapter.getData());

                    if (mAdapter.getData().isEmpty()) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.ivEmptyResult.setVisibility(View.VISIBLE);
                        // When the last device is deleted, IS_SHOW_HOME is stored as false.
                        SharePreferenceUtils.put(getActivity(), "IS_SHOW_HOME", false);
                    } else {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.ivEmptyResult.setVisibility(View.GONE);
                    }

                    // If the deleted MAC (pair.second) is the one saved as last_connected_device,
                    // that preference is removed. requireNonNull throws if the stored value comes
                    // back null.
                    String last_connected_device = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
                    if (!Objects.requireNonNull(last_connected_device).isEmpty() && last_connected_device.equals(pair.second)) {
                        SharePreferenceUtils.remove(MyApplication.getInstance(), "last_connected_device");
                    }
                    // The live link is taken down only when the deleted device is the current
                    // connection or a connected ring.
                    if (isConnected(pair.second)) {
                        delConnectedBluetoothDevice(pair.second);
                    }

                }
            }

        });
        // These four observers use the fragment as lifecycle owner rather than its view. Each
        // connect or disconnect event triggers a full rebind, so row opacity follows the new
        // state.
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, bleDevice -> setAdapterNotify());
        bluetoothDeviceViewModel.onDisConnected.observe(this, bleDevice -> setAdapterNotify());
        chargingbinViewModel.onConnectSuccess.observe(this, bleDevice -> setAdapterNotify());
        chargingbinViewModel.onDisConnected.observe(this, bleDevice -> setAdapterNotify());
    }


    private void setAdapterNotify() {
        mAdapter.notifyDataSetChanged();
    }

    //  删除时如果设备已连接要断开连接
    private void delConnectedBluetoothDevice(String mac) {
        // A connected ring is disconnected through its own call and returns early, without sending
        // the command string.
        if (BluetoothDeviceViewModel.isRingConnected(mac)) {
            BluetoothDeviceViewModel.disconnectRingIfConnected();
            return;
        }

        // The command string is sent first. The disconnect is deferred by 100 ms on a Handler
        // bound to the calling thread, so the send call is issued before the link is dropped.
        bluetoothDeviceViewModel.sendDataSafety("aa120100", true);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // With no connectingDevice, every device is disconnected. Otherwise only that device
            // is disconnected, with the product code looked up from its name.
            if (BluetoothDeviceViewModel.connectingDevice == null) {
                bluetoothDeviceViewModel.disconnectAllDevice();
            } else {
                bluetoothDeviceViewModel.disconnect(BluetoothDeviceViewModel.connectingDevice, commonViewModel.getCodeByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()));
            }
        }, 100);

    }

    /**
     * True when the MAC equals connectingDevice's MAC or names a connected ring. Unlike the
     * adapter's opacity check, it does not consult BluetoothDeviceViewModel.isConnected(), so a
     * non-null connectingDevice with a matching MAC is enough.
     */
    private boolean isConnected(String mac) {
        if (BluetoothDeviceViewModel.connectingDevice != null && BluetoothDeviceViewModel.connectingDevice.getMac().equals(mac)) {
            return true;
        } else if (BluetoothDeviceViewModel.isRingConnected(mac)) {
            return true;
        } else {
            return false;
        }

    }


    private void initBinding(View mainView) {
        binding = FragmentConnectedBinding.bind(mainView);
        // The list view model is scoped to this fragment. The other four come from the application
        // instance, so they are shared with other screens and outlive this fragment.
        viewModel = new ViewModelProvider(this).get(CalmevikConnectedViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        calmevikDeviceModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceModel.class);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(ConnectedFragment.this);
        mAdapter = new ConnectedAdapter();
        binding.setAdapter(this.mAdapter);
        binding.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The same binding is also stored in the inherited mBinding field.
        this.mBinding = binding;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_connected;
    }

    private void showDelDialog(int position) {
        View view = View.inflate(getActivity(), R.layout.dialog_del_device, null);
        CommonDialog showDelDialog = new CommonDialog(getActivity(), view);
        showDelDialog.setGravity(Gravity.CENTER);
        showDelDialog.setWidth(-1);
        showDelDialog.showDialog();
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The item is read at the position captured when the dialog was shown. The numeric
                // deviceId is sent as a string together with the MAC, and removePos remembers
                // which row to drop when the result arrives.
                int deviceId = mAdapter.getItem(position).getDeviceId();
                String mac = mAdapter.getItem(position).getId();
                viewModel.delDevice(deviceId + "", mac);
                removePos = position;
                showDelDialog.dismissDialog();
            }
        });
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showDelDialog.dismissDialog();
            }
        });
    }


    private void showConnectNewTipsDialog(MyConnectedDevicesResult.DataDTO bean) {
        // With no Bluetooth link, the chosen device is scanned for and connected as soon as
        // permission is granted, and a denial does nothing. With a link up, the user must first
        // confirm that the current device will be disconnected.
        if (!BluetoothDeviceViewModel.isConnected()) {
            PermissionManageActivity activity = (PermissionManageActivity) getActivity();
            activity.getBluetoothPermission(new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType mPermissionType) {
                    bluetoothDeviceViewModel.startScanAndConnect(bean.getId(), bean.getCode() == null ? -1 : bean.getCode(), bean.getName());
                }

                @Override
                public void onPermissionDenied(PermissionType mPermissionType) {

                }
            }, getString(R.string.blue_scan_permission_explain));

        } else {
            // Reuses the delete-device dialog layout, with its message replaced by one saying that
            // connecting a new device disconnects the current one.
            View view = View.inflate(getActivity(), R.layout.dialog_del_device, null);
            CommonDialog dialog = new CommonDialog(getActivity(), view);
            dialog.setGravity(Gravity.CENTER);
            dialog.setWidth(-1);
            dialog.showDialog();
            TextView btnConfirm = view.findViewById(R.id.btn_confirm);
            TextView btnCancel = view.findViewById(R.id.btn_cancel);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            tvMessage.setText("连接新设备将断开当前设备");
            btnConfirm.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {

                    bluetoothDeviceViewModel.sendDataSafety("aa120100", true);

                    // After the same 100 ms delay used in delConnectedBluetoothDevice, one
                    // runnable disconnects the current device and then starts the scan for the
                    // chosen device, so connecting follows the disconnect call.
                    binding.getRoot().postDelayed(() -> {
                        if (BluetoothDeviceViewModel.connectingDevice == null) {
                            bluetoothDeviceViewModel.disconnectAllDevice();
                        } else {
                            bluetoothDeviceViewModel.disconnect(BluetoothDeviceViewModel.connectingDevice, commonViewModel.getCodeByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()));
                        }
                        bluetoothDeviceViewModel.startScanAndConnect(bean.getId(), bean.getCode() == null ? -1 : bean.getCode(), bean.getName());
                    }, 100);
                    dialog.dismissDialog();
                }
            });
            btnCancel.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    dialog.dismissDialog();
                }
            });
        }
    }

    /**
     * Runs on the main thread. Codes 100 and 104 toast the string resource carried by the message,
     * 301 toasts a fixed string, and other codes, including 200, show nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 100:
                ToastUtils.show(getString(message.getMessageId()));
                break;
            case 104:
                ToastUtils.show(getString(message.getMessageId()));
                break;
            case 200:
                message.getMessage();
                break;
            case 301:
                ToastUtils.show(R.string.ad_main_11);
                break;
            default:
                break;
        }
    }
}
