/*
 * Holds two ints, a commodity id and a pid, each set by its setter and 0 until then.
 */
package com.fenmelor.calmevik.network.request;

public class InsertUserCommodity {
    private int commodityId;
    private int pid;

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
