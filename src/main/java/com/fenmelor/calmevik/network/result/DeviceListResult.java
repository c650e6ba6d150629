/*
 * Holds the Gson-mapped reply of a device list request: a status code, a message and a list of
 * product groups. Each group has its own id, parent id, icon and name, plus a nested list of
 * entries. Each entry carries display names, media links and many feature flags. Gson fills all of
 * these by reflection using the @SerializedName keys, and callers read them through the getters.
 * Integer fields with no initializer stay null when their key is absent, while int fields and
 * fields initialized to 0 keep 0.
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each getter returns the stored reference itself, so a caller that edits the list from getData
 * changes this result object too.
 */
public class DeviceListResult extends BaseResult {

    /**
     * Declared as Integer, so this is null when the reply has no "code" key; unboxing it to int in
     * that case throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One element of the data array: a group identified by id, with pid kept exactly as sent, and
     * its own entries held in children.
     */
    public static class DataDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("pid")
        private Integer pid;
        @SerializedName("icon")
        private String icon;
        @SerializedName("productName")
        private String productName;
        /**
         * Null when the group has no "children" key, which is a different case from an empty
         * array.
         */
        @SerializedName("children")
        private List<ChildrenDTO> children;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getPid() {
            return pid;
        }

        public void setPid(Integer pid) {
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

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }

        /**
         * One entry inside a group's children array. Gson builds it with the implicit no-arg
         * constructor, so the field initializers below run first and any key present in the JSON
         * then overwrites them. For example, customThemeImageWidth stays 0 when its key is missing
         * and becomes 240 for "customThemeImageWidth": 240.
         */
        public static class ChildrenDTO {

            /**
             * A primitive int, unlike the group-level code: a missing key or a JSON null both
             * leave it at 0.
             */
            @SerializedName("code")
            private int code;
            @SerializedName("id")
            private Integer id;
            @SerializedName("pid")
            private Integer pid;
            @SerializedName("btName")
            private String btName;
            @SerializedName("releaseDate")
            private String releaseDate;
            @SerializedName("displayName")
            private String displayName;
            @SerializedName("commodityId")
            private Integer commodityId;
            @SerializedName("icon")
            private String icon;
            @SerializedName("gif")
            private String gif;
            @SerializedName("productName")
            private String productName;
            @SerializedName("listName")
            private String listName;
            /**
             * Typed as Object, so Gson picks the Java type from the JSON value. A number arrives
             * as Double (2 becomes 2.0), a string as String, an object as a map and an array as a
             * list. Check the runtime type before casting.
             */
            @SerializedName("procolVersion")
            private Object procolVersion;
            @SerializedName("video")
            private String video;
            /**
             * Each of these Integer flags is null when its key is absent. Comparing one with an
             * int such as flag == 1 unboxes it and throws NullPointerException on null, so use
             * equals or a null check.
             */
            @SerializedName("supportThreeClick")
            private Integer supportThreeClick;

            @SerializedName("supportTf")
            private Integer supportTf;

            @SerializedName("supportRadioStation")
            private Integer supportRadioStation;

            @SerializedName("supportGame")
            private Integer supportGame;

            @SerializedName("supportVoiceAssistant")
            private Integer supportVoiceAssistant;

            @SerializedName("supportCallTranslation")
            private Integer supportCallTranslation;//call translation

            @SerializedName("supportAiControl")
            private Integer supportAiControl;//AI control

            @SerializedName("supportNoiseControl")
            private Integer supportNoiseControl;//ANC

            @SerializedName("supportNoiseControlTransparencyMode")
            private Integer supportNoiseControlTransparencyMode;//ANC Transparency mode

            @SerializedName("supportNoiseControlLevel")
            private Integer supportNoiseControlLevel;//ANC level

            @SerializedName("supportSpatialAudio")
            private Integer supportSpatialAudio;//Spatial audio

            @SerializedName("supportCloudSpace")
            private Integer supportCloudSpace;//cloud space

            /**
             * These int flags read 0 both when the reply sends 0 and when it omits the key, so 0
             * cannot tell those two cases apart.
             */
            @SerializedName("supportCustomTheme")
            private int supportCustomTheme;//custom theme

            @SerializedName("supportEarDetection")
            private int supportEarDetection;//ear tip detection

