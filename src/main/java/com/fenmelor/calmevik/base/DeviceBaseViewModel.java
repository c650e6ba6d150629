/*
 * Base ViewModel for Bluetooth device screens. It keeps static, process-wide state about the
 * device being connected, negotiates the BLE MTU through BleManager, and registers a freshly
 * connected device with the server. Each of setMtu, setMaxMtu23 and setMtu512 passes its own
 * callback. On failure, that callback waits 500 ms on a background thread and calls the same
 * setter again; on success it stores the size in myMtu. insertUserDevice posts the MAC and name,
 * then updates the shared CommonViewModel according to the result code and may start a factory
 * reset.
 */
package com.fenmelor.calmevik.base;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.callback.BleMtuChangedCallback;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.exception.BleException;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bean.TemporaryBindFailedCard;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.LogUtil;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DeviceBaseViewModel extends BaseViewModel {

    public static String oneClickConnectBTMac = "";
    /**
     * 当前设备的基本信息不设置成null而是设置成空的，这样可以省略很多判断少些一些空指针
     */
    public static CalmevikDeviceMessageBean calmevikDeviceMessageBean = new CalmevikDeviceMessageBean();

    /**
     * 当前正在连接的设备
     */
    public static String connectingSN = "";// 连接的设备的sn
    /**
     * 当前正在连接的蓝牙设备
     */
    public static BleDevice connectingDevice;
    /**
     * 是否通知过通知栏通知
     */
    public static boolean isNotified;
    public static boolean earphoneIsOnline = true;

    /**
     * Delegates to BleManager with the static connectingDevice, so the answer is about whichever
     * device was last stored there, shared by all instances.
     */
    public static boolean isConnected(){
        return BleManager.getInstance().isConnected(connectingDevice);
    }

    /**
     * Retry counter shared by all three MTU callbacks; -1 means no retry has happened since the
     * last success. It is volatile because the retry threads read and increment it.
     */
    public volatile int countMtu = -1;
    /**
     * Only one retry thread runs at a time: a failure reported while this thread is still alive
     * starts no new retry.
     */
    private Thread mtuThread = null;
    /**
     * Callback for setMaxMtu23; its retries call setMaxMtu23 again.
     */
    private BleMtuChangedCallback bleMtu23ChangedCallback = new BleMtuChangedCallback() {
        @Override
        public void onSetMTUFailure(BleException exception) {
            Log.e("test", "mtu set:" + exception.toString());
            if (mtuThread == null || !mtuThread.isAlive()) {
                mtuThread = new Thread(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    // Starting from -1, failures move the counter to 0, 1, 2 and 3, each time
                    // retrying, so one request gets at most four retries before giving up.
                    if (countMtu < 3) {
                        countMtu += 1;
                        setMaxMtu23();
                    }
                });
                mtuThread.start();
            }
        }

        @Override
        public void onMtuChanged(int mtu) {
            Log.d("test", "mtu set:" + mtu);
            myMtu = mtu;
            // Resetting the counter gives a later failed request a fresh set of retries.
            countMtu = -1;
        }
    };
    /**
     * Callback for setMtu; its retries call setMtu, which re-checks the product code and myMtu.
     */
    private BleMtuChangedCallback bleMtuChangedCallback = new BleMtuChangedCallback() {
        @Override
        public void onSetMTUFailure(BleException exception) {
            Log.e("test", "mtu set:" + exception.toString());
            if (mtuThread == null || !mtuThread.isAlive()) {
                mtuThread = new Thread(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    if (countMtu < 3) {
                        countMtu += 1;
                        setMtu();
                    }
                });
                mtuThread.start();
            }
        }

        @Override
        public void onMtuChanged(int mtu) {
            Log.d("test", "mtu set:" + mtu);
            myMtu = mtu;
            countMtu = -1;
        }
    };
    /**
     * Callback for setMtu512; its retries call setMtu512, which has no guard, so each retry sends
     * the request.
     */
    private BleMtuChangedCallback bleMtu512ChangedCallback = new BleMtuChangedCallback() {
        @Override
        public void onSetMTUFailure(BleException exception) {
            Log.e("test", "mtu set:" + exception.toString());
            if (mtuThread == null || !mtuThread.isAlive()) {
                mtuThread = new Thread(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    if (countMtu < 3) {
                        countMtu += 1;
                        setMtu512();
                    }
                });
                mtuThread.start();
            }
        }

        @Override
        public void onMtuChanged(int mtu) {
            Log.d("test", "mtu set:" + mtu);
            myMtu = mtu;
            countMtu = -1;
        }
    };


    /**
     * Connection and scan events observed by screens. onScanFinished and the message bean use
     * MutableResult instead of LiveData.
     */
    public MutableLiveData<BleDevice> onConnectSuccess = new MutableLiveData<>();
    public MutableLiveData<BleDevice> onDisConnected = new MutableLiveData<>();
    public MutableLiveData<Integer> onStartConnect = new MutableLiveData<>();
    public MutableLiveData<BleDevice> onConnectFail = new MutableLiveData<>();

    public MutableLiveData<Boolean> onScanStarted = new MutableLiveData<>();
    public MutableLiveData<BleDevice> onLeScan = new MutableLiveData<>();
    public MutableLiveData<BleDevice> onScanning = new MutableLiveData<>();
    public MutableResult<List<BleDevice>> onScanFinished = new MutableResult<>();
    public MutableResult<CalmevikDeviceMessageBean> calmevikDeviceMessageBeanLiveData = new MutableResult<>();

    /**
     * Scoped to the application's ViewModelStore, so every DeviceBaseViewModel and the rest of the
     * app share one CommonViewModel.
     */
    public CommonViewModel commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);


    /**
     * Starts at 23, the BLE default ATT MTU, until an onMtuChanged callback reports the negotiated
     * size.
     */
    public int myMtu = 23;

    /**
     * 用MessageWrap包裹一个int数据发出大家都能接收到
     */
    public void publishMessageToHomeFragment(int what, int info) {
        // Posted on the default EventBus, so any registered subscriber to MessageWrap receives it,
        // not only the home fragment.
        EventBus.getDefault().post(new MessageWrap(what, info));
    }

    public void publishMessageToHomeFragment(MessageWrap messageWrap) {
        EventBus.getDefault().post(messageWrap);
    }

    /**
     * Maps the static connectingDevice's name to a product code through CommonViewModel; returns
     * -1 when no device is stored.
     */
    protected int getCode() {
        if (connectingDevice != null) {
            return commonViewModel.getCodeByProductListName(connectingDevice.getName());
        } else {
            LogUtils.e("getCode==》 暂无连接设备");
            return -1;
        }
    }

    protected int getCodeByDevice(BleDevice device) {
        if (device != null) {
            return commonViewModel.getCodeByProductListName(device.getName());
        } else {
            LogUtils.e("getCode==》 暂无连接设备");
            return -1;
        }
    }


    /**
     * Codes 6, 7 and 8 request 238 only while myMtu is below 238. Code 1 requests it on every
     * call, and any other code, including -1 for no device, does nothing. Example: code 7 with
     * myMtu 23 requests 238; after success myMtu is 238 and later calls return early. The request
     * targets BluetoothDeviceViewModel.connectingDevice, while getCode reads this class's field.
     */
    public void setMtu() {
        if (getCode() == 6 || getCode() == 8) {
            if (myMtu >= 238) {
                return;
            }
            BleManager.getInstance().setMtu(BluetoothDeviceViewModel.connectingDevice, 238, bleMtuChangedCallback);
        } else if (getCode() == 7) {
            if (myMtu >= 238) {
                return;
            }
            BleManager.getInstance().setMtu(BluetoothDeviceViewModel.connectingDevice, 238, bleMtuChangedCallback);
        } else if (getCode() == 1) {
            Log.e("aaaa", "mtu设备类型===" + getCode());
            BleManager.getInstance().setMtu(BluetoothDeviceViewModel.connectingDevice, 238, bleMtuChangedCallback);
        }
    }

    /**
     * Returns without a request when myMtu is already 23, so in the initial state this does
     * nothing.
     */
    public void setMaxMtu23() {
        if (myMtu == 23) {
            return;
        }
        BleManager.getInstance().setMtu(BluetoothDeviceViewModel.connectingDevice, 23, bleMtu23ChangedCallback);
    }

    /**
     * Requests 512 on every call, whatever myMtu already holds.
     */
    public void setMtu512() {
        BleManager.getInstance().setMtu(BluetoothDeviceViewModel.connectingDevice, 512, bleMtu512ChangedCallback);
    }

    /**
     * The three result checks are independent ifs on the result code. Codes other than OK, 10001
     * and 20001 change nothing, and onAfterFailure is empty, so a network failure leaves all state
     * as it was.
     */
    public void insertUserDevice(String mac, String bleName) {
        final String currentMac = mac;
        RetrofitRequest.insertUserDevice(new InsertUserDevice(currentMac, bleName), MyConnectedDevicesResult.class, new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(MyConnectedDevicesResult result) {
                if (result != null && Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // The server answers with a list of devices, so the entry for this MAC has to
                    // be picked out. If it is missing, not even the added-success flag is set.
                    MyConnectedDevicesResult.DataDTO currentDevice = findDeviceByMac(result.getData(), currentMac);
                    if (currentDevice == null) {
                        LogUtil.d("test===>insertUserDevice success but current device data is null");
                        return;
                    }
                    // Reset handling runs before the added and bind-failed flags are updated, so
                    // trueSuccess is already decided when observers see addedSuccess become true.
                    handleCurrentDeviceNeedResetFromInsertResult(currentMac, currentDevice);
                    commonViewModel.updateCurrentDeviceAddedSuccess(true);
                    BluetoothDeviceViewModel.calmevikDeviceMessageBean.setTemporaryBindFailed(false);
                    commonViewModel.clearTemporaryBindFailedCard();
                    LogUtil.d("test===>11插入成功");
                }

                // Code 10001 shows the missing-serial error and posts a failed-bind card carrying
                // the server's message and, when the product list knows the name, its icon.
                if (result != null && Objects.equals(result.getCode(), 10001)) {
                    commonViewModel.errorMsgRes.postValue(R.string.sport_sn_not_exist);
                    TemporaryBindFailedCard card = new TemporaryBindFailedCard();
                    card.deviceId = currentMac;
                    card.name = bleName;
                    CalmevikProductBean.ChildrenBean deviceMessage = commonViewModel.getDeviceMessageByProductListName(bleName);
                    if (deviceMessage != null) {
                        card.icon = deviceMessage.getIcon();
                    }
                    card.bindFailCode = result.getCode();
                    card.bindFailMsg = result.getMsg();
                    commonViewModel.postTemporaryBindFailedCard(card);
                }
                // Code 20001 also marks the static device bean as temporarily bind-failed. Its
                // card uses a local string instead of the server message.
                if (result != null && Objects.equals(result.getCode(), 20001)) {
                    BluetoothDeviceViewModel.calmevikDeviceMessageBean.setTemporaryBindFailed(true);
                    TemporaryBindFailedCard card = new TemporaryBindFailedCard();
                    card.deviceId = currentMac;
                    card.name = bleName;
                    CalmevikProductBean.ChildrenBean deviceMessage = commonViewModel.getDeviceMessageByProductListName(bleName);
                    if (deviceMessage != null) {
                        card.icon = deviceMessage.getIcon();
                    }
                    card.bindFailCode = result.getCode();
                    card.bindFailMsg = MyApplication.getInstance().getString(R.string.sport_mode_80);
                    commonViewModel.postTemporaryBindFailedCard(card);
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Returns the first entry whose id equals the MAC ignoring case, for example "aa:bb" for
     * "AA:BB". Returns null for a null list or a null or empty MAC, and skips null entries or ids.
     */
    private MyConnectedDevicesResult.DataDTO findDeviceByMac(List<MyConnectedDevicesResult.DataDTO> dataList, String currentMac) {
        if (dataList == null || currentMac == null || currentMac.length() == 0) {
            return null;
        }
        for (MyConnectedDevicesResult.DataDTO data : dataList) {
            if (data == null || data.getId() == null) {
                continue;
            }
            if (currentMac.equals(data.getId()) || currentMac.equalsIgnoreCase(data.getId())) {
                return data;
            }
        }
        return null;
    }

    private void handleCurrentDeviceNeedResetFromInsertResult(String currentMac,
                                                              MyConnectedDevicesResult.DataDTO currentDevice) {
        // Logged before the guard, so the null checks inside the message keep logging from
        // throwing on null input.
        LogUtil.d("test===>DeviceBaseViewModel handleCurrentDeviceNeedResetFromInsertResult, currentMac:" + currentMac
                + ", currentDevice:" + (currentDevice == null ? "null" : currentDevice.getId())
                + ", needReset:" + (currentDevice != null && currentDevice.isNeedReset()));
        if (currentMac == null || currentMac.length() == 0 || currentDevice == null) {
            return;
        }
        // A device that needs no reset is confirmed at once through trueSuccess.
        if (!currentDevice.isNeedReset()) {
            commonViewModel.updateCurrentDeviceTrueSuccess(true);
            return;
        }
        // 需要先恢复出厂设置
        if (commonViewModel.isCurrentDevicePendingReset(currentMac)) {
            // A reset for this MAC was already started by an earlier result, so repeating the
            // steps below would send the reset twice.
            LogUtil.d("test===>DeviceBaseViewModel handleCurrentDeviceNeedResetFromInsertResult return, needReset already pending:" + currentMac);
            return;
        }
        // Marked before any command is sent, so a second insert result for the same MAC stops at
        // the pending check above.
        commonViewModel.markCurrentDevicePendingReset(currentMac);
        LogUtil.d("test===>DeviceBaseViewModel handleCurrentDeviceNeedResetFromInsertResult update trueSuccess false:" + currentMac);
        commonViewModel.updateCurrentDeviceTrueSuccess(false);
        // A connected ring takes the unbind path and never receives the sport reset. Any other
        // device gets the reset command only if it supports sport health; otherwise only the flags
        // change.
        if (BluetoothDeviceViewModel.isRingConnected(currentMac)) {
            RingConnectionManager.deviceSetForUnbind();
            return;
        }
        if (currentDevice.isSupportSportHealth()) {
            SportsDeviceCommandUtil.sendResetDevice();
        }
    }
}
