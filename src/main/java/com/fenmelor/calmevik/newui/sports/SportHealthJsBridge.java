/*
 * Lets the H5 page in a WebView call into the native app, via the methods marked
 * @JavascriptInterface under the name from getBridgeName, mostly passing JSON strings. Each
 * handler parses its JSON with Gson, turning null or empty input into an empty object so defaults
 * apply. It then returns a JSON or plain value built from device, user, layout, theme or storage
 * state, or forwards work to the hosting H5PageFragment, starts activities, or writes preferences.
 * The fragment is held weakly, so fragment-dependent handlers resolve it first and quietly return
 * when it, or often its activity, is gone. Results that arrive later, such as file-share outcomes,
 * go back to the page as script passed to fragment.notifyH5.
 */
package com.fenmelor.calmevik.newui.sports;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.util.ThemeManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calmevik.common.BaseApp;
import com.calmevik.common.network.env.EnvConfig;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportHealthJsBridge implements ISportHealthBridge {
    /**
     * Width of the page's design canvas; native pixel heights are rescaled by DESIGN_WIDTH divided
     * by the screen width before being reported to the page.
     */
    private static final int DESIGN_WIDTH = 750;

    /**
     * Weak so the bridge, which the WebView keeps, does not keep the fragment or WebView alive;
     * each handler must tolerate get() returning null.
     */
    private final WeakReference<H5PageFragment> fragmentRef;
    private final WeakReference<WebView> webViewRef;
    private final CommonViewModel commonViewModel;

    private final Gson gson = new Gson();
    private static final String DISK_PREFIX = "h5_disk_";

    /**
     * Static, so values written by one page are readable by any other bridge instance for the life
     * of the process; access is guarded by synchronizing on the map, since JavascriptInterface
     * calls arrive on a WebView thread rather than the main thread.
     */
    private static final Map<String, String> memoryStore = new HashMap<>();

    private static final String BRIDGE_NAME = "AndroidInterface";

    public SportHealthJsBridge(H5PageFragment fragment,
                               WebView webView) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.webViewRef = new WeakReference<>(webView);
        // Obtained from a ViewModelProvider keyed to the application object, so this is the same
        // CommonViewModel the rest of the app gets from that owner, not one scoped to this page.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
    }

    /**
     * Picks the serial to report: a non-empty connectingSN wins; otherwise, when a ring is
     * connected, its MAC in lower case; otherwise an empty string, never null.
     */
    private String getCurrentDeviceSn() {
        if (!TextUtils.isEmpty(BluetoothDeviceViewModel.connectingSN)) {
            return BluetoothDeviceViewModel.connectingSN;
        }
        if (RingConnectionManager.isConnected()) {
            String mac = RingConnectionManager.getConnectedMac();
            if (!TextUtils.isEmpty(mac)) {
                return mac.toLowerCase();
            }
        }
        return "";
    }

    /**
     * 获取外部传入json数据
     */
    public String getIntentParamData() {
        // Falls back to "{}" once the fragment is gone, so the page always receives parseable
        // JSON.
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        return fragment != null ? fragment.getParamData() : "{}";
    }

    public static String getBridgeName() {
        return BRIDGE_NAME;
    }

    @Override
    @JavascriptInterface
    public String getDeviceInfo(String params) {
        // The params string is ignored; the page gets the same JSON as the no-argument form.
        return getDeviceInfo();
    }

    public String getDeviceInfo() {
        // Uses the fragment's context when the fragment is still referenced, so resources and
        // metrics come from the hosting activity; otherwise the application context.
        Context ctx = getContextForDeviceInfo();
        int statusBarHeight = AppUtil.getStatusBarHeight(ctx);
        int navigationBarHeight = getNavigationBarHeightForDeviceInfo();

        int screenW = getScreenWidth(ctx);
        // Converts pixels to design units, guarding against a zero width. Example: screen 1080 px
        // wide, status bar 72 px, gives 72 * 750 / 1080 = 50.0; the navigation bar height is
        // scaled the same way.
        float statusBarHeightDp = screenW > 0 ? statusBarHeight * DESIGN_WIDTH / (float) screenW : 0.0f;
        float navigationBarHeightDp = screenW > 0 ? navigationBarHeight * DESIGN_WIDTH / (float) screenW : 0.0f;

        LogUtil.d("statusBarHeight>>" + statusBarHeightDp);
        LogUtil.d("navigationBarHeight>>" + navigationBarHeightDp);

        JsonObject info = new JsonObject();
        info.addProperty("platform", "Android");
        info.addProperty("versionName", AppUtil.getVerName(ctx));
        info.addProperty("versionCode", AppUtil.getVersionCode(ctx));
        // buildDebug is always reported false; the actual environment is conveyed by buildMode
        // instead.
        info.addProperty("buildDebug", false);
        info.addProperty("buildMode", getBuildMode());
        info.addProperty("locale", LanguageUtil.getSysLanguageH5());
        info.addProperty("networkType", NetworkUtil.getNetworkType(ctx));
        info.addProperty("statusBarHeight", statusBarHeightDp);
        // Reported as 0 when the page sits inside MainActivity, otherwise the scaled navigation
        // bar height.
        info.addProperty("navigationBarHeight", isMainActivityForDeviceInfo() ? 0.0f : navigationBarHeightDp);
        int mode = ThemeManager.getThemeMode(MyApplication.getInstance());
        // MODE_NIGHT_YES maps to "dark", MODE_NIGHT_NO to "light", and any other stored mode, such
        // as following the system, to "system".
        info.addProperty("themeMode", mode == AppCompatDelegate.MODE_NIGHT_YES ? "dark" : (mode == AppCompatDelegate.MODE_NIGHT_NO ? "light" : "system"));
        return gson.toJson(info);
    }

    private boolean isMainActivityForDeviceInfo() {
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment != null && fragment.getActivity() != null) {
            return fragment.getActivity() instanceof MainActivity;
        }
        return false;
    }

    private Context getContextForDeviceInfo() {
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment != null) {
            return fragment.getContext();
        }
        return MyApplication.getInstance();
    }

    /**
     * Prefers the live navigation-bar inset of the activity's decor view; a -1 result means insets
     * were unavailable (no window, or no root insets yet), and AppUtil.getNavigationHeight is used
     * instead. Without a fragment activity it falls back to AppUtil with the context from
     * getContextForDeviceInfo.
     */
    private int getNavigationBarHeightForDeviceInfo() {
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment != null && fragment.getActivity() != null) {
            int bottomInset = getNavigationBarBottomInset(fragment.getActivity().getWindow() != null
                    ? fragment.getActivity().getWindow().getDecorView() : null);
            return bottomInset >= 0 ? bottomInset : AppUtil.getNavigationHeight(fragment.getActivity());
        }
        return AppUtil.getNavigationHeight(getContextForDeviceInfo());
    }

    private int getNavigationBarBottomInset(View decorView) {
        if (decorView == null) {
            return -1;
        }

        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
        if (insets == null) {
            return -1;
        }

        // Clamped to at least 0 so a real inset can never be mistaken for the -1 "unavailable"
        // marker.
        return Math.max(0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
    }

    @Override
    @JavascriptInterface
    public String getUserBean(String params) {
        return getUserBean();
    }

    /**
     * Builds the login user JSON from stored preferences; returns null instead of JSON when no
     * non-empty token is stored, for example right after tokenInvalid removed it. userId is sent
     * as a string, and a missing uid comes out as "0".
     */
    public String getUserBean() {
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        Integer userId = (Integer) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        String avatarUrl = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "avator", "");
        String nickName = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "show_nickname", "");
        if (userId == null || token == null || token.isEmpty()) {
            return null;
        }

        JsonObject user = new JsonObject();
        user.addProperty("token", token);
        user.addProperty("userId", String.valueOf(userId));
        user.addProperty("avatarUrl", avatarUrl);
        user.addProperty("nickName", nickName);
        return gson.toJson(user);
    }

    /**
     * 获取外部传入json数据
     */
    @Override
    @JavascriptInterface
    public String getParamData(String params) {
        return getIntentParamData();
    }

    /**
     * 获取设备蓝牙连接状态
     *
     * @param params
     * @return
     */
    @Override
    @JavascriptInterface
    public String getBluetoothDeviceInfo(String params) {
        // Connection state, serial and device capability flags; deviceSn is "" when nothing is
        // connected, as chosen by getCurrentDeviceSn.
        JsonObject info = new JsonObject();
        info.addProperty("connectStatus", BluetoothDeviceViewModel.isAnyDeviceConnected());
        info.addProperty("deviceSn", getCurrentDeviceSn());
        info.addProperty("supportSports", commonViewModel.isCurrentDeviceSportEnabled());
        info.addProperty("supportSleeps", commonViewModel.isCurrentDeviceSleepEnabled());
        info.addProperty("deviceType", commonViewModel.getCurrentDeviceType());
        String result = gson.toJson(info);
        LogUtil.d(">>getBluetoothDeviceInfo:" + result);
        return result;
    }

    /**
     * 保留当前页面，跳转到应用内的某个页面。
     * <p>
     * JSON	   {url:"", routeTyape:'', param：'', externalLink: false}
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void navigateTo(String params) {
        LogUtil.d(">>navigateTo:" + params);
        // Neither flag is set, so the current page stays open beneath the new one.
        handleRoute(params, false, false);
    }

    @Override
    @JavascriptInterface
    public void reLaunch(String params) {
        LogUtil.d(">>reLaunch:" + params);
    }

    /**
     * 关闭当前页面，跳转到应用内的某个页面。
     * <p>
     * JSON	{url:"", routeTyape:'', param：''}
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void redirectTo(String params) {
        LogUtil.d(">>redirectTo:" + params);
        // closeCurrent is set, so handleRoute finishes the current activity after opening the
        // target, or even when the params fail to parse.
        handleRoute(params, false, true);
    }

    /**
     * 关闭当前页面，返回上一页面或多级页面。
     *
     * @param params {delta: 1}
     */
    @Override
    @JavascriptInterface
    public void navigateBack(String params) {
        LogUtil.d(">>navigateBack:" + params);
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        // Defaults to going back one page when delta is absent or params are empty.
        int delta = 1;
        JsonObject navigateBackParams;
        try {
            if (params != null && !params.isEmpty()) {
                navigateBackParams = gson.fromJson(params, JsonObject.class);
            } else {
                navigateBackParams = new JsonObject();
            }
        } catch (Exception e) {
            LogUtil.e("navigateBack params parse error: " + e.getMessage());
            // Unparseable params still close the current page, behaving like delta 1.
            fragment.getActivity().finish();
            return;
        }

        if (navigateBackParams.has("delta")) {
            delta = navigateBackParams.get("delta").getAsInt();
        }

        // Any delta of 1 or less, including 0 or negative values, closes only the current
        // activity.
        if (delta <= 1) {
            fragment.getActivity().finish();
            return;
        }

        finishActivitiesByDelta(fragment.getActivity(), delta);
    }

    /**
     * Works on a snapshot copy of ActivityCollector.activities so finishing activities cannot
     * change the list mid-loop. Starting at the current activity's last position, it walks toward
     * index 0, finishing up to delta activities that are not already finishing. Example: list [A,
     * B, C, D], current D, delta 2 finishes D and C; if C were already finishing, D and B would be
     * finished instead.
     */
    private void finishActivitiesByDelta(Activity currentActivity, int delta) {
        List<Activity> activities = new ArrayList<>(ActivityCollector.activities);
        int currentIndex = activities.lastIndexOf(currentActivity);
        // The current activity is not tracked by the collector, so only it can be closed.
        if (currentIndex < 0) {
            if (!currentActivity.isFinishing()) {
                currentActivity.finish();
            }
            return;
        }

        int finishedCount = 0;
        for (int i = currentIndex; i >= 0 && finishedCount < delta; i--) {
            Activity activity = activities.get(i);
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            activity.finish();
            finishedCount++;
        }

        if (finishedCount == 0 && !currentActivity.isFinishing()) {
            currentActivity.finish();
        }
    }

    @Override
    @JavascriptInterface
    public void switchTab(String params) {
        LogUtil.d(">>switchTab:" + params);
    }

    /**
     * 通知app可以发起固件升级动作
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void deviceStartUpdataAction(String params) {
        LogUtil.d(">>deviceStartUpdataAction:" + params);
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment != null) {
            // Pure pass-through; the fragment decides how the firmware update starts.
            fragment.deviceStartUpdataAction();
        }
    }

    /**
     * 通知app进行身体测量动作
     * <p>
     * IntentParamData	{type:''}，默认为1
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void measureHealthAction(String params) {
        LogUtil.d(">>deviceStartUpdataAction:" + params);
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        // Refuses to measure while health history is syncing, showing a toast instead; this check
        // happens before the params are parsed.
        if (HealthHistorySyncManager.getInstance().isSyncing()) {
            ToastUtils.show(fragment.getActivity().getString(R.string.sport_mode_174));
            return;
        }

        try {
            JsonObject measureParams;
            if (params != null && !params.isEmpty()) {
                measureParams = gson.fromJson(params, JsonObject.class);
            } else {
                measureParams = new JsonObject();
            }

            // Missing type defaults to 1; a parse or type error is only logged and nothing is
            // measured.
            int type = 1;
            if (measureParams.has("type")) {
                type = measureParams.get("type").getAsInt();
            }

            fragment.measureHealthAction(type);
        } catch (Exception e) {
            LogUtil.e("H5JsBridge measureHealthAction error: " + e.getMessage());
        }
    }

    /**
     * 通知app同步运动目标
     * <p>
     * IntentParamData	{step:'0',distance:'0', calorie:'0'}	缺省的目标按0处理
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void setDeviceSportGoal(String params) {
        LogUtil.d(">>setDeviceSportGoal:" + params);
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        // Same guard as measurement: goals are not sent to the device while a history sync is
        // running.
        if (HealthHistorySyncManager.getInstance().isSyncing()) {
            ToastUtils.show(fragment.getActivity().getString(R.string.sport_mode_174));
            return;
        }

        try {
            JsonObject goalParams;
            if (params != null && !params.isEmpty()) {
                goalParams = gson.fromJson(params, JsonObject.class);
            } else {
                goalParams = new JsonObject();
            }

            // Missing fields become 0, and string numbers are accepted because Gson's getAsInt and
            // getAsFloat parse string primitives. Example: {"step":"8000"} gives step 8000,
            // distance 0.0, calorie 0.
            int step = goalParams.has("step") ? goalParams.get("step").getAsInt() : 0;
            float distance = goalParams.has("distance") ? goalParams.get("distance").getAsFloat() : 0;
            int calorie = goalParams.has("calorie") ? goalParams.get("calorie").getAsInt() : 0;

            fragment.setDeviceSportGoal(step, distance, calorie);
        } catch (Exception e) {
            LogUtil.e("H5JsBridge setDeviceSportGoal error: " + e.getMessage());
        }
    }

    /**
     * 调用原生分享图片
     * <p>
     * {shareType:'',imageUrl:''}	imageUrl	分享图片的路径
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void onNativeShareImage(String params) {
        LogUtil.d(">>onNativeShareImage:" + params);
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        try {
            JsonObject shareParams;
            if (params != null && !params.isEmpty()) {
                shareParams = gson.fromJson(params, JsonObject.class);
            } else {
                shareParams = new JsonObject();
            }

            // Both values default to empty strings; the fragment receives them even when empty.
            String shareType = shareParams.has("shareType") ? shareParams.get("shareType").getAsString() : "";
            String imageUrl = shareParams.has("imageUrl") ? shareParams.get("imageUrl").getAsString() : "";

            fragment.onNativeShareImage(shareType, imageUrl);
        } catch (Exception e) {
            LogUtil.e("H5JsBridge onNativeShareImage error: " + e.getMessage());
        }
    }

    /**
     * 调用原生方法下载图片
     * <p>
     * {imageUrl:''}	imageUrl	图片的路径（用于下载）
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void downLoadImage(String params) {
        LogUtil.d(">>downLoadImage:" + params);
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        // Only the fragment is required here, not its activity; an empty or missing imageUrl does
        // nothing.
        if (fragment == null) {
            return;
        }

        try {
            JsonObject downloadParams;
            if (params != null && !params.isEmpty()) {
                downloadParams = gson.fromJson(params, JsonObject.class);
            } else {
                downloadParams = new JsonObject();
            }

            String imageUrl = downloadParams.has("imageUrl") ? downloadParams.get("imageUrl").getAsString() : "";
            if (!TextUtils.isEmpty(imageUrl)) {
                fragment.downloadImageAndCallBack(imageUrl);
            }
        } catch (Exception e) {
            LogUtil.e("H5JsBridge measureHealthAction error: " + e.getMessage());
        }
    }

    /**
     * JSON {event:"",param:{eventName:""}}
     * 发送友盟事件统计
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void sendUMEventObject(String params) {
        LogUtil.d(">>sendUMEventObject:" + params);
        try {
            JsonObject eventParams;
            if (params != null && !params.isEmpty()) {
                eventParams = gson.fromJson(params, JsonObject.class);
            } else {
                eventParams = new JsonObject();
            }

            // "event" is required; without it nothing is sent and only a warning is logged.
            String eventName = eventParams.has("event") ? eventParams.get("event").getAsString() : "";
            if (TextUtils.isEmpty(eventName)) {
                LogUtil.w("sendUMEventObject event is empty");
                return;
            }

            String statsEventName = "";
            // An optional param.eventName chooses the three-argument sendEvent. Example:
            // {"event":"click","param":{"eventName":"share"}} sends ("click", "share"), while
            // {"event":"click"} sends just "click".
            if (eventParams.has("param")) {
                JsonElement paramElement = eventParams.get("param");
                if (paramElement != null && paramElement.isJsonObject()) {
                    JsonObject paramObject = paramElement.getAsJsonObject();
                    // The isJsonNull check keeps an explicit null eventName from throwing in
                    // getAsString; it is treated like a missing one.
                    if (paramObject.has("eventName") && !paramObject.get("eventName").isJsonNull()) {
                        statsEventName = paramObject.get("eventName").getAsString();
                    }
                }
            }

            if (TextUtils.isEmpty(statsEventName)) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), eventName);
            } else {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), eventName, statsEventName);
            }
        } catch (Exception e) {
            LogUtil.e("H5JsBridge sendUMEventObject error: " + e.getMessage());
        }
    }

    /**
     * 通知app有事件需要发送，H5调用
     * <p>
     * posterName	String	事件名，用来区分事件
     * poster	String	事件内容，用于携带事件所需要的参数
     *
     * @param posterName
     * @param poster
     */
    @Override
    @JavascriptInterface
    public void postMessage(String posterName, String poster) {
        LogUtil.d(">>postMessage:" + posterName + "-" + poster);
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment != null) {
            // Forwarded unchanged; interpreting posterName and poster is left to the fragment.
            fragment.onH5PostMessage(posterName, poster);
        }
    }

    /**
     * token失效，清除token并通知重新登录
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void tokenInvalid(String params) {
        LogUtil.d(">>tokenInvalid");
        // Clearing the token makes later getUserBean calls return null; the MessageWrap with code
        // 4011 is posted on the event bus for whichever subscribers handle it.
        SharePreferenceUtils.remove(MyApplication.getInstance(), "token");
        EventBusUtil.postMessage(new MessageWrap(4011, ""));
    }

    /**
     * 用于H5跨模块传递内存值，参数	{key:"",value:""},value为空则为清理缓存
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void saveMemoryValue(String params) {
        LogUtil.d(">>saveMemoryValue:" + params);
        JsonObject memoryParams;
        if (params != null && !params.isEmpty()) {
            memoryParams = gson.fromJson(params, JsonObject.class);
        } else {
            memoryParams = new JsonObject();
        }

        // A missing key makes the call a no-op, and a missing or empty value deletes the entry.
        // Example: {"key":"a"} removes "a".
        String key = memoryParams.has("key") ? memoryParams.get("key").getAsString() : null;
        String value = memoryParams.has("value") ? memoryParams.get("value").getAsString() : null;
        if (key == null) {
            return;
        }

        synchronized (memoryStore) {
            if (value == null || value.isEmpty()) {
                memoryStore.remove(key);
            } else {
                memoryStore.put(key, value);
            }
        }
    }

    /**
     * 用于H5跨模块传递内存值，参数	{key:""},返回value
     *
     * @param params
     * @return
     */
    @Override
    @JavascriptInterface
    public String getMemoryValue(String params) {
        LogUtil.d(">>getMemoryValue:" + params);
        JsonObject memoryParams;
        if (params != null && !params.isEmpty()) {
            memoryParams = gson.fromJson(params, JsonObject.class);
        } else {
            memoryParams = new JsonObject();
        }

        String key = memoryParams.has("key") ? memoryParams.get("key").getAsString() : null;
        if (key == null) {
            return "";
        }

        synchronized (memoryStore) {
            String value = memoryStore.get(key);
            // Empty values are never stored, so returning "" unambiguously means the key is
            // absent.
            return value != null ? value : "";
        }
    }

    /**
     * 用于H5跨模块传递缓存值
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void saveDiskValue(String params) {
        JsonObject memoryParams;
        if (params != null && !params.isEmpty()) {
            memoryParams = gson.fromJson(params, JsonObject.class);
        } else {
            memoryParams = new JsonObject();
        }

        String key = memoryParams.has("key") ? memoryParams.get("key").getAsString() : null;
        String value = memoryParams.has("value") ? memoryParams.get("value").getAsString() : null;
        if (key == null) {
            return;
        }

        BaseApp app = MyApplication.getInstance();
        // Prefixing keeps page keys apart from the app's own preferences. Example: key "goal" is
        // stored as "h5_disk_goal".
        String storageKey = DISK_PREFIX + key;
        if (value == null || value.isEmpty()) {
            SharePreferenceUtils.remove(app, storageKey);
        } else {
            SharePreferenceUtils.put(app, storageKey, value);
        }
    }

    /**
     * 用于H5跨模块传递缓存值
     *
     * @param params
     * @return
     */
    @Override
    @JavascriptInterface
    public String getDiskValue(String params) {
        LogUtil.d(">>getMemoryValue:" + params);
        JsonObject memoryParams;
        if (params != null && !params.isEmpty()) {
            memoryParams = gson.fromJson(params, JsonObject.class);
        } else {
            memoryParams = new JsonObject();
        }

        String key = memoryParams.has("key") ? memoryParams.get("key").getAsString() : null;
        if (key == null) {
            return "";
        }

        // Same contract as getMemoryValue: "" when the key is missing or nothing is stored under
        // it.
        String value = (String) SharePreferenceUtils.get(MyApplication.getInstance(), DISK_PREFIX + key, "");
        return value != null ? value : "";
    }

    /**
     * 通知权限是否开启
     *
     * @param params
     * @return
     */
    @Override
    @JavascriptInterface
    public boolean grantedNotifyPermission(String params) {
        NotificationManager manager = (NotificationManager) MyApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reports whether notifications are enabled for the whole app, not for a particular
        // channel.
        return manager.areNotificationsEnabled();
    }

    /**
     * 跳转到通知授权
     *
     * @param params
     */
    @Override
    @JavascriptInterface
    public void checkNotifyPermission(String params) {
        // Opens the system notification settings screen for this app's package; nothing happens
        // when the fragment or its activity is gone.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, MyApplication.getInstance().getPackageName());
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().startActivity(intent);
        }
    }

    /**
     * h5点击打开协议
     *
     * @param params {type: 1 或 2}
     */
    @Override
    @JavascriptInterface
    public void onAgreementClick(String params) {
        LogUtil.d(">>onAgreementClick:" + params);
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        JsonObject agreementParams;
        if (params != null && !params.isEmpty()) {
            agreementParams = gson.fromJson(params, JsonObject.class);
        } else {
            agreementParams = new JsonObject();
        }

        // Type defaults to 1. Types 1 and 2 open different agreement pages in WebViewActivity,
        // each URL suffixed with the language_code string resource and titled from its own
        // resource; any other type does nothing.
        int type = 1;
        if (agreementParams.has("type")) {
            type = agreementParams.get("type").getAsInt();
        }

        switch (type) {
            case 1: {
                Intent intent = new Intent(fragment.requireActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(
                        "URL",
                        "https://agreements.example/membershipAgreement_"
                                + fragment.getActivity().getString(R.string.language_code)
                                + ".html"
                );
                bundle.putString("title", fragment.getActivity().getString(R.string.m_mc_21));
                intent.putExtras(bundle);
                fragment.requireActivity().startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(fragment.requireActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(
                        "URL",
                        "https://agreements.example/automaticRnewalAgreement_"
                                + fragment.getActivity().getString(R.string.language_code)
                                + ".html"
                );
                bundle.putString("title", fragment.getActivity().getString(R.string.m_mc_22));
                intent.putExtras(bundle);
                fragment.requireActivity().startActivity(intent);
                break;
            }
        }
    }

    /**
     * @param params {"downloadUrl": "", "filePath": "", "callBackMethod": "", "token": ""}
     */
    @Override
    @JavascriptInterface
    public void downLoadFileAndShare(String params) {
        // params may carry an auth token, so they are not logged
        LogUtil.d(">>downLoadFileAndShare");
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        // Declared outside the try block so the catch can still report failure to the named
        // callback.
        String callBackMethod = null;
        try {
            JsonObject shareParams;
            if (params != null && !params.isEmpty()) {
                shareParams = gson.fromJson(params, JsonObject.class);
            } else {
                shareParams = new JsonObject();
            }

            String downloadUrl = shareParams.has("downloadUrl") ? shareParams.get("downloadUrl").getAsString() : null;
            // The local path is read from "filePath", with "fileUrl" accepted as a fallback key.
            String filePath = shareParams.has("filePath") ? shareParams.get("filePath").getAsString() :
                    (shareParams.has("fileUrl") ? shareParams.get("fileUrl").getAsString() : null);
            callBackMethod = shareParams.has("callBackMethod") ? shareParams.get("callBackMethod").getAsString() : null;
            String token = shareParams.has("token") ? shareParams.get("token").getAsString() : null;

            // Missing URL or path is reported to the page as failure at once, without starting a
            // download.
            if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(filePath)) {
                notifyFileShareCallback(fragment, callBackMethod, false);
                return;
            }

            // Effectively-final copies are needed because the success lambda captures them and may
            // run after this method returns.
            H5PageFragment callbackFragment = fragment;
            String finalCallBackMethod = callBackMethod;
            SportFileShareHelper.downLoadFileAndShare(
                    fragment,
                    downloadUrl,
                    filePath,
                    token,
                    success -> notifyFileShareCallback(callbackFragment, finalCallBackMethod, success)
            );
        } catch (Exception e) {
            LogUtil.e("H5JsBridge downLoadFileAndShare error: " + e.getMessage());
            notifyFileShareCallback(fragment, callBackMethod, false);
        }
    }

    /**
     * Skips silently when the fragment is gone or the callback name is empty or fails validation,
     * so the page only hears back through a well-formed function name.
     */
    private void notifyFileShareCallback(H5PageFragment fragment, String callBackMethod, boolean success) {
        if (fragment == null || TextUtils.isEmpty(callBackMethod) || !isValidCallbackMethod(callBackMethod)) {
            return;
        }

        // The script calls window[callBackMethod](true|false) only if it exists and evaluates to
        // 'success' or 'method_not_found', so a missing handler does not raise a script error.
        fragment.notifyH5(
                "if(window." + callBackMethod + ") { " +
                        "window." + callBackMethod + "(" + success + "); " +
                        "'success'; } else { 'method_not_found'; }");
    }

    private boolean isValidCallbackMethod(String callBackMethod) {
        // The name must start with a letter, underscore or dollar sign, followed only by those
        // characters, digits or dots. Example: "app.onShare" passes, "a();b" does not, so no other
        // syntax can be spliced into the script.
        return callBackMethod.matches("[A-Za-z_$][0-9A-Za-z_$.]*");
    }

    /**
     * @param params {"payType": 1, "orderType": 1, "skuId", "googleProductId", "callBackMethod": ""}
     */
    @Override
    @JavascriptInterface
    public void checkPayStart(String params) {
        LogUtil.d(">>checkPayStart:" + params);
        JsonObject payParams;
        if (params != null && !params.isEmpty()) {
            payParams = gson.fromJson(params, JsonObject.class);
        } else {
            payParams = new JsonObject();
        }

        // Numeric fields default to 1; params are parsed before the fragment and network checks.
        int payType = payParams.has("payType") ? payParams.get("payType").getAsInt() : 1;
        int orderType = payParams.has("orderType") ? payParams.get("orderType").getAsInt() : 1;
        int skuId = payParams.has("skuId") ? payParams.get("skuId").getAsInt() : 1;
        String googleProductId = payParams.has("googleProductId") ? payParams.get("googleProductId").getAsString() : null;
        String callBackMethod = payParams.has("callBackMethod") ? payParams.get("callBackMethod").getAsString() : null;

        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        // Payment is not started while offline; a toast is shown instead.
        if (NetworkUtil.isNetDisconnected(fragment.getContext())) {
            ToastUtils.show(fragment.getString(R.string.net_unknown_error));
            return;
        }

        fragment.onPayStateOrder(orderType, skuId, googleProductId, callBackMethod);
    }

    @Override
    @JavascriptInterface
    public boolean isGooglePayReady(String params) {
        return BillingManager.getInstance().isGooglePayReady();
    }

    /**
     * @param params {"callBackMethod": ""}
     */
    @Override
    @JavascriptInterface
    public void onStartScanCode(String params) {
        LogUtil.d(">>onStartScanCode:" + params);
        JsonObject scanParams;
        if (params != null && !params.isEmpty()) {
            scanParams = gson.fromJson(params, JsonObject.class);
        } else {
            scanParams = new JsonObject();
        }

        String callBackMethod = scanParams.has("callBackMethod") ? scanParams.get("callBackMethod").getAsString() : null;

        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        fragment.onStartScanCode(callBackMethod);
    }

    @JavascriptInterface
    public int getAiMusicEnable(String params) {
        // Returns the music flag straight from the current user's system config.
        return DidoUserManager.getInstance().getSystemConfig().getMusicEnabled();
    }

    private int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Environment code for the page: 1 debug, 2 beta, 3 release; a missing config or unknown
     * environment name also yields 3.
     */
    private int getBuildMode() {
        Integer envMode = getEnvMode();
        return envMode != null ? envMode : 3;
    }

    private Integer getEnvMode() {
        EnvConfig envConfig = EnvStore.load(getContextForDeviceInfo());
        if (envConfig == null) {
            return null;
        }

        switch (envConfig.getEnvName()) {
            case "debug":
                return 1;
            case "beta":
                return 2;
            case "release":
                return 3;
            default:
                return null;
        }
    }

    /**
     * Shared by navigateTo, which sets neither flag, and redirectTo, which sets closeCurrent. It
     * reads "url", "routeTyape" (default 1), "param" re-serialized to JSON text (default "{}"),
     * and "externalLink" (default false). Route type 1 with a URL opens either a WebViewActivity
     * or another H5 page in FragmentContentActivity; any other case is handed to
     * fragment.openNativePage.
     */
    private void handleRoute(String params, boolean clearAll, boolean closeCurrent) {
        H5PageFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        // Offline navigation is refused with a toast before any parsing, so native routes are
        // blocked too.
        if (NetworkUtil.isNetDisconnected(fragment.getActivity())) {
            ToastUtils.show(fragment.getString(R.string.sport_mode_186));
            return;
        }

        try {
            JsonObject routeBean;
            if (params != null && !params.isEmpty()) {
                routeBean = gson.fromJson(params, JsonObject.class);
            } else {
                routeBean = new JsonObject();
            }

            String url = routeBean.has("url") ? routeBean.get("url").getAsString() : "";
            int routeType = routeBean.has("routeTyape") ? routeBean.get("routeTyape").getAsInt() : 1;
            // toString keeps "param" as JSON text whether it was an object or a string, for the
            // next page to parse.
            String paramJson = routeBean.has("param") ? routeBean.get("param").toString() : "{}";
            boolean externalLink = routeBean.has("externalLink") ? routeBean.get("externalLink").getAsBoolean() : false;

            if (routeType == 1 && !url.isEmpty()) {
                if (externalLink) {
                    Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", url);
                    bundle.putString("title", "");
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), FragmentContentActivity.class);
                    // Fragment tag 22 plus the route and param extras open the target inside
                    // FragmentContentActivity.
                    intent.putExtra("fragment_tag", 22);
                    intent.putExtra("h5_route", url);
                    intent.putExtra("h5_param_data", paramJson);
                    fragment.getActivity().startActivity(intent);
                }

                // The new activity is started before the current one is finished, so the target
                // opens from a live activity.
                if (closeCurrent || clearAll) {
                    fragment.getActivity().finish();
                }
                return;
            }

            // finish() only requests closing, so the fragment is still attached when
            // openNativePage runs right after.
            if (closeCurrent || clearAll) {
                fragment.getActivity().finish();
            }

            fragment.openNativePage(url, paramJson, clearAll);
        } catch (Exception e) {
            LogUtil.e("handleRoute error: " + e.getMessage());
            // With closeCurrent, a parse failure still closes the page, matching the caller's
            // intent to leave it.
            if (closeCurrent && fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }
}
