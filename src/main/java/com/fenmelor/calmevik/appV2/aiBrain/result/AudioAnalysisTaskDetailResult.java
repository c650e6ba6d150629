/*
 * Response for one analysis task in full: a primitive int code, a message and a data tree. The
 * tree is only read through getters, except for its status. Data holds the recording's metadata,
 * the earlier result in aiBeforeDetailVo, the AI summary in aiSummaryVo and a speaker list. The
 * summary nests action items, core insights, a key-insight collection, a mind map three typed
 * levels deep and numbered structured sections.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class AudioAnalysisTaskDetailResult extends BaseResult {
    /**
     * Primitive, unlike the Integer code of the sibling responses, so an unset code reads 0 rather
     * than null.
     */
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
        /**
         * The earlier result and the current summary are separate objects, so both can be read
         * side by side from one response.
         */
        private DataBean.AiBeforeDetailVo aiBeforeDetailVo;
        private DataBean.AiSummaryVoBean aiSummaryVo;
        private String createTime;
        /**
         * duringTime is an int here and a long in the list response; size is a long.
         */
        private int duringTime;
        private int fileSourceType;
        private String ossUrl;
        private long size;
        private int sourceType;
        /**
         * The speaker list and the summary sit beside the plain metadata, so the title, times, URL
         * and size can still be read even when either is unset.
         */
        private List<DataBean.SpeakerInfoVoBean> speakerInfoVo;
        private int status;
        private String title;

        public DataBean.AiBeforeDetailVo getAiBeforeDetailVo() {
            return aiBeforeDetailVo;
        }

        public DataBean.AiSummaryVoBean getAiSummaryVo() {
            return aiSummaryVo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDuringTime() {
            return duringTime;
        }

        public int getFileSourceType() {
            return fileSourceType;
        }

        public String getOssUrl() {
            return ossUrl;
        }

        public long getSize() {
            return size;
        }

        public int getSourceType() {
            return sourceType;
        }

        public List<DataBean.SpeakerInfoVoBean> getSpeakerInfoVo() {
            return speakerInfoVo;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter in the whole tree; it lets a caller change the status of an already
         * loaded detail in place.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Holds the earlier summary together with an isCollect and isCollectId pair.
         * CoreInsightsBean and KeyInsightsCollect carry the same pair.
         */
        public static class AiBeforeDetailSon {
            private int isCollect;
            private long isCollectId;
            private String oldSummary;

            public int getIsCollect() {
                return isCollect;
            }

            public long getIsCollectId() {
                return isCollectId;
            }

            public String getOldSummary() {
                return oldSummary;
            }
        }

        /**
         * Wraps the earlier original text and the AiBeforeDetailSon that holds the earlier
         * summary.
         */
        public static class AiBeforeDetailVo {
            private DataBean.AiBeforeDetailSon aiBeforeDetailSon;
            private String oldOriginalText;

            public DataBean.AiBeforeDetailSon getAiBeforeDetailSon() {
                return aiBeforeDetailSon;
            }

            public String getOldOriginalText() {
                return oldOriginalText;
            }
        }

        /**
         * Any list or object here that was not filled reads as null, so each one needs a check
         * before use.
         */
        public static class AiSummaryVoBean {
            private List<DataBean.AiSummaryVoBean.TodoItemData> actionItems;
            private DataBean.AiSummaryVoBean.CoreInsightsBean coreInsights;
            private DataBean.AiSummaryVoBean.KeyInsightsCollect keyInsightsCollect;
            private DataBean.AiSummaryVoBean.MindMapBean mindMap;
            private List<DataBean.AiSummaryVoBean.StructuredSummaryBean> structuredSummary;
            private String title;

            public List<DataBean.AiSummaryVoBean.TodoItemData> getActionItems() {
                return actionItems;
            }

            public DataBean.AiSummaryVoBean.CoreInsightsBean getCoreInsights() {
                return coreInsights;
            }

            public DataBean.AiSummaryVoBean.KeyInsightsCollect getKeyInsightsCollect() {
                return keyInsightsCollect;
            }

            public DataBean.AiSummaryVoBean.MindMapBean getMindMap() {
                return mindMap;
            }

            public List<DataBean.AiSummaryVoBean.StructuredSummaryBean> getStructuredSummary() {
                return structuredSummary;
            }

            public String getTitle() {
                return title;
            }

            /**
             * One summary text with its own id and its own collect pair.
             */
            public static class CoreInsightsBean {
                private long id;
                private int isCollect;
                private long isCollectId;
                private String summary;

                public long getId() {
                    return id;
                }

                public int getIsCollect() {
                    return isCollect;
                }

                public long getIsCollectId() {
                    return isCollectId;
                }

                public String getSummary() {
                    return summary;
                }
            }

            /**
             * Holds a single insight string and nothing else.
             */
            public static class KeyInsightsBean {
                private String insight;

                public String getInsight() {
                    return insight;
                }
            }

            /**
             * One collect pair covers the whole keyInsights list, while CoreInsightsBean carries a
             * pair for its single summary.
             */
            public static class KeyInsightsCollect {
                private int isCollect;
                private long isCollectId;
                private List<DataBean.AiSummaryVoBean.KeyInsightsBean> keyInsights;

                public int getIsCollect() {
                    return isCollect;
                }

                public long getIsCollectId() {
                    return isCollectId;
                }

                public List<DataBean.AiSummaryVoBean.KeyInsightsBean> getKeyInsights() {
                    return keyInsights;
                }
            }

            /**
             * First of three typed levels: MindMapBean holds TopicBeanX, which holds TopicBean.
             * TopicBean's own topic list is List<Object>, so anything deeper has no typed form.
             */
            public static class MindMapBean {
                private String title;
                private List<DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX> topic;

                public String getTitle() {
                    return title;
                }

                public List<DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX> getTopic() {
                    return topic;
                }

                public static class TopicBeanX {
                    private String title;
                    private List<DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX.TopicBean> topic;

                    public String getTitle() {
                        return title;
                    }

                    public List<DataBean.AiSummaryVoBean.MindMapBean.TopicBeanX.TopicBean> getTopic() {
                        return topic;
                    }

                    public static class TopicBean {
                        private String title;
                        private List<Object> topic;

                        public String getTitle() {
                            return title;
                        }

                        public List<Object> getTopic() {
                            return topic;
                        }
                    }
                }
            }

            public static class StructuredSummaryBean {
                private String headline;
                private int number;
                private String summary;
                private String timeRange;

                public String getHeadline() {
                    return headline;
                }

                public int getNumber() {
                    return number;
                }

                public String getSummary() {
                    return summary;
                }

                public String getTimeRange() {
                    return timeRange;
                }
            }

            /**
             * id is a boxed Long and may be null. selected has a getter but no setter in this
             * class.
             */
            public static class TodoItemData {
                private Long id;
                private String number;
                private String task;
                private boolean selected;

                public Long getId() {
                    return id;
                }

                public String getNumber() {
                    return number;
                }

                public String getTask() {
                    return task;
                }

                public boolean isSelected() {
                    return selected;
                }
            }
        }

        public static class SpeakerInfoVoBean {
            private int sk;
            private int st;
            private String te;

            public int getSk() {
                return sk;
            }

            public int getSt() {
                return st;
            }

            public String getTe() {
                return te;
            }
        }
    }
}
