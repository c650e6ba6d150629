// Stand-in for the Baidu location SDK (com.baidu.location): one fix from Android's location service.
// Coordinates stay WGS84 (location-where 0: not converted to bd09).
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    /** No fix: the request failed, for example for lack of permission. */
    public static final int TypeServerError = 167;

    public static final int LOCATION_WHERE_OUT_CN = 0;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final int locType;
    private final String description;

    public BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.hasAccuracy() ? location.getAccuracy() : 0f;
        direction = location.hasBearing() ? location.getBearing() : -1f;
        locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
        description = location.getProvider();
    }

    BDLocation(int locType, String description) {
        latitude = 0;
        longitude = 0;
        radius = 0;
        direction = -1;
        this.locType = locType;
        this.description = description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees, or -1 when unknown. */
    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locType == TypeServerError ? description : "success";
    }

    public String getLocationDescribe() {
        return description;
    }

    public int getLocationWhere() {
        return LOCATION_WHERE_OUT_CN;
    }
}
