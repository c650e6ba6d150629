/*
 * Holds a set of settings and passes them between Android components as a Parcelable: a language
 * name and id, a level, a length and a style entry. The Parcel constructor, readFromParcel and
 * writeToParcel share one field order: language, languageId, level, length, style. CREATOR builds
 * new instances through the Parcel constructor.
 */
package com.calmevik.magic_voice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AiTransferSettingConfig implements Parcelable {
    private String language = ""; // 语言
    private int languageId = 1; // 创作语言
    private int level = 2;
    /**
     * The default 1 equals LengthType.SHORT, but the field carries no annotation and accepts any
     * int.
     */
    private int length = 1; // 创作长度
    /**
     * Defaults to a placeholder entry with id -1 and no title or description, so getStyle is
     * non-null on a fresh instance. After unparceling it holds whatever was written, which can be
     * null.
     */
    private ContentBean style = new ContentBean(-1, null, null); // 创作风格

    public AiTransferSettingConfig() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a mismatch would shift every later
     * value. The style entry is resolved with ContentBean's class loader.
     */
    protected AiTransferSettingConfig(Parcel in) {
        language = in.readString();
        languageId = in.readInt();
        level = in.readInt();
        length = in.readInt();
        style = in.readParcelable(ContentBean.class.getClassLoader());
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ContentBean getStyle() {
        return style;
    }

    public void setStyle(ContentBean style) {
        this.style = style;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.language);
        dest.writeInt(this.languageId);
        dest.writeInt(this.level);
        dest.writeInt(this.length);
        dest.writeParcelable(this.style, flags);
    }

    /**
     * Refills this existing instance in the same order as the Parcel constructor and overwrites
     * every field, style included.
     */
    public void readFromParcel(Parcel source) {
        this.language = source.readString();
        this.languageId = source.readInt();
        this.level = source.readInt();
        this.length = source.readInt();
        this.style = source.readParcelable(ContentBean.class.getClassLoader());
    }

    /**
     * Android looks up this exact public static field name when rebuilding instances from a
     * parcel.
     */
    public static final Parcelable.Creator<AiTransferSettingConfig> CREATOR = new Parcelable.Creator<AiTransferSettingConfig>() {
        @Override
        public AiTransferSettingConfig createFromParcel(Parcel source) {
            return new AiTransferSettingConfig(source);
        }

        @Override
        public AiTransferSettingConfig[] newArray(int size) {
            return new AiTransferSettingConfig[size];
        }
    };

    @Override
    public String toString() {
        return "AiTransferSettingConfig{" +
                "language='" + language + '\'' +
                ", languageId=" + languageId +
                ", level=" + level +
                ", length=" + length +
                ", style=" + style +
                '}';
    }
}
