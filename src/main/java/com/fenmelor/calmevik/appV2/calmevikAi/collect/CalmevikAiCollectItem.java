package com.fenmelor.calmevik.appV2.calmevikAi.collect;

import java.io.Serializable;

public class CalmevikAiCollectItem implements Serializable {
    private long collectId;
    private String collectTime;
    private String content;
    private String conversationId;
    private String deleted;
    private String messageId;
    private String remark;
    private String role;
    private String title;
    private Long type;

    public CalmevikAiCollectItem(long arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) {
    }

    public long getCollectId() {
        return collectId;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getContent() {
        return content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public Long getType() {
        return type;
    }
}
