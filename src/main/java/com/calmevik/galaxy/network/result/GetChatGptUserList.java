/*
 * Maps a JSON response of code, msg and a data list into objects through Gson field annotations,
 * where each list entry is a chat record with sent and received text, image fields, reasoning text
 * and UI state flags. Entries implement Parcelable so they can pass between Android components:
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Three fields have no annotation, and two of them
 * are never parcelled.
 */
package com.calmevik.galaxy.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills code, msg and data from the keys named in the annotations; if the JSON omits a key,
 * code stays 0 and the others stay null.
 */
public class GetChatGptUserList extends BaseResult {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One chat record. Its public no-arg constructor lets Gson run the field initializers, so JSON
     * that lacks done, isFold or likeStatus leaves them at true, false and 1.
     */
    public static class DataDTO implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("instructionId")
        private int instructionId;
        @SerializedName("conversationId")
        private String conversationId;
        @SerializedName("sendContent")
        private String sendContent;
        @SerializedName("receiveContent")
        private String receiveContent;
        @SerializedName("prompt")
        private String prompt;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("name")
        private String name;
        @SerializedName("drawRobotId")
        private int drawRobotId;
        @SerializedName("avatarUrl")
        private String avatarUrl;
        @SerializedName("showLoading")
        private boolean showLoading;
        @SerializedName("showErr")
        private boolean showErr;
        @SerializedName("style")
        private String style;
        @SerializedName("sendContentSelected")
        private boolean sendContentSelected;
        @SerializedName("receiveContentSelected")
        private boolean receiveContentSelected;
        @SerializedName("receiveReasoningContent")
        private String receiveReasoningContent;//思考内容
        @SerializedName("receiveReasoningContentDuration")
        private int receiveReasoningContentDuration;//思考时长
        /**
         * Defaults to true, so both a fresh instance and a Gson record missing this key report
         * isDone() as true.
         */
        @SerializedName("done")
        private boolean done = true;//接口请求是否完成
        private boolean isFold = false;//是否折叠
        /**
         * Not written to the parcel; a copy rebuilt by the Parcel constructor gets the initializer
         * value 1, whatever the sender held.
         */
        private int likeStatus = 1;
        /**
         * Also left out of the parcel, so it is null on a record recreated from one.
         */
        private List<OnlineSearchResultListResult> onlineSearchResultList;//联网搜索结果

        public DataDTO() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Parcel stores no field
         * names, so adding, dropping or reordering a read on one side without the other shifts
         * every later value into the wrong field.
         */
        protected DataDTO(Parcel in) {
            id = in.readInt();
            instructionId = in.readInt();
            conversationId = in.readString();
            sendContent = in.readString();
            receiveContent = in.readString();
            prompt = in.readString();
            imgUrl = in.readString();
            createTime = in.readString();
            name = in.readString();
            drawRobotId = in.readInt();
            avatarUrl = in.readString();
            // Each boolean travels as one byte: writeToParcel stores 1 or 0, and any nonzero byte
            // reads back as true.
            showLoading = in.readByte() != 0;
            showErr = in.readByte() != 0;
            // done is read here, between showErr and style, not in declaration order, because that
            // is its position in writeToParcel.
            done = in.readByte() != 0;
            style = in.readString();
            sendContentSelected = in.readByte() != 0;
            receiveContentSelected = in.readByte() != 0;
            receiveReasoningContent = in.readString();
            receiveReasoningContentDuration = in.readInt();
            // Nothing follows isFold, so a newly parcelled field has to be appended after it in
            // both methods together.
            isFold = in.readByte() != 0;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }

        public boolean isFold() {
            return isFold;
        }

        public void setFold(boolean fold) {
            isFold = fold;
        }

        public List<OnlineSearchResultListResult> getOnlineSearchResultList() {
            return onlineSearchResultList;
        }

        public void setOnlineSearchResultList(List<OnlineSearchResultListResult> onlineSearchResultList) {
            this.onlineSearchResultList = onlineSearchResultList;
        }

        /**
         * Flattens the record into the Parcel. String fields may be null, because writeString
         * accepts null and readString returns it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(instructionId);
            dest.writeString(conversationId);
            dest.writeString(sendContent);
            dest.writeString(receiveContent);
            dest.writeString(prompt);
            dest.writeString(imgUrl);
            dest.writeString(createTime);
            dest.writeString(name);
            dest.writeInt(drawRobotId);
            dest.writeString(avatarUrl);
            dest.writeByte((byte) (showLoading ? 1 : 0));
            dest.writeByte((byte) (showErr ? 1 : 0));
            dest.writeByte((byte) (done ? 1 : 0));
            dest.writeString(style);
            dest.writeByte((byte) (sendContentSelected ? 1 : 0));
            dest.writeByte((byte) (receiveContentSelected ? 1 : 0));
            dest.writeString(receiveReasoningContent);
            dest.writeInt(receiveReasoningContentDuration);
            dest.writeByte((byte) (isFold ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returns 0 because the record holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild DataDTO instances and
         * arrays when unparcelling, for example from an Intent extra or a Bundle.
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInstructionId() {
            return instructionId;
        }

        public void setInstructionId(int instructionId) {
            this.instructionId = instructionId;
        }

        public String getConversationId() {
            return conversationId;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public String getSendContent() {
            return sendContent;
        }

        public void setSendContent(String sendContent) {
            this.sendContent = sendContent;
        }

        public String getReceiveContent() {
            return receiveContent;
        }

        public void setReceiveContent(String receiveContent) {
            this.receiveContent = receiveContent;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDrawRobotId() {
            return drawRobotId;
        }

        public void setDrawRobotId(int drawRobotId) {
            this.drawRobotId = drawRobotId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        /**
         * showLoading and showErr are parcelled along with the text, so a restored record keeps
         * its loading and error flags.
         */
        public boolean isShowLoading() {
            return showLoading;
        }

        public void setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
        }

        public boolean isShowErr() {
            return showErr;
        }

        public void setShowErr(boolean showErr) {
            this.showErr = showErr;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        public boolean isSendContentSelected() {
            return sendContentSelected;
        }

        public void setSendContentSelected(boolean sendContentSelected) {
            this.sendContentSelected = sendContentSelected;
        }

        public boolean isReceiveContentSelected() {
            return receiveContentSelected;
        }

        public void setReceiveContentSelected(boolean receiveContentSelected) {
            this.receiveContentSelected = receiveContentSelected;
        }

        /**
         * The reasoning text and its duration are the last string and int in the parcel, read just
         * before isFold.
         */
        public String getReceiveReasoningContent() {
            return receiveReasoningContent;
        }

        public void setReceiveReasoningContent(String receiveReasoningContent) {
            this.receiveReasoningContent = receiveReasoningContent;
        }

        public int getReceiveReasoningContentDuration() {
            return receiveReasoningContentDuration;
        }

        public void setReceiveReasoningContentDuration(int receiveReasoningContentDuration) {
            this.receiveReasoningContentDuration = receiveReasoningContentDuration;
        }

    }
}
