/*
 * Response carrying a code, a message and one DataBean with a claim time, a claim status, a
 * privilege URL and a list of benefit entries, each an icon and a name. Every class here has only
 * getters, so values arrive by reflection or not at all; when absent, the strings and the list
 * stay null.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import com.fenmelor.calmevik.network.result.BaseResult;

import java.util.List;

public class MemberBenefitResult extends BaseResult {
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
        private String claimCreateTime;
        private List<MemberBenefitsListBean> memberBenefitsList;
        /**
         * An int, so an absent status reads as 0 and cannot be told apart from a real 0.
         */
        private int memberClaimStatus;
        private String privilegeUrl;

        public String getClaimCreateTime() {
            return claimCreateTime;
        }

        public List<MemberBenefitsListBean> getMemberBenefitsList() {
            return memberBenefitsList;
        }

        public int getMemberClaimStatus() {
            return memberClaimStatus;
        }

        public String getPrivilegeUrl() {
            return privilegeUrl;
        }

        public static class MemberBenefitsListBean {
            private String benefitsIcon;
            private String benefitsName;

            public String getBenefitsIcon() {
                return benefitsIcon;
            }

            public String getBenefitsName() {
                return benefitsName;
            }
        }
    }
}
