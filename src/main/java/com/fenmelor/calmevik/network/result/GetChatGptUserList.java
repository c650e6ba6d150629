/*
 * Carries a boxed status code and a list of chat entries. Each entry holds avatar and image urls,
 * a conversation id, a creation time, an int id, a name, a prompt, sent and received text, a style
 * string and two flags named showErr and showLoading. Entries implement Parcelable, and the Parcel
 * constructor must read the twelve fields in the exact order writeToParcel writes them.
 */
package com.fenmelor.calmevik.network.result;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetChatGptUserList extends BaseResult {
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Parcelable {
        private String avatarUrl;
        private String conversationId;
        private String createTime;
        private int id;
        private String imgUrl;
        private String name;
        private String prompt;
        private String receiveContent;
        private String sendContent;
        private String style;
        /**
         * Both flags have getters but no setters, so within this class only the Parcel constructor
         * assigns them.
         */
        private boolean showErr;
        private boolean showLoading;

        public DataDTO() {
        }

        /**
         * Mirrors writeToParcel field by field. A new field must go in at the same position in
         * both methods, or later reads pick up the wrong values.
         */
        protected DataDTO(Parcel in) {
            avatarUrl = in.readString();
            conversationId = in.readString();
            createTime = in.readString();
            id = in.readInt();
            imgUrl = in.readString();
            name = in.readString();
            prompt = in.readString();
            receiveContent = in.readString();
            sendContent = in.readString();
            style = in.readString();
            // Each boolean travels as one byte: any non-zero byte reads back as true, and
            // writeToParcel writes only 1 or 0.
            showErr = in.readByte() != 0;
            showLoading = in.readByte() != 0;
        }

        /**
         * Android's Parcel machinery uses this static CREATOR to rebuild entries and to allocate
         * arrays of them.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatarUrl);
            dest.writeString(conversationId);
            dest.writeString(createTime);
            dest.writeInt(id);
            dest.writeString(imgUrl);
            dest.writeString(name);
            dest.writeString(prompt);
            dest.writeString(receiveContent);
            dest.writeString(sendContent);
            dest.writeString(style);
            // showErr is written before showLoading, matching the order of the reads.
            dest.writeByte((byte) (showErr ? 1 : 0));
            dest.writeByte((byte) (showLoading ? 1 : 0));
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getReceiveContent() {
            return receiveContent;
        }

        public String getSendContent() {
            return sendContent;
        }

        public String getStyle() {
            return style;
        }

        public boolean isShowErr() {
            return showErr;
        }

        public boolean isShowLoading() {
            return showLoading;
        }
    }
}
