package com.calmevik.common.util;

/**
 * 屏幕停留时长与会员事件的统计记录。The analytics SDK is not part of this build: records are
 * written to the log and sent nowhere.
 */
public class FirebaseEventRecordUtil {

    private static class LazyHolder {
        private static final FirebaseEventRecordUtil instance = new FirebaseEventRecordUtil();
    }

    public static FirebaseEventRecordUtil getInstance() {
        return LazyHolder.instance;
    }

    /**
     * @param stayTimeMillis how long the screen was open
     * @param screenName     the screen's display name
     */
    public void recordScreenStayTime(long stayTimeMillis, String screenName) {
        LogUtil.d("screen_stay_time " + screenName + ": " + stayTimeMillis / 1000 + "s");
    }

    public void recordVipMessage(String message) {
        LogUtil.d("vip_message: " + message);
    }
}
