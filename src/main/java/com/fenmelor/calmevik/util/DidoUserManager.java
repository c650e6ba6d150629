/*
 * Persists user settings and cached app data in MMKV key-value stores and serves them through one
 * lazily created shared instance. Simple flags, modes and strings live in the calmevik_users
 * store, which a logout wipe clears. Beans that must outlive that wipe are stored as Parcelables
 * in a separate store, and some flags there are keyed by the uid held in shared preferences. AI
 * music and product lists are turned into JSON with Gson and kept in the default MMKV store, while
 * nickname and avatar calls go straight to CommonUserManager. Each "first show" flag reads true
 * until its paired setter writes false.
 */
package com.fenmelor.calmevik.util;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.AiChatGuideBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.ui.recorder.RecorderParameterBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.common.util.CommonUserManager;
import com.calmevik.common.util.SharePreferenceUtils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 用户数据管理
 */
public class DidoUserManager {

    /**
     * This store and `calmevik` are wiped by clearUserInfo. unClearMMKV is never cleared here, so
     * values kept there (recorder parameters, system config, AI chat guide, per-uid flags) survive
     * a logout.
     */
    private MMKV mmkv = MMKV.mmkvWithID("calmevik_users");
    /**
     * Opened in multi-process mode; within this class it is only touched by clearUserInfo.
     */
    private MMKV calmevik = MMKV.mmkvWithID("calmevik", MMKV.MULTI_PROCESS_MODE);
    private MMKV unClearMMKV = MMKV.mmkvWithID("calmevik_un_clear");

    /**
     * The constructor is public, so extra instances can be made, but every instance opens the same
     * MMKV IDs and therefore reads and writes the same data.
     */
    public DidoUserManager() {
    }

    /**
     * The instance is built when LazyHolder is first loaded, and the JVM's class initialization
     * makes that happen once even under concurrent calls.
     */
    public static DidoUserManager getInstance() {
        return LazyHolder.instance;
    }

    /**
     * The list is written as a JSON string in the default MMKV store, so clearUserInfo does not
     * remove it.
     */
    public void saveAiMusicInfoBeanList(List<AiMusicInfoBean> aiMusicInfoBeanList) {
        MMKV.defaultMMKV().encode("AiMusicInfoBean", new Gson().toJson(aiMusicInfoBeanList));
    }

    public List<AiMusicInfoBean> getAiMusicInfoBeanList() {
        String json = MMKV.defaultMMKV().decodeString("AiMusicInfoBean", null);
        // Returns null when nothing was ever saved, rather than an empty list.
        if (json == null) return null;
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AiMusicInfoBean objects instead of untyped maps.
        Type type = new TypeToken<List<AiMusicInfoBean>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }


    /**
     * Returns the MMKV encode result; the bean is kept as a Parcelable in the uncleared store, so
     * recorder settings persist across clearUserInfo.
     */
    public boolean saveRecorderParameterBean(RecorderParameterBean recorderParameterBean) {
        if (unClearMMKV.encode("RecorderParameterBean", recorderParameterBean)) {
            return true;
        }
        return false;
    }

    public RecorderParameterBean getRecorderParameterBean() {
        // A fresh default bean is built on every call and returned when no stored value can be
        // decoded.
        RecorderParameterBean defaultBean = new RecorderParameterBean();
        return unClearMMKV.decodeParcelable("RecorderParameterBean", RecorderParameterBean.class, defaultBean);
    }

    /**
     * Name and avatar are read and written through CommonUserManager, not through these stores.
     */
    public String getNickName() {
        return CommonUserManager.getInstance().getNickName();
    }

    public String getAvatarUrl() {
        return CommonUserManager.getInstance().getAvatarUrl();
    }


    public void setNickName(String nickName) {
        CommonUserManager.getInstance().setNickName(nickName);
    }

    public void setAvatarUrl(String avatarUrl) {
        CommonUserManager.getInstance().setAvatarUrl(avatarUrl);
    }

    /**
     * Only `mmkv` and `calmevik` are cleared. unClearMMKV, the default MMKV lists and
     * CommonUserManager data are left as they are.
     */
    public void clearUserInfo() {
        mmkv.clearAll();
        calmevik.clearAll();
    }

    public void setPathUrl(String pathUrl) {
        mmkv.putString("pathUrl", pathUrl);
    }

    public String getPathUrl() {
        return mmkv.getString("pathUrl", "");
    }

