/*
 * Screen that guides pairing a second phone with the connected headset. Once the view exists it
 * sends a start command and schedules a timeout message, whose delay comes from the product's
 * configured seconds or defaults to 60. Notifications whose second byte is 0x8D track the device's
 * state. 0xa0 marks it as advertising, and 0xa1 means success: a list refresh is requested and the
 * screen closes. Leaving the screen cancels the timeout and, if the device was last reported
 * advertising, sends the stop command.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentDoubleConnectGuiderBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.lang.ref.WeakReference;

public class DoubleConnectGuiderFragment extends BaseFragment {
    private static final String START_CONNECT_CMD = "aa8d0100";
    private static final String STOP_CONNECT_CMD = "aa8d0101";
    /**
     * The what value of the timeout message.
     */
    private static final int DOUBLE_CONNECT_TIMEOUT = 0x01;

    private FragmentDoubleConnectGuiderBinding binding;
    private MyHandler mHandler;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel viewModel;
    /**
     * Seconds to wait before giving up; the product config can replace the default.
     */
    private int mDualDeviceTimeout = 60;
    /**
     * True only while the last 0x8D frame reported 0xa0, and read in onDestroyView to decide
     * whether a stop command is needed.
     */
    private boolean isConnectting = false;

    @Override
    protected void initView(View view) {
        binding = FragmentDoubleConnectGuiderBinding.bind(view);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        mHandler = new MyHandler(this);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                requireActivity().finish();
            }
        });
    }

    @Override
    protected void initData(Context context) {

        observeLiveData();
        updateUi();
    }

    private void updateUi() {
        String format = getString(R.string.fd_main_33);
        // The string resource holds %d, but a device name is inserted, so the placeholder is
        // changed to %s before formatting.
        String result = format.replace("%d", "%s");
        String btName = "";
        if (BluetoothDeviceViewModel.isConnected()){
            String name = BluetoothDeviceViewModel.connectingDevice.getName();
            if (name != null) {
                btName = name;
            }
            // If the product is found by the device name, its own name and timeout replace the
            // device's name and the default 60 seconds.
            CalmevikProductBean.ChildrenBean calmevikDeviceMessageByProductListName = viewModel.getDeviceMessageByProductListName(name);
            if (calmevikDeviceMessageByProductListName != null){
                btName = calmevikDeviceMessageByProductListName.getBtName();
                mDualDeviceTimeout = calmevikDeviceMessageByProductListName.getDualDeviceTimeout();
            }
        }
        binding.tvTips.setText(String.format(result, btName));
        // Example: a timeout of 90 gives a 90000 ms delay; the timeout toast later shows 90 / 60 =
        // 1, as integer division drops the remainder.
        mHandler.sendEmptyMessageDelayed(DOUBLE_CONNECT_TIMEOUT, mDualDeviceTimeout*1000);
    }

    private void observeLiveData() {
        // Replaces any stored notification before observing, so an old frame is not handed to the
        // new observer; the empty array then throws when indexed in updateUIOnNotify and the catch
        // swallows it.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.setValue(new byte[0]);
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] s) {
                updateUIOnNotify(s);
            }
        });
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice s) {
                // A null value is ignored; only an actual disconnected device closes the screen.
                if (s != null){
                    requireActivity().finish();
                }
            }
        });
    }

    private void updateUIOnNotify(byte[] data) {
        try {
            // Reading data[1] and data[3] throws on frames shorter than four bytes; the
            // surrounding catch ignores them.
            byte cmd = data[1];
            if (cmd == (byte) 0x8D) {
                // Any 0x8D frame first clears the flag, so only a 0xa0 state leaves a stop command
                // pending.
                isConnectting = false;
                byte b = data[3];
                if (b == (byte) 0xa0) {
                    isConnectting = true;
                    LogUtil.d("test==>设备开启广播");
                } else if (b == (byte) 0xa1) {
                    LogUtil.d("test==>设备连接成功,重新刷新列表");
                    ToastUtils.show(getString(R.string.ota_device_70));
                    // 返回设备列表
                    sendCMD("aa8a01ff");
                    requireActivity().finish();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent once when the view is created, so pairing starts before any notification is
        // observed in initData.
        sendCMD(START_CONNECT_CMD);
        LogUtil.d("test==>："+"发送指令jinfdffasdfasdfaa8d0100");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending timeout so it cannot fire after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (isConnectting) {
            // 停止广播
            sendCMD(STOP_CONNECT_CMD);
        }
    }

    protected void sendCMD(String cmd) {
        // Commands are silently dropped when no device is connected.
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(cmd, true);
        }
    }
    @Override
    protected int layoutId() {
        return R.layout.fragment_double_connect_guider;
    }

    /**
     * Holds the fragment through a WeakReference so the delayed timeout message does not keep a
     * closed fragment alive.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<DoubleConnectGuiderFragment> fragmentRef;

        MyHandler(DoubleConnectGuiderFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            DoubleConnectGuiderFragment fragment = fragmentRef.get();
            // The message is ignored if the fragment was collected, detached, or has no activity,
            // since the toast and finish need both.
            if (fragment == null || !fragment.isAdded() || fragment.getActivity() == null) {
                return;
            }

            if (msg.what == DOUBLE_CONNECT_TIMEOUT) {
                ToastUtils.show(String.format(fragment.getString(R.string.ota_device_71), fragment.mDualDeviceTimeout / 60));
                fragment.requireActivity().finish();
            }
        }
    }
}
