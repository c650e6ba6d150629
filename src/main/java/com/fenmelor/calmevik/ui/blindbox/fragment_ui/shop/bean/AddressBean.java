package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean;

public class AddressBean {
    public String address;
    public String city;
    public String name;
    public String phone;
    private String contactPerson;
    private String regionName;
    private String detailedAddress;

    public AddressBean(String contactPerson, String phone, String regionName, String detailedAddress) {
        this.contactPerson = contactPerson;
        this.phone = phone;
        this.regionName = regionName;
        this.detailedAddress = detailedAddress;
    }
}
