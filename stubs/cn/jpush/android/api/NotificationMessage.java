// Stand-in for the JPush SDK (cn.jpush.android.api): a pushed notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
    public String inAppExtras;
}
