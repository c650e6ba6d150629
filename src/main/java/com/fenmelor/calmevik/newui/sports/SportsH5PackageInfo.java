/*
 * Parses and validates the JSON description of the H5 package, and compares package versions. The
 * static parse method is the only way to get an instance. It rejects empty or non-object input, a
 * name other than PACKAGE_NAME, an md5 that is not 32 hex digits, and a version that is not three
 * dot-separated integers. Optional flags and minimum platform versions fall back to false or 0.
 * Instances are immutable and expose the validated values through getters.
 */
package com.fenmelor.calmevik.newui.sports;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

/**
 * 运动健康 H5 包配置。
 *
 * <p>assets 中的 sportshealth.json 与运行时的 meta.json 使用相同结构，只有该结构合法后才能参与资源替换。</p>
 */
public final class SportsH5PackageInfo {

    /**
     * The "name" value in the JSON must equal this exactly, after trimming. The storage class also
     * uses it to build the asset JSON path and the download zip name.
     */
    public static final String PACKAGE_NAME = "sportshealth";

    private static final String MD5_PATTERN = "[0-9a-fA-F]{32}";

    private final boolean onlineOnly;
    private final int minAndroidVersion;
    private final int minIosVersion;
    private final int minHarmonyOsVersion;
    private final String name;
    private final String md5;
    private final String version;

    private SportsH5PackageInfo(
            boolean onlineOnly,
            int minAndroidVersion,
            int minIosVersion,
            int minHarmonyOsVersion,
            String name,
            String md5,
            String version
    ) {
        this.onlineOnly = onlineOnly;
        this.minAndroidVersion = minAndroidVersion;
        this.minIosVersion = minIosVersion;
        this.minHarmonyOsVersion = minHarmonyOsVersion;
        this.name = name;
        this.md5 = md5;
        this.version = version;
    }

    /**
     * Throws IllegalArgumentException on every validation failure. Gson's own parse errors
     * propagate unchanged.
     */
    public static SportsH5PackageInfo parse(String json) {
        if (json == null || json.trim().isEmpty()) {
            throw new IllegalArgumentException("H5 包配置为空");
        }
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonObject()) {
            throw new IllegalArgumentException("H5 包配置不是 JSON 对象");
        }
        JsonObject object = element.getAsJsonObject();
        String name = requireString(object, "name");
        // Lowercased before the pattern check, so every stored md5 is lowercase whatever case the
        // JSON used.
        String md5 = requireString(object, "md5").toLowerCase(Locale.US);
        String version = requireString(object, "version");
        if (!PACKAGE_NAME.equals(name)) {
            throw new IllegalArgumentException("H5 包名不匹配: " + name);
        }
        if (!md5.matches(MD5_PATTERN)) {
            throw new IllegalArgumentException("H5 包 md5 格式错误");
        }
        // The result is discarded; the call only throws on a malformed version, so a bad version
        // never gets into an instance.
        parseVersion(version);
        // Keys not read here, such as the "source" and "updatedAt" the storage class writes into
        // meta.json, are ignored.
        return new SportsH5PackageInfo(
                optionalBoolean(object, "online-only", false),
                optionalInt(object, "minAndroidVersion", 0),
                optionalInt(object, "minIOSVersion", 0),
                optionalInt(object, "minHarmonyOSVersion", 0),
                name,
                md5,
                version
        );
    }

    public boolean hasSameMd5(SportsH5PackageInfo other) {
        return other != null && md5.equalsIgnoreCase(other.md5);
    }

    /**
     * Compares numerically part by part, returning -1, 0 or 1. For example, "1.10.0" against
     * "1.9.3" gives [1,10,0] and [1,9,3]; they differ at index 1 and 10 > 9, so the result is 1,
     * where a plain string comparison would rank it lower. Both arguments must pass parseVersion
     * or IllegalArgumentException is thrown.
     */
    public static int compareVersion(String left, String right) {
        int[] leftParts = parseVersion(left);
        int[] rightParts = parseVersion(right);
        for (int i = 0; i < leftParts.length; i++) {
            if (leftParts[i] != rightParts[i]) {
                return leftParts[i] < rightParts[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static int[] parseVersion(String value) {
        // Rejects "1.2", "1.2.3-beta" and surrounding spaces. Leading zeros pass, so "01.02.3"
        // equals "1.2.3".
        if (value == null || !value.matches("\\d+\\.\\d+\\.\\d+")) {
            throw new IllegalArgumentException("H5 version 必须是 x.y.z: " + value);
        }
        int[] parts = new int[3];
        String[] tokens = value.split("\\.");
        parts[0] = parseVersionPart(tokens[0], value);
        parts[1] = parseVersionPart(tokens[1], value);
        parts[2] = parseVersionPart(tokens[2], value);
        return parts;
    }

    /**
     * The regex already guarantees digits only, so the only NumberFormatException left is
     * overflow, such as "99999999999".
     */
    private static int parseVersionPart(String part, String source) {
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException exception) {
            throw new IllegalArgumentException("H5 version 数值过大: " + source, exception);
        }
    }

    /**
     * A missing key, a JSON null, or a value that is blank after trimming all fail. A number is
     * turned into its text form, so a numeric version of 1 becomes "1" and then fails the version
     * check.
     */
    private static String requireString(JsonObject object, String key) {
        if (!object.has(key) || object.get(key).isJsonNull()) {
            throw new IllegalArgumentException("H5 包配置缺少 " + key);
        }
        String value = object.get(key).getAsString().trim();
        if (value.isEmpty()) {
            throw new IllegalArgumentException("H5 包配置 " + key + " 为空");
        }
        return value;
    }

    /**
     * A missing key or JSON null gives the default; any other value goes through Gson's
     * getAsBoolean.
     */
    private static boolean optionalBoolean(JsonObject object, String key, boolean defaultValue) {
        return object.has(key) && !object.get(key).isJsonNull()
                ? object.get(key).getAsBoolean()
                : defaultValue;
    }

    private static int optionalInt(JsonObject object, String key, int defaultValue) {
        return object.has(key) && !object.get(key).isJsonNull()
                ? object.get(key).getAsInt()
                : defaultValue;
    }

    public boolean isOnlineOnly() {
        return onlineOnly;
    }

    public int getMinAndroidVersion() {
        return minAndroidVersion;
    }

    public int getMinIosVersion() {
        return minIosVersion;
    }

    public int getMinHarmonyOsVersion() {
        return minHarmonyOsVersion;
    }

    public String getName() {
        return name;
    }

    public String getMd5() {
        return md5;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "SportsH5PackageInfo{"
                + "onlineOnly=" + onlineOnly
                + ", minAndroidVersion=" + minAndroidVersion
                + ", minIosVersion=" + minIosVersion
                + ", minHarmonyOsVersion=" + minHarmonyOsVersion
                + ", name='" + name + '\''
                + ", md5='" + md5 + '\''
                + ", version='" + version + '\''
                + '}';
    }
}
