/*
 * Runs a firmware update for a Bluetooth device. It downloads the firmware file, then drives a
 * command exchange with the device and hands the file to OtaUtils for chunked transfer, updating a
 * progress bar and the button texts at each step. upDateType records the stage, and the selected
 * state of the update button marks a transfer in progress; the click handler, back handling and
 * bus events all branch on these two. Device replies come through the shared view model's notify
 * LiveData, transfer progress comes through the OtaUtils push listener, and connect and disconnect
 * arrive as bus events 300 and 400.
 */
package com.fenmelor.calmevik.newui.ota;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityOtaBinding;
import com.calmevik.common.aiuikugou.utils.PushFileUtils;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtaActivity extends BaseActivity {

    private ActivityOtaBinding binding;


    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private OtaViewModel otaViewModel;
    /**
     * Read from the launching intent, with 0 as the default.
     */
    private int otaNum; //版本号
    /**
     * The initial value is replaced in onCreate by the intent extra.
     */
    private String protocolVersionNum = "1.6";//协议版本号
    private final String TAG = "OtaActivity";
    private OtaExitDialog otaExitDialog;//固件传输中退出dialog
    /**
     * Stays empty until a download succeeds; the resend branch and the packet-size handler do
     * nothing while it is empty.
     */
    private String mOtaPath = "";//固件下载完成后，本地地址
    private String mUrl = "";//固件下载链接
    /**
     * Replaced by the server's value in initData when update data is present, then passed to
     * pushOTA.
     */
    private int otaFileInterval = 30; //固件分包间隔时间时间

    /**
     * Moves to 1 on download success, 2 on download failure, 3 on push success, 4 on push failure
     * or a nonzero 0xA6 flag, and 5 on a 0xA0 notify in state 3; the retry clicks reset 2 and 4 to
     * 0.
     */
    private int  upDateType = 0; //0未开始更新，1 固件下载成功，2固件下载失败重新下载，3等待手表重启中，4传输失败点击重传，5升级成功后去调试设备；

    /**
     * 接收消息总线的消息
     * 值为接收消息队列中的message的eventCode
     * 本方法运行在主线程
     *
     * @param message 消息总线中的消息
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        switch (message.getEventCode()) {
            case 300://断开重连监听
                Log.e("aaaa", "重连成功了");
                // In state 3 (push done), a fixed command is sent on reconnect; state 5 is reached
                // only through a later 0xA0 notify.
                if (upDateType == 3) {
                    String otaSuccess = "aaa00100";
                    bluetoothDeviceViewModel.sendDataSafety(otaSuccess, true);
                } else if (upDateType == 4) {
                    // After a failed push the MTU is raised again before a resend.
                    bluetoothDeviceViewModel.setMtu512();
                }

                break;
            case 400://蓝牙连接断开时蓝牙操作类发出的广播，收到后退出交互界面
                // In states 3 and 5, a disconnect only shows a toast and the screen stays; in
                // every other state it also returns to MainActivity.
                if (upDateType == 3 || upDateType == 5) {
                    ToastUtils.show(getString(R.string.cd_main_1));
                } else {
                    ToastUtils.show(getString(R.string.cd_main_1));
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        //获取蓝牙连接ViewNodel
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        // Both view models are scoped to the application, so other screens use the same instances;
        // the update data is read from otaViewModel, not from the intent.
        otaViewModel = new ViewModelProvider(MyApplication.getInstance()).get(OtaViewModel.class);
        otaNum = getIntent().getIntExtra(CheckOtaActivity.OTAVERSION, 0);
        protocolVersionNum = getIntent().getStringExtra(CheckOtaActivity.PROTOCOLVERSIONNUM);
        Log.e("aaaa", "传递过来的版本号==" + otaNum);

        // The order matters: the MTU request goes out before initData starts the download and
        // registers the observers.
        initView();
        initData();
        initEvent();

        // The back gesture and the toolbar back button both go through handleBack.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        });

    }


    private void initView() {
        //手机端提高MTU
        bluetoothDeviceViewModel.setMtu512();


    }

    private void initData() {

        // If no update data is cached, mUrl stays empty and the UI texts stay unset, but the
        // download is still started.
        OtaBean checkOtaBean = otaViewModel.checkOtaLiveData.getValue();
        if (checkOtaBean != null && checkOtaBean.getData() != null) {
            OtaBean.DataBean data = checkOtaBean.getData();
            mUrl = data.getOtaFileUrl();
            otaFileInterval = data.getOtaFileTransferInterval();
            Log.e("aaaa", "获取的下载链接==" + mUrl);
            setUiData(data);
        }
        upDateOta();
        // The first device command is sent only from onSuccess, which runs on a later main-thread
        // turn, after these observers exist.
        observeLiveData();

    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> handleBack());
        binding.otaUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected button means a transfer is running, so clicks are ignored.
                if (!binding.otaUpdate.isSelected()) {
                    if (upDateType == 0) {
                        // In state 0 the download started by initData is still running, so the
                        // user is asked whether to leave; clicks in states 1 and 3 take no action.
                        showDialog();
                    } else if (upDateType == 2) {
                        Log.e("aaaa", "固件下载失败了点击重新下载==");
                        upDateType = 0;
                        binding.otaUpdate.setText(getString(R.string.m_account_4));
                        binding.updateTv1.setText(getText(R.string.ota_device_19));
                        upDateOta();


                    } else if (upDateType == 4) {
                        // A resend reuses the downloaded file and sends the check command again
                        // with the file length, version and protocol version; the device's 0xA6
                        // reply restarts the exchange.
                        if (!TextUtils.isEmpty(mOtaPath)) {
                            upDateType = 0;
                            binding.otaUpdate.setText(getString(R.string.m_account_4));
                            binding.updateTv1.setText(getString(R.string.ota_device_20));
                            binding.otaUpdate.setSelected(true);
                            binding.ProgressBar.setVisibility(View.VISIBLE);
                            binding.pushSuccess.setVisibility(View.GONE);
                            binding.pushRestart.setVisibility(View.GONE);
                            binding.downFail.setVisibility(View.GONE);
                            byte[] bytes = PushFileUtils.getByteFromPath(mOtaPath);
                            Log.e("aaaa", "固件传输失败了点击重传==" + bytes.length);
                            if (bytes.length > 0) {
                                byte[] data = BluetoothOtaUtil.OTA_CHECK_CMD(bytes.length, otaNum, protocolVersionNum);
                                bluetoothDeviceViewModel.sendDataSafety(data);
                            }
                        }

                    } else if (upDateType == 5) {

                        finish();
                    }
                } else {
                    Log.e("aaaa", "不可点击");
                }
            }

        });
    }

    private void handleBack() {
        // Leaving is refused while a transfer runs. In state 0 the download is still going, so
        // confirmation is asked; every other state finishes directly.
        if (binding.otaUpdate.isSelected()) {
            ToastUtils.show(getString(R.string.transferring_files));

        } else {
           if (upDateType == 5){
                finish();
           }else {
               if (upDateType == 0) {
                   showDialog();
               } else {
                   finish();
               }
           }


        }
    }

    private void setUiData(OtaBean.DataBean data) {
        binding.updateTv2.setText(getString(R.string.ota_device_11) + data.getOtaVersionNum());
        binding.updateTv3.setText(getString(R.string.ota_device_12) + data.getOtaFileSize());
        // The level text is formatted with the fixed number 80, not with a value from data.
        binding.otaTvLevel.setText(String.format(getString(R.string.ota_device_15), 80));
        binding.updateData.setText(data.getOtaVersionDesc());
        binding.updateTv4.setText(data.getOtaVersionDisclaimer());

    }


    private void upDateOta() {
        binding.ProgressBar.setVisibility(View.VISIBLE);
        binding.pushSuccess.setVisibility(View.GONE);
        binding.pushRestart.setVisibility(View.GONE);
        binding.downFail.setVisibility(View.GONE);
        String fileName = FileUtil.extractFileName(mUrl);
        //  子线程开始下载固件
        FileDownloader.getInstance().downloadFile(this, mUrl, fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                //固件下载进度监听
                Log.e("aaaa", "固件下载中==" + progress);
                binding.ProgressBar.setProgress(progress);
            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    upDateType = 1;
                    mOtaPath = file.getAbsolutePath();
                    Log.e("aaaa", "固件下载成功==" + file.getAbsolutePath() + "==" + file.length());
                    byte[] bytes = PushFileUtils.getByteFromPath(mOtaPath);
                    Log.e("aaaa", "固件下载了开始传给耳机==" + bytes.length);
                    // The check command carries the file size, and the device answers with 0xA6,
                    // handled in updateUIOnNotify. If the file reads as empty, nothing is sent and
                    // the state stays at 1.
                    if (bytes.length > 0) {
                        binding.ProgressBar.setProgress(0);
                        binding.otaUpdate.setSelected(true);
                        binding.updateTv1.setText(getString(R.string.ota_device_20));
                        //开始发送数据
                        byte[] data = BluetoothOtaUtil.OTA_CHECK_CMD(bytes.length, otaNum, protocolVersionNum);
                        bluetoothDeviceViewModel.sendDataSafety(data);
                    }

                }
            }

            @Override
            public void onFailure(Exception e) {
                // State 2 makes the next click start the download again.
                upDateType = 2;
                binding.ProgressBar.setVisibility(View.GONE);
                binding.pushSuccess.setVisibility(View.GONE);
                binding.pushRestart.setVisibility(View.GONE);
                binding.downFail.setVisibility(View.VISIBLE);
                binding.otaUpdate.setText(getString(R.string.ota_device_26));
                binding.updateTv1.setText(getString(R.string.ota_device_24));
                Log.e("aaaa", "固件下载失败==" + e.toString());

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only shows a warning; unlike event 400, it does not leave the screen.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
        }


    }


    private void observeLiveData() {
        //监听耳机有关信息
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
                    @Override
                    public void onChanged(byte[] data) {
                        updateUIOnNotify(data);
                    }
                }

        );

        //监听单片机OTA传输的各种状态信息
        OtaUtils.getInstance().setPushStateListener(new OtaUtils.PushStateListener() {
            @Override
            public void onStartPushing(int mProgress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.ProgressBar.setProgress(mProgress);
                        binding.otaUpdate.setSelected(true);
                        binding.updateTv1.setText(getString(R.string.ota_device_20));
                        binding.ProgressBar.setVisibility(View.VISIBLE);
                        binding.pushSuccess.setVisibility(View.GONE);
                        binding.pushRestart.setVisibility(View.GONE);
                        binding.downFail.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onPushing(int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.otaUpdate.setSelected(true);
                        binding.ProgressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onPushFail() {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        binding.updateTv1.setText(getString(R.string.ota_device_25));
                        setPushFailType();
                    }
                });

            }

            @Override
            public void onPushSuccess() {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        // State 3 means the push finished and the screen waits for the device to
                        // restart and reconnect; the button stays selected, so clicks and back
                        // stay blocked.
                        upDateType = 3;
                        binding.ProgressBar.setVisibility(View.GONE);
                        binding.pushSuccess.setVisibility(View.GONE);
                        binding.downFail.setVisibility(View.GONE);
                        binding.pushRestart.setVisibility(View.VISIBLE);
                        binding.otaUpdate.setSelected(true);
                        binding.updateTv1.setText(getString(R.string.ota_device_21));
                    }
                });

            }

            @Override
            public void onPushPacketLoss(int data) {
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
        });
    }

    /**
     * 升级失败状态更改
     * */
    private void setPushFailType(){
        // Also stops OtaUtils and deselects the button, so the next click reaches the state-4
        // resend branch and back can finish.
        upDateType = 4;
        binding.ProgressBar.setProgress(0);
        OtaUtils.getInstance().stopPushFile();
        binding.ProgressBar.setVisibility(View.GONE);
        binding.pushSuccess.setVisibility(View.GONE);
        binding.pushRestart.setVisibility(View.GONE);
        binding.downFail.setVisibility(View.VISIBLE);
        binding.otaUpdate.setSelected(false);
        binding.otaUpdate.setText(getString(R.string.ota_device_26));
        binding.updateTv1.setText(getString(R.string.ota_device_25));
    }

    private void showDialog() {
        // The dialog is reused across calls, and its listener is set again each time.
        if (otaExitDialog == null) {
            otaExitDialog = new OtaExitDialog(this);
        }

        otaExitDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                otaExitDialog.dismissDialog();
            }

            @Override
            public void onConfirm() {

                finish();


            }
        });
        otaExitDialog.showDialog();
        otaExitDialog.setTitle(this.getString(R.string.ota_device_22));
        otaExitDialog.setContent("");
        otaExitDialog.setConfirmTxt(this.getString(R.string.cd_main_53));
        otaExitDialog.setCancelTxt(this.getString(R.string.cancel));
    }

    /**
     * 接收耳机通知，收到数据后更新UI
     *
     * @param data 返回数据
     */
    private void updateUIOnNotify(byte[] data) {
        Log.d("test", "蓝牙接收数据：" + HexUtil.encodeHexStr(data));
        //把数据传给单片机OTA类处理；
        OtaUtils.getInstance().onCharacteristicOtaChanged(data);
        // Java bytes are signed, so command codes above 0x7F appear as negatives: -96 is 0xA0, -90
        // is 0xA6 and -89 is 0xA7. Every packet needs at least two bytes, and the 0xA0 case reads
        // up to index 4.
        int commandValue = data[1];//命令类型
        switch (commandValue) {
            case -96://cmd_type = 0xA0
                BluetoothOtaUtil.bigEndianToInt(data[3], data[4]);
                // A 0xA0 notify marks success only in state 3, after a finished push; in other
                // states it changes nothing here.
                if (upDateType == 3) {
                    upDateType = 5;
                    binding.ProgressBar.setVisibility(View.GONE);
                    binding.pushRestart.setVisibility(View.GONE);
                    binding.downFail.setVisibility(View.GONE);
                    binding.pushSuccess.setVisibility(View.VISIBLE);
                    binding.otaUpdate.setSelected(false);
                    binding.otaUpdate.setText(getString(R.string.sa_main_6));
                    binding.updateTv1.setText(getString(R.string.ota_device_23));
                }

                break;
            case -90://可以开始传输文件了，第一步发送开始
                int flag = data[3];
                // A flag of 0 lets the transfer begin with SEND_OTA_START(512); any other value is
                // handled as a push failure and moves to state 4.
                if (flag == 0) {
                    Log.e("aaaa", "当前mtu==" + bluetoothDeviceViewModel.myMtu);
                    bluetoothDeviceViewModel.sendDataSafety(BluetoothOtaUtil.SEND_OTA_START(512));
                } else {
                    setPushFailType();

                }
                Log.e("aaaa", "当前返回的升级状态"+flag);

                break;
            case -89://该更新分包大小了
                // The device's reply sets the chunk size. pushOTA starts from offset 0 with the
                // server's interval, and its progress comes back through the push listener.
                int mpackSize = BluetoothOtaUtil.getPackSize(data);
                Log.e("aaaa", "当前返回的当包大小===" + mpackSize);
                if (!TextUtils.isEmpty(mOtaPath)) {
                    OtaUtils.getInstance().pushOTA(mOtaPath, 0,mpackSize,otaFileInterval);
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Stops any running push so OtaUtils does not keep sending after the screen is gone, and
        // clears the keep-screen-on flag set in onCreate.
        OtaUtils.getInstance().stopPushFile();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }




}
