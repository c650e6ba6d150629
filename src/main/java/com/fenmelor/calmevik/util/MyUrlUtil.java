/*
 * Accepts a string only if it is non-blank, parses as a java.net.URL and has a non-empty host; any
 * exception while parsing returns false.
 */
package com.fenmelor.calmevik.util;

import java.net.URL;

public class MyUrlUtil {

    public static boolean isValidUrl(String baseUrl) {
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            return false;
        }
        try {
            URL url = new URL(baseUrl);
            return url.getHost() != null && !url.getHost().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
