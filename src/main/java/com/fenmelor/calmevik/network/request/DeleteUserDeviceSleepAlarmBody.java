/*
 * Holds a boxed alarm id with a string id and product name, each assigned through its setter.
 */
package com.fenmelor.calmevik.network.request;

public class DeleteUserDeviceSleepAlarmBody {
    /**
     * Boxed Integer, so it stays null when never set, unlike the primitive int in
     * DeleteAlarmRequest.
     */
    private Integer alarmId;
    private String id;
    private String productName;

    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
