/*
 * Keeps the state shared by screens about the currently connected device and loads server data
 * into LiveData fields that those screens observe. The product catalog in deviceListResultData is
 * the lookup table for the name-based queries, so those queries return null, 0 or false until it
 * is filled. getProductByDeviceType reads the device type and firmware version from the BLE
 * advertising record or the ring SDK, then asks the server for that product and writes the answer
 * back into the catalog. sportEnabledLiveData is a mediator that recomputes its value whenever the
 * support flag or the added flag changes. The other request methods each post a successful result
 * to their own LiveData and mostly ignore failures.
 */
package com.fenmelor.calmevik;

import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.base.AdvertisingField;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean.ChildrenBean;
import com.fenmelor.calmevik.bean.TemporaryBindFailedCard;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaiduTranslationLanguageListResult;
import com.fenmelor.calmevik.network.result.CallTranslationLanguageListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.DeviceGuideImageListResult;
import com.fenmelor.calmevik.network.result.DeviceOperationVideoStepList;
import com.fenmelor.calmevik.network.result.ProductByDeviceTypeResult;
import com.fenmelor.calmevik.network.result.ProductSkuKeyFunctionListResult;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.fenmelor.calmevik.ui.sleephelp.result.CheckAssessmentStatusResult;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.util.TextUtils;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonViewModel extends ViewModel {
    /**
     * Toast text shown when the server marks a product as needing a serial number but none could
     * be read. It is public and mutable, so callers can replace it.
     */
    public String disConnectNotSNDeviceTips = "设备 SN 为空，请重连设备后重试。";
    //当前连接的设备id
    public MutableLiveData<String> currentDeviceId = new MutableLiveData<>();
    public MutableResult<Integer> errorMsgRes = new MutableResult<>();
    /**
     * Catalog of parent products, each holding ChildrenBean entries. Every lookup below scans it
     * in order and returns the first match. replaceChildrenBean edits the list in place and
     * reposts the same list object.
     */
    public MutableLiveData<List<CalmevikProductBean>> deviceListResultData = new MutableLiveData<>();
    public MutableResult<HealthHistorySyncManager.SyncResult> healthHistorySyncResultLiveData = new MutableResult<>();
    /**
     * Not final and exposed through a getter, so any holder can set or post the syncing flag.
     */
    private MutableLiveData<Boolean> healthHistorySyncingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> currentDeviceSupportSportHealthLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> currentDeviceSupportSleepLiveData = new MutableLiveData<>();
    /**
     * Device type of the current request context. getProductByDeviceType sets it just before its
     * request, and it is cleared together with RetrofitRequest's copy whenever the sport state is
     * reset or a new lookup starts.
     */
    private String currentDeviceType = "";

    public MutableLiveData<Boolean> getHealthHistorySyncingLiveData() {
        return healthHistorySyncingLiveData;
    }

    /**
     * Java runs every field initializer, including the ones declared further down, before this
     * body, so currentDeviceAddedSuccessLiveData and sportEnabledLiveData are already non-null
     * here. setValue is used directly, which is only allowed on the main thread, so the ViewModel
     * must be created there.
     */
    public CommonViewModel() {
        mBluetooth = new MutableLiveData<>();
        mBluetooth.setValue("共享数据");
        currentDeviceSupportSportHealthLiveData.setValue(false);
        currentDeviceSupportSleepLiveData.setValue(false);
        currentDeviceAddedSuccessLiveData.setValue(false);
        temporaryBindFailedCardLiveData.setValue(null);
        sportEnabledLiveData.setValue(false);
        // Each source change recomputes the whole predicate instead of copying the changed value,
        // so the mediator always reflects both flags plus the catalog entry. A MediatorLiveData
        // only listens to its sources while it has an active observer.
        sportEnabledLiveData.addSource(currentDeviceSupportSportHealthLiveData,
                supported -> sportEnabledLiveData.setValue(isCurrentDeviceSportAndHealthEnabledBySource()));
        sportEnabledLiveData.addSource(currentDeviceAddedSuccessLiveData,
                added -> sportEnabledLiveData.setValue(isCurrentDeviceSportAndHealthEnabledBySource()));
    }

    /**
     * Returns the same object as getText, but typed as mutable so callers can write to it.
     */
    public MutableLiveData<String> getBluetooth() {
        return mBluetooth;
    }

    private final MutableLiveData<String> mBluetooth;

    public LiveData<String> getText() {
        return mBluetooth;
    }

    public LiveData<Boolean> getCurrentDeviceSupportSportHealthLiveData() {
        return currentDeviceSupportSportHealthLiveData;
    }

    public LiveData<Boolean> getCurrentDeviceSupportSleepLiveData() {
        return currentDeviceSupportSleepLiveData;
    }

    public LiveData<Boolean> getCurrentDeviceAddedSuccessLiveData() {
        return currentDeviceAddedSuccessLiveData;
    }

    public MutableResult<Boolean> getCurrentDeviceTrueSuccessLiveData() {
        return currentDeviceTrueSuccessLiveData;
    }


    /**
     * Calls setValue directly, unlike the boolean updaters that go through updateBooleanLiveData,
     * so it must be called on the main thread.
     */
    public void updateCurrentDeviceTrueSuccess(boolean currentDeviceTrueSuccess) {
        LogUtil.e(">>test updateCurrentDeviceTrueSuccess:" + currentDeviceTrueSuccess);
        currentDeviceTrueSuccessLiveData.setValue(currentDeviceTrueSuccess);
    }

    public String getCurrentDeviceType() {
        return currentDeviceType;
    }

    public LiveData<Boolean> getSportEnabledLiveData() {
        return sportEnabledLiveData;
    }

    public LiveData<TemporaryBindFailedCard> getTemporaryBindFailedCardLiveData() {
        return temporaryBindFailedCardLiveData;
    }

    /**
     * postValue makes this safe to call from any thread. If two values are posted before the main
     * thread delivers them, only the later one reaches observers.
     */
    public void postTemporaryBindFailedCard(TemporaryBindFailedCard card) {
        temporaryBindFailedCardLiveData.postValue(card);
    }

    /**
     * Clears the card by posting null, which is also the constructor's initial value.
     */
    public void clearTemporaryBindFailedCard() {
        temporaryBindFailedCardLiveData.postValue(null);
    }

    /**
     * Goes through updateBooleanLiveData, so the mediator recomputes sportEnabledLiveData once the
     * new value lands.
     */
    public synchronized void updateCurrentDeviceSupportSportHealth(boolean currentDeviceSupportSportHealth) {
        LogUtil.e(">>test updateCurrentDeviceSupportSportHealth:" + currentDeviceSupportSportHealth);
        updateBooleanLiveData(currentDeviceSupportSportHealthLiveData, currentDeviceSupportSportHealth);
    }

    /**
     * Sets both capability flags in one locked call. Only the sport/health flag feeds the
     * mediator.
     */
    public synchronized void updateCurrentDeviceSupport(boolean currentDeviceSupportSportHealth, boolean currentDeviceSupportSleep) {
        LogUtil.e(">>test updateCurrentDeviceSupport:" + currentDeviceSupportSportHealth
                + ", supportSleep:" + currentDeviceSupportSleep);
        updateBooleanLiveData(currentDeviceSupportSportHealthLiveData, currentDeviceSupportSportHealth);
        updateBooleanLiveData(currentDeviceSupportSleepLiveData, currentDeviceSupportSleep);
    }

    public synchronized void updateCurrentDeviceAddedSuccess(boolean currentDeviceAddedSuccess) {
        LogUtil.e(">>test addedSuccess:" + currentDeviceAddedSuccess);
        updateBooleanLiveData(currentDeviceAddedSuccessLiveData, currentDeviceAddedSuccess);
    }

    /**
     * Stores the MAC in lower case. A null MAC is stored as "", and isSameMac never matches "", so
     * marking with null leaves no pending reset.
     */
    public synchronized void markCurrentDevicePendingReset(String mac) {
        pendingResetDeviceMac = normalizeMac(mac);
        LogUtil.e(">>test markCurrentDevicePendingReset:" + pendingResetDeviceMac);
    }

    /**
     * Clears the mark only when the given MAC matches regardless of case. For example, a mark of
     * "aa:bb" is cleared by "AA:BB", while "cc:dd" leaves it in place.
     */
    public synchronized void clearCurrentDevicePendingReset(String mac) {
        if (isSameMac(pendingResetDeviceMac, mac)) {
            LogUtil.e(">>test clearCurrentDevicePendingReset:" + pendingResetDeviceMac);
            pendingResetDeviceMac = "";
        }
    }

    /**
     * Example: after marking "AA:BB", the query with "aa:bb" returns true. The query with null
     * returns false.
     */
    public synchronized boolean isCurrentDevicePendingReset(String mac) {
        return isSameMac(pendingResetDeviceMac, mac);
    }

    /**
     * Drops all three flags to false, which makes the mediator emit false. It also forgets the
     * device type both here and in RetrofitRequest, so later requests are not tagged with the
     * previous device.
     */
    public synchronized void resetCurrentDeviceSportState() {
        LogUtil.e(">>test resetCurrentDeviceSportState:");
        updateBooleanLiveData(currentDeviceSupportSportHealthLiveData, false);
        updateBooleanLiveData(currentDeviceSupportSleepLiveData, false);
        updateBooleanLiveData(currentDeviceAddedSuccessLiveData, false);
        currentDeviceType = "";
        RetrofitRequest.updateRequestDeviceType("");
    }

    /**
     * A null MAC becomes "" so comparisons never throw. Lower-casing makes "AA:BB" and "aa:bb"
     * equal.
     */
    private String normalizeMac(String mac) {
        return mac == null ? "" : mac.toLowerCase();
    }

    /**
     * Requires a non-empty first MAC, so two empty or null MACs never count as the same device.
     */
    private boolean isSameMac(String firstMac, String secondMac) {
        String first = normalizeMac(firstMac);
        String second = normalizeMac(secondMac);
        return first.length() > 0 && first.equals(second);
    }

    public boolean isCurrentDeviceSportEnabled() {
        return isCurrentDeviceSportEnabledBySource();
    }

    /**
     * Needs all three: the support flag, the added flag, and a catalog entry for the connected
     * device that supports sport/health. getConnectedDeviceMessageByName may also cache
     * ringCalmevikProduct as a side effect.
     */
    private boolean isCurrentDeviceSportEnabledBySource() {
        ChildrenBean childrenBean = getConnectedDeviceMessageByName();
        return Boolean.TRUE.equals(currentDeviceSupportSportHealthLiveData.getValue())
                && Boolean.TRUE.equals(currentDeviceAddedSuccessLiveData.getValue())
                && childrenBean != null && childrenBean.isSupportSportHealth();
    }

    /**
     * This is the mediator's predicate. It ignores the support flag and only needs the added flag
     * plus a catalog entry supporting sport/health or sleep mode 1. For example, an added device
     * whose entry has supportSleepMode 1 and no sport/health support yields true.
     */
    private boolean isCurrentDeviceSportAndHealthEnabledBySource() {
        ChildrenBean childrenBean = getConnectedDeviceMessageByName();
        return Boolean.TRUE.equals(currentDeviceAddedSuccessLiveData.getValue()) &&
                childrenBean != null && (childrenBean.isSupportSportHealth() || childrenBean.getSupportSleepMode() == 1);
    }

    public boolean isCurrentDeviceSleepEnabled() {
        return isCurrentDeviceSleepEnabledBySource();
    }

    /**
     * Unlike the sport check, this never consults the catalog. It needs only the sleep flag and
     * the added flag to be true.
     */
    private boolean isCurrentDeviceSleepEnabledBySource() {
        return Boolean.TRUE.equals(currentDeviceSupportSleepLiveData.getValue())
                && Boolean.TRUE.equals(currentDeviceAddedSuccessLiveData.getValue());
    }

    /**
     * On the main thread the value changes immediately. From other threads postValue defers it, so
     * a getValue made right after, for example from isCurrentDeviceSportEnabled, can still see the
     * old value.
     */
    private void updateBooleanLiveData(MutableLiveData<Boolean> liveData, boolean value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    private final MutableLiveData<Boolean> currentDeviceAddedSuccessLiveData = new MutableLiveData<>();
    private final MutableResult<Boolean> currentDeviceTrueSuccessLiveData = new MutableResult<>();
    private final MutableLiveData<TemporaryBindFailedCard> temporaryBindFailedCardLiveData = new MutableLiveData<>();
    private final MediatorLiveData<Boolean> sportEnabledLiveData = new MediatorLiveData<>();
    /**
     * MAC of the device awaiting reset, kept lower-cased. "" means none.
     */
    private String pendingResetDeviceMac = "";
    private final MutableLiveData<SystemConfigResult> systemConfigResultData = new MutableLiveData<>();

    public MutableLiveData<SystemConfigResult> getSystemConfigResultData() {
        return systemConfigResultData;
    }
    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setSystemConfigResultData(SystemConfigResult systemConfigResult) {
        systemConfigResultData.setValue(systemConfigResult);
    }

    public void getSystemConfig() {
        requestSystemConfig(false);
    }

    public void refreshSystemConfig() {
        requestSystemConfig(true);
    }

    /**
     * Without forceRefresh, a stored config skips the request. The value is only set when a
     * response arrives, so calls made while a request is in flight each send another request.
     */
    private void requestSystemConfig(boolean forceRefresh) {
        if (!forceRefresh && systemConfigResultData.getValue() != null) {
            return;
        }
        RetrofitRequest.sendGetRequest("http://api.device-cloud.example/mystery/system/getSystemConfig", SystemConfigResult.class, new RetrofitRequest.ResultHandler<SystemConfigResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SystemConfigResult systemConfigResult) {
                // The token-expiry branch deletes the stored token and toasts, but posts nothing,
                // so the next getSystemConfig call still sends a request.
                if (systemConfigResult.getCode() == 4011) {
                    // 4011 token过期
                    SharePreferenceUtils.remove(MyApplication.getInstance(),"token");
                    ToastUtils.show(systemConfigResult.getMsg());
                } else if (systemConfigResult.getCode() == 200) {
                    //获取用户所有配置数据并保存
                    DidoUserManager.getInstance().saveUser(systemConfigResult.getData());
                    // The user data is saved before the config is posted, so observers that read
                    // the user manager see the new data.
                    systemConfigResultData.postValue(systemConfigResult);

                        //获取广告截止时间
                        int splashAdExpire = systemConfigResult.getData().getSplashAdExpire();
                        // splashAdExpire holds seconds. The cast to long comes before the
                        // multiplication because, for example, 2,000,000,000 × 1000 would overflow
                        // int but fits in long as 2,000,000,000,000 ms.
                        Date date = new Date((long) splashAdExpire * 1000);
                        //如果广告截止时间小于当前时间，说明广告已过期不显示图片
                        if (date.getTime() > System.currentTimeMillis()) {
                            //下载新广告
                            LogUtil.d("test===>广告显示，在展示期内，缓存图片中：" + systemConfigResult.getData().getSplashAdImg());
                            // The image is only preloaded while the expiry is in the future. An
                            // expiry of 0 maps to the epoch and is skipped.
                            GlideUtil.preloadGuideImage(MyApplication.getInstance(), systemConfigResult.getData().getSplashAdImg());
                        }
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Exact product-name match, and the first match in catalog order wins. Returns 0 when the
     * catalog is empty or nothing matches, so callers cannot tell those two cases apart.
     */
    public int getCodeByProductListName(String productName) {
        if (deviceListResultData.getValue() != null){
            for(CalmevikProductBean calmevikProductBean: deviceListResultData.getValue()) {
                for (ChildrenBean childrenBean : calmevikProductBean.getChildren()) {
                    if (childrenBean.getProductName().equals(productName)) {
                        return childrenBean.getCode();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Uses a substring match: the given name only has to contain the catalog btName. For example,
     * "ABC-12F3" matches an entry whose btName is "ABC". An earlier entry with a shorter btName
     * wins, and an empty btName matches any name because String.contains("") is true.
     */
    public ChildrenBean checkBTNameByProductListName(String productBTName) {
        if (deviceListResultData.getValue() != null){
            for(CalmevikProductBean calmevikProductBean: deviceListResultData.getValue()) {
                for (ChildrenBean childrenBean : calmevikProductBean.getChildren()) {
                    if (productBTName.contains(childrenBean.getBtName())) {
                        return childrenBean;
                    }
                }
            }
        }
        LogUtil.e("test==>deviceListResultData 为空！！");
        return null;
    }

    /**
     * Exact product-name match that returns the first catalog entry found. It returns null when
     * the catalog is empty or nothing matches.
     */
    public ChildrenBean getDeviceMessageByProductListName(String productName) {
        if (deviceListResultData.getValue() != null){
            for(CalmevikProductBean calmevikProductBean: deviceListResultData.getValue()) {
                for (ChildrenBean childrenBean : calmevikProductBean.getChildren()) {
                    if (childrenBean.getProductName().equals(productName)) {
                        int i1 = deviceListResultData.getValue().indexOf(calmevikProductBean);
                        int i2 = calmevikProductBean.getChildren().indexOf(childrenBean);
                    return childrenBean;
                    }
                }
            }
        }
        LogUtil.e("test==>deviceListResultData 为空！！");
        return null;
    }

    /**
     * Returns true only when the matching entry's supportCustomTheme equals 1. Any other value, a
     * missing product or an empty catalog gives false.
     */
    public boolean getIsSupportCustomThemeByProductListName(String productName) {
        boolean isSupportCustomTheme = false;
        if (deviceListResultData.getValue() != null){
            for(CalmevikProductBean calmevikProductBean: deviceListResultData.getValue()) {
                for (ChildrenBean childrenBean : calmevikProductBean.getChildren()) {
                    if (childrenBean.getProductName().equals(productName)) {
                        return childrenBean.getSupportCustomTheme() == 1;
                    }
                }
            }
        }
        return isSupportCustomTheme;
    }

    public MutableLiveData<List<DeviceGuideImageListResult.DataDTO>> deviceGuideImageListResultData = new MutableLiveData<>();
    /**
     * Posts the guide images only when the code equals NETWORK_RESULT_OK. Other codes and failures
     * leave the previous list in place.
     */
    public void getDeviceUsageGuidePic(String productName) {
        Map<String, Object> map = new HashMap<>();
        map.put("productName", productName);
        RetrofitRequest.getDeviceGuideImageList(map, DeviceGuideImageListResult.class, new RetrofitRequest.ResultHandler<DeviceGuideImageListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(DeviceGuideImageListResult deviceGuideImageListResult) {
                if (deviceGuideImageListResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    deviceGuideImageListResultData.postValue(deviceGuideImageListResult.getData());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Same exact-name search as getDeviceMessageByProductListName, but over a list the caller
     * supplies, which must not be null.
     */
    public ChildrenBean findProductByName(String productName, List<CalmevikProductBean> deviceList) {
        for(CalmevikProductBean calmevikProductBean: deviceList) {
            for (ChildrenBean childrenBean : calmevikProductBean.getChildren()) {
                if (childrenBean.getProductName().equals(productName)) {
                    return childrenBean;
                }
            }
        }
        return null;
    }

    //讯飞语言列表
    public MutableLiveData<List<CallTranslationLanguageListResult.DataDTO>> IatLanguageMutableLiveData = new MutableLiveData<>(null);
    /**
     * Unlike most handlers here, this one calls setValue, so onResult has to be delivered on the
     * main thread.
     */
    public void getIatLanguageList() {
        RetrofitRequest.getCallTranslationLanguageList(3, CallTranslationLanguageListResult.class, new RetrofitRequest.ResultHandler<CallTranslationLanguageListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CallTranslationLanguageListResult callTranslationLanguageListResult) {
                if (callTranslationLanguageListResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    IatLanguageMutableLiveData.setValue(callTranslationLanguageListResult.getData());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    //百度语言列表
    public MutableLiveData<List<BaiduTranslationLanguageListResult.DataDTO>> baiduTranslationLanguageLiveData = new MutableLiveData<>(null);
    /**
     * Fetches only while nothing is cached. Success needs code 200 and non-null data, and any
     * other response shows its message as a toast, so the list stays null and the next call tries
     * again.
     */
    public void getBaiduTranslationLanguageList() {
        if (baiduTranslationLanguageLiveData.getValue() != null) {
            return;
        }
        RetrofitRequest.sendGetRequest("http://api.device-cloud.example/mystery/baiduTranslation/getBaiduTranslationLanguageList",
                BaiduTranslationLanguageListResult.class,
                new RetrofitRequest.ResultHandler<BaiduTranslationLanguageListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaiduTranslationLanguageListResult baiduTranslationLanguageListResult) {
                if (baiduTranslationLanguageListResult.getCode() == 200 && baiduTranslationLanguageListResult.getData() != null) {
                    baiduTranslationLanguageLiveData.postValue(baiduTranslationLanguageListResult.getData());
                } else {
                    ToastUtils.show(baiduTranslationLanguageListResult.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    //获取设备操作视频引导列表
    public MutableLiveData<List<DeviceOperationVideoStepList.DataDTO>> mDeviceOperationVideoStepListLiveData = new MutableLiveData<>();
    /**
     * Uses setValue on success, which needs main-thread delivery, and toasts the server message
     * for any other code.
     */
    public void getDeviceOperationVideoStepList(String productName) {
        Map<String, Object> map = new HashMap<>();
        map.put("productName", productName);
        RetrofitRequest.getDeviceOperationVideoStepList(map, DeviceOperationVideoStepList.class, new RetrofitRequest.ResultHandler<DeviceOperationVideoStepList>(MyApplication.getInstance()) {
            @Override
            public void onResult(DeviceOperationVideoStepList deviceOperationVideoStepList) {
                if (deviceOperationVideoStepList.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mDeviceOperationVideoStepListLiveData.setValue(deviceOperationVideoStepList.getData());
                }else {
                    ToastUtils.show(deviceOperationVideoStepList.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Returns the payload of the first advertising field whose type matches, or null when none
     * does.
     */
    private byte[] getDataByType(int type, List<AdvertisingField> fields) {
        for (AdvertisingField field : fields) {
            if (field.getType() == type) {
                return field.getData();
            }
        }
        return null;
    }

    /**
     * Set to false at the start of each lookup and true only when a code-200 response arrives. An
     * early return or failed request leaves it false.
     */
    public boolean isGetProductByDeviceTypeFinished = false;

    /**
     * 根据当前连接设备的设备类型、固件版本号和产品名称，获取服务端的产品信息
     */
    public void getProductByDeviceType() {
        // The old device's type is cleared before any early return, so no path leaves a stale type
        // on later requests. otaVersionNum stays "0" when no version is found.
        isGetProductByDeviceTypeFinished = false;
        currentDeviceType = "";
        RetrofitRequest.updateRequestDeviceType("");
        String deviceType = "";
        String otaVersionNum = "0";
        String productName = "";

        if (!BluetoothDeviceViewModel.isAnyDeviceConnected()) {
            LogUtil.e("test==>未连接设备,不需要调用getProductByDeviceType()方法");
            return;
        }
        // 获取当前连接的设备信息
        if (BluetoothDeviceViewModel.isConnected() && BluetoothDeviceViewModel.connectingDevice != null) {
            // 0xFF is the BLE advertising type for manufacturer-specific data, and that field
            // holds both the device type and the firmware version.
            byte[] manufacturerCodeData = getDataByType(0xFF, BluetoothUtil.parseAdvertisingData(BluetoothDeviceViewModel.connectingDevice.getScanRecord()));

            deviceType = BluetoothUtil.getDeviceTypeFromData(manufacturerCodeData);
            String versionNumber = BluetoothUtil.getVersionFromData(manufacturerCodeData);
            com.calmevik.galaxy.util.DidoUserManager.getInstance().setOtaNum(versionNumber);

            LogUtil.i("test==>设备类型:" + deviceType + " 版本号:" + versionNumber);
            productName = BluetoothDeviceViewModel.connectingDevice.getName();
            // Needs the catalog to be loaded. Without a name match the method returns before any
            // request, with currentDeviceType still "".
            ChildrenBean childrenBean = getDeviceMessageByProductListName(productName);
            if (childrenBean == null) {
                LogUtil.e("test==>getProductByDeviceType==>CalmevikProductBean.ChildrenBean 为空，未获取到设备信息,请检查设备名称是否正确");
                return;
            }
            // "Invalid data" is what BluetoothUtil returns when it cannot parse. If either value
            // is missing, the type comes from the catalog and the version stays "0".
            if (!deviceType.equals("Invalid data") && !versionNumber.equals("Invalid data")) {
                otaVersionNum = versionNumber;
            } else {
                LogUtil.e("test==>未获取到设备类型和固件版本号,可能是未接入广播协议设备");
                // 广播中没有设备类型时，使用产品列表中的设备类型
                deviceType = childrenBean.getDeviceType();
            }
        } else if (BluetoothDeviceViewModel.isRingConnected()) {
            // Ring branch: the product comes from the catalog by the connected name and must have
            // a non-empty device type, otherwise no request is made.
            ChildrenBean ringProduct = getConnectedDeviceMessageByName();
            if (ringProduct == null || TextUtils.isEmpty(ringProduct.getDeviceType())) {
                LogUtil.e("test==>ringsdk 获取deviceType");
                return;
            }
            productName = TextUtils.isEmpty(ringProduct.getProductName()) ?
                    BluetoothDeviceViewModel.getRingConnectedName() : ringProduct.getProductName();
            deviceType = ringProduct.getDeviceType();
            // The dots are stripped from the ring firmware version, for example "1.0.5" becomes
            // "105".
            if (ServiceSdkCommandV2.INSTANCE.getFirmwareParams() != null &&
                    !TextUtils.isEmpty(ServiceSdkCommandV2.INSTANCE.getFirmwareParams().getFwmVersion())) {
                // 传参的版本号需要去掉"."
                otaVersionNum = ServiceSdkCommandV2.INSTANCE.getFirmwareParams().getFwmVersion().replace(".", "");
            }
            // The ring product is cached now so later lookups have it even if the server request
            // fails.
            BluetoothDeviceViewModel.ringCalmevikProduct = ringProduct;
        } else {
            // Reached when some device counts as connected but neither branch applies, so no
            // request is sent.
            return;
        }

        // Both copies of the type are set before the request, so they describe the current device
        // even if the request fails.
        String requestDeviceType = deviceType == null ? "" : deviceType;
        currentDeviceType = requestDeviceType;
        RetrofitRequest.updateRequestDeviceType(requestDeviceType);
        // Copied into a variable that is never reassigned, because the anonymous handler cannot
        // capture otaVersionNum, which is reassigned above.
        String finalOtaVersionNum = otaVersionNum;
        // Only deviceType and productName go through Uri.encode, so a name containing spaces or
        // '&' still arrives as one parameter.
        RetrofitRequest.sendGetRequest("http://api.device-cloud.example/mystery/product/getProductByDeviceType?deviceType=" + Uri.encode(requestDeviceType) + "&otaVersionNum=" + otaVersionNum + "&productName=" + Uri.encode(productName), ProductByDeviceTypeResult.class, new RetrofitRequest.ResultHandler<ProductByDeviceTypeResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(ProductByDeviceTypeResult productByDeviceTypeResult) {
                if (productByDeviceTypeResult.getCode() == 200) {
                    // Marked finished on any code 200, even when the data is null or the
                    // serial-number check below stops processing.
                    isGetProductByDeviceTypeFinished = true;
                    ChildrenBean childrenBean = productByDeviceTypeResult.getData();
                    if (childrenBean != null) {
                        // The serial number is refreshed first so the check below uses this
                        // product's snFormat.
                        updateConnectingSNByFormat(childrenBean);

                        // A product that needs a serial number but has none is rejected. BLE
                        // devices are disconnected and the manager destroyed, a ring only gets the
                        // toast, and the catalog is left unchanged.
                        if (childrenBean.getSupportSn() == 1
                                && TextUtils.isEmpty(BluetoothDeviceViewModel.connectingSN)) {
                            if (BluetoothDeviceViewModel.isConnected()) {
                                BleManager.getInstance().disconnectAllDevice();
                                BleManager.getInstance().destroy();
                            }
                            ToastUtils.show(disConnectNotSNDeviceTips);
                            return;
                        }
                        // 保存实际的固件版本号
                        childrenBean.setOtaVersionNum(Integer.valueOf(finalOtaVersionNum));

                        // The server's entry replaces the catalog entry with the same product
                        // name. For rings it also becomes the cached product.
                        replaceChildrenBean(childrenBean);
                        if (BluetoothDeviceViewModel.isRingConnected()) {
                            BluetoothDeviceViewModel.ringCalmevikProduct = childrenBean;
                        }
                    }
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Formats 0 and 1 both read the serial number from the advertising record, and format 2 uses
     * the lower-cased MAC. Any other format leaves connectingSN at its previous value.
     */
    private void updateConnectingSNByFormat(ChildrenBean childrenBean) {
        if (childrenBean == null) {
            return;
        }
        int snFormat = childrenBean.getSnFormat();
        if (snFormat == 0) {
            BluetoothDeviceViewModel.connectingSN = getConnectingDeviceSerialNumber();
        } else if (snFormat == 1) {
            BluetoothDeviceViewModel.connectingSN = getConnectingDeviceSerialNumber();
        } else if (snFormat == 2) {
            BluetoothDeviceViewModel.connectingSN = getConnectingDeviceMac();
        }
        LogUtil.d("test==>snFormat:" + snFormat + " connectingSN:" + BluetoothDeviceViewModel.connectingSN);
    }

    /**
     * Returns "" when there is no BLE device or scan record (for example, on a ring connection),
     * when parsing fails or throws, or when the result is empty or the "Invalid data" marker.
     */
    private String getConnectingDeviceSerialNumber() {
        if (BluetoothDeviceViewModel.connectingDevice == null
                || BluetoothDeviceViewModel.connectingDevice.getScanRecord() == null) {
            return "";
        }
        try {
            byte[] manufacturerCodeData = getDataByType(0xFF,
                    BluetoothUtil.parseAdvertisingData(BluetoothDeviceViewModel.connectingDevice.getScanRecord()));
            String serialNumber = BluetoothUtil.getSerialNumberFromData(manufacturerCodeData);
            return TextUtils.isEmpty(serialNumber) || "Invalid data".equals(serialNumber)
                    ? "" : serialNumber;
        } catch (Exception e) {
            LogUtil.e("test==>getConnectingDeviceSerialNumber error:" + e);
            return "";
        }
    }

    /**
     * Prefers the BLE device's MAC and falls back to the ring's MAC. The result is lower-cased
     * like normalizeMac, or "" when neither is available.
     */
    private String getConnectingDeviceMac() {
        if (BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getMac())) {
            return BluetoothDeviceViewModel.connectingDevice.getMac().toLowerCase();
        }
        if (BluetoothDeviceViewModel.isRingConnected()
                && !TextUtils.isEmpty(RingConnectionManager.getConnectedMac())) {
            return RingConnectionManager.getConnectedMac().toLowerCase();
        }
        return "";
    }

    /**
     * The name comes from the BLE device first, then from the ring. It must equal an entry's
     * productName or btName exactly, not a substring as in checkBTNameByProductListName. For
     * rings, a match is cached in ringCalmevikProduct, and that cache is returned when the name is
     * empty or unmatched. The mediator calls this too, so its value reflects the connection state
     * at the moment a flag changed.
     */
    public ChildrenBean getConnectedDeviceMessageByName(){
        String productName = "";
        boolean isRingConnected = false;
        if (BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            productName = BluetoothDeviceViewModel.connectingDevice.getName();
        } else if (BluetoothDeviceViewModel.isRingConnected()) {
            isRingConnected = true;
            productName = BluetoothDeviceViewModel.getRingConnectedName();
        }
        if (TextUtils.isEmpty(productName)){
            if (isRingConnected && BluetoothDeviceViewModel.ringCalmevikProduct != null) {
                return BluetoothDeviceViewModel.ringCalmevikProduct;
            }
            LogUtil.e("test==>connected device productName is empty");
            return null;
        }

        if (deviceListResultData.getValue() != null){
            for(CalmevikProductBean calmevikProductBean: deviceListResultData.getValue()) {
                for (ChildrenBean childrenBean : calmevikProductBean.getChildren()) {
                    if (productName.equals(childrenBean.getProductName()) ||
                            productName.equals(childrenBean.getBtName())
                            ){
                        if (isRingConnected) {
                            BluetoothDeviceViewModel.ringCalmevikProduct = childrenBean;
                        }
                        return childrenBean;
                    }
                }
            }
        }
        if (isRingConnected && BluetoothDeviceViewModel.ringCalmevikProduct != null) {
            return BluetoothDeviceViewModel.ringCalmevikProduct;
        }
        LogUtil.e("test==>deviceListResultData get connected productName failed:" + productName);
        return null;
    }

    /**
     *  将设备列表中的设备信息进行替换
     */
    private void replaceChildrenBean(ChildrenBean childrenBean) {
        //更新设备列表中的设备信息
        List<CalmevikProductBean> calmevikProductBeans = deviceListResultData.getValue();
        // Replaces only the first entry with an equal product name, inside the same list object,
        // then posts that same list so observers see the change. If no entry matches, nothing is
        // posted and the device message bean is not updated.
        if (calmevikProductBeans != null) {
            for (CalmevikProductBean calmevikProductBean : calmevikProductBeans) {
                for (ChildrenBean childrenBeanTemp : calmevikProductBean.getChildren()) {
                    if (childrenBeanTemp.getProductName().equals(childrenBean.getProductName())) {
                        int i1 = calmevikProductBeans.indexOf(calmevikProductBean);
                        int i2 = calmevikProductBean.getChildren().indexOf(childrenBeanTemp);
                        calmevikProductBeans.get(i1).getChildren().set(i2, childrenBean);
                        deviceListResultData.postValue(calmevikProductBeans);
                        //更新BluetoothDeviceViewModel.calmevikDeviceMessageBean
                        BluetoothDeviceViewModel.calmevikDeviceMessageBean.setCalmevikProduct(childrenBean);
                        LogUtil.d("test===>查找到的替换SanagProductBean完成 index1:" + i1 + " index2:" + i2 + " BLE Name:" + childrenBeanTemp.getBtName());
                        return;
                    }
                }
            }
        }
    }

    //获取产品SKU按键功能列表
    public MutableLiveData<List<ProductSkuKeyFunctionListResult.DataBean>> productSkuKeyFunctionListResultData = new MutableLiveData<>();
    /**
     * Runs only for BLE connections, not rings. It reads deviceType and otaVersionNum from the
     * catalog entry, which carry the real firmware version only after getProductByDeviceType has
     * replaced that entry.
     */
    public void getProductSkuKeyFunctionList() {
        if (BluetoothDeviceViewModel.isConnected() == false) {
            LogUtil.e("test==>未连接设备,不需要调用getProductSkuKeyFunctionList()方法");
            return;
        }
        String deviceType = "";
        int otaVersionNum = 0;

        ChildrenBean childrenBean =getDeviceMessageByProductListName( BluetoothDeviceViewModel.connectingDevice.getName());
        if (childrenBean == null) {
            LogUtil.e("test==>未连接设备,不需要调用getProductSkuKeyFunctionList()方法");
            return;
        } else {
            deviceType = childrenBean.getDeviceType();
            // A catalog entry that was never replaced may have no version, and then 0 is sent.
            otaVersionNum = childrenBean.getOtaVersionNum() == null ? 0 : childrenBean.getOtaVersionNum();
        }

        // The parameters are appended without encoding. The list is posted only on code 200.
        RetrofitRequest.sendGetRequest("http://api.device-cloud.example/mystery/product/getProductSkuKeyFunctionList?deviceType=" + deviceType + "&otaVersionNum=" + otaVersionNum, ProductSkuKeyFunctionListResult.class, new RetrofitRequest.ResultHandler<ProductSkuKeyFunctionListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(ProductSkuKeyFunctionListResult productSkuKeyFunctionListResult) {
                if (productSkuKeyFunctionListResult.getCode() == 200) {
                    productSkuKeyFunctionListResultData.postValue(productSkuKeyFunctionListResult.getData());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 设置aiui_sn
     */
    public void getNetAIUI_SN() {
        // The key is fetched only while none is stored. It is saved only on code 200 with
        // non-empty data, so a failed call leaves it empty and the next call retries.
        String aiui_sn = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "aiui_sn", "");
        if (aiui_sn != null && !aiui_sn.isEmpty()) {
            return;
        }
        RetrofitRequest.sendGetRequest("http://api.device-cloud.example/mystery/aiuiDevice/getAiuiDeviceKey", CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult commonResult) {
                if (commonResult.getCode().intValue() == 200 && commonResult.getData() != null && !commonResult.getData().isEmpty()) {
                    SharePreferenceUtils.put(MyApplication.getInstance(), "aiui_sn", commonResult.getData());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    //判断客户是否进行过智能睡眠辅助的问卷测试
    public MutableLiveData<CheckAssessmentStatusResult.DataBean> checkAssessmentStatusResultLivaData = new MutableLiveData<>();
    /**
     * Every call sends a request, and the status is posted only when the code equals
     * NETWORK_RESULT_OK.
     */
    public void checkAssessmentStatus() {
        RetrofitRequest.sendGetRequest("http://api.device-cloud.example/mystery/sleep/sleep-assessment/checkAssessmentStatus",
                CheckAssessmentStatusResult.class, new RetrofitRequest.ResultHandler<CheckAssessmentStatusResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CheckAssessmentStatusResult checkAssessmentStatusResult) {
                if (Constant.NETWORK_RESULT_OK.equals(checkAssessmentStatusResult.getCode())) {
                    checkAssessmentStatusResultLivaData.postValue(checkAssessmentStatusResult.getData());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    // 获取语言列表
    public MutableLiveData<List<SocketTranslateLanguagesResult.DataBean>> socketTranslateLanguagesMutableLiveData = new MutableLiveData<>();
    /**
     * biz is appended to the query without encoding. setValue in onResult needs delivery on the
     * main thread.
     */
    public void getLanguages(String biz) {
        RetrofitRequest.sendGetRequest("http://api.device-cloud.example/mystery/languages/getLanguages?biz=" + biz,
                SocketTranslateLanguagesResult.class, new RetrofitRequest.ResultHandler<SocketTranslateLanguagesResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SocketTranslateLanguagesResult translateLanguagesResult) {
                if (Constant.NETWORK_RESULT_OK.equals(translateLanguagesResult.getCode())) {
                    socketTranslateLanguagesMutableLiveData.setValue(translateLanguagesResult.getData());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }
}
