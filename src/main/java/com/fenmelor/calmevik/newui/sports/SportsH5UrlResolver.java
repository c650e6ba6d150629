package com.fenmelor.calmevik.newui.sports;

/**
 * H5 运动模块地址解析器。
 */
public final class SportsH5UrlResolver {

    private SportsH5UrlResolver() {
    }

    /**
     * A complete address (http, https or file) is loaded as it is; anything else is a route
     * inside the sports H5 package.
     */
    public static boolean isCompleteUrl(String route) {
        if (route == null) {
            return false;
        }
        String lower = route.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://");
    }
}
