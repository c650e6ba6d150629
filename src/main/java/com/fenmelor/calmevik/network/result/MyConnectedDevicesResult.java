/*
 * Describes a reply whose data key holds a list of device records, each parsed by Gson into a
 * DataDTO. Each record also carries client-side fields that the app changes through setters after
 * parsing. Besides plain accessors, DataDTO turns the server's Integer support flags into booleans
 * that are true only for the value 1, and getBtName prefers displayName over btName. Fields
 * without @SerializedName are matched by their Java names under Gson's default naming. Their
 * initializers supply the values when the JSON omits them.
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inherits whatever BaseCommonResult defines; only the list under data is declared here.
 */
public class MyConnectedDevicesResult extends BaseCommonResult {

    /**
     * A list, unlike the single object in GetProductResult. It is null when the key is absent and
     * empty for an empty JSON array, so callers that iterate it need a null check.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Has no declared constructor, so Gson uses the implicit no-arg one and the field initializers
     * run first. A key missing from the JSON therefore keeps its initial value rather than Java's
     * zero default; for example, supportThreeClick stays 1.
     */
    public static class DataDTO {

        /**
         * Compare sourceType against these constants with equals, not ==, because a value set from
         * elsewhere may be a different String instance.
         */
        public static final String SOURCE_TYPE_NORMAL = "normal";
        public static final String SOURCE_TYPE_TEMP_BIND_FAILED = "temp_bind_failed";

        @SerializedName("code")
        private Integer code;
        @SerializedName("name")
        private String name;
        @SerializedName("btName")
        private String btName;
        @SerializedName("icon")
        private String icon;
        @SerializedName("gif")
        private String gif;
        @SerializedName("leftIcon")
        private String leftIcon;
        @SerializedName("rightIcon")
        private String rightIcon;
        @SerializedName("procolVersion")
        private String procolVersion;
        @SerializedName("supportTf")
        private Integer supportTf;
        @SerializedName("supportRadioStation")
        private Integer supportRadioStation;
        @SerializedName("supportGame")
        private Integer supportGame;
        /**
         * A primitive int, unlike the Integer displayPower in GetProductResult, so a missing or
         * null value reads 0.
         */
        @SerializedName("displayPower")
        private int displayPower;
        @SerializedName("supportAiControl")
        private Integer supportAiControl;
        /**
         * supportFindHeadphones and supportLightSetting are primitive ints with getters only. They
         * keep the parsed value, or 0.
         */
        @SerializedName("supportFindHeadphones")
        private int supportFindHeadphones;
        @SerializedName("supportLightSetting")
        private int supportLightSetting;
        /**
         * 是否支持睡眠监测
         */
        @SerializedName("supportSleepMode")
        private Integer supportSleepMode;

        /**
         * 是否支持运动健康
         */
        @SerializedName("supportSportHealth")
        private Integer supportSportHealth;
        /**
         * 是否支持沉浸式音频
         */
        @SerializedName("supportImmersiveAudio")
        private Integer supportImmersiveAudio;
        /**
         * Kept as the raw string from the JSON; nothing here parses it into a date.
         */
        @SerializedName("time")
        private String time;
        @SerializedName("supportSleepAid")
        private int supportSleepAid;
        private String minAppVersion;
        /**
         * Starts at 0 through the initializer. Because Gson keeps initializer values for absent
         * keys, this flag and supportAudioTranscription read 0 when the server omits them.
         */
        @SerializedName("supportEarTranslation")
        private int supportEarTranslation = 0;
        @SerializedName("supportAudioTranscription")
        private int supportAudioTranscription = 0;
        /**
         * When non-null this overrides btName in getBtName.
         */
        @SerializedName("displayName")
        private String displayName;

        /**
         * 是否支持sn单独绑定
         */
        @SerializedName("supportSnSingleBind")
        private Integer supportSnSingleBind;

        /**
         * 是否支持离线解绑
         */
        @SerializedName("supportOfflineUnbind")
        private Integer supportOfflineUnbind;

        /**
         * 是否只有sn绑定
         */
        @SerializedName("snUsageType")
        private int snUsageType = 0;

        /**
         * 设备sn
         */
        @SerializedName("sn")
        private String sn;
        /**
         * 绑定成功后是否需要重置设备
         */
        @SerializedName("needReset")
        private boolean needReset;
        /**
         * 是否支持耳机佩戴检测
         */
        @SerializedName("supportWearDetection")
        private Integer supportWearDetection;
        /**
         * 是否支持心率检测
         */
        @SerializedName("supportHeartRateMonitor")
        private Integer supportHeartRateMonitor;
        /**
         * 是否支持血氧检测
         */
        @SerializedName("supportSpo2Monitor")
        private Integer supportSpo2Monitor;
        /**
         * 是否支持脖颈健康
         */
        @SerializedName("supportNeckHealthMonitor")
        private Integer supportNeckHealthMonitor;
        /**
         * 是否支持久坐提醒
         */
        @SerializedName("supportSedentaryReminder")
        private Integer supportSedentaryReminder;
        /**
         * deviceType, supportRealtimeHeartRateBroadcast and sportHealthGuideGif have getters only,
         * so they change only through JSON parsing.
         */
        @SerializedName("deviceType")
        private String deviceType;

