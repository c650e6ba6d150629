/*
 * Holds an account, a real name and a balance for a withdrawal. The fields have no accessors: the
 * three-argument constructor sets them, and the no-arg constructor leaves all three null.
 */
package com.fenmelor.calmevik.network.request;

public class WithdrawalRequest {


    public WithdrawalRequest() {
    }

    public WithdrawalRequest(String alipayAccount, String realName, Integer balance) {
        this.alipayAccount = alipayAccount;
        this.realName = realName;
        this.balance = balance;
    }

    /**
     * 支付宝账号
     */
    private String alipayAccount;

    /**
     * 支付宝真实姓名
     */
    private String realName;

    /**
     * 提现积分
     */
    private Integer balance;

}
