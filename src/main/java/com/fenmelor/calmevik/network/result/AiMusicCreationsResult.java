/*
 * Exposes an int code, a message and one DataBean holding a list of ListBean items and a boxed
 * total. Each ListBean describes a track: file, cover, large-cover and lyrics URLs, a title,
 * creator and model names, an AI model id, a background gradient string, category values both as a
 * name string and as a list of id and name pairs, a long musicId, an int source type, a boxed task
 * id and an int task status. Only coverUrl, coverUrlLarge and title have setters, so a caller can
 * overwrite just those on an entry it holds. AiMusicUpdateResult reuses ListBean as its data type.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class AiMusicCreationsResult extends BaseResult {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;
        /**
         * Boxed, so it stays null when no total was set; nothing in this class ties it to the size
         * of list.
         */
        private Integer total;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public Integer getTotal() {
            return total;
        }

        public static class ListBean {
            private String aiModelId;
            private String bgGradient;
            private String categoryValueNames;
            private List<DataBean.ListBean.CategoryValuesBean> categoryValues;
            private String coverUrl;
            private String coverUrlLarge;
            private String creatorName;
            private String fileUrl;
            private String lyricsUrl;
            private String modelName;
            private long musicId;
            private int sourceType;
            /**
             * Boxed Long, so a missing task id stays null, while the primitive taskStatus defaults
             * to 0.
             */
            private Long taskId;
            private int taskStatus;
            private String title;

            public String getAiModelId() {
                return aiModelId;
            }

            public String getBgGradient() {
                return bgGradient;
            }

            public String getCategoryValueNames() {
                return categoryValueNames;
            }

            public List<DataBean.ListBean.CategoryValuesBean> getCategoryValues() {
                return categoryValues;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCoverUrlLarge() {
                return coverUrlLarge;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getLyricsUrl() {
                return lyricsUrl;
            }

            public String getModelName() {
                return modelName;
            }

            public long getMusicId() {
                return musicId;
            }

            public int getSourceType() {
                return sourceType;
            }

            public Long getTaskId() {
                return taskId;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTitle() {
                return title;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setCoverUrlLarge(String coverUrlLarge) {
                this.coverUrlLarge = coverUrlLarge;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One category tag attached to a track, made of an int id and a name.
             */
            public static class CategoryValuesBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
