package com.fenmelor.calmevik.ui.device.chargingbin;

import android.bluetooth.BluetoothGatt;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.callback.BleNotifyCallback;
import com.fenmelor.fastblelib.callback.BleWriteCallback;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.exception.BleException;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.My24hWeather;
import com.fenmelor.calmevik.bean.My7dWeather;
import com.fenmelor.calmevik.bean.NowWeather;
import com.fenmelor.calmevik.bean.PushWeatherBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.ChargingbinUpdateRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.DeviceThemeCategoryListResult;
import com.fenmelor.calmevik.network.result.DeviceThemeListResult;
import com.fenmelor.calmevik.network.result.GetProductResult;
import com.fenmelor.calmevik.network.result.Qweather24HResult;
import com.fenmelor.calmevik.network.result.Qweather7dResult;
import com.fenmelor.calmevik.network.result.QweatherNowResult;
import com.fenmelor.calmevik.network.result.RecentlyUsedDeviceThemeListResult;
import com.fenmelor.calmevik.ui.device.XinRuiBLECommand;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.realsil.sdk.core.RtkConfigure;
import com.realsil.sdk.core.RtkCore;
import com.realsil.sdk.dfu.RtkDfu;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.utils.ConnectParams;
import com.realsil.sdk.dfu.utils.DfuAdapter;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;
import com.calmevik.common.aiuikugou.utils.PushFileUtils;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.obveria.transferprotocolsdk.bean.DialSizeInfo;
import com.obveria.transferprotocolsdk.ble.AnalyticalDataCallBack;
import com.obveria.transferprotocolsdk.ble.BTMGattCallBack;
import com.obveria.transferprotocolsdk.ble.BleTransferManager;
import com.obveria.transferprotocolsdk.types.ProgramType;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import npble.nopointer.ota.NpFirmType;
import npble.nopointer.ota.NpOtaHelper;
import npble.nopointer.ota.callback.NpOtaCallback;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/*
画面 及 蓝牙控制类
 */
public class ChargingbinViewModel extends DeviceBaseViewModel implements BTMGattCallBack, AnalyticalDataCallBack {
    private static final String TAG = "ChargingbinViewModel";
    /**
     * Static, so every instance shares one transfer manager; each constructor re-initializes it
     * and points its two callbacks at the newest instance, and MyHandler reaches it without a
     * view-model reference.
     */
    public static BleTransferManager bleTransferManager;
    /**
     * Push kinds handed to MyPushTask; they select which packet and finish commands run() sends,
     * and the code 7 decoder passes 0 and 2 as literals for the preset and custom kinds.
     */
    private static final int PUSH_THEME = 0;
    private static final int PUSH_OTA = 1;
    private static final int PUSH_XINRUI_CUSTOM_THEME = 2;

    /**
     * Values of downloadFile's type argument: THEME routes the downloaded file to a dial push, OTA
     * to a firmware update.
     */
    public static final int DOWNLOAD_FILE_TYPE_THEME = 1;
    public static final int DOWNLOAD_FILE_TYPE_OTA = 2;
    /**
     * Same 50 s figure that sendCheckPushHandlerMessage and MyPushTask write inline as 50 * 1000.
     */
    public static final int PUSH_TIMEOUT = 50 * 1000;
    /**
     * Message.what values dispatched by MyHandler.handleMessage.
     */
    public static final int STATE_CONNECTED = 1;  // 连接成功
    public static final int STATE_DISCONNECTED = 2; // 断开连接
    public static final int DEAL_WITH_BLE_DATA = 4; // 接收处理数据
    public static final int SEND_COMMAND_INIT = 5; // 发送初始化指令
    public static final int SYNC_DATA = 6; // 同步数据
    /**
     * Watchdog message: when it fires, MyHandler posts filePushFail; it stays silent only while
     * progress keeps removing and re-posting it.
     */
    public static final int CHECK_PUSHING = 3;
    /**
     * checkQuantityUnUsable treats a known battery reading below this as too low; e.g. 49 is too
     * low, 50 is not.
     */
    public static final int LOW_BATTERY_HINT = 50; // 低电量
    /**
     * Used as the low-battery threshold of the code 5 DFU config in getDfuConfig.
     */
    public static final int LOW_BATTERY_HINT_THEME = 20; // OTA升级：低电量
    /**
     * Static so it is shared across instances; set from version replies as high * 100 + low and
     * stays -1 until a reply arrives.
     */
    public static int SOFTWARE_VERSION = -1; // 底座固件版本号
    public static String SOFTWARE_VERSION_NAME = ""; // 二联一-基座 固件版本号
    public static int themeType = DOWNLOAD_FILE_TYPE_THEME;
    /**
     * In-memory dial image for code 7 custom pushes; pushXinRuiCustomThemeCheckWithBytes sets it
     * and pushXinRuiCustomThemeCheck clears it, so MyPushTask falls back to reading the file at
     * themeFilePath.
     */
    byte[] xinruiThemeBytes;
    /**
     * Single-thread executor running the current MyPushTask; it is replaced each time a new push
     * task starts.
     */
    ExecutorService executor;

    private String lowBatterTips = "电量过低";

    /**
     * Handle of the latest MyPushTask; while it is not done, the push entry points start nothing
     * new and a resend relies on pushIndex to steer the running loop.
     */
    private Future<?> future;
    /**
     * True while a push is reporting progress; pushFile and pushCustomTheme refuse to start while
     * it is set, and onWriteSuccess re-arms the watchdog only while it is set.
     */
    public boolean isPushing = false;
    /**
     * Collects the current, 24-hour and 7-day weather parts across the chained requests; once all
     * three are present getNowWeather skips fetching and resends them.
     */
    private PushWeatherBean pushWeatherBean = new PushWeatherBean();
    /**
     * Dial file currently being pushed; the device ACK handlers for codes 6/8 and 7 read it to
     * start MyPushTask, and it is cleared to empty after a reported success.
     */
    private String themeFilePath = "";
    /**
     * Firmware file for the OTA paths; the code 5 DFU callbacks and the 0xA6/0xA7 replies read it,
     * and it is cleared after a reported success.
     */
    private String OTAFilePath = "";
    /**
     * Packet index the device asked to resend, or -1 for none; MyPushTask jumps to it on its next
     * iteration and resets it to -1.
     */
    private int pushIndex = -1; // 从第几个包开始推送
    /**
     * Set to 1000 ms by onWriteFailure; MyPushTask sleeps that long, steps back two packets and
     * zeroes it.
     */
    private long writeFailureWaitTime = 0; // 推送过程中，出现写入失败时等待时间

    /**
     * Device built from the latest connection-state callback; setDisconnectedMessageToHandler
     * reuses it as its message payload.
     */
    private BleDevice bleDevice;

    // 蓝牙回调
    private BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            Log.d("test", "发送成功:" + HexUtil.formatHexString(justWrite));

            // Each successful write during a push moves the watchdog deadline 50 s past this
            // write, so a steady stream of writes never times out.
            if (isPushing) {
                sendCheckPushHandlerMessage();
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {
            Log.d("test", "发送失败。 " + exception.toString());
            // The failed write is not retried here; the push loop in MyPushTask sees this non-zero
            // wait and rewinds itself.
            writeFailureWaitTime = 1000;
        }
    };

