/*
 * Shows one notification's title, time and body, read from the host activity's intent extras. A
 * content type of 0 shows the body as plain text with clickable web links. Type 0 is also the
 * default when the extra is missing. Any other type renders the body as HTML in a WebView, styled
 * for the current day or night mode. Link taps inside that WebView go through handleUrlJump, which
 * keeps http and https pages in the WebView and hands other schemes to the system as an
 * ACTION_VIEW intent.
 */
package com.fenmelor.calmevik.newui.mine.notify;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentNotifyDetailsBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;

public class NotifyDetailsFragment extends BaseFragment {
    public static final String TAG = "NotifyDetailsFragment";

    /**
     * Intent extra keys shared with NotifyListFragment, which puts these values into the intent
     * that opens this screen.
     */
    public static final String TITLE_TAG = "title_tag";
    public static final String TIME_TAG = "time_tag";
    public static final String CONTENT_TAG = "content_tag";
    public static final String CONTENT_TYPE_TAG = "content_type_tag";

    private String content;
    private String time;
    private String title;
    private int contentType;
    private FragmentNotifyDetailsBinding binding;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_notify_details;
    }

    @Override
    protected void initView(View view) {
        // Values come from the activity's intent, not from fragment arguments, so the starting
        // intent must carry them. A missing string extra gives null, and a missing type gives 0.
        title = getActivity().getIntent().getStringExtra(TITLE_TAG);
        content = getActivity().getIntent().getStringExtra(CONTENT_TAG);
        time = getActivity().getIntent().getStringExtra(TIME_TAG);
        contentType = getActivity().getIntent().getIntExtra(CONTENT_TYPE_TAG,0);

        // The binding must exist before any of the view calls below.
        initBinding(view);

        binding.tvTime.setText(time);

        // Exactly one of the two content views is visible; the other is GONE so it takes no space.
        if (contentType == 0) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContentWeb.setVisibility(View.GONE);
            binding.tvContent.setText(content);
        } else {
            binding.tvContent.setVisibility(View.GONE);
            binding.tvContentWeb.setVisibility(View.VISIBLE);
            // initWidgets calls replaceAll on content, so this branch needs a non-null body.
            initWidgets(content);
        }

        binding.tvTitle.setText(title);
        // Linkify scans the text already set and adds spans for web URLs, and LinkMovementMethod
        // makes those spans respond to taps. It runs in both branches, but tvContent is only
        // visible for type 0.
        Linkify.addLinks(binding.tvContent, Linkify.WEB_URLS);
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        // Night mode is detected by masking uiMode with UI_MODE_NIGHT_MASK. Dark status bar icons
        // are requested only outside night mode, so they contrast with the background.
        boolean dark = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        ImmersionBar.with(this)
                .statusBarColorInt(getContext().getColor(R.color.translucent))
                .navigationBarColorInt(getContext().getColor(R.color.translucent))
                .statusBarDarkFont(!dark)
                .init();
    }

    @Override
    protected void initData(Context context) {

        // No data is loaded here, because everything comes from the intent in initView. This only
        // calls the observer hook.
        initObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initBinding(View view) {
        binding = FragmentNotifyDetailsBinding.bind(view);
    }

    private void initObserver() {

    }

    /**
     * Wraps the message body in a full HTML page whose CSS uses day or night colors. It routes
     * link taps through handleUrlJump, then loads the page into tvContentWeb.
     */
    private void initWidgets(String content) {
        // The same night-mode check as initImmersionBar. The chosen colors feed both the CSS and
        // the WebView's own background, so the view matches the page body.
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        String colorBg = isNightMode ? "#212121" : "#FEFFFF";
        String colorText = isNightMode ? "#FFFFFF" : "#333333";
        String colorLink = isNightMode ? "#82B1FF" : "#4096FF";

        // The head sets a device-width viewport and CSS that stretches images to full width with
        // auto height. It applies the text and link colors to common text elements. The body opens
        // a wrapper div that the tags appended at load time close.
        String htmlParams = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "<style type=\"text/css\">" +
                "html{margin:0;padding:0;}" +
                "body {margin: 0;padding: 0;background-color: " + colorBg + ";color: " + colorText + ";}" +
                "img{width: 100%;height: auto;display: block;margin-left: auto;margin-right: auto;margin-top: 50px auto;}" +
                "p{margin: 10px auto;color: " + colorText + ";}" +
                "a{color: " + colorLink + ";}" +
                "span,div,li,h1,h2,h3,h4,h5,h6{color: " + colorText + ";}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<div id=\"webview_content_wrapper\">";

        // 设置背景色
        binding.tvContentWeb.setBackgroundColor(Color.parseColor(colorBg));

        // 启用 JavaScript
        binding.tvContentWeb.getSettings().setJavaScriptEnabled(true);

        // 设置自定义 WebViewClient 处理 URL 跳转
        binding.tvContentWeb.setWebViewClient(new WebViewClient() {
            // Both overloads route to handleUrlJump: the String form and the WebResourceRequest
            // form. A true result tells the WebView not to load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrlJump(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // If the request or its URI is null, url stays null, and handleUrlJump treats that
                // as handled with no action.
                String url = null;
                if (request != null) {
                    Uri uri = request.getUrl();
                    if (uri != null) {
                        url = uri.toString();
                    }
                }
                return handleUrlJump(url);
            }
        });

        // Fixed numeric sizes become auto, for example width="640" becomes width="auto", so the
        // image CSS can scale them. Then the escaped &lt;, &gt; and &quot; entities are turned
        // back into characters, so escaped markup renders as HTML.
        String cleanedHtml = content.replaceAll("width=\"\\d+\"", "width=\"auto\"")
                .replaceAll("height=\"\\d+\"", "height=\"auto\"")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&quot;", "\"");

        // Loads the page with a fixed https base URL, against which relative links resolve, and no
        // history URL.
        binding.tvContentWeb.loadDataWithBaseURL("https://test", htmlParams + cleanedHtml + "</div></html>", "text/html", "UTF-8", null);
    }

    /**
     * 处理 URL 跳转
     * @param url 要跳转的 URL
     * @return 是否已处理该 URL（如果处理了，返回 true，让 WebView 不做进一步处理）
     */
    private boolean handleUrlJump(String url) {
        // A null or blank URL returns true, so the WebView loads nothing.
        if (url == null || url.trim().length() == 0) {
            return true;
        }

        try {
            // 解析 URL
            Uri uri = Uri.parse(url);
            // The scheme is lowercased so HTTP and HTTPS also match. A URL with no scheme gets an
            // empty scheme and falls through to the intent path.
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();

            // 如果是 http 或 https，在 WebView 中加载
            if ("http".equals(scheme) || "https".equals(scheme)) {
                // Loads the page into this same WebView and returns true, so the WebView's own
                // default navigation does not also run.
                binding.tvContentWeb.loadUrl(url);
                return true;
            }

            // 如果是其他类型的 URI，使用 Intent 打开（如电话、短信、邮件等）
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the target app start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 检查是否有应用可以处理这个 Intent
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                LogUtil.e(TAG+", unhandled url: " + url);
            }

            // Every path, including a parse exception, returns true, so the WebView never
            // navigates on its own.
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG+", parse url error: " + e.getMessage());
            return true;
        }
    }

}
