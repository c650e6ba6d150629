/*
 * Response with a code and a list of DataDao records, each carrying text fields, an id and a
 * nested list of TranslationContentDataListDao entries. Both DataDao and its entry type implement
 * Parcelable, so a record and its entries can be written to a Parcel and rebuilt through their
 * CREATOR fields, with the entries carried inside the record's own parcel. TranslationContentData
 * is a separate pair of original and translated strings with getters only.
 */
package com.fenmelor.calmevik.network.result;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class TranslationContentResult extends BaseResult {
    private Integer code;
    private List<DataDao> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDao> getData() {
        return data;
    }

    public static class DataDao implements Parcelable {
        private String audioUrl;
        private String content;
        private String createTime;
        private int id;
        private String title;
        private List<DataDao.TranslationContentDataListDao> translationContentDataList;

        public DataDao() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them (audioUrl, content,
         * createTime, id, title, list); changing one side without the other shifts every later
         * read onto the wrong field.
         */
        protected DataDao(Parcel in) {
            audioUrl = in.readString();
            content = in.readString();
            createTime = in.readString();
            id = in.readInt();
            title = in.readString();
            // Rebuilds each entry through the entry type's CREATOR, matching writeTypedList in
            // writeToParcel.
            translationContentDataList = in.createTypedArrayList(DataDao.TranslationContentDataListDao.CREATOR);
        }

        /**
         * Used by Parcel readers to rebuild a DataDao from the stream and to size arrays of them.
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
            // 0 means the parcel carries no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(audioUrl);
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeInt(id);
            dest.writeString(title);
            // writeTypedList writes a marker for a null list, so a null list reads back as null
            // through createTypedArrayList.
            dest.writeTypedList(translationContentDataList);
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<DataDao.TranslationContentDataListDao> getTranslationContentDataList() {
            return translationContentDataList;
        }

        public static class TranslationContentDataListDao implements Parcelable {
            private String createTime;
            private String originalContent;
            private String translatedContent;
            private boolean index;

            public TranslationContentDataListDao() {
            }

            /**
             * Mirrors the order in writeToParcel: three strings, then the flag as one byte.
             */
            protected TranslationContentDataListDao(Parcel in) {
                createTime = in.readString();
                originalContent = in.readString();
                translatedContent = in.readString();
                // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
                index = in.readByte() != 0;
            }

            public static final Creator<TranslationContentDataListDao> CREATOR = new Creator<TranslationContentDataListDao>() {
                @Override
                public TranslationContentDataListDao createFromParcel(Parcel in) {
                    return new TranslationContentDataListDao(in);
                }

                @Override
                public TranslationContentDataListDao[] newArray(int size) {
                    return new TranslationContentDataListDao[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(createTime);
                dest.writeString(originalContent);
                dest.writeString(translatedContent);
                // The boolean is stored as a byte, 1 for true and 0 for false, because the reader
                // decodes it with != 0.
                dest.writeByte((byte) (index ? 1 : 0));
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOriginalContent() {
                return originalContent;
            }

            public String getTranslatedContent() {
                return translatedContent;
            }

            /**
             * The flag has a setter but no getter here; it still travels through the parcel.
             */
            public void setIndex(boolean index) {
                this.index = index;
            }
        }
    }

    /**
     * Plain pair of original and translated text with getters only; unlike the entry type above,
     * it is not Parcelable.
     */
    public static class TranslationContentData {
        private String originalContent;
        private String translatedContent;

        public String getOriginalContent() {
            return originalContent;
        }

        public String getTranslatedContent() {
            return translatedContent;
        }
    }
}
