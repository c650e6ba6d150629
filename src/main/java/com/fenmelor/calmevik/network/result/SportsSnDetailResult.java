/*
 * Models a reply whose data is one device record keyed by sn. The record holds its activation
 * state, the member package tied to it, the claim record for that package and the claimant's
 * contact. DataBean adds nothing to DeviceInfoBean, so data has exactly the device record's shape.
 * No field carries @SerializedName, so when a name-based mapper such as Gson fills them, each JSON
 * key must equal the field name as written. Renaming a field silently unbinds it. The only logic
 * is ClaimUserInfoBean.getInfo, which picks one contact string.
 */
package com.fenmelor.calmevik.network.result;

import android.text.TextUtils;

/**
 * Inherits whatever BaseCommonResult declares; this class adds only the data field.
 */
public class SportsSnDetailResult extends BaseCommonResult {

    /**
     * Null when the reply omits data, so check getData() before reaching any nested bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no members, so a DataBean holds exactly the DeviceInfoBean fields and can be passed
     * wherever a DeviceInfoBean is expected.
     */
    public static class DataBean extends DeviceInfoBean {
    }

    /**
     * When a key is missing, int fields stay at their default 0 while String and nested-bean
     * fields stay null, so for ints a real 0 cannot be told apart from an absent value.
     */
    public static class DeviceInfoBean {

        /**
         * Kept as the raw string from the reply; nothing here trims or validates it.
         */
        private String sn;
        private int uid;
        /**
         * activateStatus and the two package flags below are plain int codes that nothing in this
         * file interprets.
         */
        private int activateStatus;
        private int chatgptMemberPackageStatus;
        private int chatgptMemberPackageIsReminderLater;
        /**
         * Kept as the raw string from the reply; no date parsing happens here, so callers choose
         * the format they parse with.
         */
        private String activateTime;


        /**
         * Each nested object is null on its own when its key is missing or JSON null, so check
         * each one before use.
         */
        private ChatgptMemberPackageVOBean chatgptMemberPackageVO;
        private ClaimChatgptMemberPackageVOBean claimChatgptMemberPackageVO;
        /**
         * Read it through ClaimUserInfoBean.getInfo, which returns the phone when it is non-empty
         * and otherwise the email.
         */
        private ClaimUserInfoBean claimUserInfo;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getActivateStatus() {
            return activateStatus;
        }

        public void setActivateStatus(int activateStatus) {
            this.activateStatus = activateStatus;
        }

        public int getChatgptMemberPackageStatus() {
            return chatgptMemberPackageStatus;
        }

        public void setChatgptMemberPackageStatus(int chatgptMemberPackageStatus) {
            this.chatgptMemberPackageStatus = chatgptMemberPackageStatus;
        }

        public int getChatgptMemberPackageIsReminderLater() {
            return chatgptMemberPackageIsReminderLater;
        }

        public void setChatgptMemberPackageIsReminderLater(int chatgptMemberPackageIsReminderLater) {
            this.chatgptMemberPackageIsReminderLater = chatgptMemberPackageIsReminderLater;
        }

        public String getActivateTime() {
            return activateTime;
        }

        public void setActivateTime(String activateTime) {
            this.activateTime = activateTime;
        }

        public ChatgptMemberPackageVOBean getChatgptMemberPackageVO() {
            return chatgptMemberPackageVO;
        }

        public void setChatgptMemberPackageVO(ChatgptMemberPackageVOBean chatgptMemberPackageVO) {
            this.chatgptMemberPackageVO = chatgptMemberPackageVO;
        }

        public ClaimChatgptMemberPackageVOBean getClaimChatgptMemberPackageVO() {
            return claimChatgptMemberPackageVO;
        }

        public void setClaimChatgptMemberPackageVO(ClaimChatgptMemberPackageVOBean claimChatgptMemberPackageVO) {
            this.claimChatgptMemberPackageVO = claimChatgptMemberPackageVO;
        }

        public ClaimUserInfoBean getClaimUserInfo() {
            return claimUserInfo;
        }

        public void setClaimUserInfo(ClaimUserInfoBean claimUserInfo) {
            this.claimUserInfo = claimUserInfo;
        }

        /**
         * Mixes int price and quota fields with Object fields, whose runtime type is whatever the
         * mapper builds from the JSON value.
         */
        public static class ChatgptMemberPackageVOBean {