    public boolean isWeatherPush() {
        // Defaults to true, so weather push counts as on until it is explicitly turned off.
        return mmkv.getBoolean("isWeatherPush", true);
    }

    public void setWeatherPush(Boolean isWeatherPush) {
        // The Boolean is unboxed for putBoolean, so passing null throws a NullPointerException.
        mmkv.putBoolean("isWeatherPush", isWeatherPush);
    }

    public boolean isPlus() {
        return mmkv.getBoolean("isPlus", false);
    }

    public void setPlus(Boolean isPlus) {
        mmkv.putBoolean("isPlus", isPlus);
    }

    public boolean isFirstComeIn2ShowDialog() {
        // Because the flag lives in the cleared store, it reads true again after clearUserInfo.
        return mmkv.getBoolean("isFirstComeIn", true);
    }

    public void firstComeIn2ShowDialogSet() {
        mmkv.putBoolean("isFirstComeIn", false);
    }

    /**
     * Returns an empty string until the setter has run for that product; for product name P the
     * key is isDisplayedChargingGuide_P and the stored value is charging_P.
     */
    public String getDisplayedChargingGuideDialog(String productName) {
        return mmkv.getString("isDisplayedChargingGuide_" + productName, "");
    }

    public void setDisplayedChargingGuideDialog(String productName) {
        mmkv.putString("isDisplayedChargingGuide_" + productName, "charging_" + productName);
    }

    /**
     * 储存系统配置
     */
    public boolean saveUser(SystemConfigResult.DataDTO dataBean) {
        // The aiuiHidden preference is written before the encode and regardless of its result: a
        // config value of 0 stores true, and any other value stores false.
        boolean isHidden = (dataBean.getAiuiHidden() == 0 ? true : false);
        SharePreferenceUtils.put(MyApplication.getInstance(),
                "aiuiHidden",
                isHidden);
        boolean isSuccess = false;
        // The whole DTO is stored as a Parcelable in the uncleared store, so getSystemConfig can
        // still return it after logout.
        if (unClearMMKV.encode("SystemConfig", dataBean)) {
            isSuccess = true;
        }
        return isSuccess;
    }

    public SystemConfigResult.DataDTO getSystemConfig() {
        // These defaults are returned as a whole only when nothing can be decoded under
        // SystemConfig; a decoded stored config is returned as it is, without these values merged
        // in.
        SystemConfigResult.DataDTO defaultConfig = new SystemConfigResult.DataDTO();
        defaultConfig.setDeliveryFee(9);
        defaultConfig.setTwoDeliveryFee(5);
        defaultConfig.setMyHidden(0);
        defaultConfig.setDeviceHidden(0);
        defaultConfig.setAiHidden(1);
        defaultConfig.setAiuiHidden(1);
        defaultConfig.setBoxHidden(1);
        defaultConfig.setHuaweiAppStoreStatus(1);
        defaultConfig.setXiaomiAppStoreStatus(1);
        defaultConfig.setOppoAppStoreStatus(1);
        defaultConfig.setYingyongbaoAppStoreStatus(0);
        defaultConfig.setWandoujiaAppStoreStatus(0);
        defaultConfig.setVivoAppStoreStatus(1);
        defaultConfig.setGoogleAppStoreStatus(0);
        defaultConfig.setOtherAppStoreStatus(0);
        // HideUtil strips the dots from this value and parses the rest as a version code, so
        // 1.4.00 becomes 1400.
        defaultConfig.setAndUploadVersion("1.4.00");
        defaultConfig.setMusicEnabled(1);
        defaultConfig.setSplashAdDuration(1);
        defaultConfig.setSplashAdExpire(0);
        defaultConfig.setSplashAdSkipEnable(0);
        return unClearMMKV.decodeParcelable("SystemConfig", SystemConfigResult.DataDTO.class, defaultConfig);
    }

    public boolean saveAiChatGuideBean(AiChatGuideBean bean) {
        if (unClearMMKV.encode("AiChatGuideBean", bean)) {
            return true;
        }
        return false;
    }

    public AiChatGuideBean getAiChatGuideBean() {
        // All four guide flags start false when no bean has been stored.
        AiChatGuideBean defaultBean = new AiChatGuideBean(false, false, false, false);
        return unClearMMKV.decodeParcelable("AiChatGuideBean", AiChatGuideBean.class, defaultBean);
    }

