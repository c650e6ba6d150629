/*
 * initView reads the extras once at creation, configures the WebView, then loads the URL. The
 * webView field is shared with onBackPressed, which steps back through the page history before the
 * screen closes, and with onDestroy, which releases the view.
 */
package com.fenmelor.calmevik.ui.webview;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;

/**
 * Shows the page of the "URL" extra under the "title" extra. With "isShowWebTitle" the page's own
 * title replaces the given one.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initView();
    }

    private void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.my_webview);
        ivBack.setOnClickListener(view -> finish());

        Bundle bundle = getIntent().getExtras();
        // A missing bundle or URL leaves the page blank, since loadUrl runs only for a non-null
        // URL, and a null title leaves the title text empty.
        String url = bundle == null ? null : bundle.getString("URL");
        String title = bundle == null ? null : bundle.getString("title");
        boolean isShowWebTitle = bundle != null && bundle.getBoolean("isShowWebTitle", false);
        tvTitle.setText(title);

        WebSettings webSettings = webView.getSettings();
        //设置WebView可以使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //允许在https页面中加载http内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //使HTML标签width属性生效
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //返回false,由当前WebView加载URL
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Because links stay in this WebView, each followed link adds to the history that
                // onBackPressed steps back through.
                return false;
            }
        });
        // Without the flag no chrome client is set, so the title stays the one passed in.
        if (isShowWebTitle) {
            webView.setWebChromeClient(new WebChromeClient() {
                //获取web加载的标题
                @Override
                public void onReceivedTitle(WebView view, String webTitle) {
                    super.onReceivedTitle(view, webTitle);
                    tvTitle.setText(webTitle);
                }
            });
        }
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one page while history remains; only on the first page does the back key
        // close the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy runs before super.onDestroy, and the WebView must not be used after it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
