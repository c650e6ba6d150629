/*
 * Holds the reply to a submitted assessment: a totalScore, a levelName and levelRank, a
 * description, and an aidMusicPlan with an id, titles and a small icon address.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;

public class SubmitSleepResult extends BaseResult {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply names no plan, so check it before reading its id or titles.
         */
        private DataBean.AidMusicPlanBean aidMusicPlan;
        private String description;
        private String levelName;
        /**
         * levelRank is an int and reads 0 when absent, while totalScore is a String, so using the
         * score as a number means parsing it first.
         */
        private int levelRank;
        private String totalScore;

        public DataBean.AidMusicPlanBean getAidMusicPlan() {
            return aidMusicPlan;
        }

        public String getDescription() {
            return description;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getLevelRank() {
            return levelRank;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public static class AidMusicPlanBean {
            private int id;
            private String smallIconUrl;
            private String subTitle;
            private String title;

            public int getId() {
                return id;
            }

            public String getSmallIconUrl() {
                return smallIconUrl;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
