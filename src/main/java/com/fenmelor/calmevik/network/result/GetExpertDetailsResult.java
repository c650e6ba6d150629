/*
 * Carries a string status code, a message and one data object. The data holds account, earnings
 * and withdrawal figures plus profile and referral strings. Related values have mixed types:
 * balance, earnings and the minimum withdrawal amount are boxed Integers, the day's withdrawal
 * count is an int, total withdrawals is a double, and the invite count, ranking and total
 * withdrawal count are strings.
 */
package com.fenmelor.calmevik.network.result;

public class GetExpertDetailsResult extends BaseResult {
    /**
     * Unlike most results here, the code is a String, so checks must compare it as text with
     * equals, not as an int.
     */
    private String code;
    private DataDTO data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String alipayAccount;
        private String avatarUrl;
        /**
         * Boxed, so getBalance can return null; comparing it with getMinimumWithdrawalAmount
         * requires both to be non-null before unboxing.
         */
        private Integer balance;
        private String douyinPlatformParticipation;
        private Integer earnings;
        private String inviteUserNumber;
        private Integer minimumWithdrawalAmount;
        private String nickName;
        private String ranking;
        private String realName;
        private String referralCode;
        private Integer referralOfficerFanEarnings;
        private String referralOfficerFanUserNumber;
        /**
         * Primitive int, so it reads 0 both when there were no withdrawals today and when the
         * value is absent.
         */
        private int todayWithdrawalsNumber;
        /**
         * A double, so sums of money can carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double totalWithdrawals;
        private String totalWithdrawalsNumber;
        private String xiaohongshuPlatformParticipation;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public Integer getBalance() {
            return balance;
        }

        public String getDouyinPlatformParticipation() {
            return douyinPlatformParticipation;
        }

        public Integer getEarnings() {
            return earnings;
        }

        public String getInviteUserNumber() {
            return inviteUserNumber;
        }

        public Integer getMinimumWithdrawalAmount() {
            return minimumWithdrawalAmount;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRanking() {
            return ranking;
        }

        public String getRealName() {
            return realName;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public Integer getReferralOfficerFanEarnings() {
            return referralOfficerFanEarnings;
        }

        public String getReferralOfficerFanUserNumber() {
            return referralOfficerFanUserNumber;
        }

        public int getTodayWithdrawalsNumber() {
            return todayWithdrawalsNumber;
        }

        public double getTotalWithdrawals() {
            return totalWithdrawals;
        }

        public String getTotalWithdrawalsNumber() {
            return totalWithdrawalsNumber;
        }

        public String getXiaohongshuPlatformParticipation() {
            return xiaohongshuPlatformParticipation;
        }
    }
}
