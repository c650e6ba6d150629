/*
 * Holds route strings, with no state and no instances, for navigation between H5 pages and native
 * screens.
 */
package com.fenmelor.calmevik.newui.sports;

public final class H5RouteConstants {

    /**
     * The private constructor leaves the static constants as the only usable members.
     */
    private H5RouteConstants() {
    }

    // H5页面路由
    public static final String HEALTH_ALL_DATA_PAGE = "/healthAllDataPage";
    public static final String HEALTH_DAY_DATA_PAGE = "/healthDayDataPage";
    public static final String SPORTS_REPORT_INDEX = "/";
    public static final String SPORTS_REPORT_KNOW = "/sportsReportKnow";
    public static final String SPORTS_KNOW_PAGE = "/sportsKnowPage";
    public static final String BLOOD_KNOW_PAGE = "/bloodKnowPage";
    public static final String HEART_KNOW_PAGE = "/heartKnowPage";
    public static final String CERVICAL_KNOW_PAGE = "/cervicalKnowPage";
    public static final String CERVICAL_SPINE_INDEX = "/cervicalSpineIndex";
    public static final String CALMEVIK_CLAW_INDEX = "/calmevikClawIndex";
    /**
     * The query string is part of the constant, so any further parameter must be appended with &
     * rather than ?.
     */
    public static final String MEMBER_CENTER_INDEX = "/memberCenterIndex?themeMode=dark";

    // 跳转到原生页面的路由
    public static final String NATIVE_AI_ANSWER = "/app/ai/answer";
    public static final String NATIVE_DEVICE_DETAIL = "/app/deviceDetailPage";

    /**
     * These values use the same plain page-path form as the H5 routes above, while
     * NATIVE_START_SPORTS at the end shares the /app/ prefix of the native group.
     */
    public static final String SPORTS_REPORT_DETAIL = "/sportsReportDetail";
    public static final String SPORTS_HEALTH_DETAIL = "/sportsHealthDetail";
    public static final String SPORTS_SETTING_PAGE = "/sportsSettingPage";
    public static final String SPORTS_HEALTH_INDEX = "/sportsHealthIndex";
    public static final String SPORTS_ACTION_INDEX = "/sportsActionIndex";
    public static final String BLOOD_OXYGEN_INDEX = "/bloodOxygenIndex";
    public static final String HEART_RATE_INDEX = "/heartRateIndex";
    public static final String SPORTS_HISTORY_PAGE = "/sportsHistoryPage";
    public static final String USER_EQUITY_PAGE = "/userEquityPage";
    public static final String NATIVE_START_SPORTS = "/app/startSportsAction";
}
