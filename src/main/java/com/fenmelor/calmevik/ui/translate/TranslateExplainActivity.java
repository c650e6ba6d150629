/*
 * Shows the face-to-face translation intro screen. The go button opens
 * SocketFaceToFaceTranslateActivity and forwards whether this screen was started from the device;
 * back closes it. The screen also observes the application-wide device connection state and logs
 * when no device is connected.
 */
package com.fenmelor.calmevik.ui.translate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceTranslateActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.LogUtil;

public class TranslateExplainActivity extends BaseActivity {
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_explain);
        // Read once at creation, defaulting to false, and forwarded unchanged on each go tap.
        isStartFromDevice = getIntent().getBooleanExtra(Constant.IS_START_FROM_DEVICE, false);
        findViewById(R.id.tv_go).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(TranslateExplainActivity.this, SocketFaceToFaceTranslateActivity.class);
                intent.putExtra(Constant.IS_START_FROM_DEVICE, isStartFromDevice);
                startActivity(intent);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        listenerDeviceState();
    }

    private boolean isStartFromDevice = false; // 是否是设备开始的

    private void listenerDeviceState() {
        // The view model comes from the application-scoped provider, so this screen shares one
        // instance with other users of that provider.
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, deviceConnected -> {
            // The emitted value is not used. Each change instead triggers a check of
            // BluetoothDeviceViewModel.isConnected, which only logs.
            if (!BluetoothDeviceViewModel.isConnected()) {
                LogUtil.e("test==>设备未连接");
            }
        });
    }
}
