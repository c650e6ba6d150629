/*
 * Holds product catalogue data: the outer bean carries a product's id, pid, icon and name plus a
 * list of ChildrenBean entries, and each entry holds names, media and manual links, version and
 * OTA fields and a long run of capability flags. Most flags are int fields read as 0 for off and 1
 * for on, so an unset one reads as off; a few are boxed Integer fields whose is* methods turn null
 * or any value but 1 into false. EqListBean items hang off each entry through eqList. Beyond that
 * folding and getBtName's name fallback, every method is a plain getter or setter with no
 * validation.
 */
package com.fenmelor.calmevik.bean;

import com.google.gson.annotations.SerializedName;
import com.calmevik.common.util.LogUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 标准产品库的产品推荐设备信息
 */
public class CalmevikProductBean implements Serializable {
    /**
     * Fixed at 1 for Java serialization: while it stays 1, a stream written before fields were
     * added or removed still reads back, with fields absent from the stream left at their Java
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Plain ints with no range check; both read 0 until set.
     */
    private int id;
    private int pid;
    private String icon;
    private String productName;
    /**
     * Stored by reference, so setChildren keeps the caller's list and getChildren returns that
     * same object; changes made through either show in this bean.
     */
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Can return null when no list was set, so looping over the result without a check throws
     * NullPointerException.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * One entry under a product. The non-zero field starts below apply only when an instance is
     * built through the implicit no-arg constructor; Gson, whose annotation this class uses,
     * builds that way and then sets only the keys present, so a missing key keeps the start value.
     * Java deserialization of a Serializable class does not run these initializers, so a stream
     * lacking such a field restores it as 0.
     */
    public static class ChildrenBean implements Serializable {
        /**
         * Each nested class has its own UID; this one plays the same role as the outer class's for
         * ChildrenBean instances.
         */
        private static final long serialVersionUID = 1L;

        private int id;
        private int pid;
        private String icon;
        private String video;
        private String operationVideo;
        private String productName;
        private String deviceType;
        private String btName;
        private String displayName;
        private String listName;
        private String releaseDate;
        private String softwareVersionName;
        private String softwareVersionNum;
        private String otaFileUrl;
        private String procolVersion;
        private int state;
        private int commodityId;
        private int customThemeImageWidth;
        private int customThemeImageHeight;
        /**
         * EQ items for this entry; null until set, and getEqList returns the same list object that
         * setEqList stored.
         */
        private List<EqListBean> eqList;
        private String minAppVersion;
        /**
         * Read back unchanged through getSupportDualDeviceConnection; 0 when unset.
         */
        private int supportDualDeviceConnection;
        /**
         * Starts at 1 rather than 0. Example: Gson reading an entry whose JSON omits
         * dualDeviceTimeout leaves 1, while one carrying the key with value 0 yields 0.
         */
        private int dualDeviceTimeout = 1;
        /**
         * Same start of 1 as dualDeviceTimeout, returned by getUiVersionNum when nothing overrode
         * it.
         */
        private int uiVersionNum = 1;
        /**
         * Boxed so an absent value stays null and can be told apart from 0; getOtaVersionNum
         * passes null through, and assigning its result to an int at a call site throws
         * NullPointerException.
         */
        private Integer otaVersionNum;
        private String manualUrl;
        private String manualUrlEn;
        private String maintenanceGuideUrl;
        private String maintenanceGuideUrlEn;
        private int supportBroadcastMac; // 是否支持广播BluetoothAdapter.getDefaultAdapter().getAddress()  1 支持，0不支持
        private int supportOta; // 是否支持自建OTA通道升级，0 不支持，1 支持
        /**
         * The explicit 0 equals the int default, so dropping the initializer would change nothing.
         */
        private int supportSn = 0; // 是否支持设备绑定用到的SN码， 0 不支持，1 支持
        /**
         * Starts at 1, so only an explicit 0, from the source data or setSnFormat(0), selects the
         * URL-encoded form named in the trailing note.
         */
        private int snFormat = 1; // 默认最新的用新的绑定规则，0用URL编码

        // 三击， 0 不支持，1 支持
        private int supportThreeClick;

        // TF卡，0 不支持，1 支持，默认的都不支持
        private int supportTf;

        // FM，0 不支持，1 支持，默认的都不支持
        private int supportRadioStation;

        // 游戏模式，0 不支持，1 支持，默认的都不支持
        private int supportGame;

        // 翻译模式，0 不支持，1 支持，默认的都不支持
        private int supportCallTranslation;

