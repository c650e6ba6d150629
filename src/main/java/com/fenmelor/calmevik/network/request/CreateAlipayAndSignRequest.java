/*
 * Payload carrying one member package id as a primitive int, so it can never be null and is always
 * written as a number, even when it is 0.
 */
package com.fenmelor.calmevik.network.request;

public class CreateAlipayAndSignRequest {
    private int chatgptMemberPackageId;//chatgpt 会员套餐包ID

    public CreateAlipayAndSignRequest(int chatgptMemberPackageId) {
        this.chatgptMemberPackageId = chatgptMemberPackageId;
    }

    public int getChatgptMemberPackageId() {
        return chatgptMemberPackageId;
    }

    public void setChatgptMemberPackageId(int chatgptMemberPackageId) {
        this.chatgptMemberPackageId = chatgptMemberPackageId;
    }
}
