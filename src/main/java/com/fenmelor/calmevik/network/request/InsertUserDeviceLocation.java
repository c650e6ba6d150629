/*
 * Records a device's MAC and name together with latitude, longitude and address, all kept as
 * strings and set once by the constructor.
 */
package com.fenmelor.calmevik.network.request;

public class InsertUserDeviceLocation {
    private String mac;
    private String name;
    private String lat;
    private String lng;
    private String address;

    public InsertUserDeviceLocation(String mac, String name, String lat, String lng, String address) {
        this.mac = mac;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }
}
