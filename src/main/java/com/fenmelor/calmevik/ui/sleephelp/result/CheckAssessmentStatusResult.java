/*
 * Response telling whether the user has received a plan and, through a nested chain, which music
 * plan the user's assessment points to.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;

public class CheckAssessmentStatusResult extends BaseResult {
    /**
     * A boxed Integer, so it stays null unless set, unlike an int.
     */
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.UserSleepAssessmentBean userSleepAssessment;
        private boolean receivedPlan;

        public DataBean.UserSleepAssessmentBean getUserSleepAssessment() {
            return userSleepAssessment;
        }

        public boolean isReceivedPlan() {
            return receivedPlan;
        }

        /**
         * Reaching the plan ID takes getData, getUserSleepAssessment, getAidMusicPlan and getId,
         * and each step before getId can return null.
         */
        public static class UserSleepAssessmentBean {
            private DataBean.UserSleepAssessmentBean.AidMusicPlanBean aidMusicPlan;

            public DataBean.UserSleepAssessmentBean.AidMusicPlanBean getAidMusicPlan() {
                return aidMusicPlan;
            }

            public static class AidMusicPlanBean {
                /**
                 * 0 when not set.
                 */
                private int id;

                public int getId() {
                    return id;
                }
            }
        }
    }
}
