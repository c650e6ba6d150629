/*
 * Maps a JSON response whose data is a list of packages through Gson annotations; each package has
 * an id, name, description, durationDays, prices, counts and several optional Integer fields. Each
 * package implements Parcelable: writeToParcel writes primitives directly, and writes every
 * nullable Integer as a presence byte followed by its int only when present. The Parcel
 * constructor reverses this in the same sequence. The level field is parsed from JSON but never
 * parcelled.
 */
package com.calmevik.galaxy.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * code stays 0, and msg and data stay null, when the JSON omits their keys.
 */
public class GetChatgptMemberPackageListResult extends BaseResult {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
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
     * One package. Fields typed Integer rather than int can be null, meaning the JSON key was
     * absent or null, and that null survives parcelling.
     */
    public static class DataDTO implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("durationDays")
        private int durationDays;
        @SerializedName("price")
        private int price;
        @SerializedName("crossedPrice")
        private int crossedPrice;
        @SerializedName("questionNumber")
        private int questionNumber;
        @SerializedName("selected")
        private boolean selected;
        /**
         * Boxed so that a missing value stays null instead of becoming 0; the same holds for
         * arrange, textQuestionNumber, imgGenerateNumber and arraySort.
         */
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
        @SerializedName("arraySort")
        private Integer arraySort;
        @SerializedName("specialOfferDescription")
        private String specialOfferDescription;

        /**
         * Typed Object, so Gson stores whatever JSON value arrives, for instance a number as a
         * Double or an object as a map. It is not written to the parcel, so a restored copy has
         * null here.
         */
        @SerializedName("level")
        private Object level;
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
         * Mirrors writeToParcel: each read must match the write at the same position, including
         * the presence byte before every Integer.
         */
        protected DataDTO(Parcel in) {
            id = in.readInt();
            name = in.readString();
            description = in.readString();
            durationDays = in.readInt();
            price = in.readInt();
            crossedPrice = in.readInt();
            questionNumber = in.readInt();
            selected = in.readByte() != 0;
            // A 0 byte means the writer had null and wrote no int, so none is read; any other byte
            // means an int follows.
            if (in.readByte() == 0) {
                isPurchase = null;
            } else {
                isPurchase = in.readInt();
            }
            // Example: arrange = 5 is stored as byte 1 followed by int 5, while arrange = null is
            // stored as the single byte 0.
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
            // privilege is read between imgGenerateNumber and arraySort, not in declaration order,
            // because that is where writeToParcel puts it.
            privilege = in.readString();
            if (in.readByte() == 0) {
                arraySort = null;
            } else {
                arraySort = in.readInt();
            }
            // This is the last value read; level is skipped and stays null.
            specialOfferDescription = in.readString();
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

        /**
         * Returns null when the key was missing, so callers comparing it with an int must check
         * for null before unboxing.
         */
        public Integer getIsPurchase() {
            return isPurchase;
        }

        public void setIsPurchase(Integer isPurchase) {
            this.isPurchase = isPurchase;
        }

        /**
         * The field order here defines the parcel layout; changing it requires the same change in
         * the Parcel constructor.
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
            // selected takes one byte, 1 for true or 0 for false.
            dest.writeByte((byte) (selected ? 1 : 0));
            // The null check comes first because writeInt takes an int, and auto-unboxing a null
            // Integer would throw a NullPointerException.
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
            // Strings need no presence byte, because writeString handles null itself.
            dest.writeString(privilege);
            if (arraySort == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(arraySort);
            }
            dest.writeString(specialOfferDescription);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android requires this static CREATOR to recreate DataDTO objects and arrays from a
         * Parcel.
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
    }
}
