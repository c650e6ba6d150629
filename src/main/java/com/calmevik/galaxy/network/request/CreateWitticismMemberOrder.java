/*
 * Request body that carries one member package id, which Gson writes under the key
 * memberPackageId.
 */
package com.calmevik.galaxy.network.request;

import com.google.gson.annotations.SerializedName;

public class CreateWitticismMemberOrder {

    public CreateWitticismMemberOrder(Integer memberPackageId) {
        this.memberPackageId = memberPackageId;
    }

    /**
     * Boxed Integer, so under Gson's default settings a null id is left out of the JSON rather
     * than sent as 0.
     */
    @SerializedName("memberPackageId")
    private Integer memberPackageId;

    public Integer getMemberPackageId() {
        return memberPackageId;
    }

    public void setMemberPackageId(Integer memberPackageId) {
        this.memberPackageId = memberPackageId;
    }
}
