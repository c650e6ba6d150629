// Stand-in for the JPush SDK (cn.jpush.android.api): a pushed custom message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
