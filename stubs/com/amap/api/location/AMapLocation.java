// Stand-in for the AMap location SDK (com.amap.api.location): one fix from Android's location
// service, with the address parts Android's Geocoder finds.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission, or the location service refused the request. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_CELL_OR_WIFI = 5;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private Address address;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(Address address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * Any provider other than "gps" is reported as cell or Wi-Fi here, while AMap distinguishes
     * more location types.
     */
    public int getLocationType() {
        return "gps".equals(getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_CELL_OR_WIFI;
    }

    /** Satellites used for the fix, when the provider reports them. */
    public int getSatellites() {
        return getExtras() == null ? 0 : getExtras().getInt("satellites", 0);
    }

    public String getCountry() {
        return address == null ? "" : nonNull(address.getCountryName());
    }

    public String getProvince() {
        return address == null ? "" : nonNull(address.getAdminArea());
    }

    public String getCity() {
        return address == null ? "" : nonNull(address.getLocality());
    }

    /** Android's Geocoder has no city codes. */
    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return address == null ? "" : nonNull(address.getSubLocality());
    }

    /**
     * This stub returns the postal code from Android's Geocoder, whereas AMap's ad code is an
     * administrative-division code, so values will not match what the real SDK gives.
     */
    public String getAdCode() {
        return address == null ? "" : nonNull(address.getPostalCode());
    }

    public String getAddress() {
        return address == null || address.getMaxAddressLineIndex() < 0 ? "" : nonNull(address.getAddressLine(0));
    }

    public String getPoiName() {
        return address == null ? "" : nonNull(address.getFeatureName());
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
