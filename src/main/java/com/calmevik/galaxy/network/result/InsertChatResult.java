/*
 * Response of a chat insert: an int code, a message, and a DataDTO holding the stored record's id
 * and instruction id. Unlike most fields in these responses, data, the id and the two reasoning
 * fields have setters, so a caller can replace or fill them after the object is built.
 */
package com.calmevik.galaxy.network.result;

public class InsertChatResult extends BaseResult {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Until set, the int fields read 0 and the reasoning text reads null.
     */
    public static class DataDTO {

        private int id;
        private int instructionId;
        private String receiveReasoningContent;
        private int receiveReasoningContentDuration;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInstructionId() {
            return instructionId;
        }

        public void setReceiveReasoningContent(String receiveReasoningContent) {
            this.receiveReasoningContent = receiveReasoningContent;
        }

        public void setReceiveReasoningContentDuration(int receiveReasoningContentDuration) {
            this.receiveReasoningContentDuration = receiveReasoningContentDuration;
        }
    }
}
