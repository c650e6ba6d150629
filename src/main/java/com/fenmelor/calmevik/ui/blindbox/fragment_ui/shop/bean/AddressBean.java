package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean;

public class AddressBean {
    public String address;
    public String city;
    public String name;
    public String phone;
    public AddressBean(String contactPerson, String phone, String regionName, String detailedAddress) {
    }
}
