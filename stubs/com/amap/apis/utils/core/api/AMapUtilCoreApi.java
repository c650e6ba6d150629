// Stand-in for the AMap SDK's AMapUtilCoreApi (com.amap.apis.utils.core.api): the stand-ins collect
// nothing, so the switch is only remembered.
package com.amap.apis.utils.core.api;

public final class AMapUtilCoreApi {
    private static boolean collectInfoEnable = true;

    private AMapUtilCoreApi() {
    }

    public static void setCollectInfoEnable(boolean enable) {
        collectInfoEnable = enable;
    }
}
