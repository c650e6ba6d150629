/*
 * Carries an int status code and one user profile. The profile holds contact, avatar, naming,
 * birthday and district strings plus a membership package id, package name and expiration time.
 * Whether absence can be detected depends on the type: gender and package id are ints that read 0
 * when unset, while height is a boxed Integer and weight a boxed Float, and both can be null.
 */
package com.fenmelor.calmevik.network.result;

public class GetUserInfoResult extends BaseResult {
    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String avatarUrl;
        private String birthday;
        /**
         * The expiration time is a string, so comparing it with the current time needs parsing by
         * the caller.
         */
        private String chatgptMemberExpirationTime;
        private int chatgptMemberPackageId;
        private String chatgptMemberPackageName;
        private String district;
        private String email;
        private int gender;
        private Integer height;
        private String petName;
        private String phone;
        private String showNickName;
        private String uid;
        /**
         * A boxed Float, so unboxing a null weight for arithmetic throws NullPointerException.
         */
        private Float weight;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getChatgptMemberExpirationTime() {
            return chatgptMemberExpirationTime;
        }

        public int getChatgptMemberPackageId() {
            return chatgptMemberPackageId;
        }

        public String getChatgptMemberPackageName() {
            return chatgptMemberPackageName;
        }

        public String getDistrict() {
            return district;
        }

        public String getEmail() {
            return email;
        }

        public int getGender() {
            return gender;
        }

        public Integer getHeight() {
            return height;
        }

        public String getPetName() {
            return petName;
        }

        public String getPhone() {
            return phone;
        }

        public String getShowNickName() {
            return showNickName;
        }

        public String getUid() {
            return uid;
        }

        public Float getWeight() {
            return weight;
        }
    }
}
