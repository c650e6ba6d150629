/*
 * Converts latitude/longitude pairs between WGS84 and GCJ-02 using a closed-form offset model.
 * wgs84ToGcj02 evaluates transformLat and transformLon at the point shifted by (−105, −35)
 * degrees, scales the two values into degrees with the ellipsoid constants, and adds them.
 * gcj02ToWgs84 runs the same steps on its GCJ-02 input and subtracts them. gcj02ToWgs84Precise
 * instead inverts wgs84ToGcj02 by bisection. Every conversion returns points outside the
 * isOutOfChina box unchanged, and the LatLon methods only wrap the resulting arrays.
 */
package com.fenmelor.calmevik.newui.sports;

/**
 * 坐标转换工具类 - WGS84 ↔ GCJ-02 (国测局坐标)
 *
 * 原理说明：
 * - WGS84: 国际标准GPS坐标系（GPS/手机定位原始坐标）
 * - GCJ-02: 国测局加密坐标系（高德地图/腾讯地图使用）
 * - GCJ → WGS84: 逆向加密（偏移量 = GCJ - WGS）
 * - WGS → GCJ: 正向加密
 */
public class CoordinateConverter {

    // 克拉索夫斯基椭球长半轴
    private static final double SEMI_MAJOR_AXIS = 6378245.0;
    // 克拉索夫斯基椭球参数第一偏心率平方
    private static final double ECCENTRICITY_SQUARED = 0.00669342162296594323;
    /**
     * The literal rounds to the same double as Math.PI.
     */
    private static final double PI = 3.14159265358979324;

    /**
     * 坐标对结构（纬度, 经度）
     */
    public static class LatLon {
        /**
         * Public, mutable fields; each wrapper call builds a new instance.
         */
        public double latitude;   // 纬度
        public double longitude;  // 经度

        public LatLon(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            return String.format("LatLon{%.6f, %.6f}", latitude, longitude);
        }
    }

