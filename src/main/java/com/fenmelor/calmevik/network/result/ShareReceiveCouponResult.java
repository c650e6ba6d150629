/*
 * Models the reply to a coupon request. Gson fills code, msg and data from the JSON keys named in
 * @SerializedName, and the nested DataDTO carries the coupon and box fields. Only DataDTO
 * implements Parcelable, so it can travel in an Intent or Bundle without the outer result.
 * writeToParcel, the Parcel constructor and readFromParcel must all walk the same nine fields in
 * the same order, or values land in the wrong fields.
 */
package com.fenmelor.calmevik.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareReceiveCouponResult extends BaseResult {

    /**
     * Boxed Integer rather than int, so a reply without a code key leaves it null instead of 0;
     * callers must null-check before unboxing.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the reply has no data object or sends JSON null for it.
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
     * Every numeric field is boxed, so absent keys stay null and still come back as null after a
     * parcel round trip.
     */
    public static class DataDTO implements Parcelable {

        @SerializedName("couponId")
        private Integer couponId;
        @SerializedName("boxId")
        private Integer boxId;
        @SerializedName("discountsAmount")
        private Integer discountsAmount;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName("state")
        private Integer state;
        @SerializedName("boxName")
        private String boxName;
        @SerializedName("status")
        private Integer status;
        @SerializedName("coverImg")
        private String coverImg;

        public Integer getCouponId() {
            return couponId;
        }

        public void setCouponId(Integer couponId) {
            this.couponId = couponId;
        }

        public Integer getBoxId() {
            return boxId;
        }

        public void setBoxId(Integer boxId) {
            this.boxId = boxId;
        }

        public Integer getDiscountsAmount() {
            return discountsAmount;
        }

        public void setDiscountsAmount(Integer discountsAmount) {
            this.discountsAmount = discountsAmount;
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

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getBoxName() {
            return boxName;
        }

        public void setBoxName(String boxName) {
            this.boxName = boxName;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each Integer with its type, so null survives the round trip, and
            // writeString accepts null too. The order is couponId, boxId, discountsAmount,
            // startTime, endTime, state, boxName, status, coverImg. A new field must go in at the
            // same position here and in both readers.
            dest.writeValue(this.couponId);
            dest.writeValue(this.boxId);
            dest.writeValue(this.discountsAmount);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeValue(this.state);
            dest.writeString(this.boxName);
            dest.writeValue(this.status);
            dest.writeString(this.coverImg);
        }

        /**
         * Overwrites this instance from a Parcel in the writeToParcel order; it repeats the Parcel
         * constructor step for step, so the two must change together.
         */
        public void readFromParcel(Parcel source) {
            // The cast holds only because writeValue stored an Integer or null at this position; a
            // reordered write gives a ClassCastException or a wrong value.
            this.couponId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.boxId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.discountsAmount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.startTime = source.readString();
            this.endTime = source.readString();
            this.state = (Integer) source.readValue(Integer.class.getClassLoader());
            this.boxName = source.readString();
            this.status = (Integer) source.readValue(Integer.class.getClassLoader());
            this.coverImg = source.readString();
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-arg one, so it is kept
         * explicitly for code that creates an empty DataDTO and fills it with setters.
         */
        public DataDTO() {
        }

        protected DataDTO(Parcel in) {
            this.couponId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.boxId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.discountsAmount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.state = (Integer) in.readValue(Integer.class.getClassLoader());
            this.boxName = in.readString();
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
            this.coverImg = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild DataDTO from a Parcel.
         * createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays
         * when a list or array of DataDTO is unmarshalled.
         */
        public static final Parcelable.Creator<DataDTO> CREATOR = new Parcelable.Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };
    }
}
