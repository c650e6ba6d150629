/*
 * Immutable value object describing one chat message to send. Every field is final and set once by
 * the constructor, and the class exposes only getters and a toString that prints every field. The
 * type tag does not come from a constructor argument, so it is the same for every instance.
 */
package com.fenmelor.calmevik.appV2.aiBrain.request;

/**
 * AI Brain chat message request
 */
public class AiBrainChatMessageRequest {
    /**
     * Initialized with a constant at its declaration rather than through the constructor, so
     * getType returns the same value for every instance.
     */
    private final String type = "chat_message"; // Fixed: chat_message
    private final String messageId;
    private final int code;
    /**
     * This field, aiMessageId and auAudioId are boxed Integers and may hold null, so check them
     * before unboxing; code is a primitive int and cannot be null.
     */
    private final Integer usrMessageId;
    private final Integer aiMessageId;
    private final String fileSourceType;
    private final String fileId;
    private final Integer auAudioId;
    private final String message;
    private final String targetContent;

    /**
     * Takes every field except type, by position. Several neighbouring parameters share a type
     * (String or Integer), so swapping two of them still compiles; keep the argument order matched
     * to the field list.
     */
    public AiBrainChatMessageRequest(String messageId, int code, Integer usrMessageId, 
                                    Integer aiMessageId, String fileSourceType, String fileId, 
                                    Integer auAudioId, String message, String targetContent) {
        this.messageId = messageId;
        this.code = code;
        this.usrMessageId = usrMessageId;
        this.aiMessageId = aiMessageId;
        this.fileSourceType = fileSourceType;
        this.fileId = fileId;
        this.auAudioId = auAudioId;
        this.message = message;
        this.targetContent = targetContent;
    }

    public String getType() {
        return type;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getCode() {
        return code;
    }

    public Integer getUsrMessageId() {
        return usrMessageId;
    }

    public Integer getAiMessageId() {
        return aiMessageId;
    }

    public String getFileId() {
        return fileId;
    }
    
    public String getFileSourceType() {
        return fileSourceType;
    }
    
    public Integer getAuAudioId() {
        return auAudioId;
    }
    
    public String getMessage() {
        return message;
    }
    
    public String getTargetContent() {
        return targetContent;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null String prints
        // as 'null' while a null Integer prints as null.
        return "AiBrainChatMessageRequest{" +
                "type='" + type + '\'' +
                ", messageId='" + messageId + '\'' +
                ", code=" + code +
                ", usrMessageId=" + usrMessageId +
                ", aiMessageId=" + aiMessageId +
                ", fileSourceType='" + fileSourceType + '\'' +
                ", fileId='" + fileId + '\'' +
                ", auAudioId=" + auAudioId +
                ", message='" + message + '\'' +
                ", targetContent='" + targetContent + '\'' +
                '}';
    }
}