        @SerializedName("supportRealtimeHeartRateBroadcast")
        private Integer supportRealtimeHeartRateBroadcast;

        @SerializedName("webp")
        private String webp;

        /**
         * The id is a String here, while uid, pid and deviceId are Integers. GetProductResult's id
         * is an Integer, so matching ids across the two types needs a conversion.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("uid")
        private Integer uid;
        @SerializedName("pid")
        private Integer pid;
        @SerializedName("deviceId")
        private Integer deviceId;
        /**
         * Not bound to a custom JSON key. It starts true, so isGone() returns true for a fresh
         * record until setGone(false) runs.
         */
        private boolean isGone = true;
        /**
         * temporaryBindFailed, bindFailCode, bindFailMsg and sourceType are independent: setting
         * one never updates the others. Code that marks a failed bind must set each field it later
         * relies on.
         */
        private boolean temporaryBindFailed = false;
        /**
         * An Integer that is null until set, so unboxing it before a failure is recorded throws
         * NullPointerException.
         */
        private Integer bindFailCode;
        private String bindFailMsg;
        /**
         * 设备来源类型：通过bind接口返回的为正常类型；通过未绑定设备获取的为：临时绑定失败类型
         */
        private String sourceType = SOURCE_TYPE_NORMAL;
        /**
         * 是否在线
         */
        private int isConnect = 0;

        /**
         * 是否支持三击操作设置
         */
        @SerializedName("supportThreeClick")
        private int supportThreeClick = 1;
        /**
         * 运动健康介绍引导图
         */
        @SerializedName("sportHealthGuideGif")
        private String sportHealthGuideGif;

        public boolean isTemporaryBindFailed() {
            return temporaryBindFailed;
        }

        public void setTemporaryBindFailed(boolean temporaryBindFailed) {
            this.temporaryBindFailed = temporaryBindFailed;
        }

        public Integer getBindFailCode() {
            return bindFailCode;
        }

        public void setBindFailCode(Integer bindFailCode) {
            this.bindFailCode = bindFailCode;
        }

        public String getBindFailMsg() {
            return bindFailMsg;
        }