            private int id;
            private String name;
            private String newPackageName;
            private String discountPackageName;
            /**
             * Declared as Object, so with Gson a JSON string becomes a String, a number a Double
             * and an object a LinkedTreeMap; cast only after an instanceof check.
             */
            private Object description;
            private Object specialOfferDescription;
            private Object privilege;
            private String privilegeUrl;
            /**
             * durationDays is an int while firstPurchaseDurationDays is Object, so the
             * first-purchase duration can be null where the regular one reads 0.
             */
            private int durationDays;
            private Object durationDesc;
            private Object firstPurchaseDurationDays;
            private String periodUnit;
            /**
             * Prices are whole ints; with Gson, a fractional JSON number such as 9.9 in an int
             * field throws JsonSyntaxException, so the reply must send these as integers.
             */
            private int price;
            private int usdPrice;
            private int applePrice;
            private int crossedPrice;
            /**
             * Object, unlike the int prices around it, so it stays null when absent instead of
             * reading 0.
             */
            private Object firstPurchasePrice;
            private int renewalPricePlan1;
            private int renewalPricePlan2;
            /**
             * These counts are stored as received; nothing here checks that they are non-negative.
             */
            private int questionNumber;
            private int level;
            private int textQuestionNumber;
            private int imgGenerateNumber;
            private int chatOnlineSearchNumber;
            private int faceTranslateCount;
            /**
             * arrange and arraySort are separate int fields; nothing in this class sorts by
             * either.
             */
            private int arrange;
            private int arraySort;
            /**
             * isAuto is an int, not a boolean, so under Gson a JSON true or false here fails to
             * map; numeric values are expected.
             */
            private int isAuto;
            private Object productType;
            private Object signType;
            /**
             * The five status fields from here down are independent int codes, each defaulting to
             * 0 when missing.
             */
            private int faceTranslateStatus;
            private int syncTranslateStatus;
            private int realtimeAsrStatus;
            private int localAsrStatus;
            private int ttsStatus;
            private int cloudStorageMinutes;
            /**
             * Object despite its flag-like name, so it may arrive as a boolean, a number or null;
             * test its type before use.
             */
            private Object isPurchase;
            /**
             * Each store has a String id paired with an int type; an omitted id reads as null and
             * an omitted type as 0.
             */
            private String appleProductId;
            private int appleProductType;
            private String googleProductId;
            private int googleProductType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNewPackageName() {
                return newPackageName;
            }

            public void setNewPackageName(String newPackageName) {
                this.newPackageName = newPackageName;
            }

            public String getDiscountPackageName() {
                return discountPackageName;
            }

