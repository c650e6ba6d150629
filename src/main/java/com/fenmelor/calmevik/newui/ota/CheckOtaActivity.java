/*
 * Shows whether the connected device's firmware has a newer release, and opens OtaActivity to
 * install it. Each onResume sends three query frames and starts a 5 s timeout. Replies arrive
 * through the device notify LiveData in updateUIOnNotify, which stores the current version (0xA0)
 * and two levels (0x32, 0x33); a version reply also triggers a server check through OtaViewModel.
 * The server answer reaches the CheckListener and sets isCheck and the target version. On the 0xA5
 * reply to the button's frame, isCheck decides between running another check and, when both levels
 * are above 80, launching the upgrade. mOtaNum doubles as the "no reply yet" flag that timeoutTask
 * reads.
 */
package com.fenmelor.calmevik.newui.ota;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityCheckOtaBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.galaxy.util.DidoUserManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckOtaActivity extends BaseActivity {
    /**
     * Intent extra keys for the target version and protocol string passed to OtaActivity from the
     * 0xA5 branch.
     */
    public static String OTAVERSION = "otaVersion";
    public static String PROTOCOLVERSIONNUM = "protocolVersionNum";
    private final String TAG = CheckOtaActivity.class.getSimpleName();
    private ActivityCheckOtaBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private MyOtaLoadingDialog myOtaLoadingDialog;
    private OtaViewModel otaViewModel;
    /**
     * -1 means no 0xA0 reply has arrived yet, and timeoutTask and the 0xA5 branch both test for
     * it. A parsed version always lies in 0 to 65535, so it never collides with -1.
     */
    private int mOtaNum = -1;  // 当前固件版本号
    private int upDataOtaNum = -1;  // 更新的固件版本号
    private String protocolVersionNum = "";  // 更新的固件协议版本号
    private String deviceType; //设备类型;
    private boolean isCheck = true;  //点击的是否是检查按钮
    /**
     * Filled from the 0x32 and 0x33 replies and clamped to 0..100. Both must exceed 80 before the
     * upgrade screen opens.
     */
    private int leftLevel = 0;
    private int rightLevel = 0;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        // Event code 400 shows the same message as when no device is connected.
        if (messageWrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both ViewModels use the application as their owner, so they outlive this activity and
        // are shared with any screen that uses the same owner.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        otaViewModel = new ViewModelProvider(MyApplication.getInstance()).get(OtaViewModel.class);
        myOtaLoadingDialog = new MyOtaLoadingDialog(this);

        initView();
        initData();
        initEvent();
    }


    private void initView() {
        if (BluetoothDeviceViewModel.isConnected()) {
            // deviceType stays null unless a device is connected and its name matches a product
            // entry that has a type. Without it, the 0xA0 branch skips the server check.
            CalmevikProductBean.ChildrenBean calmevikProduct = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            if (calmevikProduct != null && !TextUtils.isEmpty(calmevikProduct.getDeviceType())) {
                deviceType = calmevikProduct.getDeviceType();
            }
        }
    }

    private void initData() {
        observeLiveData();
    }


    /**
     * Handler() binds to the looper of the thread that creates the activity, the main thread, so
     * timeoutTask may touch views.
     */
    private final Handler handler = new Handler();
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Acts only if no 0xA0 reply has set mOtaNum. It then falls back to check mode and
            // shows the version stored in DidoUserManager instead of one read from the device.
            if (mOtaNum == -1 && myOtaLoadingDialog != null) {
                myOtaLoadingDialog.dismissDialog();
                isCheck = true;
                binding.latestVersion.setVisibility(View.VISIBLE);
                binding.updataVersion.setVisibility(View.GONE);
                binding.checkUpdate.setText(getString(R.string.ota_device_18));

                binding.otaVersionNumber.setText(DidoUserManager.getInstance().getOtaNum());
            }
        }
    };

    private void initEvent() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        // Writes aaa50100. What happens next is decided when the device's 0xA5 reply arrives in
        // updateUIOnNotify, depending on isCheck.
        binding.checkUpdate.setOnClickListener(view -> {  //写入获取OTA版本号固件指令
            if (NetworkUtil.isNetDisconnected(CheckOtaActivity.this)){
                ToastUtils.show(getString(R.string.net_unknown_error));
                return;
            }
            if (BluetoothDeviceViewModel.isConnected()) {
                bluetoothDeviceViewModel.sendDataSafety("aaa50100",true);
            } else {
                ToastUtils.show(getString(R.string.cd_main_1));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so the version and both levels are queried again
        // each time. The second bytes of the three frames, A0, 32 and 33, match the reply cases in
        // updateUIOnNotify.
        if (BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            if (myOtaLoadingDialog != null) {  //加载动画
                myOtaLoadingDialog.startDialog(getString(R.string.ota_device_8));
                // If no 0xA0 reply comes within 5000 ms, timeoutTask closes the loading dialog.
                handler.postDelayed(timeoutTask, 5000);
            }

            bluetoothDeviceViewModel.sendData("aaa00100",true);
            bluetoothDeviceViewModel.sendDataSafety("aa320100",true);
            bluetoothDeviceViewModel.sendDataSafety("aa330100",true);
        } else {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clearing every pending callback keeps timeoutTask from touching binding after the
            // activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void observeLiveData() {
        // LiveData delivers to observers on the main thread, so every device notification reaches
        // updateUIOnNotify there.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, bytes -> {
            updateUIOnNotify(bytes);
        });

        // A non-null data block switches to update mode (isCheck false) and records the target
        // version and protocol string for OtaActivity. Null data switches back to check mode.
        otaViewModel.setCheckListener(new OtaViewModel.CheckListener() {
            @Override
            public void onSuccess(OtaBean otaBean) {
                if (myOtaLoadingDialog != null) {
                    myOtaLoadingDialog.dismissDialog();
                }
                if (otaBean.getData() != null) {
                    OtaBean.DataBean dataBean = otaBean.getData();
                    isCheck = false;
                    binding.latestVersion.setVisibility(View.GONE);
                    binding.updataVersion.setVisibility(View.VISIBLE);
                    binding.checkUpdate.setText(getString(R.string.ota_device_17));
                    upDataOtaNum = dataBean.getOtaVersionNum();
                    protocolVersionNum = dataBean.getProtocolVersionNum();
                    setUiData(dataBean);
                } else {
                    isCheck = true;
                    binding.latestVersion.setVisibility(View.VISIBLE);
                    binding.updataVersion.setVisibility(View.GONE);
                    binding.checkUpdate.setText(getString(R.string.ota_device_18));
                }
            }

            @Override
            public void onFailure() {
                // Failure only closes the dialog and leaves the mode and button text as they were.
                if (myOtaLoadingDialog != null) {
                    myOtaLoadingDialog.dismissDialog();
                }
            }
        });

    }

    private void setUiData(OtaBean.DataBean dataBean) {
        binding.updateTv1.setText(getString(R.string.ota_device_11) + dataBean.getOtaVersionNum());
        binding.updateTv2.setText(getString(R.string.ota_device_12) + dataBean.getOtaFileSize());
        // The 80 shown here matches the threshold tested on both levels in the 0xA5 branch, so
        // change them together.
        binding.checkTvLevel.setText(String.format(getString(R.string.ota_device_15), 80));
        binding.updateTv3.setText(dataBean.getOtaVersionDesc());
        binding.updateTv4.setText(dataBean.getOtaVersionDisclaimer());
    }


    /**
     * The answer comes back asynchronously through the CheckListener registered in
     * observeLiveData.
     */
    private void checkUpdate(String deviceType, int otaVersionNums) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceType", deviceType);
        params.put("otaVersionNum", otaVersionNums);
        otaViewModel.getCheckOta(params);
    }


    private void updateUIOnNotify(byte[] value) {
        Log.d("test", "" + HexUtil.encodeHexStr(value));
        // Every packet is handed to OtaUtils first, whatever its type. The switch then reads
        // value[1] and value[3], so packets need at least four bytes, and 0xA0 needs five.
        OtaUtils.getInstance().onCharacteristicOtaChanged(value);
        switch (value[1]) {
            // The 0xA0 and 0xA5 labels need a byte cast because the switch value is a signed byte
            // and the int literals 160 and 165 lie outside its range.
            case (byte) 0xA0:  // 获取固件版本的返回数据
                byte otaVersionNum1 = value[3];
                byte otaVersionNum2 = value[4];
                // Bytes 3 and 4 form an unsigned big-endian version, so 0x00 0x0C gives 12.
                mOtaNum = BluetoothOtaUtil.bigEndianToInt(otaVersionNum1, otaVersionNum2);
                Log.e("aaaa", "当前固件版本" + otaVersionNum1 + "." + otaVersionNum2 + "===" + mOtaNum);
                binding.otaVersionNumber.setText(mOtaNum + "");
                // Returning here skips removeCallbacks, but the pending timeoutTask then does
                // nothing because mOtaNum is no longer -1.
                if (NetworkUtil.isNetDisconnected(this)) {
                    if (myOtaLoadingDialog != null) {
                        myOtaLoadingDialog.dismissDialog();
                    }
                    ToastUtils.show(getString(R.string.net_unknown_error));
                    return;
                }
                if (handler != null) {
                    handler.removeCallbacks(timeoutTask);
                }
                if (!TextUtils.isEmpty(deviceType)) {
                    if (myOtaLoadingDialog != null) {
                        myOtaLoadingDialog.startDialog(getString(R.string.ota_device_8));
                    }
                    checkUpdate(deviceType, mOtaNum);
                } else if (myOtaLoadingDialog != null) {
                    myOtaLoadingDialog.dismissDialog();
                }
                break;
            case 0x32:
                byte leftLevelNum = value[3];
                // value[3] is signed, so raw 0x65 to 0x7F clamps to 100, and 0x80 to 0xFF reads
                // negative and clamps to 0; for example 0xC8 is -56 and becomes 0.
                if(leftLevelNum>100){
                    leftLevel=100;
                }else if(leftLevelNum<0){
                    leftLevel=0;
                }else{
                    leftLevel=leftLevelNum;
                }
                Log.e("aaaa",leftLevel+"");
                break;
            case 0x33:
                byte rightLevelNum = value[3];
                // Same clamping as the 0x32 case.
                if(rightLevelNum>100){
                    rightLevel=100;
                }else if(rightLevelNum<0){
                    rightLevel=0;
                }else{
                    rightLevel=rightLevelNum;
                }
                Log.e("aaaa",rightLevel+"");
                break;


            case (byte) 0xA5: //写入获取OTA版本号
                byte state = value[3];
                // State 0 stops here with a tips dialog; any other value carries on.
                if (state==0){
                    showDialogTips(getString(R.string.more_settings_24),getString(R.string.more_settings_25));
                }else{
                    if (isCheck) {
                        // While the version is still unknown, the dialog is shown and timeoutTask
                        // is posted again instead of querying the server.
                        if (mOtaNum != -1) {
                            if (myOtaLoadingDialog != null) {  //加载动画
                                myOtaLoadingDialog.startDialog(getString(R.string.ota_device_8));
                            }
                            checkUpdate(deviceType, mOtaNum);
                        } else {
                            if (myOtaLoadingDialog != null) {  //加载动画
                                myOtaLoadingDialog.startDialog(getString(R.string.ota_device_8));
                            }
                            handler.postDelayed(timeoutTask, 5000);
                        }
                    } else {  //跳转OTA升级页面
                        // Both levels must be strictly above 80, so a level of exactly 80 shows
                        // the toast instead.
                        if (leftLevel>80&&rightLevel>80){
                            Intent intent = new Intent(CheckOtaActivity.this, OtaActivity.class);
                            intent.putExtra(OTAVERSION, upDataOtaNum);
                            intent.putExtra(PROTOCOLVERSIONNUM, protocolVersionNum);
                            startActivity(intent);
                            // Resetting to -1 makes the next onResume read the version afresh, and
                            // lets its timeoutTask fall back to check mode if no reply comes.
                            mOtaNum = -1;
                        }else{
                            ToastUtils.show(String.format(getString(R.string.ota_device_16),80));
                        }
                    }
                }

                break;
        }
    }




    /**
     * Builds a one-button dialog from the given texts; the button only dismisses it.
     */
    private void showDialogTips(String tips,String tipsOk) {
        View inflate = View.inflate(this, R.layout.dialog_long_key_tips, null);
        CommonDialog simpleDialog = new CommonDialog(this, inflate);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        TextView tvTips = inflate.findViewById(R.id.tv_tips);
        tvTips.setText(tips);
        tvOk.setText(tipsOk);
        tvOk.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                simpleDialog.dismissDialog();
            }
        });
        simpleDialog.setWidth(R.dimen.dp_320);
        simpleDialog.setGravity(Gravity.CENTER);
        simpleDialog.showDialog();
    }
}
