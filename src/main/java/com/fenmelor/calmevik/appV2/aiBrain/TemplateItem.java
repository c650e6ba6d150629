package com.fenmelor.calmevik.appV2.aiBrain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One analysis template as the selection screen shows it. Parcelable, because the chosen item
 * travels back and forth in an Intent and is read with getParcelableExtra.
 */
public class TemplateItem implements Parcelable {
    public int id;
    public String name;
    public String desc;

    public TemplateItem(int id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    protected TemplateItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        desc = in.readString();
    }

    public static final Creator<TemplateItem> CREATOR = new Creator<TemplateItem>() {
        @Override
        public TemplateItem createFromParcel(Parcel in) {
            return new TemplateItem(in);
        }

        @Override
        public TemplateItem[] newArray(int size) {
            return new TemplateItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(desc);
    }
}