            @SerializedName("supportSpatialSoundEffects")
            private int supportSpatialSoundEffects;//spatial sound effects

            @SerializedName("displayPower")
            private Integer displayPower;

            /**
             * Width and height default to 0 through the initializer and keep 0 unless the reply
             * supplies a number.
             */
            @SerializedName("customThemeImageWidth")
            private int customThemeImageWidth = 0;

            @SerializedName("customThemeImageHeight")
            private int customThemeImageHeight = 0;

            /**
             * These Integer fields start at 0, so a missing key keeps 0. An explicit JSON null
             * still makes them null, because Gson writes null into non-primitive fields.
             */
            @SerializedName("supportEarTranslation")
            private Integer supportEarTranslation = 0;

            @SerializedName("supportAudioTranscription")
            private Integer supportAudioTranscription = 0;

            @SerializedName("supportFourBandEq")
            private Integer supportFourBandEq = 0;

            @SerializedName("supportAiTranslationAll")
            private Integer supportAiTranslationAll = 0;

            /**
             * These three int flags have getters but no setters in this class, so their values
             * come from Gson or other reflection.
             */
            @SerializedName("supportFindHeadphones")
            private int supportFindHeadphones;

            @SerializedName("supportLightSetting")
            private int supportLightSetting;

            @SerializedName("supportSleepAid")
            private int supportSleepAid;

            /**
             * The explicit 0 matches the int default; an absent key and an explicit 0 both read as
             * 0.
             */
            @SerializedName("supportFocusMode")
            private int supportFocusMode = 0;

            /**
             * The left and right icon types are kept as raw strings with no parsing here.
             */
            @SerializedName("leftIconType")
            private String leftIconType;

            @SerializedName("rightIconType")
            private String rightIconType;

            /**
             * Integer, so null when the entry has no "state" key.
             */
            @SerializedName("state")
            private Integer state;

            @SerializedName("operationVideo")
            private String operationVideo;

            /**
             * Accessors for the JSON name strings; each returns null when its key was absent.
             */
            public String getBtName() {
                return btName;
            }

            public void setBtName(String btName) {
                this.btName = btName;
            }



            public String getReleaseDate() {
                return releaseDate;
            }

            public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public Integer getSupportAiControl() {
                return supportAiControl;
            }

            public void setSupportAiControl(Integer supportAiControl) {
                this.supportAiControl = supportAiControl;
            }

            /**
             * Returns the boxed flag, which can be null; see the rule on the Integer flags above.
             */
            public Integer getSupportSpatialAudio() {
                return supportSpatialAudio;
            }

            public void setSupportSpatialAudio(Integer supportSpatialAudio) {
                this.supportSpatialAudio = supportSpatialAudio;
            }

            public Integer getSupportCloudSpace() {
                return supportCloudSpace;
            }

            public void setSupportCloudSpace(Integer supportCloudSpace) {
                this.supportCloudSpace = supportCloudSpace;
            }

            public String getOperationVideo() {
                return operationVideo;
            }

            public void setOperationVideo(String operationVideo) {
                this.operationVideo = operationVideo;
            }

            /**
             * Returns int, so callers always get a number, 0 when the reply gave no width.
             */
            public int getCustomThemeImageWidth() {
                return customThemeImageWidth;
            }

            /**
             * Takes an Integer but stores into an int field. Passing 320 stores 320; passing null
             * throws NullPointerException during unboxing.
             */
            public void setCustomThemeImageWidth(Integer customThemeImageWidth) {
                this.customThemeImageWidth = customThemeImageWidth;
            }

            public int getCustomThemeImageHeight() {
                return customThemeImageHeight;
            }

            /**
             * Same unboxing rule as the width setter: a null argument throws NullPointerException
             * instead of storing anything.
             */
            public void setCustomThemeImageHeight(Integer customThemeImageHeight) {
                this.customThemeImageHeight = customThemeImageHeight;
            }

            /**
             * Primitive accessor pair; no null is possible on either side.
             */
            public int getSupportCustomTheme() {
                return supportCustomTheme;
            }

            public void setSupportCustomTheme(int supportCustomTheme) {
                this.supportCustomTheme = supportCustomTheme;
            }

            public int getSupportEarDetection() {
                return supportEarDetection;
            }

            public void setSupportEarDetection(int supportEarDetection) {
                this.supportEarDetection = supportEarDetection;
            }

