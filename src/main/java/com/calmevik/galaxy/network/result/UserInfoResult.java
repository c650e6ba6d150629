/*
 * User info response: an Integer code, a message and a DataDTO for the user. The DataDTO
 * implements Parcelable by hand: writeToParcel writes id, username, nickname and avatarUrl in that
 * order, and the Parcel constructor, which CREATOR calls, reads them back in the same order.
 */
package com.calmevik.galaxy.network.result;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoResult extends BaseResult {

    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * The signed-in user, kept in MMKV as a Parcelable.
     */
    public static class DataDTO implements Parcelable {

        private int id;
        private String username;
        private String nickname;
        private String avatarUrl;

        public DataDTO() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field in one method without the other shifts every later value.
         */
        protected DataDTO(Parcel in) {
            id = in.readInt();
            username = in.readString();
            nickname = in.readString();
            avatarUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(username);
            dest.writeString(nickname);
            dest.writeString(avatarUrl);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are 0.
            return 0;
        }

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

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