        // 音效，0 不支持，1 支持，默认的都不支持
        private int supportQValueSetting;

        // 语音，0 不支持，1 支持
        private int supportVoiceAssistant;

        private int supportSmartVoiceAssistant;//是否支持智能语音助手,0 不支持，1 支持
        private int supportZeroWakeVoiceCommand;//是否支持0唤醒的语音指令,0 不支持，1 支持
        private int supportSwimmingMode;//是否支持游泳模模式，0 不支持，1 支持

        // 降噪
        private int supportNoiseControl;

        /**
         * 打开自定义的情景模式 (0本地; 1开;2关)
         */
        private int supportNoiseControlTransparencyMode;

        /**
         * 读取降噪等级信息(0本地;1 喇叭左右耳自定义EQ)
         */
        private int supportNoiseControlLevel;
        private int supportCustomTheme;//(是否有耳机自定义界面 0:无 1:有)

        private int supportEarTranslation;
        private int supportAudioTranscription;

        private int supportFourBandEq;//是否支持4段EQ 0 不支持，1 支持
        private int supportFindHeadphones;//查找耳机
        private int supportLightSetting;//耳机灯
        private int supportCloudSpace;//个人云空间
        private int supportSleepAid;//睡眠监测
        private int supportEarDetection;//入耳检测
        private int supportAiControl;//语音控制ai界面
        private int supportSpatialAudio;//是否支持空间音频  1 支持，0不支持
        private int supportRecording;// 是否支持通话录音，0 不支持，1 支持
        private int supportAiTranslationAll;//是否支持オールAI翻译模式，0 不支持，1 支持
        private int supportFocusMode;//是否支持专注模式，不支持专注就不显示
        private int supportCallPromptTone;//是否支持通话提示音，不支持的话 就不显示
        private int supportAlarmSetting;//是否支持闹钟提醒
        private int supportSleepMode;//是否支持睡眠模式

        /**
         * 是否支持实时心率广播
         */
        @SerializedName("supportRealtimeHeartRateBroadcast")
        private Integer supportRealtimeHeartRateBroadcast;

        /**
         * Int with no documented values; getDisplayPower returns it unchanged, 0 by default.
         */
        private int displayPower;
        private String gif;
        private String leftIconType;
        private String rightIconType;
        private int code;

        private int supportBassEnhance; //是否支持低音增强,0 不支持，1 支持
        private String sportHealthGuideGif;
        private String webp;
        private int noiseReductionType;//降噪类型
        private int supportKnockMode;//是否支持敲击模式
        private int supportVoiceInterruption;//是否支持语音打断功能
        private int supportCustomDsp;//是否支持自定义DSP功能
        /**
         * Int with no documented values, unlike longPressTriggerType below, whose states are
         * listed; unset it reads 0.
         */
        private int longPressType;
        /*
        0：不支持
        1：单个耳机（每侧）
        2：两侧同时
         */
        private int longPressTriggerType;

        /**0：正常sn订阅
         * 1：历史sn订阅
         * 2：动态统一固定sn订阅
         */
        private int snUsageType;
        /**
         * 是否开卖单耳订阅，0 开卖单耳订阅 , 1 开卖双耳订阅  默认值为0
         */
        private int supportSnSingleBind;

        private int supportKnockSensitivity;//是否支持拍打灵敏度，默认不支持

        /**
         * From here to supportWearDetection the flags are boxed Integer, so a missing value stays
         * null instead of 0; each is read only through an is* method near the end of the class
         * that turns null into false.
         */
        private Integer supportImmersiveAudio; //是否支持沉浸音效

        private Integer supportHeartRateMonitor; //是否支持心率监测
        private Integer supportSpo2Monitor; //是否支持血氧监测
        private Integer supportNeckHealthMonitor; //是否支持颈椎健康监测
        private Integer supportSedentaryReminder; //是否支持久坐提醒
        private Integer supportSportHealth; //是否支持运动健康
        private Integer supportWearDetection; //是否支持佩戴检测

        /**
         * Reads supportActiveNoiseReduction, declared a few lines below; Java lets methods use
         * fields declared later in the class, so the order has no effect.
         */
        public int getSupportActiveNoiseReduction() {
            return supportActiveNoiseReduction;
        }

        public void setSupportActiveNoiseReduction(int supportActiveNoiseReduction) {
            this.supportActiveNoiseReduction = supportActiveNoiseReduction;
        }

        /**
         * 主动降噪
         * 0:不支持 1:支持
         */
        private int supportActiveNoiseReduction;

