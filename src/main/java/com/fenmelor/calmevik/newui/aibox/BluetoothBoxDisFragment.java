/*
 * Confirms and then carries out one of two actions on the connected box: clearing it, which also
 * unpairs it, or only disconnecting it. Both actions send a command through the application-wide
 * BluetoothDeviceViewModel, disconnect every device, forget the stored last device and close the
 * host activity. The fragment also closes the activity whenever that view model reports a non-null
 * disconnected device. initObserver relies on bluetoothDeviceViewModel having been set by
 * initBinding during initView.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bluetooth.A2DPManager;
import com.fenmelor.calmevik.databinding.FragmentBluetoothBoxDissBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.widget.CommonDialog;

public class BluetoothBoxDisFragment extends BaseFragment {
    private FragmentBluetoothBoxDissBinding binding;
    /**
     * Obtained with the application as owner, so it is the same instance other screens use and it
     * outlives this fragment.
     */
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    @Override
    protected int layoutId() {
        return R.layout.fragment_bluetooth_box_diss;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        binding.llClearDevice.setOnClickListener(onClickEvent);
        binding.llDisconnect.setOnClickListener(onClickEvent);
        binding.ivBack.setOnClickListener(onClickEvent);
    }

    @Override
    protected void initData(Context context) {
        initObserver();
    }

    private void initBinding(View view) {
        binding = FragmentBluetoothBoxDissBinding.bind(view);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    private void initObserver() {
        // Any non-null disconnect event finishes the activity, whichever device it names; the
        // observer is tied to this fragment's lifecycle.
        bluetoothDeviceViewModel.onDisConnected.observe(this, (device) -> {
            if (device != null) {
                getActivity().finish();
            }
        });
    }

    private void dealWithData(byte[] bytes) {
    }

    /**
     * One listener serves all three views and dispatches by view id; cmdType 1 means clear and 2
     * means disconnect.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.ll_clear_device:
                    showDisBoxDialog(1);
                    break;
                case R.id.ll_disconnect:
                    showDisBoxDialog(2);
                    break;
                case R.id.iv_back:
                    getActivity().finish();
                    break;
            }
        }
    };

    /**
     * On confirm, cmdType 1 runs the clear path and every other value runs the disconnect path.
     */
    private void showDisBoxDialog(int cmdType) {
        View view = View.inflate(getActivity(), R.layout.dialog_dis_box, null);
        CommonDialog dialog = new CommonDialog(getActivity(), view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.showDialog();
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvShowTip = view.findViewById(R.id.tv_show_tip);
        // The extra tip stays visible only for the clear action.
        if (cmdType == 2) {
            tvShowTip.setVisibility(View.GONE);
        }
        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (cmdType == 1) {//clear device
                    // The command is sent before unpairing, while the link is still up;
                    // sendDataToDevice drops it once isConnected() is false.
                    sendDataToDevice("aa110101");
                    A2DPManager.getInstance().disconnectAndUnpair();
                } else {//disconnect
                    sendDataToDevice("aa120100");
                }
                // Both paths then disconnect everything, remove the "last_connected_device"
                // preference, close the dialog and finish the activity.
                bluetoothDeviceViewModel.disconnectAllDevice();
                SharePreferenceUtils.remove(MyApplication.getInstance(), "last_connected_device");
                dialog.dismissDialog();
                getActivity().finish();
            }
        });
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Sends only while a device is connected; otherwise it just logs, with no retry and no message
     * to the user.
     */
    private void sendDataToDevice(String message) {
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(message, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }
}
