/*
 * Holds an int code and a data block with a boxed total and a list of comments. Each comment
 * carries an author, content, a time and a long id, plus a like count and a liked flag that both
 * have setters.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class CommentListResult extends BaseResult {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;
        /**
         * Boxed, so a missing total reads null; it is held apart from the list, so it need not
         * equal the list's size.
         */
        private Integer total;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public Integer getTotal() {
            return total;
        }

        public static class ListBean {
            private String avatarUrl;
            private String content;
            private String createTime;
            /**
             * A long, unlike the int uid, so ids beyond 2147483647 still fit.
             */
            private long id;
            private int likeCount;
            private int uid;
            private String username;
            private boolean liked;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getId() {
                return id;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public boolean isLiked() {
                return liked;
            }

            /**
             * Nothing ties this to setLiked, so a caller that updates one must update the other
             * itself; for example, a change from 4 likes and false becomes 5 and true only if both
             * setters are called.
             */
            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setLiked(boolean liked) {
                this.liked = liked;
            }
        }
    }
}
