/*
 * Collects an address's contact, region names and codes, and state flags through setters only,
 * with no getters. Each int field left unset stays 0 and each String stays null. No code is
 * checked against its name, so a caller must keep pairs such as provinceCode and provinceName
 * consistent.
 */
package com.fenmelor.calmevik.network.request;

public class AddressRequestBody {
    /**
     * Left at 0 unless setAddressId is called.
     */
    private int addressId;
    private int cityCode;
    private String cityName;
    private String contactPerson;
    private int defaultState;
    /**
     * A free-text string stored as passed, with no length or empty check.
     */
    private String detailedAddress;
    private String phone;
    private int provinceCode;
    private String provinceName;
    private int regionCode;
    private String regionName;
    private int state;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setDefaultState(int defaultState) {
        this.defaultState = defaultState;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
