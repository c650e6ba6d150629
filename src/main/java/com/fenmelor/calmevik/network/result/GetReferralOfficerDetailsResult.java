/*
 * Carries a boxed status code, a message and one data object of account and earnings figures.
 * Balance and the minimum withdrawal amount are boxed Integers, earnings and total withdrawals are
 * doubles, and the day's earnings is a float. The day's withdrawal count is an int, while the
 * generated code, real name, account and total withdrawal count are strings.
 */
package com.fenmelor.calmevik.network.result;

public class GetReferralOfficerDetailsResult extends BaseResult {
    private Integer code;
    private DataDTO data;
    private String msg;

    public Integer getCode() {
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
        private Integer balance;
        private double earnings;
        private String generatedCode;
        private Integer minimumWithdrawalAmount;
        private String realName;
        /**
         * A float keeps only about seven significant digits; for example, 123456.78f is stored as
         * 123456.78125.
         */
        private float todayReferralOfficerEarnings;
        private int todayWithdrawalsNumber;
        private double totalWithdrawals;
        private String totalWithdrawalsNumber;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public Integer getBalance() {
            return balance;
        }

        public double getEarnings() {
            return earnings;
        }

        public String getGeneratedCode() {
            return generatedCode;
        }

        public Integer getMinimumWithdrawalAmount() {
            return minimumWithdrawalAmount;
        }

        public String getRealName() {
            return realName;
        }

        public float getTodayReferralOfficerEarnings() {
            return todayReferralOfficerEarnings;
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
    }
}