    public boolean isFirstShowAiGuideDialog() {
        return mmkv.getBoolean("isFirstShowAiGuide", true);
    }

    public void isFirstShowAiGuideDialogSet() {
        mmkv.putBoolean("isFirstShowAiGuide", false);
    }

    public void setIsHaveDeviceUsedTag() {
        mmkv.putBoolean("isHaveDeviceUsedTag", true);
    }

    public boolean isHaveDeviceUsed() {
        return mmkv.getBoolean("isHaveDeviceUsedTag", false);
    }

    public void setIsLoginKuGou(boolean tag) {
        mmkv.putBoolean("isLoginKuGou", tag);
    }

    public boolean isLoginKuGou() {
        return mmkv.getBoolean("isLoginKuGou", false);
    }

    public void setMusicPlayMode(int mode) {
        mmkv.putInt("musicPlayMode", mode);
    }

    public int getMusicPlayMode() {
        return mmkv.getInt("musicPlayMode", 0);
    }

    public String getWakeUpWord() {
        return mmkv.getString("wakeUpWord", "我在呢");
    }

    public void setWakeUpWord(String wakeUpWord) {
        mmkv.putString("wakeUpWord", wakeUpWord);
    }

    public void setIsToggleVoiceWakeup(boolean tag) {
        mmkv.putBoolean("toggleVoiceWakeup", tag);
    }

    public boolean isToggleVoiceWakeup() {
        return mmkv.getBoolean("toggleVoiceWakeup", false);
    }

    public void setIsToggleBackgroundVoiceWakeup(boolean tag) {
        mmkv.putBoolean("toggleBackgroundVoiceWakeup", tag);
    }

    public boolean isToggleBackgroundVoiceWakeup() {
        return mmkv.getBoolean("toggleBackgroundVoiceWakeup", false);
    }

    public void setIsSupportAudioTranscriptionInConnectedDevice(boolean isSupportAudioTranscription) {
        mmkv.putBoolean("isSupportAudioTranscription", isSupportAudioTranscription);
    }

    public boolean isSupportAudioTranscriptionInConnectedDevice() {
        return mmkv.getBoolean("isSupportAudioTranscription", false);
    }

    public void setIsSupportEarTranslationInConnectedDevice(boolean isSupportEarTranslation) {
        mmkv.putBoolean("isSupportEarTranslation", isSupportEarTranslation);
    }

    public boolean isSupportEarTranslationInConnectedDevice() {
        return mmkv.getBoolean("isSupportEarTranslation", false);
    }

    public void setIsSupportEarTranslationConnectedTime(long isSupportEarTranslationConnectedTime) {
        mmkv.putLong("isSupportEarTranslationConnectedTime", isSupportEarTranslationConnectedTime);
    }

    /**
     * Returns 0 when no time has been stored.
     */
    public long getIsSupportEarTranslationConnectedTime() {
        return mmkv.getLong("isSupportEarTranslationConnectedTime", 0);
    }

    public void setIsSupportSleepAidInConnectedDevice(boolean isSupportEarTranslation) {
        mmkv.putBoolean("isSupportSleepAid", isSupportEarTranslation);
    }

    public boolean isSupportSleepAidInConnectedDevice() {
        return mmkv.getBoolean("isSupportSleepAid", false);
    }

    public boolean isFirstShowAiTranslateFloatingWindow() {
        return mmkv.getBoolean("isFirstShowAiTranslateFloatingWindow", true);
    }

    public void isFirstShowAiTranslateFloatingWindowSet() {
        mmkv.putBoolean("isFirstShowAiTranslateFloatingWindow", false);
    }

    public void saveCalmevikProductBeanList(List<CalmevikProductBean> calmevikProductList) {
        // Uses the same JSON-in-default-store scheme as the AI music list, under KEY_PRODUCT_LIST.
        MMKV.defaultMMKV().encode(KEY_PRODUCT_LIST, new Gson().toJson(calmevikProductList));
    }

    private final String KEY_PRODUCT_LIST = "calmevik_product_list";

    public List<CalmevikProductBean> getCalmevikProductList() {
        String json = MMKV.defaultMMKV().decodeString(KEY_PRODUCT_LIST, null);
        // Null means no list has been saved yet.
        if (json == null) return null;
        Type type = new TypeToken<List<CalmevikProductBean>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }


    public void setProductListVersion(int productListVersion) {
        mmkv.putInt("productListVersion", productListVersion);
    }

