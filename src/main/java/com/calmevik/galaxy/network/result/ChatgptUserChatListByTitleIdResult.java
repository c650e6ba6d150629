/*
 * Response listing one conversation's exchanges under data, each a pair of the sent text and the
 * received reply, in the order the list gives them.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class ChatgptUserChatListByTitleIdResult extends BaseResult {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sendContent;
        private String receiveContent;

        public String getSendContent() {
            return sendContent;
        }

        public String getReceiveContent() {
            return receiveContent;
        }
    }
}
