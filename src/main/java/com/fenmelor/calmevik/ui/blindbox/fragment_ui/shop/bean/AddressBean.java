/*
 * Holds one shipping address: the recipient's name, phone, city and street address, all set by the
 * constructor.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean;

public class AddressBean {
    public String address;
    public String city;
    public String name;
    public String phone;
    public AddressBean(String name, String phone, String city, String address) {
        this.name = name;
        this.phone = phone;
        this.city = city;
        this.address = address;
    }
}
