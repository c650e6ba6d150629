/*
 * Models the JSON reply of a system configuration request and lets its payload move between
 * Android components. Gson fills SystemConfigResult's code, msg and data by their @SerializedName
 * keys, and the data object becomes a DataDTO whose every field is bound to a key equal to its own
 * name. DataDTO is Parcelable: writeToParcel writes the fields in one fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. Any field
 * added must therefore go into both methods at the same position. The last two strings are read
 * only when unread bytes remain, so shorter parcels still load.
 */
package com.fenmelor.calmevik.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SystemConfigResult extends BaseResult{

   /**
    * Gson can call this no-argument constructor before it sets fields by reflection. It assigns
    * nothing, so code starts at 0 and msg and data start as null until parsing or a setter assigns
    * them.
    */
   public SystemConfigResult(){};

    /**
     * code and msg come from the reply's top-level keys. A missing code key leaves 0 and a missing
     * msg key leaves null.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * Holds the nested object under the data key. It is null when the reply omits that key or
     * sends null, so callers must check it before reading any setting from it.
     */
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
     * Configuration payload with two ways in. Gson builds it through the public no-arg constructor
     * and sets each field by key, and Android rebuilds it from a Parcel through CREATOR. Nothing
     * in this class checks the range or meaning of any value; each value is kept exactly as
     * received.
     */
    public static class DataDTO implements Parcelable {

        @SerializedName("id")
        private int id;
        /**
         * Both fees are ints, so Gson needs whole-number JSON values for them. A missing key
         * leaves 0.
         */
        @SerializedName("deliveryFee")
        private int deliveryFee;
        @SerializedName("twoDeliveryFee")
        private int twoDeliveryFee;
        @SerializedName("homeVideo")
        private String homeVideo;
        @SerializedName("shareImg")
        private String shareImg;
        @SerializedName("backgroundImg")
        private String backgroundImg;
        @SerializedName("andVersion")
        private String andVersion;
        @SerializedName("andUploadVersion")
        private String andUploadVersion;
        @SerializedName("andDownloadUrl")
        private String andDownloadUrl;
        @SerializedName("iosVersion")
        private String iosVersion;
        /**
         * Typed as Object, so Gson stores whatever JSON kind arrives. Text becomes a String, any
         * number becomes a Double, and the value can also be a Boolean, a List, a map for a nested
         * object, or null. Readers must test the runtime type before casting.
         */
        @SerializedName("iosUploadVersion")
        private Object iosUploadVersion;
        @SerializedName("specialCode")
        private String specialCode;
        @SerializedName("specialPhone")
        private String specialPhone;
        @SerializedName("customerServicePhone")
        private String customerServicePhone;
        /**
         * visitorMode and the int flags after it are filled from JSON numbers. When a key is
         * missing, the field keeps the Java default of 0.
         */
        @SerializedName("visitorMode")
        private int visitorMode;
        @SerializedName("chatgptMemberPay")
        private int chatgptMemberPay;
        @SerializedName("deviceHidden")
        private int deviceHidden;
        @SerializedName("aiHidden")
        private int aiHidden;
        @SerializedName("aiuiHidden")
        private int aiuiHidden;
        @SerializedName("boxHidden")
        private int boxHidden;
        @SerializedName("myHidden")
        private int myHidden;
        /**
         * Kept as the raw text sent by the server; this class never parses it into a date or time.
         */
        @SerializedName("chatgptMemberExpirationTime")
        private String chatgptMemberExpirationTime;
        /**
         * One status int per store key, each 0 when the reply omits it. Three more store statuses
         * are declared further down, and they go into the parcel after the mall fields rather than
         * with this group.
         */
        @SerializedName("huaweiAppStoreStatus")
        private int huaweiAppStoreStatus;
        @SerializedName("xiaomiAppStoreStatus")
        private int xiaomiAppStoreStatus;
        @SerializedName("oppoAppStoreStatus")
        private int oppoAppStoreStatus;
        @SerializedName("yingyongbaoAppStoreStatus")
        private int yingyongbaoAppStoreStatus;
        @SerializedName("wandoujiaAppStoreStatus")
        private int wandoujiaAppStoreStatus;
        @SerializedName("vivoAppStoreStatus")
        private int vivoAppStoreStatus;
        @SerializedName("googleAppStoreStatus")
        private int googleAppStoreStatus;
        @SerializedName("otherAppStoreStatus")
        private int otherAppStoreStatus;
        @SerializedName("mallPromotionVideo")
        private String mallPromotionVideo;
        @SerializedName("mallPromotionVideoCoverImg")
        private String mallPromotionVideoCoverImg;
        @SerializedName("mallPromotionVideoTitle")
        private String mallPromotionVideoTitle;
        @SerializedName("mallPromotionVideoCommodityId")
        private int mallPromotionVideoCommodityId;
        @SerializedName("mallStatus")
        private int mallStatus;
        @SerializedName("mallOrderHidden")
        private int mallOrderHidden;
        @SerializedName("mallSkipWechatMiniProgramId")
        private String mallSkipWechatMiniProgramId;

        /**
         * These three statuses sit after mallSkipWechatMiniProgramId in both parcel methods.
         * Moving their declarations here does not change that order; only the two parcel methods
         * define it.
         */
        @SerializedName("googlePlayAppStoreStatus")
        private int googlePlayAppStoreStatus;
        @SerializedName("honorAppStoreStatus")
        private int honorAppStoreStatus;
        @SerializedName("calmevikAppStoreStatus")
        private int calmevikAppStoreStatus;
        /**
         * This is the only field with an initializer. Gson keeps it at 1 when the key is absent,
         * because Gson runs the no-arg constructor, which runs the initializer, and then
         * overwrites only the keys present in the JSON.
         */
        @SerializedName("musicEnabled")
        private int musicEnabled = 1;

        /**
         * The splash settings mix strings and ints. In the parcel they follow musicEnabled and
         * alternate between the two types, and the reader must match that sequence exactly.
         */
        @SerializedName("splashAdImg")
        private String splashAdImg;
        @SerializedName("splashAdLinkType")
        private int splashAdLinkType;
        @SerializedName("splashAdLink")
        private String splashAdLink;
        @SerializedName("splashAdDuration")
        private int splashAdDuration;
        @SerializedName("splashAdExpire")
        private int splashAdExpire;

        @SerializedName("splashAdSkipEnable")
        private int splashAdSkipEnable;
        @SerializedName("sportHealthEnabled")
        private int sportHealthEnabled;
        @SerializedName("clawEnabled")
        private int clawEnabled;
        /**
         * Both formats are free text from the server, and nothing here validates them.
         */
        @SerializedName("asrFormat")
        private String asrFormat;
        @SerializedName("ttsFormat")
        private String ttsFormat;
        /**
         * This is the last value read unconditionally from a parcel. Only the fields declared
         * after it are optional on the read side.
         */
        @SerializedName("envCode")
        private int envCode;
        @SerializedName("loginMainImg")
        private String loginMainImg;
        /**
         * This field has a getter but no setter in this class. It changes only through Gson or the
         * Parcel constructor.
         */
        @SerializedName("customerServiceEmail")
        private String customerServiceEmail;

        public int getClawEnabled() {
            return clawEnabled;
        }

        public void setClawEnabled(int clawEnabled) {
            this.clawEnabled = clawEnabled;
        }

        public String getTtsFormat() {
            return ttsFormat;
        }

        public void setTtsFormat(String ttsFormat) {
            this.ttsFormat = ttsFormat;
        }

        public String getAsrFormat() {
            return asrFormat;
        }

        public void setAsrFormat(String asrFormat) {
            this.asrFormat = asrFormat;
        }

        public int getSportHealthEnabled() {
            return sportHealthEnabled;
        }

        public void setSportHealthEnabled(int sportHealthEnabled) {
            this.sportHealthEnabled = sportHealthEnabled;
        }

        public String getSplashAdImg() {
            return splashAdImg;
        }

        public void setSplashAdImg(String splashAdImg) {
            this.splashAdImg = splashAdImg;
        }

        public int getSplashAdLinkType() {
            return splashAdLinkType;
        }

        public void setSplashAdLinkType(int splashAdLinkType) {
            this.splashAdLinkType = splashAdLinkType;
        }

        public String getSplashAdLink() {
            return splashAdLink;
        }

        public void setSplashAdLink(String splashAdLink) {
            this.splashAdLink = splashAdLink;
        }

        public int getSplashAdDuration() {
            return splashAdDuration;
        }

        public void setSplashAdDuration(int splashAdDuration) {
            this.splashAdDuration = splashAdDuration;
        }

        public int getSplashAdExpire() {
            return splashAdExpire;
        }

        public void setSplashAdExpire(int splashAdExpire) {
            this.splashAdExpire = splashAdExpire;
        }

        public int getSplashAdSkipEnable() {
            return splashAdSkipEnable;
        }

        public void setSplashAdSkipEnable(int splashAdSkipEnable) {
            this.splashAdSkipEnable = splashAdSkipEnable;
        }

        public int getGooglePlayAppStoreStatus() {
            return googlePlayAppStoreStatus;
        }

        public void setGooglePlayAppStoreStatus(int googlePlayAppStoreStatus) {
            this.googlePlayAppStoreStatus = googlePlayAppStoreStatus;
        }

        public int getHonorAppStoreStatus() {
            return honorAppStoreStatus;
        }

        public void setHonorAppStoreStatus(int honorAppStoreStatus) {
            this.honorAppStoreStatus = honorAppStoreStatus;
        }

        public int getCalmevikAppStoreStatus() {
            return calmevikAppStoreStatus;
        }

        public void setCalmevikAppStoreStatus(int calmevikAppStoreStatus) {
            this.calmevikAppStoreStatus = calmevikAppStoreStatus;
        }

        public int getMusicEnabled() {
            return musicEnabled;
        }

        public void setMusicEnabled(int musicEnabled) {
            this.musicEnabled = musicEnabled;
        }

        public int getMallPromotionVideoCommodityId() {
            return mallPromotionVideoCommodityId;
        }

        public void setMallPromotionVideoCommodityId(int mallPromotionVideoCommodityId) {
            this.mallPromotionVideoCommodityId = mallPromotionVideoCommodityId;
        }

        public int getMallStatus() {
            return mallStatus;
        }

        public void setMallStatus(int mallStatus) {
            this.mallStatus = mallStatus;
        }

        public int getMallOrderHidden() {
            return mallOrderHidden;
        }

        public void setMallOrderHidden(int mallOrderHidden) {
            this.mallOrderHidden = mallOrderHidden;
        }

        public String getMallSkipWechatMiniProgramId() {
            return mallSkipWechatMiniProgramId;
        }

        public void setMallSkipWechatMiniProgramId(String mallSkipWechatMiniProgramId) {
            this.mallSkipWechatMiniProgramId = mallSkipWechatMiniProgramId;
        }

        public String getMallPromotionVideo() {
            return mallPromotionVideo;
        }

        public void setMallPromotionVideo(String mallPromotionVideo) {
            this.mallPromotionVideo = mallPromotionVideo;
        }

        public String getMallPromotionVideoCoverImg() {
            return mallPromotionVideoCoverImg;
        }

        public void setMallPromotionVideoCoverImg(String mallPromotionVideoCoverImg) {
            this.mallPromotionVideoCoverImg = mallPromotionVideoCoverImg;
        }

        public int getAiuiHidden() {
            return aiuiHidden;
        }

        public void setAiuiHidden(int aiuiHidden) {
            this.aiuiHidden = aiuiHidden;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(int deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public int getTwoDeliveryFee() {
            return twoDeliveryFee;
        }

        public void setTwoDeliveryFee(int twoDeliveryFee) {
            this.twoDeliveryFee = twoDeliveryFee;
        }

        public String getHomeVideo() {
            return homeVideo;
        }

        public void setHomeVideo(String homeVideo) {
            this.homeVideo = homeVideo;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getAndVersion() {
            return andVersion;
        }

        public void setAndVersion(String andVersion) {
            this.andVersion = andVersion;
        }

        /**
         * Returns the dotted text as received. The numeric form is derived separately below, so
         * the two can be used independently.
         */
        public String getAndUploadVersion() {
            return andUploadVersion;
        }

        /**
         * Builds one int by deleting every dot and parsing the digits left, so "2.3.1" becomes
         * "231" and then 231. A null andUploadVersion throws NullPointerException. Leftover
         * non-digits, or more digits than an int can hold, throw NumberFormatException, so callers
         * must guard the call or catch the exception.
         */
        public int getIntAndroidUploadVersion(){
            return Integer.parseInt(this.andUploadVersion.replace(".",""));
        }

        public void setAndUploadVersion(String andUploadVersion) {
            this.andUploadVersion = andUploadVersion;
        }

        public String getAndDownloadUrl() {
            return andDownloadUrl;
        }

        public void setAndDownloadUrl(String andDownloadUrl) {
            this.andDownloadUrl = andDownloadUrl;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }

        /**
         * Returns whatever runtime type Gson chose for the field, unchanged. After a parcel round
         * trip it is always null.
         */
        public Object getIosUploadVersion() {
            return iosUploadVersion;
        }

        public void setIosUploadVersion(Object iosUploadVersion) {
            this.iosUploadVersion = iosUploadVersion;
        }

        public String getSpecialCode() {
            return specialCode;
        }

        public void setSpecialCode(String specialCode) {
            this.specialCode = specialCode;
        }

        public String getSpecialPhone() {
            return specialPhone;
        }

        public void setSpecialPhone(String specialPhone) {
            this.specialPhone = specialPhone;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        public void setCustomerServicePhone(String customerServicePhone) {
            this.customerServicePhone = customerServicePhone;
        }

        public int getVisitorMode() {
            return visitorMode;
        }

        public void setVisitorMode(int visitorMode) {
            this.visitorMode = visitorMode;
        }

        public int getChatgptMemberPay() {
            return chatgptMemberPay;
        }

        public void setChatgptMemberPay(int chatgptMemberPay) {
            this.chatgptMemberPay = chatgptMemberPay;
        }

        public int getDeviceHidden() {
            return deviceHidden;
        }

        public void setDeviceHidden(int deviceHidden) {
            this.deviceHidden = deviceHidden;
        }

        public int getAiHidden() {
            return aiHidden;
        }

        public void setAiHidden(int aiHidden) {
            this.aiHidden = aiHidden;
        }

        public int getBoxHidden() {
            return boxHidden;
        }

        public void setBoxHidden(int boxHidden) {
            this.boxHidden = boxHidden;
        }

        public int getMyHidden() {
            return myHidden;
        }

        public void setMyHidden(int myHidden) {
            this.myHidden = myHidden;
        }

        public String getChatgptMemberExpirationTime() {
            return chatgptMemberExpirationTime;
        }

        public void setChatgptMemberExpirationTime(String chatgptMemberExpirationTime) {
            this.chatgptMemberExpirationTime = chatgptMemberExpirationTime;
        }

        public int getHuaweiAppStoreStatus() {
            return huaweiAppStoreStatus;
        }

        public void setHuaweiAppStoreStatus(int huaweiAppStoreStatus) {
            this.huaweiAppStoreStatus = huaweiAppStoreStatus;
        }

        public int getXiaomiAppStoreStatus() {
            return xiaomiAppStoreStatus;
        }

        public void setXiaomiAppStoreStatus(int xiaomiAppStoreStatus) {
            this.xiaomiAppStoreStatus = xiaomiAppStoreStatus;
        }

        public int getOppoAppStoreStatus() {
            return oppoAppStoreStatus;
        }

        public void setOppoAppStoreStatus(int oppoAppStoreStatus) {
            this.oppoAppStoreStatus = oppoAppStoreStatus;
        }

        public int getYingyongbaoAppStoreStatus() {
            return yingyongbaoAppStoreStatus;
        }

        public void setYingyongbaoAppStoreStatus(int yingyongbaoAppStoreStatus) {
            this.yingyongbaoAppStoreStatus = yingyongbaoAppStoreStatus;
        }

        public int getWandoujiaAppStoreStatus() {
            return wandoujiaAppStoreStatus;
        }

        public void setWandoujiaAppStoreStatus(int wandoujiaAppStoreStatus) {
            this.wandoujiaAppStoreStatus = wandoujiaAppStoreStatus;
        }

        public int getVivoAppStoreStatus() {
            return vivoAppStoreStatus;
        }

        public void setVivoAppStoreStatus(int vivoAppStoreStatus) {
            this.vivoAppStoreStatus = vivoAppStoreStatus;
        }

        public int getGoogleAppStoreStatus() {
            return googleAppStoreStatus;
        }

        public void setGoogleAppStoreStatus(int googleAppStoreStatus) {
            this.googleAppStoreStatus = googleAppStoreStatus;
        }

        public int getOtherAppStoreStatus() {
            return otherAppStoreStatus;
        }

        public void setOtherAppStoreStatus(int otherAppStoreStatus) {
            this.otherAppStoreStatus = otherAppStoreStatus;
        }

        public String getMallPromotionVideoTitle() {
            return mallPromotionVideoTitle;
        }

        public void setMallPromotionVideoTitle(String mallPromotionVideoTitle) {
            this.mallPromotionVideoTitle = mallPromotionVideoTitle;
        }

        public int getEnvCode() {
            return envCode;
        }

        public void setEnvCode(int envCode) {
            this.envCode = envCode;
        }

        public String getLoginMainImg() {
            return loginMainImg;
        }

        public void setLoginMainImg(String loginMainImg) {
            this.loginMainImg = loginMainImg;
        }

        public String getCustomerServiceEmail() {
            return customerServiceEmail;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no
         * names, so one swapped or skipped entry shifts every later value and makes ints and
         * strings read each other's bytes.
         */
        protected DataDTO(Parcel in) {
            id = in.readInt();
            deliveryFee = in.readInt();
            twoDeliveryFee = in.readInt();
            homeVideo = in.readString();
            shareImg = in.readString();
            backgroundImg = in.readString();
            andVersion = in.readString();
            andUploadVersion = in.readString();
            andDownloadUrl = in.readString();
            iosVersion = in.readString();
            // iosUploadVersion is not read between iosVersion and specialCode, matching the
            // writer. A DataDTO rebuilt from a parcel therefore always holds null there.
            specialCode = in.readString();
            specialPhone = in.readString();
            customerServicePhone = in.readString();
            visitorMode = in.readInt();
            chatgptMemberPay = in.readInt();
            deviceHidden = in.readInt();
            aiHidden = in.readInt();
            aiuiHidden = in.readInt();
            boxHidden = in.readInt();
            myHidden = in.readInt();
            chatgptMemberExpirationTime = in.readString();
            huaweiAppStoreStatus = in.readInt();
            xiaomiAppStoreStatus = in.readInt();
            oppoAppStoreStatus = in.readInt();
            yingyongbaoAppStoreStatus = in.readInt();
            wandoujiaAppStoreStatus = in.readInt();
            vivoAppStoreStatus = in.readInt();
            googleAppStoreStatus = in.readInt();
            otherAppStoreStatus = in.readInt();
            mallPromotionVideo = in.readString();
            mallPromotionVideoCoverImg = in.readString();
            mallPromotionVideoTitle = in.readString();
            mallPromotionVideoCommodityId = in.readInt();
            mallStatus = in.readInt();
            mallOrderHidden = in.readInt();
            mallSkipWechatMiniProgramId = in.readString();
            googlePlayAppStoreStatus = in.readInt();
            honorAppStoreStatus = in.readInt();
            calmevikAppStoreStatus = in.readInt();
            // musicEnabled is always overwritten here. Its default of 1 applies only to objects
            // built by Gson or by hand.
            musicEnabled = in.readInt();
            splashAdImg = in.readString();
            splashAdLinkType = in.readInt();
            splashAdLink = in.readString();
            splashAdDuration = in.readInt();
            splashAdExpire = in.readInt();
            splashAdSkipEnable = in.readInt();
            sportHealthEnabled = in.readInt();
            clawEnabled = in.readInt();
            asrFormat = in.readString();
            ttsFormat = in.readString();
            envCode = in.readInt();
            // Trailing fields may be absent in parcels written by older versions
            if(in.dataAvail()>0){
                // dataAvail is the count of unread bytes after the current position. When it is 0,
                // loginMainImg keeps its default of null instead of being read past the end.
                loginMainImg = in.readString();
            }
            // This check is separate from the one above. A parcel that ends right after
            // loginMainImg still yields that string and leaves customerServiceEmail null, so the
            // two reads must stay in this order.
            if(in.dataAvail()>0){
                customerServiceEmail = in.readString();
            }
        }

        /**
         * Gson and hand-written code both construct through here. Because Gson calls it before
         * setting fields, initializers such as musicEnabled = 1 take effect during JSON parsing.
         */
        public DataDTO() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, which is the only special
            // content this bit mask reports.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the wire format the Parcel constructor depends on. A new field
            // must be added at the same position in both methods, and adding it after
            // customerServiceEmail keeps every existing field at its current position.
            dest.writeInt(id);
            dest.writeInt(deliveryFee);
            dest.writeInt(twoDeliveryFee);
            dest.writeString(homeVideo);
            dest.writeString(shareImg);
            dest.writeString(backgroundImg);
            dest.writeString(andVersion);
            dest.writeString(andUploadVersion);
            dest.writeString(andDownloadUrl);
            dest.writeString(iosVersion);
            dest.writeString(specialCode);
            dest.writeString(specialPhone);
            dest.writeString(customerServicePhone);
            dest.writeInt(visitorMode);
            dest.writeInt(chatgptMemberPay);
            dest.writeInt(deviceHidden);
            dest.writeInt(aiHidden);
            dest.writeInt(aiuiHidden);
            dest.writeInt(boxHidden);
            dest.writeInt(myHidden);
            dest.writeString(chatgptMemberExpirationTime);
            dest.writeInt(huaweiAppStoreStatus);
            dest.writeInt(xiaomiAppStoreStatus);
            dest.writeInt(oppoAppStoreStatus);
            dest.writeInt(yingyongbaoAppStoreStatus);
            dest.writeInt(wandoujiaAppStoreStatus);
            dest.writeInt(vivoAppStoreStatus);
            dest.writeInt(googleAppStoreStatus);
            dest.writeInt(otherAppStoreStatus);
            dest.writeString(mallPromotionVideo);
            dest.writeString(mallPromotionVideoCoverImg);
            dest.writeString(mallPromotionVideoTitle);
            dest.writeInt(mallPromotionVideoCommodityId);
            dest.writeInt(mallStatus);
            dest.writeInt(mallOrderHidden);
            dest.writeString(mallSkipWechatMiniProgramId);
            dest.writeInt(googlePlayAppStoreStatus);
            dest.writeInt(honorAppStoreStatus);
            dest.writeInt(calmevikAppStoreStatus);
            dest.writeInt(musicEnabled);
            dest.writeString(splashAdImg);
            dest.writeInt(splashAdLinkType);
            dest.writeString(splashAdLink);
            dest.writeInt(splashAdDuration);
            dest.writeInt(splashAdExpire);
            dest.writeInt(splashAdSkipEnable);
            dest.writeInt(sportHealthEnabled);
            dest.writeInt(clawEnabled);
            dest.writeString(asrFormat);
            dest.writeString(ttsFormat);
            dest.writeInt(envCode);
            // Both trailing strings are always written, even when null, because writeString
            // records null with its own marker. The reader's dataAvail checks therefore matter
            // only for parcels that end before these two values.
            dest.writeString(loginMainImg);
            dest.writeString(customerServiceEmail);
        }

        /**
         * Android finds this public static final field named CREATOR by reflection when it
         * unparcels. Without it, reading a DataDTO out of a Bundle or Intent fails at runtime.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                // Delegates to the protected constructor, which reads fields starting from the
                // parcel's current position and advances it past them.
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                // Returns an array of the requested length with every slot null. Android fills the
                // slots itself when it unparcels an array of DataDTO.
                return new DataDTO[size];
            }
        };
    }
}
