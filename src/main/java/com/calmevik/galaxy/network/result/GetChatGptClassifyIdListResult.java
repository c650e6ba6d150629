/*
 * Response listing chat assistants, each a DataDTO that can be written into a Parcel and read back
 * from it. writeToParcel and the Parcel constructor move the same eleven fields in the same order,
 * and only that keeps a DataDTO intact through the trip; CREATOR is what Android calls to rebuild
 * one.
 */
package com.calmevik.galaxy.network.result;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The chat assistants of one category, or the recently used ones. A DataDTO also opens a chat:
 * it is handed to AiChatGptXinActivity as the "data" extra.
 */
public class GetChatGptClassifyIdListResult extends BaseResult {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Parcelable {

        private int id;
        private int type;
        private String name;
        private String img;
        private String classifyImg;
        private String classifyName;
        private String content;
        private String description;
        private String extrasQuestion;
        private int supportOnlineSearch;
        private int isStoreChatHistory;

        /**
         * Leaves every field at 0 or null, for the caller or the JSON reader to fill.
         */
        public DataDTO() {
        }

        /**
         * Builds an entry from four strings only; id, type and both flags stay 0, and
         * classifyName, content and extrasQuestion stay null.
         */
        public DataDTO(String img, String classifyImg, String name, String description) {
            this.img = img;
            this.classifyImg = classifyImg;
            this.name = name;
            this.description = description;
        }

        /**
         * Reads in exactly the order writeToParcel writes: two ints, seven strings, two ints. A
         * new field must go at the same position in both, or every later field is read from the
         * wrong slot.
         */
        protected DataDTO(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            name = in.readString();
            img = in.readString();
            classifyImg = in.readString();
            classifyName = in.readString();
            content = in.readString();
            description = in.readString();
            extrasQuestion = in.readString();
            supportOnlineSearch = in.readInt();
            isStoreChatHistory = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(name);
            dest.writeString(img);
            dest.writeString(classifyImg);
            dest.writeString(classifyName);
            dest.writeString(content);
            dest.writeString(description);
            dest.writeString(extrasQuestion);
            dest.writeInt(supportOnlineSearch);
            dest.writeInt(isStoreChatHistory);
        }

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor.
            return 0;
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                // Returns an array of nulls of the given size for Parcel to fill.
                return new DataDTO[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public String getClassifyImg() {
            return classifyImg;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getExtrasQuestion() {
            return extrasQuestion;
        }

        /**
         * id, type, name, extrasQuestion and both flags have setters, so a caller can adjust an
         * entry before it is parcelled and handed on.
         */
        public void setExtrasQuestion(String extrasQuestion) {
            this.extrasQuestion = extrasQuestion;
        }

        public int getSupportOnlineSearch() {
            return supportOnlineSearch;
        }

        public void setSupportOnlineSearch(int supportOnlineSearch) {
            this.supportOnlineSearch = supportOnlineSearch;
        }

        public void setIsStoreChatHistory(int isStoreChatHistory) {
            this.isStoreChatHistory = isStoreChatHistory;
        }
    }
}
