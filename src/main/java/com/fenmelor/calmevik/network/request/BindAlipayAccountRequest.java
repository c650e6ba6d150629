/*
 * Bundles an account string and a real-name string, both fixed at construction because the class
 * has no setters.
 */
package com.fenmelor.calmevik.network.request;

public class BindAlipayAccountRequest {
    private String alipayAccount;
    private String realName;

    public BindAlipayAccountRequest(String alipayAccount, String realName) {
        this.alipayAccount = alipayAccount;
        this.realName = realName;
    }
}
