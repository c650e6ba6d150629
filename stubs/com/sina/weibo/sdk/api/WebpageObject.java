// Stand-in for the Weibo SDK (com.sina.weibo.sdk, sign-in and share service): a web page to share.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
    public String defaultText;
}
