/*
 * Turns a stored environment choice and build flags into one of three H5 environment names, then
 * builds config (.json) and package (.zip) URLs from that name. The output of
 * resolveEnvironmentName is what the two URL methods expect.
 */
package com.fenmelor.calmevik.newui.sports;

/**
 * H5 运动模块环境解析器。
 */
public final class SportsH5EnvironmentResolver {

    private static final String BASE_URL = "https://assets.example/sport-health/";

    private SportsH5EnvironmentResolver() {
    }

    /**
     * A recognised stored name wins over the build flags, and null or unknown names fall through.
     * For example, stored null with debug false gives "prod" for build type "release" and "pre"
     * for any other.
     */
    public static String resolveEnvironmentName(String storedEnvName, boolean debug, String buildType) {
        if ("debug".equalsIgnoreCase(storedEnvName)) {
            return "test";
        }
        if ("beta".equalsIgnoreCase(storedEnvName)) {
            return "pre";
        }
        if ("release".equalsIgnoreCase(storedEnvName)) {
            return "prod";
        }
        if (debug) {
            return "test";
        }
        return "release".equalsIgnoreCase(buildType) ? "prod" : "pre";
    }

    public static String resolveConfigUrl(String environment) {
        return BASE_URL + "sportshealth_" + requireEnvironment(environment) + ".json";
    }

    public static String resolveZipUrl(String environment) {
        return BASE_URL + "sportshealth_" + requireEnvironment(environment) + ".zip";
    }

    /**
     * Any other value, including null, throws IllegalArgumentException.
     */
    private static String requireEnvironment(String environment) {
        if ("test".equals(environment) || "pre".equals(environment) || "prod".equals(environment)) {
            return environment;
        }
        throw new IllegalArgumentException("不支持的 H5 环境: " + environment);
    }
}
