/*
 * Carries an int status code and a list of comments. Each comment has content text, a head
 * sculpture string, a member package type string and a nickname.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetChatgptMemberCommentListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String content;
        private String headSculpture;
        /**
         * The type is a raw string; this class defines no allowed values for it.
         */
        private String memberPackageType;
        private String nickName;

        public String getContent() {
            return content;
        }

        public String getHeadSculpture() {
            return headSculpture;
        }

        public String getMemberPackageType() {
            return memberPackageType;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
