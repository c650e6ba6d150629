package com.fenmelor.calmevik.ui.youzan;

import android.webkit.CookieManager;

/**
 * 有赞商城的登录状态
 */
public class YouzanHelper {

    /**
     * 退出登录: the shop keeps its login in the browser's cookies, so they are cleared.
     */
    public static void userLogout() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
