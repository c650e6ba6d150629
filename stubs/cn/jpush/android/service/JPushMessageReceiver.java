// Stand-in for the JPush SDK (cn.jpush.android.service): the receiver push messages arrive at. There is
// no push service here; the host delivers a push as the system would, a broadcast of the manifest's
// action to this receiver: with JPushInterface.EXTRA_NOTIFICATION_EXTRAS (the push's extras JSON) it is
// the user opening that notification, with JPushInterface.EXTRA_MESSAGE a custom message.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(JPushInterface.EXTRA_NOTIFICATION_EXTRAS)) {
            NotificationMessage message = new NotificationMessage();
            message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_EXTRAS);
            onNotifyMessageOpened(context, message);
        } else if (intent.hasExtra(JPushInterface.EXTRA_MESSAGE)) {
            CustomMessage message = new CustomMessage();
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
