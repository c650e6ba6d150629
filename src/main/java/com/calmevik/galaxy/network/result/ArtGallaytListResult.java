/*
 * Response with a flat list of gallery images under data, each with its creator's avatar and
 * nickname, the prompt, the thumbs-up total and the viewer's thumb status.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class ArtGallaytListResult extends BaseResult {

    /**
     * A null code means the key was absent; compare it with equals or check for null before
     * unboxing.
     */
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

    /**
     * The gallery lists spell the nickname key two ways, so both are kept.
     */
    public static class DataBean {

        private int id;
        private String imgUrl;
        private String avatarUrl;
        private String nickName;
        private String nickname;
        private String prompt;
        /**
         * int fields default to 0 when the key is absent, so a count of 0 and an unsent status
         * look alike.
         */
        private int totalThumb;
        private int thumbStatus;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPrompt() {
            return prompt;
        }

        public int getTotalThumb() {
            return totalThumb;
        }

        public int getThumbStatus() {
            return thumbStatus;
        }
    }
}
