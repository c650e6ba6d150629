/*
 * Shows the device usage manual in a WebView. initView configures the WebView for zoomable pages
 * fitted to the screen width. It also installs a client that keeps link navigation inside the
 * view, reports load errors, and runs small scripts once a page finishes, showing their results as
 * toasts. initData then builds the manual address with Uri.Builder and loads it, so initView must
 * already have set webView. parseRouter is a standalone static helper that inserts a time
 * parameter before a URL's fragment; nothing in this class calls it.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

/**
 * @ClassName DeviceInstructionFragment
 * @Description 使用说明
 */
public class DeviceInstructionFragment extends BaseFragment {

    private WebView webView;
    /**
     * 使用说明页面地址
     */
    String url = "https://docs.example/manual.html?id=1160";

    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.my_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A wide viewport combined with overview mode makes a page wider than the screen load
        // zoomed out to fit its width. Built-in zoom keeps pinch zoom working while the on-screen
        // zoom buttons stay hidden.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets an https page also load http sub-resources instead of having them blocked.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each evaluateJavascript call below runs asynchronously, and its callback
                // receives the script result as a JSON-encoded string. A title therefore arrives
                // wrapped in quotes, while a length arrives as its digits.
                super.onPageFinished(view, url);
                
                // 获取HTML内容长度
                webView.evaluateJavascript(
                    "(function() { return document.body.innerHTML.length; })();",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // value 为HTML内容长度的字符串
                            ToastUtils.show("Content length: " + value);
                        }
                    }
                );

                // 获取可见文本长度
                webView.evaluateJavascript(
                    "(function() { return document.body.innerText.length; })();",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // value 为可见文本长度的字符串
                            ToastUtils.show("Visible text length: " + value);
                        }
                    }
                );

                // 获取网页标题
                webView.evaluateJavascript(
                    "(function() { return document.title; })();",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // value 为网页标题
                            ToastUtils.show("Title: " + value);
                        }
                    }
                );
                webView.evaluateJavascript(
                        "(function() { return 'Width:'+document.body.scrollWidth+',Height:'+document.body.scrollHeight+',ScrollX:'+window.scrollX+',ScrollY:'+window.scrollY; })();",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        }
                );
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback also fires for failed sub-resources, not only the main page, so a
                // single load can produce several error toasts.
                super.onReceivedError(view, request, error);
                // 记录并显示错误
                LogUtil.e("DeviceInstructionError: " + error.getDescription() + ", Code: " + error.getErrorCode());
                ToastUtils.show("加载失败: " + error.getDescription());
            }
        });
    }

    /**
     * 解析路由，在#前加入time参数
     * param: 页面链接
     */
    public static String parseRouter(String string) {
        // Copies the link and inserts a time parameter, set to the current epoch milliseconds,
        // just before the first '#'. It then adds a separator after the fragment so later
        // parameters can be appended. For example, 'a/b?x=1#/p' becomes 'a/b?x=1&time=T#/p?',
        // while 'a/b#/p?y=2' becomes 'a/b?time=T#/p?y=2&'. A link without a fragment returns null.
        String webViewEntrance = null;
        Uri uri = Uri.parse(string);
        String query = uri.getQuery();
        String fragment = uri.getFragment();
        // An existing query chooses '&' rather than '?' before time. Whether the fragment already
        // contains '?' chooses a trailing '&' or '?'.
        if (fragment != null) {
            if (fragment.contains("?")) {
                if (query != null) {
                    webViewEntrance = string.substring(0, string.indexOf("#")) + "&" + "time=" + System.currentTimeMillis() + "#" + fragment + "&";
                } else {
                    webViewEntrance = string.substring(0, string.indexOf("#")) + "?" + "time=" + System.currentTimeMillis() + "#" + fragment + "&";
                }
            } else {
                if (query != null) {
                    webViewEntrance = string.substring(0, string.indexOf("#")) + "&" + "time=" + System.currentTimeMillis() + "#" + fragment + "?";
                } else {
                    webViewEntrance = string.substring(0, string.indexOf("#")) + "?" + "time=" + System.currentTimeMillis() + "#" + fragment + "?";
                }
            }
        }
        return webViewEntrance;
    }

    @Override
    protected void initData(Context context) {
        // Builds the manual address from its parts; appendQueryParameter encodes the id value.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("docs.example")
                .appendPath("manual.html")
                .appendQueryParameter("id", "1160");
        String string = builder.toString();
        // webView is assigned in initView, so this call needs initView to have run before
        // initData.
        webView.loadUrl(string);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_web_view;
    }
}
