// Stand-in for the Weibo SDK (com.sina.weibo.sdk, sign-in and share service): the message handed to shareMessage.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject imageObject;
    public MultiImageObject multiImageObject;
    public WebpageObject mediaObject;
}
