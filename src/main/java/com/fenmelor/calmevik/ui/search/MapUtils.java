/*
 * Static helpers for location work: converting between the BD09, GCJ02 and WGS84 coordinate
 * systems, measuring great-circle distance, spotting a failed location fix, and launching a
 * navigation app with a destination. bd09ToWgs84 chains bd09ToGcj02 with gcj02Offset, and
 * gcj02Offset combines transformLat and transformLng. The map launchers only build a URI and start
 * an activity, and no method keeps state.
 */
package com.fenmelor.calmevik.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图工具: 坐标系转换 (百度 BD09, 国测局 GCJ02, WGS84), 距离, 打开百度/高德地图导航。
 */
public class MapUtils {

    /**
     * Scale for the shifted coordinates inside the sine and cosine correction terms of the BD09 to
     * GCJ02 step.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /**
     * A and EE scale the raw GCJ02 offsets into degrees through the local radius of curvature
     * computed in gcj02Offset.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    /**
     * Radius in metres that turns the central angle from calculateDistance into a length.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException when no package of that name is found, and that case is
            // returned as false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度地图导航到目的地 (BD09 坐标)
     */
    public static void openBaiduMap(Context context, double latitude, double longitude, String address) {
        // The coordinates go into the URI as given and are declared as bd09ll, and a null address
        // becomes an empty encoded name. startActivity throws ActivityNotFoundException if no app
        // handles the scheme, so a caller can check isAppInstalled first.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:" + Uri.encode(address == null ? "" : address) + "&coord_type=bd09ll&mode=driving");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 高德地图导航到目的地 (GCJ02 坐标)
     */
    public static void openGaodeMap(Context context, double latitude, double longitude, String address) {
        Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude
                + "&dname=" + Uri.encode(address == null ? "" : address) + "&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Unlike openBaiduMap, this intent is bound to one package, so only that app can receive
        // it.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * BD09 → GCJ02, returns {latitude, longitude}
     */
    public static double[] bd09ToGcj02(double bdLatitude, double bdLongitude) {
        // Removes the fixed BD09 shift, turns the point into polar form, applies small
        // angle-dependent corrections to the radius and the angle, and converts back. Index 0 is
        // the latitude because y carries the latitude part.
        double x = bdLongitude - 0.0065;
        double y = bdLatitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * BD09 → WGS84
     */
    public static LatLng bd09ToWgs84(LatLng latLng) {
        double[] gcj = bd09ToGcj02(latLng.latitude, latLng.longitude);
        // The offset is evaluated at the GCJ02 point rather than at the unknown WGS84 point, so
        // subtracting it gives an approximate inverse.
        double[] offset = gcj02Offset(gcj[0], gcj[1]);
        return new LatLng(gcj[0] - offset[0], gcj[1] - offset[1]);
    }

    /**
     * 两点间的距离, 单位米
     */
    public static double calculateDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        // Haversine formula on a sphere. Two points on the equator one degree of longitude apart
        // give a = 0 and b ≈ 0.017453 rad, so s ≈ 0.017453 and the result is about 111,319 m.
        double radLat1 = Math.toRadians(latitude1);
        double radLat2 = Math.toRadians(latitude2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(longitude1) - Math.toRadians(longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * 定位失败时百度返回 4.9E-324 (Double.MIN_VALUE) 作为经纬度
     */
    public static boolean isLocationFailed(BDLocation location) {
        // An exact comparison against Double.MIN_VALUE; a null location also counts as failed.
        return location == null
                || location.getLatitude() == Double.MIN_VALUE
                || location.getLongitude() == Double.MIN_VALUE;
    }

    /**
     * GCJ02 相对 WGS84 的偏移 {dLatitude, dLongitude}, 国外不偏移
     */
    private static double[] gcj02Offset(double latitude, double longitude) {
        // Points outside this latitude and longitude box get a zero offset, so bd09ToWgs84 leaves
        // them unshifted in its second step; a point at longitude 2.35 is one such case.
        if (longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271) {
            return new double[]{0, 0};
        }
        // Both polynomials take the point relative to longitude 105 and latitude 35, and the lines
        // below scale their raw results into degrees.
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLng = transformLng(longitude - 105.0, latitude - 35.0);
        double radLat = latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
