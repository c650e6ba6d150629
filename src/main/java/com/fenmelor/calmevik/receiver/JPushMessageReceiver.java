/*
 * Turns JPush notifications into app navigation; custom messages are only logged. On an opened
 * notification it reads the JSON extras and sends a logged-out user to the guide screen. It drops
 * the tap if a listed screen is alive in ActivityCollector.activities or tops the foreground task.
 * Otherwise Gson parses the extras, and goUrl, then androidGoUrl, then goWebUrl choose a
 * destination. Every destination but the guide screen goes through startPushTargetActivity, which
 * puts MainActivity underneath when no live one exists. The claw home and to-do routes first try
 * to return to a matching existing instance.
 */
package com.fenmelor.calmevik.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.aiBrain.AiBrainSummaryDetailActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyActivity;
import com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatActivity;
import com.fenmelor.calmevik.newui.socketAI.SocketAIChatActivity;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketAudioTranslatingActivity;
import com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceTranslateActivity;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.google.gson.Gson;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.galaxy.ui.chat.AiChatGptXinActivity;
import com.calmevik.galaxy.ui.vincent_diagram.CreativeDrawingActivity;
import com.calmevik.galaxy.ui.vincent_diagram.DrawingRecordActivity;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivityCopyNew;
import com.calmevik.magic_voice.ui.tts.TTSContentActivityCopy;

import java.util.ArrayList;
import java.util.List;

/**
 * 盛安贾维斯，极光推送接收器
 */
public class JPushMessageReceiver extends cn.jpush.android.service.JPushMessageReceiver {
    /**
     * Custom messages only log their title, message and extra fields and trigger no navigation.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.d("onMessage收到通知了title:" + customMessage.title + ",message:" + customMessage.message + ",extra:" + customMessage.extra);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        LogUtil.d("onNotifyMessageOpened打开通知了" + message);
        // extras示例: {"goUrl":"TTS_SUCCESS_GO_URL"}
        String extras = message.notificationExtras;
        // 如果notificationExtras为空，尝试使用inAppExtras
        if (TextUtils.isEmpty(extras)) {
            extras = message.inAppExtras;
        }
        
        // With neither extras source present there is no route key to act on, so the tap does
        // nothing beyond logging.
        if (TextUtils.isEmpty(extras)) {
            LogUtil.e("极光通知extras为空，无法执行跳转");
            return;
        }
        
        // This runs before the extras are parsed, so a logged-out user always lands on the guide
        // screen whatever the push asked for. NEW_TASK with CLEAR_TASK replaces the existing task,
        // so back does not return to earlier screens.
        if (!isLogin()) {
            LogUtil.d("!isLogin()>>");
            context.startActivity(new Intent(context, GuideActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            return;
        }

        // Notifications are dropped while any of these screens is open. Matching compares exact
        // getName() strings, so a subclass of one of these screens is not covered.
        List<String> allNeedCheckActivity = List.of(
                MagicVoiceHomeActivityCopyNew.class.getName(),
                SocketFaceToFaceTranslateActivity.class.getName(),
                SocketAudioTranslatingActivity.class.getName(),
                SocketAIChatActivity.class.getName(),// ai聊天
                AiChatGptXinActivity.class.getName(),
                AiRoleChatActivity.class.getName(),
                AiMusicFragmentContainerActivity.class.getName()
        );

        // 判断当前页面是否在不跳转列表中

        if (isCurrentActivityInSpecifiedList(context, allNeedCheckActivity)) {
            LogUtil.d("不跳转通知");
            return;
        }

        // Gson leaves any field whose key is absent in the JSON as null and ignores keys it does
        // not know.
        AppPushMessage appPushMessage = new Gson().fromJson(extras, AppPushMessage.class);
        if (appPushMessage == null) {
            LogUtil.e("极光通知extras解析失败: " + extras);
            return;
        }

        // goUrl is tested against its eight keys first; only when none matches is androidGoUrl
        // tested, and then goWebUrl. Example: {"goUrl":"MUSIC_FAIL_GO_URL","goWebUrl":"x"} opens
        // the music record screen and the web link is ignored.
        String pushUrl = appPushMessage.getGoUrl();
        String webPushUrl = appPushMessage.getAndroidGoUrl();

        if (AppPushUrlType.TTS_SUCCESS_GO_URL.equals(pushUrl)) {//tts合成成功
            goTTSContentRecord(context, 1);

        } else if (AppPushUrlType.TTS_FAIL_GO_URL.equals(pushUrl)) {//tts合成失败
            goTTSContentRecord(context, 2);

        } else if (AppPushUrlType.MUSIC_SUCCESS_GO_URL.equals(pushUrl)) {//AI音乐合成成功
            goMusicRecord(context);

        } else if (AppPushUrlType.MUSIC_FAIL_GO_URL.equals(pushUrl)) {//AI音乐合成失败
            // A failed music job opens the same record screen as a successful one.
            goMusicRecord(context);

        } else if (AppPushUrlType.DEVICE_SN_DEACTIVE_GO_URL.equals(pushUrl)) {//设备即将到期或者到期
            goNoticeList(context);

        } else if (AppPushUrlType.AI_SUMMERY_REMIND_GO_URL.equals(pushUrl)) {//AI总结会议摘要生成
            // fileId is passed on as received, including null when the push carries no fileId key.
            goSummaryDetail(context, appPushMessage.getFileId());

        } else if (AppPushUrlType.CALMEVIK_CLAW_HOME_GO_URL.equals(pushUrl)) {//跳转webview首页
            goCalmevikClawHome(context);

        } else if (AppPushUrlType.TODO_REMIND_GO_URL.equals(pushUrl)) {//待办提醒跳转首页
            goCalmevikAiTido(context);

        } else if (AppPushUrlType.DRAW_FREE_EVENT_GO_URL.equals(pushUrl)) {//免费抽奖活动推送
            goCalmevikText2Img(context);

        } else if (AppPushUrlType.TEXT_TO_IMG_SUCCESS_GO_URL.equals(webPushUrl)
                || AppPushUrlType.TEXT_TO_IMG_FAIL_GO_URL.equals(webPushUrl)
                || AppPushUrlType.IMG_TO_IMG_SUCCESS_GO_URL.equals(webPushUrl)
                || AppPushUrlType.IMG_TO_IMG_FAIL_GO_URL.equals(webPushUrl)) {//AI绘画文生图和图生图成功失败，都跳转记录
            // No extras are added, so the record screen opens the same way for all four drawing
            // outcomes.
            Intent goIntent = new Intent(context, DrawingRecordActivity.class);
            startPushTargetActivity(context, goIntent);


        } else {  // 普通webview跳转
            // Reached when no route key matches, including when both are null. An empty or missing
            // goWebUrl then makes the tap do nothing.
            String goWebUrl = appPushMessage.getGoWebUrl();
            if (!TextUtils.isEmpty(goWebUrl)) {
                goWebView(context, goWebUrl);
            }
        }
    }

    /**
     * type is 1 for a TTS success push and 2 for a failure push, and it reaches the screen as
     * showingAudioType.
     */
    private void goTTSContentRecord(Context context, int type) {
        Intent goIntent = new Intent(context, TTSContentActivityCopy.class);
        goIntent.putExtra("showingAudioType", type);
        startPushTargetActivity(context, goIntent);
    }

