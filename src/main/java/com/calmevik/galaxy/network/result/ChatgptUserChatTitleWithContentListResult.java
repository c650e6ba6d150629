/*
 * Response grouping chat titles under a date: data is a list of days, and each day holds its
 * ChatgptUserChatTitleListBean entries.
 */
package com.calmevik.galaxy.network.result;

import com.calmevik.galaxy.bean.ChatgptUserChatTitleListBean;
import java.util.List;

public class ChatgptUserChatTitleWithContentListResult extends BaseResult {

    private Integer code;
    private String msg;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The date is kept as the string sent and is not parsed here.
         */
        private String date;
        private List<ChatgptUserChatTitleListBean> chatgptUserChatTitleList;

        public String getDate() {
            return date;
        }

        public List<ChatgptUserChatTitleListBean> getChatgptUserChatTitleList() {
            return chatgptUserChatTitleList;
        }
    }
}