        public int getSupportCallPromptTone() {
            return supportCallPromptTone;
        }

        public void setSupportCallPromptTone(int supportCallPromptTone) {
            this.supportCallPromptTone = supportCallPromptTone;
        }

        public int getSupportAlarmSetting() {
            return supportAlarmSetting;
        }

        public void setSupportAlarmSetting(int supportAlarmSetting) {
            this.supportAlarmSetting = supportAlarmSetting;
        }

        public int getSupportSleepMode() {
            return supportSleepMode;
        }

        public void setSupportSleepMode(int supportSleepMode) {
            this.supportSleepMode = supportSleepMode;
        }

        public List<EqListBean> getEqList() {
            return eqList;
        }

        public void setEqList(List<EqListBean> eqList) {
            this.eqList = eqList;
        }

        /**
         * Returns 0 unless changed, matching the field's explicit initializer.
         */
        public int getSupportSn() {
            return supportSn;
        }

        public void setSupportSn(int supportSn) {
            this.supportSn = supportSn;
        }

        /**
         * Returns 1 unless changed; see the snFormat field for what 0 selects.
         */
        public int getSnFormat() {
            return snFormat;
        }

        public void setSnFormat(int snFormat) {
            this.snFormat = snFormat;
        }

        public int getSupportKnockSensitivity() {
            return supportKnockSensitivity;
        }

        public void setSupportKnockSensitivity(int supportKnockSensitivity) {
            this.supportKnockSensitivity = supportKnockSensitivity;
        }

        public int getSupportSnSingleBind() {
            return supportSnSingleBind;
        }

        public void setSupportSnSingleBind(int supportSnSingleBind) {
            this.supportSnSingleBind = supportSnSingleBind;
        }

        public int getSnUsageType() {
            return snUsageType;
        }

        public void setSnUsageType(int snUsageType) {
            this.snUsageType = snUsageType;
        }

        /**
         * Returns the raw Integer, which may be null; isSupportRealtimeHeartRateBroadcast gives
         * the null-tolerant boolean form of the same field.
         */
        public Integer getSupportRealtimeHeartRateBroadcast() {
            return supportRealtimeHeartRateBroadcast;
        }

        public int getSupportBassEnhance() {
            return supportBassEnhance;
        }

        public void setSupportBassEnhance(int supportBassEnhance) {
            this.supportBassEnhance = supportBassEnhance;
        }

        /**
         * Returns the raw string, null when nothing filled it.
         */
        public String getSportHealthGuideGif() {
            return sportHealthGuideGif;
        }

        /**
         * 1 unless set otherwise, per the field's initializer.
         */
        public int getDualDeviceTimeout() {
            return dualDeviceTimeout;
        }

        public void setDualDeviceTimeout(int dualDeviceTimeout) {
            this.dualDeviceTimeout = dualDeviceTimeout;
        }

        public int getSupportKnockMode() {
            return supportKnockMode;
        }

        public void setSupportKnockMode(int supportKnockMode) {
            this.supportKnockMode = supportKnockMode;
        }

        public int getSupportVoiceInterruption() {
            return supportVoiceInterruption;
        }

        public void setSupportVoiceInterruption(int supportVoiceInterruption) {
            this.supportVoiceInterruption = supportVoiceInterruption;
        }

        public int getNoiseReductionType() {
            return noiseReductionType;
        }

        public void setNoiseReductionType(int noiseReductionType) {
            this.noiseReductionType = noiseReductionType;
        }

        public int getSupportQValueSetting() {
            return supportQValueSetting;
        }

        public void setSupportQValueSetting(int supportQValueSetting) {
            this.supportQValueSetting = supportQValueSetting;
        }

        public int getSupportCustomDsp() {
            return supportCustomDsp;
        }

        public void setSupportCustomDsp(int supportCustomDsp) {
            this.supportCustomDsp = supportCustomDsp;
        }

        public int getLongPressType() {
            return longPressType;
        }

        public void setLongPressType(int longPressType) {
            this.longPressType = longPressType;
        }

        public int getLongPressTriggerType() {
            return longPressTriggerType;
        }

        public void setLongPressTriggerType(int longPressTriggerType) {
            this.longPressTriggerType = longPressTriggerType;
        }

        public String getManualUrlEn() {
            return manualUrlEn;
        }

        public void setManualUrlEn(String manualUrlEn) {
            this.manualUrlEn = manualUrlEn;
        }

        public String getMaintenanceGuideUrl() {
            return maintenanceGuideUrl;
        }

