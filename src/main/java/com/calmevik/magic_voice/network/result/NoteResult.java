/*
 * A typed response of the note list, whose data is a DataDTO with a total count and a list of
 * RecordsDTO notes. Each RecordsDTO implements Parcelable and writes and reads its seven stored
 * fields in one fixed order. That lets a note be put into an Intent or Bundle and rebuilt on the
 * other side. The position field stays outside that exchange and has to be assigned again on a
 * rebuilt note.
 */
package com.calmevik.magic_voice.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NoteResult extends BaseCommonResult<NoteResult.DataDTO> {

    public static class DataDTO {
        private int total;
        /**
         * The list starts as null until it is set, so callers should null-check it before
         * iterating.
         */
        private List<RecordsDTO> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * Parcelable so that a note can be handed to the note screen in an Intent; the list
         * position is not part of the parcel.
         */
        public static class RecordsDTO implements Parcelable {
            private int id;
            private String title;
            private String content;
            private String originalContent;
            private String createTime;
            private int type;
            /**
             * isInitData is an int flag rather than a boolean, so it is written and read with
             * writeInt and readInt like id and type.
             */
            private int isInitData;
            /**
             * Being transient keeps position out of Java serialization and out of serializers that
             * honour the modifier. A note rebuilt through the parcel constructor starts with
             * position 0.
             */
            private transient int position;

            /**
             * The no-argument constructor creates an empty note whose fields are then filled
             * through the setters.
             */
            public RecordsDTO() {
            }

            /**
             * This constructor reads the fields in exactly the order writeToParcel writes them:
             * the int id, four strings, then type and isInitData. A new field must be added at the
             * same place in both methods, or every later field is read from the wrong slot.
             */
            protected RecordsDTO(Parcel in) {
                id = in.readInt();
                title = in.readString();
                content = in.readString();
                originalContent = in.readString();
                createTime = in.readString();
                type = in.readInt();
                isInitData = in.readInt();
            }

            /**
             * Parcelable requires this public static CREATOR field; the framework uses it to
             * rebuild notes from a Parcel and to allocate arrays of them.
             */
            public static final Creator<RecordsDTO> CREATOR = new Creator<RecordsDTO>() {
                @Override
                public RecordsDTO createFromParcel(Parcel in) {
                    return new RecordsDTO(in);
                }

                @Override
                public RecordsDTO[] newArray(int size) {
                    return new RecordsDTO[size];
                }
            };

            /**
             * This returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The flags are ignored because every field is a primitive or a String. writeString
             * accepts null and readString returns it, so a null title or content survives the
             * round trip.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(content);
                dest.writeString(originalContent);
                dest.writeString(createTime);
                dest.writeInt(type);
                dest.writeInt(isInitData);
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getOriginalContent() {
                return originalContent;
            }

            public void setOriginalContent(String originalContent) {
                this.originalContent = originalContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsInitData() {
                return isInitData;
            }

            public void setIsInitData(int isInitData) {
                this.isInitData = isInitData;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
