/*
 * Exposes an Integer code and a list of translation records. Each DataDao holds a create-time
 * string, an int id and the original and translated text, and implements Android's Parcelable so
 * it can be passed through a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: createTime, id, originalContent, translatedContent.
 */
package com.fenmelor.calmevik.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AudioTranslationResult extends BaseResult {
    private Integer code;
    private List<DataDao> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDao> getData() {
        return data;
    }

    public static class DataDao implements Parcelable {
        private String createTime;
        private int id;
        private String originalContent;
        private String translatedContent;

        public DataDao() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them; swapping two reads would
         * put strings into the wrong fields or misread the int.
         */
        protected DataDao(Parcel in) {
            createTime = in.readString();
            id = in.readInt();
            originalContent = in.readString();
            translatedContent = in.readString();
        }

        /**
         * Parcelable needs this CREATOR so the framework can rebuild DataDao objects and arrays
         * from a Parcel.
         */
        public static final Creator<DataDao> CREATOR = new Creator<DataDao>() {
            @Override
            public DataDao createFromParcel(Parcel in) {
                return new DataDao(in);
            }

            @Override
            public DataDao[] newArray(int size) {
                return new DataDao[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeInt(id);
            dest.writeString(originalContent);
            dest.writeString(translatedContent);
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public String getTranslatedContent() {
            return translatedContent;
        }
    }
}
