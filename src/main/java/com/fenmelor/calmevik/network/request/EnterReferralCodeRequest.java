/*
 * Payload holding one referral code, set only by the one-argument constructor; the empty
 * constructor leaves it null.
 */
package com.fenmelor.calmevik.network.request;

public class EnterReferralCodeRequest {

    private String referralCode;

    public EnterReferralCodeRequest() {
    }

    public EnterReferralCodeRequest(String referralCode) {
        this.referralCode = referralCode;
    }
}
