/*
 * Activity that displays a web page. intentToWebView packs the URL and the title into a Bundle
 * under the keys "URL" and "title", and onCreate reads them back under the same keys, so the two
 * places must match. onCreate enables JavaScript and DOM storage and fits wide pages to the screen
 * before loading; back steps through the page history first, and onDestroy destroys the WebView.
 */
package com.calmevik.galaxy.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.BaseActivity;

/**
 * Shows the page of the "URL" extra; the "title" extra becomes the activity title.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    public static void intentToWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.my_webview);

        Bundle bundle = getIntent().getExtras();
        // A missing bundle leaves url null, so nothing loads and the title is null.
        String url = bundle == null ? null : bundle.getString("URL");
        setTitle(bundle == null ? null : bundle.getString("title"));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode zooms out pages laid out for a desktop width
        // so they fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Links open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the WebView releases its resources, and it happens before super.onDestroy
            // while the activity still exists.
            webView.destroy();
        }
        super.onDestroy();
    }
}
