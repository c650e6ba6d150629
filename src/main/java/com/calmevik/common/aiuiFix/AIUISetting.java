/*
 * Static hook that takes a system-info key and value; its body is empty.
 */
package com.calmevik.common.aiuiFix;

public class AIUISetting {
    public static void setSystemInfo(String key, String value) {
    }
}
