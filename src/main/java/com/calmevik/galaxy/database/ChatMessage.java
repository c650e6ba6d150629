package com.calmevik.galaxy.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One question and answer of an online-search chat, kept on the device so its search results can
 * be shown again. The id is the local id the view model hands out; 0 lets SQLite choose one.
 */
@Entity(tableName = "chat_messages")
public class ChatMessage {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "send_content")
    public String sendContent;

    @ColumnInfo(name = "receive_content")
    public String receiveContent;

    @ColumnInfo(name = "reason_content")
    public String reasonContent;

    @ColumnInfo(name = "thinking_time")
    public int thinkingTime;

    @ColumnInfo(name = "model_id")
    public int modelId;

    /**
     * The search results as JSON, written and read through Converters.
     */
    @ColumnInfo(name = "online_search_results")
    public String onlineSearchResults;

    public int uid;

    public String value1;
    public String value2;
    public String value3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getReasonContent() {
        return reasonContent;
    }

    public void setReasonContent(String reasonContent) {
        this.reasonContent = reasonContent;
    }

    public int getThinkingTime() {
        return thinkingTime;
    }

    public void setThinkingTime(int thinkingTime) {
        this.thinkingTime = thinkingTime;
    }

    public String getOnlineSearchResults() {
        return onlineSearchResults;
    }

    public void setOnlineSearchResults(String onlineSearchResults) {
        this.onlineSearchResults = onlineSearchResults;
    }

    /**
     * A null uid is stored as 0.
     */
    public void setUid(Integer uid) {
        this.uid = uid == null ? 0 : uid;
    }
}