    public int getProductListVersion() {
        // Reads 0 until a version has been stored, and reads 0 again after clearUserInfo.
        return mmkv.getInt("productListVersion", 0);
    }

    public void setSleepPlanIdStringDialogShowTag(String sleepPlanIdStringDialogShowTag) {
        // Each call wraps the previous value plus the new id in bars: starting empty, adding 12
        // stores |12|, then adding 34 stores ||12|34|.
        mmkv.putString("SleepPlanIdStringDialogShowTag", "|" + getSleepPlanIdStringDialogShowTag() + sleepPlanIdStringDialogShowTag + "|");
    }

    public String getSleepPlanIdStringDialogShowTag() {
        return mmkv.getString("SleepPlanIdStringDialogShowTag", "");
    }

    public void setAudioOn(boolean isAudioOn) {
        // The uid comes from shared preferences with a default of 0, so before a uid is stored
        // every call uses the key isAudioOn_0; the value sits in the uncleared store and stays per
        // uid across logouts.
        int uid = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        unClearMMKV.putBoolean("isAudioOn_" + uid, isAudioOn);
    }

    public boolean isAudioOn() {
        int uid = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        // Audio counts as on until it is set otherwise for the current uid.
        return unClearMMKV.getBoolean("isAudioOn_" + uid, true);
    }

    public boolean isPlayedHelloMessage(int roleId) {
        // The role id is appended without a separator, so role 7 uses the key
        // isPlayedHelloMessage7.
        return mmkv.getBoolean("isPlayedHelloMessage" + roleId, false);
    }

    public void isPlayedHelloMessageSet(int roleId, boolean isPlayed) {
        mmkv.putBoolean("isPlayedHelloMessage" + roleId, isPlayed);
    }

    public boolean isFirstShowGetBLEPermissionDialog() {
        return mmkv.getBoolean("isFirstShowGetBLEPermissionDialog", true);
    }

    public void isFirstShowGetBLEPermissionDialogSet() {
        mmkv.putBoolean("isFirstShowGetBLEPermissionDialog", false);
    }

    public boolean isVoiceType() {
        return mmkv.getBoolean("toggleVoiceType", false);
    }

    public void setIsToggleVoiceType(boolean tag) {
        mmkv.putBoolean("toggleVoiceType", tag);
    }

    public void setYouZanOneKeyBinder(boolean isOneKeyBind) {
        // Keyed by the uid from shared preferences, defaulting to 0, and kept in the uncleared
        // store like the audio flag.
        int uid = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        unClearMMKV.putBoolean("oneKey_Bind_" + uid, isOneKeyBind);
    }

    public boolean isYouZanOneKeyBinder() {
        int uid = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        return unClearMMKV.getBoolean("oneKey_Bind_" + uid, false);
    }

    public void saveTextSize(int textSize) {
        mmkv.putInt("textSize", textSize);
    }

    public int getSavedTextSize() {
        // Falls back to 16 when no size has been saved.
        return mmkv.getInt("textSize", 16);
    }

    public void saveAudioTransLanguage(String language) {
        mmkv.putString("audioTransLanguage", language);
    }

    public String getAudioTransLanguage() {
        return mmkv.getString("audioTransLanguage", "");
    }

    public void saveFaceToFaceLanguage(String language) {
        mmkv.putString("faceToFaceLanguage", language);
    }

    public String getFaceToFaceLanguage() {
        return mmkv.getString("faceToFaceLanguage", "");
    }

    public void setCategoryValueId(int categoryValueId) {
        mmkv.putInt("categoryValueId", categoryValueId);
    }

    public int getCategoryValueId() {
        // Defaults to 1001 when the value is unset or after clearUserInfo.
        return mmkv.getInt("categoryValueId", 1001);
    }

    public void setRecommendPlayerPlayMode(int mode) {
        mmkv.putInt("recommendPlayerPlayMode", mode);
    }

    public int getRecommendPlayerPlayMode() {
        return mmkv.getInt("recommendPlayerPlayMode", 0);
    }

    public void setOthersAIMusicPlayerPlayMode(int mode) {
        mmkv.putInt("OthersAIMusicPlayerPlayMode", mode);
    }

    public int getOthersAIMusicPlayerPlayMode() {
        return mmkv.getInt("OthersAIMusicPlayerPlayMode", 0);
    }


    private static class LazyHolder {
        private static final DidoUserManager instance = new DidoUserManager();
    }
}
