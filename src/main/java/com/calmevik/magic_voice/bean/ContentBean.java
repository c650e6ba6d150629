/*
 * Describes one selectable entry by id, title and description, plus a translation language code
 * and a translation language id, and passes it between components as a Parcelable. The Parcel
 * constructor and readFromParcel both read back what writeToParcel wrote, in the same order.
 * equals compares all five fields, while hashCode uses four of them.
 */
package com.calmevik.magic_voice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ContentBean implements Parcelable {
    private int id;
    private String title;
    private String des;
    /**
     * The three-argument constructor keeps "en"; the four-argument one replaces it with whatever
     * is passed, null included.
     */
    private String baiduTranslateLanguage = "en"; // 百度翻译语言代码
    /**
     * Only the Parcel constructor sets this among the constructors, so it stays -1 until
     * setTranslateLanguageId is called.
     */
    private int translateLanguageId = -1;

    public ContentBean(int id, String title, String des, String baiduTranslateLanguage) {
        this.id = id;
        this.title = title;
        this.des = des;
        this.baiduTranslateLanguage = baiduTranslateLanguage;

    }

    /**
     * Field initializers run first, then every value is replaced by the parcel's contents in
     * writeToParcel's order.
     */
    protected ContentBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        des = in.readString();
        baiduTranslateLanguage = in.readString();
        translateLanguageId = in.readInt();
    }

    public int getTranslateLanguageId() {
        return translateLanguageId;
    }

    public void setTranslateLanguageId(int translateLanguageId) {
        this.translateLanguageId = translateLanguageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getBaiduTranslateLanguage() {
        return baiduTranslateLanguage;
    }

    public void setBaiduTranslateLanguage(String baiduTranslateLanguage) {
        this.baiduTranslateLanguage = baiduTranslateLanguage;
    }

    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel in) {
            return new ContentBean(in);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };

    public ContentBean(int id, String title, String des) {
        this.id = id;
        this.title = title;
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.des);
        dest.writeString(this.baiduTranslateLanguage);
        dest.writeInt(this.translateLanguageId);
    }

    /**
     * Overwrites this instance in place and must read in the same order as writeToParcel and the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.title = source.readString();
        this.des = source.readString();
        this.baiduTranslateLanguage = source.readString();
        this.translateLanguageId = source.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentBean that = (ContentBean) o;
        // translateLanguageId counts here but not in hashCode. Beans that are equal still share
        // every hashed field, so their hashes match.
        return id == that.id && Objects.equals(title, that.title) && Objects.equals(des, that.des) && Objects.equals(baiduTranslateLanguage, that.baiduTranslateLanguage) && translateLanguageId == that.translateLanguageId;
    }

    @Override
    public int hashCode() {
        // Beans that differ only in translateLanguageId get the same hash but compare unequal.
        return Objects.hash(id, title, des, baiduTranslateLanguage);
    }

    @Override
    public String toString() {
        return "ContentBean{" + "id=" + id +
                ", title='" + title + '\'' +
                ", des='" + des + '\'' +
                ", baiduTranslateLanguage='" + baiduTranslateLanguage + '\'' +
                ", translateLanguageId=" + translateLanguageId +
                '}';
    }

}
