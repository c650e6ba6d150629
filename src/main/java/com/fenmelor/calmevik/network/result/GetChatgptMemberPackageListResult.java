/*
 * Holds the Gson-mapped reply of a membership package list: a status code, a message and package
 * entries with price, duration, quota counts and store product details. Each entry also implements
 * Parcelable so it can travel between Android components. writeToParcel writes a fixed sequence of
 * fields, the Parcel constructor reads the same sequence back, and CREATOR is the entry point the
 * platform calls. usdPrice, isAuto, signType, periodUnit and level are not written, so a copy
 * rebuilt from a Parcel holds null for them.
 */
package com.fenmelor.calmevik.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetChatgptMemberPackageListResult extends BaseResult {
    /**
     * A primitive int, so a missing "code" key reads as 0 rather than null.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when "data" is absent or JSON null; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Has no no-arg constructor, only the protected Parcel one, so Gson creates instances without
     * running any constructor. Fields start at Java defaults (0, false, null) until the JSON fills
     * them.
     */
    public static class DataDTO implements android.os.Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("durationDays")
        private int durationDays;
        /**
         * price and crossedPrice are ints, so a fractional JSON value such as 9.5 makes Gson fail
         * the whole parse with a syntax exception.
         */
        @SerializedName("price")
        private int price;
        @SerializedName("crossedPrice")
        private int crossedPrice;
        @SerializedName("questionNumber")
        private int questionNumber;
        @SerializedName("isPurchase")
        private Integer isPurchase;
        @SerializedName("arrange")
        private Integer arrange;
        @SerializedName("textQuestionNumber")
        private Integer textQuestionNumber;
        @SerializedName("imgGenerateNumber")
        private Integer imgGenerateNumber;
        @SerializedName("privilege")
        private String privilege;
        /**
         * Typed as Object and never parcelled; its class depends on the JSON value, for example
         * Double for a number.
         */
        @SerializedName("level")
        private Object level;
        @SerializedName("arraySort")
        private Integer arraySort;
        @SerializedName("specialOfferDescription")
        private String specialOfferDescription;
        @SerializedName("googleProductId")
        private String googleProductId;
        @SerializedName("googleProductType")
        private Integer googleProductType;
        /**
         * These accessors serve usdPrice, which is declared just below them; the Parcel code
         * neither writes nor reads it.
         */
        public Integer getUsdPrice() {
            return usdPrice;
        }

        public void setUsdPrice(Integer usdPrice) {
            this.usdPrice = usdPrice;
        }

        @SerializedName("usdPrice")
        private Integer usdPrice;
        public String getGoogleProductId() {
            return googleProductId;
        }

        public void setGoogleProductId(String googleProductId) {
            this.googleProductId = googleProductId;
        }

        public Integer getGoogleProductType() {
            return googleProductType;
        }

        public void setGoogleProductType(Integer googleProductType) {
            this.googleProductType = googleProductType;
        }

        public Integer getIsAuto() {
            return isAuto;
        }

        public void setIsAuto(Integer isAuto) {
            this.isAuto = isAuto;
        }

        public Integer getSignType() {
            return signType;
        }

        public void setSignType(Integer signType) {
            this.signType = signType;
        }
        /**
         * isAuto, signType and periodUnit come from JSON only. They are left out of the Parcel
         * sequence, so they are null after a round trip.
         */
        @SerializedName("isAuto")
        private Integer isAuto;
        @SerializedName("signType")
        private Integer signType;
        public String getPeriodUnit() {
            return periodUnit;
        }

        public void setPeriodUnit(String periodUnit) {
            this.periodUnit = periodUnit;
        }
        @SerializedName("periodUnit")
        private String periodUnit;

        public Integer getArraySort() {
            return arraySort;
        }

        public void setArraySort(Integer arraySort) {
            this.arraySort = arraySort;
        }

        public String getSpecialOfferDescription() {
            return specialOfferDescription;
        }

        public void setSpecialOfferDescription(String specialOfferDescription) {
            this.specialOfferDescription = specialOfferDescription;
        }

        /**
         * The Parcelable contract requires this public static CREATOR. createFromParcel delegates
         * to the Parcel constructor, and newArray returns an array of the given size whose slots
         * are all null.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };
        /**
         * Can be set from a "selected" JSON key or by setSelected, and is parcelled as one byte
         * right after questionNumber.
         */
        @SerializedName("selected")
        private boolean selected;

        public int getId() {
            return id;
        }

        public Integer getArrange() {
            return arrange;
        }

        public void setArrange(Integer arrange) {
            this.arrange = arrange;
        }



        public Integer getTextQuestionNumber() {
            return textQuestionNumber;
        }

        public void setTextQuestionNumber(Integer textQuestionNumber) {
            this.textQuestionNumber = textQuestionNumber;
        }

        public Integer getImgGenerateNumber() {
            return imgGenerateNumber;
        }

        public void setImgGenerateNumber(Integer imgGenerateNumber) {
            this.imgGenerateNumber = imgGenerateNumber;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        /**
         * Must read exactly the sequence writeToParcel writes: eight fixed values, then the
         * nullable and string fields interleaved. Swapping any two reads shifts every later value,
         * for example putting name's text into description.
         */
        protected DataDTO(Parcel in) {
            id = in.readInt();
            name = in.readString();
            description = in.readString();
            durationDays = in.readInt();
            price = in.readInt();
            crossedPrice = in.readInt();
            questionNumber = in.readInt();
            // Decodes the boolean written as 1 or 0; any nonzero byte counts as true.
            selected = in.readByte() != 0;
            // Each nullable Integer is preceded by a flag byte. Flag 0 means null and no int
            // follows; any other flag means an int comes next. For example, isPurchase 3 is
            // written as 1 then 3 and read back as 3.
            if (in.readByte() == 0) {
                isPurchase = null;
            } else {
                isPurchase = in.readInt();
            }

            if (in.readByte() == 0) {
                arrange = null;
            } else {
                arrange = in.readInt();
            }

            if (in.readByte() == 0) {
                textQuestionNumber = null;
            } else {
                textQuestionNumber = in.readInt();
            }

            if (in.readByte() == 0) {
                imgGenerateNumber = null;
            } else {
                imgGenerateNumber = in.readInt();
            }
            // privilege sits between imgGenerateNumber and arraySort, matching its place in
            // writeToParcel; Parcel strings carry their own null marker, so no flag byte is
            // needed.
            privilege = in.readString();
            if (in.readByte() == 0) {
                arraySort = null;
            } else {
                arraySort = in.readInt();
            }
            // The two strings are read back to back, then googleProductType's flag byte comes
            // last.
            specialOfferDescription = in.readString();
            googleProductId = in.readString();
            if (in.readByte() == 0) {
                googleProductType = null;
            } else {
                googleProductType = in.readInt();
            }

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDurationDays() {
            return durationDays;
        }

        public void setDurationDays(int durationDays) {
            this.durationDays = durationDays;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getCrossedPrice() {
            return crossedPrice;
        }

        public void setCrossedPrice(int crossedPrice) {
            this.crossedPrice = crossedPrice;
        }

        public int getQuestionNumber() {
            return questionNumber;
        }

        public void setQuestionNumber(int questionNumber) {
            this.questionNumber = questionNumber;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Integer getIsPurchase() {
            return isPurchase;
        }

        public void setIsPurchase(Integer isPurchase) {
            this.isPurchase = isPurchase;
        }

        /**
         * Returns 0 because none of the parcelled fields are file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order the Parcel constructor reads them; a field added here
         * must be read at the same position there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeInt(durationDays);
            dest.writeInt(price);
            dest.writeInt(crossedPrice);
            dest.writeInt(questionNumber);
            // The boolean is written as a single byte, 1 for true and 0 for false.
            dest.writeByte((byte) (selected ? 1 : 0));

            // Writes flag 0 alone for null, or flag 1 followed by the value; the same pattern
            // repeats for each nullable Integer below.
            if (isPurchase == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(isPurchase);
            }

            if (arrange == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(arrange);
            }

            if (textQuestionNumber == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(textQuestionNumber);
            }

            if (imgGenerateNumber == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(imgGenerateNumber);
            }
            // Parcel.writeString accepts null and readString returns it as null, so strings need
            // no separate flag.
            dest.writeString(privilege);
            if (arraySort == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(arraySort);
            }
            dest.writeString(specialOfferDescription);
            dest.writeString(googleProductId);
            // googleProductType is the last item in the sequence; anything appended after it must
            // also be read after it in the constructor.
            if (googleProductType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(googleProductType);
            }

        }
    }
}
