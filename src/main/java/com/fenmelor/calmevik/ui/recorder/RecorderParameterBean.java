/*
 * Carries recorder language settings as a Parcelable: the recognition language and its numeric
 * type, the translation language, and two flags. Field defaults apply only to the no-argument
 * constructor; the full constructor and the Parcel constructor overwrite all five fields.
 * writeToParcel and the Parcel constructor must keep the same field order, since values are read
 * back by position, not by name.
 */
package com.fenmelor.calmevik.ui.recorder;

import android.os.Parcel;
import android.os.Parcelable;

public class RecorderParameterBean implements Parcelable {

    private String asrLanguage = "cn"; // 识别的语言
    private int asrLanguageType = 1;//识别的语言所对应的类型
    private String translateLanguage = "en"; // 翻译的语言
    private boolean isTranslate = false;//是否需要翻译
    private boolean translateLanguageUnable = true;//是否显示选择翻译语言
    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays of this
     * class.
     */
    public static final Creator<RecorderParameterBean> CREATOR = new Creator<RecorderParameterBean>() {
        @Override
        public RecorderParameterBean createFromParcel(Parcel in) {
            return new RecorderParameterBean(in);
        }

        @Override
        public RecorderParameterBean[] newArray(int size) {
            return new RecorderParameterBean[size];
        }
    };

    /**
     * Sets all five fields without checks; null strings are kept as given and written to the
     * parcel as null.
     */
    public RecorderParameterBean(String asrLanguage, int asrLanguageType,
                                 String translateLanguage, boolean isTranslate
            , boolean translateLanguageUnable) {
        this.asrLanguage = asrLanguage;
        this.asrLanguageType = asrLanguageType;
        this.translateLanguage = translateLanguage;
        this.isTranslate = isTranslate;
        this.translateLanguageUnable = translateLanguageUnable;
    }

    /**
     * Reads in exactly the order writeToParcel writes; any non-zero byte comes back as true.
     */
    protected RecorderParameterBean(Parcel in) {
        asrLanguage = in.readString();
        asrLanguageType = in.readInt();
        translateLanguage = in.readString();
        isTranslate = in.readByte() != 0;
        translateLanguageUnable = in.readByte() != 0;
    }

    public RecorderParameterBean() {
    }

    public String getAsrLanguage() {
        return asrLanguage;
    }

    public void setAsrLanguage(String asrLanguage) {
        this.asrLanguage = asrLanguage;
    }

    public int getAsrLanguageType() {
        return asrLanguageType;
    }

    public void setAsrLanguageType(int asrLanguageType) {
        this.asrLanguageType = asrLanguageType;
    }

    public String getTranslateLanguage() {
        return translateLanguage;
    }

    public void setTranslateLanguage(String translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    public boolean isTranslate() {
        return isTranslate;
    }

    public void setTranslate(boolean translate) {
        isTranslate = translate;
    }

    public boolean isTranslateLanguageUnable() {
        return translateLanguageUnable;
    }

    public void setTranslateLanguageUnable(boolean translateLanguageUnable) {
        this.translateLanguageUnable = translateLanguageUnable;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(asrLanguage);
        parcel.writeInt(asrLanguageType);
        parcel.writeString(translateLanguage);
        // Flags are stored as a byte of 1 or 0, matching the readByte != 0 test used when reading
        // back.
        parcel.writeByte((byte) (isTranslate ? 1 : 0));
        parcel.writeByte((byte) (translateLanguageUnable ? 1 : 0));
    }
}
