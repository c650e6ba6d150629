/*
 * Collects profile edits through setters: avatar URL, birthday and district strings, an int gender
 * and a pet-name string. Strings left unset stay null, while gender defaults to 0.
 */
package com.fenmelor.calmevik.network.request;

public class UpdateUserInfo {
    private String avatarUrl;
    private String birthday;
    private String district;
    private int gender;
    private String petName;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }
}