    /**
     * The URL is forwarded exactly as received from the push, together with an empty title and
     * isShowWebTitle false.
     */
    private void goWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("title", "");
        bundle.putBoolean("isShowWebTitle", false);
        intent.putExtras(bundle);
        startPushTargetActivity(context, intent);
    }

    private void goMusicRecord(Context context) {
        Intent goIntent = new Intent(context, AiMusicMyActivity.class);
        startPushTargetActivity(context, goIntent);
    }

    /**
     * The device expiry push opens FragmentContentActivity with fragment_tag 10.
     */
    private void goNoticeList(Context context) {
        Intent goIntent = new Intent(context, FragmentContentActivity.class);
        goIntent.putExtra("fragment_tag", 10);
        startPushTargetActivity(context, goIntent);
    }

    private void goSummaryDetail(Context context, String fileId) {
        Intent goIntent = new Intent(context, AiBrainSummaryDetailActivity.class);
        goIntent.putExtra("extra_file_id", fileId);
        startPushTargetActivity(context, goIntent);
    }

    /**
     * The fresh intent is built first but only started if no matching claw home instance could be
     * brought forward. bringExistedCalmevikClawToFront builds its own copy for the flags it adds.
     */
    private void goCalmevikClawHome(Context context) {
        Intent goIntent = buildCalmevikClawHomeIntent(context);
        if (bringExistedCalmevikClawToFront(context)) {
            return;
        }
        startPushTargetActivity(context, goIntent);
    }

    /**
     * A FragmentContentActivity matches only if its launch intent has fragment_tag 22 and h5_route
     * "/calmevikClawIndex", the extras buildCalmevikClawHomeIntent sets. A separate intent is passed
     * because the helper adds CLEAR_TOP and SINGLE_TOP to it.
     */
    private boolean bringExistedCalmevikClawToFront(Context context) {
        return bringExistedActivityToFront(
                context,
                FragmentContentActivity.class,
                intent -> {
                    int fragmentTag = intent.getIntExtra("fragment_tag", -1);
                    String h5Route = intent.getStringExtra("h5_route");
                    return fragmentTag == 22 &&
                            TextUtils.equals(h5Route, "/calmevikClawIndex");
                },
                buildCalmevikClawHomeIntent(context),
                "CALMEVIK_CLAW"
        );
    }

    /**
     * The free draw event opens the drawing screen with current_ui_type 1.
     */
    private void goCalmevikText2Img(Context context) {
        Intent goIntent = new Intent(context, CreativeDrawingActivity.class);
        goIntent.putExtra("current_ui_type", 1);
        startPushTargetActivity(context, goIntent);
    }

    /**
     * Follows the same reuse-then-launch order as goCalmevikClawHome, for the to-do screen.
     */
    private void goCalmevikAiTido(Context context) {
        Intent goIntent = buildCalmevikAiTodoIntent(context);
        if (bringExistedCalmevikAiTodo(context)) {
            return;
        }
        startPushTargetActivity(context, goIntent);
    }

    /**
     * Matches CalmevikAiFragmentContentActivity by fragment_tag 8 alone, the value
     * buildCalmevikAiTodoIntent sets.
     */
    private boolean bringExistedCalmevikAiTodo(Context context) {
        return bringExistedActivityToFront(
                context,
                CalmevikAiFragmentContentActivity.class,
                intent -> intent.getIntExtra("fragment_tag", -1) == 8,
                buildCalmevikAiTodoIntent(context),
                "CALMEVIK_AI_TODO"
        );
    }

    /**
     * The matcher in bringExistedCalmevikClawToFront checks these same two extras, h5_route and
     * fragment_tag 22. Changing one side without the other stops existing instances from being
     * reused.
     */
    private Intent buildCalmevikClawHomeIntent(Context context) {
        Intent goIntent = new Intent(context, FragmentContentActivity.class);
        goIntent.putExtra("h5_route", "/calmevikClawIndex");
        goIntent.putExtra("fragment_tag", 22);
        goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return goIntent;
    }

    /**
     * fragment_tag 8 must stay equal to the value bringExistedCalmevikAiTodo matches, or to-do
     * pushes will always open a new instance.
     */
    private Intent buildCalmevikAiTodoIntent(Context context) {
        Intent goIntent = new Intent(context, CalmevikAiFragmentContentActivity.class);
        goIntent.putExtra("fragment_tag", 8);
        goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return goIntent;
    }

    private void startPushTargetActivity(Context context, Intent targetIntent) {
        if (targetIntent == null) {
            return;
        }

        // A BroadcastReceiver's Context is not an Activity, so starting an activity from it needs
        // NEW_TASK.
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (hasMainActivityInStack()) {
            // 主页面已经存在时，直接启动目标页，后退后仍回到当前主页面栈。
            context.startActivity(targetIntent);
            return;
        }

        // 主页面不存在时，先拉起主页面再打开目标页，后退时回到主页面。
        Intent mainIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP makes the launch land on any MainActivity already in the task
        // instead of creating a second one. startActivities then places the target above it, so
        // back returns to MainActivity.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivities(new Intent[]{mainIntent, targetIntent});
    }

    /**
     * Scans from the end of the collector list for a non-finishing MainActivity; instanceof also
     * accepts subclasses. A null or empty list, or an exception during the scan, counts as absent,
     * which makes startPushTargetActivity launch MainActivity under the target.
     */
    private boolean hasMainActivityInStack() {
        try {
            List<Activity> allActivities = ActivityCollector.activities;
            if (allActivities == null || allActivities.isEmpty()) {
                return false;
            }

            for (int i = allActivities.size() - 1; i >= 0; i--) {
                Activity activity = allActivities.get(i);
                if (activity instanceof MainActivity && !activity.isFinishing()) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e("检查MainActivity栈状态失败:" + e.toString());
        }
        return false;
    }

    /**
     * 查找栈中已存在且匹配的页面，关闭其上方的页面并回到该实例
     */
    private boolean bringExistedActivityToFront(Context context,
                                                Class<? extends Activity> activityClass,
                                                ActivityIntentMatcher matcher,
                                                Intent flagsIntent,
                                                String logTag) {
        // Returns true only after flagsIntent has been started; false tells the caller to launch
        // its own intent. Any exception, including one thrown by finish(), also yields false.
        try {
            List<Activity> allActivities = ActivityCollector.activities;
            if (allActivities == null || allActivities.isEmpty()) {
                return false;
            }

            // Works on a copy so that the indices used for searching and for finishing refer to
            // one fixed list, even if the shared list changes in the meantime.
            List<Activity> activitiesSnapshot = new ArrayList<>(allActivities);
            int targetIndex = -1;
            // Searching from the end means the most recently added match wins. Example: [Main,
            // Claw(tag 22), Web, Claw(tag 22), Tts] gives targetIndex 3, and only Tts at index 4
            // is finished.
            for (int i = activitiesSnapshot.size() - 1; i >= 0; i--) {
                Activity activity = activitiesSnapshot.get(i);
                if (activity == null || activity.isFinishing() || !activityClass.isInstance(activity)) {
                    continue;
                }

                Intent activityIntent = activity.getIntent();
                if (activityIntent != null && matcher.matches(activityIntent)) {
                    targetIndex = i;
                    break;
                }
            }

            if (targetIndex < 0) {
                return false;
            }

            // Finishes every entry after targetIndex, starting from the end and skipping those
            // already finishing. This leaves the matched instance on top.
            for (int i = activitiesSnapshot.size() - 1; i > targetIndex; i--) {
                Activity activity = activitiesSnapshot.get(i);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }

            // CLEAR_TOP with SINGLE_TOP delivers flagsIntent to the existing instance rather than
            // creating a new one. NEW_TASK was already added by the intent builder.
            flagsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(flagsIntent);
            LogUtil.d("命中已存在" + logTag + "页面，回退到已有页面实例");
            return true;
        } catch (Exception e) {
            LogUtil.e("回退到已有" + logTag + "页面失败：" + e.toString());
            return false;
        }
    }

    /**
     * Predicate on a live activity's launch intent, used to tell apart instances of one class by
     * their extras.
     */
    private interface ActivityIntentMatcher {
        boolean matches(Intent intent);
    }

    /**
     * 判断用户是否已经登录
     */
    private boolean isLogin() {
        // Logged in means a non-empty token in shared preferences. A missing key returns the
        // default empty string and counts as logged out.
        Context context = MyApplication.getInstance();
        return !((String) SharePreferenceUtils.get(context, "token", "")).isEmpty();
    }

    /**
     * 判断当前Activity是否在指定列表中
     * @param context 上下文
     * @param classNames Activity类名列表
     * @return 如果当前Activity在列表中返回true，否则返回false
     */
    private boolean isCurrentActivityInSpecifiedList(Context context, List<String> classNames) {
        // 优先使用ActivityCollector获取
        if (isCurrentActivityInSpecifiedListByCollector(classNames)) {
            return true;
        }
        
        // 如果收集器检查未找到，尝试使用ActivityManager（可能受Android版本限制）
        try {
            // This fallback only runs when the collector check found no match. getRunningTasks(1)
            // reports just the top task, and on current Android it only reveals the caller's own
            // tasks.
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
            if (runningTasks != null && !runningTasks.isEmpty()) {
                ActivityManager.RunningTaskInfo topTask = runningTasks.get(0);
                ComponentName topActivity = topTask.topActivity;
                
                if (topActivity != null) {
                    String topActivityClassName = topActivity.getClassName();
                    if (classNames.contains(topActivityClassName)) {
                        LogUtil.d("当前页面是" + topActivityClassName + "，不跳转通知");
                        return true;
                    }
                }
            }
        } catch (SecurityException e) {
            LogUtil.e("获取当前Activity失败（无权限）：" + e.toString());
        } catch (Exception e) {
            LogUtil.e("检查当前Activity异常：" + e.toString());
        }
        
        return false;
    }

    /**
     * 通过ActivityCollector判断当前Activity是否在指定列表中
     * @param classNames Activity类名列表
     * @return 如果当前Activity在列表中返回true，否则返回false
     */
    private boolean isCurrentActivityInSpecifiedListByCollector(List<String> classNames) {
        // Although it walks from the end, it checks every non-finishing activity, not just the top
        // one. A listed screen anywhere in the list therefore blocks the notification. Example:
        // [Main, SocketAIChat, Web] returns true even though Web is on top.
        try {
            List<Activity> allActivities = ActivityCollector.activities;
            if (allActivities == null || allActivities.isEmpty()) {
                return false;
            }
            
            // 从栈顶开始向下查找，检查未在Finishing状态的Activity是否在指定列表中
            for (int i = allActivities.size() - 1; i >= 0; i--) {
                Activity activity = allActivities.get(i);
                if (activity != null && !activity.isFinishing()) {
                    String activityClassName = activity.getClass().getName();
                    if (classNames.contains(activityClassName)) {
                        LogUtil.d("当前页面是" + activityClassName + "，不跳转通知");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("通过ActivityCollector检查当前Activity异常：" + e.toString());
        }
        return false;
    }
}
