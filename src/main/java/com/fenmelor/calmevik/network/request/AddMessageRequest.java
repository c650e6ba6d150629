/*
 * Gathers compellation, phone and remark strings through setters only; any field never set stays
 * null, and no value is checked.
 */
package com.fenmelor.calmevik.network.request;

public class AddMessageRequest {
    private String compellation;
    private String phone;
    private String remark;

    public void setCompellation(String compellation) {
        this.compellation = compellation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