    /**
     * 纬度变换函数
     */
    private static double transformLat(double x, double y) {
        // At the reference point x = 0, y = 0 every sine and root term vanishes and the result is
        // −100; callers treat the value as a length and convert it to a latitude offset in
        // degrees.
        double ret = -100.0 + 2.0 * x + 3.0 * y
                + 0.2 * y * y
                + 0.1 * x * y
                + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 经度变换函数
     */
    private static double transformLon(double x, double y) {
        // At x = 0, y = 0 this gives 300; unlike transformLat, its long-period sine terms depend
        // on x rather than y.
        double ret = 300.0 + x + 2.0 * y
                + 0.1 * x * x
                + 0.1 * x * y
                + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * GCJ-02 → WGS84 坐标转换（逆向加密 - 核心方法）
     *
     * 使用场景：将 高德地图/腾讯地图 的坐标转换为 GPS/手机原始坐标
     * @param lat GCJ-02纬度
     * @param lon GCJ-02经度
     * @return 返回 [纬度, 经度] 数组
     */
    public static double[] gcj02ToWgs84(double lat, double lon) {
        if (isOutOfChina(lat, lon)) {
            // 国外坐标直接返回原值
            return new double[]{lat, lon};
        }

        // The offset is evaluated at the GCJ-02 input instead of at the unknown WGS84 point, so
        // subtracting it only approximately undoes wgs84ToGcj02.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);

        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        // Each raw value is divided by a radius of curvature and multiplied by 180/π: latitude
        // uses a(1−e²)/magic^1.5, longitude uses a·cos(lat)/√magic, with magic = 1 − e²·sin²(lat).
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);

        // GCJ → WGS84: 减去偏移量（逆向过程）
        double wgsLat = lat - dLat;
        double wgsLon = lon - dLon;

        return new double[]{wgsLat, wgsLon};
    }

    /**
     * GCJ-02 → WGS84 精确转换（迭代）
     * 精度更高，适合高精度场景
     * @param lat GCJ-02纬度
     * @param lon GCJ-02经度
     * @return 返回 [纬度, 经度] 数组
     */
    public static double[] gcj02ToWgs84Precise(double lat, double lon) {
        if (isOutOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }

        // Bisection starts from a ±0.01° bracket around the GCJ-02 input on each axis and never
        // leaves it.
        double initDelta = 0.01;
        double threshold = 0.000000001;
        double dLat = initDelta, dLon = initDelta;
        double mLat = lat - dLat, mLon = lon - dLon;
        double pLat = lat + dLat, pLon = lon + dLon;
        double wgsLat, wgsLon, i = lat, j = lon;

        for (int x = 0; x < 10000; x++) {
            // The first midpoint is the input itself, since (lat − 0.01 + lat + 0.01) / 2 = lat;
            // the bracket then halves on each pass, shrinking to 0.02 / 2^25 ≈ 6e−10° after 25
            // passes.
            i = (mLat + pLat) / 2;
            j = (mLon + pLon) / 2;

            double[] gcjResult = wgs84ToGcj02(i, j);
            wgsLat = gcjResult[0];
            wgsLon = gcjResult[1];

            dLat = wgsLat - lat;
            dLon = wgsLon - lon;

            if (Math.abs(dLat) < threshold && Math.abs(dLon) < threshold) {
                break;
            }

            // Each axis narrows on its own: an overshooting forward image makes the midpoint the
            // upper bound, otherwise the lower one, which assumes the forward mapping increases
            // along each axis.
            if (dLat > 0) {
                pLat = i;
            } else {
                mLat = i;
            }

            if (dLon > 0) {
                pLon = j;
            } else {
                mLon = j;
            }
        }

        // If 10000 passes end without both errors falling below 1e−9, the last midpoint is still
        // returned, with no signal to the caller.
        return new double[]{i, j};
    }

    /**
     * WGS84 → GCJ-02 坐标转换（正向加密）
     *
     * 使用场景：将 GPS/手机原始坐标 转换为 高德地图/腾讯地图 坐标
     * @param lat WGS84纬度（GPS原始坐标）
     * @param lon WGS84经度
     * @return 返回 [纬度, 经度] 数组
     */
    public static double[] wgs84ToGcj02(double lat, double lon) {
        if (isOutOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }

        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);

        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);

        // WGS84 → GCJ: 加上偏移量（正向过程）
        double gcjLat = lat + dLat;
        double gcjLon = lon + dLon;

        return new double[]{gcjLat, gcjLon};
    }

    /**
     * GCJ02转WGS84（返回LatLon对象）
     * 推荐使用此方法，坐标字段含义清晰
     * @param gcjLat GCJ-02纬度
     * @param gcjLon GCJ-02经度
     * @return LatLon（纬度, 经度）
     */
    public static LatLon gcj02ToWgs84LatLon(double gcjLat, double gcjLon) {
        double[] result = gcj02ToWgs84(gcjLat, gcjLon);
        return new LatLon(result[0], result[1]);
    }

    /**
     * GCJ02转WGS84精确（返回LatLon对象）
     */
    public static LatLon gcj02ToWgs84PreciseLatLon(double lat, double lon) {
        double[] result = gcj02ToWgs84Precise(lat, lon);
        return new LatLon(result[0], result[1]);
    }

    /**
     * WGS84转GCJ02（返回LatLon对象）
     */
    public static LatLon wgs84ToGcj02LatLon(double lat, double lon) {
        double[] result = wgs84ToGcj02(lat, lon);
        return new LatLon(result[0], result[1]);
    }

    /**
     * 判断坐标是否在国内（粗略判断）
     * 用于判断是否需要进行坐标转换
     */
    public static boolean isOutOfChina(double lat, double lon) {
        // Comparisons are strict, so a point exactly on a bound counts as inside; a NaN coordinate
        // fails all four tests and is also treated as inside.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