    /**
     * Notification channel for codes 6/8 and 7, registered by setNotify; code 5 receives its data
     * through the BleTransferManager callbacks instead.
     */
    private BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onNotifySuccess() {
            Log.d(TAG, "test==> onNotifySuccess");
            // isNotified is one of MyPushTask.run's preconditions; without an active notify
            // channel no packet is sent.
            isNotified = true;
            // Runs on a fresh thread so the 100 ms gaps between the battery query, the version
            // query and the data sync do not block the callback thread.
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                    getDeviceQuantity(); // 查电量
                    Thread.sleep(100);
                    getDeviceSoftVersion(); // 查软件版本
                    Thread.sleep(100);
                    // SYNC_DATA makes MyHandler call syncTimeAndWeather on the handler's thread
                    // about 100 ms later.
                    myHandler.sendEmptyMessageDelayed(SYNC_DATA, 100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }).start();
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            Log.d(TAG, "test==> onNotifyFailure");
            isNotified = false;
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            Log.d("onCharacteristicChanged", "test==>设备端返回数据：" + HexUtil.formatHexString(data));
            // handleMessage is called directly, not posted, so the reply is parsed synchronously
            // on this callback's thread before the LiveData below is set.
            Message message = new Message();
            message.what = DEAL_WITH_BLE_DATA;
            message.obj = data;
            myHandler.handleMessage(message);
            // Uses setValue, which LiveData only accepts on the main thread, so observers run
            // immediately after the decoders.
            calmevikChargingbinNotifyLiveData.setValue(data); // 视图改变
        }
    };

    public void setLowBatterTips(String lowBatterTips) {
        this.lowBatterTips = lowBatterTips;
    }

    // 连接蓝牙设备
    public void connectGatt(String deviceMac) {
        // Remembers the MAC as mOtaMac so a later code 5 firmware update can reconnect through the
        // DFU adapter; the connect is asynchronous and reports back through
        // onConnectionStateChange and onConnected.
        mOtaMac = deviceMac;
        onStartConnect.setValue(1);
        publishMessageToHomeFragment(100, R.string.main_aty_connecting);
        bleTransferManager.connectGatt(deviceMac, false);
    }

    // 断开蓝牙设备
    public void disconnectZhiLianAoGatt() {
        // No-op when no device is recorded in the shared connectingDevice.
        if (connectingDevice == null) {
            return;
        }
        bleTransferManager.disconnectGatt(connectingDevice.getMac(), false);
    }

    // 测试数据
    public void test_get_0() {
        // Sends the transfer manager's cmdGet0 request at once; getBatteryDelayed sends the same
        // request 3.5 s later.
        bleTransferManager.cmdGet0();
    }

    // 同步时间
    private void syncTime() {
        // Picks the time command by device code: code 5 goes through the transfer manager, code 7
        // uses its own command, and every other code the shared SYNC_TIME_CMD.
        if (getCode() == 5) {
            bleTransferManager.cmdSet45(MyApplication.getInstance());
        } else if (getCode() == 6 || getCode() == 8) {
            sendData(BluetoothUtil.SYNC_TIME_CMD());
        } else if (getCode() == 7) {
            sendData(XinRuiBLECommand.XINRUI_CMD_SET_DAY_TIME_01());
        } else {
            sendData(BluetoothUtil.SYNC_TIME_CMD());
        }
    }

    // 推送智联奥 表盘文件
    public void pushFile(String filePath) {
        // Only one push at a time; a second call while isPushing is set is dropped with a log
        // line, not queued.
        if (isPushing) {
            Log.d("pushFile", "正在推送中。。。请稍后");
            return;
        }
        // Arms the 50 s watchdog before the transfer starts, so a transfer that never reports
        // progress still ends as filePushFail.
        sendCheckPushHandlerMessage();
        switchingStatus.postValue(PushStatus.filePush);
        Log.d("pushFile", "主题推送:" + filePath);
        // When the file cannot be read, the status becomes filePushFail and nothing is sent to the
        // device.
        byte[] bytes = PushFileUtils.getByteFromPath(filePath);
        if (bytes != null) {
            Log.d("test", bytes.length + " bytes.length");
            // Progress and completion come back through pushDataProgress and
            // pushDataProgressState.
            bleTransferManager.cmdGet67(bytes, ProgramType.DIAL, "2");
        } else {
            switchingStatus.postValue(PushStatus.filePushFail);
            Log.e("pushFile", "读取数据错误");
        }
    }

    // 自定义表盘推送
    public void pushCustomTheme(Bitmap bg1Bitmap, Bitmap bg2Bitmap, Bitmap bg3Bitmap) {
        // Same guard and watchdog as pushFile; the dial is built from a template in assets with
        // the three bitmaps spliced in.
        if (isPushing) {
            Log.d("pushFile", "正在推送中。。。请稍后");
            return;
        }
        sendCheckPushHandlerMessage();
        switchingStatus.postValue(PushStatus.filePush);
        String customPath;
        // 区分表盘
        int modelId;
        int residueLength;
        int residueWidth;
        int residueHeight;
        int previewSize;
        int bgWidth;
        int bgHeight;

        // Dereferences the shared connectingDevice, so a device must be connected; a name
        // containing "G6" selects the larger layout (320x386 background), any other name the
        // 240x240 one.
        if (BluetoothDeviceViewModel.connectingDevice.getName().contains("G6")) {
            customPath = "dial/g6_swatch_2001.bin";
            modelId = 2122;
            residueLength = 190;
            residueWidth = 232;
            residueHeight = 120;
            previewSize = 147;
            bgWidth = 320;
            bgHeight = 386;

        } else {
            customPath = "dial/z71s_swatch_2001.bin";
            modelId = 2022;
            residueLength = 161;
            residueWidth = 182;
            residueHeight = 112;
            previewSize = 112;
            bgWidth = 240;
            bgHeight = 240;
        }
        // Template dial loaded from assets; replaceAlbumDialData fills it using the sizes carried
        // in dialSizeInfo.
        byte[] modelIdByte = PushFileUtils.byteArraysFromAssets(MyApplication.getInstance(), customPath);
        DialSizeInfo dialSizeInfo = new DialSizeInfo(modelId, residueLength, residueWidth, residueHeight, previewSize, bgWidth, bgHeight);
        // The bitmaps are passed in the order second, third, first, with null as the fifth
        // argument.
        byte[] bytes = bleTransferManager.replaceAlbumDialData(modelIdByte, bg2Bitmap, bg3Bitmap, bg1Bitmap, null, dialSizeInfo);
        if (bytes != null) {
            bleTransferManager.cmdGet67(bytes, ProgramType.DIAL, "200101");// 表盘编号
        } else {
            switchingStatus.postValue(PushStatus.filePushFail);
            Log.e("pushFile", "读取数据错误");
        }
    }

    // 智联奥 推送天气
    public void setWeatherToDevice(String json) {
        // Forwards a JSON weather string for code 5 devices; syncWeather builds it by serializing
        // pushWeatherBean with Gson.
        bleTransferManager.cmdSet68(json);
    }

    protected void getBatteryDelayed() {
        // Posts to the main looper, so the request runs on the main thread 3.5 s later whatever
        // thread called this.
        Handler sHandler = new Handler(Looper.getMainLooper());
        sHandler.postDelayed(() -> {
            bleTransferManager.cmdGet0();
        }, 3500);
    }

    // 单片机指令回调
    @Override
    public void jsonObjectData(String name, JSONObject jsonObject) {
        Log.i("gy", "cmdKey: " + name + ", jsonString: " + jsonObject.toString());
        switch (name) {
            // Only this key is handled; battery_capacity is read as a string and converted with
            // Integer.valueOf, and software_version replaces the static SOFTWARE_VERSION_NAME.
            case "GET,0":
                try {
                    // A missing key throws JSONException, which is swallowed: if battery_capacity
                    // is missing nothing changes, and if only software_version is missing the
                    // battery is not posted either.
                    JSONObject object = new JSONObject(jsonObject.toString());
                    String batteryStatus = object.getString("battery_capacity");
                    SOFTWARE_VERSION_NAME = object.getString("software_version");
                    liveDateQuantity.postValue(Integer.valueOf(batteryStatus)); // 获取电量
                } catch (JSONException e) {
                }
                break;
            case "sync_time_status":
                break;
            default:
                break;
        }
    }

    @Override
    public void pushDataProgress(int progress, int step) {
        // Called by the transfer manager, by MyPushTask and by the code 7 OTA callback; each call
        // marks a push in progress and moves the watchdog deadline 50 s past this call.
        isPushing = true;
        Log.i("gy", "推送中: " + progress + " %");
        dialSwitchingPushProgress.postValue(progress);
        sendCheckPushHandlerMessage();
    }

    public void sendCheckPushHandlerMessage() {
        // Removing first keeps at most one pending CHECK_PUSHING from this method, so the deadline
        // is 50 s after the latest call, not the first.
        myHandler.removeMessages(CHECK_PUSHING); // 先移除消息
        myHandler.sendEmptyMessageDelayed(CHECK_PUSHING, 50 * 1000); // 表盘推送检测，超过 50 秒即为推送失败
    }

    @Override
    public void pushDataProgressState(int success) {
        // Ends a push: clears isPushing and the watchdog, then reports 1 as success and any other
        // value as failure.
        isPushing = false;
        myHandler.removeMessages(CHECK_PUSHING);// 先移除消息
        if (success == 1) {
            switchingStatus.postValue(PushStatus.filePushSucceed);
            Log.i("gy", "推送成功");
        } else {
            switchingStatus.postValue(PushStatus.filePushFail);
            Log.i("gy", "推送失败");
        }
    }

    @Override
    public void pushDataNotStartedLowBattery() {
        // Only shows the tip; the push status is not changed here.
        ToastUtils.show(lowBatterTips);
    }

    // 校验电量不可用
    public boolean checkQuantityUnUsable() {
        // Unboxes the LiveData value, which starts at 0 and is reset to 0 on every connect and
        // disconnect.
        int quantity = liveDateQuantity.getValue();
        // 0 means no reading yet, so the check passes rather than blocking a push; e.g. 0 gives
        // false, 30 gives true, 50 gives false.
        if (quantity == 0) {
            return false; // 未获取到电量
        }
        return quantity < LOW_BATTERY_HINT;
    }

    /**
     * Static nested handler that receives the view model through a WeakReference, dereferenced
     * once in the constructor, and runs connection, data and watchdog events on the Looper of the
     * thread that built it.
     */
    public static class MyHandler extends Handler {
        ChargingbinViewModel chargingbinViewModel;

        public void publishMessageToHomeFragment(MessageWrap messageWrap) {
            EventBus.getDefault().post(messageWrap);
        }

        public MyHandler(WeakReference<ChargingbinViewModel> reference) {
            chargingbinViewModel = reference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // All cases except DEAL_WITH_BLE_DATA arrive through the message queue;
            // DEAL_WITH_BLE_DATA is invoked directly from the notify callback.
            switch (msg.what) {
                case STATE_CONNECTED:
                    // Records the connection in the base class's static connectingDevice and in
                    // Constant, persists the MAC under last_connected_device, then tells the
                    // server and the home screen.
                    BleDevice bleDevice = (BleDevice) msg.obj;

                    DidoUserManager.getInstance().setIsHaveDeviceUsedTag();
                    chargingbinViewModel.onConnectSuccess.setValue(bleDevice);
                    DeviceBaseViewModel.connectingDevice = bleDevice;
                    Constant.CONNECTING_DEVICE_NAME = bleDevice.getName();
                    Constant.CONNECTING_DEVICE = bleDevice;
                    SharePreferenceUtils.put(
                            MyApplication.getInstance(),
                            "last_connected_device",
                            bleDevice.getMac()
                    );
                    chargingbinViewModel.insertUserDevice(bleDevice.getMac(), bleDevice.getName());
                    // The home screen receives this over EventBus with code 300 and the connected
                    // device.
                    MessageWrap messageWrap = new MessageWrap(300, StringUtils.getString(R.string.h_main_8), bleDevice);
                    publishMessageToHomeFragment(messageWrap);
                    break;

                case STATE_DISCONNECTED:
                    // Clearing the shared connectingDevice means code that reads it sees null
                    // until the next STATE_CONNECTED.
                    DeviceBaseViewModel.connectingDevice = null;
                    BleDevice device = (BleDevice) msg.obj;
                    chargingbinViewModel.onDisConnected.setValue(device);
                    break;

                case DEAL_WITH_BLE_DATA:
                    // Routes raw notification bytes by device code: 7 and 6/8 have their own
                    // decoders, any other code only logs them.
                    byte[] values = (byte[]) msg.obj;
                    if (chargingbinViewModel.getCode() == 7) {
                        chargingbinViewModel.dealXinRuiDeviceNotifyCallbackData(values);
                    } else if (chargingbinViewModel.getCode() == 6 || chargingbinViewModel.getCode() == 8) {
                        chargingbinViewModel.dealCalmevikDeviceNotifyCallbackData(values);
                    } else {
                        chargingbinViewModel.dealCalmevikAudioDevice(values);
                    }
                    break;

                case SEND_COMMAND_INIT:
                    // Runs 2.5 s after onConnected; code 5 devices also get the details request
                    // and the two transfer-manager settings before the time and weather sync that
                    // every code gets.
                    if (chargingbinViewModel.getCode() == 5) {
                        chargingbinViewModel.getDeviceDetails();
                        bleTransferManager.cmdSet15(1);
                        bleTransferManager.cmdSet46(0);
                    }
                    chargingbinViewModel.syncTimeAndWeather();
                    break;

                case SYNC_DATA:
                    LogUtils.d("同步数据...");
                    chargingbinViewModel.syncTimeAndWeather();
                    break;

                case CHECK_PUSHING:
                    // Only the status changes here; isPushing and any running MyPushTask are left
                    // as they are.
                    chargingbinViewModel.switchingStatus.postValue(PushStatus.filePushFail);
                    break;
            }
        }
    }

    public void getRecentlyUsedDeviceThemeList(String productName, String id) {
        // Both arguments are required; with either null no request is sent and historyThemeList
        // keeps its old value.
        if (productName == null || id == null) {
            LogUtil.e("getRecentlyUsedDeviceThemeList ==> Parameters maybe is null!");
            return;
        }

        Map<String, Object> postBody = new HashMap<>();
        postBody.put("productName", productName);
        postBody.put("id", id);

        RetrofitRequest.getRecentlyUsedDeviceThemeList(postBody, RecentlyUsedDeviceThemeListResult.class, new RetrofitRequest.ResultHandler<RecentlyUsedDeviceThemeListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(RecentlyUsedDeviceThemeListResult result) {
                // Only a result whose code equals NETWORK_RESULT_OK updates the list; other codes
                // and failures leave it untouched.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    historyThemeList.postValue(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    public void updateUserDevice(ChargingbinUpdateRequest chargingbinUpdateRequest) {
        RetrofitRequest.updateUserDevice(chargingbinUpdateRequest, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CommonResult result) {
                // Posts every result whatever its code, so observers check the code themselves.
                updateThemeResult.postValue(result);
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    /**
     * Battery level; 0 means unknown, which checkQuantityUnUsable relies on.
     */
    public MutableLiveData<Integer> liveDateQuantity = new MutableLiveData<>(0);
    /**
     * Overall download and push state; it moves through fileDownStart, then fileDownSucceed or
     * fileDownFail, then filePush and filePushSucceed or filePushFail.
     */
    public MutableLiveData<PushStatus> switchingStatus = new MutableLiveData<>(PushStatus.defaultStatus);
    /**
     * Push progress: 0 to 100 from MyPushTask, or the DFU adapter's total progress for code 5
     * firmware.
     */
    public MutableLiveData<Integer> dialSwitchingPushProgress = new MutableLiveData<>();
    public MutableLiveData<CommonResult> updateThemeResult = new MutableLiveData<>();
    public MutableLiveData<List<RecentlyUsedDeviceThemeListResult.DataDTO>> historyThemeList = new MutableLiveData<>();
    public MutableLiveData<GetProductResult.DataDTO> otaResult = new MutableLiveData<>();
    public MutableLiveData<List<DeviceThemeCategoryListResult.DataDTO>> deviceThemeCategoryList = new MutableLiveData<>();
    public MutableLiveData<List<DeviceThemeListResult.DataDTO>> deviceThemeList = new MutableLiveData<>();
    /**
     * Raw notification bytes, set after the decoders have run on them.
     */
    public MutableLiveData<byte[]> calmevikChargingbinNotifyLiveData = new MutableLiveData<>();
    /**
     * Raw bytes at indexes 3 to 5 of a 0xA1 battery reply.
     */
    public MutableLiveData<byte[]> twoNOneQuantityLiveData = new MutableLiveData<>(); // 二联一 电量推送
    private MyHandler myHandler;

    public ChargingbinViewModel() {
        // Re-initializes the shared static manager and points both of its callbacks at this
        // instance, so the newest view model receives all code 5 events.
        bleTransferManager = BleTransferManager.initialized(MyApplication.getInstance());
        bleTransferManager.setBTMGattCallBack(this);
        bleTransferManager.setAnalyticalDataCallBack(this);

        myHandler = new MyHandler(new WeakReference<>(this));
        // Both OTA libraries are set up on every construction.
        initOTA();

        // dfuHelperCallback is already set here because field initializers run before the
        // constructor body, even though the field is declared further down.
        initGattDFU();// 智联奥
    }

    public void getDeviceDetails() {
    }

    public void bleTestData() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the notify subscription for the current device code; the BLE connection itself is
        // not closed here.
        stopNotify();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

        // Rebuilt on every state change and kept so setDisconnectedMessageToHandler can reuse it.
        bleDevice = new BleDevice(gatt.getDevice());
        Message message = myHandler.obtainMessage();
        Log.d("gy", TAG + " onConnectionStateChange status: " + status + ", newState: " + newState);
        // Connect and disconnect go through MyHandler while CONNECTING is only logged; both reset
        // the battery to 0 so the previous reading is not kept.
        if (newState == BluetoothGatt.STATE_CONNECTED) {
            message.what = STATE_CONNECTED;
            message.obj = bleDevice;
            myHandler.sendMessage(message);
            liveDateQuantity.postValue(0); // 默认为0

            Log.i("gy", TAG + " State Change:  STATE_CONNECTED !!!!!! : " + gatt.getDevice().getName());

        } else if (newState == BluetoothGatt.STATE_CONNECTING) {

            Log.i("gy", TAG + " State Change:  STATE_CONNECTING !!!!!! : " + gatt.getDevice().getName());

        } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            message.what = STATE_DISCONNECTED;
            message.obj = bleDevice;
            myHandler.sendMessage(message);
            liveDateQuantity.postValue(0); // 默认为0

            Log.i("gy", TAG + " State Change:  STATE_DISCONNECTED !!!!!! : " + gatt.getDevice().getName());
        }
    }

    @Override
    public void onConnected() {
        Log.i("gy", TAG + " onConnected !!!!!!");
        // SEND_COMMAND_INIT runs 2.5 s after the link is reported up; setting onStartConnect to
        // null ends the connecting state that connectGatt started with 1.
        myHandler.sendEmptyMessageDelayed(SEND_COMMAND_INIT, 2500);
        onStartConnect.setValue(null);
    }

    @Override
    public void onDisConnect() {
        Log.i("gy", TAG + " onDisConnect !!!!!!");
        onStartConnect.setValue(null);
    }


    /**
     * 获取设备软件版本号
     */
    public void getDeviceSoftVersion() {
        // Code 7 uses its own version command and other codes except 5 the shared one; the
        // matching notify decoder stores the reply in SOFTWARE_VERSION.
        if (getCode() == 5) {
            getDeviceDetails();
        } else if (getCode() == 6 || getCode() == 8) {
            sendData(BluetoothUtil.SOFTWARE_VERSION_CMD());
        } else if (getCode() == 7) {
            sendData(XinRuiBLECommand.XINRUI_CMD_GET_VERSION_1F());
        } else {
            sendData(BluetoothUtil.SOFTWARE_VERSION_CMD()); // 获取底座 固件版本号
        }
    }

    // 检查软件版本更新
    public void checkSoftwareUpdates() {
        // 获取软件版本
        getDeviceSoftVersion();
        // The version query and the product lookup run independently; the product data for
        // CONNECTING_DEVICE_NAME is posted to otaResult on success, and the version reply may
        // arrive before or after it.
        RetrofitRequest.getProduct(Constant.CONNECTING_DEVICE_NAME, GetProductResult.class, new RetrofitRequest.ResultHandler<GetProductResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetProductResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    otaResult.postValue(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    // 获取表盘分类列表
    public void getDeviceThemeCategoryList(String productName, int id) {
        // The int argument is sent under the key type, not id.
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("productName", productName);
        postBody.put("type", id);

        RetrofitRequest.getDeviceThemeCategoryList(postBody, DeviceThemeCategoryListResult.class, new RetrofitRequest.ResultHandler<DeviceThemeCategoryListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(DeviceThemeCategoryListResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    deviceThemeCategoryList.postValue(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    // 获取表盘列表
    public void getDeviceThemeList(String productName, int id) {
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("productName", productName);
        postBody.put("type", id);

        RetrofitRequest.getDeviceThemeList(postBody, DeviceThemeListResult.class, new RetrofitRequest.ResultHandler<DeviceThemeListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(DeviceThemeListResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    deviceThemeList.postValue(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    // 下载并推送文件
    public void downloadFile(String url, int type) {
        // Files land in a theme folder under the app cache, named after the URL, so a second
        // download of the same URL reuses the cached file.
        String path = MyApplication.getInstance().getCacheDir().getPath() + "/theme";

        switchingStatus.postValue(PushStatus.fileDownStart);
        RetrofitRequest.fileDownload(url, new RetrofitRequest.DownloadHandler() {
            @Override
            public void onBody(ResponseBody body) {
                // The body is written on an I/O thread and the result handled on the main thread;
                // the subscription is handed to register.
                Disposable subscribe = Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Throwable {
                        InputStream is = body.byteStream();
                        String fileName = FileUtil.extractFileName(url);
                        File file = new File(path, fileName);
                        // Comparing canonical paths rejects a file name that would resolve outside
                        // the theme folder, such as one with ../ segments.
                        String baseDirPath = new File(path).getCanonicalPath() + File.separator;
                        if (!file.getCanonicalPath().startsWith(baseDirPath)) {
                            is.close();
                            emitter.onError(new Throwable("文件路径无效"));
                            KLog.d("文件路径无效：" + fileName);
                            return;
                        }
                        // An existing file is reused as is, without a length check.
                        if (!file.exists()) {
                            long totalBytes = body.contentLength();
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            try {
                                // Reads 1024-byte chunks; each chunk is copied to its exact length
                                // before being handed to writeFile with the target path.
                                while ((bytesRead = is.read(buffer)) != -1) {
                                    // 写入数据到文件
                                    com.calmevik.common.aiuikugou.utils.FileUtil.writeFile(Arrays.copyOf(buffer, bytesRead), file.getPath());
                                }
                            } catch (Exception e) {
                                // On a read or write error the partial file is deleted before
                                // rethrowing, so it is not reused as a cached file later.
                                file.delete();
                                throw e;
                            } finally {
                                is.close();
                            }
                            // Content-Length must match the bytes on disk; a response without a
                            // length gives -1 from contentLength, so the file is deleted and
                            // fileDownFail posted.
                            if (file.length() == totalBytes) {
                                // Both success branches wait 1 s on the I/O thread before emitting
                                // the file.
                                Thread.sleep(1000);
                                emitter.onNext(file);
                                KLog.d("文件保存成功 = " + file.getAbsolutePath());
                            } else {
                                file.delete();
                                emitter.onError(new Throwable("文件写入失败"));
                                KLog.d("文件保存失败");
                            }
                        } else {
                            Thread.sleep(1000);
                            KLog.d("文件已经存在：" + file.getAbsolutePath());
                            emitter.onNext(file);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The watchdog is armed before routing, so a push that never begins still
                        // ends as filePushFail after 50 s.
                        sendCheckPushHandlerMessage(); // 文件已下载完毕
                        switchingStatus.postValue(PushStatus.fileDownSucceed);
                        // Themes go to pushFile for code 5, the 0xA9 check flow for 6/8 and other
                        // codes, and the high-speed request for 7; OTA files go to the DFU adapter
                        // for 5, the 0xA6 check flow for 6/8 and others, and NpOtaHelper for 7.
                        if (type == DOWNLOAD_FILE_TYPE_THEME) {
                            if (getCode() == 5) {
                                // 推送智联奥 表盘功能
                                pushFile(file.getPath());
                            } else if (getCode() == 6 || getCode() == 8) {
                                // 推送捷理底座平台 表盘功能
                                pushJieliThemeCheck(file.getPath());
                            } else if (getCode() == 7) {
                                // 推送新睿底座 表盘功能
                                pushXinRuiThemeCheck(file.getPath());
                            } else {
                                // 推送捷理底座平台 表盘功能
                                pushJieliThemeCheck(file.getPath());
                            }
                        } else if (type == DOWNLOAD_FILE_TYPE_OTA) {
                            if (getCode() == 5) {
                                // 智联奥-OTA升级
                                OTAFilePath = file.getPath();
                                // Code 5 firmware is not streamed here: the path is stored and the
                                // device is reconnected through the DFU adapter, whose callback
                                // later starts the OTA with OTAFilePath.
                                connectOTADevice(mOtaMac);
                            } else if (getCode() == 6 || getCode() == 8) {
                                // 捷理底座平台-OTA升级
                                pushJieliOTACheck(file.getPath());
                            } else if (getCode() == 7) {
                                // 新睿底座-OTA升级
                                startXinRuiOta(file.getPath());
                            } else {
                                // 捷理底座平台-OTA升级
                                pushJieliOTACheck(file.getPath());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the stream, path check or length check ends in
                        // fileDownFail and no push is attempted.
                        switchingStatus.postValue(PushStatus.fileDownFail);
                    }
                });
                register(subscribe);
            }

            @Override
            public void onError() {
                // Download failure reported before any file is written.
                switchingStatus.postValue(PushStatus.fileDownFail);
            }

        });
    }

    /**
     * Starts the chain current → 24 h → 7 d → send; each step runs the next only after a result
     * with code "200", so any failure stops the chain silently.
     */
    public void getWeather() {
        //获取当前天气
        getNowWeather();
    }

    // 获取24小时天气
    private void get24HWeather() {
        // Queries the weather service's 24-hour forecast for Constant.locationId.
        String url = "https://api.qweather.com/v7/weather/24h?key=YOUR_QWEATHER_KEY&location=" + Constant.locationId;
        RetrofitRequest.sendFixUrlGetRequest(url, Qweather24HResult.class, new RetrofitRequest.ResultHandler<Qweather24HResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(Qweather24HResult result) {
                if (result == null) {
                    return;
                }
                if (!TextUtils.isEmpty(result.getCode()) && result.getCode().equals("200")) {
                    List<My24hWeather.WeatherDTO.HourlyDTO> hourlyDTOList = new ArrayList<>();
                    // Copies only time, temperature, icon and pressure for each hour into the
                    // app's own bean.
                    for (Qweather24HResult.HourlyDTO hourlyDTO : result.getHourly()) {
                        My24hWeather.WeatherDTO.HourlyDTO myHourlyDTO = new My24hWeather.WeatherDTO.HourlyDTO(hourlyDTO.getFxTime(), hourlyDTO.getTemp(), hourlyDTO.getIcon(), hourlyDTO.getPressure());
                        hourlyDTOList.add(myHourlyDTO);
                    }
                    My24hWeather.WeatherDTO weatherDTO = new My24hWeather.WeatherDTO(hourlyDTOList);
                    My24hWeather my24hWeather = new My24hWeather(weatherDTO);
                    pushWeatherBean.setMy24hWeather(my24hWeather);
                    // The 7-day request is made only after the 24-hour data is stored.
                    get7dWeather();
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    // 获取7天天气
    private void get7dWeather() {
        String url = "https://api.qweather.com/v7/weather/7d?key=YOUR_QWEATHER_KEY&location=" + Constant.locationId;
        RetrofitRequest.sendFixUrlGetRequest(url, Qweather7dResult.class, new RetrofitRequest.ResultHandler<Qweather7dResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(Qweather7dResult result) {
                if (result == null) {
                    return;
                }
                if (!TextUtils.isEmpty(result.getCode()) && result.getCode().equals("200")) {
                    // Keeps date, sunrise, sunset, maximum and minimum temperature and day and
                    // night icons for each day.
                    List<My7dWeather.WeatherDTO.DailyDTO> dailyDTOList = new ArrayList<>();
                    for (Qweather7dResult.DailyDTO dailyDTO : result.getDaily()) {
                        My7dWeather.WeatherDTO.DailyDTO myDailyDTO = new My7dWeather.WeatherDTO.DailyDTO(dailyDTO.getFxDate(),
                                dailyDTO.getSunrise(),
                                dailyDTO.getSunset(),
                                dailyDTO.getTempMax(),
                                dailyDTO.getTempMin(),
                                dailyDTO.getIconDay(),
                                dailyDTO.getIconNight());
                        dailyDTOList.add(myDailyDTO);
                    }
                    My7dWeather.WeatherDTO weatherDTO = new My7dWeather.WeatherDTO(dailyDTOList);
                    My7dWeather my7dWeather = new My7dWeather(weatherDTO);
                    pushWeatherBean.setMy7dWeather(my7dWeather);

                    // Sending happens only after all three parts were fetched in this chain.
                    syncWeather();
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    private void syncWeather() {
        // Code 5 receives the whole bean as JSON through the transfer manager, code 7 its own byte
        // command, and every other code the shared weather command built from the same bean.
        if (getCode() == 5) {
            String weatherJSON = GsonUtils.toJson(pushWeatherBean);
            setWeatherToDevice(weatherJSON);
        } else if (getCode() == 6 || getCode() == 8) {
            sendData(BluetoothUtil.SYNC_WEATHER_CMD(pushWeatherBean));
        } else if (getCode() == 7) {
            sendData(XinRuiBLECommand.XINRUI_CMD_SYNC_WEATHER_05(pushWeatherBean));
        } else {
            sendData(BluetoothUtil.SYNC_WEATHER_CMD(pushWeatherBean));
        }
    }

    // 获取当前天气
    private void getNowWeather() {
        // Fetches only when some part is missing; once all three are cached, every later call
        // resends the cached data without refreshing it.
        if (pushWeatherBean.getNow() == null || pushWeatherBean.getMy24hWeather() == null || pushWeatherBean.getMy7dWeather() == null) {
            String url = "https://api.qweather.com/v7/weather/now?key=YOUR_QWEATHER_KEY&location=" + Constant.locationId;
            RetrofitRequest.sendFixUrlGetRequest(url, QweatherNowResult.class, new RetrofitRequest.ResultHandler<QweatherNowResult>(MyApplication.getInstance()) {
                @Override
                public void onBeforeResult() {

                }

                @Override
                public void onResult(QweatherNowResult result) {
                    if (result == null) {
                        return;
                    }
                    // A null result or a code other than "200" ends the chain here with no retry.
                    if (!TextUtils.isEmpty(result.getCode()) && result.getCode().equals("200")) {
                        QweatherNowResult.NowDTO nowDTO = result.getNow();
                        NowWeather.WeatherDTO.NowDTO myNowDTO = new NowWeather.WeatherDTO.NowDTO(nowDTO.getTemp(), nowDTO.getIcon(), nowDTO.getPressure());
                        NowWeather.WeatherDTO weatherDTO = new NowWeather.WeatherDTO(result.getUpdateTime(), myNowDTO);
                        // The current weather is paired with Constant.location and the response's
                        // update time.
                        NowWeather nowWeather = new NowWeather(Constant.location, weatherDTO);
                        pushWeatherBean.setNow(nowWeather);

                        // 获取 24小时 存储天气
                        get24HWeather();
                    }
                }

                @Override
                public void onAfterFailure() {

                }
            });
        } else {
            Log.d(TAG, "天气数据已存在，不用重新获取");
            syncWeather();
        }
    }

    /**
     * 新睿底座数据处理
     */
    public void dealXinRuiDeviceNotifyCallbackData(byte[] value) {
        // The first byte selects the reply kind and the meaning of the bytes after it; unknown
        // kinds are ignored, and each case reads fixed indexes (up to value[13]), so a packet must
        // be that long for its kind.
        switch (value[0]) {
            // Status replies of this kind use 0 for success and -18 for failure and are only
            // logged.
            case -127:
                // 日期时间同步 语言设置
                switch (value[1]) {
                    case 0:
                        LogUtil.d("时间同步、语言设置同步成功");
                        break;
                    case -18:
                        LogUtil.d("时间同步、语言设置同步失败");
                        break;
                }
                break;
            // Unlike the neighbouring status replies, the result sits at index 2.
            case -126:
                // 单位设置
                switch (value[2]) {
                    case 0:
                        LogUtil.d("单位设置成功");
                        break;
                    case -18:
                        LogUtil.d("单位设置失败");
                        break;
                }
                break;
            case -123:
                // 一般天气同步
                switch (value[1]) {
                    case 0:
                        LogUtil.d("天气同步成功");
                        break;
                    case -18:
                        LogUtil.d("天气同步失败");
                        break;
                }
                break;
            // Battery is value[1] taken as a signed byte.
            case -108:
                // 底座设置-电量查询
                liveDateQuantity.setValue((int) value[1]);
                break;
            // Version is bytes 12 and 13 combined as high * 100 + low; e.g. 2 and 5 give 205.
            case -97:
                // 固件版本
                int versionHigh = value[12];
                int versionLow = value[13];
                SOFTWARE_VERSION = versionHigh * 100 + versionLow;
                LogUtil.d("新睿固件版本号：" + SOFTWARE_VERSION);
                break;
            case -72:
                // Custom image high-speed transfer: -1,-2 in bytes 1 and 2 is the ACK to the
                // request, -1,-1 the ACK to the finished transfer, with the result in value[3].
                if (value[1] == -1 && value[2] == -2) {
                    // A fresh request clears any stale resend index before a new MyPushTask
                    // starts.
                    pushIndex = -1;
                    // 请求图片ACK 回复
                    switch (value[3]) {
                        case 0:
                            LogUtil.d("高速传输图片准备失败");
                            break;
                        case 1:
                            LogUtil.d("高速传输图片准备成功");
                            // A positive request ACK starts MyPushTask from packet 0 with type 2
                            // (PUSH_XINRUI_CUSTOM_THEME), which reads xinruiThemeBytes or
                            // themeFilePath.
                            xinRuiPushTheme(themeFilePath, 0, 2);
                            break;
                    }
                } else if (value[1] == -1 && value[2] == (byte) 0xff) {
                    // 图片传输 ACK 回复
                    switch (value[3]) {
                        case 0:
                            LogUtil.d("高速传输图片失败");
                            pushDataProgressState(0);
                            break;
                        // A successful image transfer is not the end: the switch command follows
                        // after 1 s, and the -23 reply ends the push.
                        case 1:
                            LogUtil.d("高速传输图片成功");
                            setCustomToDeviceCmd(); // 表盘切换
                            break;
                    }
                }
                break;
            case -71:
                // Preset dial high-speed transfer marks its ACKs with -1,-1,-2 (request) and
                // -1,-1,-1 (completion) in bytes 1 to 3, with the result in value[4].
                if (value[1] == -1 && value[2] == -1 && value[3] == -2) {
                    // 请求回复 ACK 回复
                    switch (value[4]) {
                        case 0:
                            LogUtil.d("高速传传输表盘 bin准备失败");
                            break;
                        case 1:
                            LogUtil.d("高速传输表盘 bin准备成功");
                            // Type 0 is PUSH_THEME, so the task sends preset-dial packets and the
                            // preset end command.
                            xinRuiPushTheme(themeFilePath, 0, 0);
                            break;
                    }
                } else if (value[1] == -1 && value[2] == -1 && value[3] == -1) {
                    // 表盘传输 ACK 回复
                    switch (value[4]) {
                        case 0:
                            LogUtil.d("高速传传输表盘失败");
                            pushDataProgressState(0);
                            break;
                        case 1:
                            LogUtil.d("高速传输表盘成功");
                            // On success the path is cleared; on failure it is kept.
                            pushDataProgressState(1);
                            themeFilePath = "";
                            break;
                    }
                } else {
                    switch (value[4]) {
                        case 0:
                            break;
                        case 1:
                            break;
                    }
                }
                break;
            case 114:
                LogUtil.d("电量过低");
                break;
            case -40:
                // 表盘 bin 文件传输 ACK 回复
                switch (value[3]) {
                    case 0:
                        LogUtil.d("表盘bin文件传输失败");
                        break;
                    case 1:
                        LogUtil.d("表盘bin文件传输成功");
                        break;
                }
                break;
            case -47:
                switch (value[1]) {
                    case 0x01:
                        // 查找手环图标显示并震动
                        LogUtil.d("查找手环图标显示并震动");
                        break;
                    case 0x00:
                        // 查找手环图标不显示，并关闭震动
                        LogUtil.d("查找手环图标不显示，并关闭震动");
                        break;
                    case (byte) 0xee:
                        // 错误数据
                        LogUtil.d("错误数据");
                        break;
                }
                break;
            case -25:
                // 自定义表盘协议
                LogUtil.i("test 自定义表盘协议:" + HexUtil.encodeHexStr(value));
                break;
            // -1,-1 in bytes 1 and 2 with 0 in byte 3 triggers the dial switch; otherwise byte 3
            // is the image-transfer result, and 0 asks for a resend from the packet in bytes 1 and
            // 2.
            case -24:
                if (value[1] == -1 && value[2] == -1) {
                    if (value[3] == 0) {
                        setCustomToDeviceCmd(); // 表盘切换
                    }
                } else {
                    // 图片传输 ACK 回复
                    switch (value[3]) {
                        case 0: {
                            LogUtil.d("图片传输失败");
                            // With each byte formatted as two hex digits, characters 2 to 5 are
                            // bytes 1 and 2 read big-endian; e.g. 00 0A gives packet 10, which the
                            // running MyPushTask picks up through pushIndex.
                            int expectedPackets = Integer.parseInt(HexUtil.formatHexString(value).substring(2, 6), 16);
                            if (pushIndex != expectedPackets) {
                                pushIndex = expectedPackets;
                            }
                            break;
                        }
                        case 1:
                            LogUtil.d("图片传输成功");
                            break;
                    }
                }
                break;
            // Final outcome of a code 7 custom dial push: 1 ends it as success and clears the
            // path, 0 as failure.
            case -23:
                // 设置自定义背景 ACK 回复
                switch (value[1]) {
                    case 0:
                        LogUtil.d("设置自定义背景设置失败");
                        pushDataProgressState(0);
                        break;
                    case 1:
                        LogUtil.d("设置自定义背景设置成功");
                        pushDataProgressState(1);
                        themeFilePath = "";
                        break;
                }
                break;
        }
    }

    private void setCustomToDeviceCmd() {
        // Sent from a new thread after a 1 s pause so the notify path is not blocked; an interrupt
        // during the pause throws and the command is not sent.
        new Thread(() -> {
            try {
                Thread.sleep(1000); // 延迟1s
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // 表盘 切换。切换前，需要先延迟一下
            sendData(XinRuiBLECommand.XINRUI_CMD_CUSTOM_THEME_SET_69());
        }).start();
    }

    /**
     * 捷理底座、捷理2合1基座-数据处理
     */
    public void dealCalmevikDeviceNotifyCallbackData(byte[] value) {
        // Replies for codes 6/8 must start with 0xA5 and carry the command in value[1]; other
        // packets are ignored.
        if (value[0] != (byte) 0xA5) {
            return;
        }
        switch (value[1]) {
            // Version bytes 3 and 4 become high * 100 + low; e.g. 1 and 12 give 112.
            case (byte) 0xA0: {
                // 固件版本
                int versionHigh = value[3];
                int versionLow = value[4];
                SOFTWARE_VERSION = versionHigh * 100 + versionLow;
                LogUtil.d("固件版本号：" + SOFTWARE_VERSION);
                break;
            }
            case (byte) 0xA1: {
                // value[3] becomes liveDateQuantity; bytes 3 to 5 are also forwarded raw for the
                // two-in-one base.
                int battery = value[3];
                liveDateQuantity.setValue(battery);
                // 二合一底座电量
                byte[] quantityBytes = new byte[]{value[3], value[4], value[5]};
                twoNOneQuantityLiveData.setValue(quantityBytes);
                break;
            }
            case (byte) 0xA2:
                // 时间同步状态
                if (value[3] == 0x00) {
                    LogUtil.d("时间同步失败");
                } else if (value[3] == 0x01) {
                    LogUtil.d("时间同步成功");
                }
                break;
            case (byte) 0xA3:
                // 天气同步状态
                if (value[3] == 0x00) {
                    LogUtil.d("天气同步失败");
                } else if (value[3] == 0x01) {
                    LogUtil.d("天气同步成功");
                }
                break;
            // Second step of the OTA handshake: a pass starts MyPushTask from packet 0 on the
            // OTAFilePath stored by pushJieliOTACheck.
            case (byte) 0xA6:
                // OTA 是否可以升级
                if (value[3] == 0x00) {
                    LogUtil.d("OTA检查不通过");
                } else if (value[3] == 0x01) {
                    LogUtil.d("OTA检查通过");
                    jieLiPushOTA(OTAFilePath, 0); // 开始从第 0 包推送
                }
                break;
            case (byte) 0xA7: {
                String s = HexUtil.formatHexString(value);
                // With two hex digits per byte, characters 6 to 9 are bytes 3 and 4 read
                // big-endian; e.g. 00 1F asks for packet 31.
                int decimalValue = Integer.parseInt(s.substring(6, 10), 16);
                // pushIndex steers a running task to that packet; if the task has already ended,
                // jieLiPushOTA starts a new one from that index.
                pushIndex = decimalValue;
                jieLiPushOTA(OTAFilePath, decimalValue); // 因数据丢包，需重发包
                break;
            }
            // Final OTA outcome; only success clears OTAFilePath.
            case (byte) 0xA8:
                // OTA 结束状态
                if (value[3] == 0x00) {
                    LogUtil.d("OTA发送传输失败");
                    pushDataProgressState(0);
                } else if (value[3] == 0x01) {
                    LogUtil.d("OTA发送传输成功");
                    pushDataProgressState(1);
                    OTAFilePath = "";
                }
                break;
            // Theme counterpart of 0xA6: a pass starts MyPushTask at packet 0 on the themeFilePath
            // set by pushJieliThemeCheck or pushJieliCustomThemeCheck.
            case (byte) 0xA9:
                // 表盘可以切换
                if (value[3] == 0x00) {
                    LogUtil.d("表盘无法切换");
                } else if (value[3] == 0x01) {
                    LogUtil.d("表盘可以切换");
                    jieLiPushTheme(themeFilePath, 0);// 开始从第 0 包推送
                }
                break;
            // Theme resend request, decoded the same way as 0xA7.
            case (byte) 0xAA: {
                String s = HexUtil.formatHexString(value);
                int decimalValue = Integer.parseInt(s.substring(6, 10), 16);
                Log.d(TAG, s + "表盘重新传输，发送 decimalValue:" + decimalValue);
                pushIndex = decimalValue;
                jieLiPushTheme(themeFilePath, decimalValue);// 因数据丢包，需重发包
                break;
            }
            // Ends the theme push through pushDataProgressState; success also clears
            // themeFilePath.
            case (byte) 0xAB:
                // 表盘传输状态
                if (value[3] == 0x00) {
                    LogUtil.d("表盘传输失败");
                    pushDataProgressState(0);
                } else if (value[3] == 0x01) {
                    LogUtil.d("表盘传输成功");
                    pushDataProgressState(1);
                    // 清空表盘文件路径
                    themeFilePath = "";
                }
                break;
            // Updates the shared static earphone flag: 1 in value[3] means online, anything else
            // offline.
            case (byte) 0xAE:
                DeviceBaseViewModel.earphoneIsOnline = value[3] == 0x01;
                LogUtil.e("test==>耳机连接状态上报:" + DeviceBaseViewModel.earphoneIsOnline);
                break;
        }
    }

    /**
     * Notifications for any code other than 6, 7 and 8 end here and are only logged.
     */
    private void dealCalmevikAudioDevice(byte[] value) {
        LogUtil.i(TAG + "test==>接收数据：" + HexUtil.encodeHexStr(value));
    }


    /**
     * 捷理底座 OTA检查
     */
    public void pushJieliOTACheck(String otaPath) {
        // A null or empty argument keeps the previously stored OTAFilePath.
        if (otaPath != null && !otaPath.isEmpty()) {
            OTAFilePath = otaPath;
        }
        String sdCardPath = Environment.getExternalStorageDirectory().toString();
        File sdCardDir = new File(sdCardPath, "CalmevikOTAFile.bin");
        if (sdCardDir.exists()) {
            sdCardDir.getPath();
        } else if (OTAFilePath.isEmpty()) {
            ToastUtils.show("查找根目录，升级文件不存在！");
        }
        byte[] bytes;
        // A path containing "test" is read from assets, any other from the file system; the bytes
        // must be readable because their length is used next.
        if (OTAFilePath.contains("test")) {
            bytes = PushFileUtils.byteArraysFromAssets(MyApplication.getInstance(), OTAFilePath);
        } else {
            bytes = PushFileUtils.getByteFromPath(OTAFilePath);
        }
        // Only the file length goes into the check command; the device answers with 0xA6, which
        // starts the actual transfer.
        byte[] bytes1 = BluetoothUtil.OTA_CHECK_CMD(bytes.length);
        sendData(bytes1);
    }

    /**
     * 捷理底座 推送OTA
     */
    public void jieLiPushOTA(String otaFilePath, int packetIndex) {
        // While a task is still running nothing new starts and packetIndex is ignored, so a resend
        // relies on pushIndex, set by the 0xA7 handler before calling; otherwise the old executor
        // is shut down and a new one runs a task from packetIndex.
        if (future != null && !future.isDone()) {
            LogUtil.d("线程已存在，重置 packetIndex，即可实现丢包位置重发");
        } else {
            if (executor != null) {
                executor.shutdown();
            }
            executor = Executors.newSingleThreadExecutor();
            future = executor.submit(new MyPushTask(otaFilePath, packetIndex, PUSH_OTA));
        }
    }

    public void stopPushFile() {
        // cancel(true) interrupts the worker; MyPushTask checks the interrupt flag before each
        // packet and returns without sending the finish command.
        if (future != null) {
            // 中断线程
            future.cancel(true);
            // 关闭线程池
            executor.shutdownNow();
        }
    }

    /**
     * 捷理底座 发送 升级完成通知指令
     */
    public void pushOTAFinish(int totalSizePackage) {
        // totalSizePackage receives the file's byte length from MyPushTask.
        sendData(BluetoothUtil.SEND_OTA_FILE_FINISH_CMD(totalSizePackage));
    }

    /**
     * 新睿底座 表盘推送检查
     */
    public void pushXinRuiThemeCheck(String path) {
        // Stores the path and sends the high-speed request; the -71 request ACK then starts the
        // transfer.
        themeFilePath = path;
        sendData(XinRuiBLECommand.XINRUI_CMD_PRECAST_THEME_HIGH_SPEED_REQUEST_39());
    }

    /**
     * 新睿底座 推送表盘
     */
    public void xinRuiPushTheme(String themePath, int packetIndex, int type) {
        // Same single-task rule as jieLiPushOTA; type selects preset (0) or custom (2) packets.
        if (future != null && !future.isDone()) {
            LogUtil.d("线程已存在，重置 packetIndex，即可实现丢包位置重发");
        } else {
            if (executor != null) {
                executor.shutdown();
            }
            executor = Executors.newSingleThreadExecutor();
            future = executor.submit(new MyPushTask(themePath, packetIndex, type));
        }
    }

    /**
     * 推送捷理底座 表盘检查
     */
    public void pushJieliThemeCheck(String path) {
        // Empty paths are ignored; otherwise the path is stored for the 0xA9 and 0xAA replies that
        // follow.
        if (path.isEmpty()) {
            return;
        }
        themeFilePath = path;
        byte[] bytes;
        // Names containing "_test_t" are read from assets, all others from the file system.
        if (path.contains("_test_t")) {
            bytes = PushFileUtils.byteArraysFromAssets(MyApplication.getInstance(), themeFilePath);
        } else {
            bytes = PushFileUtils.getByteFromPath(themeFilePath);
        }
        // Only the length is sent; the device answers with 0xA9 before any data moves.
        byte[] bytes1 = BluetoothUtil.THEME_CHECK_CMD(bytes.length);
        sendData(bytes1);
    }

    /**
     * 新睿底座 推送自定义背景设置检查
     */
    public void pushXinRuiCustomThemeCheckWithBytes(byte[] bytes) {
        // Waits 500 ms on a new thread, then empties the path and keeps the bytes, so MyPushTask
        // sends xinruiThemeBytes after the -72 request ACK.
        new Thread(() -> {
            try {
                Thread.sleep(500); // 延迟500ms
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            themeFilePath = "";
            xinruiThemeBytes = bytes;
            sendData(XinRuiBLECommand.XINRUI_CMD_CUSTOM_THEME_HIGH_SPEED_REQUEST_38());
        }).start();
    }

    /**
     * 新睿底座 推送自定义背景设置检查
     */
    public void pushXinRuiCustomThemeCheck(String path) {
        if (path.isEmpty()) {
            return;
        }
        // Clearing the cached bytes makes MyPushTask read the file at path instead.
        xinruiThemeBytes = null;
        themeFilePath = path;
        sendData(XinRuiBLECommand.XINRUI_CMD_CUSTOM_THEME_HIGH_SPEED_REQUEST_38());
    }

    /**
     * 捷理底座 自定义表盘 推送自定义背景设置检查
     */
    public void pushJieliCustomThemeCheck(String path) {
        // Same check step for a custom dial; the length of the file at path goes into
        // CUSTOM_THEME_CHECK_CMD and the 0xA9 reply starts the transfer.
        if (path.isEmpty()) {
            return;
        }
        themeFilePath = path;

        byte[] bytes = PushFileUtils.getByteFromPath(themeFilePath);
        byte[] checkCmd = BluetoothUtil.CUSTOM_THEME_CHECK_CMD(bytes.length);

        sendData(checkCmd);
    }

    /**
     * 捷理底座 推送表盘
     */
    public void jieLiPushTheme(String themePath, int packetIndex) {
        // Same single-task rule as jieLiPushOTA, sending PUSH_THEME packets.
        if (future != null && !future.isDone()) {
            LogUtil.d("线程已存在，重置 packetIndex，即可实现丢包位置重发");
        } else {
            if (executor != null) {
                executor.shutdown();
            }
            executor = Executors.newSingleThreadExecutor();
            future = executor.submit(new MyPushTask(themePath, packetIndex, PUSH_THEME));
        }
    }

    /**
     * 捷理底座 发送 表盘传输完成通知指令
     */
    public void pushThemeFinish(int totalSizePackage) {
        sendData(BluetoothUtil.SEND_FILE_FINISH_CMD(totalSizePackage));
    }

    /**
     * 分包传输文件数据
     */
    class MyPushTask implements Runnable {
        /**
         * Start packet, path and push kind; the rest of its state (pushIndex,
         * writeFailureWaitTime, isPushing) lives in the view model and is changed from other
         * threads while run() loops.
         */
        private int index;
        private String filePath;
        private int mPushType;

        //包索引
        public MyPushTask(String filePath, int i, int pushType) {
            this.filePath = filePath;
            this.index = i;
            this.mPushType = pushType;
            // Runs on the calling thread; when a push is already in progress the watchdog and
            // filePush status are skipped, but the task is still built and submitted.
            if (isPushing) {
                Log.d("pushFile", "正在推送中。。。请稍后");
                return;
            }
            // Posted without removing an earlier one, so another CHECK_PUSHING may already be
            // pending.
            myHandler.sendEmptyMessageDelayed(CHECK_PUSHING, 50 * 1000); //开启表盘推送检测。
            switchingStatus.postValue(PushStatus.filePush);
        }

        /**
         * Pause between packets: 29 ms for code 7, 45 ms for others; this pacing is the only
         * spacing between the immediate writes.
         */
        private void sleepWait() {
            try {
                if (getCode() == 7) {
                    Thread.sleep(29);
                } else {
                    Thread.sleep(45);
                }

            } catch (InterruptedException e) {
                // Restores the interrupt flag so the loop's isInterrupted check still sees a
                // cancel that arrived during the sleep.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            // Requires an MTU of at least 23 and an active notify channel; otherwise the push
            // fails at once.
            if (myMtu < 23 || !isNotified) {
                LogUtil.e("不具备文件推送条件");
                switchingStatus.postValue(PushStatus.filePushFail);
                return;
            }

            sleepWait();

            byte[] bytes;

            // Paths containing "_test_" are read from assets, code 7 custom pushes prefer
            // xinruiThemeBytes, and everything else is read from the file system.
            if (filePath.contains("_test_")) {
                bytes = PushFileUtils.byteArraysFromAssets(MyApplication.getInstance(), filePath);
            } else {
                if (getCode() == 7 && this.mPushType == PUSH_XINRUI_CUSTOM_THEME) {
                    if (xinruiThemeBytes != null) {
                        bytes = xinruiThemeBytes;
                    } else {
                        bytes = PushFileUtils.getByteFromPath(filePath);
                    }
                } else {
                    bytes = PushFileUtils.getByteFromPath(filePath);
                }
            }

            // 每包有效字节数
            int size = 223;
            // Payload bytes per packet: 181 for codes 6/8, 224 for code 7, 223 otherwise.
            if (getCode() == 6 || getCode() == 8) {
                size = 181;
            } else if (getCode() == 7) {
                size = 224;
            }

            // Rounds up so the last packet carries the remainder; e.g. 1000 bytes at 181 per
            // packet gives 6 packets, the last holding bytes 905 to 999 (95 bytes).
            int packageSize = (int) Math.ceil((bytes.length / (double) size));

            LogUtils.d(TAG, "test==>推送信息：发送数据 文件传输 index:" + index + " filePath:" + filePath + " 文件大小：" + bytes.length + " 每包有效字节packetSize：" + size);
            int percent = 0;
            int percentTemp = 0;
            // i lives outside the loop so the check after it can tell a full run (i ==
            // packageSize) from an early return.
            int i = index;
            for (; i < packageSize; i++) {

                // 写入失败时，等待后回退重发
                if (writeFailureWaitTime > 0) {
                    // After a failed write, waits the set time and rewinds two packets; e.g.
                    // noticed at i = 10 the loop resends from 8, at i = 1 from 0.
                    try {
                        Thread.sleep(writeFailureWaitTime);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    if (i > 2) { // 重发两包数据
                        i = i - 2;
                    } else {
                        i = 0;
                    }

                    writeFailureWaitTime = 0; // 恢复原状
                }

                // Stops without a finish command when the device code is -1 or stopPushFile
                // interrupted the task.
                if (getCode() == -1 || Thread.currentThread().isInterrupted()) {
                    return;
                }

                // A resend request from the device overrides the position once, and the loop
                // continues from there.
                if (pushIndex != -1) {// 判断是否为重发数据包
                    i = pushIndex;
                    pushIndex = -1; // 重置之前恢复正常推送
                }

                // Slices packet i; e.g. with 181 bytes per packet, packet 2 covers bytes 362 to
                // 542.
                int start = i * size;
                int end = Math.min(start + size, bytes.length);
                byte[] byteArray = new byte[end - start];
                System.arraycopy(bytes, start, byteArray, 0, byteArray.length);
                // Codes 6/8 choose theme or OTA packets, code 7 preset or custom packets; other
                // codes send nothing in this loop.
                if (getCode() == 6 || getCode() == 8) {
                    if (mPushType == PUSH_THEME) { // 捷理平台
                        sendData(BluetoothUtil.SEND_FILE_DATA_CMD(i, byteArray));
                    } else if (mPushType == PUSH_OTA) { // 捷理平台
                        sendData(BluetoothUtil.SEND_OTA_FILE_DATA_CMD(i, byteArray));
                    }
                } else if (getCode() == 7) {
                    if (mPushType == PUSH_THEME) { // 预置表盘 39
                        sendData(XinRuiBLECommand.XINRUI_CMD_PRECAST_THEME_HIGH_SPEED_PUSHING_39(i, byteArray));
                    } else if (mPushType == PUSH_XINRUI_CUSTOM_THEME) { // 自定义表盘 38
                        sendData(XinRuiBLECommand.XINRUI_CMD_CUSTOM_THEME_HIGH_SPEED_PUSHING_38(i, byteArray));
                    }
                }
                // Progress is i over the last index; e.g. with 6 packets, i = 1 gives 20 and i = 5
                // gives 100.
                percent = (int) (((double) i / (packageSize - 1)) * 100);

                // Only rises are reported, so a rewind does not move the bar back, and each report
                // re-arms the watchdog through pushDataProgress.
                if (percent > percentTemp) {
                    percentTemp = percent;
                    pushDataProgress(percentTemp, 0);
                }
                sleepWait();
            }

            // The finish command carries the file's byte length; the device's status reply then
            // ends the push through the decoders.
            if (i == packageSize) {
                if (getCode() == 6 || getCode() == 8) {
                    if (mPushType == PUSH_THEME) { // 捷理平台
                        pushThemeFinish(bytes.length);
                    } else if (mPushType == PUSH_OTA) { // 捷理平台
                        pushOTAFinish(bytes.length);
                    }
                } else if (getCode() == 7) {
                    if (mPushType == PUSH_THEME) { // 预置表盘 39
                        sendData(XinRuiBLECommand.XINRUI_CMD_PRECAST_THEME_HIGH_SPEED_END_39(bytes.length));
                    } else if (mPushType == PUSH_XINRUI_CUSTOM_THEME) { // 自定义表盘 38
                        sendData(XinRuiBLECommand.XINRUI_CMD_CUSTOM_THEME_HIGH_SPEED_END_38());
                    }
                }
            }

        }

    }

    /**
     * 获取自定义表盘参数
     */
    public void getCustomParam() {
        byte[] bytes1 = XinRuiBLECommand.XINRUI_CMD_GET_CUSTOM_THEME_PARAM_67();
        byte[] bytes = bytes1;
        sendData(bytes);
    }

    // 蓝牙写入 通用处理
    public void sendDataToQueue(byte[] xinRuiBLECommand) {
        // Queued write, unlike sendData's immediate write; both skip the write when BleManager
        // reports the device disconnected.
        if (!BleManager.getInstance().isConnected(connectingDevice)) {
            Log.e(TAG, "蓝牙未连接");
            return;
        }
        // Code 7 uses its own service and write characteristic; codes 6/8 and every other code
        // share one pair.
        if (getCode() == 6 || getCode() == 8) {
            BleManager.getInstance().writeToQueue(
                    connectingDevice,
                    "0000faa0-0000-1000-8000-00805f9b34fb",
                    "0000faa1-0000-1000-8000-00805f9b34fb",
                    xinRuiBLECommand,
                    writeCallback
            );
        } else if (getCode() == 7) {
            BleManager.getInstance().writeToQueue(
                    connectingDevice,
                    "6e40fc00-b5a3-f393-e0a9-e50e24dcca9e",
                    "6e40fc20-b5a3-f393-e0a9-e50e24dcca9e",
                    xinRuiBLECommand,
                    writeCallback
            );
        } else {
            BleManager.getInstance().writeToQueue(
                    connectingDevice,
                    "0000faa0-0000-1000-8000-00805f9b34fb",
                    "0000faa1-0000-1000-8000-00805f9b34fb",
                    xinRuiBLECommand,
                    writeCallback
            );
        }
    }

    // 蓝牙写入 通用处理
    private void sendData(byte[] bytes) {
        if (!BleManager.getInstance().isConnected(connectingDevice)) {
            Log.e(TAG, "蓝牙未连接");
            return;
        }
        // Same routing as sendDataToQueue with an immediate write; every result, including during
        // a push, goes to writeCallback.
        if (getCode() == 6 || getCode() == 8) {
            BleManager.getInstance().write(
                    connectingDevice,
                    "0000faa0-0000-1000-8000-00805f9b34fb",
                    "0000faa1-0000-1000-8000-00805f9b34fb",
                    bytes,
                    false,
                    writeCallback
            );
        } else if (getCode() == 7) {
            BleManager.getInstance().write(
                    connectingDevice,
                    "6e40fc00-b5a3-f393-e0a9-e50e24dcca9e",
                    "6e40fc20-b5a3-f393-e0a9-e50e24dcca9e",
                    bytes,
                    false,
                    writeCallback
            );
        } else {
            BleManager.getInstance().write(
                    connectingDevice,
                    "0000faa0-0000-1000-8000-00805f9b34fb",
                    "0000faa1-0000-1000-8000-00805f9b34fb",
                    bytes,
                    false,
                    writeCallback
            );
        }
    }

    // 停止监听通知
    public void stopNotify() {
        // Each family listens on a notify characteristic of the same service it writes to, but not
        // on the write characteristic itself.
        if (getCode() == 6 || getCode() == 8) {
            BleManager.getInstance().stopNotify(
                    BluetoothDeviceViewModel.connectingDevice,
                    "0000faa0-0000-1000-8000-00805f9b34fb",
                    "0000faa2-0000-1000-8000-00805f9b34fb"
            );
        } else if (getCode() == 7) {
            BleManager.getInstance().stopNotify(
                    BluetoothDeviceViewModel.connectingDevice,
                    "6e40fc00-b5a3-f393-e0a9-e50e24dcca9e",
                    "6e40fc21-b5a3-f393-e0a9-e50e24dcca9e"
            );
        } else {
            BleManager.getInstance().stopNotify(
                    BluetoothDeviceViewModel.connectingDevice,
                    "0000faa0-0000-1000-8000-00805f9b34fb",
                    "0000faa2-0000-1000-8000-00805f9b34fb"
            );
        }
    }

    // 蓝牙监听notify 通道
    public void setNotify() {
        // Code 5 does not subscribe here and only syncs time and weather; codes other than 5 to 8
        // do nothing.
        if (getCode() == 6 || getCode() == 8) {
            BleManager.getInstance().notify(
                    BluetoothDeviceViewModel.connectingDevice,
                    "0000faa0-0000-1000-8000-00805f9b34fb",
                    "0000faa2-0000-1000-8000-00805f9b34fb",
                    notifyCallback
            );
        } else if (getCode() == 7) {
            BleManager.getInstance().notify(
                    BluetoothDeviceViewModel.connectingDevice,
                    "6e40fc00-b5a3-f393-e0a9-e50e24dcca9e",
                    "6e40fc21-b5a3-f393-e0a9-e50e24dcca9e",
                    notifyCallback
            );
        } else if (getCode() == 5) {
            syncTimeAndWeather();
        }
    }

    // 访问基座状态-电量
    private void getDeviceQuantity() {
        // Replies are decoded by the notify decoders, as 0xA1 for codes 6/8 and -108 for code 7.
        if (getCode() == 6 || getCode() == 8) {
            sendData(BluetoothUtil.QUANTITY_CMD());
        } else if (getCode() == 7) {
            sendData(XinRuiBLECommand.XINRUI_CMD_GET_BATT_LVL_14());
        } else {
            sendData(BluetoothUtil.QUANTITY_CMD());
        }
    }

    public void syncTimeAndWeather() {
        syncTime();
        // Weather is only fetched and sent when the user's weather-push setting is on; time is
        // synced every time.
        if (DidoUserManager.getInstance().isWeatherPush()) {

            getWeather();
        }
    }

    private void initOTA() {
        // Initializes the RTK core and DFU libraries with logging on, once per view-model
        // construction.
        RtkConfigure rtkConfigure = new RtkConfigure.Builder()
                .debugEnabled(true)
                .printLog(true)
                .logTag("RTK_OTA")
                .build();
        RtkCore.initialize(MyApplication.getInstance(), rtkConfigure);
        RtkDfu.initialize(MyApplication.getInstance(), true);
    }

    private GattDfuAdapter mGattDfuAdapter;

    private void initGattDFU() {
        // 智联奥OTA
        //    初始化 GATT DFU 过程中的辅助实例
        mGattDfuAdapter = GattDfuAdapter.getInstance(MyApplication.getInstance());
        // Registers dfuHelperCallback, through which code 5 OTA states, progress and errors reach
        // this class.
        mGattDfuAdapter.initialize(dfuHelperCallback);
    }

    /**
     * 智联奥OTA
     */
    private void connectOTADevice(String deviceMac) {
        final String address = deviceMac;
        mOtaMac = address;
        // Posts a disconnected event and drops the transfer-manager link before the DFU adapter
        // connects to the same address with up to 3 reconnects.
        setDisconnectedMessageToHandler(); // 断开通讯 蓝牙
        disconnectZhiLianAoGatt(); // 断开Gatt
        ConnectParams.Builder builder = new ConnectParams.Builder()
                .address(address)
                .reconnectTimes(3)
                .batteryValueFormat(1);

        mGattDfuAdapter.connectDevice(builder.build()); // 连接OTA 设备
    }

    /**
     * Set by connectGatt and connectOTADevice; startOta refuses to run while it is empty.
     */
    private String mOtaMac = "";
    private final DfuAdapter.DfuHelperCallback dfuHelperCallback = new DfuAdapter.DfuHelperCallback() {
        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
            // State 527, logged as prepared, starts the OTA with the stored OTAFilePath; the other
            // states are only logged.
            if (state == 258) {
                Log.i("RTK_OTA", "onStateChanged STATE_INIT_OK: 258");
            } else if (state == 527) {
                Log.i("RTK_OTA", "onStateChanged STATE_PREPARED: 527");
                startOta(mGattDfuAdapter.getOtaDeviceInfo(), OTAFilePath);
            } else if (state == 4097 || state == 4098) {
                Log.i("RTK_OTA", "onStateChanged STATE_DISCONNECTED: 4097");
            }
        }

        @Override
        public void onTargetInfoChanged(OtaDeviceInfo info) {
            super.onTargetInfoChanged(info);
            Log.i("RTK_OTA", "onTargetInfoChanged" + info.toString());
            // Also starts the OTA whenever the target info changes, with the same path.
            startOta(info, OTAFilePath);
        }

        @Override
        public void onError(int type, int errCode) {
            super.onError(type, errCode);
            Log.e("RTK_OTA", "onError type: " + type + ", code: " + errCode);
            // Ends the OTA as failed and removes the watchdog so it does not post a second
            // failure.
            switchingStatus.postValue(PushStatus.filePushFail);
            isPushing = false;
            myHandler.removeMessages(CHECK_PUSHING);
        }

        @Override
        public void onProcessStateChanged(int processState, Throughput throughput) {
            super.onProcessStateChanged(processState, throughput);
            Log.i("RTK_OTA", "onProcessStateChanged state: " + processState);
            // 514 marks the push as started; 258, logged as image-active success, is the success
            // signal here and clears OTAFilePath.
            if (processState == 514) {
                Log.i("RTK_OTA", "onProcessStateChanged PROGRESS_STARTED");
                switchingStatus.postValue(PushStatus.filePush);
            } else if (processState == 521) {
                Log.i("RTK_OTA", "onProcessStateChanged PROGRESS_START_DFU_PROCESS");
            } else if (processState == 258) {
                /* DFU 升级成功 */
                Log.i("RTK_OTA", "onProcessStateChanged PROGRESS_IMAGE_ACTIVE_SUCCESS");
                myHandler.removeMessages(CHECK_PUSHING);
                isPushing = false;
                switchingStatus.postValue(PushStatus.filePushSucceed);
                OTAFilePath = ""; // 清空文件路径
            }
        }

        @Override
        public void onProgressChanged(DfuProgressInfo progressInfo) {
            super.onProgressChanged(progressInfo);
            // DFU 升级进度回调
            Log.i("RTK_OTA", "onProgressChanged");
            // Forwards the total progress rather than the per-image value and re-arms the watchdog
            // on each update.
            int progress = progressInfo.getProgress();
            int totalProgress = progressInfo.getTotalProgress();
            Log.i("RTK_OTA", "onProgressChanged progress: " + progress + ", totalProgress: " + totalProgress);
            isPushing = true;
            sendCheckPushHandlerMessage();
            dialSwitchingPushProgress.postValue(totalProgress);
        }
    };

    private void startOta(OtaDeviceInfo deviceInfo, String filePath) {
        // An empty mOtaMac fails the OTA before any config is built.
        if (mOtaMac.isEmpty()) {
            Log.e(TAG, "智联奥OTA失败，mac地址为空");
            switchingStatus.postValue(PushStatus.filePushFail);
            return;
        }
        // 开始 OTA 升级
        final DfuConfig config = getDfuConfig(filePath);
        // A false return means the adapter did not start; success is reported later through
        // dfuHelperCallback.
        if (!mGattDfuAdapter.startOtaProcedure(config, deviceInfo, true)) {
            /* 无法开始 OTA */
            Log.e("RTK_OTA", "no startOta 未开始 OTA");
            switchingStatus.postValue(PushStatus.filePushFail);
        } else {
            /* 升级已经启动 */
            Log.i("RTK_OTA", "startOta 开始 OTA");
        }

    }

    private DfuConfig getDfuConfig(String OTAFilePath) {
        final DfuConfig config = new DfuConfig();
        config.setChannelType(0);
        config.setAddress(mOtaMac);
        config.setFilePath(OTAFilePath);
        config.setFileLocation(0);
        config.setOtaWorkMode(0);
        // Version check is off, so the adapter does not compare versions; battery check is on with
        // LOW_BATTERY_HINT_THEME (20) as threshold.
        config.setVersionCheckEnabled(false);
        config.setBatteryCheckEnabled(true);
        config.setLowBatteryThreshold(LOW_BATTERY_HINT_THEME);
        config.setVersionCheckMode(1);
        return config;
    }

    // 新睿OTA升级回调
    private NpOtaCallback xinruiOtaCallbacks = new NpOtaCallback() {
        // Maps the code 7 OTA library's callbacks onto the shared push flow: failure and success
        // end it through pushDataProgressState, progress goes through pushDataProgress.
        @Override
        public void onFailure(int code, String message) {
            LogUtil.e("XinRui_OTA onFailure: " + message);
            pushDataProgressState(0);
        }

        @Override
        public void onSuccess() {
            LogUtil.d("XinRui_OTA onSuccess!! ");
            pushDataProgressState(1);
        }

        @Override
        public void onProgress(int progress) {
            LogUtil.d("XinRui_OTA onProgress:" + progress);
            // Progress 1 also switches the status to filePush, moving the UI from the download
            // state to the push state.
            if (progress == 1) {
                switchingStatus.postValue(PushStatus.filePush);
            }
            pushDataProgress(progress, 0);
        }
    };

    /**
     * 转交给 Handler
     */
    public void setDisconnectedMessageToHandler() {
        // Uses the last device seen by onConnectionStateChange, which is null if no state change
        // has arrived yet.
        Message message = new Message();
        message.what = STATE_DISCONNECTED;
        message.obj = bleDevice;
        myHandler.sendMessage(message);
    }

    public void startXinRuiOta(String OTAFilePath) {
        // Reads the MAC from the shared connectingDevice, which must still be set when the
        // download finishes.
        String deviceMac = connectingDevice.getMac();
        // 新睿OTA
        NpOtaHelper.getInstance().startOTA(MyApplication.getInstance(), OTAFilePath, deviceMac, NpFirmType.XR, xinruiOtaCallbacks);
    }
}
