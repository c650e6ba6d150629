/*
 * Decides whether certain app features should be hidden, based on the package name, a stored phone
 * number and the server system config. isNeedHide never hides for one fixed package name.
 * Otherwise it hides when the stored phone number matches a fixed value or when isHideInNewVersion
 * holds. That check needs both an app version code at or above the config's version and a store
 * status of 1 for the channel read from the manifest.
 */
package com.fenmelor.calmevik.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.socks.library.KLog;

public class HideUtil {

    /**
     * 是否需要隐藏相关功能
     */
    public static boolean isNeedHide() {
        String phone = String.valueOf(SharePreferenceUtils.get(MyApplication.getInstance(), "phone_number", ""));
        if (MyApplication.getInstance().getPackageName().equals("com.fenmelor.calmevik.internationalization")) {
            return false;
        }
        return phone.equals("10000000000") || isHideInNewVersion();
    }

    public static boolean isHaveDeviceUsed() {
        return DidoUserManager.getInstance().isHaveDeviceUsed();
    }

    /**
     * Overwritten on every getAppStoreStatus call, so the initial 54 only matters before the first
     * call.
     */
    private static int channel = 54;

    public static boolean isHideInNewVersion() {
        // Dots are removed before parsing, so 1.4.00 gives 1400; characters other than digits and
        // dots would make parseInt throw.
        int hideVersionCode = Integer.parseInt(DidoUserManager.getInstance().getSystemConfig().getAndUploadVersion().replace(".", ""));
        return AppUtil.getVersionCode(MyApplication.getInstance()) >= hideVersionCode
                && getAppStoreStatus() == 1;
    }

    private static int getAppStoreStatus() {
        channel = getChannelFromAndroidManifest();
        SystemConfigResult.DataDTO systemConfig = DidoUserManager.getInstance().getSystemConfig();
        // Channel codes 51 to 60 each pick one per-store status getter from the config; any other
        // code uses the other-store status.
        return switch (channel) {
            case 51 -> systemConfig.getHuaweiAppStoreStatus();
            case 52 -> systemConfig.getXiaomiAppStoreStatus();
            case 53 -> systemConfig.getOppoAppStoreStatus();
            case 54 -> systemConfig.getYingyongbaoAppStoreStatus();
            case 55 -> systemConfig.getWandoujiaAppStoreStatus();
            case 56 -> systemConfig.getVivoAppStoreStatus();
            case 57 -> systemConfig.getGoogleAppStoreStatus();
            case 58 -> systemConfig.getCalmevikAppStoreStatus();
            case 59 -> systemConfig.getGooglePlayAppStoreStatus();
            case 60 -> systemConfig.getHonorAppStoreStatus();
            default -> systemConfig.getOtherAppStoreStatus();
        };

    }

    private static int getChannelFromAndroidManifest() {
        // Reset to 54 first, so a missing meta-data bundle or a NameNotFoundException yields 54.
        channel = 54;
        try {
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            // 获取应用程序的ApplicationInfo，需要通过AndroidManifest来获取meta-data
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    MyApplication.getInstance().getPackageName(),
                    PackageManager.GET_META_DATA);
            // 获取meta-data中的渠道信息
            Bundle bundle = applicationInfo.metaData;
            if (bundle == null) return channel;
            // Bundle.getInt returns 0 when CHANNEL is absent, and 0 falls to the default branch of
            // getAppStoreStatus.
            channel = bundle.getInt("CHANNEL");
            KLog.d("channel = " + channel);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channel;
    }
}
