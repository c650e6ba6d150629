/*
 * Dialog that rings the left, right or both earbuds of the connected earphone by sending fixed
 * command strings over BLE through the app-wide device view model. Its own view model keeps a left
 * and a right flag, which sendCmd sets together with each command, and the play button's state is
 * derived from those flags. Both sides are started 800 ms after the view is created. A stop is
 * sent when the dialog is dismissed, and again on destroy if a side still reports on. Device
 * replies are matched to the last command for a log line and a toast.
 */
package com.fenmelor.calmevik.ui.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.fenmelor.calmevik.databinding.DialogSearchEarphoneBinding;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.base.BaseDialogFragment;
import com.socks.library.KLog;

/**
 * 查找耳机
 */
public class SearchEarphoneDialogFragment extends BaseDialogFragment {
    private DialogSearchEarphoneBinding binding;
    private SearchEarphoneFrgViewModel mViewModel;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * Last command sent; read when a reply arrives to label the log line.
     */
    private volatile PlayStatus cmdType = PlayStatus.BOTH;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(SearchEarphoneFrgViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    @Override
    protected boolean isTransparent() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSearchEarphoneBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        binding.setVm(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initObserver();
    }

    private void initView() {
        // Posted on a view so the start command goes out 800 ms after the view exists; sendCmd
        // returns early if the fragment has been removed by then.
        binding.llLeft.postDelayed(() -> sendCmd(PlayStatus.BOTH), 800);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops all ringing whenever the dialog closes, including by a touch outside it.
        sendCmd(PlayStatus.NONE);
    }

    private void initObserver() {

        mViewModel.getTotalOnLD().observe(getViewLifecycleOwner(), value -> {
            if (value) {
                binding.ivPlayStatus.setImageResource(R.drawable.ic_search_pause);
                binding.tvPlayStatus.setText(getString(R.string.fd_main_15));
            } else {
                binding.ivPlayStatus.setImageResource(R.drawable.ic_search_playing);
                binding.tvPlayStatus.setText(getString(R.string.fd_main_16));
            }
        });

        //处理固件返回逻辑
        final byte[] staleReply = bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.getValue();
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            private boolean initial = true;

            @Override
            public void onChanged(byte[] data) {
                // The value already held before observing belongs to an earlier dialog.
                boolean stale = initial && data == staleReply;
                // Only the first delivery can be stale, and it is compared by reference, so any
                // later reply is processed even if it is a new array with the same bytes.
                initial = false;
                if (stale) {
                    return;
                }
                dealWithDeviceNotifyData(data);
            }
        });

        // A disconnect event, including one already held and replayed on observe, closes the
        // dialog only when no device is recorded as connecting.
        bluetoothDeviceViewModel.onDisConnected.observe(this, device -> {
            if (Constant.CONNECTING_DEVICE == null) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Does nothing once detached. Without a connected, online earphone it only shows a toast and
     * leaves the flags unchanged. Otherwise it records the command, sets the left and right flags
     * to match, and writes that state's command string.
     */
    private void sendCmd(PlayStatus type) {
        if (!isAdded()) {
            return;
        }
        if (BluetoothDeviceViewModel.connectingDevice != null && DeviceBaseViewModel.earphoneIsOnline) {

            cmdType = type;

            String hexString = "";
            switch (type) {
                case NONE:
                    hexString = "aa6201FF";
                    mViewModel.leftOn.setValue(false);
                    mViewModel.rightOn.setValue(false);
                    break;
                case LEFT:
                    hexString = "aa620101";
                    mViewModel.leftOn.setValue(true);
                    mViewModel.rightOn.setValue(false);
                    break;
                case RIGHT:
                    hexString = "aa620102";
                    mViewModel.leftOn.setValue(false);
                    mViewModel.rightOn.setValue(true);
                    break;
                case BOTH:
                    hexString = "aa620100";
                    mViewModel.leftOn.setValue(true);
                    mViewModel.rightOn.setValue(true);
                    break;
            }
            KLog.d("test", "发送hexString = " + hexString);

            bluetoothDeviceViewModel.sendData(hexString, true);

        } else {
            ToastUtils.show(getContext(), getString(R.string.h_main_7));
        }
    }

    private void dealWithDeviceNotifyData(byte[] data) {
        // Only replies whose byte at index 1 is 0x62 are handled; index 3 equal to 0 takes the
        // success branch labelled with the last command, 1 takes the failure branch, and other
        // values are ignored.
        if (data[1] == ((byte) 0x62)) {
            switch (data[3]) {
                case 0:
                    String dup = "";
                    switch (cmdType) {
                        case NONE:
                            dup = "取消查找:";
                            break;
                        case LEFT:
                            dup = "查找左耳:";
                            break;
                        case RIGHT:
                            dup = "查找右耳:";
                            break;
                        case BOTH:
                            dup = "查找左右耳:";
                            break;
                    }
                    ToastUtils.show(getContext(), getString(R.string.fd_main_28));
                    LogUtil.d(dup + "接收到返回数据》》设置成功");
                    break;
                case 1:
                    ToastUtils.show(getContext(), getString(R.string.fd_main_29));
                    LogUtil.d("接收到返回数据》》设置失败");
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends a stop only if the view model still shows a side on, for example when the stop
        // from onDismiss could not go out because the earphone was offline.
        if (Boolean.TRUE.equals(mViewModel.getTotalOnLD().getValue())) {
            sendCmd(PlayStatus.NONE);
        }
    }

    public enum PlayStatus {
        // 左右均停
        NONE,
        // 左开
        LEFT,
        // 右开
        RIGHT,
        // 左右均开
        BOTH
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Each tap toggles one side and keeps the other: with both on, tapping left sends
            // RIGHT; with both off, it sends LEFT. Boolean.FALSE.equals treats a null flag as on.
            if (v.getId() == R.id.ll_left) {
                if (Boolean.FALSE.equals(mViewModel.leftOn.getValue())) {
                    if (Boolean.FALSE.equals(mViewModel.rightOn.getValue())) {
                        sendCmd(PlayStatus.LEFT);
                    } else {
                        sendCmd(PlayStatus.BOTH);
                    }
                } else {
                    if (Boolean.FALSE.equals(mViewModel.rightOn.getValue())) {
                        sendCmd(PlayStatus.NONE);
                    } else {
                        sendCmd(PlayStatus.RIGHT);
                    }
                }
            } else if (v.getId() == R.id.ll_right) {
                if (Boolean.FALSE.equals(mViewModel.rightOn.getValue())) {
                    if (Boolean.FALSE.equals(mViewModel.leftOn.getValue())) {
                        sendCmd(PlayStatus.RIGHT);
                    } else {
                        sendCmd(PlayStatus.BOTH);
                    }
                } else {
                    if (Boolean.FALSE.equals(mViewModel.leftOn.getValue())) {
                        sendCmd(PlayStatus.NONE);
                    } else {
                        sendCmd(PlayStatus.LEFT);
                    }
                }
            } else if (v.getId() == R.id.ll_play) {
                // The combined button stops everything when any side is on; otherwise it starts
                // both.
                if (Boolean.TRUE.equals(mViewModel.getTotalOnLD().getValue())) {
                    sendCmd(PlayStatus.NONE);
                } else {
                    sendCmd(PlayStatus.BOTH);
                }
            }
        }
    }
}
