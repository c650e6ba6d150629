/*
 * Shows and changes the device's wear-detection setting. On creation it shows a non-cancellable
 * loading dialog, asks the device for the current setting and observes the shared notify stream;
 * the first status reply hides the loader, and every status reply sets the switch. Tapping the
 * switch sends the new state to the device unless a sync is running, in which case the switch is
 * flipped back.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ActivityWearDetectionBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

public class WearDetectionActivity extends BaseDeviceActivity {

    private static final String TAG = "WearDetectionActivity";
    /**
     * True from the status request until the first status reply arrives; it gates hiding the
     * loader.
     */
    private boolean waitingDeviceStatus = false;
    private ActivityWearDetectionBinding binding;
    private LoadingDialog mLoadingDialog;

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            }
        }
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WearDetectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityWearDetectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.switchWearDetection.setOnUserClickListener((buttonView, isChecked) -> {
            // The analytics event is sent on every tap, even when the change is then rejected.
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_wear_detection_switch_click");
            if (checkIsSyncing()) {
                // While a sync is running, the visual toggle is undone and no command goes to the
                // device.
                buttonView.setChecked(!buttonView.isChecked());
                return;
            }
            SportsDeviceCommandUtil.setWearDetection(isChecked);
        });
    }

    private void initData() {
        sendCmd();
    }


    private void sendCmd() {
        showLoadingDialog();
        waitingDeviceStatus = true;
        SportsDeviceCommandUtil.getWearDetection();
        // Observes for as long as this activity's lifecycle is active; replies are routed to
        // updateUIOnNotify.
        deviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });
    }

    private void updateUIOnNotify(byte[] data) {
        // At least 5 bytes are required because byte 4 is read below.
        if (data == null || data.length < 5) {
            return;
        }
        if (waitingDeviceStatus && isWearStatusNotify(data)) {
            waitingDeviceStatus = false;
            hideLoadingDialog();
        }
        // Status replies (byte 0 0xA5, byte 1 0xbc, byte 3 0x13) carry the setting in byte 4: 0
        // means enabled, any other value disabled. Example: byte 4 = 0x01 unchecks the switch.
        if (data[0] == (byte) 0xA5 && data[1] == (byte) 0xbc && data[3] == 0x13) {
            boolean enabled = (FmUtils.toUnsignedInt(data[4]) == 0);
            Log.d(TAG, "佩戴检测状态：" + (enabled ? "开启" : "关闭"));
            binding.switchWearDetection.setChecked(enabled);
        }
    }

    private boolean isWearStatusNotify(byte[] data) {
        return data[0] == (byte) 0xA5 && data[1] == (byte) 0xbc && data[3] == 0x13;
    }

    private void showLoadingDialog() {
        // Created once and reused; it is made non-cancellable so a back press cannot dismiss it
        // while the status reply is pending.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing loader before the activity is destroyed, so the dialog window is not
        // left attached to a dead activity.
        hideLoadingDialog();
        super.onDestroy();
    }


}
