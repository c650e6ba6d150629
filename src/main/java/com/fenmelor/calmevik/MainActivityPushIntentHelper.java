/*
 * Pulls the JSON payload from a notification-opened Intent, reads its n_extras, clears the payload
 * from the Intent and hands the extras to the receiver's open handler. A parse failure returns
 * before clearing, so such an Intent keeps its payload. A payload with empty extras is cleared but
 * not acted on.
 */
package com.fenmelor.calmevik;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fenmelor.calmevik.receiver.JPushMessageReceiver;
import com.calmevik.common.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.NotificationMessage;

/**
 * 厂商通道推送的点击处理：通知点开后，JPush 把消息放在 Intent 的 data 或 extra "JMessageExtra" 里
 * （JSON，业务 extras 在 n_extras），取出后交给 JPushMessageReceiver 的同一套跳转。
 */
public final class MainActivityPushIntentHelper {

    private static final String KEY_JPUSH_MESSAGE = "JMessageExtra";

    private MainActivityPushIntentHelper() {
    }

    /**
     * source only labels the log lines.
     */
    public static void handle(Activity activity, Intent intent, String source) {
        if (activity == null || intent == null) {
            return;
        }
        // Data takes precedence, and the extra is read only when data is missing or empty.
        String raw = intent.getData() == null ? null : intent.getData().toString();
        if (TextUtils.isEmpty(raw)) {
            raw = intent.getStringExtra(KEY_JPUSH_MESSAGE);
        }
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        String extras;
        try {
            // optString gives an empty string when n_extras is absent, which ends the method after
            // clearing.
            extras = new JSONObject(raw).optString("n_extras");
        } catch (JSONException e) {
            LogUtil.e("MainActivityPushIntentHelper 推送消息解析失败，source=" + source + "，raw=" + raw);
            return;
        }
        // The message is consumed, so a recreated activity does not jump a second time.
        intent.removeExtra(KEY_JPUSH_MESSAGE);
        intent.setData(null);
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        LogUtil.d("MainActivityPushIntentHelper 处理推送点击，source=" + source + "，extras=" + extras);
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        // The receiver is called directly as a plain object, not through a broadcast.
        new JPushMessageReceiver().onNotifyMessageOpened(activity, message);
    }
}
