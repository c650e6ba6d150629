/*
 * Response model for a chat history request. It extends BaseCommonResult with a list of
 * ChatHistoryItem entries. Each entry holds one message with its role, content, creation time and
 * two optional ids.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;

import java.util.List;

/**
 * 获取对话历史结果
 */
public class AiBrainChatHistoryResult extends BaseCommonResult {

    /**
     * Null until setData is called, so callers should handle null separately from an empty list.
     */
    private List<ChatHistoryItem> data;

    public List<ChatHistoryItem> getData() {
        return data;
    }

    public void setData(List<ChatHistoryItem> data) {
        this.data = data;
    }

    /**
     * 对话历史项
     */
    public static class ChatHistoryItem {
        // 对话记忆id
        private long id;
        // 消息角色
        private String messageRole;
        // 消息内容
        private String messageContent;
        // 创建时间
        private String createTime;
        /**
         * Boxed Integer, unlike the primitive id, so this field and assistantAnswerId may be null
         * when absent; unbox them only after a null check.
         */
        private Integer userQuestionId;
        private Integer assistantAnswerId;


        // Getter方法
        public long getId() {
            return id;
        }

        public String getMessageRole() {
            return messageRole;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getUserQuestionId() {
            return userQuestionId;
        }

        public Integer getAssistantAnswerId() {
            return assistantAnswerId;
        }
    }
}
