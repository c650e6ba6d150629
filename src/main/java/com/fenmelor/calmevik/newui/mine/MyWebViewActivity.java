/*
 * Reads the page address, header title and an isShowWebTitle flag from the launching Intent,
 * configures a WebView and gates a Continue button on two flags. Both the scroll listener and
 * onPageFinished set isBottom when the page cannot scroll further down and then call start().
 * start() runs a single CountDownTimer whose ticks rewrite the button label and whose finish sets
 * isEndTime. The click handler checks both flags itself, so the button's selected state is only a
 * visual cue. onDestroy tears down the WebView and cancels any running timer.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityMyWebViewBinding;
import com.calmevik.common.util.LogUtil;

/**
 * Shows a page whose Continue button unlocks only after the page has been scrolled to the bottom
 * (or fits on the screen) and a TOTAL_SECONDS countdown has finished. Continuing opens DeleteAccountActivity and closes
 * this screen.
 */
public class MyWebViewActivity extends BaseActivity {
    private WebView webView;
    private ActivityMyWebViewBinding binding;

    /**
     * Used both as the timer length (TOTAL_SECONDS * 1000 = 5000 ms) and as the number shown on
     * the button before the countdown starts.
     */
    private static final int TOTAL_SECONDS = 5;
    /**
     * Set true the first time the bottom is reached and never cleared, so scrolling back up
     * afterwards does not relock the button.
     */
    private boolean isBottom = false;
    /**
     * Set only in onFinish; once true, neither caller invokes start() again, so the countdown
     * cannot run a second time even though stop() has cleared the timer.
     */
    private boolean isEndTime = false;
    /**
     * Non-null only while a countdown is running; start() uses it to ignore repeated calls.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityMyWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initEvent();
        setPaddingBottom(this,binding.getRoot());
    }

    private void initEvent() {
        binding.viewContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are checked here rather than the selected state, so a tap before the
                // countdown ends or before the bottom is reached does nothing.
                if(isBottom&&isEndTime){
                    startActivity(new Intent(MyWebViewActivity.this, DeleteAccountActivity.class));
                    // Finishing takes this screen off the back stack, so Back from
                    // DeleteAccountActivity does not come back here.
                    finish();
                }
            }
        });
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // "isShowWebTitle": 是否用网页标题替换传入的标题title，默认false
        // "title": 标题
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // URL and title are read without defaults, so a missing key yields null; isShowWebTitle
        // falls back to false when absent.
        String URL = bundle.getString("URL");
        String title = bundle.getString("title");
        boolean  isShowWebTitle = bundle.getBoolean("isShowWebTitle",false);

        // 设置标题title
        binding.tvTitle.setText(title);
        // Until the first tick, the label is the ota_device_61 text followed by "(5s)".
        binding.viewContinue.setText(getString(R.string.ota_device_61) + "(" + TOTAL_SECONDS + "s)");
        webView = binding.myWebview;
        WebSettings webSettings = webView.getSettings();
          //设置WebView可以使用JavaScript
        webSettings.setJavaScriptEnabled(true);
           //优先使用本地缓存，没有缓存时从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
         // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
            //加载网页上的图片资源
        webSettings.setBlockNetworkImage(false);
        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
          //允许在https页面中加载http内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //使HTML标签width属性生效
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient(){
            //返回false,由当前WebView加载URL
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            //在页面开始加载时调用到此方法
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            //在页面加载完成时调用到此方法
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page that fits on the screen never scrolls: it is at its bottom once loaded.
                if (!view.canScrollVertically(1) && !isEndTime) {
                    isBottom = true;
                    // onPageFinished can fire more than once and the scroll listener may already
                    // have started the timer; start() ignores the call in both cases.
                    start();
                }
            }
        });
        // Without this flag no WebChromeClient is set, so the title from the extras stays in the
        // header.
        if(isShowWebTitle){
            try {
                webView.setWebChromeClient(new WebChromeClient(){
                    //获取web加载的标题
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        LogUtil.d("网页标题:" + title);
                        // Every title the page reports overwrites the header, including titles
                        // from pages reached by links inside this WebView.
                        binding.tvTitle.setText(title);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //监听滚动事件
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 已滚动到底部
                if (!webView.canScrollVertically(1)) {
                    // canScrollVertically(1) is false once no further downward scroll is possible.
                    // The countdown starts on the first arrival at the bottom (for a page that fits,
                    // on page load).
                    // After it has finished, reaching the bottom again only selects the button.
                    isBottom = true;
                    if(!isEndTime){
                        start();
                    }else{
                        binding.viewContinue.setSelected(true);
                    }

                }
            }
        });


        //通过url加载相应的Web
        webView.loadUrl(URL);



    }


    /**
     * Creates and starts the countdown only when none is running.
     */
    public void start() {
        // 如果计时器已经开始，则不重复开始计时器
        if (timer != null) return;

        timer = new CountDownTimer(TOTAL_SECONDS * 1000, 1000) {
            // 倒计时回调，每秒更新一次剩余时间
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算剩余时间的秒数
                int secondsLeft = (int) (millisUntilFinished / 1000) + 1;
                // The +1 rounds up: 4999 ms left gives 4 + 1 = 5 and 999 ms gives 0 + 1 = 1. If
                // the first tick reports the full 5000 ms, the sum is 6, and this check keeps the
                // label from exceeding TOTAL_SECONDS.
                if (secondsLeft <= TOTAL_SECONDS) {
                    // 更新UI显示剩余时间
                    binding.viewContinue.setText(getString(R.string.ota_device_61) + "(" + secondsLeft + "s)");
                }
            }

            // 倒计时结束，已到底部时启用继续按钮
            @Override
            public void onFinish() {
                Log.e("aaaa","倒计时结束");
                isEndTime = true;
                // If the bottom has not been reached yet, the button stays unselected here; the
                // scroll listener selects it on a later arrival because isEndTime is then true.
                if(isBottom){
                    binding.viewContinue.setSelected(true);
                }
                binding.viewContinue.setText(getString(R.string.ota_device_61));
                // Clears timer; start() is still not re-entered, because both of its callers check
                // isEndTime first.
                stop();

            }
        };

        // 启动倒计时器
        timer.start();
    }

    // 停止倒计时
    public void stop() {
        // 如果计时器存在，则中断并取消引用
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    //页面销毁的方法
    @Override
    protected void onDestroy() {
        // 如果webView存在，则加载空白页面，并销毁webView
        if (webView != null) {
            // An empty document replaces the current page before the history is cleared and the
            // view is detached.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            // WebView.destroy() is meant to be called after the view has been removed from the
            // view hierarchy, hence the removal just above.
            webView.destroy();
            webView = null;
        }
        // 停止倒计时
        stop();
        // stop() runs before the base teardown, so a pending onTick or onFinish cannot write to
        // the binding of a destroyed screen.
        super.onDestroy();
    }
}