        public void setMaintenanceGuideUrl(String maintenanceGuideUrl) {
            this.maintenanceGuideUrl = maintenanceGuideUrl;
        }

        public String getMaintenanceGuideUrlEn() {
            return maintenanceGuideUrlEn;
        }

        public void setMaintenanceGuideUrlEn(String maintenanceGuideUrlEn) {
            this.maintenanceGuideUrlEn = maintenanceGuideUrlEn;
        }

        public Integer getOtaVersionNum() {
            return otaVersionNum;
        }

        public void setOtaVersionNum(Integer otaVersionNum) {
            this.otaVersionNum = otaVersionNum;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public int getSupportDualDeviceConnection() {
            return supportDualDeviceConnection;
        }

        public void setSupportDualDeviceConnection(int supportDualDeviceConnection) {
            this.supportDualDeviceConnection = supportDualDeviceConnection;
        }

        public int getUiVersionNum() {
            return uiVersionNum;
        }

        public void setUiVersionNum(int uiVersionNum) {
            this.uiVersionNum = uiVersionNum;
        }

        public int getSupportOta() {
            return supportOta;
        }

        public void setSupportOta(int supportOta) {
            this.supportOta = supportOta;
        }

        public String getManualUrl() {
            return manualUrl;
        }

        public void setManualUrl(String manualUrl) {
            this.manualUrl = manualUrl;
        }

        public int getSupportSmartVoiceAssistant() {
            return supportSmartVoiceAssistant;
        }

        public void setSupportSmartVoiceAssistant(int supportSmartVoiceAssistant) {
            this.supportSmartVoiceAssistant = supportSmartVoiceAssistant;
        }

        public int getSupportZeroWakeVoiceCommand() {
            return supportZeroWakeVoiceCommand;
        }

        public void setSupportZeroWakeVoiceCommand(int supportZeroWakeVoiceCommand) {
            this.supportZeroWakeVoiceCommand = supportZeroWakeVoiceCommand;
        }

        /**
         * Declared among the methods rather than with the other fields; placement has no effect on
         * serialization or on its 0 default.
         */
        private int supportZeroWakeVoiceCommandLanguage;//是否支持0唤醒的语音指令的语言

        public int getSupportZeroWakeVoiceCommandLanguage() {
            return supportZeroWakeVoiceCommandLanguage;
        }

        public void setSupportZeroWakeVoiceCommandLanguage(int supportZeroWakeVoiceCommandLanguage) {
            this.supportZeroWakeVoiceCommandLanguage = supportZeroWakeVoiceCommandLanguage;
        }

        public int getSupportSwimmingMode() {
            return supportSwimmingMode;
        }

        public void setSupportSwimmingMode(int supportSwimmingMode) {
            this.supportSwimmingMode = supportSwimmingMode;
        }

        public int getSupportBroadcastMac() {
            return supportBroadcastMac;
        }

        public void setSupportBroadcastMac(int supportBroadcastMac) {
            this.supportBroadcastMac = supportBroadcastMac;
        }

        /**
         * Kept as a raw string; this class does no parsing or comparison of it.
         */
        public String getMinAppVersion() {
            return minAppVersion;
        }

        public void setMinAppVersion(String minAppVersion) {
            this.minAppVersion = minAppVersion;
        }

        /**
         * The field is declared just below its accessors; it defaults to 0, matching its note that
         * the feature is off by default.
         */
        public int getSupportSpatialSoundEffects() {
            return supportSpatialSoundEffects;
        }

        public void setSupportSpatialSoundEffects(int supportSpatialSoundEffects) {
            this.supportSpatialSoundEffects = supportSpatialSoundEffects;
        }

        /**
         * 是否支持空间音效，默认不支持
         */
        private int supportSpatialSoundEffects;

        /**
         * Entry-level id and pid, separate from the outer bean's fields of the same names; nothing
         * in this class links the two.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getOperationVideo() {
            return operationVideo;
        }

        public void setOperationVideo(String operationVideo) {
            this.operationVideo = operationVideo;
        }

        /**
         * Field, getter and setter share this spelling, and Gson maps fields by declared name
         * unless told otherwise, so a JSON key for this value must use it too.
         */
        public String getProcolVersion() {
            return procolVersion;
        }

        public void setProcolVersion(String procolVersion) {
            this.procolVersion = procolVersion;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Returns displayName when non-null, otherwise btName, otherwise an empty string after
         * logging an error. Only null is tested, so an empty displayName still wins over a set
         * btName. Example: displayName null and btName "X1" gives "X1"; displayName "" and btName
         * "X1" gives "".
         */
        public String getBtName() {
            if (displayName != null) {
                return displayName;
            } else if (btName != null) {
                return btName;
            } else {
                // Reached only when both names are null; the error is logged again on every such
                // call.
                LogUtil.e("test==>btName 为空！！！！！！！！！！！！！！！！！！！！！！！！！！！");
                // An empty string rather than null, so callers can use the result without a null
                // check.
                return "";
            }
        }

        /**
         * Writes only btName; while displayName is non-null, getBtName keeps returning displayName
         * and the value set here is not seen through it.
         */
        public void setBtName(String btName) {
            this.btName = btName;
        }

        /**
         * Returns the raw field, possibly null, unlike getBtName, which never returns null.
         */
        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getListName() {
            return listName;
        }

        public void setListName(String listName) {
            this.listName = listName;
        }

        public int getSupportThreeClick() {
            return supportThreeClick;
        }

        public void setSupportThreeClick(int supportThreeClick) {
            this.supportThreeClick = supportThreeClick;
        }

        public int getSupportTf() {
            return supportTf;
        }

        public void setSupportTf(int supportTf) {
            this.supportTf = supportTf;
        }

        public int getSupportRadioStation() {
            return supportRadioStation;
        }

        public void setSupportRadioStation(int supportRadioStation) {
            this.supportRadioStation = supportRadioStation;
        }

        public int getSupportGame() {
            return supportGame;
        }

        public void setSupportGame(int supportGame) {
            this.supportGame = supportGame;
        }

        public int getSupportCallTranslation() {
            return supportCallTranslation;
        }

        public void setSupportCallTranslation(int supportCallTranslation) {
            this.supportCallTranslation = supportCallTranslation;
        }

        public int getSupportVoiceAssistant() {
            return supportVoiceAssistant;
        }

        public void setSupportVoiceAssistant(int supportVoiceAssistant) {
            this.supportVoiceAssistant = supportVoiceAssistant;
        }

        public int getSupportNoiseControl() {
            return supportNoiseControl;
        }

        public void setSupportNoiseControl(int supportNoiseControl) {
            this.supportNoiseControl = supportNoiseControl;
        }

        public int getSupportNoiseControlTransparencyMode() {
            return supportNoiseControlTransparencyMode;
        }

        public void setSupportNoiseControlTransparencyMode(int supportNoiseControlTransparencyMode) {
            this.supportNoiseControlTransparencyMode = supportNoiseControlTransparencyMode;
        }

        public int getSupportNoiseControlLevel() {
            return supportNoiseControlLevel;
        }

        public void setSupportNoiseControlLevel(int supportNoiseControlLevel) {
            this.supportNoiseControlLevel = supportNoiseControlLevel;
        }

        public int getSupportCustomTheme() {
            return supportCustomTheme;
        }

        public void setSupportCustomTheme(int supportCustomTheme) {
            this.supportCustomTheme = supportCustomTheme;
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

        public int getSupportFourBandEq() {
            return supportFourBandEq;
        }

        public void setSupportFourBandEq(int supportFourBandEq) {
            this.supportFourBandEq = supportFourBandEq;
        }

        public int getSupportFindHeadphones() {
            return supportFindHeadphones;
        }

        public void setSupportFindHeadphones(int supportFindHeadphones) {
            this.supportFindHeadphones = supportFindHeadphones;
        }

        public int getSupportLightSetting() {
            return supportLightSetting;
        }

        public void setSupportLightSetting(int supportLightSetting) {
            this.supportLightSetting = supportLightSetting;
        }

        public int getSupportCloudSpace() {
            return supportCloudSpace;
        }

        public void setSupportCloudSpace(int supportCloudSpace) {
            this.supportCloudSpace = supportCloudSpace;
        }

        public int getSupportEarDetection() {
            return supportEarDetection;
        }

        public void setSupportEarDetection(int supportEarDetection) {
            this.supportEarDetection = supportEarDetection;
        }

        public int getSupportSleepAid() {
            return supportSleepAid;
        }

        public void setSupportSleepAid(int supportSleepAid) {
            this.supportSleepAid = supportSleepAid;
        }

        public int getSupportAiControl() {
            return supportAiControl;
        }

        public void setSupportAiControl(int supportAiControl) {
            this.supportAiControl = supportAiControl;
        }

        public int getSupportSpatialAudio() {
            return supportSpatialAudio;
        }

        public void setSupportSpatialAudio(int supportSpatialAudio) {
            this.supportSpatialAudio = supportSpatialAudio;
        }

        public int getSupportRecording() {
            return supportRecording;
        }

        public void setSupportRecording(int supportRecording) {
            this.supportRecording = supportRecording;
        }

        public int getSupportAiTranslationAll() {
            return supportAiTranslationAll;
        }

        public void setSupportAiTranslationAll(int supportAiTranslationAll) {
            this.supportAiTranslationAll = supportAiTranslationAll;
        }

        public int getSupportFocusMode() {
            return supportFocusMode;
        }

        public void setSupportFocusMode(int supportFocusMode) {
            this.supportFocusMode = supportFocusMode;
        }

        public int getDisplayPower() {
            return displayPower;
        }

        public void setDisplayPower(int displayPower) {
            this.displayPower = displayPower;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public String getLeftIconType() {
            return leftIconType;
        }

        public void setLeftIconType(String leftIconType) {
            this.leftIconType = leftIconType;
        }

        public String getRightIconType() {
            return rightIconType;
        }

        public void setRightIconType(String rightIconType) {
            this.rightIconType = rightIconType;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Version name and number are both strings here; nothing in this class compares or parses
         * them, and otaVersionNum holds a separate boxed number.
         */
        public String getSoftwareVersionName() {
            return softwareVersionName;
        }

        public void setSoftwareVersionName(String softwareVersionName) {
            this.softwareVersionName = softwareVersionName;
        }

        public String getSoftwareVersionNum() {
            return softwareVersionNum;
        }

        public void setSoftwareVersionNum(String softwareVersionNum) {
            this.softwareVersionNum = softwareVersionNum;
        }

        public String getOtaFileUrl() {
            return otaFileUrl;
        }

        public void setOtaFileUrl(String otaFileUrl) {
            this.otaFileUrl = otaFileUrl;
        }

        /**
         * Width and height are plain ints with no unit or bound in this class; both read 0 until
         * set.
         */
        public int getCustomThemeImageWidth() {
            return customThemeImageWidth;
        }

        public void setCustomThemeImageWidth(int customThemeImageWidth) {
            this.customThemeImageWidth = customThemeImageWidth;
        }

        public int getCustomThemeImageHeight() {
            return customThemeImageHeight;
        }

        public void setCustomThemeImageHeight(int customThemeImageHeight) {
            this.customThemeImageHeight = customThemeImageHeight;
        }

        /**
         * Kept as a string with no format enforced.
         */
        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        /**
         * Pattern for all the is* methods below: the null test runs first because comparing an
         * Integer to 1 unboxes it, which throws on null. Results: null gives false, 0 gives false,
         * 2 gives false, and only 1 gives true.
         */
        public boolean isSupportImmersiveAudio() {
            return supportImmersiveAudio != null && supportImmersiveAudio == 1;
        }

        public boolean isSupportSportHealth() {
            return supportSportHealth != null && supportSportHealth == 1;
        }

        public boolean isSupportWearDetection() {
            return supportWearDetection != null && supportWearDetection == 1;
        }

        public boolean isSupportHeartRateMonitor() {
            return supportHeartRateMonitor != null && supportHeartRateMonitor == 1;
        }

        public boolean isSupportSpo2Monitor() {
            return supportSpo2Monitor != null && supportSpo2Monitor == 1;
        }

        public boolean isSupportNeckHealthMonitor() {
            return supportNeckHealthMonitor != null && supportNeckHealthMonitor == 1;
        }

        public boolean isSupportSedentaryReminder() {
            return supportSedentaryReminder != null && supportSedentaryReminder == 1;
        }

        /**
         * Same test on the field that also has the raw getter above, so callers can choose the
         * nullable Integer or this boolean.
         */
        public boolean isSupportRealtimeHeartRateBroadcast() {
            return supportRealtimeHeartRateBroadcast != null && supportRealtimeHeartRateBroadcast == 1;
        }

        /**
         * Raw string, null when unset.
         */
        public String getWebp() {
            return webp;
        }

        public void setWebp(String webp) {
            this.webp = webp;
        }
    }

    /**
     * One EQ item with name, icon and description strings and an int type, plain accessors and no
     * validation. It is Serializable, which serializing a ChildrenBean needs because eqList
     * elements are written along with it.
     */
    public static class EqListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String icon;
        private String desc;
        /**
         * Int with no mapping in this class; 0 until set.
         */
        private int type;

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
