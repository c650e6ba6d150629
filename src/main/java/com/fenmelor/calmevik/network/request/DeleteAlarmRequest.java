/*
 * Collects an int alarm id plus string id, product name and time, each set separately through its
 * setter; strings never set stay null and alarmId stays 0.
 */
package com.fenmelor.calmevik.network.request;

public class DeleteAlarmRequest {
    private int alarmId;
    private String id;
    private String productName;
    private String time;

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