            public int getSupportSpatialSoundEffects() {
                return supportSpatialSoundEffects;
            }

            public void setSupportSpatialSoundEffects(int supportSpatialSoundEffects) {
                this.supportSpatialSoundEffects = supportSpatialSoundEffects;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String dispayName) {
                this.displayName = dispayName;
            }

            /**
             * Returns int, so 0 stands for both an absent key and an explicit 0.
             */
            public int getSupportFocusMode() {
                return supportFocusMode;
            }

            public void setSupportFocusMode(int supportFocusMode) {
                this.supportFocusMode = supportFocusMode;
            }

            /**
             * Can return null when the reply sent an explicit JSON null, even though the field
             * starts at 0.
             */
            public Integer getSupportAiTranslationAll() {
                return supportAiTranslationAll;
            }

            public void setSupportAiTranslationAll(Integer supportAiTranslationAll) {
                this.supportAiTranslationAll = supportAiTranslationAll;
            }

            public Integer getSupportEarTranslation() {
                return supportEarTranslation;
            }

            public void setSupportEarTranslation(Integer supportEarTranslation) {
                this.supportEarTranslation = supportEarTranslation;
            }

            public Integer getSupportAudioTranscription() {
                return supportAudioTranscription;
            }

            public void setSupportAudioTranscription(Integer supportAudioTranscription) {
                this.supportAudioTranscription = supportAudioTranscription;
            }

            public Integer getSupportFourBandEq() {
                return supportFourBandEq;
            }

            public void setSupportFourBandEq(Integer supportFourBandEq) {
                this.supportFourBandEq = supportFourBandEq;
            }

            public Integer getSupportNoiseControl() {
                return supportNoiseControl;
            }

            public void setSupportNoiseControl(Integer supportNoiseControl) {
                this.supportNoiseControl = supportNoiseControl;
            }

            public Integer getSupportNoiseControlTransparencyMode() {
                return supportNoiseControlTransparencyMode;
            }

            public void setSupportNoiseControlTransparencyMode(Integer supportNoiseControlTransparencyMode) {
                this.supportNoiseControlTransparencyMode = supportNoiseControlTransparencyMode;
            }

            public Integer getSupportNoiseControlLevel() {
                return supportNoiseControlLevel;
            }

            public void setSupportNoiseControlLevel(Integer supportNoiseControlLevel) {
                this.supportNoiseControlLevel = supportNoiseControlLevel;
            }

            /**
             * Returns the entry-level int code, 0 when absent, independent of the Integer code on
             * the outer result.
             */
            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getPid() {
                return pid;
            }

            public void setPid(Integer pid) {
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

            /**
             * Returns whatever Gson built, such as a Double, String, map or list, or null.
             */
            public Object getProcolVersion() {
                return procolVersion;
            }

            public void setProcolVersion(Object procolVersion) {
                this.procolVersion = procolVersion;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getListName() {
                return listName;
            }

            public void setListName(String listName) {
                this.listName = listName;
            }

            public Integer getSupportThreeClick() {
                return supportThreeClick;
            }

            public void setSupportThreeClick(Integer supportThreeClick) {
                this.supportThreeClick = supportThreeClick;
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

            public Integer getSupportVoiceAssistant() {
                return supportVoiceAssistant;
            }

            public void setSupportVoiceAssistant(Integer supportVoiceAssistant) {
                this.supportVoiceAssistant = supportVoiceAssistant;
            }

            public Integer getSupportCallTranslation() {
                return supportCallTranslation;
            }

            public void setSupportCallTranslation(Integer supportCallTranslation) {
                this.supportCallTranslation = supportCallTranslation;
            }

            public Integer getDisplayPower() {
                return displayPower;
            }

            public void setDisplayPower(Integer displayPower) {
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

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public Integer getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(Integer commodityId) {
                this.commodityId = commodityId;
            }

            /**
             * Returns 0 when "supportFindHeadphones" was missing from the entry.
             */
            public int getSupportFindHeadphones() {
                return supportFindHeadphones;
            }

            public int getSupportLightSetting(){
                return supportLightSetting;
            }

            /**
             * Returns 0 when "supportSleepAid" was missing from the entry.
             */
            public int getSupportSleepAid() { return supportSleepAid; }
        }
    }
}
