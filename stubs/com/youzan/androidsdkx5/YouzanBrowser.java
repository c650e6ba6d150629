// Stand-in for the Youzan shop browser (com.youzan.androidsdkx5): hands on to Android's WebView.
package com.youzan.androidsdkx5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YouzanBrowser extends WebView {

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
