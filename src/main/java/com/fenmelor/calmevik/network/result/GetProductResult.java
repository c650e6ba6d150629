/*
 * Describes the JSON reply for one product record, which Gson fills by matching each
 * @SerializedName key to a field. The outer object holds the reply's code and msg and a single
 * nested DataDTO. DataDTO holds that product's names, media links, version strings and a set of
 * support flags. No method computes anything: each accessor reads or writes one field. Every value
 * is therefore exactly what the JSON carried, or null where a key was absent (0 for the one
 * primitive field).
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

/**
 * Gson also fills fields inherited from BaseResult under their own keys; the three keys below are
 * read into this subclass.
 */
public class GetProductResult extends BaseResult {

    /**
     * Top-level status of the reply. As an Integer it stays null when the key is missing, so
     * unboxing it to int without a null check throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Exactly one product object, not a list. It is null if the reply has no data key or sends
     * data as null.
     */
    @SerializedName("data")
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Has no declared constructor, so Gson builds it through the implicit no-arg one and sets
     * fields by reflection. Parsing does not depend on the setters.
     */
    public static class DataDTO {

        /**
         * Separate from the outer code: this one sits inside the data object, and the two values
         * can differ.
         */
        @SerializedName("code")
        private Integer code;
        /**
         * Declared as Object, so Gson accepts whatever JSON type arrives. With Gson's default
         * settings a string stays a String, a number becomes a Double (5 arrives as 5.0) and an
         * object becomes a map. Callers must check the runtime type before casting.
         */
        @SerializedName("commodityId")
        private Object commodityId;
        @SerializedName("displayPower")
        private Integer displayPower;
        @SerializedName("gif")
        private String gif;
        @SerializedName("icon")
        private String icon;
        /**
         * A numeric id here, while the connected-device record in MyConnectedDevicesResult
         * declares its id as a String.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("leftIconType")
        private String leftIconType;
        @SerializedName("listName")
        private String listName;
        @SerializedName("otaFileUrl")
        private String otaFileUrl;
        @SerializedName("pid")
        private Integer pid;
        /**
         * Typed as Object like commodityId, whereas MyConnectedDevicesResult declares the same key
         * as a String.
         */
        @SerializedName("procolVersion")
        private Object procolVersion;
        @SerializedName("productName")
        private String productName;
        @SerializedName("rightIconType")
        private String rightIconType;
        @SerializedName("softwareVersionName")
        private String softwareVersionName;
        /**
         * Kept as a String, so comparing two version numbers orders them by characters: "10" sorts
         * before "9".
         */
        @SerializedName("softwareVersionNum")
        private String softwareVersionNum;
        @SerializedName("state")
        private Integer state;
        /**
         * These support flags stay raw Integers, null when absent; nothing in this class turns
         * them into booleans.
         */
        @SerializedName("supportCallTranslation")
        private Integer supportCallTranslation;
        @SerializedName("supportGame")
        private Integer supportGame;
        @SerializedName("supportRadioStation")
        private Integer supportRadioStation;
        /**
         * The only primitive field here: a missing key or a JSON null leaves it at 0, where the
         * Integer flags around it would be null.
         */
        @SerializedName("supportSleepAid")
        private int supportSleepAid;
        @SerializedName("supportTf")
        private Integer supportTf;
        @SerializedName("supportThreeClick")
        private Integer supportThreeClick;
        @SerializedName("supportVoiceAssistant")
        private Integer supportVoiceAssistant;
        @SerializedName("video")
        private String video;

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
         * Hands back the raw parsed Object; see the field for the types it can hold.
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

        /**
         * Returns the inner code from the data object, not the reply-level value that
         * GetProductResult.getCode() returns.
         */
        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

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

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public Object getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(Object commodityId) {
            this.commodityId = commodityId;
        }

        /**
         * Returns 0, never null, when the JSON lacked the value. There is no setter, so outside
         * Gson the value stays as parsed.
         */
        public int getSupportSleepAid() {
            return supportSleepAid;
        }
    }
}