        public void setBindFailMsg(String bindFailMsg) {
            this.bindFailMsg = bindFailMsg;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public boolean isGone() {
            return isGone;
        }

        public void setGone(boolean gone) {
            isGone = gone;
        }

        /**
         * Returns an int despite the is- prefix. It starts at 0 and holds whatever setConnect
         * stored, with no range check.
         */
        public int isConnect() {
            return isConnect;
        }

        public void setConnect(int connect) {
            isConnect = connect;
        }

        public Integer getSupportRealtimeHeartRateBroadcast() {
            return supportRealtimeHeartRateBroadcast;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public int getSnUsageType() {
            return snUsageType;
        }

        public String getSportHealthGuideGif() {
            return sportHealthGuideGif;
        }

        /**
         * Returns displayName whenever it is non-null, else btName. For example, displayName
         * "Buds" with btName "BT-01" gives "Buds", and a null displayName gives "BT-01". An empty
         * displayName still wins, and setBtName has no visible effect here while displayName is
         * set.
         */
        public String getBtName() {
            if (displayName != null) return displayName;
            return btName;
        }

        public void setBtName(String btName) {
            this.btName = btName;
        }

        public String getMinAppVersion() {
            return minAppVersion;
        }

        public void setMinAppVersion(String minAppVersion) {
            this.minAppVersion = minAppVersion;
        }

        public int getSupportEarTranslation() {
            return supportEarTranslation;
        }

        public void setSupportEarTranslation(int supportEarTranslation) {
            this.supportEarTranslation = supportEarTranslation;
        }

        public int getSupportAudioTranscription() {
            return supportAudioTranscription;
        }

        public void setSupportAudioTranscription(int supportAudioTranscription) {
            this.supportAudioTranscription = supportAudioTranscription;
        }

        /**
         * Returns the raw displayName, which may be null, whereas getBtName falls back to btName.
         */
        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String dispayName) {
            this.displayName = dispayName;
        }

        public Integer getSupportAiControl() {
            return supportAiControl;
        }

        public void setSupportAiControl(Integer supportAiControl) {
            this.supportAiControl = supportAiControl;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public int getDisplayPower() {
            return displayPower;
        }

        public void setDisplayPower(int displayPower) {
            this.displayPower = displayPower;
        }

        /**
         * Reads 1 when the JSON omits supportThreeClick, because of the field's initializer.
         */
        public int getSupportThreeClick() {
            return supportThreeClick;
        }

        public void setSupportThreeClick(int supportThreeClick) {
            this.supportThreeClick = supportThreeClick;
        }


        public Integer getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getPid() {
            return pid;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public String getLeftIcon() {
            return leftIcon;
        }

        public void setLeftIcon(String leftIcon) {
            this.leftIcon = leftIcon;
        }

        public String getRightIcon() {
            return rightIcon;
        }

        public void setRightIcon(String rightIcon) {
            this.rightIcon = rightIcon;
        }

        public String getProcolVersion() {
            return procolVersion;
        }

        public void setProcolVersion(String procolVersion) {
            this.procolVersion = procolVersion;
        }

        public Integer getSupportTf() {
            return supportTf;
        }

        public void setSupportTf(Integer supportTf) {
            this.supportTf = supportTf;
        }

        public Integer getSupportRadioStation() {
            return supportRadioStation;
        }

        public void setSupportRadioStation(Integer supportRadioStation) {
            this.supportRadioStation = supportRadioStation;
        }

        public Integer getSupportGame() {
            return supportGame;
        }

        public void setSupportGame(Integer supportGame) {
            this.supportGame = supportGame;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getSupportFindHeadphones() {
            return supportFindHeadphones;
        }

        public int getSupportLightSetting() {
            return supportLightSetting;
        }

        public int getSupportSleepAid() {
            return supportSleepAid;
        }

        public void setSupportSleepAid(int supportSleepAid) {
            this.supportSleepAid = supportSleepAid;
        }

        /**
         * The null check runs before the unboxing comparison, so a missing flag gives false
         * instead of a NullPointerException. Only exactly 1 counts as true; 0, 2 and null all give
         * false. Every other isSupport method below follows the same rule.
         */
        public boolean isSupportImmersiveAudio() {
            return supportImmersiveAudio != null && supportImmersiveAudio == 1;
        }

        public void setSupportImmersiveAudio(Integer supportImmersiveAudio) {
            this.supportImmersiveAudio = supportImmersiveAudio;
        }

        public boolean isSupportSportHealth() {
            return supportSportHealth != null && supportSportHealth == 1;
        }

        public void setSupportSportHealth(Integer supportSportHealth) {
            this.supportSportHealth = supportSportHealth;
        }

        /**
         * Backed by the supportSleepMode key, although the accessor names leave out "Mode".
         */
        public boolean isSupportSleep() {
            return supportSleepMode != null && supportSleepMode == 1;
        }

        public void setSupportSleep(Integer supportSleepMode) {
            this.supportSleepMode = supportSleepMode;
        }

        public boolean isSupportSnSingleBind() {
            return supportSnSingleBind != null && supportSnSingleBind == 1;
        }

        public void setSupportSnSingleBind(Integer supportSnSingleBind) {
            this.supportSnSingleBind = supportSnSingleBind;
        }

        public boolean isSupportOfflineUnbind() {
            return supportOfflineUnbind != null && supportOfflineUnbind == 1;
        }

        public void setSupportOfflineUnbind(Integer supportOfflineUnbind) {
            this.supportOfflineUnbind = supportOfflineUnbind;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * A primitive boolean, so a missing needReset key reads false.
         */
        public boolean isNeedReset() {
            return needReset;
        }

        public void setNeedReset(boolean needReset) {
            this.needReset = needReset;
        }

        public boolean isSupportWearDetection() {
            return supportWearDetection != null && supportWearDetection == 1;
        }

        public void setSupportWearDetection(Integer supportWearDetection) {
            this.supportWearDetection = supportWearDetection;
        }

        public boolean isSupportHeartRateMonitor() {
            return supportHeartRateMonitor != null && supportHeartRateMonitor == 1;
        }

        public void setSupportHeartRateMonitor(Integer supportHeartRateMonitor) {
            this.supportHeartRateMonitor = supportHeartRateMonitor;
        }

        public boolean isSupportSpo2Monitor() {
            return supportSpo2Monitor != null && supportSpo2Monitor == 1;
        }

        public void setSupportSpo2Monitor(Integer supportSpo2Monitor) {
            this.supportSpo2Monitor = supportSpo2Monitor;
        }

        public boolean isSupportNeckHealthMonitor() {
            return supportNeckHealthMonitor != null && supportNeckHealthMonitor == 1;
        }

        public void setSupportNeckHealthMonitor(Integer supportNeckHealthMonitor) {
            this.supportNeckHealthMonitor = supportNeckHealthMonitor;
        }

        public boolean isSupportSedentaryReminder() {
            return supportSedentaryReminder != null && supportSedentaryReminder == 1;
        }

        public void setSupportSedentaryReminder(Integer supportSedentaryReminder) {
            this.supportSedentaryReminder = supportSedentaryReminder;
        }

        /**
         * webp, gif and icon are independent strings, and nothing here picks one of them over
         * another.
         */
        public String getWebp() {
            return webp;
        }
        public void setWebp(String webp) {
            this.webp = webp;
        }
    }
}
