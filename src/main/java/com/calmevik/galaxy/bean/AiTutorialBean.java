/*
 * Carries one AI tutorial between screens as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR is what Android uses to rebuild the
 * object. A new field must therefore go at the same place in both. Only favoritesStatus and index
 * have setters, so they are the only fields that change after construction.
 */
package com.calmevik.galaxy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One AI tutorial (course) as the course list and its detail screen show it. index is the
 * row it was opened from, so a change made on the detail screen can be sent back to that row.
 */
public class AiTutorialBean implements Parcelable {

    private int id;
    private String title;
    private String content;
    private String imgUrl;
    private String officialWebsite;
    private int type;
    private int favoritesStatus;
    /**
     * Neither constructor sets this, so it stays 0 until setIndex is called. It is still written
     * to the parcel, so its value survives parceling.
     */
    private int index;

    public AiTutorialBean() {
    }

    public AiTutorialBean(int id, String title, String content, String imgUrl, String officialWebsite, int type, int favoritesStatus) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.officialWebsite = officialWebsite;
        this.type = type;
        this.favoritesStatus = favoritesStatus;
    }

    /**
     * Leaves id, type and favoritesStatus at 0.
     */
    public AiTutorialBean(String title, String content, String imgUrl, String officialWebsite) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.officialWebsite = officialWebsite;
    }

    protected AiTutorialBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        imgUrl = in.readString();
        officialWebsite = in.readString();
        type = in.readInt();
        favoritesStatus = in.readInt();
        index = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imgUrl);
        dest.writeString(officialWebsite);
        dest.writeInt(type);
        dest.writeInt(favoritesStatus);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<AiTutorialBean> CREATOR = new Creator<AiTutorialBean>() {
        @Override
        public AiTutorialBean createFromParcel(Parcel in) {
            return new AiTutorialBean(in);
        }

        @Override
        public AiTutorialBean[] newArray(int size) {
            return new AiTutorialBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public int getType() {
        return type;
    }

    public int getFavoritesStatus() {
        return favoritesStatus;
    }

    public void setFavoritesStatus(int favoritesStatus) {
        this.favoritesStatus = favoritesStatus;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