            public void setDiscountPackageName(String discountPackageName) {
                this.discountPackageName = discountPackageName;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public Object getSpecialOfferDescription() {
                return specialOfferDescription;
            }

            public void setSpecialOfferDescription(Object specialOfferDescription) {
                this.specialOfferDescription = specialOfferDescription;
            }

            public Object getPrivilege() {
                return privilege;
            }

            public void setPrivilege(Object privilege) {
                this.privilege = privilege;
            }

            public String getPrivilegeUrl() {
                return privilegeUrl;
            }

            public void setPrivilegeUrl(String privilegeUrl) {
                this.privilegeUrl = privilegeUrl;
            }

            public int getDurationDays() {
                return durationDays;
            }

            public void setDurationDays(int durationDays) {
                this.durationDays = durationDays;
            }

            public Object getDurationDesc() {
                return durationDesc;
            }

            public void setDurationDesc(Object durationDesc) {
                this.durationDesc = durationDesc;
            }

            public Object getFirstPurchaseDurationDays() {
                return firstPurchaseDurationDays;
            }

            public void setFirstPurchaseDurationDays(Object firstPurchaseDurationDays) {
                this.firstPurchaseDurationDays = firstPurchaseDurationDays;
            }

            public String getPeriodUnit() {
                return periodUnit;
            }

            public void setPeriodUnit(String periodUnit) {
                this.periodUnit = periodUnit;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getUsdPrice() {
                return usdPrice;
            }

            public void setUsdPrice(int usdPrice) {
                this.usdPrice = usdPrice;
            }

            public int getApplePrice() {
                return applePrice;
            }

            public void setApplePrice(int applePrice) {
                this.applePrice = applePrice;
            }

            public int getCrossedPrice() {
                return crossedPrice;
            }

            public void setCrossedPrice(int crossedPrice) {
                this.crossedPrice = crossedPrice;
            }

            public Object getFirstPurchasePrice() {
                return firstPurchasePrice;
            }

            public void setFirstPurchasePrice(Object firstPurchasePrice) {
                this.firstPurchasePrice = firstPurchasePrice;
            }

            public int getRenewalPricePlan1() {
                return renewalPricePlan1;
            }

            public void setRenewalPricePlan1(int renewalPricePlan1) {
                this.renewalPricePlan1 = renewalPricePlan1;
            }

            public int getRenewalPricePlan2() {
                return renewalPricePlan2;
            }

            public void setRenewalPricePlan2(int renewalPricePlan2) {
                this.renewalPricePlan2 = renewalPricePlan2;
            }

            public int getQuestionNumber() {
                return questionNumber;
            }

            public void setQuestionNumber(int questionNumber) {
                this.questionNumber = questionNumber;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getTextQuestionNumber() {
                return textQuestionNumber;
            }

            public void setTextQuestionNumber(int textQuestionNumber) {
                this.textQuestionNumber = textQuestionNumber;
            }

            public int getImgGenerateNumber() {
                return imgGenerateNumber;
            }

            public void setImgGenerateNumber(int imgGenerateNumber) {
                this.imgGenerateNumber = imgGenerateNumber;
            }

            public int getChatOnlineSearchNumber() {
                return chatOnlineSearchNumber;
            }

            public void setChatOnlineSearchNumber(int chatOnlineSearchNumber) {
                this.chatOnlineSearchNumber = chatOnlineSearchNumber;
            }

            public int getFaceTranslateCount() {
                return faceTranslateCount;
            }

            public void setFaceTranslateCount(int faceTranslateCount) {
                this.faceTranslateCount = faceTranslateCount;
            }

            public int getArrange() {
                return arrange;
            }

            public void setArrange(int arrange) {
                this.arrange = arrange;
            }

            public int getArraySort() {
                return arraySort;
            }

            public void setArraySort(int arraySort) {
                this.arraySort = arraySort;
            }

            public int getIsAuto() {
                return isAuto;
            }

            public void setIsAuto(int isAuto) {
                this.isAuto = isAuto;
            }

            public Object getProductType() {
                return productType;
            }

            public void setProductType(Object productType) {
                this.productType = productType;
            }

            public Object getSignType() {
                return signType;
            }

            public void setSignType(Object signType) {
                this.signType = signType;
            }

            public int getFaceTranslateStatus() {
                return faceTranslateStatus;
            }

            public void setFaceTranslateStatus(int faceTranslateStatus) {
                this.faceTranslateStatus = faceTranslateStatus;
            }

            public int getSyncTranslateStatus() {
                return syncTranslateStatus;
            }

            public void setSyncTranslateStatus(int syncTranslateStatus) {
                this.syncTranslateStatus = syncTranslateStatus;
            }

            public int getRealtimeAsrStatus() {
                return realtimeAsrStatus;
            }

            public void setRealtimeAsrStatus(int realtimeAsrStatus) {
                this.realtimeAsrStatus = realtimeAsrStatus;
            }

            public int getLocalAsrStatus() {
                return localAsrStatus;
            }

            public void setLocalAsrStatus(int localAsrStatus) {
                this.localAsrStatus = localAsrStatus;
            }

            public int getTtsStatus() {
                return ttsStatus;
            }

            public void setTtsStatus(int ttsStatus) {
                this.ttsStatus = ttsStatus;
            }

            public int getCloudStorageMinutes() {
                return cloudStorageMinutes;
            }

            public void setCloudStorageMinutes(int cloudStorageMinutes) {
                this.cloudStorageMinutes = cloudStorageMinutes;
            }

            public Object getIsPurchase() {
                return isPurchase;
            }

            public void setIsPurchase(Object isPurchase) {
                this.isPurchase = isPurchase;
            }

            public String getAppleProductId() {
                return appleProductId;
            }

            public void setAppleProductId(String appleProductId) {
                this.appleProductId = appleProductId;
            }

            public int getAppleProductType() {
                return appleProductType;
            }

            public void setAppleProductType(int appleProductType) {
                this.appleProductType = appleProductType;
            }

            public String getGoogleProductId() {
                return googleProductId;
            }

            public void setGoogleProductId(String googleProductId) {
                this.googleProductId = googleProductId;
            }

            public int getGoogleProductType() {
                return googleProductType;
            }

            public void setGoogleProductType(int googleProductType) {
                this.googleProductType = googleProductType;
            }
        }

        /**
         * Links uid to a package through memberPackageId; the start, end, create and update times
         * stay raw strings.
         */
        public static class ClaimChatgptMemberPackageVOBean {

            /**
             * This bean's own id, a separate field from memberPackageId and uid.
             */
            private int id;
            private int uid;
            /**
             * Nothing here checks that this equals the id in the package bean held alongside it.
             */
            private int memberPackageId;
            private String startTime;
            private String endTime;
            /**
             * sourceType and sourceId are kept as raw int codes and are not interpreted here.
             */
            private int sourceType;
            private int sourceId;
            private String createTime;
            private String updateTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getMemberPackageId() {
                return memberPackageId;
            }

            public void setMemberPackageId(int memberPackageId) {
                this.memberPackageId = memberPackageId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public int getSourceId() {
                return sourceId;
            }

            public void setSourceId(int sourceId) {
                this.sourceId = sourceId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Both fields may be null or empty independently; getInfo chooses between them.
         */
        public static class ClaimUserInfoBean {

            private String phone;
            private String email;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }


            // Prefers the phone number, falls back to the e-mail when no phone is set
            public String getInfo() {
                // TextUtils.isEmpty is true for null and for a zero-length string, so a phone of
                // null or "" both fall through to email; a whitespace-only phone such as " " is
                // not empty and is returned as it is.
                if (TextUtils.isEmpty(phone)) {
                    // email is returned unchanged, so with no phone and no email the result is
                    // null or ""; callers must handle both.
                    return email;
                } else {
                    return phone;
                }
            }
        }
    }
}
